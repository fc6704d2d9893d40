/*
 * Works like IRequestMeshListCallback, but the networks come as SigMeshBean items.
 */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;

public interface IRequestSigMeshListCallback {
    void onSuccess(ArrayList<SigMeshBean> sigMeshList);

    void onError(String errorCode, String errorMsg);
}
