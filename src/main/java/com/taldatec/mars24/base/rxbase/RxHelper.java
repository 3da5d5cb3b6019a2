/*
 * Converts server responses wrapped in BaseResult into their payload for RxJava chains. A success
 * code yields the payload, an expired-login code logs the user out and opens the login screen, and
 * every non-success code ends the stream with an ApiException carrying the server message. The
 * mapping runs on the io scheduler and results are delivered on the main thread.
 */
package com.taldatec.mars24.base.rxbase;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import android.content.Intent;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.api.ApiException;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.PrefsUtils;

/**
 * 统一处理接口返回结果
 */
public class RxHelper {
    public static <T> ObservableTransformer<BaseResult<T>, T> transform() {
        return new ObservableTransformer<BaseResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResult<T>> upstream) {
                return upstream.map(new Function<BaseResult<T>, T>() {
                    @Override
                    public T apply(BaseResult<T> result) throws ApiException {
                        // Code 1 is success; the payload is taken from obj first, then data, and
                        // falls back to msg cast to T when both are null.
                        if (result.code == 1) {
                            if (result.obj != null) {
                                return result.obj;
                            }
                            if (result.data != null) {
                                return result.data;
                            }
                            return (T) result.msg;
                        }
                        if (result.code == -4) { // 登录信息失效
                            MarsApplication.logout(LocalUser.getInstance());
                            PrefsUtils.putBoolean(MarsApplication.getContext(), "HAS_LOGIN", false);
                            try {
                                Intent intent = new Intent(MarsApplication.getContext(), LoginActivity.class);
                                // Needed because the activity is started from the application
                                // context rather than from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MarsApplication.getContext().startActivity(intent);
                            } catch (Exception e) {
                                LogUtils.e(e.toString());
                            }
                        }

                        // Also reached for code -4, so the subscriber still gets an error after
                        // the login redirect.
                        throw new ApiException(result.msg);
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

}
