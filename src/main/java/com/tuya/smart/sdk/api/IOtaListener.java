/*
 * Every callback carries the firmware type, so one listener can follow several firmware kinds.
 * onFailureWithText gives the error as an OTAErrorMessageBean.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

/**
 * Progress and outcome of a firmware upgrade; type is the firmware kind (module, MCU, ...).
 */
public interface IOtaListener {

    void onSuccess(int type);

    void onFailure(int type, String code, String error);

    void onFailureWithText(int type, String code, OTAErrorMessageBean error);

    void onProgress(int type, int progress);

    void onTimeout(int type);
}
