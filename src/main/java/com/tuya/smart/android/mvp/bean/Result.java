/*
 * Plain carrier with public fields. The one-argument constructor fills only obj and the
 * two-argument one only the error fields, so results from BaseModel's resultError have obj null.
 */
package com.tuya.smart.android.mvp.bean;

/**
 * What a model hands its presenter in Message.obj: the payload, or the error code and message.
 */
public class Result<T> {

    public T obj;
    public String errorCode;
    public String error;

    public Result() {
    }

    public Result(T obj) {
        this.obj = obj;
    }

    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }
}
