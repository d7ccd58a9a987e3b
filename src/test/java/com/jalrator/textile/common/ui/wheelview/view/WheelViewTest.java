/*
 * Drags a five-item WheelView up by about 2.2 item heights, starting from item 1. It then lets the
 * wheel settle and checks that the selection listener reports index 3 exactly once.
 */
package com.jalrator.textile.common.ui.wheelview.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void aDragReportsTheItemTheWheelSettlesOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WheelView wheelView = new WheelView(activity);
        activity.setContentView(wheelView);
        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList("未收到", "实物不符", "外观不良", "水洗过", "其他")));
        // Text size and line spacing fix the item height the drag is measured in: 2.0 times 18 sp.
        wheelView.setTextSize(18);
        wheelView.setLineSpacingMultiplier(2.0f);
        wheelView.setCurrentItem(1);
        final List<Integer> selected = new ArrayList<>();
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected.add(index);
            }
        });
        // Idling first lets the view be laid out and measured before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // 18 sp is converted to pixels with the display's metrics. At a scale of 1.0 that is 18
        // px, giving a 36 px item and a drag of 79.2 px.
        float itemHeight = 2.0f * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                activity.getResources().getDisplayMetrics());

        // Up by about two items and held still before lifting, so it is a drag and not a fling.
        float x = 50;
        float startY = 400;
        // Starting at item 1 and moving 2.2 items up leaves the wheel at 3.2. It settles on whole
        // item 3, which the assertion expects.
        float endY = startY - 2.2f * itemHeight;
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, startY, 0));
        // Event times are in ms from the down at 0. The drag reaches its end at 1000 ms.
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, x, (startY + endY) / 2, 0));
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x, endY, 0));
        // This last move has the same y as the one before, so the speed at lift is about zero.
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, x, endY, 0));
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, endY, 0));
        // Advancing the main looper clock by 2 s lets the settling animation finish and the
        // listener fire before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of(3), selected);
    }
}
