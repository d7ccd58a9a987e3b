package com.jalrator.android.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrator.android.framework.util.StringUtil;

/**
 * An ImageView that shows an image from a URL (through ZImage) or a resource, optionally with
 * rounded corners or as a circle.
 */
public class ZImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private String url;
    private int cornerRadius;
    private boolean circle;

    public ZImageView(Context context) {
        super(context);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the image at the URL once it has loaded, nothing until then or when the URL is empty.
     * A later load on the same view wins over an earlier one still running.
     */
    public void loadUrl(String url) {
        this.url = url;
        setImageDrawable(null);
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Bitmap cached = ZImage.getCached(url);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        ZImage.load(url, new ZImage.Callback() {
            @Override
            public void onLoaded(String loadedUrl, Bitmap bitmap) {
                if (loadedUrl.equals(ZImageView.this.url)) {
                    setImageBitmap(bitmap);
                }
            }
        });
    }

    public void loadResource(int resId) {
        url = null;
        setImageResource(resId);
    }

    /**
     * Rounds the corners with this radius in pixels.
     */
    public ZImageView setCornerRadius(int radius) {
        this.cornerRadius = radius;
        invalidate();
        return this;
    }

    /**
     * Shows the image cut to a circle.
     */
    public ZImageView asCircle() {
        this.circle = true;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!circle && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        float radius = circle ? Math.min(getWidth(), getHeight()) / 2f : cornerRadius;
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
