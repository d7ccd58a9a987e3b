package com.jalrator.textile.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. onCreate hands the screen its intent (handleIntent), then its saved
 * state (restoreState, with null on a fresh start), then lets it colour the status bar
 * (initStatusBar); saveState fills the state bundle. Back goes to handleBackPressed first.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final SparseArray<OnActivityResultListener> resultListeners = new SparseArray<>();

    private final List<SimpleOnActivityLifeCycleChangedListener> lifeCycleListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        restoreState(savedInstanceState);
        initStatusBar();
    }

    /**
     * Reads the starting intent's extras; runs before the screen's own onCreate code.
     */
    protected abstract void handleIntent(Intent intent);

    /**
     * Reads back what saveState stored; savedInstanceState is null on a fresh start.
     */
    protected abstract void restoreState(Bundle savedInstanceState);

    protected abstract void saveState(Bundle outState);

    /**
     * Colours the status bar; screens that have a colour override this.
     */
    protected void initStatusBar() {
    }

    /**
     * Returns true when the screen handled back itself; false lets the activity go back as usual.
     */
    protected boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * Starts the activity for a result that goes to listener (once) instead of onActivityResult.
     */
    public void startActivityForResult(Intent intent, int requestCode, OnActivityResultListener listener) {
        resultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnActivityResultListener listener = resultListeners.get(requestCode);
        if (listener != null) {
            resultListeners.remove(requestCode);
            listener.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * The listener hears this screen's onResume and onPause until the screen is destroyed.
     */
    public void addOnActivityLifeCycleChangedListener(SimpleOnActivityLifeCycleChangedListener listener) {
        lifeCycleListeners.add(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (SimpleOnActivityLifeCycleChangedListener listener : lifeCycleListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        for (SimpleOnActivityLifeCycleChangedListener listener : lifeCycleListeners) {
            listener.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        lifeCycleListeners.clear();
        super.onDestroy();
    }

    public interface OnActivityResultListener {
        void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    }

    /**
     * Overrides only the callbacks it needs.
     */
    public static class SimpleOnActivityLifeCycleChangedListener {
        public void onResume() {
        }

        public void onPause() {
        }
    }
}
