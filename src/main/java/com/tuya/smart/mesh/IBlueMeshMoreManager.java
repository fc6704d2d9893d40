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
    void a(String devId, String code, IResultCallback callback);

    void a(String devId, String code, ArrayList<Object> list, IResultCallback callback);

    void a(GroupBean group, IResultCallback callback);

    Object c(Context context, Intent intent, Object view);

    Object d(Context context, Intent intent, Object view);
}
