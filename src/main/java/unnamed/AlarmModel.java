/*
 * Adapts the alarm calls of AlarmBusiness to the SDK's ITuyaResultCallback, so SecurityAlarmApi
 * can hand results straight to its callers. Each public method takes a home id and starts one
 * AlarmBusiness request with an anonymous Business.ResultListener. On reply, the listener either
 * passes the parsed body to onSuccess or turns the BusinessResponse into an error code and message
 * for onError. The only state the model holds is the AlarmBusiness instance, so the request
 * methods can be called in any order, and onDestroy forwards teardown to that instance.
 */
package unnamed;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;

public class AlarmModel extends BaseModel {

    /**
     * One AlarmBusiness per model; every request below and onDestroy use this same instance.
     */
    private AlarmBusiness alarmRepository = new AlarmBusiness();

    public AlarmModel() {
        // BaseModel is built with the application from TuyaSdk, so callers can create the model
        // without supplying an Activity or other Context.
        super(TuyaSdk.getApplication());
    }

    /**
     * Fetches through getAlarmOpenList and hands the list to the callback as received. The String
     * third argument of both listener methods is ignored here and in every other listener of this
     * class.
     */
    public void getAlarmMessages(Long homeId, ITuyaResultCallback<ArrayList<AlarmMessageBean>> callback) {
        alarmRepository.getAlarmOpenList(homeId, new Business.ResultListener<ArrayList<AlarmMessageBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<AlarmMessageBean> alarmMessageBeans, String s) {
                // A null callback is allowed; the reply is then dropped on failure as well as on
                // success, so the call still runs without anyone listening.
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<AlarmMessageBean> alarmMessageBeans, String s) {
                if (callback != null)
                    callback.onSuccess(alarmMessageBeans);
            }
        });
    }

    /**
     * The status string is passed unchanged to addOperationLog. On success, the Boolean body of
     * the reply is forwarded rather than a fixed true.
     */
    public void setAlarmEnabled(Long homeId, String status, ITuyaResultCallback<Boolean> callback) {
        alarmRepository.addOperationLog(homeId, status, new Business.ResultListener<Boolean>() {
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
     * Same adapter pattern, backed by AlarmBusiness.getAlarmActions.
     */
    public void getAlarmActions(Long homeId, ITuyaResultCallback<ArrayList<AlarmActionBean>> callback) {
        alarmRepository.getAlarmActions(homeId, new Business.ResultListener<ArrayList<AlarmActionBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<AlarmActionBean> alarmActionBeans, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<AlarmActionBean> alarmActionBeans, String s) {
                if (callback != null)
                    callback.onSuccess(alarmActionBeans);
            }
        });
    }

    /**
     * Contacts come from getEmergencyContacts, and the list reaches the callback without being
     * filtered or rebuilt.
     */
    public void getAlarmContacts(Long homeId, ITuyaResultCallback<ArrayList<AlarmContactBean>> callback) {
        alarmRepository.getEmergencyContacts(homeId, new Business.ResultListener<ArrayList<AlarmContactBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<AlarmContactBean> alarmContactBeans, String s) {
                if (callback != null)
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<AlarmContactBean> alarmContactBeans, String s) {
                if (callback != null)
                    callback.onSuccess(alarmContactBeans);
            }
        });
    }

    /**
     * The Integer status goes to updateGatewayState as given; a null is not checked here.
     */
    public void setAlarmMode(Long homeId, Integer status, ITuyaResultCallback<Boolean> callback) {
        alarmRepository.updateGatewayState(homeId, status, new Business.ResultListener<Boolean>() {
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
     * Releases the AlarmBusiness, the only resource this model holds.
     */
    @Override
    public void onDestroy() {
        alarmRepository.onDestroy();
    }
}
