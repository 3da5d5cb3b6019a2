/*
 * Lays out RecyclerView rows as LinearLayoutManager does, but keeps one bad layout pass from
 * taking the app down.
 */
package com.taldatec.mars24.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A LinearLayoutManager that catches the IndexOutOfBoundsException RecyclerView throws when an
 * adapter's list changes between a notify and the next layout, instead of crashing the list.
 */
public class CatchLinearLayoutManager extends LinearLayoutManager {

    public CatchLinearLayoutManager(Context context) {
        super(context);
    }

    public CatchLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only an IndexOutOfBoundsException from this layout pass is caught, logged under this
        // class's tag and dropped. Any other exception still propagates, and scrolling and
        // measuring are not guarded.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("CatchLinearLayoutManager", "inconsistent adapter", e);
        }
    }
}
