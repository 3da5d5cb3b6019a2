/*
 * A bottom-anchored picker dialog that lists the strings passed to newInstance under a header row.
 * Tapping a string reports it to the listener and then dismisses the dialog; the cancel view only
 * dismisses it. onCreateDialog inflates the views, wires both click handlers and sizes the window
 * to the shorter screen side, then initList reads the list from the arguments into the adapter.
 */
package com.taldatec.mars24.ui.myassets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.MyDialogFragment;
import com.taldatec.mars24.ui.news.detail.adapter.CustomListView;
import com.taldatec.mars24.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 自绘底部选择框
 */
public class BottomDialog extends MyDialogFragment {

    private View contentView;
    private ArrayList<String> items;
    private OnItemSelectedListener listener;
    private CustomListView listView;
    private BottomDialogAdapter adapter;

    /**
     * Stores the list under the key "showList", which initList reads back when the dialog is
     * created.
     */
    public static BottomDialog newInstance(ArrayList<String> showList) {
        BottomDialog dialog = new BottomDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("showList", showList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = MyCreateDialog(R.style.bottom_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom, null);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.dialog_header, null);
        dialog.setContentView(contentView);
        // The lookup goes through the dialog, so it has to come after setContentView, or the list
        // view would not be found.
        listView = (CustomListView) dialog.findViewById(R.id.listView);
        // The header is added before initList sets the adapter, so the header takes list position
        // 0 and every string sits one position lower.
        listView.addHeaderView(header);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the header, so a tap on it does nothing. A tap at position 2
                // reports items.get(1).
                if (position == 0){
                    return;
                }
                if (listener != null) {
                    listener.onItemSelected(items.get(position - 1));
                }
                // The dialog is dismissed after a string is picked, even when no listener is set.
                dismissDialog(getMyActivity());
            }
        });
        //取消按钮
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(getMyActivity());
            }
        });
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        // The width becomes the shorter screen side. Both a 1080x1920 portrait screen and a
        // 1920x1080 landscape screen get a width of 1080.
        if (screenWidth < screenHeight) {
            lp.width = screenWidth;
        } else {
            lp.width = screenHeight;
        }
        window.setAttributes(lp);
        // This has to run after listView is assigned, because initList sets the adapter on it.
        initList(dialog);
        return dialog;
    }

    private void initList(Dialog dialog) {
        // The click handler indexes into this same items list.
        items = (ArrayList<String>) getArguments().get("showList");
        adapter = new BottomDialogAdapter(items);
        listView.setAdapter(adapter);
    }

    private long dismissDelay = 2000;
    private boolean isDismissed = false;

    /**
     * The click handler reads the field when the tap happens, so setting a new listener replaces
     * the old one for any later pick.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    interface OnItemSelectedListener {
        void onItemSelected(String selectString);
    }

}
