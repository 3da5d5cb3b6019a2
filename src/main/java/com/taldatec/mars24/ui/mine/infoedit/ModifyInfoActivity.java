/*
 * Hosts ModifyInfoFragment for editing either the nickname or the introduction, chosen by the
 * MODIFY_TYPE extra. initData sets the title from that extra. initView passes the type to the
 * fragment and builds its presenter, so it relies on initData having run first. The finish text
 * triggers the fragment's save, and the back button leaves the screen.
 */
package com.taldatec.mars24.ui.mine.infoedit;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.repository.WalletRepository;
import com.taldatec.mars24.databinding.TitleBarFinishBindingBase;

public class ModifyInfoActivity extends BaseActivity<TitleBarFinishBindingBase> implements View.OnClickListener {

    private ModifyInfoFragment fragment;
    private String modifyType;

    @Override
    public void initData() {
        // The extra must be present. MODIFY_NAME gets the name title, and any other value gets the
        // introduction title.
        modifyType = getIntent().getStringExtra("MODIFY_TYPE");
        if (modifyType.equals("MODIFY_NAME")) {
            mViewBinding.title.setText(R.string.modify_name);
        } else {
            mViewBinding.title.setText(R.string.introduce);
        }
    }

    @Override
    public void initView() {
        fragment = (ModifyInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setType(modifyType);
        WalletRepository repository = new WalletRepository();
        // The presenter's constructor registers it with the fragment through setPresenter, so this
        // instance need not be stored.
        new ModifyInfoPresenter(fragment, repository);
        mViewBinding.finishText.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                if (fragment != null) {
                    fragment.save();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }
}
