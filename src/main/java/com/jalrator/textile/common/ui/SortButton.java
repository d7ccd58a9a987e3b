package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A filter button: the current choice as its title, followed by a drop-down arrow.
 */
public class SortButton extends TextView {

    public SortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_ui_ic_arrow_down, 0);
        setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }
}
