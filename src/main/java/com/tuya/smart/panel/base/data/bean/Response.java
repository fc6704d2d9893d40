/*
 * Generic holder of a success flag and data; until both are set it reads as failed with null data.
 */
package com.tuya.smart.panel.base.data.bean;

/**
 * A repository answer: success flag and data.
 */
public class Response<T> {
    private boolean success;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
