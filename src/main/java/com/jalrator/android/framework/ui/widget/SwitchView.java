package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.R;

/**
 * An on/off switch that only shows its state: a tap is an ordinary click, and the click listener
 * decides whether to call setChecked.
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean switchOn;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        switchOn = checked;
        invalidate();
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSwitch(canvas, paint, rect, getWidth(), getHeight(), getResources().getColor(
                switchOn ? R.color.framework_ui_switch_on : R.color.framework_ui_switch_off), switchOn);
    }

    /**
     * A rounded track in the given colour with a white knob at its right end when on, left when off.
     */
    static void drawSwitch(Canvas canvas, Paint paint, RectF rect, int width, int height, int trackColor, boolean on) {
        float radius = height / 2f;
        paint.setColor(trackColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(on ? width - radius : radius, radius, radius - 2, paint);
    }
}
