/*
 * Holds typed references to a BottomNavigationView and a NoScrollViewPager. A subclass finds both
 * views and passes them to the protected constructor, which hands the component, root and field
 * count to the data binding base and then stores each view in a public final field.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.taldatec.mars24.view.NoScrollViewPager;

public abstract class BottomTabsBinding extends ViewDataBinding {

    protected BottomTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ,BottomNavigationView bottomNavigation, NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    public final BottomNavigationView bottomNavigation;
    public final NoScrollViewPager viewPager;

}
