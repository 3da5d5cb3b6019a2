/*
 * Shows the profile tab: a header that depends on login state, bonus and task progress, collection
 * counts, cache size, and entry points to other screens. onActivityCreated binds the click
 * listeners once. Each onResume re-reads the "HAS_LOGIN" preference, redraws the header and, when
 * logged in, calls the presenter's subscribe, which answers through showBonus and showCollectNum.
 * bonusTotal, stored by showBonus, is the base that showSignInSuccess adds the reward to.
 * checkForUpdate stores mAppBuild before calling the presenter so that showUpdateDialog can
 * compare the server build against it.
 */
package com.taldatec.mars24.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.base.rxbase.RxManager;
import com.taldatec.mars24.data.bean.Bonus;
import com.taldatec.mars24.data.bean.BonusDetail;
import com.taldatec.mars24.data.bean.CollectNum;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.MyAssetsBean;
import com.taldatec.mars24.data.bean.UpdateBean;
import com.taldatec.mars24.databinding.AbstractProfileBinding;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.login.SignUpActivity;
import com.taldatec.mars24.ui.login.shareandlogin.ShareDialogFragment;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.mine.infoedit.InfoEditActivity;
import com.taldatec.mars24.ui.mine.settings.NewsCollectionActivity;
import com.taldatec.mars24.ui.mine.settings.SettingActivity;
import com.taldatec.mars24.ui.myassets.MyAssetsActivity;
import com.taldatec.mars24.ui.news.detail.WebActivity;
import com.taldatec.mars24.utils.CacheUtils;
import com.taldatec.mars24.utils.ImageLoader;
import com.taldatec.mars24.utils.NumberFormatUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ScreenUtils;
import com.taldatec.mars24.utils.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * bindingView, mRxManager, mIsPrepared, getmActivity and showShort are inherited from
 * BaseFragment, which is typed by the generated layout binding.
 */
public class MineFragment extends BaseFragment<AbstractProfileBinding>
        implements MineContract.MineContractView {
    /**
     * Filled from the arguments in onCreate; both stay null when the fragment is built without
     * newInstance.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Total from the latest showBonus; it starts at 0, so a sign-in before any bonus load shows
     * only the reward as the total.
     */
    private int bonusTotal;
    /**
     * Set through setPresenter; each call made on it below is null-checked, so clicks before a
     * presenter is bound do nothing.
     */
    private MineContract.MineContractPresenter mPresenter;
    /**
     * Holds the dialog last shown by showUpdateDialog so that its button listeners can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Installed version code, stored by checkForUpdate and read back when the update answer
     * arrives.
     */
    private int mAppBuild;
    /**
     * True while eyeLayout is hidden and closeEyeIcon shown; the seePasswordLayout click flips it,
     * and the logged-out branch of updateLoginState resets it to false.
     */
    private boolean mExpanded;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle rather than through a constructor, so the framework can
        // recreate the fragment with the no-argument constructor and still hand them back in
        // onCreate.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(MineContract.MineContractPresenter presenter) {
        // Delegates to bindPresenter; MinePresenter calls this from its own constructor.
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created with the plain constructor, leaving
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so that a login or logout done in another activity shows up when
        // this tab comes back.
        final Boolean hasLogin = PrefsUtils.getBoolean(getContext(), "HAS_LOGIN");
        updateLoginState(hasLogin);
        // Bonus and counts load only when logged in with a presenter bound; logged-out users keep
        // the zeroed values set by updateLoginState.
        if (hasLogin && mPresenter != null) mPresenter.subscribe();
    }

    /**
     * Always refreshes the cache size first, then switches the header widgets between the
     * logged-in and logged-out layouts.
     */
    private void updateLoginState(boolean hasLogin) {
        updateCacheSize();
        if (hasLogin) {
            bindingView.switchAccountText.setText(getString(R.string.logout));
            bindingView.containerLayout.setVisibility(View.VISIBLE);
            bindingView.infoEditIcon.setVisibility(View.VISIBLE);
            bindingView.registerText.setVisibility(View.GONE);
            bindingView.introduceText.setVisibility(View.VISIBLE);
            LocalUser user = MarsApplication.getLocalUser();

            // With no application user, the logged-in layout stays visible but the name,
            // introduction and avatar keep whatever they showed before.
            if (user != null) {
                bindingView.userNameText.setText(user.getNickName());
                // An empty or null introduction falls back to a prompt string instead of a blank
                // line.
                if (TextUtils.isEmpty(user.getIntroduce())) {
                    bindingView.introduceText.setText(R.string.introduce_yourself);
                } else {
                    bindingView.introduceText.setText(user.getIntroduce());
                }
                ImageLoader.loadImage(getActivity(), bindingView.avatarView, user.getIconUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
            }
        } else {
            // Resets the sign-in button, the three counters, the header and the assets text, so a
            // previous account's values do not stay on screen after logout.
            bindingView.switchAccountText.setText(getString(R.string.login));
            bindingView.userSignInText.setText(getString(R.string.sign_in));
            bindingView.signDotIcon.setVisibility(View.VISIBLE);
            bindingView.userSignInText.setEnabled(true);
            bindingView.collectNumText.setText("0");
            bindingView.followNumText.setText("0");
            bindingView.fansNumText.setText("0");
            bindingView.containerLayout.setVisibility(View.GONE);
            bindingView.introduceText.setVisibility(View.GONE);
            bindingView.infoEditIcon.setVisibility(View.GONE);
            bindingView.registerText.setVisibility(View.VISIBLE);
            ImageLoader.loadDrawable(getActivity(), bindingView.avatarView, R.drawable.default_avatar);
            bindingView.userNameText.setText(R.string.not_login);
            //未登录状态下关闭我的资产的展开按钮和 未登录 的图标
            bindingView.eyeLayout.setVisibility(View.VISIBLE);
            bindingView.closeEyeIcon.setVisibility(View.GONE);
            // Keeps the flag in step with the icons reset just above, so the first toggle after
            // the next login starts from the same state.
            mExpanded = false;
            bindingView.tvTotalAssetsText.setText("");
        }
    }

    /**
     * Any exception while measuring the cache is only printed, and the label then keeps its
     * previous text.
     */
    private void updateCacheSize() {
        try {
            bindingView.cacheSizeText.setText(CacheUtils.getCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        String channel = ScreenUtils.getChannel(getActivity().getApplicationContext());
        // The update row is visible only when the build channel equals this one exact channel
        // string; for an empty or any other channel it is GONE, so checkForUpdate can only be
        // reached from that build.
        bindingView.checkUpdateLayout.setVisibility(!TextUtils.isEmpty(channel) && TextUtils.equals("mars_xs0000", channel) ? View.VISIBLE : View.GONE);
        // Marks the view as prepared before loadData runs.
        mIsPrepared = true;
        bindClickListeners();
        loadData();
    }

    /**
     * Attaches one listener per row; many of them read "HAS_LOGIN" at click time and send
     * logged-out users to LoginActivity instead of the target screen.
     */
    private void bindClickListeners() {
        bindingView.switchAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button logs out or opens login depending on the stored flag, matching the
                // label that updateLoginState set.
                boolean hasLogin = PrefsUtils.getBoolean(v.getContext(), "HAS_LOGIN");
                if (hasLogin) {
                    logout(getActivity());
                } else {
                    requireLogin();
                }
            }
        });
        bindingView.collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead of the saved-news list; a missing
                // flag counts as logged out.
                if (PrefsUtils.getBooleanWithDefault(getContext(), "HAS_LOGIN", false)) {
                    Intent intent = new Intent(getActivity(), NewsCollectionActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // infoEditIcon is only visible when logged in, so this listener has no login check of its
        // own.
        bindingView.infoEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InfoEditActivity.class);
                startActivity(intent);
            }
        });
        // registerText is only visible when logged out.
        bindingView.registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignUp();
            }
        });
        bindingView.clearCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears first, then measures again so the label shows the size left after
                // clearing.
                CacheUtils.clearCache(v.getContext());
                updateCacheSize();
                ToastUtils.show(getString(R.string.clear_cache_success));
            }
        });
        bindingView.settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login, and the early return keeps SettingActivity
                // from opening as well.
                if (!PrefsUtils.getBoolean(getContext(), "HAS_LOGIN")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        bindingView.aboutUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the about page in the in-app web view under the about-us title; no login
                // is needed.
                WebActivity.loadUrl(v.getContext(), "http://m.newsapp.example/about-app.html", getString(R.string.about_us), WebActivity.class);
            }
        });
        bindingView.userNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name, like tapping the avatar, only does something when logged out;
                // requireLogin returns quietly otherwise.
                requireLogin();
            }
        });
        bindingView.recommendUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users get a share dialog for the download link, while logged-in users
                // open the invite page with their passport id appended as a query parameter.
                if (!PrefsUtils.getBoolean(getContext(), "HAS_LOGIN")) {
                    String title = getString(R.string.app_name);
                    String content = "火星财经下载地址";
                    ShareData friendsData = new ShareData(title, content, "http://www.pgyer.com/sample_app", null, 0);
                    ShareDialogFragment.newInstance(friendsData, false, null).show(getChildFragmentManager(), "");
                } else {
                    LocalUser user = MarsApplication.getLocalUser();
                    if (user != null) {
                        // With no local user this branch does nothing.
                        WebActivity.loadUrl(v.getContext(), "http://m.newsapp.example/invite-app.html?passportid=" + user.getPassportId(), "", WebActivity.class, true);
                    }
                }
            }
        });

        bindingView.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireLogin();
            }
        });
        //检测更新
        bindingView.checkUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkForUpdate();
            }
        });
        //签到
        mRxManager.add(com.jakewharton.rxbinding2.view.RxView.clicks(bindingView.userSignInText).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!PrefsUtils.getBoolean(getContext(), "HAS_LOGIN")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    LocalUser user = MarsApplication.getLocalUser();
                    // Skipped without feedback if there is no presenter or user; the button stays
                    // enabled until showSignInSuccess or a bonus load disables it.
                    if (mPresenter != null && user != null)
                        mPresenter.signIn(user.getPassportId(), user.getToken());
                }
            }
        }));

        bindingView.helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help page in the in-app web view; no login is needed.
                WebActivity.loadUrl(v.getContext(), "http://m.newsapp.example/nst-app.html", "如何获取NST", WebActivity.class);
            }
        });
        // Called after binding, when bindingView is set, so the early return in showUpdateDot is
        // not taken here.
        showUpdateDot();

        //我的资产
        bindingView.myAssetsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below relies on the host being MainActivity, as showUpdateDot does too.
                if (PrefsUtils.getBooleanWithDefault(getmActivity(), "HAS_LOGIN", false)) {
                    Bundle bundle = new Bundle();
                    // A fresh MyAssetsBean with only its type set is passed under
                    // "ASSETS_DETAILS".
                    MyAssetsBean assets = new MyAssetsBean();
                    assets.setType("MY_ASSETS");
                    bundle.putSerializable("ASSETS_DETAILS", assets);
                    ((MainActivity) getActivity()).startActivity(MyAssetsActivity.class, bundle);
                } else {
                    Intent intent = new Intent(getmActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        bindingView.seePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login and mExpanded is left unchanged.
                if (!PrefsUtils.getBooleanWithDefault(getmActivity(), "HAS_LOGIN", false)) {
                    Intent intent = new Intent(getmActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Each branch swaps which of eyeLayout and closeEyeIcon is visible, then flips
                // mExpanded, so repeated taps alternate between the two states.
                if (mExpanded) {
                    bindingView.eyeLayout.setVisibility(View.VISIBLE);
                    bindingView.closeEyeIcon.setVisibility(View.GONE);
                    mExpanded = !mExpanded;
                } else {
                    bindingView.eyeLayout.setVisibility(View.GONE);
                    bindingView.closeEyeIcon.setVisibility(View.VISIBLE);
                    mExpanded = !mExpanded;
                }
            }
        });

    }

    /**
     * The red dot reflects MainActivity's isNeedUpdate(): read at bind time, and again by
     * MainActivity when its update check answers. The cast requires this fragment to be hosted by
     * MainActivity; before the view is bound there is nothing to show.
     */
    public void showUpdateDot() {
        if (bindingView == null) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        if (activity.isNeedUpdate()) {
            bindingView.updateRedIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space in the layout, so the row does not
            // shift when the dot appears.
            bindingView.updateRedIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Logs out, here and from the settings screen. Order: reset the application user, post
     * "UPDATE_QUOTES", clear "HAS_LOGIN", then empty the "VISITOR" list and hand it back.
     * MainActivity starts last, so it sees the logged-out state.
     */
    public static void logout(Activity activity) {
        MarsApplication.setUser(LocalUser.getInstance());
        // A new RxManager is created only to post the event, because this static method has no
        // fragment and so no mRxManager.
        RxManager manager = new RxManager();
        manager.post("UPDATE_QUOTES", "");
        PrefsUtils.putBoolean(activity, "HAS_LOGIN", false);
        // Hawk returns the given empty list when the key is absent, so either way an empty list
        // ends up stored under "VISITOR".
        ArrayList<String> visitorLinks = Hawk.get("VISITOR", new ArrayList<String>());
        visitorLinks.clear();
        Hawk.put("VISITOR", visitorLinks);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens login only when logged out; when already logged in it returns without doing anything.
     */
    private void requireLogin() {
        if (!PrefsUtils.getBoolean(getContext(), "HAS_LOGIN")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    private void checkForUpdate() {
        // Version name and code are read from the application context; the code goes into
        // mAppBuild before the request so that showUpdateDialog compares against this same value.
        String appVersion = ScreenUtils.getVersionName(getActivity().getApplicationContext());
        mAppBuild = ScreenUtils.getVersionCode(getActivity().getApplicationContext());
        // Passes the fixed app type "1"; nothing happens without a presenter.
        if (mPresenter != null)
            mPresenter.checkUpdate(appVersion, "1", mAppBuild);
    }

    public void openSignUp() {
        Intent intent = new Intent(getContext(), SignUpActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void showBonus(Bonus bonus) {
        // Stored so that a later showSignInSuccess can add its reward to it.
        bonusTotal = bonus.getBonusTotal();
        bindingView.totalText.setText(String.valueOf(bonusTotal));
        // Empty total assets shows "0"; otherwise the assets are multiplied by the CNY legal rate
        // that MinePresenter attached. For example, assets "2" at a rate of 6.5 give 13, shown as
        // ¥ followed by that number as formatted by NumberFormatUtils.
        bindingView.tvTotalAssetsText.setText(TextUtils.isEmpty(bonus.getTotalAssets()) ? "0" : String.format("¥%s", NumberFormatUtils.formatNumber(NumberFormatUtils.multiplyFormat(bonus.getTotalAssets(), bonus.getRateBean().getLegal_rate().CNY))));
        // Each detail updates only the widgets for its type; types other than 1, 2, 3, 4 and 6 are
        // ignored.
        for (BonusDetail detail : bonus.getBonusDetail()) {
            switch (detail.getType()) {
                case 1:
                    // Type 1: a current count of exactly 1 shows the signed-in state and disables
                    // the button; any other count shows the sign-in state and enables it again.
                    if (detail.getCurrNum() == 1) {
                        bindingView.userSignInText.setText(getString(R.string.has_signed));
                        bindingView.signDotIcon.setVisibility(View.GONE);
                        bindingView.userSignInText.setEnabled(false);
                    } else {
                        bindingView.userSignInText.setText(getString(R.string.sign_in));
                        bindingView.signDotIcon.setVisibility(View.VISIBLE);
                        bindingView.userSignInText.setEnabled(true);
                    }
                    break;
                case 2:
                    // count_num receives the current count, then the maximum, for example
                    // getCurrNum 3 and getMaxNum 5.
                    bindingView.readCountText.setText(getString(R.string.count_num, detail.getCurrNum(), detail.getMaxNum()));
                    break;
                case 3:
                    bindingView.commentCountText.setText(getString(R.string.count_num, detail.getCurrNum(), detail.getMaxNum()));
                    break;
                case 4:
                    bindingView.shareCountText.setText(getString(R.string.count_num, detail.getCurrNum(), detail.getMaxNum()));
                    break;
                case 6:
                    // The invite type also puts getBonusSum into inviteText, besides its count.
                    bindingView.inviteText.setText(String.valueOf(detail.getBonusSum()));
                    bindingView.inviteNumText.setText(getString(R.string.count_num, detail.getCurrNum(), detail.getMaxNum()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showCollectNum(CollectNum collectNum) {
        // Fields and labels do not pair by name: followNumText gets getAuthornum and fansNumText
        // gets getFollownum.
        bindingView.collectNumText.setText(String.valueOf(collectNum.getCollectnum()));
        bindingView.followNumText.setText(String.valueOf(collectNum.getAuthornum()));
        bindingView.fansNumText.setText(String.valueOf(collectNum.getFollownum()));
    }

    @Override
    public void showSignInSuccess(int reward) {
        // Example: bonusTotal 120 and reward 5 give the toast NST+5 and a shown total of 125,
        // while bonusTotal itself stays 120 until the next showBonus.
        ToastUtils.show("签到成功 NST+" + reward);
        bindingView.userSignInText.setText(getString(R.string.has_signed));
        bindingView.signDotIcon.setVisibility(View.GONE);
        bindingView.userSignInText.setEnabled(false);
        bindingView.totalText.setText(String.valueOf(bonusTotal + reward));
    }

    @Override
    public void showUpdateDialog(UpdateBean updateBean) {
        // 1.创建一个AlertDialog.Builder对象
        Integer build = Integer.valueOf(updateBean.getBuild());
        // getBuild is parsed with Integer.valueOf, so a non-numeric build throws
        // NumberFormatException before any dialog appears. Example: server build 42 against
        // mAppBuild 41 offers the update, while 41 or lower says the app is already current.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("更新提示");
        // 2.对Builder进行设置
        if (build > mAppBuild) {
            // Two-button dialog; the show() result is stored so that the listeners can dismiss it.
            alertDialog = builder.setMessage("发现新版本,是否更新？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // alertDialog is read at click time, by which point show() has
                            // returned and the field holds this dialog.
                            alertDialog.dismiss();
                        }
                    })
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            // The update button hands the download page URI to whatever app
                            // handles ACTION_VIEW for it.
                            Uri uri=Uri.parse("https://www.pgyer.com/sample_app_android");
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                        }
                    }).show();

        } else {
            // An equal or older server build gives an information-only dialog with one button.
            alertDialog = builder.setMessage("当前已是最新版本")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void showToast(String message) {
        // Uses BaseFragment's short toast.
        showShort(message);
    }

    /**
     * Only stores the reference; loading starts from onResume, not here.
     */
    public void bindPresenter(MineContract.MineContractPresenter presenter) {
        this.mPresenter = presenter;
    }

}
