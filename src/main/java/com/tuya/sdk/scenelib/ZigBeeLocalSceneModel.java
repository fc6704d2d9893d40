/*
 * Allocates ZigBee scene ids per mesh id and caches them in memory by gateway id. allocSceneIds
 * first takes what is already in sceneIdMap and asks the SceneBusiness allocator only for the
 * remaining ids. The allocator's answer is stored in the map and merged with the cached entries,
 * then posted once through resultSuccess with ALLOC_SUCCESS. A failure is posted through
 * resultError with ALLOC_ERROR instead. putSceneIds can fill the map from outside, and onDestroy
 * clears it and shuts down the allocator.
 */
package com.tuya.sdk.scenelib;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneIdBean;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZigBeeLocalSceneModel extends BaseModel {

    public static final String TAG = "ZigBeeLocalSceneModel";

    public static final int ALLOC_SUCCESS = 243;
    public static final int ALLOC_ERROR = 242;
    public static final int FOUND = 1;
    public static final int NOT_FOUND = 0;

    /**
     * One allocator instance serves every allocSceneIds call and is shut down in onDestroy.
     */
    public final SceneBusiness allocator = new SceneBusiness();
    /**
     * Keyed by the bean's getGwId value; filled by successful allocations and by putSceneIds,
     * emptied only by onDestroy.
     */
    public HashMap<String, SceneIdBean> sceneIdMap = new HashMap<>();

    public ZigBeeLocalSceneModel(SafeHandler safeHandler) {
        super(TuyaBaseSdk.getApplication(), safeHandler);
    }

    public void allocSceneIds(List<String> meshIds) {
        // Work on a copy so the removeAll below never changes the caller's list.
        List<String> mMeshIds = new ArrayList<>();
        mMeshIds.addAll(meshIds);
        L.i(TAG, "meshIds start:" + mMeshIds.size());
        // Starts with the cached beans; it is final because the anonymous listener appends the
        // allocator's results to this same list before reporting it.
        final ArrayList<SceneIdBean> sceneIdBeans = new ArrayList<>();
        List<String> existMeshIds = new ArrayList<>();
        if (sceneIdMap.size() > 0) {
            for (String meshId : mMeshIds) {
                SceneIdBean exitSceneId = sceneIdMap.get(meshId);
                if (exitSceneId != null) {
                    sceneIdBeans.add(exitSceneId);
                    existMeshIds.add(meshId);
                }
            }
        }
        //remove exit sceneId mesh
        mMeshIds.removeAll(existMeshIds);
        L.i(TAG, "meshIds filter:" + mMeshIds.size());
        // The filtered list is sent even when every id was cached and it is empty.
        allocator.allocate(mMeshIds, new Business.ResultListener<ArrayList<SceneIdBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SceneIdBean> sceneIdBeans, String s) {
                onAllocFailure(businessResponse, sceneIdBeans, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SceneIdBean> sceneIdBeans, String s) {
                onAllocSuccess(businessResponse, sceneIdBeans, s);
            }

            // Each returned bean is cached under its gateway id and then appended unless a bean
            // with the same gateway id is already in the list, so for [A, C] after a cached B the
            // reported list is [B, A, C].
            public void onAllocSuccess(BusinessResponse businessResponse, ArrayList<SceneIdBean> result, String url) {
                for (SceneIdBean sceneIdBean : result) {
                    String meshId = sceneIdBean.getGwId();
                    sceneIdMap.put(meshId, sceneIdBean);

                    boolean isExist = false;
                    for (SceneIdBean sceneIdBean1 : sceneIdBeans) {
                        if (TextUtils.equals(sceneIdBean.getGwId(), sceneIdBean1.getGwId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        sceneIdBeans.add(sceneIdBean);
                    }
                }
                L.i(TAG, "allocSceneId suc:" + sceneIdBeans.size());
                resultSuccess(ALLOC_SUCCESS, sceneIdBeans);
            }

            public void onAllocFailure(BusinessResponse businessResponse, ArrayList<SceneIdBean> result, String url) {
                L.i(TAG, "allocSceneId onFailure:" + (result == null ? "null" : result.size()));
                // The error code and message come from the response; the partial result is only
                // logged.
                resultError(ALLOC_ERROR, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });
    }

    public void putSceneIds(HashMap<String, SceneIdBean> sceneIds) {
        sceneIdMap.putAll(sceneIds);
    }

    @Override
    public void onDestroy() {
        sceneIdMap.clear();
        allocator.onDestroy();
    }
}
