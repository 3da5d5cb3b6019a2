/*
 * Lists plain strings as tappable rate labels. Each bound holder sets the label's text and sends a
 * tap to the adapter's listener with the string and its bind-time position. Items must be Strings,
 * because onBindViewHolder casts them.
 */
package com.taldatec.mars24.ui.quotes.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.databinding.RateBinding;

public class RateAdapter extends BaseAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new RateViewHolder(parent, R.layout.item_rate);
    }

    private class RateViewHolder extends BaseViewHolder {

        public RateViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindRate((String) item, position);
        }

        /**
         * The click listener goes on the label view rather than the whole row, and each bind
         * replaces the previous one.
         */
        public void bindRate(String rate, int position) {
            ((RateBinding) binding).rate.setText(rate);
            ((RateBinding) binding).rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the tap happens, not when the row is bound.
                    listener.onClick(rate, position);
                }
            });
        }
    }
}
