/*
 * Obtains a push token from HmsInstanceId on a background thread and, when one comes back,
 * registers it with TuyaHomeSdk's push instance under the name "huawei". Everything is static, and
 * start() is the entry point. Each call spawns a new thread, with no guard against overlapping
 * runs. Failures are logged and reported through PushExceptionStatHelper rather than returned to
 * the caller.
 */
package unnamed;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.pushcenter.error.PushErrorCodeEnum;
import com.tuya.smart.pushcenter.error.PushExceptionStatHelper;
import com.tuya.smart.sdk.api.IResultCallback;

public class HuaweiTokenFetcher {

    public static final String TAG = HuaweiTokenFetcher.class.getSimpleName();

    HuaweiTokenFetcher() {
    }

    public static void start() {
        fetchToken();
    }


    private static void fetchToken() {
        L.i(TAG, "get token: begin");
        new Thread() {
            @Override
            public void run() {
                try {
                    // The app id comes from the "client/app_id" config entry and is passed to
                    // getToken together with the scope "HCM".
                    String appId = ConfigManager.getInstance(AppServices.getApplication()).getString("client/app_id");
                    L.i(TAG, "huawei app id: " + appId);
                    String token;
                    ContextWrapper currentActivity = ActivityTracker.getCurrentContext();
                    // Prefers the context from ActivityTracker and falls back to the application
                    // when none is tracked.
                    HmsInstanceId instanceId = HmsInstanceId.getInstance(currentActivity == null ? AppServices.getApplication() : currentActivity);
                    token = instanceId.getToken(appId, "HCM");
                    // A null or empty token ends the run silently: nothing is registered and no
                    // error is reported.
                    if (!TextUtils.isEmpty(token)) {
                        L.i(TAG, "get token success");
                        TuyaHomeSdk.getPushInstance().registerDevice(token, "huawei", new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                L.e(TAG, "registerDevice error: " + code + "   " + error);
                            }

                            @Override
                            public void onSuccess() {
                                L.i(TAG, "registerDevice success");
                            }
                        });

                    }
                } catch (Exception e) {
                    L.e(TAG, e.getMessage());
                    L.e(TAG, "getToken failed, " + e);
                    // Covers failures from the config lookup and from getToken alike;
                    // registerDevice errors only reach onError and are not reported here.
                    PushExceptionStatHelper.statException(PushErrorCodeEnum.ERROR_CODE_110007.getErrorCode(), e.getMessage(), null);
                }
            }
        }.start();
    }


    public static void release() {
    }
}
