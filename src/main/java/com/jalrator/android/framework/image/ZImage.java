package com.jalrator.android.framework.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.jalrator.android.framework.util.TaskUtil;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The image loader behind ZImageView: downloads an image once over HTTP, keeps the decoded bitmap
 * in a memory cache and hands it to the main thread. initialize sizes the cache for the device,
 * release empties it.
 */
public final class ZImage {

    interface Callback {
        void onLoaded(String url, Bitmap bitmap);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static LruCache<String, Bitmap> cache;

    private ZImage() {
    }

    /**
     * Sets up the cache with an eighth of the memory the app may use.
     */
    public static synchronized void initialize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int bytes = (manager == null ? 32 : manager.getMemoryClass()) * 1024 * 1024 / 8;
        cache = new LruCache<String, Bitmap>(bytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Drops every cached bitmap.
     */
    public static synchronized void release() {
        if (cache != null) {
            cache.evictAll();
        }
    }

    static synchronized Bitmap getCached(String url) {
        return cache == null ? null : cache.get(url);
    }

    private static synchronized void putCached(String url, Bitmap bitmap) {
        if (cache == null) {
            cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
        }
        cache.put(url, bitmap);
    }

    /**
     * Fetches the image in the background; the callback runs on the main thread, and only when
     * the image could be read.
     */
    static void load(final String url, final Callback callback) {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        InputStream stream = response.body().byteStream();
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                } catch (Exception ignored) {
                    // unreadable address or no answer: nothing is shown
                }
                if (bitmap != null) {
                    putCached(url, bitmap);
                    final Bitmap loaded = bitmap;
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(url, loaded);
                        }
                    });
                }
            }
        });
    }
}
