package com.jalrator.android.framework.data.entity;

/**
 * A failed answer that a JsonParser builds from a body that is no envelope (e.g. an OAuth error).
 */
public class ResultEntity extends BaseDataEntity<Object> {
    private ErrorEntity responseError;

    public void setResponseError(ErrorEntity responseError) {
        this.responseError = responseError;
    }
}
