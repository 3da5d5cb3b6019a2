/*
 * Hosts the news section: a tab strip over a ViewPager with six news-list pages plus a search
 * button. onActivityCreated builds the page list and titles first and wires the views after,
 * because the pager adapter reads both. Each page is a NewsFragment created with a news-type code
 * and given its own NewsPresenter, and all the presenters share one MarketRepository. The two
 * factory arguments are stored in the arguments bundle and read back in onCreate.
 */
package com.taldatec.mars24.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.databinding.AbstractSearchTabPagerBinding;
import com.taldatec.mars24.ui.news.news.NewsFragment;
import com.taldatec.mars24.ui.news.news.newslist.NewsPresenter;
import com.taldatec.mars24.ui.news.search.NewsSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MainNewsFragment extends BaseFragment<AbstractSearchTabPagerBinding>  {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate and not read again in this class.
     */
    private String mParam1;
    private String mParam2;


    /**
     * Page fragments in tab order; position i of this list must match tabTitles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainNewsFragment.
     */
    public static MainNewsFragment newInstance(String param1, String param2) {
        MainNewsFragment fragment = new MainNewsFragment();
        Bundle args = new Bundle();
        // Arguments go into the bundle rather than fields so they survive the fragment being
        // recreated.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

  
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is shown before the pages are built and replaced by the content view right
        // after, all within this one call.
        showLoading();
        initData();
        initView();
        showContentView();
    }

        private void initData() {
            tabTitles = new String[]{"最新", "产业", "技术", "项目", "人物", "游戏"};

            // The number passed to each page is its news-type code, and the codes are not
            // consecutive.
            NewsFragment newsFragment0 = NewsFragment.newInstance(0);
            NewsFragment newsFragment2 = NewsFragment.newInstance(2);
            NewsFragment newsFragment3 = NewsFragment.newInstance(3);
            NewsFragment newsFragment4 = NewsFragment.newInstance(4);
            NewsFragment newsFragment6 = NewsFragment.newInstance(6);
            NewsFragment newsFragment7 = NewsFragment.newInstance(7);

            MarketRepository marketRepository = new MarketRepository();
            // 新闻类型：0-最新、2-产业、3-项目、4-人物、6-技术、7-游戏
            new NewsPresenter(newsFragment0, marketRepository, 0);
            new NewsPresenter(newsFragment2, marketRepository, 2);
            new NewsPresenter(newsFragment3, marketRepository, 3);
            new NewsPresenter(newsFragment4, marketRepository, 4);
            new NewsPresenter(newsFragment6, marketRepository, 6);
            new NewsPresenter(newsFragment7, marketRepository, 7);

            // The order here follows the titles rather than the type codes: type 6 goes third so
            // that it sits under the third title, the one the type comment pairs with 6.
            fragments.add(newsFragment0);
            fragments.add(newsFragment2);
            fragments.add(newsFragment6);
            fragments.add(newsFragment3);
            fragments.add(newsFragment4);
            fragments.add(newsFragment7);
        }
        private void initView() {
            bindingView.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), NewsSearchActivity.class);
                    // The extra tells the shared search screen to search news.
                    intent.putExtra("SEARCH_TYPE", "TYPE_NEWS");
                    startActivity(intent);

                }
            });

            // With six pages, a limit of 5 keeps every page alive, so switching tabs never
            // recreates a page or reloads its list.
            bindingView.viewPager.setOffscreenPageLimit(5);
            // A child fragment manager is used because the pages are nested inside this fragment.
            bindingView.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override public CharSequence getPageTitle(int position) {
                    // Titles are looked up by the same position as the fragments, so both arrays
                    // must keep the same length and order.
                    return tabTitles[position];
                }
            });

            bindingView.tabLayout.setViewPager(bindingView.viewPager, tabTitles);
        }

    @Override public int getLayoutId() {
        return R.layout.fragment_main_news;
    }
}
