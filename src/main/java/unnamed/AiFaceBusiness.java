/*
 * Wraps the face recognition server calls. Each public method builds an ApiParams with a fixed API
 * name and version, adds its arguments as post data, and hands it to an inherited async helper of
 * Business, which reports back through the given ResultListener. The helper decides the result
 * shape: asyncRequest gives a raw fastjson JSONObject or a single bean class, asyncArrayList gives
 * a list of a bean class, and asyncRequestBoolean gives a yes/no outcome. The methods share no
 * state and can be called in any order. Most are keyed by the home id gid, while the two service
 * status queries use a device id or a customer and instance id.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.ipc.recognition.bean.AquaintanceFaceBean;
import com.tuya.smart.ipc.recognition.bean.FacePhoto;
import com.tuya.smart.ipc.recognition.bean.FaceServiceStatueBean;

import java.util.ArrayList;

/**
 * AI服务相关业务
 */
public class AiFaceBusiness extends Business {


    /**
     * 获取未确认人脸数量
     *
     * @param gid      家庭id
     * @param listener 结果回调
     */
    public void getUnconfirmedFaceCount(long gid, ResultListener<JSONObject> listener) {
        L.d("AIBusiness", "--gid--" + gid);
        // The count comes back as an untyped JSONObject, so the caller has to read the fields
        // itself.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.unconfirm.count", "1.0");
        apiParams.putPostData("gid", gid);
        asyncRequest(apiParams, listener);
    }

    /**
     * 获取未确认人脸
     *
     * @param gid      家庭id
     * @param listener 结果回调
     */
    public void getUnconfirmedFaces(long gid, ResultListener<ArrayList<FacePhoto>> listener) {
        L.d("AIBusiness", "--devId--" + gid);
        // Each element of the returned array is mapped to FacePhoto, so the listener receives an
        // ArrayList<FacePhoto> and not raw JSON.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.unconfirm.get", "2.0");
        apiParams.putPostData("gid", gid);
        asyncArrayList(apiParams, FacePhoto.class, listener);
    }

    /**
     * 确认未确认人脸
     *
     * @param gid
     * @param faceId
     * @param confirmType
     * @param name
     * @param acquaintanceId
     * @param listener
     */
    public void confirmFace(long gid, String faceId,
                            int confirmType, String name, String acquaintanceId,
                            ResultListener<Boolean> listener) {
        L.d("AIBusiness", "--devId--" + gid);
        // All five arguments are posted under the keys shown, and the listener gets only a Boolean
        // outcome, not a bean.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.confirm", "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("faceId", faceId);
        apiParams.putPostData("confirmType", confirmType);
        apiParams.putPostData("name", name);
        apiParams.putPostData("acquaintanceId", acquaintanceId);
        asyncRequestBoolean(apiParams, listener);
    }

    /**
     * 获取已或者未确认联系人列表
     *
     * @param type     0: 已确认, 其他: 未确认
     * @param gid      家庭ID
     * @param listener 回调
     */
    public void getAcquaintanceFaces(int type,long gid, ResultListener<ArrayList<AquaintanceFaceBean>> listener) {
        L.d("AIBusiness", "--gid--" + gid);
        ApiParams apiParams;
        // A type of 0 selects the confirmed list at version 2.0. Any other value, including
        // negative ones, selects the unconfirmed list at version 1.0. Both responses are parsed
        // into AquaintanceFaceBean and are sent the same gid post data.
        if (type == 0) {
            apiParams = new ApiParams("tuya.m.ai.face.aquaintance.get", "2.0");
        } else {
            apiParams = new ApiParams("tuya.m.ai.face.unaquaintance.get", "1.0");
        }
        apiParams.putPostData("gid", gid);
        asyncArrayList(apiParams, AquaintanceFaceBean.class, listener);
    }

    /**
     * 重命名联系人
     *
     * @param gid      家庭ID
     * @param name     联系人姓名
     * @param faceId   联系人ID
     * @param listener 回调
     */
    public void renameAcquaintanceFace(long gid, String name, String faceId, ResultListener<Boolean> listener) {
        L.d("AIBusiness", "--gid--" + gid);
        // The name is not checked here, so whatever value the caller passes reaches the request
        // unchanged.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.aquaintance.rename", "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("name", name);
        apiParams.putPostData("faceId", faceId);
        asyncRequestBoolean(apiParams, listener);
    }

    /**
     * 合并联系人
     *
     * @param gid      家庭id
     * @param faceIds  联系人列表
     * @param listener
     */
    public void mergeAcquaintanceFaces(long gid, String faceIds, ResultListener<Boolean> listener) {
        L.d("AIBusiness", "--gid--" + gid);
        // faceIds is a single String, so the caller must already have joined the ids into the form
        // the server reads; this method neither splits nor checks it.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.aquaintance.merge", "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("faceIds", faceIds);
        asyncRequestBoolean(apiParams, listener);
    }

    /**
     * 删除联系人
     *
     * @param gid      家庭id
     * @param faceIds  联系人列表
     * @param listener
     */
    public void deleteAcquaintanceFaces(long gid, String faceIds, ResultListener<Boolean> listener) {
        L.d("AIBusiness", "--gid--" + gid);
        // Uses the same single-String id list as the merge call, and the result is again only a
        // Boolean.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.aquaintance.delete", "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("faceIds", faceIds);
        asyncRequestBoolean(apiParams, listener);
    }

    /**
     * 获取联系人记录
     *
     * @param gid
     * @param faceId
     * @param start
     * @param limit
     * @param listener
     */
    public void getFaceRecords(long gid, String faceId, int start, int limit, ResultListener<JSONObject> listener) {
        L.d("AIBusiness", "--gid--" + gid);
        // start is sent under the key offset and paged by limit. For example, start 20 with limit
        // 10 asks for records 21 to 30, the third page of ten. The raw JSONObject result leaves
        // parsing of the page to the caller.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.record.by.id.query", "2.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("faceId", faceId);
        apiParams.putPostData("offset", start);
        apiParams.putPostData("limit", limit);
        asyncRequest(apiParams, listener);
    }

    /**
     * 删除联系人记录
     *
     * @param gid
     * @param recordIds
     * @param listener
     */
    public void deleteFaceRecords(long gid, String recordIds, ResultListener<Boolean> listener) {
        L.d("AIBusiness", "--gid--" + gid);
        // recordIds is one String, in the same way as faceIds above, and the listener only learns
        // whether the delete succeeded.
        ApiParams apiParams = new ApiParams("tuya.m.ai.face.record.by.id.delete", "1.0");
        apiParams.putPostData("gid", gid);
        apiParams.putPostData("recordIds", recordIds);
        asyncRequestBoolean(apiParams, listener);
    }

    /**
     * 获取人脸识别购买状态
     *
     * @param devId
     * @param listener
     */
    public void getFaceServiceStatus(String devId, final ResultListener<FaceServiceStatueBean> listener) {
        // The type is fixed to face, so this asks about the face service of one device only; the
        // response is parsed into FaceServiceStatueBean.
        ApiParams apiParams = new ApiParams("tuya.m.ipc.serve.status.get", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("type", "face");
        asyncRequest(apiParams, FaceServiceStatueBean.class, listener);
    }


    /**
     * 获取人脸识别购买状态
     *
     * @param customerId
     * @param instanceId
     * @param listener
     */
    public void getInstanceFaceServiceStatus(String customerId, String instanceId, final ResultListener<FaceServiceStatueBean> listener) {
        // customerId is posted under the key clientId and the serve type is fixed to ai_vision.
        // The result uses the same FaceServiceStatueBean as the per-device query, so callers can
        // read both the same way.
        ApiParams apiParams = new ApiParams("tuya.customer.serve.type.instance.served.get", "1.0");
        apiParams.putPostData("clientId", customerId);
        apiParams.putPostData("instanceId", instanceId);
        apiParams.putPostData("serveType", "ai_vision");
        asyncRequest(apiParams, FaceServiceStatueBean.class, listener);
    }


}
