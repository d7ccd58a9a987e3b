/*
 * Draws a filled shape with centred white bold text and an optional darker border. Builder
 * collects the shape and border thickness, and build passes them with the text and fill colour to
 * the private constructor, which prepares three paints: the shape's own fill paint, the text paint
 * and a stroke paint for the border. draw paints the fill through ShapeDrawable, then the border
 * inside the bounds, then the text sized from the bounds, so the text lies on top.
 */
package com.jalrator.android.framework.ui.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * A shape in one colour with a short white text in its middle, e.g. a letter avatar. Made with
 * builder(): beginConfig(), options, endConfig(), a shape (round()), then build(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    /**
     * Builds drawables of one configured kind.
     */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    private final String text;
    private final int borderThickness;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Shape shape, String text, int color, int borderThickness) {
        super(shape);
        this.text = text;
        this.borderThickness = borderThickness;
        // The fill uses ShapeDrawable's own paint, so super.draw paints the shape in this colour.
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Each channel is scaled to 90% and truncated; for 0xffe57373 that gives rgb(206, 103,
        // 103), fully opaque.
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f),
                (int) (Color.blue(color) * 0.9f)));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (borderThickness > 0) {
            // A stroke is centred on its path, so insetting by half the thickness keeps the whole
            // border inside the bounds; thickness 4 insets 2 on every side.
            float half = borderThickness / 2f;
            if (getShape() instanceof OvalShape) {
                canvas.drawOval(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half, borderPaint);
            } else {
                canvas.drawRect(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half, borderPaint);
            }
        }
        // Text height is half the shorter side: 100 by 80 bounds give a text size of 40.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down until the glyphs are centred vertically.
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
    }

    public static class Builder implements IBuilder {
        /**
         * Defaults give a square-cornered rectangle with no border, since a thickness of 0 skips
         * the border in draw.
         */
        private Shape shape = new RectShape();
        private int borderThickness;

        public Builder beginConfig() {
            return this;
        }

        /**
         * A border, slightly darker than the fill, this many pixels thick.
         */
        public Builder withBorder(int thickness) {
            this.borderThickness = thickness;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * Round drawables instead of square ones.
         */
        public IBuilder round() {
            // Returns IBuilder, so after round only build can follow in the chain.
            shape = new OvalShape();
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(shape, text, color, borderThickness);
        }
    }
}
