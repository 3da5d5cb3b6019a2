/*
 * Holds public final references to the views of a coin detail layout, plus a protected CoinInfo
 * slot, for subclasses such as CoinInfoBinding2 to fill. Subclasses pass all fifteen views to the
 * constructor, which copies each into its field, and must implement setCoinInfo.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.mars24.data.bean.CoinInfo;

public abstract class CoinInfoBindingBase extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView blockLocText;
    public final ImageView backButton;
    public final TextView dNameText;
    public final TextView icoAllotText;
    public final TextView icoCountText;
    public final TextView icoSellText;
    public final TextView investorScaleText;
    public final TextView projectLocText;
    public final TextView releaseTimeText;
    public final TextView statusText;
    /**
     * Not final, unlike the view fields, because setCoinInfo replaces it after construction; it
     * stays null until then.
     */
    protected CoinInfo coinInfo;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final LinearLayout topLayoutLine2;
    public final TextView whiteBookText;

    /**
     * Each parameter is assigned to exactly one field. The parameter order differs from the field
     * declaration order, so callers must match this signature rather than the field list.
     */
    protected CoinInfoBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar, ImageView back, TextView title, Toolbar toolbar
        , LinearLayout topLayoutLine2, TextView tvBlockLoc, TextView tvDName, TextView tvIcoAllot, TextView tvIcoCount
        , TextView tvIcoSell, TextView tvInvestorScale, TextView tvProjectLoc, TextView tvReleaseTime, TextView tvStatus, TextView tvWhiteBook) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appbar;
        this.backButton = back;
        this.titleText = title;
        this.toolbar = toolbar;
        this.topLayoutLine2 = topLayoutLine2;
        this.blockLocText = tvBlockLoc;
        this.dNameText = tvDName;
        this.icoAllotText = tvIcoAllot;
        this.icoCountText = tvIcoCount;
        this.icoSellText = tvIcoSell;
        this.investorScaleText = tvInvestorScale;
        this.projectLocText = tvProjectLoc;
        this.releaseTimeText = tvReleaseTime;
        this.statusText = tvStatus;
        this.whiteBookText = tvWhiteBook;
    }

    /**
     * Subclasses decide what supplying a CoinInfo does; the shown implementation only stores it in
     * coinInfo.
     */
    public abstract void setCoinInfo(CoinInfo coinInfo);
}
