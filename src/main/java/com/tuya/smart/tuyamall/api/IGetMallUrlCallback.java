/*
 * Success delivers one string; an error delivers two strings.
 */
package com.tuya.smart.tuyamall.api;

public interface IGetMallUrlCallback {

    void onSuccess(String arg0);

    void onError(String arg0, String arg1);
}
