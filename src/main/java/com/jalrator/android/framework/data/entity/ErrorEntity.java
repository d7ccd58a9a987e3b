/*
 * Receives the two fields of an error body; the class offers only setters, so it gives no way to
 * read them back.
 */
package com.jalrator.android.framework.data.entity;

/**
 * An OAuth-style error: {"error":"…","error_description":"…"}.
 */
public class ErrorEntity {
    private String error;
    private String errorDescription;

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
