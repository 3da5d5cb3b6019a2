/*
 * Builds the fragment's views in onCreateView in the loading state, after which the pager's
 * visibility hint drives loadData and onInvisible. Subclasses switch between showLoading,
 * showContentView and showError, which set the progress, error and content views so that exactly
 * one is visible. Tapping the error view returns to loading and calls onRefresh. onDestroy clears
 * the RxManager, ending the subscriptions added to it.
 */
package com.taldatec.mars24.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.rxbase.RxManager;
import com.taldatec.mars24.databinding.LoadingBinding;

/**
 * Base of the app's fragments. The fragment's own layout (getLayoutId) sits in the frame of
 * fragment_base, which also holds the loading and error views. Loading is lazy: loadData runs
 * when the fragment becomes visible in its pager; subclasses load only once mIsPrepared (their
 * views are ready) and mIsVisible are both true.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected SV bindingView;
    protected RxManager mRxManager = new RxManager();
    /** True while the fragment is the visible page of its pager. */
    protected boolean mIsVisible;
    /** Set by subclasses once their views are initialised. */
    protected boolean mIsPrepared;
    /** True until the first load has been shown. */
    protected boolean mIsFirst = true;
    private LoadingBinding mBaseBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        // This layout is inflated without a parent, so it gets no layout params from inflation;
        // they are set by hand on the next line so the content fills the frame.
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        bindingView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBaseBinding.container.addView(bindingView.getRoot());
        mBaseBinding.llErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                onRefresh();
            }
        });
        // Every new view starts in the loading state; the subclass leaves it by calling
        // showContentView or showError.
        showLoading();
        return mBaseBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before onCreateView, so loadData may run while the bindings are
        // still null; subclasses that also check mIsPrepared skip that early call.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            loadData();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /** Loads the fragment's data; called when it becomes visible. */
    protected void loadData() {
    }

    protected void onInvisible() {
    }

    /** Called when the error view is tapped, to load again. */
    protected void onRefresh() {
    }

    /**
     * The three show methods use mBaseBinding and bindingView, so calling them before onCreateView
     * throws NullPointerException.
     */
    public void showLoading() {
        mBaseBinding.llProgressBar.setVisibility(View.VISIBLE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    public void showContentView() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    public void showError() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.VISIBLE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    public void showShort(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The cast fails if the host activity is not a BaseActivity.
     */
    public BaseActivity getmActivity() {
        return (BaseActivity) getActivity();
    }

    public void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
