/*
 * Holds typed references to the ten views of the article screen, from its app bar and toolbar to
 * the comment input, the comment count and the collect, comment and share icons. A subclass finds
 * the views and passes them to the protected constructor, which stores each one once in a public
 * final field that callers then read directly.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ArticleBaseBinding extends ViewDataBinding {

    /**
     * Hands the component, root and local field count to the data binding base first, then keeps
     * each view as given; the views are matched by position, so a subclass must pass them in
     * exactly this parameter order.
     */
    protected ArticleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ,AppBarLayout appBar, LinearLayout commentLayout, TextView commentInput, FrameLayout container, ImageView collectIcon, ImageView commentIcon, ImageView shareIcon, TextView title, Toolbar toolbar, TextView commentCount) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.appBar = appBar;
        this.commentLayout = commentLayout;
        this.commentInput = commentInput;
        this.container = container;
        this.collectIcon = collectIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.title = title;
        this.toolbar = toolbar;
        this.commentCount = commentCount;
    }

    public final AppBarLayout appBar;
    public final LinearLayout commentLayout;
    public final TextView commentInput;
    public final FrameLayout container;
    public final ImageView collectIcon;
    public final ImageView commentIcon;
    public final ImageView shareIcon;
    public final TextView title;
    public final Toolbar toolbar;
    public final TextView commentCount;

}
