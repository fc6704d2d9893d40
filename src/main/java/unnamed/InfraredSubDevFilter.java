/*
 * Filters a home's device list, keeping each device whose product capability is not 8192. A device
 * with capability 8192 is kept only when the device service's infrared sub-device display manager
 * reports it shown for that home. The service is looked up once at construction and reused on
 * every call.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.homepage.model.manager.InfraredSubDevPlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public final class InfraredSubDevFilter implements InfraredSubDevPlugin {

    private final AbsDeviceService absDeviceService;

    InfraredSubDevFilter() {
        // Can be null if no service is registered under that name; filterVisibleDevices then hides
        // every capability-8192 device.
        absDeviceService = (AbsDeviceService) AppServices.getService(AbsDeviceService.class.getName());
    }

    @Override
    public List<DeviceBean> filterVisibleDevices(Long homeId, List<DeviceBean> deviceBeans) {
        List<DeviceBean> visibleDeviceBeans = new ArrayList<>();
        // A null input list yields an empty result rather than null, and input order is preserved.
        if (deviceBeans != null) {
            for (DeviceBean deviceBean : deviceBeans) {
                // 能力值8192为红外子设备
                if (deviceBean.getProductBean().getCapability() != 8192) {
                    visibleDeviceBeans.add(deviceBean);
                } else {
                    L.i("InfraredSubDevPluginImpl", String.format("devName:%s is infrared sub dev.", deviceBean.getName()));
                    if (absDeviceService != null) {
                        boolean isInfraredSubDevVisible = absDeviceService.getInfraredSubDevDisplayManager().isShown(homeId, deviceBean.getDevId());
                        L.d("InfraredSubDevPluginImpl", "infrared sub devName: " + deviceBean.getName() + ", shown: " + isInfraredSubDevVisible);
                        if (isInfraredSubDevVisible) {
                            visibleDeviceBeans.add(deviceBean);
                        }
                    } else {
                        L.w("InfraredSubDevPluginImpl", "unbelievable, AbsDeviceService impl not found!!!");
                    }
                }
            }
        }
        return visibleDeviceBeans;
    }
}
