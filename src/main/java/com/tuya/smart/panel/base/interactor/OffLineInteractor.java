/*
 * Three asynchronous calls for a device's offline reminder, each answered through its own nested
 * callback type: the support check, the current state, and the switch.
 */
package com.tuya.smart.panel.base.interactor;

import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;

/**
 * The offline reminder of a device: supported, current state, switch.
 */
public interface OffLineInteractor {

    interface IsSupportOffLineCallback {
        void onSupportChecked(boolean supported);
    }

    interface OffLineStatusCallback {
        void onStatusLoaded(boolean enabled);
    }

    /**
     * Same shape as UploadOffLineStatusListener but a separate type, so one cannot be passed where
     * the other is expected.
     */
    interface UpdateOfflineStatusListener {
        /** The switch was saved. */
        void onOffLineUpdated(UpdateOffLineBean bean);

        /** The switch failed; gives the state to show again. */
        void onOffLineFailed(boolean status);
    }

    void checkOffLineSupport(String devId, IsSupportOffLineCallback callback);

    void queryOffLineStatus(String devId, OffLineStatusCallback callback);

    void updateOffLineStatus(String devId, boolean status, UpdateOfflineStatusListener listener);
}
