package com.tuya.smart.bluemesh.callback;

import com.tuya.smart.bluemesh.bean.MeshGroupFailBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

/**
 * Progress of adding devices to and removing them from a mesh group, one device at a time.
 */
public interface IMeshOperateGroupListener {
    /** The device was handled; succeedCount devices so far. */
    void operateSuccess(DeviceBean bean, int succeedCount);

    /** All devices were handled; failures is empty when none failed. */
    void operateFinish(ArrayList<MeshGroupFailBean> failures);

    /** The device failed; succeedCount devices succeeded so far. */
    void operateFail(DeviceBean bean, int succeedCount);
}
