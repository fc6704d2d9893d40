/*
 * Supplies defaults for the two steps a caller may override. The token step asks the home SDK for
 * an activator token for the home whose cached SIG mesh list holds this mesh, and the finale step
 * completes at once. Both steps log the device and stage, but neither the stage nor the finale
 * code changes anything else.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.SigMeshBean;

/**
 * The steps of a locally configured mesh node that a caller may do its own way (custom code):
 * fetching the pairing token and the node's last step. By default the token is the cloud's
 * pairing token for the home the mesh belongs to, and the last step has nothing left to do.
 */
public class MeshCustomCodeHandler {
    public static final String TAG = "MeshCustomCodeHandler";

    private final SigMeshBean mesh;

    public MeshCustomCodeHandler(SigMeshBean mesh) {
        this.mesh = mesh;
    }

    public void registCustomCodeForFetchMeshToken(SearchDeviceBean deviceBean, MeshConfigFlow.Stage stage, final TokenFetchCallback callback) {
        MeshLog.debug(TAG, "fetch token for " + deviceBean.getMacAdress() + " at " + stage);
        // If no home holds the mesh, homeId returns 0 and the token request is made with that 0.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId(), new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                // Forwarded unchanged.
                callback.onTokenFetched(token);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    public void registCustomCodeForFinale(SearchDeviceBean deviceBean, MeshConfigFlow.Stage stage, String code, FinaleCallback callback) {
        MeshLog.debug(TAG, "finale of " + deviceBean.getMacAdress() + " at " + stage + " code " + code);
        // Synchronous: the callback runs before this method returns.
        callback.onFinale();
    }

    /** The cached home whose SIG meshes hold this mesh; 0 when none does. */
    private long homeId() {
        // Scans the SDK's cached homes in order; the first home that lists a SIG mesh with the
        // same mesh id wins.
        for (HomeBean home : TuyaHomeSdk.getDataInstance().getHomeList()) {
            for (SigMeshBean sigMesh : home.getSigMeshList()) {
                // A null mesh never matches, so the result is always 0.
                if (mesh != null && sigMesh.getMeshId().equals(mesh.getMeshId())) {
                    return home.getHomeId();
                }
            }
        }
        return 0;
    }
}
