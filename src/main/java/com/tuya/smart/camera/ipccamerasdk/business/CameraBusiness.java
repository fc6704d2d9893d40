package com.tuya.smart.camera.ipccamerasdk.business;

import com.tuya.smart.android.network.Business;

/** The camera panel's cloud requests; onDestroy cancels those still running. */
public class CameraBusiness extends Business {
}
