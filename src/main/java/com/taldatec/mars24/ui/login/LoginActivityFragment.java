/*
 * Handles phone-and-password login and a third-party login through WechatAuthHandler, with both
 * sent to one LoginContract presenter. The login tap checks the fields, calls loginWithPassword
 * and shows a progress dialog. A successful third-party auth turns its data map into a JSON body
 * for loginWithBody. The presenter replies through onLoginSuccess or onLoginError, and both close
 * the dialog. On success the login is recorded, the user is stored app-wide and the host activity
 * finishes.
 */
package com.taldatec.mars24.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.UserRepository;
import com.taldatec.mars24.databinding.AbstractLoginBinding;
import com.taldatec.mars24.ui.login.auth.LoginContract;
import com.taldatec.mars24.ui.login.auth.LoginPresenterImpl;
import com.taldatec.mars24.ui.login.shareandlogin.b.AddressInfo;
import com.taldatec.mars24.ui.login.shareandlogin.b.UserLocation;
import com.taldatec.mars24.ui.login.shareandlogin.c.LoginCallback;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatAuthHandler;
import com.taldatec.mars24.utils.NumberFormatUtils;
import com.taldatec.mars24.utils.PrefsUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginActivityFragment extends BaseFragment<AbstractLoginBinding> implements View.OnClickListener, LoginContract.LoginView {
    private String phone;
    private ProgressDialog progressDialog;
    /**
     * Receives the result of WechatAuthHandler.onAuth. Only onSuccess acts, and a null map sends
     * nothing. The body is built with an empty phone value.
     */
    LoginCallback wechatLoginListener = new LoginCallback() {
        @Override
        public void onSuccess(HashMap<String, Object> data) {
            if (data == null) return;
            RequestBody body = buildLoginBody("", data);
            presenter.loginWithBody(body);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError() {

        }
    };
    /**
     * Assigned only through setPresenter, which is the only line in this class that writes it.
     */
    private LoginContract.LoginPresenter presenter;

    public LoginActivityFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        UserRepository userRepository = new UserRepository();
        // The instance built here is not kept by this class, so the presenter field depends on
        // setPresenter being called with it.
        new LoginPresenterImpl(this, userRepository);
        // One dialog is reused for every password login, and both presenter callbacks dismiss it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在登录...");
        bindingView.loginButton.setOnClickListener(this);
        bindingView.wechatLoginImage.setOnClickListener(this);
        bindingView.registerText.setOnClickListener(this);
        bindingView.forgotPasswordText.setOnClickListener(this);
        bindingView.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().isEmpty()){

                }
            }
        });
        bindingView.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().isEmpty()){

                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                //登录
                login();
                break;
            case R.id.textView23:
                //注册
                Intent intentSign = new Intent(getActivity(), SignUpActivity.class);
                // SignUpActivity reads SIGN_TYPE to choose its mode: 1 is registration and 2,
                // below, is password recovery.
                intentSign.putExtra("SIGN_TYPE", 1);
                startActivity(intentSign);
                break;
            case R.id.textView20:
                //忘记密码
                Intent intentForget = new Intent(getActivity(), SignUpActivity.class);
                intentForget.putExtra("SIGN_TYPE", 2);
                startActivity(intentForget);
                break;
            case R.id.imageView2:
                //微信登录
                WechatAuthHandler handler = new WechatAuthHandler(getActivity());
                handler.onAuth(wechatLoginListener);
                break;
        }
    }

    /**
     * Stops with a toast at the first failure, checking empty phone, then empty password, then
     * phone format. Every space in the phone is removed, so " 12 34 " becomes "1234". The password
     * is not trimmed and is sent as typed.
     */
    private void login() {
        phone = bindingView.phoneEdit.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showShort("手机号不能为空");
            return;
        }
        String password = bindingView.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showShort("密码不能为空");
            return;
        }
        if (!NumberFormatUtils.isPhoneNumber(phone)) {
            showShort("请输入正确的手机号");
            return;
        }

        // The dialog is shown after the request is handed to the presenter.
        presenter.loginWithPassword(phone, password);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onLoginSuccess(LocalUser user) {
        // Sets the HAS_LOGIN flag and the app-wide user before posting UPDATE_QUOTES. Finishing
        // the host activity then closes the login screen.
        PrefsUtils.putBoolean(getActivity(), "HAS_LOGIN", true);
        MarsApplication.setLocalUser(user);
        mRxManager.post("UPDATE_QUOTES", "");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getActivity().finish();
    }

    @Override
    public void onLoginError(String error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showShort(error);
    }

    /**
     * headimgurl, nickname and unionid are cast to String, so a non-String value throws
     * ClassCastException. sex is turned into text by concatenation, so a missing key gives "null".
     * Only the exact value "男" maps to "0", and anything else, "null" included, maps to "1". The
     * result is wrapped in a UserLocation and serialized by Gson as UTF-8 JSON.
     */
    private RequestBody buildLoginBody(String phoneValue, HashMap<String, Object> data) {
        String headImgUrl = (String) data.get("headimgurl");
        String nickname = (String) data.get("nickname");
        String sex = data.get("sex") + "";
        String unionid = (String) data.get("unionid");
        AddressInfo addressInfo = new AddressInfo(nickname, headImgUrl, "男".equals(sex) ? "0" : "1", unionid, "", "");
        UserLocation info = new UserLocation(phoneValue, addressInfo);
        String jsonStr = new Gson().toJson(info);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
    }
}
