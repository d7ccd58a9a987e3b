package com.jalrator.textile.common.ui.wheelview;

import java.util.List;

/**
 * The items of a WheelView; a null list counts as empty.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
