/*
 * Single-method listener that receives one WarnMessageBean for each device warning.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.WarnMessageBean;

/** Told of each device warning pushed for a home. */
public interface IWarningMsgListener {
    void onWarnMessageArrived(WarnMessageBean warnMessageBean);
}
