/*
 * showDialog remembers the activity and shows the dialog through its fragment manager;
 * getMyActivity returns that activity, or getActivity when showDialog was not used.
 */
package com.taldatec.mars24.base;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * A dialog fragment shown over a given activity and dismissed through it.
 */
public class MyDialogFragment extends DialogFragment {
    private FragmentActivity myActivity;

    protected Dialog MyCreateDialog(int style) {
        // Uses getActivity, so this only works while the fragment is attached.
        return new Dialog(getActivity(), style);
    }

    public void showDialog(FragmentActivity activity, String tag) {
        myActivity = activity;
        show(activity.getSupportFragmentManager(), tag);
    }

    public void dismissDialog(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            // dismissAllowingStateLoss does not throw after the activity has saved its state;
            // nothing happens when the activity is null or finishing.
            dismissAllowingStateLoss();
        }
    }

    public FragmentActivity getMyActivity() {
        return myActivity != null ? myActivity : getActivity();
    }
}
