/*
 * Drives the coin detail screen as the view for both the coin data and the exchange data of
 * CoinDetailContract. initData reads the coin and builds the presenter, which registers itself
 * through setPresenter. initView wires the clicks, the exchange list and the chart, then
 * subscribes. Answers come back through showRate, showCoinInfo, showGraph and showExchanges.
 * showPrices waits until both the rates and the price info are in, and the currency and period
 * fields steer every later redraw.
 */
package com.taldatec.mars24.ui.quotes.details;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.base.OnItemClickListener;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.CoinInfo;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.bean.GraphBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.databinding.CoinQuotesBinding;
import com.taldatec.mars24.databinding.RateRecyclerBindingBase;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.news.flash.SharePreviewActivity;
import com.taldatec.mars24.ui.quotes.chart.ChartMarkerView;
import com.taldatec.mars24.ui.quotes.chart.CoinDetailContract;
import com.taldatec.mars24.utils.BitmapUtils;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.utils.ImageLoader;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One coin's page: price in CNY (or the currency picked with the currency button, which the
 * all-exchanges screen then shows too), a price chart over a day, month or year, the top
 * exchanges, the coin profile, follow/unfollow and a screenshot share. Opened with the extra
 * "coin" (a Coin).
 */
public class QuotesDetailsActivity extends BaseActivity<CoinQuotesBinding>
        implements CoinDetailContract.CoinView, CoinDetailContract.ExchangeView {
    /**
     * Seconds in a day: 60 × 60 × 24 = 86,400.
     */
    private static final long DAY = 60 * 60 * 24;
    /** Chart window in seconds for the day, month and year buttons. */
    private static final long[] PERIODS = {DAY, DAY * 30, DAY * 365};
    /**
     * Indexed by period, like PERIODS: 0 uses the hour pattern for a day, 1 the day pattern for a
     * month, 2 the month pattern for a year.
     */
    private static final String[] PERIOD_PATTERNS = {DateUtils.PATTERN_HOUR, DateUtils.PATTERN_DAY, DateUtils.PATTERN_MONTH};
    /** The currencies InfoAdapter can show. */
    private static final String[] CURRENCIES = {"CNY", "USD", "BTC", "ETH"};

    /**
     * Set through setPresenter while the presenter is being built in initData, before initView
     * uses it.
     */
    private CoinDetailContract.Presenter presenter;
    private ExchangeAdapter adapter;
    private Coin coin;
    private String coinId;
    /**
     * null until the first showCoinInfo, so a tap on the base layout does nothing before then.
     */
    private CoinInfo coinInfo;
    private CoinInfo priceInfo;
    /** The finance rates; null until they have arrived. */
    private RateBean rateBean;
    /**
     * Currency code read by price, amount and convert; it starts as CNY and is passed to the
     * all-exchanges screen as "type".
     */
    private String currency = "CNY";
    /**
     * Built on first use and reused for later taps.
     */
    private PopupWindow currencyWindow;
    /**
     * 0 for day, 1 for month, 2 for year; it indexes both PERIODS and PERIOD_PATTERNS.
     */
    private int period;
    /**
     * Follow state behind the star icon; toggleCollect sends its opposite to the presenter.
     */
    private boolean collected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotes_details;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return false;
    }

    @Override
    protected void initData() {
        coin = getIntent().getParcelableExtra("coin");
        coinId = coin.getCoin_id();
        // The presenter hands itself to this screen through setPresenter.
        new QuotesDetailPresenter(this, this, new MarketRepository(), coinId);
    }

    @Override
    protected void initView() {
        // Shows the English name and the Chinese name joined by a space only when both are
        // present; otherwise it shows the plain name.
        if (!TextUtils.isEmpty(coin.getCn_name()) && !TextUtils.isEmpty(coin.getEn_name())) {
            mViewBinding.tvCoinName.setText(String.format("%s %s", coin.getEn_name(), coin.getCn_name()));
        } else {
            mViewBinding.tvCoinName.setText(coin.getName());
        }
        ImageLoader.load(this, mViewBinding.coinIcon, coin.getIcon());
        // Shows the follow state from the passed coin at once; showCoinInfo later replaces it with
        // the server's value.
        showCollected(coin.getIfCollect() == 1);

        // One listener serves all six views, and onViewClick tells them apart by identity.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        mViewBinding.quotesBack.setOnClickListener(clicks);
        mViewBinding.quotesCollect.setOnClickListener(clicks);
        mViewBinding.quotesShare.setOnClickListener(clicks);
        mViewBinding.tvSelectAll.setOnClickListener(clicks);
        mViewBinding.baseLayout.setOnClickListener(clicks);
        mViewBinding.button.setOnClickListener(clicks);

        adapter = new ExchangeAdapter();
        mViewBinding.rvDeal.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are off, because the list only holds the exchanges that
        // showExchanges delivers.
        mViewBinding.rvDeal.setPullRefreshEnabled(false);
        mViewBinding.rvDeal.setLoadingMoreEnabled(false);
        // Nested scrolling is off so that the list moves with the surrounding scroll view instead
        // of scrolling on its own.
        mViewBinding.rvDeal.setNestedScrollingEnabled(false);
        mViewBinding.rvDeal.setAdapter(adapter);

        setupChart();
        mViewBinding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The month button gives 1, the year button 2, and anything else gives 0 for day;
                // e.g. year asks for the last 365 × 86,400 = 31,536,000 seconds.
                period = checkedId == R.id.m_rb ? 1 : checkedId == R.id.y_rb ? 2 : 0;
                long now = DateUtils.getCurrentSeconds();
                // period is set before the request, so the axis formatter already uses the new
                // pattern when the answer arrives.
                presenter.loadGraph(coinId, now - PERIODS[period], now);
            }
        });

        // The spinner shows only when the network is up; showGraph and showCoinInfo hide it again.
        if (!netError()) {
            setVisible(mViewBinding.progress);
        }
        // Rates, the first 5 exchanges and the last day's graph.
        presenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the follow state is right after coming back from login.
        LocalUser user = loggedInUser();
        // Passes a null passport id when the user is logged out.
        presenter.loadCoinInfo(coinId, user == null ? null : user.getPassportId());
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's work before the activity is torn down.
        presenter.unsubscribe();
        super.onDestroy();
    }

    private void onViewClick(View v) {
        if (v == mViewBinding.quotesBack) {
            finish();
        } else if (v == mViewBinding.quotesCollect) {
            toggleCollect();
        } else if (v == mViewBinding.quotesShare) {
            share();
        } else if (v == mViewBinding.tvSelectAll) {
            Intent intent = new Intent(this, AllExchangeActivity.class);
            intent.putExtra("coinId", coinId);
            intent.putExtra("type", currency);
            startActivity(intent);
        } else if (v == mViewBinding.baseLayout && coinInfo != null) {
            Intent intent = new Intent(this, CoinDetailsActivity.class);
            intent.putExtra("coinInfo", coinInfo);
            startActivity(intent);
        } else if (v == mViewBinding.button) {
            showCurrencies();
        }
    }

    /**
     * The currency list (popu_window, RateAdapter) drops down under the currency button; a pick
     * shows the prices in that currency.
     */
    private void showCurrencies() {
        // Built once; the same window, adapter and listener serve every later opening.
        if (currencyWindow == null) {
            RateRecyclerBindingBase picker = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popu_window, null, false);
            RateAdapter rates = new RateAdapter();
            rates.addAll(Arrays.asList(CURRENCIES));
            rates.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(Object item, int position) {
                    currencyWindow.dismiss();
                    // currency is set before showPrices runs, so the prices and the next
                    // all-exchanges launch both use the new code.
                    currency = (String) item;
                    mViewBinding.button.setText(currency);
                    showPrices();
                }
            });
            picker.rateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            picker.rateRecyclerView.setAdapter(rates);
            // WRAP_CONTENT in both directions sizes the window to the list.
            currencyWindow = new PopupWindow(picker.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        currencyWindow.showAsDropDown(mViewBinding.button);
    }

    /**
     * The user only counts as logged in with the HAS_LOGIN preference set and a local user.
     */
    private LocalUser loggedInUser() {
        // The flag is checked first, so a local user left over after logout is ignored.
        if (!PrefsUtils.getBoolean(this, "HAS_LOGIN")) {
            return null;
        }
        return MarsApplication.getLocalUser();
    }

    /**
     * Sends status 1 to follow and 0 to unfollow; the presenter answers with showCollectChanged on
     * success and toasts on failure.
     */
    private void toggleCollect() {
        LocalUser user = loggedInUser();
        // Logged-out users go to login; when they come back, onResume reloads the follow state.
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // No request is sent while the network is down.
        if (netError()) {
            return;
        }
        // e.g. with collected true, status 0 is sent to unfollow.
        presenter.updateCollect(coinId, collected ? 0 : 1, user.getPassportId(), user.getToken());
    }

    /**
     * Keeps the field and the star image in step; toggleCollect reads the field.
     */
    private void showCollected(boolean collected) {
        this.collected = collected;
        mViewBinding.quotesCollect.setImageResource(collected ? R.drawable.iv_collected : R.drawable.iv_collect);
    }

    /**
     * Draws the scrolling content into a JPEG and opens the share preview with it.
     */
    private void share() {
        View content = mViewBinding.scrollView.getChildAt(0);
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, so the method returns instead.
        if (content == null || content.getWidth() == 0 || content.getHeight() == 0) {
            return;
        }
        // RGB_565 has no alpha and starts black, so the white fill keeps the transparent parts of
        // the content from showing black.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        // The file is named after coinId.
        String path = BitmapUtils.saveAsJpeg(bitmap, "coin_" + coinId + ".jpg").getAbsolutePath();
        // SharePreviewActivity reads the image path from the title and saves from the file path.
        ShareData shareData = new ShareData(path, null, null, null, 1);
        shareData.setFilePath(path);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EDIT_COIN_CONTENT", shareData);
        startActivity(SharePreviewActivity.class, bundle);
    }

    private void setupChart() {
        mViewBinding.chart.getDescription().setEnabled(false);
        mViewBinding.chart.setTouchEnabled(true);
        // Drag and scale are off but touch stays on, so taps still show the marker.
        mViewBinding.chart.setDragEnabled(false);
        mViewBinding.chart.setScaleEnabled(false);
        mViewBinding.chart.getLegend().setEnabled(false);
        mViewBinding.chart.getAxisRight().setEnabled(false);
        ChartMarkerView marker = new ChartMarkerView(this, R.layout.custom_marker_view);
        marker.setChartView(mViewBinding.chart);
        mViewBinding.chart.setMarker(marker);

        XAxis xAxis = mViewBinding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Five labels on the x axis; the left axis below also gets five.
        xAxis.setLabelCount(5);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x values are epoch milliseconds; the label pattern follows the chosen period.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Reads period at draw time, so the labels follow the button currently checked.
                return DateUtils.formatDate((long) value, PERIOD_PATTERNS[period]);
            }
        });
        YAxis leftAxis = mViewBinding.chart.getAxisLeft();
        // Dashes 10 long, gaps 5 long, phase 0.
        leftAxis.enableGridDashedLine(10f, 5f, 0f);
        leftAxis.setLabelCount(5);
    }

    /**
     * Plots every [epoch seconds, USD price] row of the answer; the window was chosen by the
     * request. Timestamps longer than 10 digits are cut to seconds, as the fragment does.
     */
    @Override
    public void showGraph(GraphBean graphBean) {
        setGone(mViewBinding.progress);
        List<List<String>> rows = graphBean.getPrice_usd();
        ArrayList<Entry> values = new ArrayList<>();
        // Starting at the extremes lets the first price set both bounds.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (rows != null) {
            for (List<String> row : rows) {
                String time = row.get(0);
                // e.g. "1700000000123" (13 digits) is cut to "1700000000" and becomes
                // 1,700,000,000,000 ms; a 10-digit value only gets multiplied by 1000.
                long millis = Long.parseLong(time.length() > 10 ? time.substring(0, 10) : time) * 1000;
                float price = Float.parseFloat(row.get(1));
                values.add(new Entry(millis, price));
                min = Math.min(min, price);
                max = Math.max(max, price);
            }
        }
        // With no rows the chart is cleared and the axis bounds keep their earlier values.
        if (values.isEmpty()) {
            mViewBinding.chart.setData(null);
            return;
        }
        // The left axis spans exactly from the lowest to the highest plotted price.
        mViewBinding.chart.getAxisLeft().setAxisMaximum(max);
        mViewBinding.chart.getAxisLeft().setAxisMinimum(min);

        // Styling comes from QuotesDetailFragment so that both charts look the same.
        LineDataSet dataSet = QuotesDetailFragment.priceDataSet(values, "price");
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        mViewBinding.chart.setData(new LineData(dataSets));
        mViewBinding.chart.invalidate();
    }

    @Override
    public void showRate(RateBean rateBean) {
        // Stored even before the coin info arrives; showPrices returns until both are set.
        this.rateBean = rateBean;
        showPrices();
    }

    /**
     * coinInfo (queryinfo) carries the profile, the 24h figures and the follow state; priceInfo
     * (queryprice) the current USD and BTC prices and the 24h change.
     */
    @Override
    public void showCoinInfo(CoinInfo coinInfo, CoinInfo priceInfo) {
        setGone(mViewBinding.progress);
        this.coinInfo = coinInfo;
        this.priceInfo = priceInfo;
        // The server's follow state replaces the one taken from the intent's coin.
        showCollected(coinInfo.getIfCollect() == 1);
        mViewBinding.tvCoinDescription.setText(coinInfo.getDescription());
        mViewBinding.tvRanking.setText("市值排名：" + getString(R.string.rank, coinInfo.getRank()));
        mViewBinding.tvPrice.setText("BTC价格：" + getString(R.string.price_btc, priceInfo.getPrice_btc()));
        mViewBinding.tvAvailable.setText("流通量：" + PriceFormatter.formatPrice(coinInfo.getAvailable_supply())
                + " / 总量：" + PriceFormatter.formatPrice(coinInfo.getMax_supply()));
        mViewBinding.tvRelease.setText("发行时间：" + DateUtils.formatDate(coinInfo.getRelease_time(), DateUtils.RELEASE_TIME_PATTERN));
        showPrices();
    }

    /**
     * Prices wait for both the coin info and the rates, whichever comes last.
     */
    private void showPrices() {
        // priceInfo and coinInfo are set together in showCoinInfo, so checking priceInfo covers
        // coinInfo too.
        if (priceInfo == null || rateBean == null) {
            return;
        }
        double change = priceInfo.getPercent_change_24h();
        mViewBinding.tvCoinPrice.setText(price(priceInfo.getPrice_usd()));
        // A positive change gets a plus sign and green; zero and negative changes show red, with
        // negatives keeping their own minus sign.
        mViewBinding.tvCoinChange.setText((change > 0 ? "+" : "") + getString(R.string.percent, change));
        mViewBinding.tvCoinChange.setTextColor(ContextCompat.getColor(this,
                change > 0 ? R.color.common_green : R.color.common_red));
        mViewBinding.tvHeight.setText("24h最高 " + price(coinInfo.getHigh_price_in_24h()));
        mViewBinding.tvLow.setText("24h最低 " + price(coinInfo.getLow_price_in_24h()));
        // An empty volume counts as 0 instead of failing in parseDouble.
        double volume = TextUtils.isEmpty(coinInfo.getVolume_usd_24h()) ? 0 : Double.parseDouble(coinInfo.getVolume_usd_24h());
        mViewBinding.tvMeasure.setText("24h成交额 " + amount(volume));
        // Market cap in USD is price times circulating supply, converted afterwards; e.g. 2 USD ×
        // 1,000,000 = 2,000,000 USD before conversion.
        mViewBinding.tvLimit.setText("流通市值 " + amount(priceInfo.getPrice_usd() * coinInfo.getAvailable_supply()));
    }

    /**
     * A USD amount in the chosen currency, converted as InfoAdapter does: CNY by the legal rate,
     * BTC and ETH by their coin rates.
     */
    private double convert(double usd) {
        // Any code other than USD, BTC or ETH falls through to the CNY branch.
        switch (currency) {
            case "USD":
                return usd;
            case "BTC":
                // The coin rate is USD per coin; e.g. 60,000 USD at a BTC rate of 30,000 gives 2
                // BTC.
                return usd / Double.valueOf(rateBean.getCoin_rate().BTC);
            case "ETH":
                return usd / Double.valueOf(rateBean.getCoin_rate().ETH);
            default:
                // e.g. 10 USD at a CNY rate of 7 gives 70.
                return usd * Double.valueOf(rateBean.getLegal_rate().CNY);
        }
    }

    private String price(double usd) {
        // Picks the format string that matches the currency, with CNY as the fallback, the same
        // way convert does.
        int format = "USD".equals(currency) ? R.string.price_usd : "BTC".equals(currency) ? R.string.price_btc
                : "ETH".equals(currency) ? R.string.price_eth : R.string.price_cny;
        return getString(format, convert(usd));
    }

    /** A large amount in 万/亿, with the currency's sign. */
    private String amount(double usd) {
        String value = PriceFormatter.formatPrice(convert(usd));
        // CNY and USD get a leading sign; BTC and ETH get the code after the value, separated by a
        // space.
        return "CNY".equals(currency) ? "¥" + value : "USD".equals(currency) ? "$" + value : value + " " + currency;
    }

    @Override
    public void showExchanges(List<Exchange> exchanges) {
        // Each answer replaces the whole list.
        adapter.clear();
        adapter.addAll(exchanges);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the presenter when follow/unfollow succeeded.
     */
    @Override
    public void showCollectChanged() {
        // Flips the local state rather than reloading; the next onResume fetch brings the server's
        // value.
        showCollected(!collected);
        showShortToast(collected ? "已收藏" : "已取消收藏");
        // The followed list reloads on this event.
        mRxManager.post("UPDATE_QUOTES", "");
    }

    @Override
    public void setPresenter(CoinDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
