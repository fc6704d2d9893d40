/*
 * Bridges the armed-state calls of SecurityBusiness, plus one MQTT query, to ITuyaResultCallback
 * for SecurityArmedApi and SecurityGatewayApi. Most methods start one SecurityBusiness request
 * keyed by home id and translate its Business.ResultListener reply: the body goes to onSuccess,
 * the BusinessResponse code and message go to onError, and a null callback silences both. Two
 * methods differ. getIgnoredDeviceIds also stores the returned ids in IgnoreDeviceCache, which
 * SecurityAlarmListener reads to filter MQTT messages. setArmMode bypasses SecurityBusiness and
 * sends through IgnoreDeviceSender.
 */
package unnamed;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.SosAlarmType;
import com.tuya.smart.optimus.security.base.api.bean.armed.ArmModeStatus;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean;
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

public class ArmedModel extends BaseModel {

    /**
     * Single SecurityBusiness shared by every listener-based request here and released in
     * onDestroy; setArmMode does not use it.
     */
    private SecurityBusiness armedRepository = new SecurityBusiness();

    public ArmedModel() {
        // Built on the application from TuyaSdk, like AlarmModel, so no caller Context is needed.
        super(TuyaSdk.getApplication());
    }

    /**
     * Bypass details are forwarded as received; the third listener argument is unused in every
     * Business.ResultListener of this class.
     */
    public void getBypassDetails(Long homeId, ITuyaResultCallback<ArrayList<BypassDetailBean>> callback) {
        armedRepository.getBypassDetails(homeId, new Business.ResultListener<ArrayList<BypassDetailBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<BypassDetailBean> bypassDetailBeans, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<BypassDetailBean> bypassDetailBeans, String s) {
                if (callback != null)
                    callback.onSuccess(bypassDetailBeans);
            }
        });
    }

    /**
     * Only the type value of sosAlarmType reaches startAlarmTask, so a null sosAlarmType throws
     * NullPointerException here before any request starts.
     */
    public void setSosAlarmType(Long homeId, SosAlarmType sosAlarmType, ITuyaResultCallback<Boolean> callback) {
        armedRepository.startAlarmTask(homeId, sosAlarmType.getType(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null)
                    callback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * getDpAbnormal supplies the list, which is passed on without filtering.
     */
    public void getDpAbnormalList(Long homeId, ITuyaResultCallback<ArrayList<DpAbnormalBean>> callback) {
        armedRepository.getDpAbnormal(homeId, new Business.ResultListener<ArrayList<DpAbnormalBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DpAbnormalBean> dpAbnormalBeans, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DpAbnormalBean> dpAbnormalBeans, String s) {
                if (callback != null)
                    callback.onSuccess(dpAbnormalBeans);
            }
        });
    }

    /**
     * Ids come from getLocationGateways. On success they are cached per home before the callback
     * runs, so code inside onSuccess already sees the new list. On failure, the cache keeps
     * whatever it held before.
     */
    public void getIgnoredDeviceIds(Long homeId, ITuyaResultCallback<ArrayList<String>> callback) {
        armedRepository.getLocationGateways(homeId, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                // This write happens even when callback is null, so the call can serve only to
                // refresh the list that SecurityAlarmListener.handleIgnoreDevice checks.
                IgnoreDeviceCache.getInstance().putDeviceIds(homeId, strings);
                if (callback != null)
                    callback.onSuccess(strings);
            }
        });
    }

    /**
     * Keyed by device id, not home id. It sends status.getValue() as the mode name over MQTT
     * through IgnoreDeviceSender. Because IResultCallback carries no payload, success is reported
     * as a fixed true. Ignored-device data is not returned here; SecurityAlarmListener handles
     * protocol 702 messages separately.
     */
    public void setArmMode(String devId, ArmModeStatus status, ITuyaResultCallback<Boolean> callback) {
        IgnoreDeviceSender.getInstance().queryIgnoreDevice(devId, status.getValue(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null)
                    callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                if (callback != null)
                    callback.onSuccess(true);
            }
        });
    }

    /**
     * Home info is passed through unchanged.
     */
    public void getHomeInfo(Long homeId, ITuyaResultCallback<HomeInfoBean> callback) {
        armedRepository.getHomeInfo(homeId, new Business.ResultListener<HomeInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, HomeInfoBean homeInfoBean, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, HomeInfoBean homeInfoBean, String s) {
                if (callback != null)
                    callback.onSuccess(homeInfoBean);
            }
        });
    }

    /**
     * Calls switchHomeMode with name and forwards the reply's String body (s); the second String
     * (s1) is ignored.
     */
    public void getArmModeName(Long homeId, String name, ITuyaResultCallback<String> callback) {
        armedRepository.switchHomeMode(homeId, name, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                if (callback != null)
                    callback.onSuccess(s);
            }
        });
    }

    /**
     * Reads the home's current mode through getHomeMode and forwards the bean unchanged.
     */
    public void getHomeMode(Long homeId, ITuyaResultCallback<HomeModeGetBean> callback) {
        armedRepository.getHomeMode(homeId, new Business.ResultListener<HomeModeGetBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, HomeModeGetBean homeModeGetBean, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, HomeModeGetBean homeModeGetBean, String s) {
                if (callback != null)
                    callback.onSuccess(homeModeGetBean);
            }
        });
    }

    /**
     * Releases the SecurityBusiness; the IgnoreDeviceCache and IgnoreDeviceSender singletons are
     * left untouched.
     */
    @Override
    public void onDestroy() {
        armedRepository.onDestroy();
    }
}
