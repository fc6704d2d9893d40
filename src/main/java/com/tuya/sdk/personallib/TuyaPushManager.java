/*
 * Acts as a process-wide push facade. It forwards push-status, marketing-status and
 * device-registration requests to a PushBusiness instance and relays the asynchronous results to
 * caller callbacks. It also receives MQTT messages from the device plugin and fans them out to
 * registered listeners. Construction registers this object for three message classes; onDestroy
 * removes those registrations, tears down the business object and clears the singleton, so the
 * next getInstance builds a fresh one. The listener fields are shared state, written by the
 * register methods and read in onResult.
 */
package com.tuya.sdk.personallib;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.PhoneUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.push.bean.PushAlarmBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaGetBeanCallback;
import com.tuya.smart.sdk.api.ITuyaPush;
import com.tuya.smart.sdk.bean.push.MQCompensationBean;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;
import com.tuya.smart.sdk.bean.push.TuyaPushBean;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MqCompensationMessage;
import unnamed.PushAlarmMessage;

public class TuyaPushManager implements ITuyaPush, IDeviceMqttProtocolListener {

    public static final String TAG = TuyaPushManager.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to other threads; onDestroy resets it to null.
     */
    public static volatile ITuyaPush instance;

    public static ITuyaPush getInstance() {

        // The first check skips the lock once an instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (TuyaPushManager.class) {
                if (instance == null) {
                    instance = new TuyaPushManager();
                }
            }
        }
        return instance;
    }


    /**
     * Holds a single compensation listener: registering another replaces it, and registering null
     * disables compensation delivery in onResult.
     */
    public ITuyaGetBeanCallback<MQCompensationBean> mqCompensationCallback;
    /**
     * Copy-on-write lets onResult iterate while other threads add listeners, without a
     * ConcurrentModificationException; add does not check for duplicates, so one listener
     * registered twice is called twice.
     */
    public CopyOnWriteArrayList<ITuyaGetBeanCallback<PushAlarmBean>> pushAlarmCallbacks
            = new CopyOnWriteArrayList<>();
    /**
     * Single listener, replaced on each registerTuyaPushListener call.
     */
    public ITuyaDataCallback<TuyaPushBean> tuyaPushCallback;
    public PushBusiness business;
    public ITuyaDevicePlugin devicePlugin;
    /**
     * Preferences key written by getMarketingStatus and read by getMarketingStatusFromCache.
     */
    public static final String MARKETING_STATUS_KEY = "key_markting_status";
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_PENDING = 2;
    public static final int STATUS_FAILED = 4;

    /**
     * If PluginManager has no device plugin, no MQTT listeners are registered, and onDestroy then
     * skips unregistering for the same reason.
     */
    public TuyaPushManager() {
        business = new PushBusiness();
        devicePlugin = (ITuyaDevicePlugin) PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin != null) {
            L.d(TAG, "TuyaPush service");
            devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MqCompensationMessage.class, this);
            devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(PushAlarmMessage.class, this);
            devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(TuyaPushBean.class, this);
        }
    }

    @Override
    public void getMarketingStatus(final ITuyaDataCallback<Boolean> callback) {
        // Queries with the fixed argument 4. On success the returned flag is negated before
        // caching, so a server value of true stores false. A failure only logs and leaves the
        // cached value unchanged.
        business.queryMarketingStatus(4, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                L.i("TuyaPush", "getMarktingStatus failure: " + businessResponse.getErrorMsg());

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                L.i("TuyaPush", "getMarktingStatus onSuccess: " + aBoolean);
                PreferencesUtil.set(MARKETING_STATUS_KEY, !aBoolean);
            }
        });
    }

    @Override
    public boolean getMarketingStatusFromCache() {
        // Returns the value stored by the last successful getMarketingStatus, or false if none was
        // ever stored.
        return PreferencesUtil.getBoolean(MARKETING_STATUS_KEY, false);
    }

    @Override
    public void getPushStatus(final ITuyaResultCallback<PushStatusBean> callback) {
        // The phone's device ID, taken from the application context, identifies this handset to
        // the server; a null callback is tolerated on both paths.
        business.queryPushStatus(PhoneUtil.getDeviceID(TuyaSmartNetWork.getAppContext()), new Business.ResultListener<PushStatusBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, PushStatusBean pushStatusBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, PushStatusBean pushStatusBean, String s) {
                if (callback != null) {
                    callback.onSuccess(pushStatusBean);
                }
            }
        });
    }

    @Override
    public void getPushStatusByType(PushType pushType, final ITuyaDataCallback<Boolean> callback) {
        // The enum is sent as its numeric value; a null pushType would throw here before any
        // request is made.
        business.queryPushStatusByType(pushType.getValue(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Tears down in reverse of construction: the business object first, then the same three
        // message classes the constructor registered. Callers still holding this object keep it,
        // but getInstance will create a new one.
        business.onDestroy();

        if (devicePlugin != null) {
            L.d(TAG, "TuyaPush service");
            devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MqCompensationMessage.class, this);
            devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(PushAlarmMessage.class, this);
            devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(TuyaPushBean.class, this);
        }
        instance = null;
    }

    @Override
    public void onResult(Object object) {
        // The three blocks are independent and dispatch on the runtime type, so an object matching
        // none of them is silently ignored. A compensation message is copied field by field (id,
        // content, timestamp) into an MQCompensationBean.
        if (mqCompensationCallback != null) {
            if (object instanceof MqCompensationMessage) {
                MqCompensationMessage mqRevertPushMessage = (MqCompensationMessage) object;
                MQCompensationBean bean = new MQCompensationBean(
                        mqRevertPushMessage.getMessageId(),
                        mqRevertPushMessage.getContent(),
                        mqRevertPushMessage.getTimestamp());
                mqCompensationCallback.onResult(bean);
            }
        }

        if (pushAlarmCallbacks != null) {
            if (object instanceof PushAlarmBean) {
                // Iterates over a snapshot, so listeners added during delivery are not called for
                // this message.
                for (ITuyaGetBeanCallback<PushAlarmBean> pushAlarmCallback : pushAlarmCallbacks) {
                    pushAlarmCallback.onResult((PushAlarmBean) object);
                }
            }
        }

        if (tuyaPushCallback != null) {
            if (object instanceof TuyaPushBean) {
                tuyaPushCallback.onSuccess((TuyaPushBean) object);
            }
        }
    }

    @Override
    public void registerDevice(String pushId, String pushType, IResultCallback callback) {
        // Checks run in order: empty id, then empty provider, then GCM. Only input that passes all
        // three reaches the server.
        if (TextUtils.isEmpty(pushId)) {
            callback.onError("PUSH_ID_ERROR", "push id is empty!");
            return;
        }

        if (TextUtils.isEmpty(pushType)) {
            callback.onError("PUSH_PROVIDER_ERROR", "push provider is empty!");
            return;
        }

        // The comparison ignores case: "gcm" upper-cases to "GCM" and is rejected.
        if ("GCM".equals(pushType.toUpperCase())) {
            callback.onError("PUSH_PROVIDER_ERROR", "gcm is deprecated!");
            return;
        }

        business.registerDevice(pushId, pushType, callback);
    }


    @Override
    public void registerMQPushListener(ITuyaGetBeanCallback<MQCompensationBean> listener) {
        // Overwrites any earlier listener rather than adding to it.
        this.mqCompensationCallback = listener;
    }

    @Override
    public void registerPushAlarmListener(ITuyaGetBeanCallback<PushAlarmBean> listener) {
        // Null listeners are dropped so the dispatch loop never calls into null.
        if (listener != null) {
            pushAlarmCallbacks.add(listener);
        }
    }

    @Override
    public void registerTuyaPushListener(String deviceId, final ITuyaDataCallback<TuyaPushBean> listener) {
        // The listener is stored before subscribing. If no MQTT plugin exists, it stays stored but
        // no subscription is made, and a subscribe failure is only logged, never reported to the
        // listener.
        this.tuyaPushCallback = listener;

        ITuyaMqttPlugin service =
                (ITuyaMqttPlugin) PluginManager.service(ITuyaMqttPlugin.class);
        if (service != null) {
            service.getMqttServerInstance().subscribe(deviceId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.i(getTag(), "registerTuyaPushListener code: " + code + " " + error);
                }

                @Override
                public void onSuccess() {
                    L.i(getTag(), "registerTuyaPushListener success ");
                }
            });
        }
    }

    @Override
    public void setPushStatus(boolean enable, final ITuyaDataCallback<Boolean> callback) {
        // The boolean is sent as 1 or 0. On success the caller is notified first, then marketing
        // status is re-queried.
        business.updatePushStatus(PhoneUtil.getDeviceID(TuyaSmartNetWork.getAppContext()), enable ? 1 : 0, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
                // getMarketingStatus refreshes the cached flag under MARKETING_STATUS_KEY, so
                // getMarketingStatusFromCache reflects the server after this change.
                getMarketingStatus(new ITuyaDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        handleMarketingStatus(aBoolean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
            }

            public void handleMarketingStatus(Boolean aBoolean) {

            }
        });
    }

    @Override
    public void setPushStatusByType(PushType pushType, boolean enable, final ITuyaDataCallback<Boolean> callback) {
        // The flag sent is the inverse of enable: enable=true sends false.
        business.updatePushStatusByType(pushType.getValue(), !enable, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
                // As in setPushStatus, a successful change triggers a marketing-status refresh
                // that updates the cached flag.
                getMarketingStatus(new ITuyaDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        handleMarketingStatus(aBoolean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
            }

            public void handleMarketingStatus(Boolean aBoolean) {

            }
        });
    }
}
