/*
 * Polls a cloud API for the devices that used one pairing token and reports each change once to
 * the listener. startSearch sends the first request, and every answer except an EXPIRE failure
 * queues the next one through next(), so the requests form a chain on the main-thread handler
 * rather than a fixed timer. The sets found, online and failed remember what was already reported,
 * so a repeated poll with the same list stays silent. The stopped flag, set by stopSearch and
 * onDestroy, blocks new requests and also drops answers that arrive after the stop.
 */
package com.tuya.sdk.hardware;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Polls the cloud every two seconds for the devices activated with a token: new devices go to
 * onFind, each device online once to onDevOnline, new per-device errors to onFindErrorList.
 * Polling stops on onDestroy or when the cloud says the token expired.
 */
public class EzSearcher extends Business implements ICheckDevAcitveStatusByToken {
    public static final String API_LIST_BY_TOKEN = "tuya.m.device.list.token";
    public static final long POLL_INTERVAL = 2000L;

    private final String token;
    private final ICheckDevActiveStatusByTokenListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gateway ids already seen in successDevices; add() returning true is what marks a device as
     * new.
     */
    private final Set<String> found = new HashSet<>();
    private final Set<String> online = new HashSet<>();
    /**
     * Keys of the form id/errorCode, so a device is reported again with a different error code but
     * never twice with the same one.
     */
    private final Set<String> failed = new HashSet<>();
    /**
     * Checked in request, next and handle, so an answer already in flight when the search stops is
     * neither acted on nor followed by another poll.
     */
    private boolean stopped;
    private final ActivatorTrace trace = new ActivatorTrace(new HashMap<String, Object>(), new HashMap<String, Object>(),
            new HashMap<String, Object>());

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            request();
        }
    };

    public EzSearcher(Context context, String token, ICheckDevActiveStatusByTokenListener listener) {
        // The full pairing token is region (2) + token (8) + secret; the cloud knows the middle part.
        this.token = token != null && token.length() >= 10 ? token.substring(2, 10) : token;
        this.listener = listener;
    }

    @Override
    public void startSearch() {
        stopped = false;
        // Drops a poll that is already queued before the immediate request goes out.
        handler.removeCallbacks(poll);
        request();
    }

    private void request() {
        if (stopped) {
            return;
        }
        ApiParams params = new ApiParams(API_LIST_BY_TOKEN, "2.0");
        params.setSessionRequire(true);
        params.putPostData("token", token);
        asyncRequest(params, JSONObject.class, new ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                // An EXPIRE code ends the chain without telling the listener; any other failure
                // retries after POLL_INTERVAL.
                if (!"EXPIRE".equals(bizResponse.getErrorCode())) {
                    next();
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                // The next poll is queued before handling, so an exception thrown by a listener
                // callback cannot break the chain.
                next();
                if (bizResult != null) {
                    handle(bizResult);
                }
            }
        });
    }

    private void next() {
        if (!stopped) {
            handler.postDelayed(poll, POLL_INTERVAL);
        }
    }

    private void handle(JSONObject result) {
        if (stopped || listener == null) {
            return;
        }
        JSONArray success = result.getJSONArray("successDevices");
        // A missing successDevices array counts as empty: onFind cannot fire, but errorDevices is
        // still read.
        List<GwDevResp> devices = success == null ? new ArrayList<GwDevResp>() : success.toJavaList(GwDevResp.class);
        boolean anyNew = false;
        // Every id is added before onFind, so the listener gets the whole current list whenever at
        // least one device is new. For example, polls returning [A] and then [A, B] call onFind
        // with [A] and then with [A, B].
        for (GwDevResp dev : devices) {
            anyNew |= found.add(dev.getGwId());
        }
        if (anyNew) {
            listener.onFind(devices);
        }
        for (GwDevResp dev : devices) {
            // isOnline is checked first, so an offline device is not recorded and is still
            // reported once it comes online.
            if (dev.getIsOnline() && online.add(dev.getGwId())) {
                listener.onDevOnline(dev);
            }
        }
        JSONArray errors = result.getJSONArray("errorDevices");
        if (errors != null) {
            List<ConfigErrorRespBean> newErrors = new ArrayList<>();
            for (ConfigErrorRespBean error : errors.toJavaList(ConfigErrorRespBean.class)) {
                // Device d1 with code 5 seen in two polls gives one report; d1 with code 7 later
                // gives another.
                if (failed.add(error.getId() + "/" + error.getErrorCode())) {
                    newErrors.add(error);
                }
            }
            if (!newErrors.isEmpty()) {
                listener.onFindErrorList(newErrors);
            }
        }
    }

    @Override
    public void stopSearch() {
        // Only marks the search stopped and dequeues the poll; a request already sent still
        // completes, and the stopped checks drop its answer.
        stopped = true;
        handler.removeCallbacks(poll);
    }

    /** What this search has gone through, for the pairing reports. */
    public ActivatorTrace getTrace() {
        return trace;
    }

    @Override
    public void onDestroy() {
        // Same as stopSearch, then hands over to Business.onDestroy.
        stopped = true;
        handler.removeCallbacks(poll);
        super.onDestroy();
    }
}
