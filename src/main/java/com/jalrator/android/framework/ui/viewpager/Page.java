package com.jalrator.android.framework.ui.viewpager;

/**
 * A view that is one page of a pager or tab host. The host calls onPageCreate once the page
 * exists, onPageShow/onPageHide as it comes into and goes out of view, onPageDestroy when it is
 * dropped; refresh asks it to reload what it shows. Every step does nothing unless the page
 * overrides it.
 */
public interface Page {

    default void onPageCreate() {
    }

    default void onPageShow() {
    }

    default void onPageHide() {
    }

    default void onPageDestroy() {
    }

    default void refresh() {
    }
}
