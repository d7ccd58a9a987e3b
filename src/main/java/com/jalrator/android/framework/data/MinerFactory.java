package com.jalrator.android.framework.data;

/**
 * The super-interface of every Miners interface; ZData.create builds an implementation of one
 * from its annotations.
 */
public interface MinerFactory {
}
