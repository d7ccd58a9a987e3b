/*
 * Holds the envelope's fields behind plain getters and setters, so a JSON library can fill it by
 * name; T is the type of the payload.
 */
package com.jalrator.android.framework.data.entity;

/**
 * The server's answer envelope: {"code":200,"success":true,"msg":"…","data":…}. A Miners
 * interface names a subclass that fixes T as its entityClazz.
 */
public class BaseDataEntity<T> {
    private int code;
    private boolean success;
    private String msg;
    private T data;
    /**
     * Not in the envelope's usual shape; it stays false unless the answer carries it or setHasMore
     * is called.
     */
    private boolean hasMore;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setData is called, for example when the parsed answer had no data.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
