/*
 * Talks to the cloud upgrade API through Business's async requests, each with the session required
 * and devId as post data. getOtaInfo stores the returned list in lastInfo, and startOta works only
 * from that list, so it sends nothing until a check has succeeded. Each started kind then polls
 * the progress API once a second on the main looper, reporting progress and finally success to the
 * listener. onDestroy drops the listener and cancels pending polls.
 */
package com.tuya.sdk.device;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.newota.bean.OTAProgressBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.List;

/**
 * Firmware upgrade of one device through the cloud: the check lists the device's firmware kinds
 * (upgradeStatus 1 = a new version is available); starting the upgrade asks the cloud to upgrade
 * every kind that has one and reports each one's progress, then its success, to the listener.
 */
public class TuyaOta extends Business implements ITuyaOta {
    private final String devId;
    private IOtaListener listener;
    /**
     * Empty until the first successful getOtaInfo, and replaced whole by each later success.
     */
    private List<UpgradeInfoBean> lastInfo = new ArrayList<>();
    /**
     * A main-looper handler used only for the poll delays, so onDestroy can cancel them all at
     * once.
     */
    private final android.os.Handler poll = new android.os.Handler(android.os.Looper.getMainLooper());

    public TuyaOta(String devId) {
        this.devId = devId;
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    @Override
    public void getOtaInfo(final IGetOtaInfoCallback callback) {
        ApiParams params = new ApiParams("tuya.m.device.upgrade.info", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        asyncArrayList(params, UpgradeInfoBean.class, new ResultListener<ArrayList<UpgradeInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<UpgradeInfoBean> result, String apiName) {
                // The callback is not null-checked here, so callers must pass one.
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<UpgradeInfoBean> result, String apiName) {
                lastInfo = result;
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void startOta() {
        // Each kind is started by its own request, and a failure for one is reported with its type
        // without stopping the others. Example: kinds 0 with status 1 and 9 with status 0 send
        // only the start request for type 0.
        for (final UpgradeInfoBean info : lastInfo) {
            if (info.getUpgradeStatus() != 1) {
                continue;
            }
            ApiParams params = new ApiParams("tuya.m.device.upgrade.start", "1.0");
            params.setSessionRequire(true);
            params.putPostData("devId", devId);
            params.putPostData("type", info.getType());
            asyncRequestBoolean(params, new ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                    if (listener != null) {
                        listener.onFailure(info.getType(), response.getErrorCode(), response.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                    // Polling begins only after the cloud has accepted the start request.
                    progress(info.getType());
                }
            });
        }
    }

    /** The device takes the firmware: its progress as the cloud tells it, each second, until it is done. */
    private void progress(final int type) {
        ApiParams params = new ApiParams("tuya.m.device.upgrade.process.info", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("type", type);
        asyncRequest(params, OTAProgressBean.class, new ResultListener<OTAProgressBean>() {
            @Override
            public void onFailure(BusinessResponse response, OTAProgressBean result, String apiName) {
                if (listener != null) {
                    listener.onFailure(type, response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, OTAProgressBean result, String apiName) {
                // Once the listener is cleared, for example by onDestroy, the next answer
                // schedules nothing, so polling ends.
                if (listener == null) {
                    return;
                }
                listener.onProgress(type, result.getProgress());
                // Example: answers of 40, 80 and 100 give onProgress 40 and a poll, onProgress 80
                // and a poll, then onProgress 100 followed by onSuccess. A failed poll reports
                // onFailure and schedules nothing more.
                if (result.getProgress() >= 100) {
                    listener.onSuccess(type);
                } else {
                    // Each poll is a fresh request one second after the last answer, so requests
                    // never overlap.
                    poll.postDelayed(() -> progress(type), 1000);
                }
            }
        });
    }

    @Override
    public void getAutoUpgradeSwitchState(final ITuyaDataCallback<Integer> callback) {
        ApiParams params = new ApiParams("tuya.m.device.upgrade.auto.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        asyncRequest(params, Integer.class, new ResultListener<Integer>() {
            @Override
            public void onFailure(BusinessResponse response, Integer result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Integer result, String apiName) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void changeAutoUpgradeSwitchState(int state, final IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.device.upgrade.auto.set", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        // The state value is sent as given.
        params.putPostData("state", state);
        asyncRequestBoolean(params, new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the listener first makes polls already in flight stop at their listener check,
        // while removeCallbacksAndMessages drops the ones still waiting.
        listener = null;
        poll.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
