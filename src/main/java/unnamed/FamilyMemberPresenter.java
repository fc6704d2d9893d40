/*
 * Connects a family member list screen to its model. The constructor creates the model on the
 * inherited handler, stores the family id and starts loading members. Each public method forwards
 * one request to the model, and the replies return as handler messages that handleMessage turns
 * into view calls before the base presenter sees them. Role and name updates also post reset
 * events through MemberEventPoster for this family id: true on success, false on failure.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.familymember.model.IFamilyMemberModel;
import com.tuya.smart.familymember.model.IRightSettingModel;
import com.tuya.smart.familymember.view.IFamilyMemberView;

import java.util.HashMap;
import java.util.List;

public class FamilyMemberPresenter extends RightSettingPresenter {

    private IFamilyMemberModel model;
    private IFamilyMemberView memberView;
    private long familyId;
    private String pendingName;

    public FamilyMemberPresenter(Context context, long familyId, IFamilyMemberView view) {
        super(context, view);
        this.model = new FamilyMemberModel(context, mHandler);
        this.memberView = view;
        this.familyId = familyId;
        loadMembers();
    }

    public void addMember(MemberBean memberBean) {
        this.model.updateInvitedMember(memberBean);
    }

    public void editMember(MemberBean memberBean) {
        this.model.updateMemberInfo(memberBean);
    }

    /**
     * Skipped for a family id of 0 or below, in which case no member list message follows.
     */
    public void loadMembers() {
        if (this.familyId > 0) {
            this.model.loadMembers(this.familyId);
        }
    }

    /**
     * Uses its own home id argument instead of familyId. A HashMap result is shown for message 3
     * and an error for message 4.
     */
    public void queryMembers(long homeId) {
        this.model.loadMemberDevices(homeId);
    }

    public void removeMember(long memberId) {
        // Uses the stored familyId, so the member is removed from the family this presenter was
        // built for. Message 54 reports success and message 55 reports failure.
        this.model.removeMember(this.familyId, memberId);
    }

    public void cancelInvitationCode(long invitationId) {
        this.model.cancelInvitationCode(invitationId);
    }

    /**
     * Passes the id to model.reinviteMember. Message 48 carries an InviteMessageBean for
     * onMemberReinvited.
     */
    public void updateRole(long memberId) {
        this.model.reinviteMember(memberId);
    }

    /**
     * Loads only the room grants. Their count is shown through the inherited handling of messages
     * 33 and 34.
     */
    public void setMemberAuth(long homeId, long memberId) {
        this.model.loadRoomAuthList(homeId, memberId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                Result resultMemberErr = (Result)msg.obj;
                this.memberView.showMemberDevicesError(resultMemberErr.error, resultMemberErr.errorCode);
                break;
            case 48:
                this.memberView.onMemberReinvited((InviteMessageBean) ((Result)msg.obj).obj);
                break;
            case 23:
                Result resultErr = (Result)msg.obj;
                this.memberView.f(resultErr.error, resultErr.errorCode);
                break;
            case 14:
                Result resultSucc = (Result)msg.obj;
                // The payload must be a non-null Integer because it is unboxed here.
                this.memberView.onMemberRoleUpdated(((Integer) resultSucc.obj).intValue());

                // Posted after the view has been updated.
                MemberEventPoster.postResetMemberRoleEvent(true, this.familyId);
                break;
            case 384:
                Result resultUser = (Result)msg.obj;
                this.memberView.showCancelInvitationError(resultUser.getError(), resultUser.getErrorCode());
                break;
            case 21:
                Result resultUpdateMemberErr = (Result)msg.obj;
                this.memberView.showUpdateMemberError(resultUpdateMemberErr.error, resultUpdateMemberErr.errorCode);
                MemberEventPoster.postResetMemberNameEvent(false, this.familyId);
                break;
            case 11:
                Result resultMemberUpdated = (Result)msg.obj;
                this.memberView.onMemberUpdated((String) resultMemberUpdated.obj);
                MemberEventPoster.postResetMemberNameEvent(true, this.familyId);
                break;
            case 22:
                Result pendingErr = (Result)msg.obj;
                this.memberView.e(pendingErr.error, pendingErr.errorCode);
                break;
            // This sends the name carried in msg.obj.
            case 13:
                memberView.c((String) ((Result) msg.obj).obj);
                break;
            case 96:
                Result resultQueryErr = (Result)msg.obj;
                this.memberView.showReinviteError(resultQueryErr.error, resultQueryErr.getErrorCode());
                break;
            case 50:
                // A raw list, passed to the view without checking its element types.
                List memberList = (List) ((Result)msg.obj).obj;
                this.memberView.showMembers(memberList);
                break;
            case 192:
                this.memberView.onInvitationCodeCancelled();
                break;
            case 24:
                Result resultUpdateErr = (Result)msg.obj;
                this.memberView.showUpdateRoleError(resultUpdateErr.error, resultUpdateErr.errorCode);
                MemberEventPoster.postResetMemberRoleEvent(false, this.familyId);
                break;
            case 12:
                this.memberView.i();
                break;
            case 54:
                memberView.onMemberRemoved();
                break;
            case 55:
                Result result = (Result) msg.obj;
                this.memberView.showRemoveMemberError(result.error, result.errorCode);
                break;
            case 3:
                Result resultMemberDevices = (Result) msg.obj;
                // A raw HashMap of the member's devices, passed to the view unchanged.
                this.memberView.showMemberDevices((HashMap) resultMemberDevices.obj);
                break;

        }
        // Codes not listed above, such as the room grant replies, are handled by the base class.
        return super.handleMessage(msg);
    }

    @Override
    protected IRightSettingModel getModel() {
        return this.model;
    }
}
