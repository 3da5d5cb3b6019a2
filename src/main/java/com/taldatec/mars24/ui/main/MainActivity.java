/*
 * Hosts four tab fragments (news, flash, quotes, mine) in a pager driven by a bottom navigation
 * bar, and runs start-up side work. initData builds the fragments and their presenters around one
 * shared market repository and registers a connectivity receiver. initView wires the bar to pager
 * positions, opens the flash tab when the launch intent asks, checks for an update on one channel
 * and, two seconds later, requests location. A granted permission leads to startLocation, whose
 * listener stores the first address result, stops the client and triggers a device log upload.
 * onDestroy unregisters the receiver and stops any location client still running.
 */
package com.taldatec.mars24.ui.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.base.network.NetReceiver;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.UpdateBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.data.repository.UpdateRepository;
import com.taldatec.mars24.databinding.BottomTabsBinding;
import com.taldatec.mars24.ui.main.presenter.MainContract;
import com.taldatec.mars24.ui.main.presenter.MainPresenter;
import com.taldatec.mars24.ui.mine.MineFragment;
import com.taldatec.mars24.ui.mine.MinePresenter;
import com.taldatec.mars24.ui.news.MainNewsFragment;
import com.taldatec.mars24.ui.news.flash.FlashFragment;
import com.taldatec.mars24.ui.news.flash.FlashPresenterImpl;
import com.taldatec.mars24.ui.quotes.MainQuotesFragment;
import com.taldatec.mars24.ui.quotes.MainQuotesPresenter;
import com.taldatec.mars24.upload.DeviceLogUploader;
import com.taldatec.mars24.utils.BottomNavigationViewHelper;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.HandlerUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ScreenUtils;
import com.taldatec.mars24.utils.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<BottomTabsBinding> implements MainContract.View {

    /**
     * Pages in pager order: index 0 news, 1 flash, 2 quotes, 3 mine; the setCurrentItem indexes in
     * the navigation listener depend on this add order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time in ms of the last back press that showed the exit toast; 0 until the first press.
     */
    private long lastBackPressTime;
    private MainContract.Presenter presenter;
    private NetReceiver netReceiver;
    /**
     * Created anew on each startLocation call and read by LocationListener and onDestroy to stop
     * the client, so it stays null while location has never been started.
     */
    public LocationClient locationClient = null;//定义定位服务对象
    /**
     * Holds the activity only weakly, so the location client keeping this listener does not keep
     * the activity alive; this same instance is unregistered in both stop paths.
     */
    private LocationListener locationListener = new LocationListener(new WeakReference<>(this));
    /**
     * Installed version code, set just before checkUpdate and compared against the offered build
     * in showUpdate.
     */
    private int currentVersionCode;
    /**
     * True only when the offered build is above both the installed and the ignored version codes.
     */
    public boolean needUpdate;
    private MainQuotesFragment quotesFragment;
    private MineFragment mineFragment;

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return false;
    }

    @Override public void initData() {



        // A user who has never logged in gets the LocalUser instance as the application's user.
        if (!PrefsUtils.getBoolean(this, "HAS_LOGIN", false))
            MarsApplication.setLocalUser(LocalUser.getInstance());
        MainNewsFragment newsFragment = MainNewsFragment.newInstance("", "");

        quotesFragment =  MainQuotesFragment.newInstance(
                "",
                "");

        // One repository instance is shared by the flash, quotes and mine presenters; none of
        // these presenters is kept in a field here.
        MarketRepository repository    = new MarketRepository();
        FlashFragment flashFragment = FlashFragment.newInstance(0);
        new FlashPresenterImpl(flashFragment, repository,0);
        new MainQuotesPresenter(repository, quotesFragment);

        mineFragment = MineFragment.newInstance("", "");
        new MinePresenter(mineFragment, repository);

        fragments.add(newsFragment);
        fragments.add(flashFragment);
        fragments.add(quotesFragment);
        fragments.add(mineFragment);
        // Listens for connectivity changes for the activity's lifetime; onDestroy unregisters it.
        registerNetReceiver(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent fragmentIntent = intent;
        if (fragmentIntent != null) {
            // Same check as at launch: a JUMP_TYPE of FLASH selects the flash item, and the
            // selection runs the navigation listener, which shows page 1; any other or missing
            // value leaves the current tab.
            String fromType = fragmentIntent.getStringExtra("JUMP_TYPE");

            if (!TextUtils.isEmpty(fromType)
                    && fromType.equals("FLASH")) {
                mViewBinding.bottomNavigation.setSelectedItemId(R.id.navigation_flash);
            }
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Exit needs a second press within 2000 ms of the one that showed the toast: presses at 0
        // and 1500 ms exit, while a second press at 2500 ms only shows the toast again and
        // restarts the window.
        if (now - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = now;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarLight(this);
        // Each item moves the pager to its fixed index and sets the status bar style, light for
        // the first three tabs and dark for mine; returning true marks the item selected, while
        // false for an unknown id leaves the selection as it was.
        BottomNavigationView.OnNavigationItemSelectedListener listener = item -> {
            switch (item.getItemId()) {
                case R.id.navigation_news:
                    mViewBinding.viewPager.setCurrentItem(0);
                    StatusBarUtils.setStatusBarLight(MainActivity.this);
                    return true;
                case R.id.navigation_flash:
                    mViewBinding.viewPager.setCurrentItem(1);
                    StatusBarUtils.setStatusBarLight(MainActivity.this);
                    return true;
                case R.id.navigation_quotes:
                    mViewBinding.viewPager.setCurrentItem(2);
                    StatusBarUtils.setStatusBarLight(MainActivity.this);
                    return true;
                case R.id.navigation_mine:
                    mViewBinding.viewPager.setCurrentItem(3);
                    StatusBarUtils.setStatusBarDark(MainActivity.this);
                    return true;
            }
            return false;
        };

        mViewBinding.viewPager.setNoScroll(true);
        // A limit of 3 with four pages keeps every fragment alive whichever tab is shown.
        mViewBinding.viewPager.setOffscreenPageLimit(3);
        BottomNavigationViewHelper.disableShiftMode(mViewBinding.bottomNavigation);
        mViewBinding.bottomNavigation.setOnNavigationItemSelectedListener(listener);
        // A null tint list makes the bar draw the icons in their own colors.
        mViewBinding.bottomNavigation.setItemIconTintList(null);
        // The adapter serves the list filled in initData, so that list must hold all four pages
        // before the pager first asks for them.
        mViewBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        Intent fragmentIntent = getIntent();
        if (fragmentIntent != null) {
            String fromType = fragmentIntent.getStringExtra("JUMP_TYPE");

            if (!TextUtils.isEmpty(fromType)
                    && fromType.equals("FLASH")) {
                mViewBinding.bottomNavigation.setSelectedItemId(R.id.navigation_flash);
            }
        }
        //检查是否有新的版本
        UpdateRepository updateRepository = new UpdateRepository();
        presenter = new MainPresenter(this, updateRepository);
        String channel = ScreenUtils.getChannel(getApplicationContext());

        // The update check runs only for this channel; for any other or empty channel no check is
        // made and currentVersionCode stays 0.
        if (!TextUtils.isEmpty(channel) && TextUtils.equals("mars_xs0000", channel)) {
            String downloadId = ScreenUtils.getAppId(getApplicationContext());
            currentVersionCode = ScreenUtils.getVersionCode(this);
            presenter.checkUpdate(downloadId, "1", currentVersionCode);
        }
        //开始定位
        HandlerUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LocationHelper.requestLocation(MainActivity.this);
                }catch (Exception ex){
                    LogUtils.e(ex.toString());
                }
            }
        },2000);
    }

    @Override
    public void showUpdate(UpdateBean updateBean) {
        Integer newVersionCode = Integer.valueOf(updateBean.getBuild());
        int ignoreVersionCode = PrefsUtils.getInt(this, "INGORE_APK_VERSION");
        // Example: installed 10, ignored 11, offered 12 gives true; offered 11 gives false, since
        // it is not above the ignored version.
        needUpdate = newVersionCode > currentVersionCode && newVersionCode > ignoreVersionCode;
        mineFragment.showUpdateDot();
        // The dialog's "ignore" stores this extra, so it must carry the offered build.
        getIntent().putExtra("UPADTE_CURRENT_VERSION", newVersionCode);
        // The presenter gets the activity weakly and shows the dialog only when needUpdate is
        // true.
        presenter.showUpdateDialog(new WeakReference<>(this), needUpdate);
    }

    @Override
    public void showToast(String toast) {
        showShortToast(toast);
    }

    public void attachPresenter(MainContract.Presenter presenter) {
        // MainPresenter's constructor calls setPresenter, which lands here, so the field already
        // holds the presenter before the assignment in initView completes.
        this.presenter = presenter;
    }

    void startLocation(){

            try{
                // Each call builds a new client with address lookup enabled and registers the
                // shared listener; a failure during setup is only logged.
                locationClient = new LocationClient(getApplicationContext());
                locationClient.registerLocationListener(locationListener);
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);
                locationClient.setLocOption(option);
                locationClient.start();
            }catch (Exception ex){
                LogUtils.e(ex.toString());
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so location starts once request code 0 is granted.
        LocationHelper.onPermissionResult(this , requestCode, grantResults);
    }

    public static class LocationListener extends BDAbstractLocationListener {

        private final WeakReference<MainActivity> activity;

        public LocationListener(WeakReference<MainActivity> activity) {
            this.activity = activity;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null field is appended to the stored text as the word null.
            String nation = location.getCountry();//获取当前国家信息
            String state = location.getProvince();//获取当前州的信息
            String city = location.getCity();//获取当前城市的信息
            String county = location.getDistrict();//获取当前县城的信息
            // Nothing is stored or uploaded once the activity has been collected.
            if(activity.get() != null) {
                // Stored as each field wrapped in bars: country A, province B, city C and district
                // D give |A|B|C|D|.
                PrefsUtils.putString(activity.get().getApplicationContext(), "USER_LOCATION", new StringBuffer().append("|").append(nation).append("|").append(state).append("|").append(city).append("|").append(county).append("|").toString());
                // The client is stopped after the first result, so only one location is recorded
                // per startLocation call.
                LocationClient locationClient = activity.get().locationClient;
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient.unRegisterLocationListener(activity.get().locationListener);
                }
                // The device report carries the location just stored.
                DeviceLogUploader.getInstance().upload();
            }
        }
    }

    private void registerNetReceiver(MainActivity view) {
        // The receiver holds the activity only weakly.
        netReceiver = new NetReceiver(new WeakReference<>(view));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only when registerNetReceiver has created it.
        if(netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        // A location still waiting for its first result is stopped here, as the listener does
        // once one arrives.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
    }

}
