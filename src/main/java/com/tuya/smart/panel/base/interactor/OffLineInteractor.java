package com.tuya.smart.panel.base.interactor;

import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;

/**
 * The offline reminder of a device: supported, current state, switch.
 */
public interface OffLineInteractor {

    interface IsSupportOffLineCallback {
        void a(boolean supported);
    }

    interface OffLineStatusCallback {
        void a(boolean enabled);
    }

    interface UpdateOfflineStatusListener {
        /** The switch was saved. */
        void a(UpdateOffLineBean bean);

        /** The switch failed; gives the state to show again. */
        void a(boolean status);
    }

    void a(String devId, IsSupportOffLineCallback callback);

    void a(String devId, OffLineStatusCallback callback);

    void a(String devId, boolean status, UpdateOfflineStatusListener listener);
}
