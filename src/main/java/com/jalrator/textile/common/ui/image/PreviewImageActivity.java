/*
 * Displays a list of images in a ViewPager, one ImageView per page, with a page counter.
 * createIntent packs the list, start index and local flag into extras, and onCreate reads them
 * back. Each page starts a background thread that decodes from a file path or over HTTP, then
 * posts the bitmap to its view on the main thread. The pager creates and drops pages as the user
 * swipes, so a page seen again is loaded again.
 */
package com.jalrator.textile.common.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrator.textile.common.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows pictures full screen, one page each, starting at the given index. A tap closes it. The
 * pictures are web addresses, or file paths when started with local = true.
 */
public class PreviewImageActivity extends Activity {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_LOCAL = "local";

    private ArrayList<String> urls;
    private boolean local;

    public static Intent createIntent(Context context, ArrayList<String> urls, int index, boolean local) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_LOCAL, local);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ui_preview_image_activity);
        // getCount and the counter call urls.size(), so a missing extra becomes an empty list:
        // zero pages, and counter arguments 1 and 0 for the default index.
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        local = getIntent().getBooleanExtra(EXTRA_LOCAL, false);
        final TextView indexView = findViewById(R.id.common_ui_index);
        ViewPager pager = findViewById(R.id.common_ui_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the ImageViews themselves, so the key returned by instantiateItem is
                // compared with the view by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                load(urls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the counter shows position + 1; page 0 of 3 gives
                // the arguments 1 and 3.
                indexView.setText(getString(R.string.common_ui_image_index, position + 1, urls.size()));
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        pager.setCurrentItem(index);
        // For index 0 the pager is already on that page and reports no change, so the counter is
        // set by hand here.
        indexView.setText(getString(R.string.common_ui_image_index, index + 1, urls.size()));
    }

    /**
     * Decodes the picture off the main thread and puts it into the view; a picture that cannot
     * be read leaves the page empty.
     */
    private void load(final String source, final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding runs on the worker thread; only the post back to the view touches the
                // UI, since views may be changed only on the main thread.
                final Bitmap bitmap = decode(source);
                if (bitmap != null) {
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    private Bitmap decode(String source) {
        // The one local flag from the intent picks the source type for every picture in the list.
        if (local) {
            return BitmapFactory.decodeFile(source);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            // try-with-resources closes the stream and finally disconnects even if decoding
            // throws; a bad address or an HTTP error status throws from getInputStream and ends in
            // the catch, returning null.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
