/*
 * Binds a CountView and a CountView3 the way the goods rows do, taps their minus and plus buttons,
 * and checks the count text, which button is disabled at a limit, and what the change listener has
 * collected in reported.
 */
package com.jalrator.textile.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrator.textile.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountViewTest {
    private AppCompatActivity activity;
    /**
     * Collects each count the listener reports. JUnit makes a new instance for every test, so this
     * list starts empty each time.
     */
    private final List<Integer> reported = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Set up as the goods rows do: count, then min 1, then max = the available quantity.
     */
    private void bind(CountView view, int count, int max) {
        // The count is set before the limits, so setMax can still pull it back. The listener is
        // attached last, so changes made during binding are not reported.
        view.setCount(count);
        view.setMin(1);
        view.setMax(max);
        view.setOnCountChangedListener(new CountView.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                reported.add(count);
            }
        });
    }

    private static String shown(CountView view) {
        return ((TextView) view.findViewById(R.id.common_ui_count)).getText().toString();
    }

    @Test
    public void tapsStayWithinMinAndMax() {
        // bind takes a CountView, so CountView3 is accepted here as a CountView.
        CountView3 view = new CountView3(activity, null);
        bind(view, 1, 2);

        // The count is already at the minimum of 1, so minus leaves "1" shown and the minus button
        // disabled.
        view.findViewById(R.id.common_ui_minus).performClick();
        assertEquals("1", shown(view));
        assertFalse(view.findViewById(R.id.common_ui_minus).isEnabled());

        // The first plus goes from 1 to 2 and reports 2. The second is at the max of 2 and changes
        // nothing, so reported ends as [2].
        view.findViewById(R.id.common_ui_plus).performClick();
        view.findViewById(R.id.common_ui_plus).performClick();

        assertEquals("2", shown(view));
        assertFalse(view.findViewById(R.id.common_ui_plus).isEnabled());
        assertEquals(List.of(2), reported);
    }

    @Test
    public void aCountAboveANewMaxIsPulledBack() {
        CountView view = new CountView(activity, null);
        bind(view, 5, 3);

        // Count 5 is clamped to the new max of 3 without a report, because the listener was not
        // yet attached.
        assertEquals("3", shown(view));

        // Minus goes from 3 to 2, the only value reported.
        view.findViewById(R.id.common_ui_minus).performClick();
        assertEquals(List.of(2), reported);
    }
}
