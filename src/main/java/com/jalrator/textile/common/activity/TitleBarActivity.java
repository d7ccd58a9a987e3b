package com.jalrator.textile.common.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A screen under a title bar: back on the left, the activity's title (setTitle) in the middle and a
 * line below. The screen's own layout goes below the bar.
 */
public abstract class TitleBarActivity extends BaseActivity {

    private View titleBar;

    private View backView;

    private TextView titleView;

    private View titleLine;

    private ViewGroup contentView;

    @Override
    public void setContentView(int layoutResID) {
        prepareContent();
        getLayoutInflater().inflate(layoutResID, contentView, true);
    }

    @Override
    public void setContentView(View view) {
        prepareContent();
        contentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Puts the title bar layout in place the first time; later calls just empty its content.
     */
    private void prepareContent() {
        if (contentView != null) {
            contentView.removeAllViews();
            return;
        }
        super.setContentView(R.layout.common_title_bar_activity);
        titleBar = findViewById(R.id.common_title_bar);
        backView = findViewById(R.id.common_title_back);
        titleView = findViewById(R.id.common_title_text);
        titleLine = findViewById(R.id.common_title_line);
        contentView = findViewById(R.id.common_title_content);
        titleView.setText(getTitle());
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Shows or hides the back button.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        backView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the whole bar, line included, for screens that draw their own.
     */
    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the line under the bar.
     */
    public void showTitleLine(boolean show) {
        titleLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
