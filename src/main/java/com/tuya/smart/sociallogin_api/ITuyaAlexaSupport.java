/*
 * A single callback: queryAlexaSupport hands its yes-or-no answer to onResult.
 */
package com.tuya.smart.sociallogin_api;

/**
 * Answer of the Alexa account-info check.
 */
public interface ITuyaAlexaSupport {
    void onResult(boolean isSupport);
}
