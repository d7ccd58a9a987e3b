/*
 * Wraps an inflated layout in a LinearLayout that satisfies CheckableView without keeping any
 * state: isChecked and isDisabled always return false, and the three setters do nothing.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalrator.android.framework.ui.recyclerview.CheckableView;

public class CheckableSimpleView extends LinearLayout implements CheckableView {
    /**
     * Chains to the private constructor with no attributes, then inflates resId as children of
     * this view.
     */
    public CheckableSimpleView(Context context, int resId) {
        this(context, null);

        inflate(context, resId, this);
    }

    private CheckableSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public void setDisabled(boolean disabled) {

    }

    @Override
    public void setMultiSelection(boolean isMultiSelection) {

    }
}
