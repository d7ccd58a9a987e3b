/*
 * Checks that EditTextWithDelete shows an end compound drawable once it is focused and holds text.
 * A tap inside that drawable's area must call onDelete while the old text is still there, clear
 * the field, call afterDelete on the empty field, and remove the drawable.
 */
package com.jalrator.textile.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditTextWithDeleteTest {

    @Test
    public void theClearButtonEmptiesTheFieldAndCallsTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final EditTextWithDelete editText = new EditTextWithDelete(activity);
        // A fixed width of 600 px gives the view a real width after layout, so the tap's x
        // coordinate falls inside it.
        activity.setContentView(editText, new ViewGroup.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        final List<String> calls = new ArrayList<>();
        editText.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void onDelete() {
                calls.add("onDelete:" + editText.getText());
            }

            @Override
            public void afterDelete() {
                calls.add("afterDelete:" + editText.getText());
            }
        });
        // The view is focused before text is set. The drawable check below then covers the
        // focused, non-empty case.
        editText.requestFocus();
        editText.setText("A1001");
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the clear button sits.
        assertNotNull(editText.getCompoundDrawables()[2]);

        long now = SystemClock.uptimeMillis();
        // x is 2 px left of the right padding edge, which is inside the drawable's area. y is the
        // vertical middle of the view.
        float x = editText.getWidth() - editText.getPaddingRight() - 2;
        float y = editText.getHeight() / 2f;
        // A down and an up at the same point, 50 ms apart, make one tap. The clear is only checked
        // after the up.
        editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        editText.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals("", editText.getText().toString());
        // The captured texts show the order: onDelete still sees "A1001", and afterDelete sees the
        // field already emptied.
        assertEquals(List.of("onDelete:A1001", "afterDelete:"), calls);
        assertNull(editText.getCompoundDrawables()[2]);
    }
}
