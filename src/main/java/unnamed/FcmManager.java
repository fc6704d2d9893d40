/*
 * Singleton that connects Firebase Cloud Messaging to the app's push handling. handlePushData
 * turns a message's data map into JSON, reads its "link" value, parses that into a PushBean and
 * hands it to the push center service on the "fcm" channel. registerFcmToken fetches the instance
 * token asynchronously and registers it with the home SDK's push instance when it is non-empty.
 * deleteFcmToken removes the instance ID on a background executor. Failures are logged, and parse
 * or Firebase errors are also reported through PushExceptionStatHelper, each with its own error
 * code.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.api.bean.PushBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.pushcenter.error.PushErrorCodeEnum;
import com.tuya.smart.pushcenter.error.PushExceptionStatHelper;
import com.tuya.smart.pushcenter.utils.PushUtil;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmManager {
    private static final String TAG = "Push-FcmManager";
    private static final String CHANNEL_FCM = "fcm";
    private static FcmManager instance;

    /**
     * Lazy creation under the class lock, so concurrent first calls still share one instance.
     */
    public synchronized static FcmManager getInstance() {
        if (instance == null) {
            instance = new FcmManager();
        }
        return instance;
    }

    public void handlePushData(PushMessage message) {
        if (message == null) {
            return;
        }
        L.d(TAG, "push data--->" + message.getData());
        JSONObject jsonObject = mapToJson(message.getData());
        L.d(TAG, "push jsonObject--->" + jsonObject);

        // link stays null when the data map is null or has no "link" key, since getString throws
        // JSONException for a missing key. That case is reported as error 110003, and parsing
        // still goes on with null.
        String link = null;
        try {
            if (jsonObject != null) {
                link = jsonObject.getString("link");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PushExceptionStatHelper.statException(PushErrorCodeEnum.ERROR_CODE_110003.getErrorCode(), e.getMessage(), null);
        }

        PushBean pushBean = PushUtil.parseMessage(link);
        if (pushBean != null) {
            // When debugEnabled is set, the ct field gets the channel name in front, "fcm "
            // followed by the old value, so the receiver can see which channel delivered it.
            if (AppInitializer.debugEnabled) {
                pushBean.setCt(CHANNEL_FCM + " " + pushBean.getCt());
            }
            PushCenterService service = (PushCenterService) ServiceLocator.getInstance().getService(PushCenterService.class.getName());
            // With no push center service registered, the parsed message is dropped.
            if (service != null) {
                service.onPostData(pushBean, CHANNEL_FCM);
            }
        }
    }

    public void registerFcmToken() {
        // Nothing is requested when no sender id is configured.
        if (PushPackageChecker.isSenderIdEmpty()) {
            return;
        }
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // token stays empty if the task failed or returned no result, and registration is
                // then skipped.
                String token = "";
                if (task.isSuccessful()) {
                    if (task.getResult() != null) {
                        token = task.getResult().getToken();
                        L.d(TAG, "taskToken: " + token);
                    } else {
                        L.e(TAG, "task.getResult() is null");
                    }
                } else {
                    L.e(TAG, "task is not successful: " + task.getException());
                }
                L.d(TAG, "fcm token: " + token);
                if (!TextUtils.isEmpty(token)) {
                    TuyaHomeSdk.getPushInstance().registerDevice(token, CHANNEL_FCM, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            L.e(TAG, "register device failed" + code);
                        }

                        @Override
                        public void onSuccess() {
                            L.i(TAG, "register device success");
                        }
                    });
                } else {
                    L.e(TAG, "FCMManager token is empty !");
                }
            }
        });
    }

    public void deleteFcmToken() {
        // Skipped on devices without usable Google Play services.
        if (!GoogleServiceUtils.isGooglePlayAvailable(AppServices.getApplication())) {
            return;
        }

        // deleteInstanceId is a blocking Firebase call, so it runs on the executor instead of the
        // caller's thread. Its failure is logged and reported as error 110004.
        Schedulers2.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (Exception e) {
                    L.e(TAG, e.getMessage());
                    HashMap<String, String> params = new HashMap<String, String>(1);
                    PushExceptionStatHelper.statException(PushErrorCodeEnum.ERROR_CODE_110004.getErrorCode(), e.getMessage(), params);
                }
            }
        });
    }

	/**
	 * Copies each entry into a new JSONObject, casting keys to String. An entry that put rejects
	 * is reported as error 110005 and skipped, while the rest are still copied. A null map gives
	 * null.
	 */
	public static JSONObject mapToJson(Map map) {
        if (map == null) {
            return null;
        }
		JSONObject jsonObject = new JSONObject();
		for (Object obj : map.keySet()) {
			try {
				jsonObject.put((String) obj, map.get(obj));
			} catch (JSONException e) {
				L.e(TAG, e.getMessage());
                HashMap<String, String> params = new HashMap<>(1);
                PushExceptionStatHelper.statException(PushErrorCodeEnum.ERROR_CODE_110005.getErrorCode(), e.getMessage(), params);
			}
		}
		return jsonObject;
	}
}
