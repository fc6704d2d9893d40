/*
 * Receives either an int error code or the fetched SmartSceneBean.
 */
package unnamed;

public interface GetSceneAndAutoDetailCallback {
    void onError(int p0);

    void onSuccess(com.tuya.smart.scene.base.bean.SmartSceneBean p0);
}
