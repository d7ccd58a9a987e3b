package com.jalrator.textile.common.activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. The host activity offers back to handleBackPressed first.
 */
public class BaseFragment extends Fragment {

    /**
     * Returns true when the fragment handled back itself.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
