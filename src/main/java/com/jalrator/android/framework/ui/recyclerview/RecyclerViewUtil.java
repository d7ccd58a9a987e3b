package com.jalrator.android.framework.ui.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a RecyclerView up as a linear list.
 */
public final class RecyclerViewUtil {

    private RecyclerViewUtil() {
    }

    /**
     * A vertical list with a 1 px divider of dividerColor between rows; 0 means no divider. A
     * divider set up earlier is replaced, so calling this again does not stack dividers.
     */
    public static void setup(RecyclerView recyclerView, int dividerColor) {
        setup(recyclerView, LinearLayoutManager.VERTICAL, dividerColor);
    }

    /**
     * As setup, but the items run left to right.
     */
    public static void initHorizontal(RecyclerView recyclerView, int dividerColor) {
        setup(recyclerView, LinearLayoutManager.HORIZONTAL, dividerColor);
    }

    /**
     * A linear list in the orientation with the given divider, replacing an earlier one.
     */
    public static void setupList(RecyclerView recyclerView, int orientation, ListDivider divider) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof ListDivider) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (divider != null) {
            recyclerView.addItemDecoration(divider);
        }
    }

    private static void setup(RecyclerView recyclerView, int orientation, int dividerColor) {
        setupList(recyclerView, orientation,
                dividerColor == 0 ? null : new ListDivider(recyclerView.getContext(), orientation, dividerColor));
    }
}
