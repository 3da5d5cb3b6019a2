/*
 * Exposes the views of a comment screen as public final fields so callers can reach them without
 * findViewById. CommentBinding supplies the views through the constructor, which copies each
 * parameter into one field.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class CommentBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final EditText commentInput;
    public final ImageView backButton;
    /**
     * Filled from the ll parameter, which CommentBinding takes from the view with id ll.
     */
    public final LinearLayout llComment;
    public final LinearLayout commentSendLayout;
    public final LinearLayout noResultLayout;
    public final XRecyclerView recyclerView;
    public final RelativeLayout commentListLayout;
    public final Toolbar toolbar;
    public final TextView commentCountText;
    public final TextView tvTitle;
    /**
     * Typed as plain View, so callers get only View methods on it without a cast.
     */
    public final View view;

    /**
     * Parameter names differ from field names; for example commentText lands in commentInput, and
     * commentRecyclerView in recyclerView. The order here, not the field order, decides where a
     * subclass must pass each argument.
     */
    protected CommentBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar, EditText commentText, ImageView backButton, LinearLayout ll
        , LinearLayout commentSendLayout, LinearLayout noResultLayout, XRecyclerView commentRecyclerView
        , RelativeLayout commentListLayout, Toolbar toolbar, TextView commentCountText, TextView tvTitle, View view) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appbar;
        this.commentInput = commentText;
        this.backButton = backButton;
        this.llComment = ll;
        this.commentSendLayout = commentSendLayout;
        this.noResultLayout = noResultLayout;
        this.recyclerView = commentRecyclerView;
        this.commentListLayout = commentListLayout;
        this.toolbar = toolbar;
        this.commentCountText = commentCountText;
        this.tvTitle = tvTitle;
        this.view = view;
    }
}
