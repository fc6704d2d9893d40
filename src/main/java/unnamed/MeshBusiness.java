package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class MeshBusiness extends Business {

    /**
     * 本地id 分配
     *
     * @param meshId                Mesh 网络id
     * @param meshAPDeviceId        作为 type 参数提交
     * @param resultListener        结果回调
     */
    public void requestLocalIdAlloc(String meshId, String meshAPDeviceId, ResultListener<String> resultListener) {
        // Requires a session; the post field "type" carries meshAPDeviceId as given, and the
        // result is delivered to resultListener as a String.
        ApiParams urlParam = new ApiParams("tuya.m.device.ble.mesh.local.id.alloc", "2.0");
        urlParam.setSessionRequire(true);
        urlParam.putPostData("meshId", meshId);
        urlParam.putPostData("type", meshAPDeviceId);
        asyncRequest(urlParam, String.class, resultListener);
    }

}
