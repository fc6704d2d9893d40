/*
 * Outcome of listing mesh networks: an ArrayList of BlueMeshBean, or an error.
 */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.ArrayList;

public interface IRequestMeshListCallback {
    void onSuccess(ArrayList<BlueMeshBean> blueMeshBeans);

    void onError(String errorCode, String errorMsg);
}
