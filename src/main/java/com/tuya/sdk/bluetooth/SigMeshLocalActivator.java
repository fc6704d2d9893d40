/*
 * Drives local mesh configuration of one device at a time through a LocalConfigHelper. A searched
 * device gets the helper's connect listener and is connected. The token and finale stages first
 * check that the device's MAC matches currentConfigBean, then register a custom-code callback. A
 * fetched token goes to tokenHelper with the mesh id and local key, while finale success or any
 * error is reported to the helper.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SigMeshLocalActivator extends MeshLocalActivatorBase {

    /**
     * Field initializers run after the superclass constructor returns, so helper must already hold
     * a LocalConfigHelper by then or the cast fails.
     */
    public MeshTokenHelper tokenHelper = new MeshTokenHelper(((LocalConfigHelper) helper).getTokenListener());

    public SigMeshLocalActivator(MeshActivatorConfig configBean) {
        super(configBean);
    }

    @Override
    public void initHelper() {
        this.helper = new LocalConfigHelper(this, activatorConfig);
    }

    @Override
    public void finalizeConfig(SearchDeviceBean deviceBean, MeshConfigFlow.Stage start, String code) {
        // A callback for a device other than the one being configured is failed with code "20020"
        // instead of running the finale.
        if (!TextUtils.equals(deviceBean.getMacAdress(), currentConfigBean.getMacAdress())) {
            MeshLog.log("TuyaBlueMeshLocalActivator", "doCustomCodeForFinale mac not equals currentConfigBean " + deviceBean.getMacAdress() + "  " + currentConfigBean.getMacAdress());
            helper.onConfigFail(deviceBean, "20020", "config mac not equal current mac ");
            return;
        }
        customCodeHandler.registCustomCodeForFinale(deviceBean, start, code, new FinaleCallback() {
            @Override
            public void onFinale() {
                helper.onConfigSuccess(deviceBean);
            }

            @Override
            public void onError(String code, String error) {
                helper.onConfigFail(deviceBean, code, error);
            }
        });
    }

    @Override
    public void stopActivator() {
        super.stopActivator();
        // The token helper is cancelled after the base stop, so a token that arrives late is not
        // handled for a stopped run.
        this.tokenHelper.cancel();
    }

    @Override
    public void runCustomFetchToken(SearchDeviceBean deviceBean, MeshConfigFlow.Stage start) {

        if (!TextUtils.equals(deviceBean.getMacAdress(), currentConfigBean.getMacAdress())) {
            MeshLog.log("TuyaBlueMeshLocalActivator", "doCustomCodeForFinale mac not equals currentConfigBean " + deviceBean.getMacAdress() + "  " + currentConfigBean.getMacAdress());
            helper.onConfigFail(deviceBean, "20020", "config mac not equal current mac ");
            return;
        }
        customCodeHandler.registCustomCodeForFetchMeshToken(deviceBean, start, new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String token) {
                // Mesh id and local key are read when the token arrives, not when the callback is
                // registered.
                tokenHelper.handleToken(deviceBean, meshInfo.getMeshId(), meshInfo.getLocalKey(), token);
            }

            @Override
            public void onError(String code, String error) {
                helper.onConfigFail(deviceBean, code, error);
            }
        });
    }

    @Override
    public void onDeviceSearched(SearchDeviceBean deviceBean, MeshConfigFlow.Stage start) {
        // The listener is set before startConnect so connection events from this attempt reach the
        // helper.
        deviceConnector.setCallback(((LocalConfigHelper) helper).getConnectListener());
        deviceConnector.startConnect(deviceBean);
    }

}
