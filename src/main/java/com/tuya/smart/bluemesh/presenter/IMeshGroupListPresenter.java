/*
 * MeshGroupListActivity calls clickDevice with mode 1 for rows in its selected part and 2 for the
 * rest, confirm from its button, and onDestroy when destroyed.
 */
package com.tuya.smart.bluemesh.presenter;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The mesh group member page's presenter as its page drives it.
 */
public interface IMeshGroupListPresenter {
    /** Confirm: create the group or save its member changes. */
    void confirm();

    /** Back: close the page. */
    void back();

    /** Mode 1 takes the device out of the selection, any other mode puts it in. */
    void clickDevice(int mode, DeviceBean bean);

    void onDestroy();
}
