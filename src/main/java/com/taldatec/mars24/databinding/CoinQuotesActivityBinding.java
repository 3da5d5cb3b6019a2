/*
 * Binds a quotes screen whose root is a CoordinatorLayout with thirty-nine further views, among
 * them a line chart, an XRecyclerView, radio buttons and many text views. The public constructor
 * collects the views into a forty-slot array keyed by viewIdMap. It casts each slot to its view
 * type and passes the views to CoinQuotesBinding in that class's parameter order, which differs
 * from slot order. The binding declares no variables and observes no fields, so a rebind only
 * clears the dirty flag that invalidateAll() sets.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;

public class CoinQuotesActivityBinding extends CoinQuotesBinding  {

    /**
     * There are no included layouts, so null goes straight to mapBindings.
     */
    private static final IncludedLayouts includedLayouts =  null;
    /**
     * Maps each view id to its slot in the array. Slot 0 is left for the root, so the ids start at
     * 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.top_bar, 1);
        viewIdMap.put(R.id.quotes_back, 2);
        viewIdMap.put(R.id.quotes_collect, 3);
        viewIdMap.put(R.id.quotes_share, 4);
        viewIdMap.put(R.id.rb_original, 5);
        viewIdMap.put(R.id.share_layout, 6);
        viewIdMap.put(R.id.details_layout, 7);
        viewIdMap.put(R.id.line1, 8);
        viewIdMap.put(R.id.iv_coin, 9);
        viewIdMap.put(R.id.tv_coin_name, 10);
        viewIdMap.put(R.id.coin_variety, 11);
        viewIdMap.put(R.id.line2, 12);
        viewIdMap.put(R.id.tv_coin_price, 13);
        viewIdMap.put(R.id.tv_coin_change, 14);
        viewIdMap.put(R.id.line3, 15);
        viewIdMap.put(R.id.left_measure, 16);
        viewIdMap.put(R.id.tv_measure, 17);
        viewIdMap.put(R.id.tv_limit, 18);
        viewIdMap.put(R.id.tv_height, 19);
        viewIdMap.put(R.id.tv_low, 20);
        viewIdMap.put(R.id.trend_layout, 21);
        viewIdMap.put(R.id.top_layout, 22);
        viewIdMap.put(R.id.rg, 23);
        viewIdMap.put(R.id.d_rb, 24);
        viewIdMap.put(R.id.m_rb, 25);
        viewIdMap.put(R.id.y_rb, 26);
        viewIdMap.put(R.id.area_chart, 27);
        viewIdMap.put(R.id.layout_deal, 28);
        viewIdMap.put(R.id.top_layout_line2, 29);
        viewIdMap.put(R.id.tv_select_all, 30);
        viewIdMap.put(R.id.rv_deal, 31);
        viewIdMap.put(R.id.base_layout, 32);
        viewIdMap.put(R.id.top_layout_line3, 33);
        viewIdMap.put(R.id.tv_coin_description, 34);
        viewIdMap.put(R.id.tv_ranking, 35);
        viewIdMap.put(R.id.tv_price, 36);
        viewIdMap.put(R.id.tv_available, 37);
        viewIdMap.put(R.id.tv_release, 38);
        viewIdMap.put(R.id.img_progress, 39);
    }
    // views
    private final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1;
    public CoinQuotesActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count 40 is one more than the highest slot in viewIdMap (39), so every mapped id has
        // a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, includedLayouts, viewIdMap));
    }
    private CoinQuotesActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // R.id.coin_variety is stored in slot 11, cast to Button and passed third, so it becomes
        // the field button. R.id.share_layout (slot 6) becomes the ScrollView field scrollView. A
        // cast that does not match the real view type throws ClassCastException while the binding
        // is being built.
        super(bindingComponent, root, 0
            , (LineChart) bindings[27]
            , (RelativeLayout) bindings[32]
            , (Button) bindings[11]
            , (RadioButton) bindings[24]
            , (RelativeLayout) bindings[7]
            , (ProgressBar) bindings[39]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[28]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[15]
            , (RadioButton) bindings[25]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[23]
            , (XRecyclerView) bindings[31]
            , (ScrollView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[37]
            , (TextView) bindings[14]
            , (TextView) bindings[34]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (TextView) bindings[38]
            , (TextView) bindings[30]
            , (RadioButton) bindings[26]
            );
        // The root sits in slot 0. Its tag is cleared, and setRootTag(root) then attaches this
        // binding to the root view.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so that every field is set before a rebind is requested.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag, since with no variables there is nothing finer to track.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and cleared under the lock, so a concurrent invalidateAll() either
        // lands before this point or stays set for the next pass. No view is updated because
        // nothing is bound.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, which tells the caller that this layout declares
        // none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a change is never
        // handled.
        return false;
    }
}
