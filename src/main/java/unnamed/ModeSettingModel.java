/*
 * Wraps ModeSettingBusiness in an MVP model bound to the SDK application, covering delay dates,
 * delay times, and the devices and settings of a mode. Each public method forwards its arguments
 * to the business call of the same name and turns the Business.ResultListener reply into an
 * ITuyaResultCallback. On success the callback gets the reply data; on error it gets the code and
 * message from the BusinessResponse. A null callback is allowed and simply receives nothing.
 * onDestroy passes on to the business object.
 */
package unnamed;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean;
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;

public class ModeSettingModel extends BaseModel {

    /**
     * Created in the constructor and shared by every request method until onDestroy.
     */
    private ModeSettingBusiness business;

    public ModeSettingModel() {
        super(TuyaSdk.getApplication());
        business = new ModeSettingBusiness();
    }

    @Override
    public void onDestroy() {
        // Cleanup is left entirely to the business object; the model holds no other state.
        business.onDestroy();
    }

    /**
     * Fetches the delay date list for pid and hands the reply list to the callback.
     */
    public void getDelayDates(Long pid, final ITuyaResultCallback<ArrayList<DelayDateBean>> resultCallback) {
        business.getDelayDates(pid, new Business.ResultListener<ArrayList<DelayDateBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DelayDateBean> data, String errorMessage) {
                // Failure reports bizResponse.getErrorCode() and getErrorMsg(); the data and
                // errorMessage arguments are dropped.
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DelayDateBean> data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, ArrayList<DelayDateBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            // The notify helpers live on each anonymous listener and are called only from its
            // onFailure and onSuccess, so the null check on the callback is made for each reply.
            public void notifySuccess(BusinessResponse bizResponse, ArrayList<DelayDateBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }

    /**
     * triggerMode is passed through as an unchecked string, and the DelayTimeBean from the reply
     * goes to the callback.
     */
    public void getDelayTime(Long pid, String triggerMode, ITuyaResultCallback<DelayTimeBean> resultCallback) {
        business.getDelayTime(pid, triggerMode, new Business.ResultListener<DelayTimeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DelayTimeBean data, String errorMessage) {
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DelayTimeBean data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, DelayTimeBean data, String errorMessage) {
                // bizResponse must be non-null on failure, because both error fields are read from
                // it.
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse bizResponse, DelayTimeBean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }


        });
    }

    /**
     * time and callTime are sent as given, with no range check, alongside pid and triggerMode; the
     * callback gets the Boolean reply.
     */
    public void saveDelayTime(Long pid, String triggerMode, int time, int callTime, ITuyaResultCallback<Boolean> resultCallback) {
        // Parameters reach the business call in the same order: pid, triggerMode, time, callTime,
        // then the listener.
        business.saveDelayTime(pid, triggerMode, time, callTime, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Sends the settings list for one mode of pid; mode is forwarded as a string, and the Boolean
     * reply goes to the callback.
     */
    public void saveModeSettings(Long pid, String mode, ArrayList<SaveModeSettingBean> modeSettingBeans, ITuyaResultCallback<Boolean> resultCallback) {
        // mode and modeSettingBeans are forwarded unchanged; an empty list is sent as it is, since
        // nothing here inspects it.
        business.saveModeSettings(pid, mode, modeSettingBeans, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Fetches the device list for one mode of pid and passes the reply list to the callback.
     */
    public void getModeSettingDevices(Long pid, String mode, ITuyaResultCallback<ArrayList<ModeSettingDeviceBean>> resultCallback) {
        // The listener's generic type fixes the parsed payload as a list of ModeSettingDeviceBean.
        business.getModeSettingDevices(pid, mode, new Business.ResultListener<ArrayList<ModeSettingDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ModeSettingDeviceBean> data, String errorMessage) {
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ModeSettingDeviceBean> data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, ArrayList<ModeSettingDeviceBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            // On success only the data reaches the callback; bizResponse and errorMessage are not
            // used.
            public void notifySuccess(BusinessResponse bizResponse, ArrayList<ModeSettingDeviceBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }

}
