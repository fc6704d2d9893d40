/*
 * Sends devices whose UI type is "NA" straight to a native camera panel picked by UI name, and
 * returns 1 so handle() goes no further; devices with any other UI type pass on with 2. A null
 * device, or one the SDK data cache no longer holds, is rejected with a toast and 4. An "NA"
 * device with an unknown UI name is also rejected with 4, and one attribute bit decides which
 * toast it gets. A device event is posted for the id only when a panel route was opened.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class CameraRouteChecker extends DeviceCheckHandler<DeviceBean> {
    private Activity activity;

    public CameraRouteChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel2() {

    }

    @Override
    public int check(DeviceBean deviceBean) {
        if (deviceBean == null) {
            ToastUtils3.showToast(activity, R.string.no_device_found);
            return 4;
        }
        // The device must also exist in the SDK data cache; a bean the cache does not know is
        // treated like a null one.
        DeviceBean panelWrapperBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getDevId());
        if (panelWrapperBean == null) {
            ToastUtils3.showToast(activity, R.string.no_device_found);
            return 4;
        }

        int ret;
        // UI names are compared exactly and each one matches a single route; any other name falls
        // through to the two rejection branches.
        if ("NA".equals(deviceBean.getUiType())) {
            if (!TextUtils.isEmpty(deviceBean.getUiName()) && deviceBean.getUiName().equals("commonCamera")) {
                ret = 1;
                openCommonCameraPanel(deviceBean);
            } else if (!TextUtils.isEmpty(deviceBean.getUiName()) && deviceBean.getUiName().equals("CameraPbList")) {
                ret = 1;
                openDoorbellCameraPanel(deviceBean);
            } else if (!TextUtils.isEmpty(deviceBean.getUiName()) && deviceBean.getUiName().equals("TOSEECamera")) {
                ret = 1;
                openTocoCameraPanel(deviceBean);
            } else if (!TextUtils.isEmpty(deviceBean.getUiName()) && deviceBean.getUiName().equals("commonCamera2")) {
                ret = 1;
                openCameraPanel2(deviceBean);
            } else if (!TextUtils.isEmpty(deviceBean.getUiName()) && deviceBean.getUiName().equals("ipcBaseStation")) {
                ret = 1;
                openIpcBaseStation(deviceBean);
            } else if (!TextUtils.isEmpty(deviceBean.getUiName()) && deviceBean.getUiName().equals("singleHalfFisheyeCamera")) {
                ret = 1;
                openIpcCameraPanel3(deviceBean);
            } else if ((deviceBean.getAttribute() & 2 << 4) != 0) {
                ret = 4;
                ToastUtils3.showShortToast(activity.getBaseContext(), "camera version not support.");
            } else {
                ret = 4;
                ToastUtils3.showShortToast(activity.getBaseContext(), R.string.ty_app_upgrade_tips);
            }
        } else {
            // Non-"NA" devices are left to the later steps, such as the version check and panel
            // loading.
            ret = 2;
        }

        if (1 == ret) {
            // Posted only after a route has been opened, never on a rejection or a pass-through.
            PanelEvents.postDeviceEvent(deviceBean.getDevId(), -1L);
        }

        return ret;
    }

    private void openIpcBaseStation(DeviceBean deviceBean) {
        String devId = deviceBean.getDevId();
        Bundle bundle = new Bundle();
        bundle.putString("extra_camera_uuid", devId);
        SchemeRouter.openRequest(
                SchemeRouter.buildRequest(activity, "ipc_base_station").putExtras(bundle));
    }

    private void openIpcCameraPanel3(DeviceBean deviceBean) {
        String devId = deviceBean.getDevId();
        Bundle bundle = new Bundle();
        bundle.putString("extra_camera_uuid", devId);
        SchemeRouter.openRequest(
                SchemeRouter.buildRequest(activity, "ipc_camera_panel_3").putExtras(bundle));
    }

    /**
     * Puts the id directly on the request instead of in a Bundle, under the same key the other
     * routes use.
     */
    private void openTocoCameraPanel(DeviceBean deviceBean) {
        String devId = deviceBean.getDevId();
        SchemeRouter.openRequest(
                SchemeRouter.buildRequest(activity, "toco_camera_panel").putString("extra_camera_uuid", devId));
    }

    /**
     * The camera_panel and camera_panel_2 routes receive the name, product id, share flag and
     * local key along with the id; every other route gets only the id under extra_camera_uuid.
     */
    private void openCommonCameraPanel(DeviceBean deviceBean) {
        String devId = deviceBean.getDevId();
        Bundle bundle = new Bundle();
        bundle.putString("extra_camera_uuid", devId);
        bundle.putString("extra_camera_name", deviceBean.getName());
        bundle.putString("extra_camera_product_id", deviceBean.getProductId());
        bundle.putBoolean("extra_camera_is_share", deviceBean.getIsShare());
        bundle.putString("extra_camera_local_key", deviceBean.getLocalKey());
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "camera_panel").putExtras(bundle));
    }

    private void openCameraPanel2(DeviceBean deviceBean) {
        String devId = deviceBean.getDevId();
        Bundle bundle = new Bundle();
        bundle.putString("extra_camera_uuid", devId);
        bundle.putString("extra_camera_name", deviceBean.getName());
        bundle.putString("extra_camera_product_id", deviceBean.getProductId());
        bundle.putBoolean("extra_camera_is_share", deviceBean.getIsShare());
        bundle.putString("extra_camera_local_key", deviceBean.getLocalKey());
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "camera_panel_2").putExtras(bundle));
    }

    private void openDoorbellCameraPanel(DeviceBean deviceBean) {
        String devId = deviceBean.getDevId();
        SchemeRouter.openRequest(
                SchemeRouter.buildRequest(activity, "doorbell_camera_panel").putString("extra_camera_uuid", devId));
    }
}
