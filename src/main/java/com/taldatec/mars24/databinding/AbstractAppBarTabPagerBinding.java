/*
 * Keeps the app bar, toolbar, title, search icon, sliding tab strip and non-scrolling pager of a
 * tabbed layout as public final fields. A subclass constructor fills them once. The class adds
 * nothing beyond ViewDataBinding except storing these references.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.taldatec.mars24.view.NoScrollViewPager;

public abstract class AbstractAppBarTabPagerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView searchIcon;
    public final SlidingTabLayout tabLayout;
    public final TextView title;
    public final Toolbar toolbar;
    public final NoScrollViewPager viewPager;

    protected AbstractAppBarTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, ImageView search, SlidingTabLayout tabLayout, TextView title,
            Toolbar toolbar, NoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // The search argument becomes searchIcon. Subclasses must pass it second among the views,
        // right after the app bar and before the tab layout.
        this.searchIcon = search;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
