/*
 * Callback with two outcomes for switching the offline reminder; success brings an
 * UpdateOffLineBean with the saved state and a warning text.
 */
package com.tuya.smart.panel.base.interactor;

import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;

/**
 * Result of switching a device's offline reminder.
 */
public interface UploadOffLineStatusListener {
    void onOffLineUpdated(UpdateOffLineBean bean);

    /** The switch failed; gives the state to show again. */
    void onOffLineFailed(boolean status);
}
