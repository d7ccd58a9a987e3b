/*
 * Draws a column of item texts from an ArrayWheelAdapter and turns touch gestures into movement of
 * one float, position, counted in items. The GestureDetector moves position directly for drags and
 * starts flingStep for flings; flingStep slows the spin frame by frame and hands over to
 * settleStep, which eases position to the nearest whole item, wraps it into range and reports it.
 * Both runnables run on a main-thread Handler and reschedule themselves, and stopMoving cancels
 * both when a touch, adapter or current item arrives. onDraw reads position each frame; size
 * changes go through requestLayout because the measured height depends on them.
 */
package com.jalrator.textile.common.ui.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.interfaces.IPickerViewData;
import com.jalrator.textile.common.ui.wheelview.listener.OnFlingListener;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel. The item in the middle band is the selected one. Dragging moves the
 * wheel, a fling spins it on; either way it then settles on the nearest item and reports that
 * index to the OnItemSelectedListener. setCurrentItem moves it without a report.
 */
public class WheelView extends View {

    public enum DividerType {
        /**
         * Divider lines across the whole width above and below the middle band.
         */
        FILL
    }

    private static final long FRAME_MILLIS = 16;

    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnFlingListener onFlingListener;
    private boolean cyclic;
    private int itemsVisibleCount = 5;
    private float textSize;
    private float lineSpacingMultiplier = 2.0f;
    private int textColorCenter;
    private int textColorOut;
    private int selectBgColor;
    private int dividerColor;
    private DividerType dividerType = DividerType.FILL;

    /**
     * The wheel's place in items: 2.0 centres item 2, 2.5 stands halfway to item 3.
     */
    private float position;
    /**
     * Fling speed in pixels per second, positive towards higher indices; zero means no fling is
     * running, which onTouchEvent checks before starting a settle.
     */
    private float flingVelocity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            // Pixels per second times seconds per frame over pixels per item gives items per
            // frame: 3000 px/s with an item height of 72 px (18sp at density 2, times 2) moves
            // 3000 × 0.016 / 72 ≈ 0.67 items.
            moveBy(flingVelocity * FRAME_MILLIS / 1000f / itemHeight());
            flingVelocity *= 0.9f;
            // Keeping 90% each frame decays the spin geometrically, from 3000 to below 72 px/s in
            // about 36 frames; a non-cyclic wheel stops early at an end, where moveBy has clamped
            // position.
            if (Math.abs(flingVelocity) < itemHeight() || atEnd()) {
                flingVelocity = 0;
                handler.post(settleStep);
            } else {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            // Math.round rounds .5 up, so a wheel halfway between items 2 and 3 settles on 3.
            float target = Math.round(position);
            float diff = target - position;
            // Snaps once within one pixel of the target; otherwise each frame closes 40% of the
            // gap, so a 36 px gap becomes 21.6, then about 13, and so on.
            if (Math.abs(diff * itemHeight()) <= 1) {
                int count = getItemsCount();
                // A cyclic wheel can drift past the ends, so floorMod maps the target into
                // 0..count-1 (-1 with 5 items gives 4) and position is reset to it; an empty
                // adapter gives 0 and no report.
                int index = count == 0 ? 0 : Math.floorMod((int) target, count);
                position = index;
                invalidate();
                if (onItemSelectedListener != null && count > 0) {
                    onItemSelectedListener.onItemSelected(index);
                }
            } else {
                position += diff * 0.4f;
                invalidate();
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textColorCenter = getResources().getColor(R.color.common_ui_wheel_center);
        textColorOut = getResources().getColor(R.color.common_ui_wheel_out);
        dividerColor = getResources().getColor(R.color.common_ui_divider);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch cancels any fling or settle so the finger takes over at the current
                // position.
                stopMoving();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous minus the current y, so moving the finger up is
                // positive and scrolls towards higher indices, converted to items.
                moveBy(distanceY / itemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (onFlingListener != null) {
                    onFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
                // Fling velocity is positive for a downward finger movement, so it is negated to
                // match onScroll's sign.
                flingVelocity = -velocityY;
                handler.post(flingStep);
                return true;
            }
        });
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private boolean atEnd() {
        return !cyclic && (position <= 0 || position >= getItemsCount() - 1);
    }

    private void moveBy(float items) {
        position += items;
        if (!cyclic) {
            // Clamps to 0..count-1; for an empty adapter the min gives -1 and the max then 0.
            position = Math.max(0, Math.min(getItemsCount() - 1, position));
        }
        invalidate();
    }

    private void stopMoving() {
        handler.removeCallbacks(flingStep);
        handler.removeCallbacks(settleStep);
        flingVelocity = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            // Returning false means an empty wheel does not take the gesture at all.
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector runs first, so on a fling release flingVelocity is already set and
        // flingStep will post settleStep itself; only a drag or tap release settles here, which
        // also restarts a settle the touch interrupted.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && flingVelocity == 0) {
            handler.post(settleStep);
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemsVisibleCount items: 5 of 72 px want 360 px, which resolveSize lowers to an
        // AT_MOST limit or replaces with an EXACTLY size.
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float itemHeight = itemHeight();
        float center = getHeight() / 2f;
        float bandTop = center - itemHeight / 2;
        float bandBottom = center + itemHeight / 2;
        paint.setColor(selectBgColor);
        canvas.drawRect(0, bandTop, getWidth(), bandBottom, paint);
        if (dividerType == DividerType.FILL) {
            paint.setColor(dividerColor);
            canvas.drawLine(0, bandTop, getWidth(), bandTop, paint);
            canvas.drawLine(0, bandBottom, getWidth(), bandBottom, paint);
        }
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Shifting by half of ascent plus descent centres each line of text vertically on its y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        // One item beyond half the visible count is drawn on each side so edge items appear while
        // moving: 5 visible gives k from -3 to 3.
        int half = itemsVisibleCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = base + k;
            if (!cyclic && (index < 0 || index >= count)) {
                continue;
            }
            // Position 2.25 gives base 2 and fraction 0.25, so item 2 is drawn a quarter item
            // above centre and item 3 three quarters below.
            float y = center + (k - fraction) * itemHeight;
            paint.setColor(Math.abs(y - center) < itemHeight / 2 ? textColorCenter : textColorOut);
            // floorMod wraps indices for a cyclic wheel; non-cyclic indices are already in range,
            // so it leaves them unchanged.
            canvas.drawText(textOf(adapter.getItem(Math.floorMod(index, count))), getWidth() / 2f, y + baselineShift, paint);
        }
    }

    private static String textOf(Object item) {
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return text == null ? "" : text;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        stopMoving();
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int index) {
        stopMoving();
        // Stored as given, neither clamped nor wrapped; a later drag on a non-cyclic wheel clamps
        // it, and no listener call follows.
        position = index;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnFlingListener(OnFlingListener listener) {
        this.onFlingListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    public void setSelectBgColor(int color) {
        this.selectBgColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count;
        // The count sets the measured height, so a new layout is needed rather than only a redraw.
        requestLayout();
    }

    /**
     * @param size in sp
     */
    public void setTextSize(float size) {
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
    }

    /**
     * An item's height as a multiple of the text size.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
    }
}
