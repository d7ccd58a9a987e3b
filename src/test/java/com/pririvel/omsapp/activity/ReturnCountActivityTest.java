package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.activity.ReturnsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.PickUpOuterModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Self-initiated return counting: tracking numbers counted under the task the screen is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnCountActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void enter(Activity activity, String code) {
        EditText input = activity.findViewById(R.id.et_position);
        input.requestFocus();
        idle();
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    @Test
    public void countsNewTrackingNumbersAndRefusesRepeats() {
        PickUpOuterModel.DataBaseX task = new PickUpOuterModel.DataBaseX();
        task.setUuid("RT-0001");
        Activity activity = start(ReturnCountActivity.createIntent(RuntimeEnvironment.getApplication(), task));
        View root = root(activity);

        enter(activity, "YT300000002");
        waitForText(root, "YT300000002");
        assertNotNull(findText(root, "1"));
        assertEquals(2, server.data("returns").getJSONArray("returnTasks").getJSONObject(0).getJSONArray("expresses").size());

        enter(activity, "YT300000001");
        waitFor(() -> findText(dialog(), "该单号已扫描") != null);
        enter(activity, "");
        waitFor(() -> findText(dialog(), "该单号不能为空") != null);
    }
}
