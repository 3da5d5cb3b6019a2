/*
 * Shows one coin's detail screen: a price line chart, a paged list of exchanges trading the coin,
 * and a header with one exchange's name, CNY price, volume share, turnover and pair. The coin id
 * arrives through the "COIN_ID" argument. Once the view is prepared, loadData asks the presenter
 * for rates, the first exchange page and the last day's graph, and the results come back through
 * showRate, showExchanges and showGraph. Tapping an exchange row goes through onClick to refill
 * the header. The presenter must be set through setPresenter before loadData runs, or nothing is
 * requested.
 */
package com.taldatec.mars24.ui.quotes.details;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.base.OnItemClickListener;
import com.taldatec.mars24.data.bean.CoinInfo;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.bean.GraphBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.databinding.MarketDetailBinding;
import com.taldatec.mars24.ui.quotes.chart.ChartMarkerView;
import com.taldatec.mars24.ui.quotes.chart.CoinDetailContract;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.utils.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuotesDetailFragment extends BaseFragment<MarketDetailBinding> implements OnItemClickListener, CoinDetailContract.ExchangeView,
        CoinDetailContract.CoinView {
    private ExchangeAdapter adapter;
    private CoinDetailContract.Presenter presenter;
    /**
     * Page most recently requested: 1 for the initial load, then pre-incremented by each
     * load-more.
     */
    private int currentPage = 1;
    private String coinId;
    private LocalUser user;
    /**
     * Reset and recomputed by each renderGraph call, then applied as the left axis bounds in
     * showGraph.
     */
    private double maxPrice;
    private double minPrice;
    /**
     * Time and price of the newest row from the last 24 hours, used by renderGraph as the closing
     * point.
     */
    private long lastTime;
    private float lastPrice;
    private RateBean rateBean;
    /**
     * Labels of the points kept by renderGraph, rebuilt on each call; only its last element is
     * read, to decide whether a closing point is added.
     */
    private LinkedList<String> dates = new LinkedList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quotes_detail;
    }

    @Override
    public void onClick(Object item, int position) {
        selectExchange((Exchange) item, position);
    }

    @Override
    public void setPresenter(CoinDetailContract.Presenter presenter) {
        bindPresenter(presenter);
    }


    public static QuotesDetailFragment newInstance(String coinId) {
        QuotesDetailFragment fragment = new QuotesDetailFragment();
        Bundle args = new Bundle();
        // onCreate reads the id back under the same key.
        args.putString("COIN_ID", coinId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the loadData call at the end of this method, because loadData returns early
        // until mIsPrepared is true.
        mIsPrepared = true;
        adapter = new ExchangeAdapter();
        adapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        bindingView.recyclerView.setAdapter(adapter);
        // Pages are added only by scrolling to the end; pull-to-refresh is off, so the empty
        // onRefresh is never needed.
        bindingView.recyclerView.setLoadingMoreEnabled(true);
        bindingView.recyclerView.setPullRefreshEnabled(false);
        bindingView.recyclerView.setLayoutManager(layoutManager);

        bindingView.scrollableLayout.getHelper().setScrollableView(bindingView.recyclerView);
        bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Later pages use the same page size of 20 as the initial load in loadData.
                presenter.loadExchanges(coinId, ++currentPage, 20);
            }
        });
        loadData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            coinId = getArguments().getString("COIN_ID");
        }
    }

    @Override
    protected void loadData() {
        // Loading runs only when the fragment is visible, its views are prepared, and the
        // first-time flag is set; the flag is cleared once the loads are sent.
        if (!mIsVisible || !mIsPrepared || !mIsFirst) {
            return;
        }
        user = MarsApplication.getLocalUser();
        // Without a user or presenter, mIsFirst stays true, so a later loadData call can still
        // send the requests.
        if (user != null && presenter != null) {
            presenter.loadRate();
            presenter.loadExchanges(coinId, 1, 20);
            // The window covers the last 86,400 seconds, one day, ending now.
            presenter.loadGraph(coinId, DateUtils.getCurrentSeconds()-60*60*24, DateUtils.getCurrentSeconds());
            mIsFirst = false;
        }
    }

    @Override
    public void showGraph(GraphBean graphBean) {
        bindingView.chart.getDescription().setEnabled(false);
        bindingView.chart.setTouchEnabled(true);
        // Touch stays on so the marker can show a tapped point, while dragging and zooming are
        // off, keeping the whole window in view.
        bindingView.chart.setDragEnabled(false);
        bindingView.chart.setScaleEnabled(false);

        ChartMarkerView marker = new ChartMarkerView(getContext(), R.layout.custom_marker_view);
        marker.setChartView(bindingView.chart);
        bindingView.chart.setMarker(marker);


        XAxis xAxis = bindingView.chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 20f, 0f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(Color.BLACK);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // Formats in the device's default time zone.
            private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Despite its name, millis first holds whole hours, so the value is truncated to
                // the hour. Example: 5,400,000 ms (1.5 h) becomes 1 h, then 3,600,000 ms, and is
                // shown as that hour's HH:mm.
                long millis = TimeUnit.MILLISECONDS.toHours((long) value);
                millis = TimeUnit.HOURS.toMillis(millis);
                return dateFormat.format(new Date(millis));
            }
        });

        YAxis leftAxis = bindingView.chart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 5f, 0f);
        YAxis rightAxis = bindingView.chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = bindingView.chart.getLegend();
        legend.setEnabled(false);

        // Position 0 selects the day window. The left axis bounds must be set after this call,
        // because renderGraph is what computes minPrice and maxPrice.
        renderGraph(graphBean.getPrice_usd(), 0);
        leftAxis.setAxisMaximum((float) maxPrice);
        leftAxis.setAxisMinimum((float) minPrice);
        // Five labels spread between the computed minimum and maximum price.
        leftAxis.setLabelCount(5);

        bindingView.chart.invalidate();
    }

    /**
     * Turns rows of [timestamp, price] strings into one chart data set. A row is plotted only
     * while it lies inside the window for pagerPosition, and that window shrinks by one unit for
     * each plotted row. lastTime and lastPrice track the newest row from the past 24 hours.
     * minPrice and maxPrice are taken over every row, whether or not it was plotted.
     */
    public void renderGraph(List<List<String>> list, int pagerPosition) {
        minPrice = 0;
        maxPrice = 0;
        dates.clear();
        ArrayList<Entry> values = new ArrayList<>();
        long today = DateUtils.getCurrentSeconds()*1000;
        // Starts at 24 and drops by one for each kept row. Example with pagerPosition 0: the first
        // row is kept if it is under 24 hours old, the next if it is under 23 hours old, and so
        // on.
        int day = 24;
        long x = 0;
        for (int i = 0; i < list.size(); i++) {
            // Only the first ten characters are read as epoch seconds. Example: "1530000000123"
            // becomes 1530000000, then 1,530,000,000,000 ms. A shorter string makes substring
            // throw.
            long timestamp = Long.valueOf(list.get(i).get(0).substring(0, 10))*1000 ;

            // length of the shown range for the selected period, in milliseconds
            long time = 0;
            if (pagerPosition == 0)
                time = 1000L * 60 * 60 * day;
            else if (pagerPosition == 1)
                time = 1000L * 60 * 60 * 24 * day;
            else if (pagerPosition == 2)
                time = 1000L * 60 * 60 * 24 * 30L * day;
            // Set for every row, so after the loop x holds the last row's timestamp; the closing
            // point uses it.
            x = timestamp;
            if (today - timestamp < time) {
                dates.add(DateUtils.formatDate(timestamp, DateUtils.PATTERN_HOUR));
                values.add(new Entry(x, Float.parseFloat(list.get(i).get(1))));
                // The plotted value is a float, so maxPrice can first be raised from the float and
                // then by the double parsed below.
                if (values.get(values.size() - 1).getY() > maxPrice) {
                    maxPrice = values.get(values.size() - 1).getY();
                }
                day--;
            }
            // 86,400,000 ms is 24 hours; a later row in the list overrides an earlier one.
            if (today - timestamp < 86400000) {
                lastTime = timestamp;
                lastPrice = Float.parseFloat(list.get(i).get(1));
            }
            double price = Double.parseDouble(list.get(i).get(1));
            if (price > maxPrice) {
                maxPrice = price;
            }
            // The first row seeds the minimum; maxPrice instead starts from 0.
            if (i == 0) {
                minPrice = price;
            }
            if (price < minPrice) {
                minPrice = price;
            }

        }


        // With no row kept there is no closing point. When the last kept label differs from the
        // latest row's, a closing point at x with lastPrice is appended.
        if (!dates.isEmpty() && !dates.getLast().equals(DateUtils.formatDate(lastTime, DateUtils.PATTERN_HOUR))){
            // The closing label's pattern follows the period: hour, day or month.
            if (pagerPosition == 0)
                dates.add(DateUtils.formatDate(lastTime, DateUtils.PATTERN_HOUR));
            else if (pagerPosition == 1)
                dates.add(DateUtils.formatDate(lastTime, DateUtils.PATTERN_DAY));
            else if (pagerPosition == 2)
                dates.add(DateUtils.formatDate(lastTime, DateUtils.PATTERN_MONTH));
            values.add(new Entry(x, lastPrice));
        }

        // create a dataset and give it a type
        LineDataSet dataSet = priceDataSet(values, "DataSet 1");

        // The chart holds this single data set; setData replaces any earlier data.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        bindingView.chart.setData(data);
    }

    @Override
    public void showRate(RateBean rateBean) {
        // Stored only; the header and the list convert with each exchange's own RateBean instead.
        this.rateBean = rateBean;
    }

    @Override
    public void showExchanges(List<Exchange> exchanges) {
        showContentView();
        // Appends each page to the items already there, so pages accumulate in request order.
        adapter.addAll(exchanges);
        adapter.notifyDataSetChanged();
        bindingView.recyclerView.loadMoreComplete();
        // An empty page turns off further load-more requests.
        if (exchanges.isEmpty()) {
            bindingView.recyclerView.setNoMore(true);
        }
        // Only the first page fills the header, with its first exchange; later pages leave the
        // header unchanged.
        if (currentPage == 1 && !exchanges.isEmpty()) {
            showExchangeInfo(exchanges.get(0));
        }
    }

    @Override
    public void showCollectChanged() {

    }

    public void bindPresenter(CoinDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void selectExchange(Exchange exchange, int position) {
        showExchangeInfo(exchange);
    }

    private void showExchangeInfo(Exchange exchange) {
        bindingView.marketName.setText(exchange.getExchange_name());
        // A local variable that shadows the rateBean field; the header uses the clicked exchange's
        // own rate.
        RateBean rateBean = exchange.getRateBean();
        bindingView.price.setText(String.format(getString(R.string.price_cny),
                exchange.getPrice() * Double.valueOf(rateBean.getLegal_rate().CNY)));
        // The exchange's 24-hour volume share is passed unchanged to the percent format string.
        bindingView.accounting.setText(getString(R.string.percent, exchange.getVolume_rate_24h()));
        // Turnover is the 24-hour volume converted to CNY with the same rate as the price.
        bindingView.turnover.setText(PriceFormatter.formatPrice(exchange.getVolume_in_24h() * Double.valueOf(rateBean.getLegal_rate().CNY)));
        bindingView.transactionPair.setText(exchange.getPair());
    }

    @Override
    public void showCoinInfo(CoinInfo coinInfo, CoinInfo priceInfo) {

    }

    /** The price line as both coin charts draw it: a blue curve over a light fill. */
    static LineDataSet priceDataSet(List<Entry> values, String label) {
        LineDataSet dataSet = new LineDataSet(values, label);
        dataSet.setDrawIcons(false);
        dataSet.setColor(Color.parseColor("#0c7ff2"));
        // Point circles are transparent with no hole, so only the curve and its fill are visible.
        dataSet.setCircleColor(Color.TRANSPARENT);
        dataSet.setFillColor(Color.parseColor("#66e3f2fd"));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        // Colour of the highlight line drawn at a touched point, where the marker view appears.
        dataSet.setHighLightColor(Color.parseColor("#00b0ff"));
        dataSet.setHighlightEnabled(true);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        return dataSet;
    }
}
