/*
 * Binds a search tab pager layout that includes a divider layout. Slot 0 holds the root, slot 1
 * the LinearLayout that contains the include, and slot 2 the included FrameBinding. Slots 3 to 5
 * hold the search icon, the sliding tab strip and the ViewPager. Each dirty-flag method also
 * reaches the included binding, so invalidating, checking or executing this binding covers the
 * divider too.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.taldatec.mars24.R;

public class SearchTabPagerBinding extends AbstractSearchTabPagerBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;
    private final LinearLayout dividerRoot;
    private final FrameBinding dividerLayout;

    static {
        // 6 slots, matching the count passed to mapBindings. setIncludes records that the view at
        // slot 1 contains one include of layout_divider, whose binding goes into slot 2.
        includes = new IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"layout_divider"}, new int[]{2}, new int[]{R.layout.layout_divider});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.search, 3);
        viewIds.put(R.id.tab, 4);
        viewIds.put(R.id.viewPager, 5);
    }

    public SearchTabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private SearchTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (SlidingTabLayout) bindings[4],
                (ViewPager) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerRoot = (LinearLayout) bindings[1];
        this.dividerRoot.setTag(null);
        this.dividerLayout = (FrameBinding) bindings[2];
        // Registers the divider as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(dividerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The divider is invalidated as well, so one call marks both bindings pending.
        dividerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider alone is enough to return true, even when this binding's own
        // flag is zero.
        if (dividerLayout.hasPendingBindings()) {
            return true;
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
        // The divider's pass runs right after this flag is cleared, so one pass binds both.
        executeBindingsOn(dividerLayout);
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
