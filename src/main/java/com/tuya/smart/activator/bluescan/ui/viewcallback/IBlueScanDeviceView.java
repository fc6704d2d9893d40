package com.tuya.smart.activator.bluescan.ui.viewcallback;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;

import java.util.List;

/** The blue scan list screen as ActivatorPresenter drives it. */
public interface IBlueScanDeviceView {
    /** The listed devices, in row order. */
    List<TyDiscoverDeviceData> q();

    /** Wi-Fi name, password and pairing token entered for Wi-Fi devices (empty when none). */
    String l();

    String m();

    String n();

    /** A found device is listed. */
    void a(TyDiscoverDeviceData data);

    /** These devices start activating now. */
    void a(List<TyDiscoverDeviceData> devices);

    /** These devices wait for the one activating now. */
    void b(List<TyDiscoverDeviceData> devices);

    /** Add-all: every device still to add is queued. */
    void k();

    /** The device in this row was added. */
    void a(int position);

    /** The device in this row is back to be added (its activation was stopped). */
    void b(int position);

    /** The device in this row failed. */
    void a(int position, String message);

    /** The device in this row failed and can be retried. */
    void b(int position, String message);

    /** A Wi-Fi device failed on its network's password. */
    void o();

    /** A device could not be bound (bound elsewhere, or not for a guest). */
    void p();
}
