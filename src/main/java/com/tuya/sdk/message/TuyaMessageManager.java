/*
 * Wraps the cloud message and do-not-disturb apis for ITuyaMessage. Every call builds a version
 * 1.0 ApiParams with a session required, posts its arguments as post data and sends it through
 * Business. The two message list calls go through request, which parses a MessageListBean. The
 * do-not-disturb calls use forward to turn Business's ResultListener into the caller's
 * ITuyaDataCallback. No state is kept between calls, so they can be made in any order, and a null
 * callback only means the outcome is dropped.
 */
package com.tuya.sdk.message;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaMessage;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;

/**
 * Message lists from the cloud ("tuya.m.msg.list" by category, "tuya.m.msg.src.list" by source)
 * and the do-not-disturb settings of device alarms ("tuya.m.push.dnd.*").
 */
public class TuyaMessageManager extends Business implements ITuyaMessage {

    @Override
    public void getMessageListByMsgType(int offset, int limit, MessageType msgType, ITuyaDataCallback<MessageListBean> callback) {
        // msgType must be non-null, because getType() is read from it before anything is sent.
        // offset and limit are posted as given, with no range check.
        ApiParams params = new ApiParams("tuya.m.msg.list", "1.0");
        params.setSessionRequire(true);
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        params.putPostData("msgType", msgType.getType());
        request(params, callback);
    }

    @Override
    public void getMessageListByMsgSrcId(int offset, int limit, MessageType msgType, String msgSrcId, boolean hasNotRead, ITuyaDataCallback<MessageListBean> callback) {
        ApiParams params = new ApiParams("tuya.m.msg.src.list", "1.0");
        params.setSessionRequire(true);
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        params.putPostData("msgType", msgType.getType());
        params.putPostData("msgSrcId", msgSrcId);
        // hasNotRead is posted as a boolean next to the source id. msgSrcId is not checked for
        // null or empty here.
        params.putPostData("hasNotRead", hasNotRead);
        request(params, callback);
    }

    @Override
    public void getDeviceDNDSetting(ITuyaDataCallback<Boolean> callback) {
        ApiParams params = new ApiParams("tuya.m.push.dnd.status.get", "1.0");
        params.setSessionRequire(true);
        // The answer is parsed as a Boolean and handed on unchanged, so a successful reply of
        // false still arrives through onSuccess.
        asyncRequestBoolean(params, forward(callback));
    }

    @Override
    public void setDeviceDNDSetting(boolean open, ITuyaDataCallback<Boolean> callback) {
        ApiParams params = new ApiParams("tuya.m.push.dnd.status.set", "1.0");
        params.setSessionRequire(true);
        params.putPostData("open", open);
        // open is posted as given. The callback receives the Boolean the cloud returns, not the
        // value that was sent.
        asyncRequestBoolean(params, forward(callback));
    }

    @Override
    public void getDNDList(ITuyaDataCallback<ArrayList<DeviceAlarmNotDisturbVO>> callback) {
        ApiParams params = new ApiParams("tuya.m.push.dnd.list", "1.0");
        params.setSessionRequire(true);
        // Parsed as a list of DeviceAlarmNotDisturbVO. getDNDDeviceList below has the same shape
        // but calls a different api and parses NodisturbDevicesBean.
        asyncArrayList(params, DeviceAlarmNotDisturbVO.class, forward(callback));
    }

    @Override
    public void getDNDDeviceList(ITuyaDataCallback<ArrayList<NodisturbDevicesBean>> callback) {
        ApiParams params = new ApiParams("tuya.m.push.dnd.device.list", "1.0");
        params.setSessionRequire(true);
        asyncArrayList(params, NodisturbDevicesBean.class, forward(callback));
    }

    @Override
    public void addDNDWithStartTime(String loops, String startTime, String endTime, String devIds, ITuyaDataCallback<Long> callback) {
        ApiParams params = new ApiParams("tuya.m.push.dnd.add", "1.0");
        params.setSessionRequire(true);
        // loops, startTime, endTime and devIds are strings whose format is not checked here.
        // modifyDNDWithTimerId posts the same four keys plus id.
        params.putPostData("loops", loops);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        params.putPostData("devIds", devIds);
        // The answer is parsed as a Long. modifyDNDWithTimerId and removeDNDWithTimerId both take
        // a long and post it under the key id.
        asyncRequest(params, Long.class, forward(callback));
    }

    @Override
    public void modifyDNDWithTimerId(long id, String loops, String startTime, String endTime, String devIds, ITuyaDataCallback<Boolean> callback) {
        ApiParams params = new ApiParams("tuya.m.push.dnd.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("id", id);
        params.putPostData("loops", loops);
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        params.putPostData("devIds", devIds);
        asyncRequestBoolean(params, forward(callback));
    }

    @Override
    public void removeDNDWithTimerId(long id, ITuyaDataCallback<Boolean> callback) {
        ApiParams params = new ApiParams("tuya.m.push.dnd.remove", "1.0");
        params.setSessionRequire(true);
        params.putPostData("id", id);
        asyncRequestBoolean(params, forward(callback));
    }

    /**
     * Static adapter shared by the do-not-disturb calls. On failure it passes the response's error
     * code and message to onError and drops the parsed result. On success it passes only the
     * parsed result. Both branches skip a null callback instead of throwing.
     */
    private static <T> ResultListener<T> forward(final ITuyaDataCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        };
    }

    /**
     * Adapts the answer the same way as forward, but fixed to MessageListBean, which it also
     * passes to asyncRequest as the parse class. Both list calls share this one path.
     */
    private void request(ApiParams params, final ITuyaDataCallback<MessageListBean> callback) {
        asyncRequest(params, MessageListBean.class, new ResultListener<MessageListBean>() {
            @Override
            public void onFailure(BusinessResponse response, MessageListBean result, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, MessageListBean result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
