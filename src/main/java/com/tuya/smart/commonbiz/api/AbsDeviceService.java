/*
 * Splits the device service into abstract short-named methods, which implementations fill in, and
 * public named methods that only forward to them. removeGroup, the listener register and
 * unregister pairs and the status-listener pair each call one abstract method. v_ reuses the
 * added-devices call to request a full reload. Sending and parsing data points are left wholly to
 * implementations, while the infrared display manager and the remote-control display are supplied
 * here.
 */
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

import unnamed.Service2;

/**
 * The home's devices and groups as the screens share them: removal, renaming and updates are
 * told to the registered listeners; data points are sent and their reports handed on.
 */
public abstract class AbsDeviceService extends Service2 {

    /**
     * Made once per service instance, so every caller of the getter shares it.
     */
    private final unnamed.InfraredSubDevDisplayManager infraredSubDevDisplayManager = new unnamed.InfraredSubDevDisplayManager();

    /** Which infrared sub-devices the home lists show. */
    public unnamed.InfraredSubDevDisplayManager getInfraredSubDevDisplayManager() {
        return infraredSubDevDisplayManager;
    }

    /** The group groupId was removed. */
    public abstract void a(long groupId);

    public void removeGroup(long groupId) {
        // Forwards straight to a(long); nothing is added on top.
        a(groupId);
    }

    /** The group groupId was renamed. */
    public abstract void a_(long groupId, String name);

    /** The device devId was removed. */
    public abstract void a(String devId);

    /** The group groupId was added or changed. */
    public abstract void b(long groupId);

    /** The device devId was renamed. */
    public abstract void a(String devId, String name);

    /** Devices were added (their ids), or the whole list is to be reloaded (reload true). */
    public abstract void a(List<String> devIds, boolean reload);

    /** The device list changed as a whole (e.g. a received share was removed): listeners reload. */
    public void v_() {
        // The id list is always a fresh empty list, so the true reload flag alone asks the
        // listeners to reload.
        a(new java.util.ArrayList<String>(), true);
    }

    public abstract void a(OnDeviceServiceListener listener);

    public abstract void b(OnDeviceServiceListener listener);

    public void registerDeviceServiceListener(OnDeviceServiceListener listener) {
        // Both register methods reach the same a(listener), so a listener registered through
        // either one is removed by either unregister method.
        a(listener);
    }

    public void unregisterDeviceServiceListener(OnDeviceServiceListener listener) {
        b(listener);
    }

    public void registerDeviceListener(OnDeviceServiceListener listener) {
        a(listener);
    }

    public void unregisterDeviceListener(OnDeviceServiceListener listener) {
        b(listener);
    }

    /** Hands the events of the devices (all the current home's devices when null) to listener. */
    public abstract void a(OnDeviceStatusListener listener, List<String> devIds);

    public abstract void b(OnDeviceStatusListener listener, List<String> devIds);

    public void registerDeviceStatusListener(OnDeviceStatusListener listener, List<String> devIds) {
        // devIds is passed through unchanged, including null.
        a(listener, devIds);
    }

    public void unregisterDeviceStatusListener(OnDeviceStatusListener listener, List<String> devIds) {
        b(listener, devIds);
    }

    /** Sends data points (a JSON object text) to the device. */
    public abstract void publishDps(String devId, String dps, IResultCallback callback);

    /** Sends data points to every device of the group. */
    public abstract void publishDps(long groupId, String dps, IResultCallback callback);

    /** Reads the device's data points for its row (and keeps the result for getParsedDevice). */
    public abstract IClientParseBean parseDevice(DeviceBean deviceBean);

    /** The last result of parseDevice for the device, or null. */
    public abstract IClientParseBean getParsedDevice(String devId);

    public abstract IClientParseBean parseGroup(GroupBean groupBean);

    public abstract IClientParseBean getParsedGroup(long groupId);

    /** Which infrared gateways show their sub-devices' remote controls on the home page. */
    public RemoteControlDisplay getRemoteControlDisplay() {
        // Returns a new instance on each call; it keeps no state of its own and reads the
        // preferences each time, so callers need not hold on to it.
        return new RemoteControlDisplay();
    }
}
