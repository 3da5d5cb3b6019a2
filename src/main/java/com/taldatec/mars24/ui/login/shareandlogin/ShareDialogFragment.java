/*
 * Shows a bottom sheet that shares one ShareData item through a WeChat handler from the wechat or
 * circle button, or copies its title to the clipboard. The data arrives in the arguments bundle
 * and is read in onCreate. It then drives initView, which builds a web share and an image share
 * and wires the buttons. Share outcomes come back to the nested ShareCallback, which dismisses the
 * sheet. When login state and the share's user id allow, it first requests a bonus whose
 * subscription lives in the fragment's CompositeDisposable, which onDestroy clears.
 */
package com.taldatec.mars24.ui.login.shareandlogin;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.databinding.ShareBinding;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.login.shareandlogin.c.LoginCallback;
import com.taldatec.mars24.ui.login.shareandlogin.c.ShareHandler;
import com.taldatec.mars24.ui.login.shareandlogin.c.ShareImage;
import com.taldatec.mars24.ui.login.shareandlogin.c.WebShare;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatShareHandler;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareDialogFragment extends BottomSheetDialogFragment {

    private ShareData shareBean;
    private WebShare webShareHelper;
    private ShareBinding binding;
    private LocalUser user;
    private CompositeDisposable mCompositeDisposable;
    private int retryCount = 0;
    private ShareCallback shareCallback;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private ShareImage imageShareHelper;

    /**
     * Only shareBean goes into the arguments, under the key onCreate reads back; keeping it there
     * lets it survive the fragment being recreated.
     */
    public static ShareDialogFragment newInstance(ShareData shareBean, boolean isLogin, String auto) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SHARE_TYPE", shareBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shareBean = (ShareData) getArguments().getSerializable("SHARE_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the activity's inflater and no parent; binding must be set before
        // initView, which reads its buttons.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_share, null, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any bonus request still pending, so its consumers never run after the fragment
        // is destroyed.
        mCompositeDisposable.clear();
    }

    private void initView() {

        // Created here rather than in onCreate, and handed to ShareCallback below, so both share
        // one container.
        mCompositeDisposable = new CompositeDisposable();
        user = MarsApplication.getLocalUser();
        // With type 1 the copy option is hidden. Only type 0 uses the web share. Every other type
        // shares the image whose path the title holds.
        if (shareBean.getType() == 1) {
            binding.copy.setVisibility(View.GONE);
        }
        // Both share objects are built up front; the click handlers pick one by type.
        webShareHelper = new WebShare(shareBean.getDescription(), shareBean.getUrl(),
                shareBean.getTitle(), shareBean.getImageUrl());
        imageShareHelper = new ShareImage(shareBean.getTitle());
        // The callback holds the activity weakly and this fragment strongly, so it can dismiss the
        // sheet when sharing ends.
        shareCallback = new ShareCallback(shareBean, mCompositeDisposable, getActivity(), this);
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        binding.wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh handler is built on each click. The wechat button passes 0 as the second
                // share argument and the circle button passes 1, which is the only difference
                // between the two listeners.
                ShareHandler shareHandler = new WechatShareHandler(v.getContext(),
                        shareCallback);
                if (shareBean.getType() == 0) {//web share
                    shareHandler.share(webShareHelper, 0);
                } else {
                    shareHandler.share(imageShareHelper, 0);
                }
            }
        });
        binding.circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHandler shareHandler = new WechatShareHandler(v.getContext(),
                        shareCallback);
                if (shareBean.getType() == 0) {//web share
                    shareHandler.share(webShareHelper, 1);
                } else {
                    shareHandler.share(imageShareHelper, 1);
                }
            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the title as plain text labelled text, shows a short toast and closes the
                // sheet.
                clipData = ClipData.newPlainText("text", shareBean.getTitle());
                clipboardManager.setPrimaryClip(clipData);
                android.widget.Toast.makeText(v.getContext(), "已复制到剪贴板", android.widget.Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the share outcome from the WeChat handler. Each path that reaches the fragment uses
     * dismissAllowingStateLoss, which does not throw if the callback arrives after the activity
     * has saved its state.
     */
    private static class ShareCallback implements LoginCallback {
        private ShareData mShareBean;
        private CompositeDisposable mCompositeDisposable;
        private WeakReference<Context> contextRef;
        private ShareDialogFragment fragment;

        public ShareCallback(ShareData mShareBean, CompositeDisposable mCompositeDisposable,
                             Context context, ShareDialogFragment fragment) {
            this.mShareBean = mShareBean;
            this.mCompositeDisposable = mCompositeDisposable;
            contextRef = new WeakReference<>(context);
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(HashMap<String, Object> params) {
            LocalUser user = MarsApplication.getLocalUser();
            // If the context was collected, or the data or the container is missing, it returns
            // without dismissing and leaves the sheet open.
            if (contextRef.get() == null || mShareBean == null || mCompositeDisposable == null) {
                return;
            }

            // The bonus is requested only when all four conditions hold: a local user exists, the
            // HAS_LOGIN preference is true, the share data is marked logged in, and its user id is
            // not empty. Otherwise the sheet just closes.
            if (user != null && PrefsUtils.getBoolean(contextRef.get(), "HAS_LOGIN")
                    && mShareBean.isLoggedIn() && !TextUtils.isEmpty(mShareBean.getUserId())) {
                // Sends the current user's passport id and the share's user id; the emitted
                // Integer feeds the success toast.
                mCompositeDisposable.add(RetrofitClient.getService(1)
                        .increaseBonus(4
                                , user.getPassportId(), mShareBean.getUserId())
                        .compose(RxHelper.<Integer>transform())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o){
                                handleShareSuccess((Integer) o);
                            }
                            public void handleShareSuccess(Integer integer) {
                                if (fragment != null) {
                                    fragment.dismissAllowingStateLoss();
                                }
                                // The toast appends NST+ and the emitted number, so a result of 10
                                // ends in NST+10.
                                ToastUtils.show("分享成功 NST+" + integer);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable){
                                // A failed bonus request closes the sheet with no toast.
                                if (fragment != null) {
                                    fragment.dismissAllowingStateLoss();
                                }

                            }

                        }));
            } else {
                if (fragment != null) {
                    fragment.dismissAllowingStateLoss();
                }
            }
        }

        /**
         * Errors and cancellation close the sheet without any bonus request.
         */
        @Override
        public void onError() {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
        }

        @Override
        public void onCancel() {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }


}
