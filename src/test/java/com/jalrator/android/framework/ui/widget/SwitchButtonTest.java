/*
 * Places a SwitchButton in an activity with a listener that records each reported checked state.
 * Setting the state from code reports nothing, while a simulated tap flips the state and reports
 * it once. The tap helper sends a down and an up at the same point, 10 ms apart, then idles the
 * main looper so posted work such as a toast runs before the assertions.
 */
package com.jalrator.android.framework.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice settings rows set each switch from the server (no change event) and save only what
 * the user toggles; a disabled switch says why when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    private SwitchButton button;
    /**
     * One entry per listener call, holding the new checked state.
     */
    private final List<Boolean> changes = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new SwitchButton(activity);
        activity.setContentView(button);
        button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton b, boolean isChecked) {
                changes.add(isChecked);
            }
        });
    }

    private void tap() {
        long now = SystemClock.uptimeMillis();
        // Both events land at (5, 5), inside the view, with no meta state.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyTheUsersTapReportsAChange() {
        // A change made from code: the state becomes true but the listener is not called.
        button.setChecked(true);
        assertTrue(changes.isEmpty());

        tap();
        // The tap flips the state from true to false and reports exactly that one change.
        assertFalse(button.isChecked());
        assertEquals(1, changes.size());
        assertFalse(changes.get(0));
    }

    @Test
    public void disabledSwitchStaysAndShowsItsMessage() {
        button.setDisabledMsg("只能选中一个自定义标签");
        // With the switch disabled, a tap leaves it unchecked, reports nothing and shows the
        // disabled message as a toast.
        button.setEnabled(false);

        tap();

        assertFalse(button.isChecked());
        assertTrue(changes.isEmpty());
        assertEquals("只能选中一个自定义标签", ShadowToast.getTextOfLatestToast());
    }
}
