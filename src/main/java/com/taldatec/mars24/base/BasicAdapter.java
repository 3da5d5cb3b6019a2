/*
 * getView inflates a row only when the ListView has no view to reuse, creates a holder for it
 * through createViewHolder and stores the holder as the view's tag; a reused view gives its tag
 * back. Either way showData then fills the holder with the item. So a holder is created once per
 * row view, while showData runs for every position shown.
 */
package com.taldatec.mars24.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A ListView adapter over a list: subclasses give the row layout, make a holder for a new row and
 * show an item in it.
 */
public abstract class BasicAdapter extends android.widget.BaseAdapter {
    private final List datas;

    public BasicAdapter(List datas) {
        this.datas = datas;
    }

    public List getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; because the ListView only asks getItem for positions below
        // getCount, a null list is never indexed from there.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to items and change when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        if (convertView == null) {
            // The layout is chosen by getItemViewType(position), which is 0 unless overridden; a
            // subclass with several layouts must also override getViewTypeCount so that recycled
            // views match their type.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(getItemLayoutId(getItemViewType(position)), parent, false);
            holder = createViewHolder(position, convertView);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        showData(parent, position, holder, getItem(position), datas);
        return convertView;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract Object createViewHolder(int position, View itemView);

    public abstract void showData(ViewGroup parent, int position, Object viewHolder, Object itemData, List dataList);
}
