/*
 * Drives lightning-mode device search and activation by sending start and stop commands to device
 * models, then watching for activated devices until they come online or a timeout fires.
 * startSearch registers this object for MQTT search replies, which onResult hands to the search
 * listener, and stopSearch sends the stop commands and unregisters it. startActive groups the
 * chosen search results by server id and sends config commands, then starts token checking with a
 * main-thread timeout. Devices reported online are fetched in full before the activator listener
 * hears of them. The listeners, token, search ids and token checker live in fields shared between
 * these calls.
 */
package com.tuya.sdk.hardware;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator;
import com.tuya.smart.home.sdk.api.ITuyaLightningSearchListener;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;
import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LightningSearchMqttBean;

public class LightningActiveManager extends BasePresenter implements ITuyaLightningActivator, ICheckDevActiveStatusByTokenListener, IDeviceMqttProtocolListener {
    public static final String TAG = "TuyaLightningDevActiveManager";
    /**
     * Device ids from the last startSearch; stopSearch only acts while this holds a non-empty
     * list, so it does nothing before a search has started.
     */
    public List<String> searchDevIds;
    /**
     * Created only by startTokenCheck, and only when the token is non-empty; until then it stays
     * null, which the stop paths check for.
     */
    public ICheckDevAcitveStatusByToken tokenChecker;
    public ITuyaDevActivatorListener activatorListener;
    public ITuyaLightningSearchListener searchListener;
    public ITuyaDevicePlugin devicePlugin;
    /**
     * Also read as a cache key in fetchDeviceInfo, so it must be set by startActive before any
     * device comes online.
     */
    public String token;
    public static final int TIMEOUT_MSG = 1;

    /**
     * Runs on the main looper; startActive schedules at most one TIMEOUT_MSG, and
     * notifyDeviceActive or stopActive remove it.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == TIMEOUT_MSG) {
                if (activatorListener != null)
                    activatorListener.onError("1006", "time out");
                // After a timeout the listener gets "1006", the token checker is stopped and the
                // presenter is torn down.
                if (null != tokenChecker) {
                    tokenChecker.stopSearch();
                }
                onDestroy();
            }
            return false;
        }
    });

    /**
     * The device plugin service may be absent; every public entry point checks it before use.
     */
    public LightningActiveManager() {
        devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    }

    @Override
    public void onDevOnline(GwDevResp devResp) {
        if (devicePlugin == null) {
            return;
        }
        // The gateway response is only converted here; the listener is told of success after
        // fetchDeviceInfo gets the full device record.
        DeviceBean bean = devicePlugin.getDevListCacheManager().gwToDeviceBean(devResp);
        fetchDeviceInfo(bean);
    }

    @Override
    public void onFind(List<GwDevResp> devList) {

    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> bean) {
        L.d(TAG, "onFindErrorList");
        // An empty or null list is ignored; a non-empty one goes out as a single JSON string under
        // code "1007", and the pending timeout is left in place.
        if (activatorListener != null && bean != null && bean.size() > 0) {
            activatorListener.onError("1007", JSONObject.toJSONString(bean));
        }
    }

    @Override
    public void onResult(Object obj) {
        // Only MQTT payloads of the registered search type are mapped into the public bean; any
        // other object is ignored.
        if (obj instanceof LightningSearchMqttBean) {
            LightningSearchBean searchBean = new LightningSearchBean();
            LightningSearchMqttBean bean = (LightningSearchMqttBean) obj;
            searchBean.setMac(bean.getMac());
            searchBean.setPid(bean.getPid());
            searchBean.setUuid(bean.getUuid());
            searchBean.setServerId(bean.getServerId());
            if (searchListener != null)
                searchListener.onSearchResponse(searchBean);
        }
    }

    @Override
    public void cancel(List<LightningSearchBean> lightningSearchBeanList) {
        if (devicePlugin == null) {
            L.d(TAG, "no device support");
            return;
        }

        // The map key is a server id, and it is passed to getDevModel as the device id, with the
        // grouped uuids as its mesh id list; servers without a model are skipped and the empty
        // callbacks report nothing back.
        Map<String, List<String>> map = groupByServerId(lightningSearchBeanList);
        if (!map.isEmpty()) {
            for (String devId : map.keySet()) {
                List<String> meshIds = map.get(devId);
                IDevModel devModel = devicePlugin.getDevModel(TuyaBaseSdk.getApplication(), devId);
                if (devModel != null) {
                    devModel.stopLightingConfigExecute(devId, meshIds, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }
        }
    }

    @Override
    public void startSearch(List<String> devIds, long time, long id, ITuyaLightningSearchListener listener) {
        if (devicePlugin == null || devIds == null || devIds.isEmpty()) {
            L.d(TAG, "no device support");
            return;
        }
        searchListener = listener;
        // Replaces any earlier list, so a later stopSearch only stops the devices of the latest
        // search.
        searchDevIds = devIds;
        // 注册监听
        devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(LightningSearchMqttBean.class, this);
        for (String devId : devIds) {
            IDevModel devModel = devicePlugin.getDevModel(TuyaBaseSdk.getApplication(), devId);
            if (devModel != null) {
                // The time and id arguments are passed to each device unchanged; a device id
                // without a model is skipped.
                devModel.startLightingSearchExecute(devId, time, id, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }
    }

    @Override
    public void startActive(TuyaLightningDevActivatorBuilder builder) {
        if (builder == null || devicePlugin == null) {
            return;
        }

        activatorListener = builder.getListener();
        long timeOut = builder.getTimeOut();
        // Kept in a field because fetchDeviceInfo and startTokenCheck both read it later.
        token = builder.getToken();

        // Config commands go out first and token checking starts after them; with an empty token
        // no checker or timeout is started at all.
        Map<String, List<String>> map = groupByServerId(builder.getLightningSearchBeanList());

        if (!map.isEmpty()) {
            for (String devId : map.keySet()) {
                List<String> meshIds = map.get(devId);
                IDevModel devModel = devicePlugin.getDevModel(TuyaBaseSdk.getApplication(), devId);
                if (devModel != null) {
                    devModel.startLightingConfigExecute(devId, token, meshIds, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }
        }
        //进行token校验
        startTokenCheck(token, timeOut);
    }

    @Override
    public void stopActive() {
        if (null != tokenChecker) {
            tokenChecker.stopSearch();
        }

        if (null != timeoutHandler) {
            timeoutHandler.removeMessages(TIMEOUT_MSG);
        }
    }

    @Override
    public void stopSearch() {
        // Without a prior non-empty startSearch this returns early, so the MQTT listener is not
        // unregistered either.
        if (devicePlugin == null || searchDevIds == null || searchDevIds.isEmpty()) {
            L.d(TAG, "no device support");
            return;
        }

        for (String id : searchDevIds) {
            IDevModel devModel = devicePlugin.getDevModel(TuyaBaseSdk.getApplication(), id);
            if(devModel != null) {
                devModel.stopLightingSearchExecute(id, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }
        devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(LightningSearchMqttBean.class, this);
    }

    private void fetchDeviceInfo(DeviceBean mDevResp) {
        if (devicePlugin != null) {
            // On a fetch error only a log line is written, so the timeout stays pending and may
            // still report "1006".
            devicePlugin.newTuyaDeviceDataCacheManager().getDevice(mDevResp.getDevId(), new ITuyaDataCallback<DeviceBean>() {
                @Override
                public void onSuccess(DeviceBean result) {
                    handleDevice(result);
                }

                private void handleDevice(DeviceBean bean) {
                    L.d(TAG, "get device info from server success");
                    // A value cached under the token, if any, is stored with the new device id
                    // through DeviceMeshCache before the listener is notified.
                    Object object = TuyaCache.getInstance().getKey(token);
                    if (object != null) {
                        DeviceMeshCache.saveDevId((long) object, bean.getDevId()); //去缓存DevId
                    }
                    notifyDeviceActive(bean);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    L.d(TAG, "get device info from server error");
                }
            });
        }
        // Location is reported separately from the fetch result, whenever both coordinates are
        // non-empty, even when the device plugin is missing.
        if (!TextUtils.isEmpty(TuyaBaseSdk.getLatitude()) && !TextUtils.isEmpty(TuyaBaseSdk.getLongitude())) {
            new ActiveTokenRequest().reportLocation(mDevResp.getDevId());
        }
    }

    private Map<String, List<String>> groupByServerId(List<LightningSearchBean> beans) {
        // For beans (s1,u1), (s1,u2), (s2,u3) the result is {s1:[u1,u2], s2:[u3]}; a null or empty
        // input gives an empty map, so no commands are sent.
        Map<String, List<String>> map = new HashMap<>();
        if (beans == null || beans.isEmpty()) {
            return map;
        }
        for (LightningSearchBean bean : beans) {
            // A repeated uuid under the same server id is added twice, and a null server id is
            // kept as an ordinary HashMap key.
            if (map.containsKey(bean.getServerId())) {
                map.get(bean.getServerId()).add(bean.getUuid());
            } else {
                List<String> list = new ArrayList<>();
                list.add(bean.getUuid());
                map.put(bean.getServerId(), list);
            }
        }
        return map;
    }

    private void startTokenCheck(String token, long time) {
        if (!TextUtils.isEmpty(token)) {
            tokenChecker = new EzSearcher(TuyaBaseSdk.getApplication(), token, this);
            tokenChecker.startSearch();
            // The timeout is given in seconds: 60 becomes 60000 ms, and 0 fires on the next pass
            // of the main loop.
            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MSG, time * 1000);
        }
    }

    private void notifyDeviceActive(DeviceBean dev) {
        if (activatorListener != null) {
            activatorListener.onActiveSuccess(dev);
        }
        // Removing the message after success keeps a later "1006" from reaching the listener; each
        // further online device is still reported.
        timeoutHandler.removeMessages(TIMEOUT_MSG);
    }
}
