/*
 * One screen in two modes, picked by the type of the MyAssetsBean in the intent: "MY_ASSETS" lists
 * the holdings with the converted total and 24-hour change, while "MY_COIN_DETAILS" shows one
 * holding with edit and delete buttons. initView fixes the mode and the visible views, initData
 * opens a progress dialog and creates the presenter, and each onResume asks the presenter for the
 * list or the single holding. The presenter answers through showIncome, showAssetDetail,
 * showLoadError or showDeleteSuccess, which fill the views and close the dialog. A tapped row
 * reopens this activity in detail mode, and edit and add pass a CoinDetailBean to
 * EditCoinActivity.
 */
package com.taldatec.mars24.ui.myassets;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.base.OnItemClickListener;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.data.bean.CoinDetailBean;
import com.taldatec.mars24.data.bean.ListAssestBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.MyAssetsBean;
import com.taldatec.mars24.data.repository.AssetRepository;
import com.taldatec.mars24.databinding.AssetBinding;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.utils.NumberFormatUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.view.CatchLinearLayoutManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyAssetsActivity extends BaseActivity<AssetBinding>
        implements View.OnClickListener, XRecyclerView.LoadingListener, MyAssetsActivityContract.MyAssetsView {

    /**
     * Filled only through setPresenter; onResume and onPause call it without a null check, so it
     * must be bound before the first onResume.
     */
    private MyAssetsActivityContract.MyAssetsPresenter presenter;

    private ProgressDialog progressDialog;

    /**
     * Copied from the intent's MyAssetsBean in initView; with any value other than the two handled
     * strings no branch runs there or in onResume, so nothing is set up or loaded.
     */
    private String type;
    private MyAssetsBean assetsBean;

    private List<AssetsInfo> assetsList = new ArrayList<>();
    private MyAssetsAdapter adapter;
    /**
     * CNY legal rate text from the latest response; every amount on screen is multiplied by it and
     * it is copied into each CoinDetailBean. It stays null until a load succeeds.
     */
    private String rate;
    private CatchLinearLayoutManager layoutManager;
    /**
     * Holding last shown by showAssetDetail; edit returns early and delete sends nothing while it
     * is null.
     */
    private AssetsInfo selectedAsset;

    @Override
    public void setPresenter(MyAssetsActivityContract.MyAssetsPresenter presenter) {
        bindPresenter(presenter);
    }

    /**
     * Set before each list load in onResume and cleared by onLoadMore. While it is set,
     * showIncome empties the adapter first, so a reload replaces the rows instead of appending to
     * them.
     */
    private boolean needRefresh;

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myassets;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }

    @Override
    public void initData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        // A dim amount of 0.0 leaves the screen behind the spinner undimmed, and setCancelable
        // lets back close it, which matters when no user is logged in and no load ever dismisses
        // it.
        progressDialog.getWindow().setDimAmount(0.0F);
        progressDialog.show();

        AssetRepository assetRepository = new AssetRepository();
        // the presenter registers itself with this view through setPresenter
        new MyAssetsPresenterImpl(this, assetRepository);
    }

    @Override
    public void initView() {
        mViewBinding.insertCoinLayout.setOnClickListener(this);

        // The launching intent must carry a MyAssetsBean under "ASSETS_DETAILS"; its type picks
        // the mode and its id is used for the detail request.
        assetsBean = (MyAssetsBean) getIntent().getSerializableExtra("ASSETS_DETAILS");

        type = assetsBean.getType();
        if ("MY_ASSETS".equals(type)) {
            mViewBinding.title.setText("我的资产");
            setVisible(mViewBinding.assetsLabel);
            setVisible(mViewBinding.recyclerView);
            setGone(mViewBinding.exchangeRoot);
            setGone(mViewBinding.coinRoot);
            setGone(mViewBinding.editButton);
            setGone(mViewBinding.finishButton);
            setVisible(mViewBinding.insertCoinLayout);

            // Only list mode creates the adapter, which showIncome then fills.
            initRecyclerView();
        } else if ("MY_COIN_DETAILS".equals(type)) {
            setGone(mViewBinding.assetsLabel);
            setGone(mViewBinding.recyclerView);
            setGone(mViewBinding.insertCoinLayout);
            setVisible(mViewBinding.exchangeRoot);
            setVisible(mViewBinding.coinRoot);
            setVisible(mViewBinding.editButton);
            setVisible(mViewBinding.finishButton);

            // Edit and delete are wired only in detail mode; the add row is wired in both modes
            // but hidden here.
            mViewBinding.editButton.setOnClickListener(this);
            mViewBinding.finishButton.setOnClickListener(this);
        }
    }

    /**
     * Pull-to-refresh and load-more are both switched off, while the loading listener is still
     * registered.
     */
    private void initRecyclerView() {
        adapter = new MyAssetsAdapter(assetsList);
        layoutManager = new CatchLinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(layoutManager);
        mViewBinding.recyclerView.setAdapter(adapter);

        // 设置下拉刷新是否可见
        mViewBinding.recyclerView.setPullRefreshEnabled(false);

        // 设置是否可以上拉刷新
        mViewBinding.recyclerView.setLoadingMoreEnabled(false);

        // 设置刷新监听
        mViewBinding.recyclerView.setLoadingListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalUser user = MarsApplication.getLocalUser();
        // With no logged-in user nothing is requested, so the list or detail stays unfilled.
        if (user != null) {
            if ("MY_ASSETS".equals(type)) {
                needRefresh = true;

                // Asking again on every resume keeps the list current after coming back from
                // EditCoinActivity or from a detail screen that deleted a holding.
                presenter.loadIncome(user.getPassportId());
            } else if ("MY_COIN_DETAILS".equals(type)) {
                // Detail mode needs the holding id from the intent plus the user's passport id and
                // token.
                presenter.loadAssetDetail(assetsBean.getId(), user.getPassportId(), user.getToken());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each resume starts a request and each pause calls unsubscribe, keeping the two paired.
        presenter.unsubscribe();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        needRefresh = false;
    }

    @Override
    public void onClick(View v) {
        // Every action first checks the "HAS_LOGIN" preference and sends a logged-out user to
        // LoginActivity instead.
        switch (v.getId()) {
            case R.id.tv_edit:
                if (PrefsUtils.getBoolean(this, "HAS_LOGIN", false)) {
                    if (selectedAsset == null) {
                        return;
                    }

                    // Copies each field of the selected holding into the edit form; type is "2"
                    // here, while the add branch uses "1".
                    CoinDetailBean coinDetailBean = new CoinDetailBean()
                            .setType("2")
                            .setRate(rate);
                    coinDetailBean.setCoinSpecies(selectedAsset.getSymbol())
                            .setCoinNumber(String.valueOf(selectedAsset.getAssetsBasicInfo().getNum()))
                            .setCoinFrom(selectedAsset.getAssetsBasicInfo().getUnit())
                            .setCoinExchange(selectedAsset.getAssetsBasicInfo().getExchangeName())
                            .setCoinNote(selectedAsset.getAssetsBasicInfo().getDescription())
                            .setCoinId(selectedAsset.getAssetsBasicInfo().getCoinId())
                            .setSymbol(selectedAsset.getAssetsBasicInfo().getSymbol())
                            .setId(String.valueOf(selectedAsset.getAssetsBasicInfo().getId()))
                            .setMode(selectedAsset.getAssetsBasicInfo().getMode())
                            .setBuyTime(String.valueOf(selectedAsset.getBuyTime()));
                    // Mode 1 passes the stored price unchanged; any other mode passes num times
                    // price as an exact BigDecimal with trailing zeros stripped, so num 2.5 and
                    // price 4 give "10".
                    if (selectedAsset.getAssetsBasicInfo().getMode() == 1) {
                        //固定数量
                        coinDetailBean.setCoinPrice(selectedAsset.getAssetsBasicInfo().getPrice());
                    } else {
                        //固定金额
                        coinDetailBean.setCoinPrice(new BigDecimal(selectedAsset.getAssetsBasicInfo().getNum()).multiply(new BigDecimal(selectedAsset.getAssetsBasicInfo().getPrice())).stripTrailingZeros().toPlainString());
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("COIN_DETAILS", coinDetailBean);
                    startActivity(EditCoinActivity.class, bundle);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_finish:
                // A network error stops the delete before any login check or request.
                if (netError()) {
                    return;
                }
                if (PrefsUtils.getBoolean(this, "HAS_LOGIN", false)) {
                    LocalUser user = MarsApplication.getLocalUser();
                    if (user != null && selectedAsset != null) {
                        // On success the presenter calls showDeleteSuccess, which closes this
                        // detail screen.
                        presenter.deleteAsset("" + selectedAsset.getAssetsBasicInfo().getId(), user.getPassportId(),
                                user.getToken());
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_insert_coin:
                if (PrefsUtils.getBoolean(this, "HAS_LOGIN", false)) {
                    // A new holding starts with only type "1", the current rate and mode 1.
                    CoinDetailBean coinDetailBean = new CoinDetailBean().setType("1").setRate(rate).setMode(1);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("COIN_DETAILS", coinDetailBean);
                    startActivity(EditCoinActivity.class, bundle);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
            default:
                break;
        }
    }

    public void bindPresenter(MyAssetsActivityContract.MyAssetsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills list mode from one response: replaces or appends rows, stores the rate, updates the
     * total and 24-hour change, sets the row click handler and closes the progress dialog. A null
     * response changes nothing, so the dialog stays up.
     */
    @Override
    public void showIncome(ListAssestBean bean) {
        if (bean == null) {
            return;
        }
        if (needRefresh) {
            adapter.clear();
        }

        setVisible(mViewBinding.recyclerView);
        setVisible(mViewBinding.increaseText);
        setGone(mViewBinding.tip);
        setGone(mViewBinding.exchangeRoot);

        // The rate is read first because the rows and the total below are both converted with it.
        rate = bean.getRateBean().getLegal_rate().CNY;
        mViewBinding.recyclerView.loadMoreComplete();
        mViewBinding.recyclerView.refreshComplete();

        adapter.addAll(bean.getIncome());

        // Set before notifyDataSetChanged so holders created while the list lays out again are
        // built with this rate.
        adapter.setRate(rate);
        adapter.notifyDataSetChanged();

        // The total shown is totalAssets times the rate, then formatted.
        mViewBinding.totalAssetsText.setText(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(bean.getTotalAssets(),
                rate)));

        StringBuffer buffer = new StringBuffer();
        // A change starting with "-" is shown red as given; otherwise it is green with a "+" added
        // unless one is there, so "3.2" shows "+3.2%(昨日)" and "-1.5" shows "-1.5%(昨日)".
        if (bean.getPercentChange24h().startsWith("-")) {
            mViewBinding.increaseText.setTextColor(mContext.getResources().getColor(R.color.common_red));
        } else {
            if (!bean.getPercentChange24h().startsWith("+")) {
                buffer.append("+");
            }
            mViewBinding.increaseText.setTextColor(mContext.getResources().getColor(R.color.rgb_137_204_104));
        }
        buffer.append(bean.getPercentChange24h()).append("%(昨日)");
        mViewBinding.increaseText.setText(buffer.toString());

        // Set again on each load; a tap starts a new MyAssetsActivity in detail mode for the row's
        // id and leaves this list underneath.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(Object o, int position) {
                openDetail((AssetsInfo) o, position);
            }

            public void openDetail(AssetsInfo info, int position) {
                Bundle bundle = new Bundle();
                MyAssetsBean assetsBean = new MyAssetsBean();
                assetsBean.setType("MY_COIN_DETAILS");
                assetsBean.setId(info.getId());
                bundle.putSerializable("ASSETS_DETAILS", assetsBean);

                startActivity(MyAssetsActivity.class, bundle);
            }
        });

        // The check turns later calls, which find the dialog already closed, into a no-op here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Fills detail mode for one holding and keeps it in selectedAsset for edit and delete; every ￥
     * amount is the raw value times the CNY rate.
     */
    @Override
    public void showAssetDetail(AssetsInfo assetsInfo) {
        selectedAsset = assetsInfo;
        setGone(mViewBinding.recyclerView);
        setGone(mViewBinding.tip);
        setVisible(mViewBinding.exchangeRoot);
        setVisible(mViewBinding.increaseText);

        rate = selectedAsset.getRateBean().getLegal_rate().CNY;
        mViewBinding.currPrice.setText(new StringBuffer().append("￥")
                .append(NumberFormatUtils.multiplyFormat(selectedAsset.getCurrPrice(), rate))
                .toString());
        mViewBinding.origPrice.setText(new StringBuffer().append("￥")
                .append(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(selectedAsset.getOrigPrice()
                        , rate)).toString()));
        mViewBinding.todayProfit.setText(new StringBuffer().append("￥")
                .append(NumberFormatUtils.multiplyFormat(selectedAsset.getProfit24h(), rate).toString()));//今日盈利
        mViewBinding.totalProfit.setText(new StringBuffer().append("￥")
                .append(NumberFormatUtils.multiplyFormat(selectedAsset.getTotalProfit(), rate).toString()));//总的盈利
        mViewBinding.byTime.setText(DateUtils.formatDate(selectedAsset.getBuyTime(), DateUtils.DATE_FORMAT));
        mViewBinding.description.setText(selectedAsset.getDescription());
        mViewBinding.title.setText(selectedAsset.getSymbol());
        mViewBinding.totalAssetsText.setText(NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(selectedAsset.getCurrTotalAmount(), rate)));
        mViewBinding.coinExchange.setText(new StringBuffer().append("交易所: ")
                .append(selectedAsset.getAssetsBasicInfo().getExchangeName()));

        StringBuffer buffer = new StringBuffer();
        // Same sign and colour rule as in showIncome.
        if (selectedAsset.getPercentChange24h().startsWith("-")) {
            mViewBinding.increaseText.setTextColor(mContext.getResources().getColor(R.color.common_red));
        } else {
            if (!selectedAsset.getPercentChange24h().startsWith("+")) {
                buffer.append("+");
            }
            mViewBinding.increaseText.setTextColor(mContext.getResources().getColor(R.color.rgb_137_204_104));
        }
        buffer.append(selectedAsset.getPercentChange24h()).append("%(昨日)");
        mViewBinding.increaseText.setText(buffer);

        mViewBinding.coinNumber.setText(new StringBuffer()
                .append(NumberFormatUtils.formatNumber(String.valueOf(selectedAsset.getAssetsBasicInfo().getNum())))
                .append(" ")
                .append(selectedAsset.getSymbol()));

        DecimalFormat df = new DecimalFormat("0.00");
        // Profit rate is totalProfit over costTotalAmount times 100 with two decimals, using
        // unconverted values since the rate would cancel in the ratio; profit 25 on cost 200 shows
        // "12.50%".
        String profitRate = df.format((Double.valueOf(selectedAsset.getTotalProfit())/Double.valueOf(selectedAsset.getCostTotalAmount())) * 100);


        mViewBinding.profitText.setText(new StringBuffer()
                .append("利润率: ")
                .append(profitRate)
                .append("%"));

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Called once the delete succeeds; finishing returns to the list screen, whose onResume loads
     * it again.
     */
    @Override
    public void showDeleteSuccess() {
        finish();
    }

    /**
     * Used for either mode when loading fails: hides the list and the detail panel, shows the tip,
     * hides the change text and sets the total to "0".
     */
    @Override
    public void showLoadError() {

        setGone(mViewBinding.recyclerView);
        setGone(mViewBinding.exchangeRoot);
        setVisible(mViewBinding.tip);
        setGone(mViewBinding.increaseText);
        mViewBinding.totalAssetsText.setText("0");

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
