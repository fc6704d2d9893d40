/*
 * Answers the security module's questions with cloud requests and a route. Each check issues one
 * asynchronous request and reduces the returned list to a boolean: any gateway means the entry
 * shows, and any open alarm means alarming. Failures pass the response's error code and message
 * on, or nulls when the response itself is null. A null listener is allowed in every check. The
 * two navigation methods open the same route, the SOS one adding a sos=true query.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.homearmed.protection.api.AbsHomeSecurityService;
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener;
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener;
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * The program's home security service: a home has the security entry when the cloud lists
 * security gateways for it, and is alarming while it has open alarms. Its screens open through
 * the "security_home" route.
 */
public class HomeSecurityServiceImpl extends AbsHomeSecurityService {
    private static final String TAG = "HomeSecurityServiceImpl";
    static final String ROUTE = "security_home";

    @Override
    public void gotoHomeSecurity(Context context) {
        UrlRouter.openScheme(context, "tuyaSmart://" + ROUTE);
    }

    @Override
    public void gotoHomeSecuritySos(Context context) {
        UrlRouter.openScheme(context, "tuyaSmart://" + ROUTE + "?sos=true");
    }

    @Override
    public void checkHomeSecurityEntrance(long homeId, final OnResultCallbackListener listener) {
        // A new SecurityBusiness on every call; only the list's emptiness is used, never the
        // gateway strings themselves.
        new SecurityBusiness().getLocationGateways(homeId, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<String> result, String apiName) {
                if (listener != null) {
                    listener.onError(response == null ? null : response.getErrorCode(), response == null ? null : response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<String> gateways, String apiName) {
                if (listener != null) {
                    // A null or empty list gives false, not an error.
                    listener.onSuccess(gateways != null && !gateways.isEmpty());
                }
            }
        });
    }

    @Override
    public void checkHomeSecurityAlarm(long homeId, final OnAlarmStatusListener listener) {
        new AlarmBusiness().getAlarmOpenList(homeId, new Business.ResultListener<ArrayList<AlarmMessageBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<AlarmMessageBean> result, String apiName) {
                if (listener != null) {
                    listener.onError(response == null ? null : response.getErrorCode(), response == null ? null : response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<AlarmMessageBean> alarms, String apiName) {
                // Logs 0 for a null list.
                L.d(TAG, "open alarms: " + (alarms == null ? 0 : alarms.size()));
                if (listener != null) {
                    listener.onSuccess(alarms != null && !alarms.isEmpty());
                }
            }
        });
    }

    /**
     * A push message is this home's security alarm when it names the home and the security alarm
     * type.
     */
    @Override
    public boolean isHomeSecurityAlarmMessage(long homeId, Map<String, Object> data) {
        // Both sides go through String.valueOf, so a homeId value stored as 42L, 42 or "42"
        // matches home 42, while a missing key becomes "null" and never matches; type is compared
        // with equals on the raw value, so it must be the String "security_alarm".
        return data != null && String.valueOf(homeId).equals(String.valueOf(data.get("homeId")))
                && "security_alarm".equals(data.get("type"));
    }
}
