/*
 * Hosts the quotes screen: a tab bar over a view pager with three fixed list pages followed by one
 * detail page per loaded coin. onCreateView inflates the layout and asks the presenter to
 * subscribe. The presenter answers with onCoinsLoaded or onError. Both rebuild the page and title
 * lists through initData, and onCoinsLoaded also appends the coin pages, before initView wires the
 * pager, tabs and search button. The second tab's title is an icon span that flips between two
 * sort modes when that tab is reselected.
 */
package com.taldatec.mars24.ui.quotes;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.SearchBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.databinding.AbstractAppBarTabPagerBinding;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailFragment;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailPresenter;
import com.taldatec.mars24.ui.quotes.quotes.CoinListPresenter;
import com.taldatec.mars24.ui.quotes.quotes.QuotesFragment;
import com.taldatec.mars24.ui.quotes.search.QuotesSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MainQuotesFragment extends Fragment implements QuotesContract.QuotesView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Kept in step with pageFragments by index: entry i is the title of page i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> pageFragments = new ArrayList<>();
    private String firstParam;
    private String secondParam;
    /**
     * Initial title of the sorting tab; grainIcon and declineIcon then show which sort mode
     * changeFragment is in.
     */
    private SpannableString changeIcon;
    private SpannableString grainIcon;
    private SpannableString declineIcon;
    /**
     * Title view of the tab at index 1, assigned in initView.
     */
    private TextView sortTitleView;
    /**
     * The page at pager index 1, which receives every tab select and reselect callback.
     */
    private QuotesFragment changeFragment;
    private MarketRepository coinRepository;

    private AbstractAppBarTabPagerBinding binding;
    private QuotesContract.QuotesPresenter quotesPresenter;
    /**
     * The arguments are read back into firstParam and secondParam by onCreate.
     */
    public static MainQuotesFragment newInstance(String param1, String param2) {
        MainQuotesFragment fragment = new MainQuotesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before subscribe, because the load callbacks go on to initView,
        // which uses it.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_main_quotes, container, false);
        // No null check here, so setPresenter must already have been called, as
        // MainQuotesPresenter's constructor does.
        quotesPresenter.subscribe();
        return binding.getRoot();
    }

    /**
     * Builds the three fixed pages anew on each load. tabTitles and pageFragments must end up the
     * same length, because the adapter takes its count from one list and its titles from the other.
     */
    private void initData() {
        // Clearing first stops a second load from appending the fixed pages again.
        tabTitles.clear();
        pageFragments.clear();
        tabTitles.add(getString(R.string.optional));
        // Same literal that createIndicatorText builds its span on; initView later replaces this
        // tab's text with a span.
        tabTitles.add("涨幅A");
        tabTitles.add(getString(R.string.quotes));

        //setup indicator drawable
        changeIcon = createIndicatorText(R.drawable.quotes_change);

        grainIcon = createIndicatorText(R.drawable.grain);
        declineIcon = createIndicatorText(R.drawable.decline);

        // The index passed to each page matches the type given to its CoinListPresenter below.
        QuotesFragment marketFragment = QuotesFragment.newInstance(0);
        QuotesFragment followedFragment = QuotesFragment.newInstance(1);
        changeFragment = QuotesFragment.newInstance(2);

        // A single repository is shared by the three list presenters here and by the detail
        // presenters created in onCoinsLoaded.
        coinRepository = new MarketRepository();

        new CoinListPresenter(marketFragment, coinRepository, 0);
        new CoinListPresenter(followedFragment, coinRepository, 1);
        new CoinListPresenter(changeFragment, coinRepository, 2);

        // Added in the order 1, 2, 0, so pager index 1 holds changeFragment, matching the title
        // order above.
        pageFragments.add(followedFragment);
        pageFragments.add(changeFragment);
        pageFragments.add(marketFragment);


    }

    /**
     * Loads the drawable and sizes it to its minimum width and height. It then puts it over
     * characters 2 to 3 of a three-character text, so the last character shows as the icon.
     * SPAN_EXCLUSIVE_INCLUSIVE makes the span grow over text inserted at its end.
     */
    private SpannableString createIndicatorText(int resId) {
        Drawable d = getResources().getDrawable(resId);
        // A Drawable's bounds start empty, so without this the ImageSpan would draw nothing.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        ImageSpan imageSpan = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        SpannableString spannableString = new SpannableString("涨幅A");
        spannableString.setSpan(imageSpan, 2, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where no presenter was ever set.
        if (quotesPresenter != null) {
            quotesPresenter.unsubscribe();
        }
    }

    private void initView() {
        // Keeps up to five pages on each side of the current one alive, so the three fixed pages
        // and nearby coin pages are not recreated while swiping.
        binding.viewPager.setOffscreenPageLimit(5);

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), QuotesSearchActivity.class);
                // The search screen reads its mode from this SearchBean under the COIN_SEARCH_TYPE
                // key.
                SearchBean bean = new SearchBean();
                bean.setType("QUOTES");
                Bundle bundle = new Bundle();
                bundle.putSerializable("COIN_SEARCH_TYPE", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // The adapter reads both lists at call time, so their lengths must match or getPageTitle
        // goes out of range.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }

            @Override
            public int getCount() {
                return pageFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });

        // The titles are copied into an array at this point, so later changes to tabTitles do not
        // reach the tab bar until initView runs again.
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toArray(new String[tabTitles.size()]));

        // Index 1 is the tab of changeFragment, which first shows changeIcon.
        sortTitleView = binding.tabLayout.getTitleView(1);

        sortTitleView.setText(changeIcon);

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab change is forwarded to changeFragment, not only changes to the sorting
                // tab.
                changeFragment.setPosition(position);
                // Selecting the sorting tab shows the icon for changeFragment's current mode:
                // declineIcon for mode 2, grainIcon for any other mode.
                if (position == 1) {
                    if (changeFragment.getMode() == 2) {
                        sortTitleView.setText(declineIcon);
                    } else {
                        sortTitleView.setText(grainIcon);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {
                changeFragment.setPosition(position);
                if (position == 1) {
                    // Reselecting toggles the mode. From grainIcon it goes to declineIcon and mode
                    // 2, and from declineIcon or the initial changeIcon it goes to grainIcon and
                    // mode 1.
                    if (sortTitleView.getText().equals(grainIcon)) {
                        sortTitleView.setText(declineIcon);
                        changeFragment.reloadWithMode(2);
                    } else {
                        sortTitleView.setText(grainIcon);
                        changeFragment.reloadWithMode(1);
                    }
                }
            }
        });

    }

    /**
     *  select the quotes tab (index 2)
     */
    public void selectQuotesTab() {
        binding.viewPager.setCurrentItem(2);
        binding.viewPager.setCurrentItem(2);
    }



    @Override
    public void onCoinsLoaded(List<Coin> coins) {
        // The fixed pages come first and coin pages follow. With two coins the pager holds five
        // pages, with the coins at indices 3 and 4.
        initData();

        for(Coin coin:coins) {
            QuotesDetailFragment quotesDetailFragment = QuotesDetailFragment.newInstance(coin.getCoin_id());
            // The same fragment is passed as both view arguments, and the coin id is given to the
            // presenter.
            new QuotesDetailPresenter(quotesDetailFragment, quotesDetailFragment, coinRepository, coin.getCoin_id());
            pageFragments.add(quotesDetailFragment);
            // Added together with the page, so the title and page lists stay the same length.
            tabTitles.add(coin.getSymbol());
        }
        // Each call installs a fresh adapter and tab setup over the rebuilt lists.
        initView();

    }

    @Override
    public void onError() {
        // On failure only the three fixed pages are shown.
        initData();
        initView();
    }

    @Override
    public void setPresenter(QuotesContract.QuotesPresenter presenter) {
        this.quotesPresenter = presenter;
    }
}
