/*
 * Mutable holder that Business.execute fills and parseFailed may flip to failure; listeners and
 * BusinessResult read it back afterwards.
 */
package com.tuya.smart.android.network.http;

/**
 * The cloud's answer to one call: success flag, error code and message, and the raw result text.
 */
public class BusinessResponse {

    private boolean success;
    /**
     * The error fields are public and also have accessors; both reach the same fields.
     */
    public String errorCode;
    public String errorMsg;
    private String result;
    private String apiName;
    /**
     * The cloud's time in milliseconds, as handed to TimeStampManager; 0 when the answer had none.
     */
    private long t;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Boxed form of success; never null because it wraps the primitive.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    /**
     * Leaves out t.
     */
    @Override
    public String toString() {
        return "BusinessResponse{success=" + success + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg
                + ", apiName=" + apiName + ", result=" + result + "}";
    }
}
