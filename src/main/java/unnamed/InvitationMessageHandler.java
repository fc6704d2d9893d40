/*
 * Single shared instance that, for a signed-in user, checks the clipboard for an invite code,
 * fetches the invited home's details and shows an InvitationDialogPresenter for it. The fetched
 * details are routed through handleMessage as message 273. The last presenter is kept so that no
 * second dialog opens while one is visible.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.sdk.home.bean.InviteFamilyInfoBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.family.api.listener.InvitationResultListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class InvitationMessageHandler implements Handler.Callback {
    private InvitationDialogPresenter invitationDialog;
    private String inviteCode;

    private InvitationMessageHandler() {
    }

    public static InvitationMessageHandler getInstance() {
        // The holder class is initialised on first access, which the JVM does once and
        // thread-safely, giving one shared instance.
        return InstanceHolder.INSTANCE;
    }

    /**
     * For a signed-in user, an invite code copied to the clipboard is looked up; the home it
     * invites to comes back here as message 273, and the dialog then joins by that code.
     */
    public void checkLogin() {
        if (!TuyaHomeSdk.getUserInstance().isLogin()) {
            return;
        }
        // A missing clipboard service, an empty clip or a clip without text ends the check
        // quietly.
        ClipboardManager clipboard = (ClipboardManager) AppServices.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        if (!InviteCodeUtils.isValidCode(text)) {
            return;
        }
        // For example, clipboard text "#AB12CD#" passes isValidCode and extracts to "AB12CD".
        final String code = InviteCodeUtils.extractCode(text);
        TuyaHomeSdk.getMemberInstance().getInvitationFamilyInfo(code, new ITuyaDataCallback<InviteFamilyInfoBean>() {
            @Override
            public void onSuccess(InviteFamilyInfoBean bean) {
                // Stored before dispatch because showInvitation reads inviteCode as the dialog's
                // token.
                inviteCode = code;
                // handleMessage is called directly here, not through a Handler, so it runs on
                // whatever thread delivers this callback.
                handleMessage(Message.obtain(null, 273, new Result<>(bean)));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e("InvitationMessageHandler", "invitation info error " + errorCode + " " + errorMessage);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {

        Result result = ((Result) msg.obj);
        switch (msg.what) {
            //received invitation
            case 273:
                InviteFamilyInfoBean responseBean = (InviteFamilyInfoBean) result.getObj();
                if (responseBean != null) {
                    // No new dialog is opened while the previous one is still showing.
                    if (invitationDialog == null || !invitationDialog.isDialogShowing()) {
                        showInvitation(responseBean);
                    }
                }
            default:
                break;
        }
        return false;
    }

    private void showInvitation(InviteFamilyInfoBean bean) {
        // If there is no top activity, or it is finishing, build returns null and invitationDialog
        // becomes null.
        invitationDialog = InvitationDialogPresenter.builder()
                .setActivity(ActivityTracker2.getTopActivity())
                .setInvitationId(bean.getGroupId())
                .setFamilyName(bean.getGroupName())
                .setInviteToken(inviteCode)
                .setListener(new InvitationResultListener() {
                    @Override
                    public void onAcceptSuccess(long specifiedHomeId) {
                        // On a successful join the dialog is closed; the presenter then routes to
                        // the home scheme itself.
                        if (invitationDialog != null) {
                            invitationDialog.dismissDialog();
                        }
                    }
                })
                .build();
    }

    static final class InstanceHolder {
        private static final InvitationMessageHandler INSTANCE = new InvitationMessageHandler();
    }
}
