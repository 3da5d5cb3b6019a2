package com.taldatec.mars24.ui.main;

import a.a.d.d_2;
import a.a.f_2;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;

import java.util.concurrent.TimeUnit;

/**
 * Splash screen that opens MainActivity after a 1000 ms delay.
 */
public class SplashActivity extends BaseActivity {

    private a.a.b.b_2 disposable;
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
        disposable = f_2.a(1000L, TimeUnit.MILLISECONDS)
                        .a(new d_2() {
                            @Override
                            public void accept(Object o) {
                                onDelayFinished((Long) o);
                            }
                        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Null if initView never ran.
        if (disposable != null && !disposable.xq()) {
            disposable.xp();
        }
    }

    private void onDelayFinished(Long aLong) {
        jumpToMain();
    }

    private void jumpToMain() {
        // Makes repeat calls do nothing, so MainActivity is started at most once.
        if (navigated) return;
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
        navigated = true;
    }
}
