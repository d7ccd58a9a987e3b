/*
 * Reserves and paints divider gaps for a RecyclerView laid out as a linear list. getItemOffsets
 * decides, for each row, how many pixels go before and after it from its adapter position, the
 * item count and the two show flags. onDraw calls that same method for every visible child and
 * fills exactly the reserved gaps with the paint, so spacing and painting stay in step. The
 * orientation fixed at construction decides whether the gaps are above/below or left/right of each
 * item.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid line between the rows of a linear list: below each row of a vertical list, right of each
 * item of a horizontal one. By default there is none before the first row and none after the last.
 */
public class ListDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value lays the gaps out
     * horizontally.
     */
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();
    /**
     * Both flags start false, so by default the outer edges of the list get no divider.
     */
    private boolean showFirst;
    private boolean showLast;

    /**
     * A 1 px divider.
     */
    public ListDivider(Context context, int orientation, int color) {
        this(context, orientation, 1, color);
    }

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL, as the list's
     * @param size        thickness in pixels
     */
    public ListDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public ListDivider setShowFirst(boolean showFirst) {
        this.showFirst = showFirst;
        return this;
    }

    public ListDivider setShowLast(boolean showLast) {
        this.showLast = showLast;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Example with 5 items and size 2: row 0 gets 2 before only when showFirst is set,
        // otherwise 0; every row from 1 on gets 0 before.
        int before = position == 0 && showFirst ? size : 0;
        // Rows 0 to 3 get 2 after, since they are below count - 1 = 4; row 4, the last, gets 2
        // only when showLast is set.
        int after = position < count - 1 || showLast ? size : 0;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Offsets are recomputed per child rather than cached, so the painted gaps follow the
            // flags as they are at drawing time.
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line spans the list's width inside its padding, across the gap reserved
                // above and below the row.
                int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
                canvas.drawRect(left, child.getTop() - offsets.top, right, child.getTop(), paint);
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, paint);
            } else {
                int top = parent.getPaddingTop(), bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.drawRect(child.getLeft() - offsets.left, top, child.getLeft(), bottom, paint);
                canvas.drawRect(child.getRight(), top, child.getRight() + offsets.right, bottom, paint);
            }
        }
    }
}
