/*
 * Gives each screen a bound layout, a context field and an RxManager that exist before initData,
 * so subclasses can subscribe from their init hooks. onDestroy clears that manager, ending every
 * subscription and bus registration made through it together with the screen. The other methods
 * wrap toasts, view visibility, the soft keyboard and starting another activity with optional
 * extras.
 */
package com.taldatec.mars24.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.taldatec.mars24.base.rxbase.RxManager;
import com.taldatec.mars24.utils.NetUtils;

/**
 * Base of the app's screens: binds the layout of getLayoutId as the content view, takes the
 * toolbar of getToolBar as the action bar, then runs initData and initView in that order.
 */
public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected SV mViewBinding;
    protected Context mContext;
    protected RxManager mRxManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and mRxManager are set before the layout is bound and before the init hooks
        // run, so both hooks may use them.
        mContext = this;
        mRxManager = new RxManager();
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        Toolbar toolbar = getToolBar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The action bar exists right after setSupportActionBar; its own title is turned off
            // so it adds no title text to the toolbar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // initData runs before initView, so views can be set up from data already read; for
        // example, BaseWebActivity reads mUrl here and loads it in initView.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The manager is cleared before super.onDestroy, so this screen's subscribers stop
        // receiving events as destruction begins.
        mRxManager.clear();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract Toolbar getToolBar();

    /**
     * Whether the screen may be closed by swiping from its edge; no screen here supports it.
     */
    protected abstract boolean isSetSwipeBack();

    protected abstract void initData();

    protected abstract void initView();

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user and answers true when there is no network.
     */
    public boolean netError() {
        // The answer is false when the network is available, so a caller can write if (netError())
        // return; and skip its request.
        if (NetUtils.isNetworkAvailable(this)) {
            return false;
        }
        showShortToast("网络不可用，请检查网络设置");
        return true;
    }

    public void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void openSoftKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case the keyboard is not shown, but the field
        // has already taken focus.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
