/*
 * Binds the asset detail layout to the twenty-five views its base class exposes. A static table
 * maps each view id to a slot, the public constructor has the data binding library collect the
 * views under the root into an array of that many slots plus one, and the private constructor
 * casts each slot and passes it to the base fields. There are no layout variables or observed
 * fields, so the binding only tracks whether one pass is pending and clears that flag when the
 * pass runs.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class AssetDetailBinding extends AssetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is kept for the root RelativeLayout, so the twenty-five ids take slots 1 to 25
        // with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_finish, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.rl_total_assets, 6);
        sViewsWithIds.put(R.id.tv_left, 7);
        sViewsWithIds.put(R.id.tv_total_assets, 8);
        sViewsWithIds.put(R.id.tv_increase, 9);
        sViewsWithIds.put(R.id.ll_coin_root, 10);
        sViewsWithIds.put(R.id.tv_coin_number, 11);
        sViewsWithIds.put(R.id.tv_profit, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.ll_exchange_root, 14);
        sViewsWithIds.put(R.id.tv_coin_exchange, 15);
        sViewsWithIds.put(R.id.currPrice, 16);
        sViewsWithIds.put(R.id.origPrice, 17);
        sViewsWithIds.put(R.id.todayProfit, 18);
        sViewsWithIds.put(R.id.totalProfit, 19);
        sViewsWithIds.put(R.id.byTime, 20);
        sViewsWithIds.put(R.id.tv_description_left, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.tip, 23);
        sViewsWithIds.put(R.id.tv_edit, 24);
        sViewsWithIds.put(R.id.rl_insert_coin, 25);
    }

    // views
    private final RelativeLayout rootLayout;

    public AssetDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the twenty-five mapped ids plus the root slot; the count must match the highest
        // slot plus one, or the library cannot place the view with the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private AssetDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the base parameter order. For example, slot 20, R.id.byTime, is the
        // second argument and becomes byTime; slot 5, R.id.tv1, becomes assetsLabel; and slot 4,
        // R.id.tv_finish, becomes finishButton. A cast that does not match the view's real type
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[20]
        , (TextView) bindings[16]
        , (TextView) bindings[22]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[17]
        , (XRecyclerView) bindings[13]
        , (RelativeLayout) bindings[25]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[23]
        , (TextView) bindings[3]
        , (TextView) bindings[18]
        , (Toolbar) bindings[2]
        , (TextView) bindings[19]
        , (TextView) bindings[5]
        , (TextView) bindings[15]
        , (TextView) bindings[11]
        , (TextView) bindings[21]
        , (TextView) bindings[24]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        );
        // views
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, which the library used while collecting the views, and then
        // setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. The field initializer had set all 64 dirty bits;
        // this narrows them to the single pending bit before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
