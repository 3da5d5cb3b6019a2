/*
 * Arranges child views left to right in wrapped rows. onMeasure sorts the children into rows in
 * `lines` and sizes the view, and onLayout then places them from that same list, so a layout pass
 * relies on a measure pass having filled it. Every row is given the height of the first child, and
 * a non-zero maxLines caps both the reserved height and the number of rows placed.
 */
package com.taldatec.mars24.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.utils.DensityUtils;

import java.util.ArrayList;

public class FlowLayout extends ViewGroup {
    /**
     * 存放所有child的行
     */
    private ArrayList<ArrayList<View>> lines = new ArrayList<ArrayList<View>>();
    /**
     * 列间距
     */
    private int horizontalSpacing = DensityUtils.dp2px(MarsApplication.getInstance(), 9);
    /**
     * 行间距
     */
    private int verticalSpacing = DensityUtils.dp2px(MarsApplication.getInstance(), 9);
    /**
     * 最大行数
     */
    private int maxLines;

    /**
     * A maxLines of 0 sizes and lays out as many rows as the children need; any other value is
     * used as a fixed row count.
     */
    public FlowLayout(Context context, int maxLines) {
        super(context);
        this.maxLines = maxLines;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lines.clear();
        int usedWidth = MeasureSpec.getSize(widthMeasureSpec);
        ArrayList<View> lineViews = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Both specs are 0, which is UNSPECIFIED with size 0, so each child reports its
            // natural size whatever this view's width is.
            child.measure(0, 0);
            // The first child always opens a row, and so does any child wider than what is left. A
            // child wider than the whole view still gets its own row and is not shrunk.
            if (i == 0 || child.getMeasuredWidth() > getRemainingWidth(usedWidth, lineViews)) {
                lineViews = new ArrayList<View>();
                lines.add(lineViews);
            }
            lineViews.add(child);
        }
        // Example with 9dp at 27px, child height 40 and maxLines 0 with 3 rows: 3*40 + 27*2 = 174
        // plus padding. With maxLines 3 and only one row, the height is the same 174.
        setMeasuredDimension(usedWidth, getPaddingTop() + getPaddingBottom() + getAllLinesHeight() + verticalSpacing * ((maxLines == 0 ? lines.size() : maxLines) - 1));
    }

    /**
     * 获取所有行的高度
     */
    private int getAllLinesHeight() {
        // Each row is assumed to be as tall as the first child.
        return lines.isEmpty() ? 0 : getChildAt(0).getMeasuredHeight() * (maxLines == 0 ? lines.size() : maxLines);
    }

    private int getRemainingWidth(int usedWidth, ArrayList<View> lineViews) {
        int totalViewWidth = 0; // view的总宽度
        for (View view : lineViews) {
            totalViewWidth += view.getMeasuredWidth();
        }

        // Two 15dp margins and the gaps between the row's children are taken off as well. Example
        // with width 1000, 15dp at 45px and two 300px children: 1000 - 600 - 90 - 27 = 283, so a
        // 290px child wraps.
        return usedWidth - totalViewWidth - (DensityUtils.dp2px(getContext(), 15) + DensityUtils.dp2px(getContext(), 15)) - horizontalSpacing * (lineViews.size() - 1);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineLimit = maxLines;
        if (lineLimit == 0) {
            // A zero maxLines lays out every line of this pass; maxLines itself stays 0.
            lineLimit = lines.size();
        }
        int cl = 0, ct = 0, cr = 0, cb = 0;
        // Rows after the limit are never laid out, so their children keep whatever bounds they had
        // before.
        for (int i = 0; i < (lines.size() > lineLimit ? lineLimit : lines.size()); i++) {
            ArrayList<View> lineViews = lines.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                cl = j == 0 ? getPaddingLeft() : cr + horizontalSpacing;
                // The first child sets the line's top; the others share it.
                ct = j > 0 ? ct : i == 0 ? getPaddingTop() : cb + verticalSpacing;
                cr = cl + cw;
                cb = ct + ch;
                child.layout(cl, ct, cr, cb);
                // The child is measured again with EXACTLY at the bounds it was just given.
                child.measure(MeasureSpec.makeMeasureSpec(cr - cl, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cb - ct, MeasureSpec.EXACTLY));
            }
            // The next row starts below the first child of this row, which matches the row height
            // used in onMeasure.
            cb = lineViews.get(0).getBottom();
        }
    }
}
