package com.tuya.smart.android.blemesh.bean;

/** State of the phone's link into a home mesh. */
public enum MeshClientStatusEnum {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
