package com.tuya.sdk.bluetooth;

/** What fetching a device's information needs: its uuid. */
public class ConnectParams {
    public String uuid;
    public boolean secure;
}
