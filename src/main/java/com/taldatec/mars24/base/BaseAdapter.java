/*
 * Keeps the items in a list owned by the adapter and binds each row by casting its holder to
 * BaseViewHolder, so a subclass's onCreateViewHolder must return one.
 */
package com.taldatec.mars24.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list; each row is a BaseViewHolder bound with its item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> data = new ArrayList<>();
    public OnItemClickListener<T> listener;

    /**
     * A holder that is not a BaseViewHolder throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBindViewHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<T> items) {
        // Neither addAll nor clear notifies the RecyclerView, so the list only shows the change
        // after a notify call.
        data.addAll(items);
    }

    public void clear() {
        data.clear();
    }

    public List<T> getData() {
        // Returns the live list, so changes made through it change what the adapter shows.
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
