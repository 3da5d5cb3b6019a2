/*
 * A ListView that measures itself tall enough to fit all its rows rather than a scrolling window,
 * and raises a flag shared by every instance while measuring.
 */
package com.taldatec.mars24.ui.news.detail.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套listview控件高度撑开
 */

public class CustomListView extends ListView {

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context) {
        super(context);
    }

    // 测量期间为 true，布局时复位
    public static boolean measuring = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) is the largest size that fits beside a MeasureSpec's
        // two mode bits; with AT_MOST, ListView sums its rows' heights up to that cap.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2,
                MeasureSpec.AT_MOST);
        measuring = true;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lowers the flag raised in onMeasure; being static, it reflects whichever instance ran
        // last.
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

}
