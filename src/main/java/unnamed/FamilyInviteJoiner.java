/*
 * Joins a home by invite code and posts one JoinFamilyResultBean per attempt into the given
 * SingleLiveEvent.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.family.bean.JoinFamilyResultBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Arrays;

public class FamilyInviteJoiner {
    /**
     * These are the errors for a bad or expired code. For them the server's message is handed to
     * the UI instead of going through general network error handling.
     */
    private static final String[] invitationErrorCodes = new String[]{
            /** 邀请码已过期 **/
            "INVITATION_CODE_EXPIRED",
            /** 邀请码无效或者不存在 **/
            "INVITATION_CODE_INVALID_OR_NOT_EXIST"
    };

    public void joinByInviteCode(final Context context, String code, final SingleLiveEvent<JoinFamilyResultBean> result) {
        TuyaHomeSdk.getHomeManagerInstance().joinHomeByInviteCode(code, new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                // A null or unlisted error code is treated as a general failure: the result
                // carries no message and NetworkErrorHandler reports the error.
                boolean isInvitationError = Arrays.asList(invitationErrorCodes).contains(errorCode);
                if (isInvitationError) {
                    result.setValue(new JoinFamilyResultBean(error, false));
                } else {
                    result.setValue(new JoinFamilyResultBean(null, false));
                    NetworkErrorHandler.handleNetworkError(context, errorCode, error);
                }
            }

            @Override
            public void onSuccess() {
                result.setValue(new JoinFamilyResultBean(null, true));
            }
        });
    }
}
