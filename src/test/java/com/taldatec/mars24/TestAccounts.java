/*
 * Creates test users through the same repositories the app uses. register fetches a picture code,
 * asks for an SMS code with it, and registers with the code the backend recorded. signIn logs in
 * without touching app state, while login also stores the logged-in flag and user and posts the
 * quotes update. await turns each repository Observable into its first result.
 */
package com.taldatec.mars24;

import static org.junit.Assert.assertTrue;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.rxbase.RxManager;
import com.taldatec.mars24.data.api.ServerUrls;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.UserRepository;
import com.taldatec.mars24.data.repository.WalletRepository;
import com.taldatec.mars24.utils.PrefsUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/** A fresh phone registered and logged in on the backend stand-in through the app's own repositories. */
public final class TestAccounts {
    /**
     * Seeded from the current time in seconds modulo 10,000,000, so separate runs start from
     * different numbers. incrementAndGet keeps numbers unique within a run.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 10000000));

    public static final String PASSWORD = "abc123";

    private TestAccounts() {
    }

    /** Registers a fresh phone, logs it in and sets the logged-in state as LoginActivityFragment.onLoginSuccess does. */
    public static LocalUser login() {
        return login(register());
    }

    /** Registers a fresh phone with PASSWORD and answers it. */
    public static String register() {
        // A counter value of 1234567 gives 13601234567: "136" followed by eight zero-padded
        // digits, an 11-digit phone.
        String phone = String.format("136%08d", NEXT.incrementAndGet());
        try (InputStream picture = new URL(ServerUrls.local("http://www.portal.example/passport/account/getGraphCode")).openStream()) {
            // Reading one byte is enough to send the request, which has to go out before
            // lastGraphCode is read below.
            picture.read();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        WalletRepository wallet = new WalletRepository();
        await(wallet.requestVerifCode("86", phone, 1, TestBackend.start().lastGraphCode()));
        // The nickname ends with the phone's last four digits, substring(7) of its 11 characters.
        await(wallet.registerAccount(phone, PASSWORD, "火星" + phone.substring(7), TestBackend.start().lastSmsCode(phone), 1, ""));
        return phone;
    }

    /** Logs the phone in on the backend only (someone else's phone: the app stays as it was). */
    public static LocalUser signIn(String phone) {
        return await(new UserRepository().login(phone, PASSWORD));
    }

    /** Logs the phone in and sets the logged-in state as LoginActivityFragment.onLoginSuccess does. */
    public static LocalUser login(String phone) {
        LocalUser user = signIn(phone);
        PrefsUtils.putBoolean(MarsApplication.getContext(), "HAS_LOGIN", true);
        MarsApplication.setLocalUser(user);
        new RxManager().post("UPDATE_QUOTES", "");
        return user;
    }

    /** The first item the observable emits, waiting for it on the main looper. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> source) {
        AtomicReference<Object> result = new AtomicReference<>();
        // Values and errors land in the same reference, so the first emission or failure ends the
        // wait. The type check below tells them apart.
        source.subscribe(result::set, result::set);
        // The assertion fails if nothing arrives within waitUntil's 30 s.
        assertTrue("answer from the backend", Screens.waitUntil(() -> result.get() != null));
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }
}
