/*
 * Wraps four camera-message cloud API calls on top of Business's async request helpers.
 * queryMessages exposes its request as an RxJava Observable, and the other three pass the caller's
 * ResultListener through unchanged. Each builds ApiParams from an API name and version, adds its
 * post data and sends the request asynchronously; only removeMessages marks the session as
 * required.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class CameraMessageBusiness extends Business {

    /**
     * Emits one JSON result and completes on success. Failures are delivered to the subscriber
     * as an error.
     */
    public Observable<JSONObject> queryMessages(final String json) {
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final ObservableEmitter<JSONObject> emitter) {
                // Observable.create runs this body once per subscriber, so each subscription sends
                // its own request.
                ApiParams apiParams = new ApiParams("tuya.m.msg.list.by.json", "1.0");
                apiParams.putPostData("json", json);
                asyncRequest(apiParams, JSONObject.class, new ResultListener<JSONObject>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, JSONObject result, String apiName) {
                        // failures are emitted as an error
                        emitter.tryOnError(new Exception("Request failed: " + apiName));
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, JSONObject result, String apiName) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * The ids string is sent as given, and the request requires a session.
     */
    public void removeMessages(final String ids, Business.ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.msg.remove", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ids", ids);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void queryMessageDays(final String json, Business.ResultListener<JSONArray> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.msg.days.by.json", "2.0");
        apiParams.putPostData("json", json);
        asyncRequest(apiParams, JSONArray.class, listener);
    }

    /**
     * asyncArrayList parses the response into a list of CameraMessageClassifyBean for the
     * listener.
     */
    public void queryClassifyTags(final String devId, Business.ResultListener<ArrayList<CameraMessageClassifyBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.ipc.msg.sort.tag.get", "1.0");
        apiParams.putPostData("devId", devId);
        asyncArrayList(apiParams, CameraMessageClassifyBean.class, listener);
    }
}
