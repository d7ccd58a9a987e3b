package com.jalrator.android.framework.ui.recyclerview;

/**
 * An item view that shows its own check state; RecyclerViewBaseAdapter passes the state on when it
 * binds the row.
 */
public interface CheckableView {

    boolean isChecked();

    boolean isDisabled();

    void setChecked(boolean checked);

    void setDisabled(boolean disabled);

    void setMultiSelection(boolean multiSelection);
}
