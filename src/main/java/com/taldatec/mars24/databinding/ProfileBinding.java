/*
 * Connects the profile screen's 35 views, from the edit button and avatar through the counters,
 * asset total and settings rows, to the fields of AbstractProfileBinding. mapBindings walks the
 * inflated tree once and returns an array indexed by the slot numbers in viewIds. The private
 * constructor then casts each slot into the parameter position the superclass expects. Nothing in
 * the layout reads a data variable, so the rebind cycle only tracks one dirty bit.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldatec.mars24.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile layout whose root is a ScrollView. Its 35 views plus the root fill 36
 * slots.
 */
public class ProfileBinding extends AbstractProfileBinding {
    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set and is narrowed to 1 by the constructor's invalidateAll; both -1
     * and 1 read as pending.
     */
    private long dirtyFlags = -1;
    /**
     * Taken from slot 0, and nothing outside the constructor reads it.
     */
    private final ScrollView scrollRoot;

    static {
        // Slots follow layout order from top to bottom. The superclass takes views in id order, so
        // the constructor picks slots out of sequence.
        viewIds.put(R.id.infoEdit, 1);
        viewIds.put(R.id.avatar, 2);
        // userName (3) and userSignIn (4) sort last by id, so their casts close the argument list
        // at positions 34 and 35.
        viewIds.put(R.id.userName, 3);
        viewIds.put(R.id.userSignIn, 4);
        // sign_dot is cast to ImageView, as are help, infoEdit, iv_close_eye and update_red. Apart
        // from avatar, every other slot is a TextView or a layout.
        viewIds.put(R.id.sign_dot, 5);
        viewIds.put(R.id.introduce, 6);
        viewIds.put(R.id.register, 7);
        viewIds.put(R.id.ll_container, 8);
        viewIds.put(R.id.collection, 9);
        viewIds.put(R.id.collect_num, 10);
        viewIds.put(R.id.follow, 11);
        viewIds.put(R.id.follow_num, 12);
        viewIds.put(R.id.fans, 13);
        viewIds.put(R.id.fans_num, 14);
        // container is a LinearLayout in slot 15, separate from ll_container in slot 8, and each
        // goes to its own superclass position.
        viewIds.put(R.id.container, 15);
        viewIds.put(R.id.read_count, 16);
        viewIds.put(R.id.comment_count, 17);
        viewIds.put(R.id.share_count, 18);
        viewIds.put(R.id.help, 19);
        viewIds.put(R.id.total, 20);
        viewIds.put(R.id.invite, 21);
        viewIds.put(R.id.invite_num, 22);
        viewIds.put(R.id.myassets, 23);
        // seePassword, iv_close_eye and ll_eye (slots 24 to 26) reach the superclass as a
        // RelativeLayout, an ImageView and a LinearLayout. The layout must declare these types or
        // the casts fail.
        viewIds.put(R.id.seePassword, 24);
        viewIds.put(R.id.iv_close_eye, 25);
        viewIds.put(R.id.ll_eye, 26);
        viewIds.put(R.id.tvTotalAssets, 27);
        viewIds.put(R.id.clearCache, 28);
        viewIds.put(R.id.cache_size, 29);
        viewIds.put(R.id.recommendUs, 30);
        viewIds.put(R.id.aboutUs, 31);
        viewIds.put(R.id.settings, 32);
        viewIds.put(R.id.checkUpdate, 33);
        viewIds.put(R.id.update_red, 34);
        viewIds.put(R.id.switch_account, 35);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 36 is the highest slot (35) plus one. Adding a view needs a new slot here, a higher
        // count and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includes, viewIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast feeds the next superclass parameter: slot 31 (aboutUs) comes first and slot 2
        // (avatar) second. Casts check only the type, so two swapped TextView slots would show the
        // wrong texts without any error.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[31],
                (CircleImageView) bindings[2],
                (TextView) bindings[29],
                (RelativeLayout) bindings[33],
                (RelativeLayout) bindings[28],
                (TextView) bindings[10],
                (LinearLayout) bindings[9],
                (TextView) bindings[17],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[13],
                (TextView) bindings[14],
                (LinearLayout) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[19],
                (ImageView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (ImageView) bindings[25],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[26],
                (RelativeLayout) bindings[23],
                (TextView) bindings[16],
                (RelativeLayout) bindings[30],
                (TextView) bindings[7],
                (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[32],
                (TextView) bindings[18],
                (ImageView) bindings[5],
                (TextView) bindings[35],
                (TextView) bindings[20],
                (TextView) bindings[27],
                (ImageView) bindings[34],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        // Slot 0 is the root view itself, so the cast fails unless the layout's top element is a
        // ScrollView.
        this.scrollRoot = (ScrollView) bindings[0];
        // The root tag is cleared after mapping, then setRootTag ties this binding to root.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, so no monitor is held while the pass is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the long under the lock avoids a torn read against executeBindings and
        // invalidateAll, which write it under the same lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
