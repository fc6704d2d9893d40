/*
 * Edits the multi-control group of one device switch. The constructor reads the device, dp and
 * names from a Bundle and at once asks `PanelLinkModel` for the group links, whose reply arrives
 * in `handleMessage`. `renderGroup` rebuilds `groupDetails` and `deviceIds` from that reply,
 * keeping the current device first. `addDevice`, `removeDevice` and the name dialog change these
 * lists and call `saveGroup`, which turns the group into JSON and passes it to the model. A group
 * of one member or fewer is sent with a null detail list and its enable switch is kept off.
 * `setGroupEnabled` refuses to change state while parent rules exist.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.GroupExprBean;
import com.tuya.smart.control.bean.GroupMutilExprBean;
import com.tuya.smart.control.bean.PanelMutilExprParentRules;
import com.tuya.smart.control.bean.PanelMutilGroupLinkBean;
import com.tuya.smart.control.view.IPanelMultiFragmentView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 多控组
 */
public class MultiGroupPresenter extends BasePresenter {

    private IPanelMultiFragmentView view;
    private Context context;

    private PanelLinkModel groupBiz;
    private GroupExprBean groupExpr;
    /**
     * Scratch holder overwritten by each `createDetailBean` call.
     */
    private GroupExprBean.GroupDetailBean tempDetail;

    private String dpId;
    private String devId;

    private String groupName;
    private String switchName;

    /**
     * Item id of the current device's entry, taken from the last reply that held it. It is 0 until
     * then, and `renderGroup` reuses it for the lone entry.
     */
    private long currentItemId;

    /**
     * Rules from the last links reply; a non-empty list blocks enabling or disabling the group.
     */
    private List<PanelMutilExprParentRules> parentRules;

    /**
     * Member device ids kept alongside `groupDetails`; `getDeviceIds` returns this same list
     * object.
     */
    private ArrayList<String> deviceIds = new ArrayList<>();

    private List<GroupExprBean.GroupDetailBean> groupDetails = new ArrayList<>();

    /**
     * 0 until a reply supplies an id; the save reply fills it only while it is still 0.
     */
    private long groupId;


    /**
     * The bundle must hold "devId" and a numeric "dpId" string, since `renderGroup` parses dpId
     * with `Integer.parseInt`. The group request is sent as soon as the presenter is built.
     */
    public MultiGroupPresenter(Context context, IPanelMultiFragmentView view, Bundle bundle) {
        this.context = context;

        this.view = view;
        devId = bundle.getString("devId");
        dpId = bundle.getString("dpId");
        groupName = bundle.getString("name");
        switchName = bundle.getString("switchName");
        groupBiz = new PanelLinkModel(context, mHandler);
        loadGroupData();
    }

    public void loadGroupData() {
        groupBiz.loadGroupLinks(devId, dpId);
    }


    /**
     * With no group or no members, both lists reset to a single entry for this device and switch.
     * `removeDevice` uses the same path to dissolve a two-member group.
     */
    private void renderGroup(GroupMutilExprBean group) {
        groupDetails.clear();
        deviceIds.clear();

        if (group == null || group.getGroupDetail() == null || group.getGroupDetail().size() == 0) {
            deviceIds.add(devId);
            GroupExprBean.GroupDetailBean detailBean = createDetailBean(devId, Integer.parseInt(dpId), currentItemId, switchName);
            groupDetails.add(0, detailBean);

            // A null group, as passed by `removeDevice`, leaves the shown name and `groupId`
            // untouched.
            if (group != null) {
                view.showGroupName(group.getGroupName());
                groupId = group.getId();
            }

            view.showGroupDetails(groupDetails);
            return;
        }


        groupId = group.getId();

        view.setEnableSwitch(group.isEnabled());
        view.showGroupName(group.getGroupName());

        for (GroupMutilExprBean.GroupDetailBean groupDetailBean : group.getGroupDetail()) {
            // A member device missing from the local cache has no local dp names.
            Map<String, String> dps = TuyaHomeSdk.getDataInstance().getDeviceBean(groupDetailBean.getDevId()) == null ? null
                    : TuyaHomeSdk.getDataInstance().getDeviceBean(groupDetailBean.getDevId()).getDpName();
            String switchName = "";
            if (dps != null && dps.size() != 0) {
                switchName = dps.get(groupDetailBean.getDpId() + "");
            }
            if (TextUtils.isEmpty(switchName)) {
                switchName = groupDetailBean.getDpName();
            }
            GroupExprBean.GroupDetailBean detailBean = createDetailBean(groupDetailBean.getDevId(),
                    groupDetailBean.getDpId(), groupDetailBean.getId(), switchName);

            // The current device's entry goes to index 0 and records its item id; other members
            // follow in reply order. For members X, this device, Y, the list becomes this device,
            // X, Y.
            if (TextUtils.equals(groupDetailBean.getDevId(), devId)) {
                currentItemId = groupDetailBean.getId();
                groupDetails.add(0, detailBean);
            } else {
                groupDetails.add(detailBean);
            }


            // `deviceIds` keeps reply order, not the reordered order of `groupDetails`.
            deviceIds.add(groupDetailBean.getDevId());
        }

        view.showGroupDetails(groupDetails);
    }

    private GroupExprBean.GroupDetailBean createDetailBean(String devId, int dpId, long id, String switchName) {
        tempDetail = new GroupExprBean.GroupDetailBean();
        tempDetail.setDevId(devId);
        tempDetail.setDpId(dpId);
        tempDetail.setSwitchName(switchName);
        tempDetail.setId(id);
        return tempDetail;
    }

    /**
     * Appends a member and saves straight away; `id` becomes the entry's item id.
     */
    public void addDevice(String devId, int dpId, long id, String switchName) {
        deviceIds.add(devId);
        groupDetails.add(createDetailBean(devId, dpId, id, switchName));
        view.showGroupDetails(groupDetails);
        saveGroup();
    }

    public ArrayList<String> getDeviceIds() {
        return deviceIds;
    }

    /**
     * Index 0 is the current device. Removing index 1 from a two-member group resets to the lone
     * current-device entry. Otherwise `deviceIds.remove(Object)` drops the first matching id, and
     * then the entry at `index` is removed.
     */
    public void removeDevice(int index) {
        if (index == 1 && groupDetails.size() == 2) {
            renderGroup(null);
        } else {
            deviceIds.remove(groupDetails.get(index).getDevId());
            groupDetails.remove(index);
            view.showGroupDetails(groupDetails);
        }

        saveGroup();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1005:
                Result result = (Result) msg.obj;
                PanelMutilGroupLinkBean linkBean = (PanelMutilGroupLinkBean) result.obj;
                // `parentRules` is kept for the later enable and disable checks before the group
                // is rendered.
                parentRules = linkBean.getParentRules();
                GroupMutilExprBean groupBean = linkBean.getMultiGroup();
                renderGroup(groupBean);
                break;
            case 1006:
                Result failResult = (Result) msg.obj;
                IpcUtil.handleNetworkError(context, failResult.getErrorCode(), failResult.getError());
                break;
            case 1003:
                Result updateResult = (Result) msg.obj;
                GroupMutilExprBean groupBean1 = (GroupMutilExprBean) updateResult.obj;
                // A new group adopts the id from the save reply once.
                if (groupBean1 != null && groupId == 0) {
                    groupId = groupBean1.getId();
                }

                // With one member or fewer, the switch is turned off and the name reset to the
                // bundle's "name".
                if (groupDetails.size() <= 1) {
                    view.setEnableSwitch(false);
                    view.showGroupName(groupName);
                } else {
                    view.setEnableSwitch(true);
                }

                break;
            case 1004:
                Result updateFailedResult = (Result) msg.obj;
                // The dialog shows the error, and confirming it retries `saveGroup`.
                showConfirmDialog(updateFailedResult.error);
                break;
            case 1007:
                String tip = "";
                // The toast reports the state the switch shows now.
                if (view.isEnableSwitchOn()) {
                    tip = context.getString(R.string.ty_device_bind_status_enable);
                } else {
                    tip = context.getString(R.string.ty_device_bind_status_disable);
                }

                ToastUtils3.showToast(context, tip);
                break;
            case 1008:
                Result statusResult = (Result) msg.obj;
                String fail = context.getString(R.string.fail);
                IpcUtil.handleNetworkError(context, statusResult.getErrorCode(), fail);
                // The switch is flipped back from its current state.
                view.setEnableSwitch(!view.isEnableSwitchOn());
                break;
        }
        return super.handleMessage(msg);
    }


    /**
     * Returns true and shows an error dialog when parent rules exist. Both dialog buttons do
     * nothing, so the caller must reset the switch itself.
     */
    public boolean checkParentRules() {
        if (parentRules != null && parentRules.size() != 0) {
            FamilyDialogUtils.showConfirmDialog(context, "", context.getString(R.string.ty_device_bind_auto_error),
                    context.getString(R.string.Confirm),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
            return true;
        }

        return false;
    }


    /**
     * 显示窗口
     */
    public void showNameDialog() {

        // With one member or fewer, a toast asks for another device and no dialog opens.
        if (groupDetails.size() <= 1) {
            ToastUtils3.showToast(context, R.string.ty_device_add_link_device_tip);
            return;
        }

        FamilyDialogUtils.showInputDialog((Activity) context,
                context.getString(R.string.ty_device_bind_multi_control_group_name),
                "",
                "",
                view.getGroupName(),
                context.getString(R.string.save),
                context.getString(R.string.cancel),
                new FamilyDialogUtils.SaveListener() {

                    @Override
                    public boolean a(String name) {
                        toggleKeyboard();

                        if (TextUtils.isEmpty(name)) {
                            ToastUtils3.showToast(context, R.string.ty_device_name_not_empty);
                            return true;
                        }

                        if (name.length() > 15) {
                            ToastUtils3.showToast(context, R.string.ty_device_mutil_name_limit);
                            return true;
                        }

                        view.showGroupName(name);

                        if (groupDetails.size() > 1) {
                            saveGroup();
                        }

                        return true;
                    }

                    @Override
                    public void a() {

                    }
                });
    }


    public void showConfirmDialog(String message) {
        // Confirming retries `saveGroup` with the current lists; cancelling does nothing.
        FamilyDialogUtils.b((Activity) context, context.getString(R.string.ty_simple_confirm_title),
                message,
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        saveGroup();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }


    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // `toggleSoftInput` switches the soft keyboard between shown and hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void saveGroup() {
        // The JSON is built and handed to the model first; the switch is then on only with two or
        // more members.
        groupBiz.loadGroupMutilExpr(buildGroupJson());
        if (groupDetails == null) {
            view.setEnableSwitch(false);
            return;
        }

        if (groupDetails.size() <= 1) {
            view.setEnableSwitch(false);
        } else {
            view.setEnableSwitch(true);
        }
    }


    /**
     * `isEnabled` is the state the user just set, and each refusal path sets the switch back to
     * `!isEnabled`. Enabling calls `loadSceneStatus` and disabling calls `loadSceneName`, both
     * with `groupId`.
     */
    public void setGroupEnabled(boolean isEnabled) {
        if (groupDetails.size() <= 1) {
            view.setEnableSwitch(!isEnabled);
            ToastUtils3.showToast(context, R.string.ty_device_add_link_device_tip);
            return;
        }

        if (checkParentRules()) {
            view.setEnableSwitch(!isEnabled);
            return;
        }

        if (isEnabled) {
            groupBiz.loadSceneStatus(groupId);
        } else {
            groupBiz.loadSceneName(groupId);
        }

    }

    /**
     * One `GroupExprBean` is reused across saves and `groupType` is always 1. The detail list is
     * null unless there are at least two members.
     */
    private GroupExprBean buildGroupBean() {
        if (groupExpr == null)
            groupExpr = new GroupExprBean();
        groupExpr.setGroupName(view.getGroupName());
        groupExpr.setId(groupId);
        groupExpr.setGroupType(1);

        if (groupDetails.size() > 1) {
            groupExpr.setGroupDetailBeans(groupDetails);
        } else {
            groupExpr.setGroupDetailBeans(null);
        }
        return groupExpr;
    }

    /**
     * `synchronized`, so that filling the shared `groupExpr` and turning it into JSON happen as
     * one step for each caller.
     */
    private synchronized String buildGroupJson() {
        buildGroupBean();
        return JSON.toJSONString(groupExpr);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        groupBiz.onDestroy();
    }
}
