/*
 * Shows the accept-or-refuse dialog for a home invitation and turns the user's choice into a model
 * request. It is built through Builder, where setActivity must come first; build shows the dialog
 * only if that activity is alive. With an invite token, accepting joins by that code and refusing
 * only closes the dialog. Without a token, processInvitation sends the choice for the invitation
 * id. Model replies come back through the SafeHandler into handleMessage, which informs the
 * listener and, on acceptance, routes to the home scheme and tells the family service.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.api.listener.InvitationResultListener;
import com.tuya.smart.family.model.IFamilyInvitationModel;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.lang.ref.WeakReference;

/**
 * 处理家庭邀请的弹框显示及反馈.
 * 使用builder设置弹框必须的依赖
 */
public final class InvitationDialogPresenter implements Handler.Callback {
    private static final String TAG = InvitationDialogPresenter.class.getSimpleName();
    /**
     * The activity is held weakly so a pending dialog does not keep it in memory; dismissDialog
     * drops the reference.
     */
    private WeakReference<Activity> activityRef;
    private Dialog dialog;
    private IFamilyInvitationModel invitationModel;
    private long invitationId;
    private String groupName;
    private InvitationResultListener listener;
    /**
     * Set just before a processInvitation request, for accept and refuse alike; while it is false,
     * dismissing the dialog reports onDoNothing. The invite-token path never sets it.
     */
    private boolean accepted;
    private String inviteToken;

    private InvitationDialogPresenter(Activity activity) {
        activityRef = new WeakReference<>(activity);
        invitationModel = new InvitationModel(activity, new SafeHandler(activity, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every reply ends the loading state, whichever branch follows, including replies from the
        // token path, which never showed one.
        LoadingDialog.hide();

        Result result = (Result) msg.obj;
        switch (msg.what) {
            case -111:
                if (result != null && activityRef.get() != null) {
                    NetworkErrorHandler.handleNetworkError(activityRef.get(), result.getErrorCode(), result.getError());
                }
                break;
            case 100:
                if (listener != null) {
                    listener.onAcceptSuccess(invitationId);
                }
                openHomeAndNotify();
                break;
            case -100:
                if (listener != null) {
                    listener.onAcceptFailed(invitationId);
                }
                if (result != null && activityRef.get() != null) {
                    // Shows the text carried in result.obj, which is cast to String.
                    ToastUtils3.showToast(activityRef.get(), (String) result.obj);
                }
                break;

            case -102:
                if (listener != null) {
                    listener.onRejectSuccess(invitationId);
                }
                break;
            case 102:
                if (listener != null) {
                    listener.onRejectFailed(invitationId);
                }
                if (result != null && activityRef.get() != null) {
                    ToastUtils3.showToast(activityRef.get(), (String) result.obj);
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void openHomeAndNotify() {
        // Uses whichever activity is on top now, not the one the dialog was built with. If there
        // is none, nothing opens and the family service is not told.
        Activity activity = ActivityTracker2.getTopActivity();
        if (activity == null) return;
        SchemeRouter.openScheme(activity, "tuyasmart://home?tab=ty_device");
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.onFamilyJoined(invitationId, groupName);
        }
    }

    private void showDialog() {
        L.i(TAG, "InvitationDialog show is called hom");
        // A dialog already on screen is kept, so repeated calls never stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        assert activityRef != null;
        // The family name fills the format slot of the detail string.
        String msg = String.format(activityRef.get().getString(FamilyR.FamilyStringRes.invitation_confirm_detail), groupName);
        String title = activityRef.get().getString(FamilyR.FamilyStringRes.invitation_confirm);
        String cancelText = activityRef.get().getString(FamilyR.FamilyStringRes.invitation_refuse);
        String confirmText = activityRef.get().getString(FamilyR.FamilyStringRes.invitation_accept);

        dialog = FamilyDialogUtils.showConfirmAndCancelDialog(activityRef.get(), title, msg, confirmText, cancelText, new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                respond(true);
            }

            @Override
            public void onCancelClick() {
                respond(false);
            }
        });

        if (dialog != null) {
            // Any dismissal, by a button or otherwise, reaches this listener; only a dismissal
            // while accepted is still false counts as doing nothing.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!accepted && listener != null) {
                        listener.onDoNothing();
                    }
                }
            });
        }

        // Once the token dialog shows, the clipboard is replaced with a single space. That trims
        // to empty, so InvitationMessageHandler.checkLogin will not offer the same code again.
        if (!TextUtils.isEmpty(inviteToken)) {
            clearClipboard();
        }
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Acts only when a dialog exists, and also drops the activity reference.
     */
    public void dismissDialog() {
        L.i(TAG, "dismissSelf is called --");
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            activityRef = null;
        }
    }

    private void respond(boolean confirmBool) {
        // In the token path no loading dialog is shown and accepted stays false.
        if (!TextUtils.isEmpty(inviteToken)) {
            applyResponse(confirmBool);
            return;
        }
        accepted = true;
        // Loading stays visible until handleMessage hides it on the model's reply.
        LoadingDialog.show(activityRef.get(), "");
        invitationModel.processInvitation(invitationId, confirmBool);
    }

    private void applyResponse(boolean confirmBool) {
        // Refusing a token invitation sends no request; it only closes the dialog.
        if (!confirmBool) {
            dismissDialog();
        } else {
            invitationModel.joinFamilyByInviteCode(inviteToken);
        }
    }

    private void clearClipboard() {
        // Uses the application context, so no activity is needed; any exception from writing the
        // clip is ignored.
        ClipboardManager clipboard = (ClipboardManager) AppServices.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData data = ClipData.newPlainText(null, " ");
                clipboard.setPrimaryClip(data);
            } catch (Exception ignore) {
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private InvitationDialogPresenter presenter;

        private Builder() {
        }

        /**
         * Must be called first, because it creates the presenter that every other setter writes
         * into.
         */
        public Builder setActivity(Activity activity) {
            presenter = new InvitationDialogPresenter(activity);
            return this;
        }

        public Builder setInvitationId(long invitationId) {
            presenter.invitationId = invitationId;
            return this;
        }

        public Builder setFamilyName(String familyName) {
            presenter.groupName = familyName;
            return this;
        }

        /**
         * A non-empty token switches the dialog to join-by-code mode.
         */
        public Builder setInviteToken(String inviteToken) {
            presenter.inviteToken = inviteToken;
            return this;
        }

        /**
         * Returns null without showing anything when isValid fails; otherwise the dialog is
         * already showing on return.
         */
        public InvitationDialogPresenter build() {
            if (isValid()) {
                presenter.showDialog();
                return presenter;
            }
            return null;
        }

        public Builder setListener(InvitationResultListener listener) {
            presenter.listener = listener;
            return this;
        }

        /**
         * Requires a non-negative invitation id and an activity that still exists and is not
         * finishing. An id of -1 or a null top activity yields no dialog.
         */
        private boolean isValid() {
            return presenter.invitationId >= 0
                    && presenter.activityRef != null
                    && presenter.activityRef.get() != null
                    && !presenter.activityRef.get().isFinishing();
        }

    }
}
