/*
 * Shows the splash layout for one second, then opens MainActivity with a zoom transition and
 * finishes itself; the timer is disposed on destroy, so a splash closed early never navigates.
 */
package com.taldatec.mars24.ui.main;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    private io.reactivex.disposables.Disposable disposable;
    /**
     * Guards jumpToMain so MainActivity is started at most once.
     */
    private boolean navigated;

    @Override protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override protected Toolbar getToolBar() {
        return null;
    }

    @Override protected boolean isSetSwipeBack() {
        return false;
    }

    @Override public void initData() {

    }

    @Override public void initView() {
        disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // The raw Consumer receives the timer's Long tick, which is passed
                                // on but not used.
                                onDelayFinished((Long) o);
                            }
                        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Disposing an unfinished timer stops the jump when the splash is closed within its first
        // second.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void onDelayFinished(Long aLong) {
        jumpToMain();
    }

    private void jumpToMain() {
        if (navigated) return;
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
        navigated = true;
    }
}
