/*
 * Moves this layout's own scrollY between 0 and the header's height. onMeasure gives every child
 * after the first the full height. onInterceptTouchEvent decides from the drag direction and the
 * ScrollHelper whether this layout takes a vertical drag, and onTouchEvent then scrolls by each
 * move's distance. lastY and dragging are shared by the two touch methods.
 */
package com.taldatec.mars24.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away before the scrollable view
 * given to its ScrollHelper takes the drag; dragging down brings the header back once that view
 * is at its top.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollHelper helper = new ScrollHelper();
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    /**
     * The scroll range is the header's measured height, or 0 when there are no children, so it is
     * only right after a measure pass.
     */
    private int maxScrollY() {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the children below the header get the whole height, so the header can scroll away
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The layout reports the height it was offered rather than the sum of its children, which
        // would be larger by the header's height.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up. lastY moves only once a step passes the
                // touch slop, so small jitters add up until they count.
                float dy = lastY - ev.getY();
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy > 0;
                    // An upward drag is taken while the header is not yet fully scrolled away. A
                    // downward drag is taken only when part of the header is hidden and the helper
                    // reports its view at the top; otherwise the child keeps the drag.
                    dragging = up ? getScrollY() < maxScrollY()
                            : getScrollY() > 0 && helper.isAtTop();
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - ev.getY());
            lastY = ev.getY();
            // The new position is clamped to [0, maxScrollY]: with a 300 px header, scrollY 280
            // and a 40 px move up, min(300, 320) gives 300.
            scrollTo(0, Math.max(0, Math.min(maxScrollY(), getScrollY() + dy)));
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
