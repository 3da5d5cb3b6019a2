/*
 * Runs the account screens end to end under Robolectric against a backend started before each
 * test. Helpers register and log in through the app's repositories to prepare state. Each test
 * then opens activities from the intents the previous screen started, types into fields and taps
 * views. It checks toasts, the kept LocalUser, the HAS_LOGIN preference and the UPDATE_QUOTES
 * events. Picture and SMS codes are read back from the backend after the app requests them, so
 * every step that needs a code first waits until the backend has issued a new one.
 */
package com.taldatec.mars24.ui.login;

import static com.taldatec.mars24.TestAccounts.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.backend.BackendServer;
import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.base.rxbase.RxManager;
import com.taldatec.mars24.data.api.ServerUrls;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.UserRepository;
import com.taldatec.mars24.data.repository.WalletRepository;
import com.taldatec.mars24.ui.login.shareandlogin.c.LoginCallback;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatHandlerActivity;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatShareHandler;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.mine.settings.SettingActivity;
import com.taldatec.mars24.utils.PrefsUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J30-J35 and J6: log in, WeChat log in, register, recover and change the password, log out, expired session. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Seeded from the clock so numbers differ between runs as well as between calls. The modulus
     * keeps the seed below 100000000, so %09d always yields nine digits and newPhone returns
     * eleven: seed 12345 gives 17000012345, and the next call gives 17000012346.
     */
    private static int phones = (int) (System.currentTimeMillis() % 100000000);

    private BackendServer server;
    /**
     * Collects every UPDATE_QUOTES event posted during a test; the login and logout tests expect
     * exactly one, carrying an empty string.
     */
    private final List<Object> quotesUpdates = new ArrayList<>();

    @Before
    public void setUp() {
        // A fresh backend per test; it is later asked for the last picture code and the SMS code
        // it issued for a phone.
        server = TestBackend.start();
        new RxManager().on("UPDATE_QUOTES", quotesUpdates::add);
    }

    @After
    public void resetSchedulers() {
        // Removes any scheduler handler a test installed, such as the TestScheduler of the
        // countdown test, so later tests use the normal computation scheduler.
        RxJavaPlugins.reset();
    }

    private static String newPhone() {
        return "17" + String.format("%09d", phones++);
    }

    /** A person looks at the picture code the screen loaded. */
    private String pictureCode() throws Exception {
        // The picture is fetched through ServerUrls.local, so the request reaches the local
        // backend. Reading a single byte is enough to send it, and the code the backend issued is
        // then returned.
        try (InputStream picture = new URL(ServerUrls.local("https://www.newsportal.example/passport/account/getGraphCode")).openStream()) {
            picture.read();
        }
        return server.lastGraphCode();
    }

    /** Waits until the screen has loaded a new picture code. */
    private void pictureShown(String before) {
        // Compares against the code seen before the screen opened, because an earlier step may
        // have left an older code in the backend; null means no code was issued yet.
        assertTrue("picture code shown", Screens.waitUntil(() -> server.lastGraphCode() != null && !server.lastGraphCode().equals(before)));
    }

    /** Registers the phone through the app's repository. */
    private String register(String phone, String password) throws Exception {
        WalletRepository wallet = new WalletRepository();
        // The picture code must be fetched before the SMS request. Registration then uses the SMS
        // code the backend sent to this phone. The nickname is "user" plus the digits after the
        // seventh: 17000012345 gives user2345, which j30 checks after logging in.
        await(wallet.requestVerifCode("86", phone, 1, pictureCode()));
        BaseResult<Integer> registered = await(wallet.registerAccount(phone, password, "user" + phone.substring(7), server.lastSmsCode(phone), 1, ""));
        // Code 1 means success; on failure the server's msg becomes the assertion message.
        assertEquals(registered.msg, 1, registered.code);
        return phone;
    }

    /** Logs in through the app's repository and keeps the user as LoginActivityFragment does. */
    private void login(String phone, String password) {
        // Sets HAS_LOGIN and the application user directly, so tests that need a signed-in account
        // skip the login screen.
        LocalUser user = await(new UserRepository().login(phone, password));
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "HAS_LOGIN", true);
        MarsApplication.setLocalUser(user);
    }

    private static boolean canLogin(String phone, String password) {
        Object[] result = new Object[1];
        // Stores either the user or the error. A refused login therefore leaves a Throwable
        // instead of failing the test, and the instanceof check tells success from refusal.
        new UserRepository().login(phone, password).subscribe(value -> result[0] = value, error -> result[0] = error);
        // Fails only if neither a user nor an error arrives within the wait.
        assertTrue(Screens.waitUntil(() -> result[0] != null));
        return result[0] instanceof LocalUser;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Checks that the intent targets the expected activity before building it, so wrong
        // navigation fails here instead of opening some other screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Settles briefly so work posted by the click can run before the next assertion.
        Screens.settle(20);
    }

    private static boolean toasted(String text) {
        // Waits instead of checking once, because many toasts only appear after a network reply.
        return Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.navigation_mine);
        // Gives the tab switch time to load the mine page before callers look up its views.
        Screens.settle(50);
        return main;
    }

    private static String label(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_get_verifycode)).getText().toString();
    }

    private SignUpActivity signUpScreen(int mode) {
        // Captured before opening, so pictureShown waits for this screen's own picture and not an
        // older one.
        String before = server.lastGraphCode();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("SIGN_TYPE", mode);
        SignUpActivity signUp = open(SignUpActivity.class, intent);
        // Mode 3, changing the password, is opened without waiting for a picture code, as j34
        // does.
        if (mode != 3) {
            pictureShown(before);
        }
        return signUp;
    }

    /** Opens the sign-up screen in the given mode and asks for an SMS code with the picture code shown. */
    private SignUpActivity signUpWithSmsCode(Activity from, int link, int mode, String phone) throws Exception {
        String before = server.lastGraphCode();
        tap(from, link);
        Intent intent = Screens.nextStartedActivity();
        // The link decides the mode: textView23 opens mode 1, registering, and textView20 opens
        // mode 2, recovering the password.
        assertEquals(mode, intent.getIntExtra("SIGN_TYPE", 0));
        SignUpActivity signUp = open(SignUpActivity.class, intent);
        pictureShown(before);
        type(signUp, R.id.phoneNum, phone);
        // Types the code the backend issued for this screen's picture.
        type(signUp, R.id.photoCode, server.lastGraphCode());
        tap(signUp, R.id.tv_get_verifycode);
        assertTrue(toasted("获取验证码成功"));
        // Fills in the SMS code the backend sent to this phone and leaves the rest of the form to
        // the caller.
        type(signUp, R.id.verifyCode, server.lastSmsCode(phone));
        return signUp;
    }

    @Test
    public void j30LogsInWithPhoneAndPassword() throws Exception {
        // Tries a wrong password first: the server's refusal appears as a toast and the screen
        // stays open.
        String phone = register(newPhone(), "pass123");
        LoginActivity screen = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(screen, R.id.phoneNum, phone);
        type(screen, R.id.password, "wrong123");
        tap(screen, R.id.login);
        assertTrue("the server's message", toasted("手机号或密码错误"));
        assertFalse(screen.isFinishing());

        type(screen, R.id.password, "pass123");
        tap(screen, R.id.login);
        // A successful login finishes the login screen; the kept user carries the nickname set at
        // registration and a token.
        assertTrue(Screens.waitUntil(screen::isFinishing));
        assertTrue(PrefsUtils.getBoolean(screen, "HAS_LOGIN"));
        LocalUser kept = MarsApplication.getLocalUser();
        assertEquals("user" + phone.substring(7), kept.getNickName());
        assertFalse(kept.getToken().isEmpty());
        // Exactly one UPDATE_QUOTES event, an empty string, is posted for the login.
        assertEquals(Arrays.asList(""), quotesUpdates);
    }

    @Test
    public void j31LogsInWithWechat() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup().visible();
        // imageView2 starts the WeChat login; the started intent targets the wxapi.WXEntryActivity
        // name under the app package.
        tap(login.get(), R.id.imageView2);
        Intent wechat = Screens.nextStartedActivity();
        assertEquals(login.get().getPackageName() + ".wxapi.WXEntryActivity", wechat.getComponent().getClassName());
        // WeChat answers through the alias. The relay finishes in onCreate, so Android destroys it
        // right after onCreate, before the OAuth answers arrive.
        ActivityController<WechatHandlerActivity> relay = Robolectric.buildActivity(WechatHandlerActivity.class, wechat).create();
        assertTrue(relay.get().isFinishing());
        // Destroying the relay at once means the login must still finish after the relay is gone.
        relay.destroy();

        assertTrue(Screens.waitUntil(login.get()::isFinishing));
        assertTrue(PrefsUtils.getBoolean(login.get(), "HAS_LOGIN"));
        LocalUser kept = MarsApplication.getLocalUser();
        // The backend's WeChat user has a nickname with a fixed prefix and an icon under /img/wx-.
        assertTrue(kept.getNickName(), kept.getNickName().startsWith("微信用户"));
        assertTrue(kept.getIconUrl(), kept.getIconUrl().contains("/img/wx-"));
        assertFalse(kept.getToken().isEmpty());
        assertEquals(Arrays.asList(""), quotesUpdates);
    }

    @Test
    public void aWechatLoginAfterAShareGoesToTheLogin() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup().visible();
        boolean[] shareHeard = {false};
        // A share handler built on the login screen records any answer it gets; a login must not
        // reach it.
        new WechatShareHandler(login.get(), new LoginCallback() {
            @Override
            public void onCancel() {
                shareHeard[0] = true;
            }

            @Override
            public void onError() {
                shareHeard[0] = true;
            }

            @Override
            public void onSuccess(HashMap<String, Object> result) {
                shareHeard[0] = true;
            }
        });
        tap(login.get(), R.id.imageView2);
        // Creates and destroys the relay at once, as in j31.
        Robolectric.buildActivity(WechatHandlerActivity.class, Screens.nextStartedActivity()).create().destroy();
        assertTrue(Screens.waitUntil(login.get()::isFinishing));
        assertTrue(PrefsUtils.getBoolean(login.get(), "HAS_LOGIN"));
        // The login completed while the share callback stayed silent.
        assertFalse(shareHeard[0]);
        new WechatShareHandler(login.get(), null);
    }

    @Test
    public void j32RegistersWithPictureAndSmsCode() throws Exception {
        String phone = newPhone();
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        SignUpActivity signUp = signUpWithSmsCode(login, R.id.textView23, 1, phone);
        // After the SMS request the code button counts down, with labels ending in " s".
        assertTrue("countdown", Screens.waitUntil(() -> label(signUp).endsWith(" s")));
        // phone.substring(8) keeps the last three digits, so "mars" plus them is seven characters,
        // inside the 4 to 10 the screen accepts.
        type(signUp, R.id.userName, "mars" + phone.substring(8));
        type(signUp, R.id.password, "secret88");
        tap(signUp, R.id.confirm);
        assertTrue(toasted("注册成功"));
        assertTrue(signUp.isFinishing());
        // Registering does not sign the user in; the new password is then proved through the
        // repository.
        assertFalse("not logged in", PrefsUtils.getBoolean(signUp, "HAS_LOGIN"));
        assertTrue(canLogin(phone, "secret88"));
    }

    @Test
    public void j33RecoversAForgottenPassword() throws Exception {
        String phone = register(newPhone(), "pass123");
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Mode 2 recovers the password for an existing account, so this phone is registered first.
        SignUpActivity signUp = signUpWithSmsCode(login, R.id.textView20, 2, phone);
        type(signUp, R.id.repassword, "found456");
        type(signUp, R.id.password, "found456");
        tap(signUp, R.id.confirm);
        assertTrue(toasted("找回密码成功"));
        assertTrue(signUp.isFinishing());
        // After recovery the old password is refused and the new one works.
        assertFalse(canLogin(phone, "pass123"));
        assertTrue(canLogin(phone, "found456"));
    }

    @Test
    public void j34ChangesThePasswordFromSettings() throws Exception {
        String phone = register(newPhone(), "pass123");
        login(phone, "pass123");
        MainActivity main = mineTab();
        tap(main, R.id.settings);
        // Settings is reached from the mine tab, which needs the signed-in user set by login.
        SettingActivity settings = open(SettingActivity.class, Screens.nextStartedActivity());
        tap(settings, R.id.modifyPassword);
        Intent intent = Screens.nextStartedActivity();
        // The change-password link opens the sign-up screen in mode 3, with an old-password field.
        assertEquals(3, intent.getIntExtra("SIGN_TYPE", 0));
        SignUpActivity change = open(SignUpActivity.class, intent);
        type(change, R.id.etOldPwd, "pass123");
        type(change, R.id.repassword, "changed7");
        type(change, R.id.password, "changed7");
        tap(change, R.id.confirm);
        assertTrue(toasted("修改密码成功"));
        assertTrue(change.isFinishing());
        assertFalse(canLogin(phone, "pass123"));
        assertTrue(canLogin(phone, "changed7"));
    }

    @Test
    public void j35LogsOutFromTheMineTabAndFromSettings() throws Exception {
        // Both logout paths run in one test, with a new account each round so the second round
        // starts signed in again.
        for (boolean fromSettings : new boolean[]{false, true}) {
            login(register(newPhone(), "pass123"), "pass123");
            // A VISITOR list is put in Hawk so the test can see logout empty it.
            Hawk.put("VISITOR", new ArrayList<>(Arrays.asList("bitcoin")));
            // Cleared after login so only the logout's event is counted.
            quotesUpdates.clear();
            MainActivity main = mineTab();
            TextView switchAccount = main.findViewById(R.id.switch_account);
            // While signed in, the switch_account view reads as the logout text.
            assertEquals(main.getString(R.string.logout), switchAccount.getText().toString());
            if (fromSettings) {
                tap(main, R.id.settings);
                tap(open(SettingActivity.class, Screens.nextStartedActivity()), R.id.logout);
            } else {
                tap(main, R.id.switch_account);
            }
            assertFalse(PrefsUtils.getBoolean(main, "HAS_LOGIN"));
            // Logout resets the application user to LocalUser.getInstance().
            assertEquals(LocalUser.getInstance(), MarsApplication.getLocalUser());
            assertEquals(Arrays.asList(""), quotesUpdates);
            assertTrue(Hawk.<List<String>>get("VISITOR").isEmpty());
            // Logout then restarts MainActivity.
            assertEquals(MainActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void j6AnExpiredSessionSignsOutAndOpensLogin() throws Exception {
        String phone = register(newPhone(), "pass123");
        login(phone, "pass123");
        // Logging in elsewhere gives the account a new token; the kept one has expired.
        await(new UserRepository().login(phone, "pass123"));
        // Opening the mine tab with the stale token is expected to sign out and start
        // LoginActivity.
        mineTab();
        Intent next = Screens.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefsUtils.getBoolean(RuntimeEnvironment.getApplication(), "HAS_LOGIN"));
        assertEquals(LocalUser.getInstance(), MarsApplication.getLocalUser());
    }

    @Test
    public void phoneAndPasswordRulesOnTheLoginScreen() {
        LoginActivity screen = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Checks run in this order: empty phone, then empty password, then the phone pattern, so
        // each tap sees only the first failing rule.
        tap(screen, R.id.login);
        assertTrue(toasted("手机号不能为空"));
        // Eleven digits alone do not pass: 12345678901 is refused as a phone number once the
        // password is filled in.
        type(screen, R.id.phoneNum, "12345678901");
        tap(screen, R.id.login);
        assertTrue(toasted("密码不能为空"));
        type(screen, R.id.password, "pass123");
        tap(screen, R.id.login);
        assertTrue(toasted("请输入正确的手机号"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void phoneNicknameAndPasswordRulesOnTheSignUpScreen() {
        SignUpActivity register = signUpScreen(1);
        type(register, R.id.phoneNum, "1234567");
        // Seven digits are refused before the picture code is checked.
        tap(register, R.id.tv_get_verifycode);
        assertTrue(toasted("请输入正确的手机号"));
        type(register, R.id.phoneNum, newPhone());
        Screens.settle(1000); // the button takes one tap a second
        tap(register, R.id.tv_get_verifycode);
        assertTrue(toasted("请输入图形验证码"));
        // An SMS code is filled in so confirm goes on to the nickname rules.
        type(register, R.id.verifyCode, "123456");
        // Three characters are too short and eleven too long for the nickname.
        type(register, R.id.userName, "abc");
        tap(register, R.id.confirm);
        assertTrue(toasted("昵称长度不能小于4个字符"));
        type(register, R.id.userName, "abcdefghijk");
        tap(register, R.id.confirm);
        assertTrue(toasted("昵称长度不能超过10个字符"));
        type(register, R.id.userName, "mars");
        // Five characters, an underscore, and seventeen characters each break the 6 to 16
        // letters-and-digits rule.
        for (String password : new String[]{"abc12", "abc_123", "abcdefgh123456789"}) {
            type(register, R.id.password, password);
            tap(register, R.id.confirm);
            assertTrue(password, toasted("请输入6到16位的字符(大小写字母,数字)"));
        }

        SignUpActivity recover = signUpScreen(2);
        type(recover, R.id.phoneNum, newPhone());
        type(recover, R.id.verifyCode, "123456");
        type(recover, R.id.password, "pass123");
        type(recover, R.id.repassword, "pass124");
        tap(recover, R.id.confirm);
        // In mode 2 the two password fields must match: pass123 against pass124 is refused.
        assertTrue(toasted("两次密码不一致"));

        SignUpActivity change = signUpScreen(3);
        type(change, R.id.etOldPwd, "pass123");
        type(change, R.id.repassword, "abc");
        // In mode 3 matching fields are still refused when the password is only three characters.
        type(change, R.id.password, "abc");
        tap(change, R.id.confirm);
        assertTrue(toasted("请输入6到16位的字符(大小写字母,数字)"));
        // No refused form finished its screen.
        assertFalse(register.isFinishing() || recover.isFinishing() || change.isFinishing());
    }

    @Test
    public void theCodeButtonCountsDownSixtySeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler becomes this TestScheduler, so the countdown moves only when
        // the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SignUpActivity signUp = signUpScreen(1);
        TextView button = signUp.findViewById(R.id.tv_get_verifycode);
        type(signUp, R.id.phoneNum, newPhone());
        type(signUp, R.id.photoCode, server.lastGraphCode());
        tap(signUp, R.id.tv_get_verifycode);
        assertTrue(toasted("获取验证码成功"));
        // the countdown reaches the clock from an io thread: trigger until its first tick is there
        assertTrue(Screens.waitUntil(() -> {
            clock.triggerActions();
            return label(signUp).equals("60 s");
        }));
        // The button stays unclickable while counting.
        assertFalse(button.isClickable());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Screens.waitUntil(() -> label(signUp).equals("59 s")));
        // After 1 + 58 = 59 seconds the label reads "1 s": 60 s at the start, 59 s after one
        // second.
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        assertTrue(Screens.waitUntil(() -> label(signUp).equals("1 s")));
        assertFalse(button.isClickable());
        // At 60 seconds the countdown ends, the label returns to the get_verifycode text, and the
        // button is clickable again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Screens.waitUntil(() -> label(signUp).equals(signUp.getString(R.string.get_verifycode))));
        assertTrue(button.isClickable());
    }

    @Test
    public void aWrongPictureOrSmsCodeIsRefused() {
        SignUpActivity signUp = signUpScreen(1);
        String phone = newPhone(), shown = server.lastGraphCode();
        type(signUp, R.id.phoneNum, phone);
        // The "x" prefix makes the typed code differ from the shown one.
        type(signUp, R.id.photoCode, "x" + shown);
        tap(signUp, R.id.tv_get_verifycode);
        assertTrue(toasted("图形验证码错误"));
        // A refused picture code starts no countdown.
        assertEquals(signUp.getString(R.string.get_verifycode), label(signUp));
        // After the refusal the screen loads a new picture, and the next request uses that code.
        pictureShown(shown);

        type(signUp, R.id.photoCode, server.lastGraphCode());
        Screens.settle(1000); // the button takes one tap a second
        tap(signUp, R.id.tv_get_verifycode);
        assertTrue(toasted("获取验证码成功"));
        // Types a six-digit code that always differs from the one sent, switching to 111111 when
        // 000000 was sent.
        type(signUp, R.id.verifyCode, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        type(signUp, R.id.userName, "mars");
        type(signUp, R.id.password, "pass123");
        tap(signUp, R.id.confirm);
        assertTrue(toasted("短信验证码错误或已过期"));
        assertFalse(signUp.isFinishing());
        // The refused SMS code created no account, so this password cannot log in.
        assertFalse(canLogin(phone, "pass123"));
    }
}
