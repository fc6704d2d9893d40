/*
 * Each loadMemberList call starts one asynchronous query for the family id that SceneUtils reports
 * at that moment. The SDK callback passes either the member list or the error code and text to the
 * BaseModel helpers, which relay them to the handler given at construction.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;

import java.util.List;

/** The current home's members a door-lock condition can name: message 5 with the list, 6 on error. */
public class DoorRecognitionModel extends BaseModel {

    public DoorRecognitionModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void loadMemberList() {
        // The family id is read at call time, so switching homes between calls changes whose
        // members come back.
        TuyaHomeSdk.getMemberInstance().queryMemberList(SceneUtils.getCurrentFamilyId(), new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> memberBeans) {
                resultSuccess(5, memberBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                resultError(6, errorCode, error);
            }
        });
    }

    /**
     * The model keeps no state of its own, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {
    }
}
