/*
 * Draws a rounded on/off switch and flips its state on each tap. The click listener first calls
 * setChecked and then tells the OnCheckedChangeListener the new state. setChecked alone only
 * stores the state and redraws. While the view is disabled, touches are swallowed, so no click or
 * toggle happens. Lifting the finger shows disabledMsg as a toast when that message is set.
 */
package com.jalrator.android.framework.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * An on/off switch the user toggles with a tap. Only the user's toggle reaches the
 * OnCheckedChangeListener, not setChecked. A tap on a disabled switch shows its disabled message.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private String disabledMsg;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state changes before the listener call, so the listener reads the new value.
                setChecked(!checked);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(SwitchButton.this, checked);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDisabledMsg(String disabledMsg) {
        this.disabledMsg = disabledMsg;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event while disabled keeps the click listener from ever
        // running.
        if (!isEnabled()) {
            // It checks for ACTION_UP only, so a tap gives one toast and not one per move event.
            if (event.getAction() == MotionEvent.ACTION_UP && StringUtil.isNotEmpty(disabledMsg)) {
                ToastUtil.show(getContext(), disabledMsg);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 x 28 dp, so at density 2 it is 96 x 56 px. An exact spec
        // overrides it, and an AT_MOST spec caps it.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Disabled wins over checked for the colour, but the knob below still follows checked.
        int color = !isEnabled() ? R.color.framework_ui_switch_disabled
                : checked ? R.color.framework_ui_switch_on : R.color.framework_ui_switch_off;
        SwitchView.drawSwitch(canvas, paint, rect, getWidth(), getHeight(), getResources().getColor(color), checked);
    }
}
