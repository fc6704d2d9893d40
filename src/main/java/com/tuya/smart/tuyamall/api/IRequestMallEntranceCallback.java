/*
 * Success delivers a boxed Boolean, which may be null; an error delivers two strings.
 */
package com.tuya.smart.tuyamall.api;

public interface IRequestMallEntranceCallback {

    void onSuccess(Boolean arg0);

    void onError(String arg0, String arg1);
}
