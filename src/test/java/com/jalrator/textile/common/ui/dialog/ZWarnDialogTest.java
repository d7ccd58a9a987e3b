/*
 * Shows a ZWarnDialog in single-button mode and checks that the cancel button is GONE and the
 * confirm button is visible. One tap on confirm must run the listener exactly once and close the
 * dialog.
 */
package com.jalrator.textile.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrator.textile.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZWarnDialogTest {
    /**
     * Counts confirm taps. A value of 1 proves the listener ran once for one tap.
     */
    private int confirmed;

    @Test
    public void singleButtonModeShowsOnlyTheConfirmButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZWarnDialog dialog = ZWarnDialog.create(activity)
                .title("请注意")
                .setMessage("采购单状态已发生改变，请刷新后重试。")
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmed++;
                    }
                });
        // Single-button mode is set before showDialog, so the layout is built with cancel hidden.
        dialog.setSingleButton(true);
        dialog.showDialog();
        shadowOf(Looper.getMainLooper()).idle();

        View content = dialog.getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.common_ui_cancel).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.common_ui_confirm).getVisibility());

        content.findViewById(R.id.common_ui_confirm).performClick();
        // Idling lets the dismiss that the tap posted run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, confirmed);
        assertFalse(dialog.isShowing());
    }
}
