/*
 * Sends cloud-disk requests through the inherited Business helpers and keeps no state of its own,
 * so the calls can be made in any order. Each method builds an ApiParams from an API name and
 * version "1.0" and adds its post fields. It then marks the request as needing a logged-in session
 * and passes it, with the reply type, to asyncRequest or asyncArrayList, which report to the
 * listener given. Every reply except the domain list stays a raw JSONObject for the caller to
 * read.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.base.bean.CloudUrlBean;

import java.util.ArrayList;

/**
 * Cloud calls of an NVR's cloud disk: the web page's domain, the service's status, the disk's
 * capacity and its sub-devices, and a sub-device's recording to the disk.
 */
public class CloudDiskBusiness extends Business {

    /**
     * The reply is parsed as a list, one CloudUrlBean per element, so this call goes through
     * asyncArrayList rather than asyncRequest; bizCode narrows the domain query to the cloud disk.
     */
    public void getCloudUrl(ResultListener<ArrayList<CloudUrlBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.ia.app.domain.query", "1.0");
        apiParams.putPostData("bizCode", "cloud_disk");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CloudUrlBean.class, listener);
    }

    public void getServiceStatus(String devId, String storageType, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.customer.user.instance.served.get", "1.0");
        // The device id goes out under the key instanceId, not devId as in the disk calls below.
        apiParams.putPostData("instanceId", devId);
        apiParams.putPostData("storageType", storageType);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    public void getDiskCapacity(String devId, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.ipc.cloud.disk.capacity.get", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    /**
     * Built the same way as getDiskCapacity; only the API name differs, and the caller reads the
     * returned JSONObject.
     */
    public void getDiskProperty(String devId, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.ipc.cloud.disk.property.get", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, JSONObject.class, listener);
    }

    /**
     * nodeId names the sub-device under devId, and status is passed as the boolean itself.
     */
    public void updateSubIdStatus(String devId, String nodeId, boolean status, ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.ipc.cloud.disk.sub.status.update", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("nodeId", nodeId);
        apiParams.putPostData("status", status);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, JSONObject.class, listener);
    }
}
