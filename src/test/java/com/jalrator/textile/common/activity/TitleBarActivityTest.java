/*
 * Checks under Robolectric that a TitleBarActivity subclass shows its title in the shared title
 * bar, places the screen's own view inside the bar's content container, and finishes when the
 * bar's back button is clicked. TitledActivity leaves the intent and state hooks empty and builds
 * its body in onCreate, so each test only needs Robolectric.setupActivity to bring it up.
 */
package com.jalrator.textile.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarActivityTest {

    public static class TitledActivity extends TitleBarActivity {
        TextView body;

        @Override
        protected void handleIntent(Intent intent) {
        }

        @Override
        protected void restoreState(Bundle savedInstanceState) {
        }

        @Override
        protected void saveState(Bundle outState) {
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // super.onCreate runs first so that whatever the base class prepares exists before the
            // body and title are handed to it through setContentView and setTitle.
            super.onCreate(savedInstanceState);
            body = new TextView(this);
            body.setText("body");
            setContentView(body);
            setTitle("备货单");
        }
    }

    @Test
    public void screenContentSitsUnderTheBarThatShowsTheTitle() {
        TitledActivity activity = Robolectric.setupActivity(TitledActivity.class);

        TextView title = activity.findViewById(R.id.common_title_text);
        assertEquals("备货单", title.getText().toString());
        // The body's direct parent must carry the common_title_content id, which shows that
        // setContentView put the view inside the bar's container instead of replacing the whole
        // layout.
        assertEquals(R.id.common_title_content, ((View) activity.body.getParent()).getId());
    }

    @Test
    public void backButtonLeavesTheScreen() {
        TitledActivity activity = Robolectric.setupActivity(TitledActivity.class);

        activity.findViewById(R.id.common_title_back).performClick();

        assertTrue(activity.isFinishing());
    }
}
