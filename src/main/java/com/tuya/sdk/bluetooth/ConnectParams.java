/*
 * A plain mutable holder whose fields stay null or false until the caller sets them.
 */
package com.tuya.sdk.bluetooth;

/** What fetching a device's information needs: its uuid. */
public class ConnectParams {
    public String uuid;
    public boolean secure;
    /** P4: a device paired before, whose session opens with the server key. */
    public boolean v4Auth;
}
