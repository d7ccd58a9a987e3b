/*
 * Keeps a static list of activities from creation to destruction. The list is filled by lifecycle
 * callbacks that init registers on the application, and hasActivity looks an activity up by class
 * name. Nothing is recorded before init runs. Each call to init registers a further set of
 * callbacks, and each set adds the activity to the list again.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities (created and not yet destroyed) once init has run.
 */
public class ActivitiesManager {

    /**
     * Holds strong references to the activities; an entry leaves only through onActivityDestroyed.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove(Object) drops one matching entry, so an activity added once leaves once.
                ACTIVITIES.remove(activity);
            }
        });
    }

    /**
     * Whether an activity of the class with this name is live.
     */
    public static boolean hasActivity(String className) {
        for (Activity activity : ACTIVITIES) {
            // Compares the runtime class's full name, package included; an activity of a subclass
            // of the named class does not match.
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
