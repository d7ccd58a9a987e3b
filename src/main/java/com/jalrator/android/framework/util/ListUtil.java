/*
 * Answers collection queries without throwing on null, treating null as an empty collection.
 */
package com.jalrator.android.framework.util;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class ListUtil {

    private ListUtil() {
    }

    public static boolean isEmpty(Collection<?> list) {
        // Null and a collection with no elements both count as empty.
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * 0 for null.
     */
    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean contains(Collection<?> list, Object item) {
        // A null collection contains nothing, so the item is not looked at.
        return list != null && list.contains(item);
    }
}
