/*
 * Presenter for picking a gateway: each load method filters the current home's device list by one
 * capability, Zigbee configuration or sub-device configuration, and passes the matches to the view
 * only when there is at least one. resetDevice stores the device id in ActivatorStore, opens the
 * reset screen, then finishes the current one. The constructor's context is not kept.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.base.activity.DeviceResetActivity;
import com.tuya.smart.deviceconfig.wired.view.IDeviceGatewayView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class GatewayDevicePresenter extends BasePresenter {

    private IDeviceGatewayView gatewayView;

    public GatewayDevicePresenter(Context context, IDeviceGatewayView gatewayView) {
        this.gatewayView = gatewayView;
    }

    public void loadZigbeeDevices() {
        List<DeviceBean> deviceBeanList = new ArrayList<>();
        long homeId = HomeManager.getInstance().getCurrentHomeId();
        List<DeviceBean> homeDevs = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId);
        // The list is read fresh from the SDK data cache on each call.
        for (DeviceBean deviceBean : homeDevs) {
            if (deviceBean.hasConfigZigbee()) {
                deviceBeanList.add(deviceBean);
            }
        }

        // An empty result leaves the view untouched instead of showing an empty list.
        if (deviceBeanList.size() > 0) {
            gatewayView.showGateways(deviceBeanList);
        }
    }

    public void loadSubpieceDevices() {
        List<DeviceBean> deviceBeanList = new ArrayList<>();
        long homeId = HomeManager.getInstance().getCurrentHomeId();
        List<DeviceBean> homeDevs = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId);
        for (DeviceBean deviceBean : homeDevs) {
            if (deviceBean.hasConfigSubpieces()) {
                deviceBeanList.add(deviceBean);
            }
        }
        if (deviceBeanList.size() > 0) {
            gatewayView.showGateways(deviceBeanList);
        }
    }

    public RoomBean getDeviceRoom(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId);
    }

    public void resetDevice(Context context, String devId, int deviceType) {
        // The id is stored before the reset screen opens, and the current screen is finished right
        // after.
        ActivatorStore.setScanDevJson(devId);
        DeviceResetActivity.a.a(context, deviceType);
        gatewayView.finishActivity();
    }
}
