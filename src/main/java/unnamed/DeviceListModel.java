/*
 * Filters the cached device list of a home down to the devices whose ids appear in the given list.
 * It returns those DeviceBean objects themselves, in the home list's order.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListModel extends BaseModel {


    public DeviceListModel(Context context) {
        super(context);
    }

    public List<DeviceBean> getEnabledDevices(long dataId, List<String> datas) {
        List<DeviceBean> gatewayBeans = new ArrayList<>();
        // A null or empty id list, or a home with no cached devices, yields an empty list, never
        // null.
        if (datas == null || datas.size() <= 0) {
            return gatewayBeans;
        }
        List<DeviceBean> allDeviceBeans = TuyaHomeSdk.getDataInstance().getHomeDeviceList(dataId);
        if (allDeviceBeans == null || allDeviceBeans.size() <= 0) {
            return gatewayBeans;
        }
        for (DeviceBean bean : allDeviceBeans) {
            if (datas.contains(bean.getDevId())) {
                gatewayBeans.add(bean);
            }
        }
        return gatewayBeans;
    }


    @Override
    public void onDestroy() {
        mContext = null;
    }
}
