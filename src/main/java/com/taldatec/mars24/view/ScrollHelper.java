/*
 * Tells whether a scrollable child view is scrolled to its top and passes flings on to it. The
 * view comes from viewProvider when one is set and from setScrollableView otherwise. isAtTop sends
 * each supported type to its own static check, and fling sends the velocity to the matching
 * platform call.
 */
package com.taldatec.mars24.view;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

public class ScrollHelper {
    private View scrollableView;

    public interface ScrollableViewProvider {
        public View getScrollableView();
    }

    public void setScrollableView(View scrollableView) {
        this.scrollableView = scrollableView;
    }

    /**
     * A non-null provider wins, so the view is looked up again on every call rather than held.
     */
    private View getScrollableView() {
        if (viewProvider == null) {
            return scrollableView;
        } else {
            return viewProvider.getScrollableView();
        }

    }

    private ScrollableViewProvider viewProvider;
    /**
     * The SDK level is read once per instance and decides how fling drives list views.
     */
    private int sdkVersion = android.os.Build.VERSION.SDK_INT;

    /**
     * 判断滚动到顶部
     *
     * @return boolean
     */
    public boolean isAtTop() {
        View scrollableView = getScrollableView();
        // A null view counts as not at the top.
        if (scrollableView == null) {
            return false;
        }
        if (scrollableView instanceof AdapterView<?>) {
            return isAdapterViewAtTop((AdapterView<?>) scrollableView);
        }
        if (scrollableView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) scrollableView);
        }
        if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) scrollableView);
        }
        if(scrollableView instanceof WebView){
            return isWebViewAtTop((WebView) scrollableView);
        }
        // Any other view type throws, even though WebView is handled above.
        throw new IllegalStateException(
                "scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }

    /**
     * 判断子View是否滚动到顶部
     */
    private static boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses are checked; any other layout manager gives
        // false.
        if (layoutManager instanceof LinearLayoutManager) {
            // 判断是否滚动到顶部
            int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View firstView = recyclerView.getChildAt(0);
            // With no child shown, the list is treated as being at the top.
            if (firstView == null) {
                return true;
            }
            // Positions 0, 1 and 2 fall through to the margin test, and any other position gives
            // false. Example: position 1 with the child's top at 0 and a topMargin of 0 returns
            // true.
            switch (firstVisiblePosition) {
                case 0:
                case 1:
                case 2:
                    int firstViewTopMargin = ((ViewGroup.MarginLayoutParams) firstView
                            .getLayoutParams()).topMargin;
                    if (firstView.getTop() >= firstViewTopMargin) {
                        return true;
                    }
            }
        }
        return false;
    }

    /**
     * 判断子View是否滚动到顶部
     */
    private static boolean isAdapterViewAtTop(AdapterView<?> adapterView) {
        if (adapterView == null) {
            return false;
        }
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        View topChildView = adapterView.getChildAt(0);
        if (topChildView == null) {
            return true;
        }
        // The top must be exactly 0 at position 0, so a top padding or a partly scrolled first row
        // gives false.
        if (firstVisiblePosition == 0 && topChildView != null && topChildView.getTop() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断子View是否滚动到顶部
     */
    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        if (scrollView == null) {
            return false;
        }
        // An overscrolled negative scrollY also counts as the top.
        if (scrollView.getScrollY() <= 0) {
            return true;
        }
        return false;
    }

    private static boolean isWebViewAtTop(WebView mWebView) {
        if (mWebView == null) {
            return false;
        }
        if (mWebView.getScrollY() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 按给定速度 fling 可滚动的子View；API 21 以下的列表改用 smoothScrollBy
     */
    @SuppressLint("NewApi")
    public void fling(int velocityY, int dx, int dy) {
        View scrollableView = getScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            // From API 21 the velocity is used. Below that, AbsListView.smoothScrollBy takes a
            // distance and a duration, and it gets dx and dy in that order.
            if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(velocityY);
            } else {
                absListView.smoothScrollBy(dx, dy);
            }

        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        }else if(scrollableView instanceof WebView){
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }
}
