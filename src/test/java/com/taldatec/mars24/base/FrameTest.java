/*
 * Robolectric tests of two building blocks. The first checks that a layout inflated through
 * DataBindingUtil comes back as its generated binding and renders bound data. The others check
 * that RxHelper.transform() turns a BaseResult into a value, an ApiException, or, for an expired
 * session, a sign-out. unwrap runs one result through the transformer, and result builds one by
 * hand.
 */
package com.taldatec.mars24.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.LayoutInflater;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.ApiException;
import com.taldatec.mars24.data.bean.Flash;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.databinding.FlashBinding;
import com.taldatec.mars24.databinding.FlashItemBinding;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.utils.PrefsUtils;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame the screens stand on: data binding and RxHelper's rules. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Test
    public void mappedLayoutInflatesToItsBindingClass() {
        FlashBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MarsApplication.getContext()),
                R.layout.item_flash, null, false);
        // The runtime object is the generated FlashItemBinding, reached through the FlashBinding
        // type.
        assertTrue(binding instanceof FlashItemBinding);
        Flash flash = new Flash();
        flash.setUpCounts(3);
        binding.setFlash(flash);
        // executePendingBindings applies the flash at once instead of on the next frame, so the
        // text can be read right away.
        binding.executePendingBindings();
        assertEquals("利好 3", binding.goodCountView.getText().toString());
    }

    private static <T> TestObserver<T> unwrap(BaseResult<T> result) throws InterruptedException {
        TestObserver<T> observer = Observable.just(result).compose(RxHelper.<T>transform()).test();
        // Polls up to 200 times, about 2 s, idling the main looper between sleeps, and stops as
        // soon as a value or an error arrives.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    private static <T> BaseResult<T> result(int code, String msg, T obj, T data) {
        BaseResult<T> result = new BaseResult<>();
        result.code = code;
        result.msg = msg;
        result.obj = obj;
        result.data = data;
        return result;
    }

    @Test
    public void rxHelperUnwrapsObjThenDataThenMsg() throws Exception {
        // With code 1 the value is obj when present, else data, else msg.
        unwrap(result(1, "ok", "obj", "data")).assertValue("obj");
        unwrap(result(1, "ok", null, "data")).assertValue("data");
        unwrap(result(1, "done", null, null)).assertValue("done");
        // Code 0 fails with an ApiException carrying msg, even though obj is set.
        TestObserver<String> failed = unwrap(result(0, "busy", "obj", null));
        failed.assertError(ApiException.class);
        assertEquals("busy", failed.errors().get(0).getMessage());
    }

    @Test
    public void rxHelperSignsOutOnExpiredSession() throws Exception {
        MarsApplication app = MarsApplication.getInstance();
        PrefsUtils.putBoolean(app, "HAS_LOGIN", true);
        // Code -4 also clears HAS_LOGIN, resets the user to LocalUser.getInstance() and starts
        // LoginActivity, as the next assertions check.
        unwrap(result(-4, "expired", "obj", null)).assertError(ApiException.class);
        assertFalse(PrefsUtils.getBoolean(app, "HAS_LOGIN"));
        assertEquals(LocalUser.getInstance(), MarsApplication.getLocalUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
