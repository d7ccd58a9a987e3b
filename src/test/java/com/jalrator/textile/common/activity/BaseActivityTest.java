/*
 * Subclasses BaseActivity as HookActivity, which records in calls which overridable hooks run and
 * in what order, and drives it through Robolectric's ActivityController. The "type" intent extra
 * and a "tab" int saved and restored through the Bundle show each hook's input in the recorded
 * calls. The tests cover the hook order in onCreate, state restoration after recreate, back
 * handling, single delivery of activity results and life-cycle listener callbacks.
 */
package com.jalrator.textile.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Public and static so Robolectric can create it from the Intent built in controller().
     */
    public static class HookActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();
        boolean consumeBack;
        /**
         * Written by saveState under "tab" and read back by restoreState after recreation.
         */
        int tab;

        @Override
        protected void handleIntent(Intent intent) {
            calls.add("handleIntent " + intent.getStringExtra("type"));
        }

        @Override
        protected void restoreState(Bundle savedInstanceState) {
            // Logs "null" on the first creation and the saved tab value after recreation.
            calls.add("restoreState " + (savedInstanceState == null ? "null" : savedInstanceState.getInt("tab")));
            if (savedInstanceState != null) {
                tab = savedInstanceState.getInt("tab");
            }
        }

        @Override
        protected void saveState(Bundle outState) {
            outState.putInt("tab", tab);
        }

        @Override
        protected void initStatusBar() {
            calls.add("initStatusBar");
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // super runs first, so the hooks called inside BaseActivity.onCreate are logged before
            // "onCreate body".
            super.onCreate(savedInstanceState);
            calls.add("onCreate body");
        }

        @Override
        protected boolean handleBackPressed() {
            // true tells BaseActivity the screen consumed back; false leaves the default handling,
            // which finishes the activity.
            return consumeBack;
        }
    }

    /**
     * Builds the controller without creating the activity; each test calls setup() or further
     * steps itself.
     */
    private static ActivityController<HookActivity> controller(String type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(HookActivity.class, intent);
    }

    @Test
    public void onCreateRunsIntentStateAndStatusBarHooksBeforeTheScreensOwnCode() {
        HookActivity activity = controller("2").setup().get();

        // handleIntent, restoreState and initStatusBar all run inside super.onCreate, before the
        // subclass's own code.
        assertEquals(List.of("handleIntent 2", "restoreState null", "initStatusBar", "onCreate body"), activity.calls);
    }

    @Test
    public void savedStateComesBackThroughRestoreStateAfterRecreation() {
        ActivityController<HookActivity> controller = controller("1").setup();
        controller.get().tab = 3;

        // recreate() saves tab 3 through saveState, and the new instance gets it back in
        // restoreState.
        HookActivity recreated = controller.recreate().get();

        assertTrue(recreated.calls.contains("restoreState 3"));
        assertEquals(3, recreated.tab);
    }

    @Test
    public void backIsLeftToTheScreenFirst() {
        HookActivity activity = controller("1").setup().get();

        activity.consumeBack = true;
        // The screen consumed back, so the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.consumeBack = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultGoesToItsListenerOnce() {
        HookActivity activity = controller("1").setup().get();
        final List<Integer> results = new ArrayList<>();
        Intent request = new Intent(activity, Activity.class);

        // The listener is registered together with request code 77 and receives the result for
        // that request.
        activity.startActivityForResult(request, 77, new BaseActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(BaseActivity from, int requestCode, int resultCode, Intent data) {
                results.add(requestCode);
                results.add(resultCode);
            }
        });
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        // A second result for the same request does not reach the listener, so results holds only
        // one code pair.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());

        assertEquals(List.of(77, Activity.RESULT_OK), results);
    }

    @Test
    public void lifeCycleListenerHearsResumeAndPause() {
        ActivityController<HookActivity> controller = controller("1").setup();
        final List<String> events = new ArrayList<>();
        // Added after setup(), so only the pause and resume below are heard.
        controller.get().addOnActivityLifeCycleChangedListener(new BaseActivity.SimpleOnActivityLifeCycleChangedListener() {
            @Override
            public void onResume() {
                events.add("resume");
            }

            @Override
            public void onPause() {
                events.add("pause");
            }
        });

        controller.pause().resume();

        assertEquals(List.of("pause", "resume"), events);
    }
}
