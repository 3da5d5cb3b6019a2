/*
 * Drives the holdings screens end to end against the test backend: the assets list, a single
 * holding's detail, and the EditCoinActivity form for adding and editing. Each test logs in a
 * fresh phone and either seeds holdings through AssetSaveRepository or fills the form through the
 * search picker and the choice dialogs. It then checks the rendered texts and reads the stored
 * record back through AssetRepository. Picker results are handed back by hand with receiveResult,
 * because Robolectric does not deliver them between activities. Totals assume a CNY rate of 6.52,
 * with BTC at 6512.4 USD and ETH at 452.18 USD.
 */
package com.taldatec.mars24.ui.myassets;

import static com.taldatec.mars24.TestAccounts.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.backend.BackendServer;
import com.taldatec.mars24.data.bean.AssetsBasicInfo;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.CoinDetailBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.MyAssetsBean;
import com.taldatec.mars24.data.bean.SaveBean;
import com.taldatec.mars24.data.repository.AssetRepository;
import com.taldatec.mars24.data.repository.AssetSaveRepository;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.data.repository.UserRepository;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.quotes.search.QuotesSearchActivity;
import com.taldatec.mars24.utils.PrefsUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J25-J29 from the mine tab's "my assets": the holdings list, one holding's detail, adding,
 * editing and deleting a holding; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsTest {
    private static int phones = new Random().nextInt(900000000);

    /**
     * Set by login() for each test; the BackendServer handle is kept, although no test below reads
     * it.
     */
    private BackendServer server;
    private LocalUser user;
    private String phone;

    /** Registers and logs in a fresh phone, then keeps the session as LoginActivityFragment.onLoginSuccess does. */
    @Before
    public void login() throws Exception {
        // The backend is started before registering, because registering and logging in both go
        // through it.
        server = TestBackend.start();
        phone = TestAccounts.register();
        // Keeps both the phone and the logged-in user: the phone lets a test log in a second time
        // and expire this session's token.
        user = TestAccounts.login(phone);
    }

    /** A holding kept through the app's own repository; answers its id. */
    private String hold(String coinId, String num, String price, String unit) {
        // Always saved in mode 1 with the same exchange and a buy time of now, and with a note
        // that includes the coin id so that the detail screen can be checked.
        SaveBean bean = new SaveBean().setPassportId(user.getPassportId()).setToken(user.getToken()).setCoinId(coinId)
                .setNum(num).setPrice(price).setUnit(unit).setMode("1").setExchangeName("Beacon")
                .setDescription("note " + coinId).setBuyTime(String.valueOf(System.currentTimeMillis()));
        // A code of 1 is the success answer; anything else fails here rather than later on a
        // missing holding.
        assertEquals(1, await(new AssetSaveRepository().saveAsset(bean)).code);
        List<AssetsInfo> income = await(new AssetRepository().listAssets(user.getPassportId())).getIncome();
        // Takes the last income entry, which relies on the newest holding being listed last.
        return income.get(income.size() - 1).getId();
    }

    private AssetsBasicInfo basis(String id) {
        return await(new AssetRepository().fetchAssetBasicInfo(id, user.getPassportId(), user.getToken()));
    }

    private static Intent assets(String type, String id) {
        MyAssetsBean bean = new MyAssetsBean();
        bean.setType(type);
        bean.setId(id);
        // A MyAssetsBean type of MY_ASSETS opens the list, and MY_COIN_DETAILS together with an id
        // opens one holding's detail in the same activity.
        return new Intent(RuntimeEnvironment.getApplication(), MyAssetsActivity.class).putExtra("ASSETS_DETAILS", bean);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // Fails early if a click started some other screen, before building the activity from that
        // intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void shows(Activity activity, String... parts) {
        for (String part : parts) {
            // Each text is polled, because the screens fill from network answers; on failure the
            // message lists every text currently shown.
            assertTrue(part + " in " + Screens.texts(screen(activity)), Screens.waitUntil(() -> Screens.shows(screen(activity), part)));
        }
    }

    private static void tapText(Activity activity, String text) {
        View view = null;
        // Keeps the last TextView whose text matches exactly, not the first.
        for (TextView shown : Screens.find(screen(activity), TextView.class)) {
            if (shown.getText().toString().equals(text)) {
                view = shown;
            }
        }
        assertTrue(text, view != null);
        // The text itself is often not clickable, so the walk climbs parents until it finds a view
        // with a listener, such as a list row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.settle(20);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void pickInDialog(String item) {
        Screens.settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        // Starts at position 1, so position 0 is never compared with the item.
        for (int i = 1; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        Screens.settle(20);
        // Choosing an item must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Picks in QuotesSearchActivity what the editor asked for, typing first when given, and hands the result back. */
    private static void pick(EditCoinActivity editor, int id, String typed, String row, String... defaults) {
        // The field's click starts the search screen; the intent it started is captured so that
        // the result can be returned against it.
        editor.findViewById(id).performClick();
        Intent search = Screens.nextStartedActivity();
        QuotesSearchActivity picker = open(QuotesSearchActivity.class, search).get();
        // The default sections are checked before typing, while the picker still shows its initial
        // lists.
        shows(picker, defaults);
        if (typed != null) {
            type(picker, R.id.et_search, typed);
        }
        shows(picker, row);
        tapText(picker, row);
        assertTrue(picker.isFinishing());
        // Returns the picker's result code and intent to the editor's onActivityResult, the way
        // the system would when the picker finishes.
        shadowOf(editor).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void save(EditCoinActivity editor) {
        // tv_finish is the save button of the form; settling lets the validation toast or the save
        // request run.
        editor.findViewById(R.id.tv_finish).performClick();
        Screens.settle(20);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void listShowsHoldingsWithTotalsAndReloadsOnResume() {
        hold("bitcoin", "2", "40000", "CNY");
        // The tall screen qualifier on this test keeps all rows and totals laid out together.
        ActivityController<MyAssetsActivity> list = open(MyAssetsActivity.class, assets("MY_ASSETS", null));
        // 2 x 6512.4 USD x 6.52, bought for 80000 CNY, BTC up 2.31% in 24 h
        shows(list.get(), "我的资产", "84,922", "+2.31%(昨日)", "2 BTC x ￥42,461", "80,000", "(+4,922)", "资产占比: 100.0%");
        // 当前价 and 成本价 as the holding's detail shows them
        assertTrue(Screens.texts(screen(list.get())).containsAll(Arrays.asList("￥42,461", "￥40,000")));

        hold("ethereum", "10", "500", "USD");
        // Pausing and resuming is enough to reload the list with the newly saved holding.
        list.pause().resume();
        // plus 10 x 452.18 USD x 6.52; ETH down 1.84%
        shows(list.get(), "114,404", "10 ETH", "-1.84%(昨日)", "(-3,118)", "资产占比: 25.8%", "资产占比: 74.2%");
    }

    @Test
    public void detailShowsTheHoldingsIncomeAndBasis() {
        hold("bitcoin", "2", "40000", "CNY");
        MyAssetsActivity list = open(MyAssetsActivity.class, assets("MY_ASSETS", null)).get();
        shows(list, "2 BTC x ￥42,461");
        // The holding's row is found through its amount text and then climbed to the clickable
        // container, like tapText but matching on part of the text.
        View row = Screens.find(screen(list), TextView.class).stream().filter(v -> v.getText().toString().contains("2 BTC")).findFirst().get();
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The detail opens in a second MyAssetsActivity, started from the row's intent.
        MyAssetsActivity detail = open(MyAssetsActivity.class, Screens.nextStartedActivity()).get();
        // ￥1,917 equals 84,922 − 84,922 / 1.0231, the value gained on the 2.31% day. The profit
        // rate 6.15% is 4,921.7 / 80,000.
        shows(detail, "BTC", "84,922", "2 BTC", "交易所: Beacon", "￥42,461", "￥40,000", "￥1,917", "￥4,922",
                "note bitcoin", "利润率: 6.15%", "编辑", "删除");
    }

    @Test
    public void addsACoinThroughThePickersAndDialogs() throws Exception {
        // Following litecoin fills the picker's followed section that is checked below.
        await(new MarketRepository().collectCoin("litecoin", 1, user.getPassportId(), user.getToken()));
        ActivityController<MyAssetsActivity> list = open(MyAssetsActivity.class, assets("MY_ASSETS", null));
        // With no holdings yet, the list shows the load-failed text.
        shows(list.get(), "数据加载失败");
        list.get().findViewById(R.id.rl_insert_coin).performClick();
        EditCoinActivity editor = open(EditCoinActivity.class, Screens.nextStartedActivity()).get();
        shows(editor, "添加币种");

        pick(editor, R.id.chooseCoin, "瑞波", "XRP/瑞波币", "我关注的货币", "Litecoin/莱特币", "热门货币", "Bitcoin/比特币");
        shows(editor, "XRP/瑞波币");
        // The typed text is part of the exchange name, so the exchange search matches on
        // substrings.
        pick(editor, R.id.rl_exchange, "bea", "Beacon", "热门交易所", "Alpha Exchange");
        type(editor, R.id.et_coin_number, "1000");
        type(editor, R.id.et_buy_price, "0.5");
        editor.findViewById(R.id.ll_coin_from).performClick();
        pickInDialog("USDT");
        editor.findViewById(R.id.ll_coin_status).performClick();
        pickInDialog("单价");
        type(editor, R.id.et_note, "first lot");
        shows(editor, "1,000", "USDT", "单价", "Beacon");
        save(editor);
        // The editor finishes only after the server accepts the save.
        assertTrue(Screens.waitUntil(editor::isFinishing));

        list.pause().resume();
        shows(list.get(), "1,000 XRP", "3,078");
        String id = await(new AssetRepository().listAssets(user.getPassportId())).getIncome().get(0).getId();
        AssetsBasicInfo saved = basis(id);
        assertEquals("1000", saved.getNum());
        assertEquals("0.5", saved.getPrice());
        assertEquals("USDT", saved.getUnit());
        // Choosing the unit-price status saves mode 1.
        assertEquals(1, saved.getMode());
        assertEquals("first lot", saved.getDescription());
        // The buy time defaults to the moment of saving, so it is only checked to be within a
        // minute.
        assertTrue(Math.abs(saved.getBuyTime() - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void editsAHoldingPrefilledFromItsDetail() {
        String id = hold("ripple", "1000", "0.5", "USDT");
        ActivityController<MyAssetsActivity> detail = open(MyAssetsActivity.class, assets("MY_COIN_DETAILS", id));
        shows(detail.get(), "1,000 XRP");
        detail.get().findViewById(R.id.tv_edit).performClick();
        EditCoinActivity editor = open(EditCoinActivity.class, Screens.nextStartedActivity()).get();
        // Every field is prefilled from the holding, including the raw number 1000 and the note
        // set by hold().
        shows(editor, "编辑币种", "币种", "XRP", "1000", "0.5", "USDT", "单价", "Beacon", "note ripple");
        // a picked coin without id and symbol takes the place of XRP: saving asks for another coin
        editor.findViewById(R.id.chooseCoin).performClick();
        Coin unlisted = new Coin();
        unlisted.setName("Unlisted");
        // A Coin with only a name mimics a picker result that lacks an id and a symbol; saving
        // must then refuse.
        shadowOf(editor).receiveResult(Screens.nextStartedActivity(), 0, new Intent().putExtra("EDIT_COIN_CONTENT", unlisted));
        refused(editor, "请重新选择货币");
        pick(editor, R.id.chooseCoin, "瑞波", "XRP/瑞波币", "热门货币");

        type(editor, R.id.et_coin_number, "1500");
        type(editor, R.id.et_note, "more");
        save(editor);
        assertTrue(Screens.waitUntil(editor::isFinishing));
        // Resuming the detail reloads it, so it shows the edited amount and note.
        detail.pause().resume();
        shows(detail.get(), "1,500 XRP", "more");
        AssetsBasicInfo saved = basis(id);
        assertEquals("1500", saved.getNum());
        assertEquals("0.5", saved.getPrice());
        // Fields left untouched keep their old values through the edit.
        assertEquals("USDT", saved.getUnit());
    }

    @Test
    public void deletesAHoldingFromItsDetail() {
        String id = hold("eos", "30", "40", "CNY");
        MyAssetsActivity detail = open(MyAssetsActivity.class, assets("MY_COIN_DETAILS", id)).get();
        shows(detail, "30 EOS");
        // In the detail view tv_finish is the delete action; the detail closes once the server has
        // removed the holding.
        detail.findViewById(R.id.tv_finish).performClick();
        assertTrue(Screens.waitUntil(detail::isFinishing));
        assertTrue(await(new AssetRepository().listAssets(user.getPassportId())).getIncome().isEmpty());
    }

    /** The add form as the list's insert button opens it. */
    private static EditCoinActivity insertForm() {
        // The rate 6.52 is the same CNY rate the list totals use; type 1 and mode 1 give the add
        // form in unit-price mode.
        CoinDetailBean bean = new CoinDetailBean().setType("1").setRate("6.52").setMode(1);
        return open(EditCoinActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditCoinActivity.class)
                .putExtra("COIN_DETAILS", bean)).get();
    }

    /** IOTA trades on Alpha Exchange, Delta Pro and Nova 01-21: load-more asks the next page, a new keyword starts at page 1 again. */
    @Test
    public void exchangePickerPagesOnAndANewKeywordStartsAtTheFirstPage() {
        EditCoinActivity editor = insertForm();
        pick(editor, R.id.chooseCoin, "iota", "IOTA/埃欧塔", "热门货币");
        editor.findViewById(R.id.rl_exchange).performClick();
        QuotesSearchActivity picker = open(QuotesSearchActivity.class, Screens.nextStartedActivity()).get();
        // The adapter count is one more than the rows shown, which is why the conditions below
        // subtract 1.
        XRecyclerView list = picker.findViewById(R.id.recyclerView);
        for (String[] keywordAndMatches : new String[][]{{"a", "23"}, {"nova", "21"}}) {
            type(picker, R.id.et_search, keywordAndMatches[0]);
            // The first page holds 20 matches; a new keyword must reload from page 1, so the count
            // falls back to 20 after the 23 found for "a".
            assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() - 1 == 20));
            list.scrollToPosition(0);
            Screens.settle(20);
            // A long scroll reaches the end and triggers load-more, which fills in the remaining 3
            // or 1 matches.
            list.scrollBy(0, 100000);
            int matches = Integer.parseInt(keywordAndMatches[1]);
            assertTrue(keywordAndMatches[0], Screens.waitUntil(() -> list.getAdapter().getItemCount() - 1 == matches));
        }
    }

    private static void refused(EditCoinActivity editor, String toast) {
        save(editor);
        // A refused save shows a toast and leaves the form open.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void amountAndPriceAreCheckedBeforeSaving() {
        EditCoinActivity editor = insertForm();
        // The checks run in a fixed order: coin, amount, price, then a zero amount, the maximum
        // amount and the note length.
        refused(editor, "您必须选择货币才能进行保存");
        pick(editor, R.id.chooseCoin, null, "Bitcoin/比特币", "热门货币");
        refused(editor, "您必须填写货币数量才能进行保存");
        type(editor, R.id.et_coin_number, "0");
        // A zero amount passes the empty check, so the missing price is reported first; the zero
        // amount is refused later.
        refused(editor, "您必须填写买入价格才能进行保存");
        type(editor, R.id.et_buy_price, ".5");
        // A price that starts with a decimal point is refused as it is typed, and the field is
        // cleared.
        assertEquals("请不要以小数点开头", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) editor.findViewById(R.id.et_buy_price)).getText().toString());
        type(editor, R.id.et_buy_price, "41234.5");
        // The price field shows thousands separators, while the saved value is the bare number, as
        // checked below.
        assertEquals("41,234.5", ((EditText) editor.findViewById(R.id.et_buy_price)).getText().toString());
        refused(editor, "货币数量不能小于等于0个");
        type(editor, R.id.et_coin_number, "3000000000");
        refused(editor, "货币数量超过最大值");
        type(editor, R.id.et_coin_number, "1.5");
        // 101 characters is one over the note limit; an empty note is allowed.
        type(editor, R.id.et_note, new String(new char[101]).replace('\0', 'x'));
        refused(editor, "备注内容超过限制");
        type(editor, R.id.et_note, "");
        save(editor);
        assertTrue(Screens.waitUntil(editor::isFinishing));
        List<AssetsInfo> income = await(new AssetRepository().listAssets(user.getPassportId())).getIncome();
        assertEquals(1, income.size());
        assertEquals("41234.5", basis(income.get(0).getId()).getPrice());
        assertEquals("1.5", basis(income.get(0).getId()).getNum());
    }

    @Test
    public void totalPriceModeSavesTheUnitPriceAndReopensAsTotal() {
        EditCoinActivity editor = insertForm();
        pick(editor, R.id.chooseCoin, null, "Bitcoin/比特币", "热门货币");
        type(editor, R.id.et_coin_number, "3");
        type(editor, R.id.et_buy_price, "100000");
        editor.findViewById(R.id.ll_coin_status).performClick();
        pickInDialog("总价");
        save(editor);
        assertTrue(Screens.waitUntil(editor::isFinishing));
        String id = await(new AssetRepository().listAssets(user.getPassportId())).getIncome().get(0).getId();
        AssetsBasicInfo saved = basis(id);
        // Total-price mode divides the total by the amount: 100000 / 3 = 33333.33, stored as a
        // unit price with mode 2.
        assertEquals("33333.33", saved.getPrice());
        assertEquals(2, saved.getMode());

        MyAssetsActivity detail = open(MyAssetsActivity.class, assets("MY_COIN_DETAILS", id)).get();
        shows(detail, "3 BTC", "￥33,333");
        detail.findViewById(R.id.tv_edit).performClick();
        EditCoinActivity again = open(EditCoinActivity.class, Screens.nextStartedActivity()).get();
        // Reopening multiplies back, 33333.33 × 3 = 99999.99, so the rounded total is shown rather
        // than the typed 100000.
        shows(again, "总价", "CNY", "99999.99");
    }

    @Test
    public void profitRateIsTotalProfitOverCost() {
        String loss = hold("ethereum", "1", "500", "USD");
        // (452.18 - 500) / 500
        shows(open(MyAssetsActivity.class, assets("MY_COIN_DETAILS", loss)).get(), "利润率: -9.56%");
    }

    @Test
    public void anExpiredSessionCodeMinus4LogsOut() {
        String id = hold("eos", "30", "40", "CNY");
        MyAssetsActivity detail = open(MyAssetsActivity.class, assets("MY_COIN_DETAILS", id)).get();
        shows(detail, "30 EOS");
        detail.findViewById(R.id.tv_edit).performClick();
        EditCoinActivity editor = open(EditCoinActivity.class, Screens.nextStartedActivity()).get();
        shows(editor, "EOS");
        // the same phone logs in elsewhere: the server gives a new token, the app's one expires
        await(new UserRepository().login(phone, TestAccounts.PASSWORD));

        detail.findViewById(R.id.tv_finish).performClick();
        assertTrue(Screens.waitUntil(() -> "登录过期".equals(ShadowToast.getTextOfLatestToast())));
        // A code of −4 clears HAS_LOGIN. The default of true makes this fail if the key is
        // missing, so it must really be stored as false.
        assertFalse(PrefsUtils.getBoolean(detail, "HAS_LOGIN", true));
        assertFalse(detail.isFinishing());
        // The refused delete leaves the holding on the server.
        assertEquals(1, await(new AssetRepository().listAssets(user.getPassportId())).getIncome().size());
        ShadowToast.reset();
        save(editor);
        assertTrue(Screens.waitUntil(() -> "登录过期".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(editor.isFinishing());
        detail.findViewById(R.id.tv_edit).performClick();
        // After logout, edit sends the user to login instead of opening the form.
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());

        shows(open(MyAssetsActivity.class, assets("MY_COIN_DETAILS", id)).get(), "数据加载失败");
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
    }
}
