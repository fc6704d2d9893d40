/*
 * Fetches, creates and looks up a home's Bluetooth mesh and SIG mesh networks through cloud calls,
 * and mirrors every result into the cached HomeBean that TuyaHomeSdk.getDataInstance() holds. All
 * four requests build their parameters through params(), and only the "meshType" value differs
 * between the two kinds. A fetched list replaces the cached list with a copy, while a created mesh
 * is appended to the cached list. The two getters search only that cache across all cached homes,
 * so they find a mesh only after a fetch or a create has put it there. A failed request leaves the
 * cache unchanged, and every callback may be null.
 */
package com.tuya.smart.home.sdk;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IRequestMeshListCallback;
import com.tuya.smart.sdk.api.bluemesh.IRequestSigMeshListCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;

/**
 * The Bluetooth mesh networks of the homes (Bluetooth mesh and SIG mesh), as the cloud keeps
 * them; what it hands out is also kept in the cached home.
 */
public class TuyaMeshManager extends Business {

    /**
     * Values sent as "meshType", which select the kind of mesh that the shared list and create
     * endpoints work on.
     */
    private static final String TYPE_BLUE = "blue";
    private static final String TYPE_SIG = "sig";

    /**
     * Every mesh call needs a session and is scoped to the home through the gid, so one endpoint
     * serves both mesh kinds.
     */
    private ApiParams params(String api, long homeId, String type) {
        ApiParams apiParams = new ApiParams(api, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        apiParams.putPostData("meshType", type);
        return apiParams;
    }

    public void requestMeshList(final long homeId, final IRequestMeshListCallback callback) {
        asyncArrayList(params("tuya.m.device.mesh.list", homeId, TYPE_BLUE), BlueMeshBean.class, new ResultListener<ArrayList<BlueMeshBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<BlueMeshBean> bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<BlueMeshBean> meshes, String apiName) {
                // The home may not be in the cache yet; in that case only the callback receives
                // the list.
                HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
                if (home != null && meshes != null) {
                    // The cache gets its own ArrayList, so later additions to the cached list (as
                    // createBlueMesh makes) do not change the list handed to the callback.
                    home.setMeshList(new ArrayList<>(meshes));
                }
                // The callback runs even when the cache was not updated, and it can receive a null
                // list.
                if (callback != null) callback.onSuccess(meshes);
            }
        });
    }

    public void requestSigMeshList(final long homeId, final IRequestSigMeshListCallback callback) {
        asyncArrayList(params("tuya.m.device.mesh.list", homeId, TYPE_SIG), SigMeshBean.class, new ResultListener<ArrayList<SigMeshBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SigMeshBean> bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SigMeshBean> meshes, String apiName) {
                HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
                if (home != null && meshes != null) {
                    home.setSigMeshList(new ArrayList<>(meshes));
                }
                if (callback != null) callback.onSuccess(meshes);
            }
        });
    }

    /**
     * The name is posted as "name"; createSigMesh sends no name, only the home and the mesh type.
     */
    void createBlueMesh(final long homeId, String name, final ITuyaResultCallback<BlueMeshBean> callback) {
        ApiParams apiParams = params("tuya.m.device.mesh.create", homeId, TYPE_BLUE);
        apiParams.putPostData("name", name);
        asyncRequest(apiParams, BlueMeshBean.class, new ResultListener<BlueMeshBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BlueMeshBean bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BlueMeshBean mesh, String apiName) {
                HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
                if (home != null) {
                    // The mesh is appended without a duplicate check, so it becomes visible to
                    // getBlueMeshBean right away.
                    home.getMeshList().add(mesh);
                }
                if (callback != null) callback.onSuccess(mesh);
            }
        });
    }

    void createSigMesh(final long homeId, final ITuyaResultCallback<SigMeshBean> callback) {
        asyncRequest(params("tuya.m.device.mesh.create", homeId, TYPE_SIG), SigMeshBean.class, new ResultListener<SigMeshBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SigMeshBean bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SigMeshBean mesh, String apiName) {
                HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
                if (home != null) {
                    home.getSigMeshList().add(mesh);
                }
                if (callback != null) callback.onSuccess(mesh);
            }
        });
    }

    /**
     * A SIG mesh network of a cached home, null when none has that id.
     */
    public SigMeshBean getSigMeshBean(String meshId) {
        // This returns the first match, in the order of getHomeList and then of each home's list;
        // TextUtils.equals treats two nulls as equal, so a null meshId matches a cached mesh that
        // has no id.
        for (HomeBean home : TuyaHomeSdk.getDataInstance().getHomeList()) {
            for (SigMeshBean mesh : home.getSigMeshList()) {
                if (TextUtils.equals(mesh.getMeshId(), meshId)) {
                    return mesh;
                }
            }
        }
        return null;
    }

    /**
     * Same search as getSigMeshBean, over each home's Bluetooth mesh list.
     */
    public BlueMeshBean getBlueMeshBean(String meshId) {
        for (HomeBean home : TuyaHomeSdk.getDataInstance().getHomeList()) {
            for (BlueMeshBean mesh : home.getMeshList()) {
                if (TextUtils.equals(mesh.getMeshId(), meshId)) {
                    return mesh;
                }
            }
        }
        return null;
    }
}
