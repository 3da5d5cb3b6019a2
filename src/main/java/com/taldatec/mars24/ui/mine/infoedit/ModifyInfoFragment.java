/*
 * Edits either the nickname or the introduction of the logged-in user in one text field. The host
 * calls setType once the view exists; setType sets the hint and tip and adds a watcher that trims
 * input and shows its length. save, called from the host's finish button, validates the text and
 * hands it to the presenter with the user's passport id and token. The presenter answers through
 * onSaveSuccess, which closes the host, or through onSaveError, which shows a toast. onPause
 * clears the presenter's pending requests.
 */
package com.taldatec.mars24.ui.mine.infoedit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.databinding.AbstractFeedbackBinding;
import com.taldatec.mars24.utils.ToastUtils;

public class ModifyInfoFragment extends Fragment  implements InfoEditContract.View{
    private InfoEditContract.Presenter presenter;
    private AbstractFeedbackBinding binding;
    private LocalUser localUser;
    private String modifyType;


    /**
     * Called from the presenter's constructor. A presenter must be set before save or onPause
     * runs, since both use it without a null check.
     */
    @Override
    public void setPresenter(InfoEditContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment manager attaches the returned root. The login
        // user is read once here and later used by setType and save.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_modify_info,null,false);
        localUser = MarsApplication.getLoginUser();
        return binding.getRoot();
    }

    /**
     * Requires onCreateView to have run, because it uses binding and localUser. Any type other
     * than MODIFY_NAME is set up as the introduction editor. Each call adds one more watcher.
     */
    public void setType(String type){
        this.modifyType = type;
        if (this.modifyType.equals("MODIFY_NAME")) {
            binding.tipText.setVisibility(View.VISIBLE);
            binding.contentEdit.setHint(localUser.getNickName());
        } else {
            binding.tipText.setVisibility(View.GONE);
            binding.contentEdit.setHint(R.string.introduce_yourself);
        }

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged( Editable s) {
                if (modifyType.equals("MODIFY_NAME")) {
                    // Over-long input is cut to its first 10 characters and the cursor is moved to
                    // the end; pasting 12 characters leaves 10, and the counter shows 10. setText
                    // fires this watcher again, but the shortened text passes the check, so there
                    // is no loop.
                    if (s.length() > 10) {
                        CharSequence text = binding.contentEdit.getText().toString().subSequence(0, 10);
                        binding.contentEdit.setText(text);
                        binding.contentEdit.setSelection(text.length());
                    }
                } else {
                    if (s.length() > 50) {
                        CharSequence text = binding.contentEdit.getText().toString().subSequence(0, 50);
                        binding.contentEdit.setText(text);
                        binding.contentEdit.setSelection(text.length());
                    }
                }
                binding.countText.setText(String.format("%d", binding.contentEdit.getText().toString().length()));
            }
        });
    }

   

    /**
     * Consumes every menu item without acting on it.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();

        return true;
    }


    @Override
    public void onSaveSuccess( String message) {
        ToastUtils.show(message);
        // Closing the host ends the edit once the server has accepted the change.
        getActivity().finish();
    }

    @Override
    public void onSaveError( String message) {
        ToastUtils.show(message);
    }

    public void bindPresenter( InfoEditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending update requests, so a save still running when the screen pauses never
        // reports back.
        presenter.unsubscribe();
    }

    /**
     * Nicknames must be 2 to 10 characters, and introductions must be non-empty and at most 50.
     * Only MODIFY_SIGN saves an introduction; any other type that is not MODIFY_NAME does nothing
     * here.
     */
    public void save() {
        String text = binding.contentEdit.getText().toString();

        if (modifyType.equals("MODIFY_NAME")) {
            if (text.length() > 10 || text.length() < 2) {
                ToastUtils.show("昵称字数2-10");
            } else {
                presenter.updateNickname(localUser.getPassportId(),localUser.getToken(),text);
            }
        } else if (modifyType.equals("MODIFY_SIGN")) {
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show("签名不能为空");
            } else if (text.length() > 50) {
                ToastUtils.show("签名字数不能大于50");
            } else {
                presenter.updateIntroduce(localUser.getPassportId(),localUser.getToken(),text);

            }
        }
    }


}
