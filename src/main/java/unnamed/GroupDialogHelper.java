/*
 * Performs a group dp write through the status model. When the result shows the group has no
 * devices or none online, it guides the user: a toast if the caller may not operate, a notice for
 * shared groups, or for owned groups a choice between dismissing the group and opening its page.
 * Dismissal takes a second confirmation, calls the SDK, then tells the device service the group is
 * gone. A fresh instance is built for each operation and holds the payload and target id given to
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.model.IDpStatusModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class GroupDialogHelper {

    private Context context;

    private IDpStatusModel dpStatusModel;

    private String operateKey;

    private String uiId;

    // when false, a toast is shown instead of the group dialogs
    private boolean canOperate;

    /**
     * Listener for the shared-group notice, whose buttons need no action.
     */
    private FamilyDialogUtils.ConfirmAndCancelListener noOpListener = new FamilyDialogUtils.ConfirmAndCancelListener() {
        @Override
        public void onCancelClick() {

        }

        @Override
        public void onConfirmClick() {

        }
    };

    public GroupDialogHelper(Context context, IDpStatusModel dpStatusModel, String operateKey, String uiId, boolean canOperate) {
        this.context = context;
        this.dpStatusModel = dpStatusModel;
        this.operateKey = operateKey;
        this.uiId = uiId;
        this.canOperate = canOperate;
    }

    /**
     * Returns 0 whenever a model is present, whatever the write result, and -1 only without a
     * model. -3 maps to the no-online-device text, -2 to the no-device text, and any other result
     * shows nothing.
     */
    public int checkGroupDeviceStatus(GroupBean groupBean) {
        if (dpStatusModel != null) {
            int i = dpStatusModel.operateGroupDp(uiId, operateKey);
            if (i == -3) {
                showGroupAlert(groupBean, context.getString(AppRes.Text.group_no_online_device));
            } else if (i == -2) {
                showGroupAlert(groupBean, context.getString(AppRes.Text.group_no_device));
            }
            return 0;
        }
        return -1;
    }

    protected void showGroupAlert(final GroupBean groupBean, final String alertMsg) {
        if (groupBean == null) {
            return;
        }
        // Without permission the toast always uses the no-device text, even in the -3 no-online
        // case.
        if (!canOperate) {
            ToastUtils3.show(context, AppRes.Text.group_no_device);
            return;
        }

        if (groupBean.isShare()) {
            FamilyDialogUtils.b(context,
                    alertMsg, "", noOpListener);
        } else {
            // Owned groups get a two-button dialog: the confirm callback starts the dismiss flow
            // and the cancel callback opens the group page. Both callbacks return true.
            FamilyDialogUtils.a(context, "", alertMsg,
                    context.getString(AppRes.Text.group_no_device_dismiss),
                    context.getString(AppRes.Text.group_no_device_manage),
                    true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object value) {

                            confirmDismissGroup(groupBean.getId());

                            return true;
                        }

                        @Override
                        public boolean onCancel(Object value) {

                            openGroupPanel(groupBean.getId());

                            return true;
                        }
                    });
        }
    }

    /**
     * Asks for confirmation, then dismisses the group.
     * @param groupId
     */
    private void confirmDismissGroup(final long groupId) {
        FamilyDialogUtils.b(context, context.getString(AppRes.Text.ty_simple_confirm_title),
                context.getString(AppRes.Text.group_dismiss_dialog_title),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {

                        // The dismissal runs only after the second confirm. On success the user
                        // sees a toast and the device service is notified. On error the code and
                        // message go to NetworkErrorHelper.
                        TuyaHomeSdk.newGroupInstance(groupId).dismissGroup(new IResultCallback() {
                            @Override
                            public void onSuccess() {

                                ToastUtils3.show(context,
                                        context.getString(AppRes.Text.group_dismiss_success));
                                onGroupDismissed(groupId);
                            }

                            @Override
                            public void onError(String code, String error) {
                                NetworkErrorHelper.handleNetworkError(context, code, error);
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    /**
     * Notifies the device service that the group was dismissed.
     * @param groupId
     */
    private void onGroupDismissed(long groupId) {
        ServiceManager serviceManager = ServiceManager.getInstance();
        AbsDeviceService businessService = (AbsDeviceService) serviceManager.getService(AbsDeviceService.class.getName());
        // If the device service is not registered, the dismissal still stands but no notification
        // is sent.
        if (businessService != null) {
            businessService.a(groupId);
        }
    }

    /**
     * Opens the group page for the given group.
     * @param groupId
     */
    private void openGroupPanel(long groupId) {
        Bundle bundle = new Bundle();
        // The id travels as the "extra_group_id" extra on a request built for the "group" route.
        bundle.putLong("extra_group_id", groupId);

        SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "group").putExtras(bundle));
    }


}
