/*
 * Subclass of ApiParams with only the two-argument constructor, so its country code stays null.
 */
package com.tuya.smart.android.base;

/**
 * A call whose post data the cloud takes encrypted; here it is sent like any other call.
 */
public class EncryptApiParams extends ApiParams {

    public EncryptApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }
}
