/*
 * Two callbacks: a key with its value is submitted, or reset.
 */
package com.pririvel.omsapp.view.coverlet;

public interface ForSingleKey {
    void onKeySubmit(String key, String value);

    void reset();
}
