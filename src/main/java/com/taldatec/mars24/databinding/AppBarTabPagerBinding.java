/*
 * Binds the tabbed app bar layout. A static table maps six view ids to slots, and the public
 * constructor has ViewDataBinding.mapBindings walk the inflated tree into a seven-entry array. The
 * private constructor then casts each slot to its view type and hands the views up to
 * AbstractAppBarTabPagerBinding. The layout declares no variables or observables, so the
 * dirty-flag methods only track whether the pending binding pass has run.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.taldatec.mars24.R;
import com.taldatec.mars24.view.NoScrollViewPager;

public class AppBarTabPagerBinding extends AbstractAppBarTabPagerBinding {

    private static final IncludedLayouts includes = null;
    /**
     * The slot number of each id decides which array index the view lands in. Index 0 is left for
     * the root LinearLayout.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.search, 4);
        viewIds.put(R.id.tab, 5);
        viewIds.put(R.id.viewPager, 6);
    }

    public AppBarTabPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root plus the six mapped ids. It must exceed the largest slot
        // used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private AppBarTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered from layout order to the parent's parameter order. For example,
        // the search icon at slot 4 is passed second, right after the app bar at slot 1.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (ImageView) bindings[4],
                (SlidingTabLayout) bindings[5],
                (TextView) bindings[3],
                (Toolbar) bindings[2],
                (NoScrollViewPager) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit makes hasPendingBindings report true until executeBindings
            // runs. The starting value of -1 also counts as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
