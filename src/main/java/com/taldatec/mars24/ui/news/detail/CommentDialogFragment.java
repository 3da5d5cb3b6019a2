/*
 * A bottom-aligned, full-width dialog holding a single text input and a send button, used to type
 * a reply. The hint text comes through the arguments bundle from newInstance. When the view is
 * created the input takes focus and the soft keyboard opens; tapping send passes the text and the
 * dialog to the host activity, which must implement CommentSubmitListener. Window size, position
 * and background are set in onStart, once the dialog's window exists.
 */
package com.taldatec.mars24.ui.news.detail;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taldatec.mars24.R;

public class CommentDialogFragment extends DialogFragment {
    public static String hintArgKey = "";

    /**
     * The host activity implements this; the dialog itself neither validates the text nor closes
     * itself after sending.
     */
    public interface CommentSubmitListener {
        void onCommentSubmit(CommentDialogFragment dialog, String msg);
    }

    public static CommentDialogFragment newInstance(String hint) {
        CommentDialogFragment frag = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putString(hintArgKey, hint);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // A window feature has to be requested before any content is added, so this happens
            // before the layout is inflated.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        getDialog().setCancelable(true);
        // Tapping outside the dialog or pressing back closes it without sending.
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.fragment_comment_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final EditText input = view.findViewById(R.id.et_comment_dialog_input);
        final LinearLayout sendLayout = view.findViewById(R.id.ll_comment_dialog_send);
        input.setHint(getArguments().getString(hintArgKey));
        //唤起键盘
        input.requestFocus();
        // showSoftInput runs in a posted task so that it runs after the input is attached and
        // focused; called at once, the keyboard may not open.
        input.post(new Runnable() {
            @Override public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, 0);
            }
        });
        sendLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String inputContent = input.getText().toString();
                // The cast needs the host activity to implement CommentSubmitListener.
                CommentSubmitListener activity = (CommentSubmitListener) getActivity();
                activity.onCommentSubmit(CommentDialogFragment.this, inputContent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // The dialog sits at the bottom, spans the full width, is as tall as its content, and
            // has a transparent background so only the layout's own background shows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // change title divider color
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such id, so the divider is only looked
        // up when the id exists.
        int dividerId = resources.getIdentifier("titleDivider", "id", "android");
        if (dividerId > 0) {
            View divider = getDialog().findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
        }
    }
}
