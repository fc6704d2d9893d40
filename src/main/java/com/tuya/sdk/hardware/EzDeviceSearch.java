/*
 * Posts the token query through Business.asyncRequest and turns the reply into messages on the
 * handler it was built with, so the results are handled on that handler's thread. The reply is
 * read as a plain JSONObject, and its successDevices and errorDevices arrays are converted to bean
 * lists here.
 */
package com.tuya.sdk.hardware;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;


/**
 * One poll of the devices joined with a token (tuya.m.device.list.token). To the handler: 9 with
 * Result(list of GwDevResp), 18 with Result(list of ConfigErrorRespBean) when the cloud reports
 * devices that failed, 8 with Result(errorCode, error) when the request fails.
 */
public class EzDeviceSearch extends Business implements DeviceSearch {
    /**
     * The handler belongs to the caller; this class only sends messages to it and never removes
     * them.
     */
    private final Handler handler;
    private ActivatorStatusListener statusListener;

    public EzDeviceSearch(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void search(String token) {
        // Uses the same API name as EzSearcher, so both query the same list.
        ApiParams params = new ApiParams(EzSearcher.API_LIST_BY_TOKEN, "2.0");
        params.setSessionRequire(true);
        params.putPostData("token", token);
        asyncRequest(params, JSONObject.class, new ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                // On failure, the code and message come from the business response, and bizResult
                // is not read.
                send(8, new Result<>(bizResponse.getErrorCode(), bizResponse.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                // A null reply or a missing array still sends 9 with an empty list, so every
                // successful poll sends exactly one 9.
                JSONArray success = bizResult == null ? null : bizResult.getJSONArray("successDevices");
                send(9, new Result<>(success == null ? new ArrayList<GwDevResp>()
                        : new ArrayList<>(success.toJavaList(GwDevResp.class))));
                // Error devices are sent after the success list, so the handler sees 9 before 18
                // for the same poll. An empty or missing array sends no 18.
                JSONArray errors = bizResult == null ? null : bizResult.getJSONArray("errorDevices");
                if (errors != null && !errors.isEmpty()) {
                    send(18, new Result<>(new ArrayList<>(errors.toJavaList(ConfigErrorRespBean.class))));
                }
            }
        });
    }

    private void send(int what, Object obj) {
        // obtainMessage takes a Message from the shared pool and sets its what and obj fields.
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessage(message);
    }

    @Override
    public void setStatusListener(ActivatorStatusListener statusListener) {
        this.statusListener = statusListener;
    }
}
