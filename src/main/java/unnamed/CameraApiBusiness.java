/*
 * Wraps three cloud API calls that need a logged-in session. Each method builds ApiParams with an
 * API name and version 1.0, adds its POST fields, and marks the session as required. It then hands
 * the request to the Business base class's async helpers, which report through the given listener.
 * The two list calls parse each element into the named bean class, while the device config call
 * returns the raw JSON object.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.camera.base.bean.ProductConfigBean;

import java.util.ArrayList;

public class CameraApiBusiness extends Business {
    /**
     * 获取默认的云地址列表
     *
     * @param resultListener 回调结果
     */
    public void queryCloudUrls(ResultListener<ArrayList<CloudUrlBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.ia.app.domain.query", "1.0");
        apiParams.putPostData("bizCode", "cloud_camera_store");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CloudUrlBean.class, resultListener);
    }

    /**
     * 获取设备默认的配置信息
     *
     * @param listener 回调结果
     */
    public void getDeviceConfig(String devId, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.ipc.ui.config.get", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, listener);
    }

    /**
     * 获取产品的配置信息
     */
    public void queryProductConfigs(String productIds, ResultListener<ArrayList<ProductConfigBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.product.ref.list", "1.0");
        // productIds goes to the server as one unchanged string field.
        apiParams.putPostData("productIds", productIds);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ProductConfigBean.class, listener);
    }
}
