/*
 * Accepts or declines a home invitation, or joins a home by invite code, and reports the outcome
 * through BaseModel result codes. After a successful accept or join, a FamilyChangedEvent is
 * posted on the Tuya SDK event bus for its subscribers. familyService is looked up once at
 * construction, and processInvitation does nothing when it is null.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.model.IFamilyInvitationModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

public class InvitationModel extends BaseModel implements IFamilyInvitationModel {

    public final static String TAG = InvitationModel.class.getSimpleName();

    private AbsFamilyService familyService;

    public InvitationModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        familyService = ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()));
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The result code encodes both the action and the outcome: accept success is 100, accept
     * failure -100, decline success -102 and decline failure 102. Failures still go through
     * resultSuccess, with the error message as data, not through resultError. Only an accept posts
     * FamilyChangedEvent.
     */
    @Override
    public void processInvitation(final long homeId, final boolean accept) {
        if (familyService == null) {
            return;
        }
        familyService.processInvitation(homeId, accept, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(TAG, "processInvitation failed errorCode=" + errorCode + " errorMsg=" + errorMessage);
                resultSuccess(accept ? -100 : 102, errorMessage);
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "processInvitation onSuccess homeId=" + homeId + " action=" + accept);
                resultSuccess(accept ? 100 : -102, null);
                if (accept) {
                    TuyaSmartSdk.getEventBus().post(new FamilyChangedEvent());
                }
            }
        });
    }

    /**
     * Success reports code 100, the same as an accepted invitation, and then posts
     * FamilyChangedEvent. Failure goes through resultError with code -111.
     */
    @Override
    public void joinFamilyByInviteCode(String identifyCode) {
        TuyaHomeSdk.getHomeManagerInstance().joinHomeByInviteCode(identifyCode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(-111, code, error);
            }

            @Override
            public void onSuccess() {
                resultSuccess(100, null);
                TuyaSmartSdk.getEventBus().post(new FamilyChangedEvent());
            }
        });
    }
}
