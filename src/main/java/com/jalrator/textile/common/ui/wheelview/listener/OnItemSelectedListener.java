package com.jalrator.textile.common.ui.wheelview.listener;

/**
 * Told the index the wheel settled on after the user moved it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
