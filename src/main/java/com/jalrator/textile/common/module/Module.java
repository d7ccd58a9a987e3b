package com.jalrator.textile.common.module;

import android.content.Context;
import android.view.View;

/**
 * One tab of a tabbed screen: its name and icon for the tab bar, and the page view it builds. The
 * screen calls init with itself the first time the tab is selected, then shows getView(), and
 * forwards its lifecycle to the initialized modules through onShow, onHide and onPause.
 */
public abstract class Module {

    /**
     * Set by the host screen before init; screens give the application context here.
     */
    public Context context;

    private View view;

    private boolean initialized;

    /**
     * Builds the page. context is what the host passed to init, usually the host activity itself.
     */
    protected abstract View createView(Context context);

    /**
     * The tab label.
     */
    public abstract String getName();

    /**
     * The tab icon's drawable resource; 0 shows none.
     */
    public int getType() {
        return 0;
    }

    /**
     * Builds the page through createView, then calls onInitialized.
     */
    public void init(Context context) {
        view = createView(context);
        initialized = true;
        onInitialized();
    }

    public View getView() {
        return view;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Called right after the page is built.
     */
    public void onInitialized() {
    }

    /**
     * Called when the host screen resumes.
     */
    public void onShow() {
    }

    /**
     * Called when the host screen leaves its pages: on pause or on destroy, as the host does it.
     * Pages reset their state here.
     */
    public void onHide() {
    }

    /**
     * Called when a host that resets its pages only on destroy pauses.
     */
    public void onPause() {
    }
}
