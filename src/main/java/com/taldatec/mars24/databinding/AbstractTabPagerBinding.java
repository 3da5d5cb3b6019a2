/*
 * Keeps a TabLayout and ViewPager pair as public final fields filled by a subclass. It uses the
 * support library TabLayout rather than the sliding tab strip used by the other pager bindings.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected AbstractTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
