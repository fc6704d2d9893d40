/*
 * Loads notification-related data for the scene settings screen from the backend and reports each
 * result through BaseModel's resultSuccess and resultError, tagged with a fixed numeric code per
 * outcome. Every load method makes one asynchronous query on the shared business object, and its
 * listener maps failure and success to a code pair, such as 5003/5002 for the mobile call count.
 * The caller tells results apart only by these codes, so a code must not be reused for a different
 * payload. onDestroy hands teardown to the business object, and no load should be started after
 * it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.scene.base.bean.MobileTimesCountBean;
import com.tuya.smart.scene.base.bean.SceneThirdInfoBean;
import com.tuya.smart.scene.base.bean.ThirdPartInfoBean;
import com.tuya.smart.scene.base.bean.UserBean;
import com.tuya.smart.scene.base.bean.VoiceUserBean;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingModel extends BaseModel {
    /**
     * Shared by every query in this model; its onDestroy is called from this model's onDestroy.
     */
    private SceneEventBus business = new SceneEventBus();

    public NotificationSettingModel(Context mContext, SafeHandler handler) {
        super(mContext, handler);
    }

    public void loadMobileTimesCount() {
        business.queryMobileTimesCount(new Business.ResultListener<MobileTimesCountBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String s) {
                // The backend error code and message are passed through unchanged under code 5003.
                resultError(5003, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String s) {
                resultSuccess(5002, mobileTimesCountBean);
            }
        });
    }

    public void loadSmsNotificationCount() {
        // The same service key is used by loadUserSmsNotification, so both queries concern the
        // same SMS notification service.
        business.queryServiceTimesCount("sms_notification", new Business.ResultListener<MobileTimesCountBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String s) {
                resultError(5010, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String s) {
                resultSuccess(5009, mobileTimesCountBean);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }

    public void loadThirdPartInfo() {
        business.queryThirdPartInfo(new Business.ResultListener<ArrayList<SceneThirdInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SceneThirdInfoBean> sceneThirdInfoBeans, String s) {
                // A failed lookup is still reported as a 5004 success, with both service flags
                // false, so the caller treats a network error the same as having neither service.
                ThirdPartInfoBean bean = new ThirdPartInfoBean();
                bean.setHasPhoneService(false);
                bean.setHasNoteService(false);
                resultSuccess(5004, bean);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SceneThirdInfoBean> sceneThirdInfoBeans, String s) {
                // The list is copied so that a null response is scanned as an empty list instead
                // of being dereferenced.
                List<SceneThirdInfoBean> tmpList = new ArrayList<>();
                if (sceneThirdInfoBeans != null) {
                    tmpList.addAll(sceneThirdInfoBeans);
                }
                boolean hasPhone = false;
                boolean hasSms = false;
                for (SceneThirdInfoBean bean : tmpList) {
                    if (TextUtils.equals(bean.getNameKey(), "personal_push_call_service")) {
                        // Each match posts its URL at once under its own code, so the caller can
                        // receive 5005 and 5008 before the 5004 summary.
                        resultSuccess(5005, bean.getUrl());
                        hasPhone = true;
                    }
                    if (TextUtils.equals(bean.getNameKey(), "personal_push_sms_service")) {
                        resultSuccess(5008, bean.getUrl());
                        hasSms = true;
                    }
                    // The scan stops as soon as both keys are seen. For example, with entries for
                    // SMS and then call, it posts 5008, then 5005, then breaks. Repeated keys seen
                    // before that point post their URL again.
                    if (hasPhone && hasSms) {
                        break;
                    }
                }
                // The summary is always posted last, after any URL results.
                ThirdPartInfoBean bean = new ThirdPartInfoBean();
                bean.setHasPhoneService(hasPhone);
                bean.setHasNoteService(hasSms);
                resultSuccess(5004, bean);
            }
        });
    }

    public void loadVoiceUser(String tuyaUid) {
        business.queryVoiceUser(tuyaUid, new Business.ResultListener<VoiceUserBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VoiceUserBean voiceUserBean, String s) {
                resultError(5007, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VoiceUserBean voiceUserBean, String s) {
                resultSuccess(5006, voiceUserBean);
            }
        });
    }

    public void loadUserSmsNotification(String userName) {
        business.queryUserNotification(userName, "sms_notification", new Business.ResultListener<UserBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, UserBean userBean, String s) {
                resultError(5012, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, UserBean userBean, String s) {
                resultSuccess(5011, userBean);
            }
        });
    }
}
