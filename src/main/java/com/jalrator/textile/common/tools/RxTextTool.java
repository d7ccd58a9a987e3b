/*
 * Builds styled text for a TextView one segment at a time. The Builder holds the current segment's
 * text plus the styles chosen for it. Both append and applyTo call applySpans, which adds that
 * segment to the end of a SpannableStringBuilder, attaches one span per chosen style over exactly
 * the segment's range, and resets those styles so they do not carry over. Styles must therefore be
 * set after the text they belong to and before the next append. applyTo must be called to add the
 * last segment and show the result.
 */
package com.jalrator.textile.common.tools;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.jalrator.android.framework.data.ZData;

public class RxTextTool {

    /**
     * Each call starts a Builder with its own state, whose first segment is the given text.
     */
    public static Builder from(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private CharSequence text;
        private int flags;
        /**
         * Marks a color as not chosen. Foreground, background and quote colors start at this
         * value, and a span is added only when the color differs from it, so passing exactly this
         * value is the same as setting no color.
         */
        private int defaultColor = 0x12000000;
        private int foregroundColor;
        private int backgroundColor;
        private int quoteColor;
        /**
         * Each pending flag records that its setting was made for the current segment; applySpans
         * clears the flag after adding the span.
         */
        private boolean leadingMarginPending;
        private int leadingMargin;
        private int leadingMarginRest;
        private boolean bulletPending;
        private int bulletGapWidth;
        private int bulletColor;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typeface;
        private Layout.Alignment alignment;
        private boolean bitmapPending;
        private Bitmap bitmap;
        private boolean drawablePending;
        private Drawable drawable;
        private ClickableSpan clickableSpan;
        private String url;
        private boolean blurPending;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        private boolean hasUriImage;
        private Uri uri;
        private boolean hasResourceImage;
        private int resourceId;
        /**
         * The value -1 means no relative size or x scale was chosen; applySpans skips the span in
         * that case and restores -1 after use.
         */
        private float relativeSize;
        private float scaleX;
        /**
         * Collects all finished segments with their spans; applyTo puts this builder into the
         * view.
         */
        private SpannableStringBuilder builder;

        /**
         * Flags start as SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at a span's edges is not
         * covered by that span.
         */
        private Builder(CharSequence text) {
            this.text = text;
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            quoteColor = defaultColor;
            relativeSize = -1;
            scaleX = -1;
            builder = new SpannableStringBuilder();
        }



        /**
         * set the color of the span
         *
         * @param color the color of the span
         * @return the single {@link Builder} instance
         */
        public Builder setForegroundColor(int color) {
            // The color takes effect on the current segment when applySpans next runs.
            foregroundColor = color;
            return this;
        }

        /**
         * set the Drawable of the span
         *
         * @param drawable the drawable of the span
         * @return the single {@link Builder} instance
         */
        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            // The drawable becomes an image span over the whole segment and is shown in place of
            // its characters.
            drawablePending = true;
            return this;
        }

        /**
         * apply the styles set so far to the current text, then start a new text
         *
         * @param append text to append
         * @return the single {@link Builder} instance
         */
        public Builder append(CharSequence append) {
            // Example: from("Hi ").setForegroundColor(red).append("there") colors "Hi " over
            // positions 0 to 3, while "there" stays plain unless styles are set before the next
            // append or applyTo.
            applySpans();//append新字符串之前 先把之前的串处理好
            text = append;//为下一个append()进来的字符串做准备
            return this;
        }

        /**
         * apply the {@link RxTextTool.Builder} to a style configured TextView
         *
         * @param view TextView
         */
        public void applyTo(TextView view) {
            // The segment is appended to the builder even when view is null.
            applySpans();
            if (view != null) {
                view.setText(builder);
            }
        }





        private void applySpans() {
            // start and end bound only the newly added segment; with 3 characters already built
            // and text "there", the spans cover 3 to 8.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            //对每个span 做准备工作 就是让每个span的标记位挨个恢复
            if (foregroundColor != defaultColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flags);
                foregroundColor = defaultColor;
            }
            if (backgroundColor != defaultColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flags);
                backgroundColor = defaultColor;
            }
            // The first line is indented by leadingMargin and the following lines by
            // leadingMarginRest.
            if (leadingMarginPending) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMargin, leadingMarginRest), start, end, flags);
                leadingMarginPending = false;
            }
            if (quoteColor != defaultColor) {
                // Quote and bullet spans are attached with flags 0 rather than with the builder's
                // flags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }
            if (bulletPending) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                bulletPending = false;
            }
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, flags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, flags);
                scaleX = -1;
            }
            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, flags);
                strikethrough = false;
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flags);
                underline = false;
            }
            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, flags);
                superscript = false;
            }
            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, flags);
                subscript = false;
            }
            // Bold, italic and boldItalic are separate settings, and each adds its own StyleSpan,
            // so setting bold and italic together gives two spans over the segment.
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
                bold = false;
            }
            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
                italic = false;
            }
            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flags);
                boldItalic = false;
            }
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, flags);
                typeface = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, flags);
                alignment = null;
            }
            // At most one image span is added per segment, chosen in the order bitmap, drawable,
            // uri, resource; only the chosen source's setting is cleared.
            if (bitmapPending || drawablePending || hasUriImage || hasResourceImage) {
                if (bitmapPending) {
                    // Bitmap, uri and resource images are built with the context from
                    // ZData.getContext().
                    builder.setSpan(new ImageSpan(ZData.getContext(), bitmap), start, end, flags);
                    bitmap = null;
                    bitmapPending = false;
                } else if (drawablePending) {
                    builder.setSpan(new CenteredImageSpan(drawable), start, end, flags);
                    drawable = null;
                    drawablePending = false;
                } else if (hasUriImage) {
                    builder.setSpan(new ImageSpan(ZData.getContext(), uri), start, end, flags);
                    uri = null;
                    hasUriImage = false;
                } else {
                    builder.setSpan(new ImageSpan(ZData.getContext(), resourceId), start, end, flags);
                    resourceId = 0;
                    hasResourceImage = false;
                }
            }
            // The caller's own ClickableSpan object is attached; setting that same object on a
            // later segment moves the span there rather than copying it.
            if (clickableSpan != null) {
                builder.setSpan(clickableSpan, start, end, flags);
                clickableSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, flags);
                url = null;
            }
            if (blurPending) {
                // The radius and style are used as set, and only blurPending is cleared.
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, flags);
                blurPending = false;
            }
            // Flags return to SPAN_EXCLUSIVE_EXCLUSIVE after every segment, so any change to them
            // lasts for one segment only.
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
