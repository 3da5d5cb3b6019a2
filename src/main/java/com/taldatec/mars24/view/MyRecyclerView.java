/*
 * A RecyclerView subclass that adds no behaviour of its own: both constructors only pass their
 * arguments to RecyclerView.
 */
package com.taldatec.mars24.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The horizontal topic list inside the news list's header.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
