/*
 * Requests cover images for sub-devices from the cover API at version 1.0. The array response is
 * parsed into SubDeviceCoverBean objects and passed to the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.ipc.station.bean.SubDeviceCoverBean;

import java.util.ArrayList;

public class SubDeviceCoverBusiness extends Business {

    /**
     * 查询子设备封面图
     *
     * @param devIds    子设备id
     * @param listener  返回子设备封面图
     */
    public void getSubDeviceCovers(String devIds, final ResultListener<ArrayList<SubDeviceCoverBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cover.get", "1.0");
        // devIds goes out as a single string under the "devIds" post field, so several ids must
        // already be joined by the caller.
        apiParams.putPostData("devIds", devIds);
        asyncArrayList(apiParams, SubDeviceCoverBean.class, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
