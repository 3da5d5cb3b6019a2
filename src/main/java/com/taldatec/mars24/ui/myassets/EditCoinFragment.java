/*
 * A form fragment that adds or edits a coin entry. Its arguments supply a CoinDetailBean, and
 * loadData pre-fills the fields from it. The coin and the exchange are picked in
 * QuotesSearchActivity and come back through onActivityResult. The price unit and the pricing mode
 * are picked from one shared BottomDialog, and number fields get thousands separators while the
 * user types. The host activity calls save, which validates the form, builds a SaveBean and sends
 * it to the presenter's saveAsset or updateAsset, chosen by the entry type. onSaveSuccess then
 * closes the activity.
 */
package com.taldatec.mars24.ui.myassets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.CoinDetailBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.SaveBean;
import com.taldatec.mars24.data.bean.SearchBean;
import com.taldatec.mars24.data.repository.AssetSaveRepository;
import com.taldatec.mars24.databinding.CoinTradeBindingBase;
import com.taldatec.mars24.ui.quotes.search.QuotesSearchActivity;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.NumberFormatUtils;
import com.taldatec.mars24.utils.PriceFormatter;
import com.taldatec.mars24.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EditCoinFragment extends BaseFragment<CoinTradeBindingBase> implements View.OnClickListener, MyAssetsContract.View {


    /**
     * save reads this bean's type without a null check, so the arguments must carry it.
     */
    private CoinDetailBean coinDetail;
    private Coin selectedCoin;
    private String coinName;
    /**
     * coinId and symbol start from the entry and change when a new coin is chosen; save refuses to
     * run while either is empty.
     */
    private String coinId;
    private String symbol;
    private MyAssetsContract.Presenter presenter;

    /**
     * This keeps the entry's buy time; when it is empty, save stamps the current time in
     * milliseconds.
     */
    private String buyTime;
    /**
     * One dialog serves both pickers; optionList is cleared and refilled, and the listener is
     * replaced, before each show.
     */
    private BottomDialog optionDialog;
    private ArrayList<String> optionList;
    /**
     * The entry id that is attached to updates.
     */
    private String mId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_coin;
    }

    @Override
    public void setPresenter(MyAssetsContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        LogUtils.log(this.getClass().getSimpleName() + " --- load");
        optionList = new ArrayList<>();
        // The dialog is built around optionList while the list is still empty; onClick fills it.
        optionDialog = BottomDialog.newInstance(optionList);
        coinDetail = (CoinDetailBean) getArguments().getSerializable("COIN_DETAILS");
        showLoading();
        initView();
        initListener();
        AssetSaveRepository assetSaveRepository = new AssetSaveRepository();
        new MyAssetsPresenter(this, assetSaveRepository);
    }


    private void initView() {
        // Pre-fills the form from the entry. The price shown is the entry's own, in its unit
        // (per unit, or the total in total mode).
        if (coinDetail != null) {
            bindingView.tvChooseCoin.setText(coinDetail.getCoinSpecies());
            bindingView.etCoinNumber.setText(coinDetail.getCoinNumber());
            bindingView.etBuyPrice.setText(coinDetail.getCoinPrice());
            bindingView.tvCoinFrom.setText(coinDetail.getCoinFrom());
            bindingView.tvExchangeCoin.setText(coinDetail.getCoinExchange());
            bindingView.etNote.setText(coinDetail.getCoinNote());
            coinId = coinDetail.getCoinId();
            symbol = coinDetail.getSymbol();
            mId = coinDetail.getId();
            // A mode of 1 shows the unit price label "单价", and any other mode shows the total
            // price label "总价".
            bindingView.tvCoinStatus.setText(coinDetail.getMode() == 1 ? "单价" : "总价");
            buyTime = coinDetail.getBuyTime();
        }


    }

    private void initListener() {
        bindingView.contentLayout.setOnClickListener(this);
        bindingView.llCoinFrom.setOnClickListener(this);
        bindingView.llCoinStatus.setOnClickListener(this);
        bindingView.rlExchange.setOnClickListener(this);
        bindingView.etBuyPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // formatInput receives the replaced length (before) and the inserted length (count)
                // of this change.
                formatInput(before, count, s.toString(), bindingView.etBuyPrice);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindingView.etCoinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The coin count field gets the same live formatting as the price field.
                formatInput(before, count, s.toString(), bindingView.etCoinNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The base-class flag mIsPrepared is set before loadData runs.
        mIsPrepared = true;
        loadData();
    }

    @Override
    public void showLoading() {
        // There is no separate loading state; the content view is shown directly.
        showContentView();
    }


    @Override
    public void onSaveSuccess() {
        // After a successful save, the host activity is closed.
        getmActivity().finish();
    }

    public void bindPresenter(MyAssetsContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooseCoin:
                startSearch("CHOOSE_COIN");
                break;
            case R.id.ll_coin_from:
                // The choices are price units, and the pick is written to tvCoinFrom, which save
                // sends as the unit.
                optionList.clear();
                optionList.add("CNY");
                optionList.add("BTC");
                optionList.add("ETH");
                optionList.add("USDT");
                optionDialog.setOnItemSelectedListener(new BottomDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String selectString) {
                        bindingView.tvCoinFrom.setText(selectString);
                    }
                });
                optionDialog.showDialog(getmActivity(), "BottomDialog");
                break;
            case R.id.ll_coin_status:
                optionList.clear();
                optionList.add("单价");
                optionList.add("总价");
                optionDialog.setOnItemSelectedListener(new BottomDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String selectString) {
                        bindingView.tvCoinStatus.setText(selectString);
                    }
                });
                optionDialog.showDialog(getmActivity(), "BottomDialog");
                break;
            case R.id.rl_exchange:
                // Picking an exchange needs both a chosen coin label and a coinId. An entry whose
                // label is set but whose coinId is empty gets the "not supported" toast.
                if (TextUtils.isEmpty(bindingView.tvChooseCoin.getText().toString().trim())) {
                    ToastUtils.showToast("您必须先选择货币");
                    break;
                }
                if (TextUtils.isEmpty(coinId)) {
                    ToastUtils.showToast("当前货币暂不支持，请重新选择");
                    break;
                }
                startSearch("EXCHANGE_COIN");
                break;

            default:
                break;
        }
    }

    /**
     * "EXCHANGE_COIN" starts the search with request code 99, and "CHOOSE_COIN" with 101; any
     * other type builds the intent but starts nothing. coinId goes into the SearchBean only when
     * it is set.
     */
    private void startSearch(String type) {
        Intent intent = new Intent(getContext(), QuotesSearchActivity.class);
        Bundle bundle = new Bundle();
        SearchBean searchBean = new SearchBean();
        searchBean.setType(type);
        if (!TextUtils.isEmpty(coinId)) {
            searchBean.setCoinId(coinId);
        }
        bundle.putSerializable("COIN_SEARCH_TYPE", searchBean);
        intent.putExtras(bundle);
        if ("EXCHANGE_COIN".equals(type)) {
            startActivityForResult(intent, 99);
        } else if ("CHOOSE_COIN".equals(type)) {
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            selectedCoin = (Coin) data.getParcelableExtra("EDIT_COIN_CONTENT");
            // A result is applied only when it carries a coin and resultCode is 0. coinId and
            // symbol follow the picked coin, so one that lacks them is refused by save.
            if (selectedCoin != null && resultCode == Activity.RESULT_CANCELED) {
                if (101 == requestCode) {
                    coinId = selectedCoin.getCoin_id();
                    symbol = selectedCoin.getSymbol();
                    // The label is the name alone when cn_name is empty, and "name/cn_name"
                    // otherwise, such as "X/Y".
                    bindingView.tvChooseCoin.setText(TextUtils.isEmpty(selectedCoin.getCn_name()) ? selectedCoin.getName() : selectedCoin.getName() + "/" + selectedCoin.getCn_name());
                } else if (99 == requestCode) {
                    // An exchange result only changes the label; coinId and symbol stay as they
                    // were.
                    bindingView.tvExchangeCoin.setText(TextUtils.isEmpty(selectedCoin.getCn_name()) ? selectedCoin.getName() : selectedCoin.getName() + "/" + selectedCoin.getCn_name());
                }
            }
        }
    }


    public void save() {
        // The method returns without a toast when the activity's netError reports true.
        if (getmActivity().netError()) {
            return;
        }
        coinName = bindingView.tvChooseCoin.getText().toString().trim();
        if (TextUtils.isEmpty(coinName)) {
            ToastUtils.showToast("您必须选择货币才能进行保存");
            return;
        }

        // Commas are stripped because formatInput inserts them, so "1,234.5" becomes "1234.5".
        String coinNum = bindingView.etCoinNumber.getText().toString().trim().replace(",", "");
        if (TextUtils.isEmpty(coinNum)) {
            ToastUtils.showToast("您必须填写货币数量才能进行保存");
            return;
        }
        String buyPrice = bindingView.etBuyPrice.getText().toString().trim().replace(",", "");
        if (TextUtils.isEmpty(buyPrice)) {
            ToastUtils.showToast("您必须填写买入价格才能进行保存");
            return;
        }
        String exchange = bindingView.tvExchangeCoin.getText().toString().trim();
        String note = bindingView.etNote.getText().toString().trim();
        if (note.length() > 100) {
            ToastUtils.showToast("备注内容超过限制");
            return;
        }
        if (TextUtils.isEmpty(coinId) || TextUtils.isEmpty(symbol)) {
            ToastUtils.showToast("请重新选择货币");
            return;
        }
        // The count must lie in the range (0, Integer.MAX_VALUE]. "0" is refused, and so is
        // "2147483648".
        if (Double.parseDouble(coinNum) <= 0) {
            ToastUtils.showToast("货币数量不能小于等于0个");
            return;
        }
        if (Double.parseDouble(coinNum) > Integer.MAX_VALUE) {
            ToastUtils.showToast("货币数量超过最大值");
            return;
        }
        // Both the price unit and the pricing mode labels must be filled in.
        if (TextUtils.isEmpty(bindingView.tvCoinFrom.getText()) || TextUtils.isEmpty(bindingView.tvCoinStatus.getText())) {
            ToastUtils.showToast("请选择买入价格单位和计算方式");
            return;
        }
        LocalUser user = MarsApplication.getLocalUser();
        // The method returns without a message when there is no local user.
        if (user == null) {
            return;
        }
        SaveBean saveBean = new SaveBean();
        saveBean.setPassportId(user.getPassportId())
                .setToken(user.getToken())
                .setCoinId(coinId)
                .setSymbol(symbol)
                .setNum(coinNum)
                .setBuyTime(TextUtils.isEmpty(buyTime) ? String.valueOf(System.currentTimeMillis()) : buyTime)
                .setUnit(bindingView.tvCoinFrom.getText().toString())
                .setExchangeName(exchange)
                .setDescription(note);
        // In unit mode the price is sent as typed. If the label matches neither mode, the bean
        // goes out with no mode or price set.
        if ("单价".equals(bindingView.tvCoinStatus.getText())) {
            saveBean.setMode("1").setPrice(buyPrice);
        } else if ("总价".equals(bindingView.tvCoinStatus.getText())) {
            // In total mode the price sent is the total divided by the count through
            // PriceFormatter.divide2 with scale 2, formatted to two decimals. A total of 100 for 4
            // coins is sent as "25.00".
            double totalPrice = Double.valueOf(buyPrice);
            double num = Double.valueOf(coinNum);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            buyPrice = decimalFormat.format(PriceFormatter.divide2(totalPrice, num, 2));
            saveBean.setMode("2").setPrice(buyPrice);
        }
        // Type "1" goes to saveAsset. Type "2" first attaches the entry's mId and then goes to
        // updateAsset, which updates that entry.
        if ("1".equals(coinDetail.getType())) {
            presenter.saveAsset(saveBean);
        } else if ("2".equals(coinDetail.getType())) {
            saveBean.setId(mId);
            presenter.updateAsset(saveBean);
        }
    }


    /**
     * This reformats only when the inserted length differs from the replaced length. Because
     * setText inside onTextChanged fires the watcher again, the check is what ends the loop.
     * Typing "4" after "123" gives "1,234". The setText then fires with 4 replaced and 5 inserted,
     * which formats again to "1,234". The next setText fires with 5 and 5, so it stops. The cursor
     * is always moved to the end.
     */
    public void formatInput(int replacedLength, int insertedLength, String content, EditText et) {
        if (insertedLength != replacedLength) {
            try {
                String integerPart = "";
                String fractionPart = "";
                if (!TextUtils.isEmpty(content)) {
                    // Text that starts with a dot clears the field and shows a toast.
                    if (content.startsWith(".")) {
                        ToastUtils.showToast("请不要以小数点开头");
                        et.setText("");
                        return;
                    }
                    // fractionPart holds everything from the first dot on, including the dot, and
                    // is appended unchanged.
                    if (content.indexOf('.') != -1) {
                        fractionPart = content.substring(content.indexOf('.'), content.length());
                        content = content.substring(0, content.indexOf('.'));
                    }
                    // Existing separators are removed before parsing, so text that is already
                    // formatted can be parsed again.
                    StringBuffer rawSB = new StringBuffer(content.toString().replace(",", ""));
                    if (numberFormat == null) {
                        numberFormat = new DecimalFormat("###,###");
                    }
                    content = rawSB.toString();
                    // "###,###" groups the whole part in thousands, so "1234567" becomes
                    // "1,234,567". When parsing throws, the catch writes content back to the field
                    // instead. Empty content leaves both parts empty, and the field is set to "".
                    integerPart = numberFormat.format(Double.valueOf(rawSB.toString()));
                }
                et.setText(new StringBuffer().append(integerPart).append(fractionPart).toString());
            } catch (Exception e) {
                et.setText(content);
            }
        }
        et.setSelection(et.getText().length());
    }

    /**
     * The formatter is created on first use in formatInput and reused after that.
     */
    private DecimalFormat numberFormat;

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's subscriptions are released whenever the fragment pauses, so presenter
        // must be set by then.
        presenter.unsubscribe();
    }

    /**
     * The bean is stored under "COIN_DETAILS", which loadData reads back.
     */
    public static EditCoinFragment newInstance(CoinDetailBean coinDetail) {
        EditCoinFragment editCoinFragment = new EditCoinFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("COIN_DETAILS", coinDetail);
        editCoinFragment.setArguments(bundle);
        return editCoinFragment;
    }

}
