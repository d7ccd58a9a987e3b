package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A number stepper: minus, the count, plus. The count stays within [min, max]; a button that
 * would leave the range is disabled. Taps report the new count to the OnCountChangedListener;
 * setCount and the bounds setters do not.
 */
public class CountView extends LinearLayout {
    private int count;
    private int min = 0;
    private int max = Integer.MAX_VALUE;
    private OnCountChangedListener onCountChangedListener;
    private final TextView countText;
    private final View minusButton;
    private final View plusButton;

    public CountView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.common_ui_count_view);
    }

    protected CountView(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, layout, this);
        countText = findViewById(R.id.common_ui_count);
        minusButton = findViewById(R.id.common_ui_minus);
        plusButton = findViewById(R.id.common_ui_plus);
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(-1);
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(1);
            }
        });
        update();
    }

    private void changeBy(int step) {
        int next = count + step;
        if (next < min || next > max) {
            return;
        }
        count = next;
        update();
        if (onCountChangedListener != null) {
            onCountChangedListener.onCountChanged(count);
        }
    }

    public void setCount(int count) {
        this.count = count;
        update();
    }

    public void setMin(int min) {
        this.min = min;
        update();
    }

    public void setMax(int max) {
        this.max = max;
        update();
    }

    /**
     * Pulls the count back into the range and refreshes the number and the buttons.
     */
    private void update() {
        count = Math.max(min, Math.min(max, count));
        countText.setText(String.valueOf(count));
        minusButton.setEnabled(count > min);
        plusButton.setEnabled(count < max);
    }

    public void setOnCountChangedListener(OnCountChangedListener listener) {
        this.onCountChangedListener = listener;
    }

    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }
}
