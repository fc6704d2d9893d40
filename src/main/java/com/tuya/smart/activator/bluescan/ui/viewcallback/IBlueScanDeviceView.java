/*
 * Lets the presenter read the found list and the Wi-Fi entry and push row states back. Rows are
 * addressed by position, so positions must follow getDeviceList's order.
 */
package com.tuya.smart.activator.bluescan.ui.viewcallback;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;

import java.util.List;

/** The blue scan list screen as ActivatorPresenter drives it. */
public interface IBlueScanDeviceView {
    /** The listed devices, in row order. */
    List<TyDiscoverDeviceData> getDeviceList();

    /** Wi-Fi name, password and pairing token entered for Wi-Fi devices (empty when none). */
    String getSsid();

    /**
     * The password paired with getSsid.
     */
    String getPassword();

    /**
     * May be null; the scan screen returns none.
     */
    String getToken();

    /** A found device is listed. */
    void onDeviceFound(TyDiscoverDeviceData data);

    /** These devices start activating now. */
    void showDevicesActivating(List<TyDiscoverDeviceData> devices);

    /** These devices wait for the one activating now. */
    void showDevicesWaiting(List<TyDiscoverDeviceData> devices);

    /** Add-all: every device still to add is queued. */
    void showAllQueued();

    /** The device in this row was added. */
    void showDeviceAdded(int position);

    /** The device in this row is back to be added (its activation was stopped). */
    void showDeviceToAdd(int position);

    /** The device in this row failed. */
    void showDeviceFailed(int position, String message);

    /** The device in this row failed and can be retried. */
    void showDeviceRetry(int position, String message);

    /** A Wi-Fi device failed on its network's password. */
    void onWifiPasswordError();

    /** A device could not be bound (bound elsewhere, or not for a guest). */
    void onDeviceBindLimited();
}
