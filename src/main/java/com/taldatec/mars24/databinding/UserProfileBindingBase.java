/*
 * Exposes the views of a user profile screen as public final fields set once in the constructor:
 * an app bar, toolbar, title, a circular avatar, nickname and description texts, and three rows
 * for changing avatar, name and signature.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CircleImageView avatarImage;
    public final TextView nicknameText;
    public final TextView descriptionText;
    public final RelativeLayout modifyAvatarRow;
    public final RelativeLayout modifyNameRow;
    public final RelativeLayout modifySignRow;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Parameters run avatar, nickname, the three modify rows, then description, title and toolbar,
     * which differs from the field order. tvNickname, tvDesc and tvTitle are all TextViews, so a
     * subclass that swaps them compiles but puts text in the wrong place.
     */
    protected UserProfileBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, CircleImageView avatarImage, TextView tvNickname, RelativeLayout modifyAvatarRow,
                                     RelativeLayout modifyNameRow, RelativeLayout modifySignRow, TextView tvDesc, TextView tvTitle, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.nicknameText = tvNickname;
        this.modifyAvatarRow = modifyAvatarRow;
        this.modifyNameRow = modifyNameRow;
        this.modifySignRow = modifySignRow;
        this.descriptionText = tvDesc;
        this.titleText = tvTitle;
        this.toolbar = toolbar;
    }
}
