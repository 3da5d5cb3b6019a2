/*
 * Runs three account flows on one form, chosen by signType: 1 registers, 2 recovers a forgotten
 * password by SMS code and 3 changes the logged-in user's password. setSignType shows the fields
 * and sets the hints for the mode, and the input watchers and submit read the same field. Asking
 * for an SMS code needs a valid phone and the image code. A successful reply starts a countdown
 * that locks the button. Confirm validates for the mode and calls register, recoverPassword or
 * changePassword; onSuccess finishes the activity and onFailure only shows a toast.
 */
package com.taldatec.mars24.ui.login;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.api.ServerUrls;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.base.rxbase.RxSchedulers;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.WalletRepository;
import com.taldatec.mars24.databinding.ResetPasswordBinding;
import com.taldatec.mars24.ui.login.auth.RegisterContract;
import com.taldatec.mars24.ui.login.auth.RegisterPresenterImpl;
import com.taldatec.mars24.utils.ImageLoader;
import com.taldatec.mars24.utils.NumberFormatUtils;
import com.taldatec.mars24.utils.TextHintUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录后的密码
 * 忘记登录密码
 * 注册
 */
public class SignUpActivityFragment extends BaseFragment<ResetPasswordBinding> implements View.OnClickListener, RegisterContract.RegisterView {
    /**
     * Stays 0 until setSignType runs, and with 0 submit neither validates nor calls the presenter.
     */
    private int signType;
    private RegisterContract.RegisterPresenter presenter;
    /**
     * Created anew by each code request and null before the first one.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts true. While it is true, the next eye tap shows the password as plain text, and each
     * tap flips it.
     */
    private boolean passwordVisible = true;

    public SignUpActivityFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signup;
    }


    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        WalletRepository walletRepository = new WalletRepository();
        // The instance is not stored here, so the presenter field depends on setPresenter being
        // called with it.
        new RegisterPresenterImpl(this, walletRepository);
        bindingView.ivSeePassword.setOnClickListener(this);
        bindingView.tvConfirm.setOnClickListener(this);
        bindingView.ivPhotoRefresh.setOnClickListener(this);
        setupInputListeners();
        // Loads the image code for etPhotoCode. The same load runs on the refresh tap and after a
        // failed code request.
        ImageLoader.loadImage(getmActivity(), bindingView.ivPhoto, ServerUrls.local("http://www.portal.example/passport/account/getGraphCode"));
    }

    private void setupInputListeners() {
        // throttle clicks on the "get code" button to one per second
        mRxManager.add(com.jakewharton.rxbinding2.view.RxView.clicks(bindingView.tvGetVerifyCode)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        requestVerifyCode();
                    }
                }));
        bindingView.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the phone at 11 characters, so pasting "123456789012" keeps "12345678901"
                // with the cursor at the end. setText fires this watcher again, but the text is
                // then 11 long and not empty, so neither branch runs and the loop ends.
                if (s.length() > 11) {
                    CharSequence newText = s.toString().subSequence(0, 11);
                    bindingView.etPhone.setText(newText);
                    bindingView.etPhone.setSelection(newText.length());
                } else if (s.toString().isEmpty()) {
                    TextHintUtils.setSmallHint(bindingView.etPhone, "手机号");
                }
            }
        });
        bindingView.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cap for the SMS code at 6 characters, so "1234567" becomes "123456".
                if (s.length() > 6) {
                    CharSequence newText = s.toString().subSequence(0, 6);
                    bindingView.etVerifyCode.setText(newText);
                    bindingView.etVerifyCode.setSelection(newText.length());
                } else if (s.toString().isEmpty()) {
                    TextHintUtils.setSmallHint(bindingView.etVerifyCode, "验证码");
                }
            }
        });
        bindingView.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    TextHintUtils.setSmallHint(bindingView.etUserName, "用户名");
                }
            }
        });
        bindingView.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    // Clearing the field restores the plain password hint in registration and the
                    // re-enter hint in every other mode.
                    if (signType == 1)
                        TextHintUtils.setSmallHint(bindingView.etPassword, "密码");
                    else
                        TextHintUtils.setSmallHint(bindingView.etPassword, "再次输入密码");
                }
            }
        });
        bindingView.etRepassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    TextHintUtils.setSmallHint(bindingView.etRepassword, "新密码");
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only etPassword's display is switched. The setSelection call puts the cursor back
            // after the last character.
            case R.id.seePassword:
                if (passwordVisible) {
                    bindingView.ivSeePassword.setImageDrawable(getResources().getDrawable(R.drawable.password_notsign));
                    bindingView.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    bindingView.etPassword.setSelection(bindingView.etPassword.getText().toString().length());
                    passwordVisible = !passwordVisible;
                } else {
                    bindingView.ivSeePassword.setImageDrawable(getResources().getDrawable(R.drawable.password_sign));
                    bindingView.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    bindingView.etPassword.setSelection(bindingView.etPassword.getText().toString().length());
                    passwordVisible = !passwordVisible;
                }
                break;
            case R.id.confirm:
                // A network problem reported by the activity stops the action before any
                // validation.
                if (getmActivity().netError()) {
                    return;
                }
                submit();
                break;
            case R.id.photoRefresh:
                ImageLoader.loadImage(getmActivity(), bindingView.ivPhoto, ServerUrls.local("http://www.portal.example/passport/account/getGraphCode"));
                break;
        }
    }

    /**
     * Stops with a toast at the first failure. Modes 1 and 2 check the phone, its format and the
     * code. Mode 1 then needs a trimmed nickname of 4 to 10 characters: "abc" fails, "abcd" passes
     * and 11 characters fail. Both modes then check the password. Mode 3 reads the old password
     * from etOldPassword, the new one from etRepassword and the confirmation from etPassword.
     */
    private void submit() {
        String phone = "", code = "", name = "", password = "", oldPassword = "", newPassword = "";
        if (signType == 1 || signType == 2) {
            phone = bindingView.etPhone.getText().toString().trim().replaceAll(" ", "");
            if (TextUtils.isEmpty(phone)) {
                showShort("手机号不能为空");
                return;
            }

            if (!NumberFormatUtils.isPhoneNumber(phone)) {
                showShort("请输入正确的手机号");
                return;
            }

            code = bindingView.etVerifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showShort("验证码不能为空");
                return;
            }

            if (signType == 1) {
                name = bindingView.etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showShort("昵称不能为空");
                    return;
                }
                if (name.length() < 4) {
                    showShort("昵称长度不能小于4个字符");
                    return;
                }
                if (name.length() > 10) {
                    showShort("昵称长度不能超过10个字符");
                    return;
                }
            }

            password = bindingView.etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showShort("密码不能为空");
                return;
            }
            // Trimming runs first, so " abc123 " is checked and sent as "abc123".
            if (!isValidPassword(password)) {
                showShort("请输入6到16位的字符(大小写字母,数字)");
                return;
            }

        } else if (signType == 3) {
            oldPassword = bindingView.etOldPassword.getText().toString().trim();
            newPassword = bindingView.etRepassword.getText().toString().trim();
            String confirmPassword = bindingView.etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(oldPassword)) {
                showShort("旧密码不能为空");
                return;
            }

            if (TextUtils.isEmpty(newPassword)) {
                showShort("新密码不能为空");
                return;
            }

            // Equality is checked before the format rule, so a mismatch is reported even when both
            // entries are too short.
            if (!TextUtils.equals(newPassword, confirmPassword)) {
                showShort("两次密码不一致");
                return;
            }

            if (!isValidPassword(newPassword)) {
                showShort("请输入6到16位的字符(大小写字母,数字)");
                return;
            }
        }

        // Mode 2 checks its second entry only after the shared checks: etRepassword must not be
        // empty and must equal the password from etPassword.
        if (signType == 2) {
            String secondPassword = bindingView.etRepassword.getText().toString().trim();
            if (TextUtils.isEmpty(secondPassword)) {
                showShort("确认密码不能为空");
                return;
            }
            if (!TextUtils.equals(password, secondPassword)) {
                showShort("两次密码不一致");
                return;
            }

            presenter.recoverPassword(phone, password, code, signType);
        } else if (signType == 1) {
            presenter.register(phone, name, password, code, signType, "");
        } else if (signType == 3) {
            // With no logged-in user nothing is sent and no message appears. The passport id and
            // token come from the stored LocalUser.
            LocalUser user = MarsApplication.getLocalUser();
            if (user != null)
                presenter.changePassword(user.getPassportId(), user.getToken(), newPassword, oldPassword);
        }
    }

    /**
     * Runs the same phone checks as submit, then the network check, then the image code check. The
     * dialog appears only when every check passes and the request is sent.
     */
    private void requestVerifyCode() {
        String phone;
        phone = bindingView.etPhone.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showShort("手机号不能为空");
            return;
        }

        if (!NumberFormatUtils.isPhoneNumber(phone)) {
            showShort("请输入正确的手机号");
            return;
        }

        if (getmActivity().netError()) {
            return;
        }
        String imageCode = bindingView.etPhotoCode.getText().toString().trim();
        if (!TextUtils.isEmpty(imageCode)) {
            progressDialog = ProgressDialog.show(getmActivity(), "提示", "正在获取验证码");
            progressDialog.setCancelable(true);
            // The mode and the typed image code go with the phone. The answer comes back through
            // onCodeSent or onCodeError.
            presenter.sendCode("86", phone, signType, imageCode);
        } else {
            showShort("请输入图形验证码");
        }

    }

    /**
     * Called only from onCodeSent, so a countdown starts only after a code request succeeds.
     */
    private void startCountdown() {
        // Countdown observer. On subscribe it joins mRxManager, so the fragment's onDestroy ends
        // it, and makes the button unclickable; each Integer tick updates the label, and
        // completion restores the text colour and clickability.
        io.reactivex.Observer countdownObserver = new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                mRxManager.add(disposable);
                bindingView.tvGetVerifyCode.setClickable(false);
                bindingView.tvGetVerifyCode.setTextColor(Color.parseColor("#00b0ff"));
            }

            @Override
            public void onNext(Object o) {
                updateCountdown((Integer) o);
            }

            // A positive value shows the seconds left, so 42 shows "42 s". Zero or less brings
            // back the get_verifycode text. Nothing changes once the activity is finishing.
            public void updateCountdown(Integer integer) {
                if (getmActivity().isFinishing()) {
                    return;
                }
                if (integer != null) {
                    if (integer > 0) {
                        bindingView.tvGetVerifyCode.setEnabled(true);
                        bindingView.tvGetVerifyCode.setText(integer + " s");
                    } else {
                        bindingView.tvGetVerifyCode.setEnabled(true);
                        bindingView.tvGetVerifyCode.setText(getActivity().getResources().getString(R.string.get_verifycode));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Clickability returns only here, at completion, and the grey colour replaces the
                // blue set in onSubscribe.
                if (getmActivity().isFinishing()) {
                    return;
                }
                bindingView.tvGetVerifyCode.setTextColor(Color.parseColor("#757575"));
                bindingView.tvGetVerifyCode.setClickable(true);
            }
        };
        // The values emitted by RxSchedulers.countdown(60) drive onNext.
        RxSchedulers.countdown(60).subscribe(countdownObserver);
    }

    @Override
    public void onCodeSent() {
        showShort("获取验证码成功");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        startCountdown();
    }

    @Override
    public void onCodeError(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showShort(error);
        // Reloads the image code so the next attempt shows a new one.
        ImageLoader.loadImage(getmActivity(), bindingView.ivPhoto, ServerUrls.local("http://www.portal.example/passport/account/getGraphCode"));
    }

    @Override
    public void onSuccess(String toastMsg) {
        if (signType == 1)
            showShort("注册成功");
        else if (signType == 2)
            showShort("找回密码成功");
        else if (signType == 3)
            showShort("修改密码成功");
        getActivity().finish();
    }

    @Override
    public void onFailure(String message) {
        // The form keeps its input so the user can correct it and resubmit.
        showShort(message);
    }

    /**
     * Changes views at once, so the view binding must already exist; SignUpActivity calls it from
     * initView. Mode 1 shows the image code row and username and hides the second password field.
     * Mode 2 shows the second password and hides username. Mode 3 hides the phone, image code row,
     * inner layout and username, and shows the old and new password fields. The eye icon is hidden
     * in every mode.
     */
    public void setSignType(int signType) {
        this.signType = signType;
        if (this.signType == 1) {
            getmActivity().setVisible(bindingView.rlPhotoRoot);
            bindingView.etRepassword.setVisibility(View.GONE);
            bindingView.etUserName.setVisibility(View.VISIBLE);
            bindingView.ivSeePassword.setVisibility(View.GONE);
            TextHintUtils.setSmallHint(bindingView.etPhone, "手机号");
            TextHintUtils.setSmallHint(bindingView.etVerifyCode, "验证码");
            TextHintUtils.setSmallHint(bindingView.etUserName, "用户名");
            TextHintUtils.setSmallHint(bindingView.etPassword, "密码");

        } else if (this.signType == 2) {
            getmActivity().setVisible(bindingView.rlPhotoRoot);
            bindingView.etRepassword.setVisibility(View.VISIBLE);
            bindingView.etUserName.setVisibility(View.GONE);
            bindingView.ivSeePassword.setVisibility(View.GONE);
            TextHintUtils.setSmallHint(bindingView.etPhone, "手机号");
            TextHintUtils.setSmallHint(bindingView.etVerifyCode, "验证码");
            // In mode 2, etPassword holds the first password and etRepassword the second, and
            // submit compares the two.
            TextHintUtils.setSmallHint(bindingView.etPassword, "再次输入密码");
            TextHintUtils.setSmallHint(bindingView.etRepassword, "新密码");
        } else if (this.signType == 3) {
            getmActivity().setGone(bindingView.rlPhotoRoot);
            getmActivity().setVisible(bindingView.etRepassword);//新密码
            getmActivity().setVisible(bindingView.etOldPassword);
            getmActivity().setGone(bindingView.etUserName);
            getmActivity().setGone(bindingView.innerLayout);
            getmActivity().setGone(bindingView.etPhone);
            getmActivity().setGone(bindingView.ivSeePassword);
            TextHintUtils.setSmallHint(bindingView.etOldPassword, "请输入旧密码");
            TextHintUtils.setSmallHint(bindingView.etRepassword, "请输入新密码");
            TextHintUtils.setSmallHint(bindingView.etPassword, "请确认密码");
        }
    }

    /**
     * Matches the whole string against 6 to 16 characters from A-Z, a-z and 0-9. "abc123" passes,
     * while "abc12", five long, and "abc_123", with an underscore, fail. The pattern is compiled
     * on every call.
     */
    public boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;
        final String PASSWORD_PATTERN = "^([A-Z]|[a-z]|[0-9]){6,16}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }
}
