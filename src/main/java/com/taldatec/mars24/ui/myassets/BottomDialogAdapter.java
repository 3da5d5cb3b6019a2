/*
 * Shows a list of strings as rows of a bottom dialog. createViewHolder finds each row's text view
 * and divider, and showData casts the item to a String and passes it to bindItem, which sets the
 * text and the divider's visibility.
 */
package com.taldatec.mars24.ui.myassets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BasicAdapter;

import java.util.List;

class BottomDialogAdapter extends BasicAdapter {

    public BottomDialogAdapter(List data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_bottom_dialog;
    }

    @Override
    public Object createViewHolder(int position, View itemView) {
        ItemHolder holder = new ItemHolder();
        holder.contentView = (TextView) itemView.findViewById(R.id.tv_content);
        holder.divider = itemView.findViewById(R.id.line_item_bottom_dialog);
        return holder;
    }

    @Override
    public void showData(ViewGroup parent, int position, Object viewHolder, Object itemData, List dataList) {
        bindItem(parent, position, viewHolder, (String) itemData, dataList);
    }

    public void bindItem(ViewGroup parent, int position, Object viewHolder, String content, List dataList) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // The divider is gone only on the last row of the list passed in, so with three items rows
        // 0 and 1 show it and row 2 does not; setting VISIBLE explicitly makes the result depend
        // on the position alone, not on an earlier bind.
        if (position == dataList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.contentView.setText(content);
    }

    static class ItemHolder {
        TextView contentView;
        View divider;
    }
}
