/*
 * Binds AssetsInfo items to MyAssetsViewHolder rows inflated from item_my_assets; each new holder
 * gets this adapter, for its click listener, and the rate most recently set through setRate.
 */
package com.taldatec.mars24.ui.myassets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.AssetsInfo;

import java.util.List;

public class MyAssetsAdapter extends BaseAdapter {

    private Context mContext;
    private String rate;

    public MyAssetsAdapter(List<AssetsInfo> list) {
        // The list is kept by reference, so the activity's assetsList and the adapter's data are
        // one list.
        data = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        return new MyAssetsViewHolder(viewGroup, R.layout.item_my_assets, this, rate);
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
