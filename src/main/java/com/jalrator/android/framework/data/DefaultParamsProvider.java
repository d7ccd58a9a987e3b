package com.jalrator.android.framework.data;

import androidx.collection.ArrayMap;

/**
 * Values that go with every request of a domain (in its query); see ZData.init.
 */
public interface DefaultParamsProvider {
    ArrayMap<String, Object> getParams();
}
