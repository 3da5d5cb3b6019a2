/*
 * Inflates the row layout for the parent without attaching it, keeps the binding, and leaves the
 * binding of an item to subclasses; BaseAdapter calls onBindViewHolder with each item.
 */
package com.taldatec.mars24.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A row inflated through data binding; subclasses cast binding to their layout's binding class.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        // The parent supplies the context and layout params, and attach is false because
        // RecyclerView adds the row itself.
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    private BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void onBindViewHolder(Object item, int position);
}
