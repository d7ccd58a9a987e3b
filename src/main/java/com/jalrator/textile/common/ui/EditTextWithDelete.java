/*
 * The clear button is the right compound drawable. updateDeleteButton puts it in or takes it out
 * whenever the text or the focus changes. onTouchEvent treats a finger lifted within that
 * drawable's width at the right edge as a tap on it. The drawable is created once in init, with
 * its intrinsic size as bounds.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.jalrator.textile.common.R;

/**
 * An EditText with a clear button at its right end, shown while it has focus and holds text. A
 * tap on the button calls DeleteListener.onDelete, empties the field and then calls afterDelete.
 */
public class EditTextWithDelete extends EditText {
    private Drawable deleteDrawable;
    private DeleteListener deleteListener;

    public EditTextWithDelete(Context context) {
        super(context);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The bounds must be set because setCompoundDrawables draws a drawable at the bounds it
        // already has. The touch test also reads their width.
        deleteDrawable = getResources().getDrawable(R.drawable.common_ui_ic_delete);
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        // Sets the starting state; the button stays hidden until the field has focus and text.
        updateDeleteButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for the setText("") in onTouchEvent, so clearing the field hides
                // the button.
                updateDeleteButton();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteButton();
    }

    private void updateDeleteButton() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are; the right slot holds only the
        // clear button or nothing.
        Drawable end = hasFocus() && length() > 0 ? deleteDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], end, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // Only ACTION_UP is tested, so down and move events still reach the parent. Example: width
        // 600, right padding 20 and a 40-wide drawable give x ≥ 540. Any height in that strip
        // counts.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
            setText("");
            if (deleteListener != null) {
                deleteListener.afterDelete();
            }
            // Consumes the lift, so the parent EditText does not handle it as well.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        /**
         * Called on a tap on the clear button, before the text is removed.
         */
        void onDelete();

        /**
         * Called once the text has been removed.
         */
        void afterDelete();
    }
}
