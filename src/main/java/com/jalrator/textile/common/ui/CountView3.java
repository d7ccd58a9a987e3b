package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrator.textile.common.R;

/**
 * The larger stepper used on goods rows; it behaves as CountView.
 */
public class CountView3 extends CountView {

    public CountView3(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.common_ui_count_view3);
    }
}
