/*
 * Model for a station gateway screen. It loads the gateway's sub-devices from the home SDK, keeps
 * only those of category "sp", sorts them for NVR/DVR gateways, and posts the list as message
 * 9000. It also requests sub-device cover images (9030), loads the camera UI config, watches
 * sub-device changes, and turns siren results (2005) and device removal (9020) into handler
 * messages. Station state queries go through the inherited deviceManager.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.utils.CameraSettingThemeUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.station.bean.SubDeviceCoverBean;
import com.tuya.smart.ipc.station.contract.CameraStationContract;
import com.tuya.smart.sdk.api.ISubDevListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraStationModel extends CameraPanelModel2 implements
        CameraStationContract.ICameraStationModel {
    /**
     * Filled on each successful load, and the same list object is sent in the 9000 message, so a
     * later load clears and refills the list the view received.
     */
    private List<DeviceBean> devices = new ArrayList<>();
    private SubDeviceCoverBusiness business;
    private CameraApiBusiness uiConfig;

    /**
     * loadSubDevices runs before business and uiConfig are created, which works because the load
     * path uses neither.
     */
    public CameraStationModel(Context contxt, String id, SafeHandler sh) {
        super(contxt, id, sh);
        // Starts the first sub-device load, so a 9000 message can follow without the presenter
        // asking for one.
        loadSubDevices(id);
        business = new SubDeviceCoverBusiness();
        uiConfig = new CameraApiBusiness();
    }

    public void loadCameraUiConfig(String id, CameraSettingThemeUtils.OnGetCameraUIConfigListener listener) {
        // Uses this model's own uiConfig and context; the listener is passed through unchanged.
        CameraSettingThemeUtils.getCameraUIConfig(mContext, uiConfig, id, 2, 1, listener);
    }

    public void loadSubDevices(String id) {
        // Worked out once before the request, from the locally cached device bean, and captured by
        // the callback below.
        final boolean isNvrOrDvr = updateDeviceBean(id);

        TuyaHomeSdk.newGatewayInstance(id).getSubDevList(new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> list) {
                // Cleared even when the new list is null, so a null result yields an empty list in
                // the 9000 message.
                devices.clear();
                if (list != null) {
                    for (DeviceBean bean : list) {
                        if (bean != null && bean.getProductBean() != null) {
                            String category = bean.getProductBean().getCategory();
                            // Beans lacking a product bean are skipped, as are all categories
                            // other than "sp".
                            if ("sp".equals(category)) {
                                devices.add(bean);
                            }
                        }
                    }
                }
                //兼容nvr/dvr的设备排序，按nodeId的后三位排序
                if(isNvrOrDvr && devices != null){
                    Collections.sort(devices, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                                // Each node id becomes a number from its last three characters;
                                // for example "0a105" gives 105 and "12" gives 12. Any parse
                                // failure or null id makes the pair compare as equal, so those
                                // devices keep their relative order.
                                try {
                                    String nid0 = ((DeviceBean) o1).getNodeId();
                                    String nid1 = ((DeviceBean) o2).getNodeId();
                                    // Each part is at most three digits for ids of three or more
                                    // characters, so this subtraction cannot overflow in that
                                    // case.
                                    int result = Integer.parseInt(nid0.length() >= 3 ? nid0.substring(nid0.length() - 3) : nid0) -
                                            Integer.parseInt(nid1.length() >= 3 ? nid1.substring(nid1.length() - 3) : nid1);
                                    if (result > 0) {
                                        return 1;
                                    } else {
                                        if (result < 0) {
                                            return -1;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                return 0;
                        }
                    });
                }


                // arg1 0 carries the list; the presenter shows it through showSubDevices.
                mHandler.sendMessage(MessageUtil.getMessage(9000, 0, devices));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // arg1 1 without a payload makes the presenter show the failure state.
                mHandler.sendMessage(MessageUtil.getMessage(9000, 1));
            }
        });
    }

    /**
     * Returns true only for categories "nvr" and "dvr"; an unknown device or a missing product
     * bean gives false.
     */
    public boolean updateDeviceBean(String devId) {
        DeviceBean cameraDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (cameraDeviceBean == null || cameraDeviceBean.getProductBean() == null) {
            return false;
        }
        String category =cameraDeviceBean.getProductBean().getCategory();
        return "nvr".equals(category) || "dvr".equals(category) ;
    }

    public void querySubDevCover(ArrayList<String> list) {
        // The id list is sent as a JSON array string; without a business object, nothing is sent
        // and no 9030 follows.
        if (business != null)
            business.getSubDeviceCovers(JSONArray.toJSONString(list), new Business.ResultListener<ArrayList<SubDeviceCoverBean>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<SubDeviceCoverBean> requestResult, String apiName) {
                    // Both outcomes post code 9030; the presenter ignores a result without a
                    // payload.
                    resultError(9030, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<SubDeviceCoverBean> requestResult, String apiName) {
                    resultSuccess(9030, requestResult);
                }
            });
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case STATION_ALERT_SIREN:
                handleSirenAlert(event);
                break;
            case DEVICE_REMOVE:
                // Removal is forwarded without a requester check, so the presenter closes the
                // screen whoever caused it.
                mHandler.sendEmptyMessage(9020);
                break;
            default:
                break;
        }
    }

    private void handleSirenAlert(CameraEvent event) {
        // Only siren results requested by this instance are forwarded.
        if (event.getRequesterId() != System.identityHashCode(this)) {
            return;
        }
        if (event.getResultCode() == 1) {
            resultSuccess(2005, event.getData());
        } else {
            resultError(2005, event.getErrorCode(), event.getErrorMsg());
        }
    }

    public void watchSubDevices(String id, ISubDevListener listener) {
        TuyaHomeSdk.newGatewayInstance(id).registerSubDevListener(listener);
    }

    public void stopWatchSubDevices(String id) {
        // Takes no listener, unlike watchSubDevices, and goes through a new gateway instance for
        // the id.
        TuyaHomeSdk.newGatewayInstance(id).unRegisterSubDevListener();
    }

    public boolean isStationReady() {
        if (deviceManager == null) {
            return false;
        }
        return deviceManager.isStationReady();
    }

    public void setStationEnabled(boolean flag) {
        if (deviceManager == null) {
            return;
        }
        deviceManager.setStationEnabled(flag);
    }

    public boolean isStationActive() {
        if (deviceManager == null) {
            return false;
        }
        return deviceManager.isStationActive();
    }

    /**
     * The base model is destroyed first, then the cover and UI-config businesses; uiConfig is
     * nulled so a second call skips it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (business != null)
            business.onDestroy();
        if (uiConfig != null) {
            uiConfig.onDestroy();
            uiConfig = null;
        }
    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }

    @Override
    public String getDeviceName() {
        return super.getDeviceName();
    }

    @Override
    public boolean inOnline() {
        return super.inOnline();
    }

    @Override
    public boolean isShare() {
        return super.isShare();
    }
}
