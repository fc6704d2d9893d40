/*
 * Issues three asynchronous API requests through the SDK's Business base class, each named by an
 * API name and version "1.0". The response array is parsed into a list of the given bean class and
 * handed to the listener. The two room-list calls mark the request as needing a session. The
 * invitation call does not set that flag and sends the home id as the "groupId" post field.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.family.base.bean.InvitationMemberBean;
import com.tuya.smart.family.bean.RoomCheckBean;

import java.util.ArrayList;

public class FamilyBusiness extends Business {
    public void getRoomDefaultList(Business.ResultListener<ArrayList<RoomCheckBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.room.default.list", "1.0");
        params.setSessionRequire(true);
        asyncArrayList(params, RoomCheckBean.class, listener);
    }

    public void getRoomRecommendList(Business.ResultListener<ArrayList<RoomCheckBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.room.recommend.list", "1.0");
        params.setSessionRequire(true);
        asyncArrayList(params, RoomCheckBean.class, listener);
    }

    public void getInvitationList(long homeId, Business.ResultListener<ArrayList<InvitationMemberBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.group.invitation.list", "1.0");
        params.putPostData("groupId", homeId);
        asyncArrayList(params, InvitationMemberBean.class, listener);
    }
}
