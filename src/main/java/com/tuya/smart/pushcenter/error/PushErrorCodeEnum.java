/*
 * Each constant carries the digits of its own name as a String, and getErrorCode returns that
 * String. For example, ERROR_CODE_110005.getErrorCode() gives "110005", the String form that
 * PushExceptionStatHelper.statException takes as errorCode.
 */
package com.tuya.smart.pushcenter.error;

/**
 * Error codes the push channels report: 110003 a push payload without its link, 110004 deleting
 * the FCM instance id failed, 110005 a payload entry that cannot go into JSON, 110007 the Huawei
 * token request failed.
 */
public enum PushErrorCodeEnum {
    ERROR_CODE_110003("110003"),
    ERROR_CODE_110004("110004"),
    ERROR_CODE_110005("110005"),
    ERROR_CODE_110007("110007");

    private final String errorCode;

    PushErrorCodeEnum(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
