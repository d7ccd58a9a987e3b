/*
 * Builds a ZAlertDialog through its create/set chain with positive and cancel listeners that log
 * into clicks, shows it, and taps its buttons through the content view. The tests check that each
 * button runs only its own listener and closes the dialog. They also check that
 * setAutoDismiss(false) keeps the dialog open after the positive button while cancel still closes
 * it. The main looper is idled after showing and after every tap, so posted work finishes before
 * any assertion.
 */
package com.jalrator.textile.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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
public class ZAlertDialogTest {
    private AppCompatActivity activity;
    /**
     * Records which listener ran, in order. It is fresh for each test.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private ZAlertDialog showDialog() {
        ZAlertDialog dialog = ZAlertDialog.create(activity)
                .setTitleText("提示")
                .setMessageText("确定要退出当前页面么？")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicks.add("positive");
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicks.add("cancel");
                    }
                });
        dialog.showDialog();
        // Showing may post work to the main looper. Idling first makes isShowing and the content
        // view ready to check.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void click(ZAlertDialog dialog, int id) {
        // Buttons are looked up by id inside the dialog's own content view, not the activity.
        dialog.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void positiveButtonRunsItsListenerAndCloses() {
        ZAlertDialog dialog = showDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出当前页面么？",
                ((TextView) dialog.getContentView().findViewById(R.id.common_ui_message)).getText().toString());

        click(dialog, R.id.common_ui_confirm);

        assertEquals(List.of("positive"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelButtonRunsItsListenerAndCloses() {
        ZAlertDialog dialog = showDialog();

        click(dialog, R.id.common_ui_cancel);

        assertEquals(List.of("cancel"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAutoDismissThePositiveButtonLeavesTheDialogOpen() {
        ZAlertDialog dialog = showDialog();
        // The flag is changed while the dialog is already showing. The next tap shows it still
        // takes effect.
        dialog.setAutoDismiss(false);

        click(dialog, R.id.common_ui_confirm);
        assertTrue(dialog.isShowing());

        // With auto-dismiss off, cancel still closes the dialog, and both listeners have run in
        // tap order.
        click(dialog, R.id.common_ui_cancel);
        assertEquals(List.of("positive", "cancel"), clicks);
        assertFalse(dialog.isShowing());
    }
}
