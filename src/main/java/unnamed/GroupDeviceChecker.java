/*
 * Gates opening a group panel: it rejects groups without devices, picks one member device and runs
 * the environment check chain on it. The member is picked by group type, through the mesh helper
 * for types 0 and 2 and from the cached device list for type 1. When no device exists or none is
 * found, the user gets a toast, or with showDialogs set, dialogs offering to manage or dismiss the
 * group. A dismissal goes through the cloud group API or the mesh service after a confirmation,
 * and when it succeeds it is reported to the device service.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

public class GroupDeviceChecker extends DeviceCheckHandler<GroupBean> {

    protected Activity activity;

    /**
     * When set, the picked member device goes through this checker and its successors instead of
     * the group going to getNext().
     */
    private EnvironmentChecker environmentChecker;

    /**
     * 是否显示提示dialog(true显示, false/default 使用toast)
     **/
    private boolean showDialogs = false;

    public GroupDeviceChecker(Activity activity, boolean showDialogs) {
        this.activity = activity;
        this.showDialogs = showDialogs;
    }

    public EnvironmentChecker setEnvironmentChecker(EnvironmentChecker envChecker) {
        this.environmentChecker = envChecker;
        return environmentChecker;
    }

    @Override
    public void onCancel2() {

    }

    @Override
    public int check(final GroupBean group) {
        int[] ret = new int[1];

        // 群组内是否存在设备
        List<DeviceBean> deviceBeanList = TuyaHomeSdk.getDataInstance().getGroupDeviceList(group.getId());
        // A group counts as empty when the list is null, or when it is empty and the group also
        // reports 0 devices; an empty list with a non-zero device count still goes on to the
        // member search.
        if (deviceBeanList == null || (deviceBeanList.size() < 1 && group.getDeviceNum() == 0)) {
            // if it's a mesh group with meshId,
            if (!TextUtils.isEmpty(group.getMeshId())
                    && group.getType() == 1) {
                showNoDeviceChooser(group, activity.getString(R.string.group_no_device));
            } else {
                showNoDeviceDialog(group, activity.getString(R.string.group_no_device));
            }
            // 4 is returned at once; whatever the user picks in a dialog is handled later by its
            // listener.
            ret[0] = 4;
            return ret[0];
        } else {
            // 校验群组中的设备是否处于在线状态
            ret[0] = checkGroupDevices(group, deviceBeanList);
            return ret[0];
        }
    }

    private int checkGroupDevices(final GroupBean group, List<DeviceBean> deviceBeanList) {
        int ret;
        DeviceBean onlineOrDirectDevice;
        // Types other than 0, 1 and 2 never yield a device and end with the no-device prompt.
        if (group.getType() == 0
                || group.getType() == 2) {
            onlineOrDirectDevice = GroupMeshHelper.findMeshDevice(group);
        } else if (group.getType() == 1
                && deviceBeanList != null) {
            onlineOrDirectDevice = findOnlineDevice(deviceBeanList);
        } else {
            onlineOrDirectDevice = null;
        }

        if (onlineOrDirectDevice != null) {
            // The environment chain receives the device, not the group; with no environment
            // checker, the group itself goes to the next step, and the result is 3 when there is
            // none.
            if (environmentChecker != null) {
                // 校验线上环境 和 日常环境
                ret = environmentChecker.handle(onlineOrDirectDevice);
            } else {
                if (getNext() != null) {
                    ret = getNext().handle(group);
                } else {
                    ret = 3;
                }
            }
        } else {
            // 如果找不到满足条件的设备，提示删除群组
            showNoDeviceDialog(group, activity.getString(R.string.group_no_device));
            ret = 4;
        }
        return ret;
    }

    /**
     * Returns the first non-null online device; if none is online it falls back to the last
     * non-null one, e.g. [A offline, B offline] gives B, [A offline, B online, C] gives B, and an
     * empty or all-null list gives null.
     */
    private static DeviceBean findOnlineDevice(List<DeviceBean> deviceBeanList) {
        DeviceBean onlineOrDirectDevice = null;
        for (DeviceBean item : deviceBeanList) {
            if (item != null) {
                if (item.getIsOnline()) {
                    onlineOrDirectDevice = item;
                    break;
                }
                onlineOrDirectDevice = item;
            }
        }
        return onlineOrDirectDevice;
    }

    /**
     * 群组里一个设备都没有的情况
     *
     */
    private void showNoDeviceDialog(final GroupBean group, String message) {
        // A null group shows nothing; with dialogs off, only a toast is shown.
        if (group == null) {
            return;
        }

        if (!showDialogs) {
            ToastUtils3.showToast(activity, R.string.group_no_device);
            return;
        }

        // Shared groups get the message with a single button whose listener does nothing more;
        // owned groups get two buttons, where the confirm callback asks to dismiss the group and
        // the cancel callback opens the group panel.
        if (group.isShare()) {
            FamilyDialogUtils.a(activity, message,
                    "", new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {

                        }
                    });
        } else {
            FamilyDialogUtils.a(activity, "", message,
                    activity.getString(R.string.group_no_device_dismiss),
                    activity.getString(R.string.group_no_device_manage),
                    true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object ret) {
                            dismissGroupRemote(group.getId());
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object ret) {
                            openGroupPanel(group.getId());
                            return true;
                        }
                    });
        }
    }

    /**
     * Mesh群组里一个设备都没有的情况。 允许删除群组。
     */
    private void showNoDeviceChooser(final GroupBean group, String message) {

        // With dialogs off this falls back to the same toast as the plain no-device case.
        if (!showDialogs) {
            ToastUtils3.showToast(activity, R.string.group_no_device);
            return;
        }

        FamilyDialogUtils.showSingleChooseDialog(activity, null, message,
                new String[]{activity.getString(R.string.group_no_device_manage),
                        activity.getString(R.string.group_no_device_dismiss)},
                activity.getString(R.string.action_cancel),
                new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onChoose(int index) {
                        // Index 0 is the first option (manage) and index 1 the second (dismiss);
                        // any other index does nothing.
                        if (index == 0) {
                            // go to edit panel
                            Bundle bundle = new Bundle();
                            bundle.putString("productId", group.getProductId());
                            bundle.putString("meshId", group.getMeshId());
                            bundle.putLong("groupId", group.getId());

                            // The edit route receives the group's category under the vendorId key.
                            bundle.putString("vendorId", group.getCategory());
                            SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(activity, "meshGroupEdit", bundle));
                        } else if (index == 1) {
                            // remove the local Group.
                            confirmDismissGroupMesh(group);
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    private void confirmDismissGroupMesh(final GroupBean group) {
        FamilyDialogUtils.b((Context) activity, activity.getString(CommonR.string.ty_simple_confirm_title),
                activity.getString(R.string.group_dismiss_dialog_title),
                (FamilyDialogUtils.ConfirmAndCancelListener) new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // 解散群组成功后, 提醒
                        BlueMeshService service = (BlueMeshService) AppServices.getInstance()
                                .findService(BlueMeshService.class.getName());
                        // Without the mesh service, the confirmation closes with no loading screen
                        // and no request.
                        if (service != null) {
                            // The full-page loading is dismissed on both outcomes, before the
                            // error handler or the success toast runs.
                            ProgressUtils.showFullPageLoading(activity);
                            service.getMoreManager().dismissGroup(group, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ProgressUtils.dismissFullPageLoading();
                                    NetworkErrorUtils.handleNetworkError(activity, code, error);
                                }

                                @Override
                                public void onSuccess() {
                                    ProgressUtils.dismissFullPageLoading();
                                    notifyGroupRemoved(group.getId());
                                    ToastUtils3.showToast(
                                            activity,
                                            activity.getString(R.string.group_dismiss_success)
                                    );
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    /**
     * Hands the removed group's id to the device service's a() when that service is registered.
     */
    private void notifyGroupRemoved(long groupId) {
        AbsDeviceService deviceService = (AbsDeviceService) ServiceRegistry.getInstance().findService(
                AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.a(groupId);
        }
    }

    /**
     * Asks for confirmation first, then dismisses the group through the SDK group instance; errors
     * go to the shared network error handler, and success shows a toast and then notifies the
     * device service.
     */
    private void dismissGroupRemote(final long groupId) {
        FamilyDialogUtils.b(
                (Context) activity,
                activity.getString(CommonR.string.ty_simple_confirm_title),
                activity.getString(R.string.group_dismiss_dialog_title),
                (FamilyDialogUtils.ConfirmAndCancelListener) new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        TuyaHomeSdk.newGroupInstance(groupId).dismissGroup(new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                NetworkErrorUtils.handleNetworkError(activity, code, error);
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtils3.showToast(
                                        activity,
                                        activity.getString(R.string.group_dismiss_success)
                                );
                                notifyGroupRemoved(groupId);
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }
        );
    }

    /**
     * Opens the "group" route with the id under extra_group_id.
     */
    private void openGroupPanel(long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("extra_group_id", groupId);
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "group").putExtras(bundle));
    }
}
