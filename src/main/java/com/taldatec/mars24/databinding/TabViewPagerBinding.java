/*
 * Holds final references to a TabLayout and a ViewPager of one layout; a subclass assigns them
 * once through the protected constructor, so callers can use them without looking them up.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class TabViewPagerBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected TabViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
