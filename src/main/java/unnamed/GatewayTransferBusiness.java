/*
 * Builds the three network requests used for gateway migration. Each method fills an ApiParams
 * with an API name and version, a session requirement, and any post data and home id. It then
 * hands the params to the Business helper that matches the expected result type, which reports
 * back through the given listener.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.Map;

public class GatewayTransferBusiness extends Business {

    /**
     * 获取可迁移的网关列表
     *
     * @param gwId 网关id
     * @param gid  家庭id
     */
    public void getEnableGatewayList(String gwId, long gid, Business.ResultListener<ArrayList<String>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.transfer.gw.enable.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("gwId", gwId);
        apiParams.setGid(gid);
        asyncArrayList(apiParams, String.class, listener);
    }

    public void transferGateway(String sourceGwId, String targetGwId, long gid, Business.ResultListener<Map<String, Object>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.transfer.gw", "1.0");
        apiParams.setSessionRequire(true);
        // The source gateway is sent under sourcesGwId and the target under snOrGwId.
        apiParams.putPostData("sourcesGwId", sourceGwId);
        apiParams.putPostData("snOrGwId", targetGwId);
        apiParams.setGid(gid);
        asyncHashMap(apiParams, Object.class, listener);
    }

    public void getBuildCommonInfo(Business.ResultListener<JSONObject> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.app.build.common.get", "2.0");
        // Unlike the other two calls, this one needs no session and sends no home id.
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, JSONObject.class, listener);
    }
}
