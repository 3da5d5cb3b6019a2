/*
 * Gives item adapters direct access to a coin entry's views through public final fields that a
 * concrete subclass supplies once, at construction. The label fields keep the numeric suffixes of
 * the ids they come from.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a new-coin item: avatar, start and end times, four labels and a time-line view. No
 * data variable is declared, so all are exposed for callers to fill, stored in parameter order.
 */
public abstract class NewCoinBinding extends ViewDataBinding {
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    public final android.widget.TextView endTimeView;
    public final android.widget.TextView startTimeView;
    public final android.widget.TextView labelView17;
    public final android.widget.TextView labelView18;
    public final android.widget.TextView labelView19;
    public final android.widget.TextView labelView21;
    public final View timeLineView;

    protected NewCoinBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatarView
        , android.widget.TextView endTimeView
        , android.widget.TextView startTimeView
        , android.widget.TextView labelView17
        , android.widget.TextView labelView18
        , android.widget.TextView labelView19
        , android.widget.TextView labelView21
        , View timeLineView
    ) {
        // endTimeView comes before startTimeView in the parameter list. A subclass must pass its
        // end-time view second and its start-time view third, or the two texts trade places with
        // no error.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.endTimeView = endTimeView;
        this.startTimeView = startTimeView;
        this.labelView17 = labelView17;
        this.labelView18 = labelView18;
        this.labelView19 = labelView19;
        this.labelView21 = labelView21;
        this.timeLineView = timeLineView;
    }
}
