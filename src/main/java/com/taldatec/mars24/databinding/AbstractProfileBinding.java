/*
 * Collects the 35 views of a profile layout as public final fields: layouts, counters, icons and
 * the circular avatar. A subclass fills all of them with one constructor call. Clicks, counts and
 * visibility are left to code that reads these fields; this class only stores them and passes the
 * binding component, root and local field count to ViewDataBinding. Every view arrives as a
 * positional argument. Swapping two neighbouring arguments of the same type, such as two
 * TextViews, still compiles but puts views into the wrong fields.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    public final RelativeLayout aboutUsLayout;
    /**
     * Typed as CircleImageView, so the view passed in must be of that class; a plain ImageView
     * would not fit this parameter.
     */
    public final CircleImageView avatarView;
    public final TextView cacheSizeText;
    public final RelativeLayout checkUpdateLayout;
    public final RelativeLayout clearCacheLayout;
    public final TextView collectNumText;
    public final LinearLayout collectionLayout;
    public final TextView commentCountText;
    public final LinearLayout containerLayout;
    public final LinearLayout fansLayout;
    public final TextView fansNumText;
    public final LinearLayout followLayout;
    public final TextView followNumText;
    public final ImageView helpIcon;
    public final ImageView infoEditIcon;
    public final TextView introduceText;
    public final TextView inviteText;
    public final TextView inviteNumText;
    public final ImageView closeEyeIcon;
    /**
     * A second LinearLayout container, separate from containerLayout. The two are told apart only
     * by argument position: container is the ninth view argument and llContainer the twentieth.
     */
    public final LinearLayout llContainerLayout;
    public final LinearLayout eyeLayout;
    public final RelativeLayout myAssetsLayout;
    public final TextView readCountText;
    public final RelativeLayout recommendUsLayout;
    public final TextView registerText;
    public final RelativeLayout seePasswordLayout;
    public final RelativeLayout settingsLayout;
    public final TextView shareCountText;
    public final ImageView signDotIcon;
    public final TextView switchAccountText;
    public final TextView totalText;
    /**
     * totalText and this field are adjacent TextView arguments, the 31st and 32nd views. Passing
     * them in reverse order would compile and show each value in the other's place.
     */
    public final TextView tvTotalAssetsText;
    public final ImageView updateRedIcon;
    public final TextView userNameText;
    public final TextView userSignInText;

    /**
     * Each of the 35 view parameters maps to the field declared at the same position. For example,
     * aboutUs is first and fills aboutUsLayout, and userSignIn is last and fills userSignInText.
     */
    protected AbstractProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout aboutUs, CircleImageView avatar, TextView cacheSize,
            RelativeLayout checkUpdate, RelativeLayout clearCache, TextView collectNum,
            LinearLayout collection, TextView commentCount, LinearLayout container,
            LinearLayout fans, TextView fansNum, LinearLayout follow, TextView followNum,
            ImageView help, ImageView infoEdit, TextView introduce, TextView invite,
            TextView inviteNum, ImageView closeEye, LinearLayout llContainer, LinearLayout eyeLayout,
            RelativeLayout myassets, TextView readCount, RelativeLayout recommendUs,
            TextView register, RelativeLayout seePassword, RelativeLayout settings,
            TextView shareCount, ImageView signDot, TextView switchAccount, TextView total,
            TextView tvTotalAssetsText, ImageView updateRed, TextView userName,
            TextView userSignIn) {
        super(bindingComponent, root, localFieldCount);
        this.aboutUsLayout = aboutUs;
        this.avatarView = avatar;
        this.cacheSizeText = cacheSize;
        this.checkUpdateLayout = checkUpdate;
        this.clearCacheLayout = clearCache;
        this.collectNumText = collectNum;
        this.collectionLayout = collection;
        this.commentCountText = commentCount;
        this.containerLayout = container;
        this.fansLayout = fans;
        this.fansNumText = fansNum;
        this.followLayout = follow;
        this.followNumText = followNum;
        this.helpIcon = help;
        this.infoEditIcon = infoEdit;
        this.introduceText = introduce;
        this.inviteText = invite;
        this.inviteNumText = inviteNum;
        this.closeEyeIcon = closeEye;
        this.llContainerLayout = llContainer;
        // The parameter has the same name as the field, so the this. prefix is required. Without
        // it the parameter would be assigned to itself, the final field would stay unassigned, and
        // the class would not compile.
        this.eyeLayout = eyeLayout;
        this.myAssetsLayout = myassets;
        this.readCountText = readCount;
        this.recommendUsLayout = recommendUs;
        this.registerText = register;
        this.seePasswordLayout = seePassword;
        this.settingsLayout = settings;
        this.shareCountText = shareCount;
        this.signDotIcon = signDot;
        this.switchAccountText = switchAccount;
        this.totalText = total;
        // Same name clash as eyeLayout: the parameter shares the field's name, so the this. prefix
        // is what reaches the field.
        this.tvTotalAssetsText = tvTotalAssetsText;
        this.updateRedIcon = updateRed;
        this.userNameText = userName;
        this.userSignInText = userSignIn;
    }
}
