package com.jalrator.android.framework.data;

/**
 * Turns an answer body that is no envelope into an entity (DataMiner.setParser); a successful
 * result is a BaseDataEntity with success set, null means the body could not be read.
 */
public interface JsonParser {
    Object parse(String json);
}
