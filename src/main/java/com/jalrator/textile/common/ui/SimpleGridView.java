package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A grid that is not scrollable and shows every cell: the adapter's views laid out row by row in
 * getColumnCount() equal columns. Setting an adapter replaces all cells.
 */
public class SimpleGridView extends LinearLayout {

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        int columns = adapter.getColumnCount();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View cell = adapter.getView(getContext(), i);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last row so its cells keep the width of the full rows above.
        if (row != null) {
            for (int i = row.getChildCount(); i < columns; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
            }
        }
    }

    public interface Adapter {
        int getCount();

        View getView(Context context, int position);

        int getColumnCount();
    }
}
