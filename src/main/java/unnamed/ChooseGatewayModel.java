/*
 * Turns a list of device ids into selectable gateway entries. It filters the current home's cached
 * device list down to the devices whose id appears in the given list, then copies each one's id,
 * icon URL and name, plus the supplied home name, into a new GatewayBean.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.migration.bean.GatewayBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseGatewayModel extends BaseModel {

    public ChooseGatewayModel(Context context) {
        super(context);
    }

    public List<GatewayBean> getGatewayBeans(long dataId, List<String> datas, String homeName) {
        List<GatewayBean> gatewayBeans = new ArrayList<>();
        // Null or empty ids, or a home with no cached devices, give an empty list rather than
        // null.
        if (datas == null || datas.size() <= 0) {
            return gatewayBeans;
        }
        List<DeviceBean> allDeviceBeans = TuyaHomeSdk.getDataInstance().getHomeDeviceList(dataId);
        if (allDeviceBeans == null || allDeviceBeans.size() <= 0) {
            return gatewayBeans;
        }
        // Output follows the order of the home device list, not the order of the ids; duplicate
        // ids in datas add no duplicate entries.
        for (DeviceBean bean : allDeviceBeans) {
            if (datas.contains(bean.getDevId())) {
                gatewayBeans.add(toGatewayBean(bean, homeName));
            }
        }
        return gatewayBeans;
    }

    private GatewayBean toGatewayBean(DeviceBean deviceBean, String roomName) {
        GatewayBean gatewayBean = new GatewayBean();
        gatewayBean.setDeviceCode(deviceBean.getDevId());
        gatewayBean.setUrl(deviceBean.getIconUrl());
        gatewayBean.setDeviceName(deviceBean.getName());
        gatewayBean.setFamilyName(roomName);
        // Every entry starts unselected; the presenter toggles selection later.
        gatewayBean.setSelected(false);
        return gatewayBean;
    }

    @Override
    public void onDestroy() {
        mContext = null;
    }
}
