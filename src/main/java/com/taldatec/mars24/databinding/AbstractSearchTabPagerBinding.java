/*
 * Holds a search icon, a sliding tab strip and a ViewPager as public final fields, set once by a
 * subclass. Unlike the app bar tab variant, it has no toolbar or title and uses the plain
 * ViewPager type.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class AbstractSearchTabPagerBinding extends ViewDataBinding {
    public final ImageView searchIcon;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    protected AbstractSearchTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView searchIcon, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
