/*
 * Mesh "more" actions; each request and each dismissal answers through an IResultCallback.
 */
package com.tuya.smart.mesh;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;

/**
 * Mesh device "more" actions: requests by code, group dismissal, and the mesh "more" presenters.
 */
public interface IBlueMeshMoreManager {
    void request(String devId, String code, IResultCallback callback);

    /**
     * Same request as the three-argument form, plus an extra list of values of any type.
     */
    void request(String devId, String code, ArrayList<Object> list, IResultCallback callback);

    void dismissGroup(GroupBean group, IResultCallback callback);

    /**
     * Returns Object, so the caller casts it to the presenter it needs.
     */
    Object createGroupMorePresenter(Context context, Intent intent, Object view);

    Object createDeviceMorePresenter(Context context, Intent intent, Object view);
}
