package com.tuya.smart.activator.bluescan.ui.viewcallback;

/** The scan page (BaseBlueScanActivity) as BlueScanPresenter drives it. */
public interface IScanDeviceView {
    /** The checks passed: the device scan starts now. */
    void onScanStart();

    /** The scan's waiting time was ended (a device was found, or the page gave up). */
    void onScanFinished();

    /** The list of found devices changed. */
    void onDeviceListChanged();

    /** Nothing found for a while: offer to add a device by hand. */
    void showNoDeviceCard();

    /** Nothing found in the whole scan time. */
    void onScanTimeout();
}
