/*
 * Each call builds ApiParams with an API name and version "1.0", and marks it as needing a
 * logged-in session. It then hands the params to the Business base class, which passes the parsed
 * result to the listener. No state is kept between calls.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.family.base.bean.InvitationMemberBean;
import com.tuya.smart.family.base.bean.MemberBean;

import java.util.ArrayList;

/**
 * Cloud calls behind member rights: whether custom (room/scene) rights are offered, the pending
 * invitations of a home, and editing an invitation before it is accepted.
 */
public class RightSettingRequest extends Business {

    public void queryAuth(Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.member.custom.auth.get", "1.0");
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }

    public void queryInvitationMembers(long homeId, Business.ResultListener<ArrayList<InvitationMemberBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.group.invitation.list", "1.0");
        params.setSessionRequire(true);
        // The home id is posted under the key groupId.
        params.putPostData("groupId", homeId);
        // asyncArrayList parses the reply as a list of InvitationMemberBean rather than a single
        // object.
        asyncArrayList(params, InvitationMemberBean.class, listener);
    }

    public void updateInvitation(long invitationId, MemberBean member, Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.group.invitation.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("invitationId", invitationId);
        // Only name and role are taken from the MemberBean; its other fields are not sent.
        params.putPostData("name", member.getMemberName());
        params.putPostData("role", member.getRole());
        asyncRequest(params, Boolean.class, listener);
    }
}
