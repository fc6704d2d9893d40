package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.panelmore.model.ICameraOnvifChangePwdModel;
import com.tuya.smart.ipc.panelmore.view.ICameraOnvifChangePwdView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.HashMap;

/**
 * Presenter for the ONVIF password change screen. Message 1 means success and message 2 means
 * failure, with the device's Integer error type in obj, or the error message of a failed request.
 */
public class CameraOnvifChangePwdPresenter extends PanelMorePresenter2 {
    Context context;
    ICameraOnvifChangePwdModel model;
    ICameraOnvifChangePwdView view;

    public CameraOnvifChangePwdPresenter(Context context, ICameraOnvifChangePwdView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        this.model = new CameraOnvifChangePwdImpl(context, devId, this.mHandler);
        setModel(this.model);
    }

    public void submitChangePassword() {
        this.view.showLoading();
        String oldPassword = this.view.getOldPassword();
        String newPassword = this.view.getNewPassword();
        // The keys "oldpwd" and "newpwd" are the field names passed to the model. Renaming them
        // changes what the model receives.
        HashMap<String, String> account = new HashMap<>();
        account.put("oldpwd", oldPassword);
        account.put("newpwd", newPassword);
        this.model.changePassword(account);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.view.hideLoading();
                this.view.onPasswordChanged();
                break;
            case 2:
                this.view.hideLoading();
                // msg.obj is the device's Integer error type, or the error message of a failed request.
                int type = msg.obj instanceof Integer ? ((Integer) msg.obj).intValue() : 0;
                String errMsg = msg.obj instanceof String ? (String) msg.obj : "";
                // Type 1 and type 2 get specific messages. Any other type leaves errMsg as it is, so
                // the dialog shows the request's error message, or an empty body.
                if (1 == type) {
                    errMsg = this.context.getString(CameraResources2.CameraStrings.ipc_errmsg_onvif_wrong_pwd);
                } else {
                    if (2 == type) {
                        errMsg = this.context.getString(CameraResources2.CameraStrings.ipc_errmsg_onvif_illegal_pwd);
                    }
                }
                // The confirm listener does nothing; closing the dialog is the only effect.
                FamilyDialogUtils.a(this.context, "", errMsg, new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                    }
                });
                break;
        }
        return super.handleMessage(msg);
    }
}
