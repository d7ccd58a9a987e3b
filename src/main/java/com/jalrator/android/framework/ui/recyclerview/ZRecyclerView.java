/*
 * Adds nothing to RecyclerView; each constructor hands its arguments to the matching RecyclerView
 * constructor.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The framework's RecyclerView; lists are set up on it through RecyclerViewUtil.
 */
public class ZRecyclerView extends RecyclerView {

    public ZRecyclerView(Context context) {
        super(context);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets layout inflation pass a default style attribute as for a plain RecyclerView.
     */
    public ZRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
