/*
 * Offers a choice between taking a photo and picking one from the album for the profile editor.
 * onCreateDialog builds a titleless dialog in the BottomDialog style from a bound layout and
 * places it at the bottom at full width. It then wires the three rows through bindClickListeners.
 * The host must be InfoEditActivity, because the photo choices call its takePhoto and
 * pickFromAlbum.
 */
package com.taldatec.mars24.ui.mine.infoedit;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taldatec.mars24.R;
import com.taldatec.mars24.databinding.SelectPhotoDialogBindingBase;

/**
 * A full-width dialog at the bottom of the screen. The cancel row only dismisses; the take-photo
 * and album rows call back into InfoEditActivity, then dismiss.
 */
public class TakePhotoDialogFragment extends DialogFragment {
    private InfoEditActivity infoEditActivity;
    private SelectPhotoDialogBindingBase binding;

    public static TakePhotoDialogFragment newInstance() {
        TakePhotoDialogFragment fragment = new TakePhotoDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        // The cast throws ClassCastException if the dialog is shown from any other activity; the
        // reference is kept for the click handlers.
        infoEditActivity = (InfoEditActivity) getActivity();
        Dialog dialog = new Dialog(infoEditActivity, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent because the dialog's content view becomes its container.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),R.layout.fragment_take_photo_dialog,null,false);
        dialog.setContentView(binding.getRoot());
        // A touch outside the window dismisses it in the same way as the cancel row.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Gravity and width are set on the window's attributes so that the dialog sits on the
        // bottom edge and spans the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Listeners are bound last because they read the binding created above.
        bindClickListeners();
        return dialog;
    }

    private void bindClickListeners() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                TakePhotoDialogFragment.this.dismiss();
            }
        });
        binding.takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // The host is called before dismiss, while this fragment is still attached to it.
                infoEditActivity.takePhoto();
                TakePhotoDialogFragment.this.dismiss();
            }
        });
        binding.pickFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                infoEditActivity.pickFromAlbum();
                TakePhotoDialogFragment.this.dismiss();
            }
        });
    }
}
