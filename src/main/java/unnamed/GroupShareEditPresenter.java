/*
 * Reuses DevShareEditPresenter's screen logic for a device group. It reads a group id instead of a
 * device id and talks to ShareBusiness2 for listing and removing group share users. The inherited
 * devId is never set here, so each step that would use it is overridden. startShare warns first
 * when the group contains a Bluetooth device whose product has Wi‑Fi. Server users arrive as
 * DevShareUserBean and are converted into SharedUserInfoBean, so the same view can show them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sharedevice.ui.AddNewPersonShareActivity;
import com.tuya.smart.sharedevice.view.IDevShareEditView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupShareEditPresenter extends DevShareEditPresenter {

    private long groupId;

    public GroupShareEditPresenter(Context context, IDevShareEditView view) {
        super(context, view);
    }

    @Override
    protected void loadDeviceId() {
        Intent intent = ((Activity) context).getIntent();
        // This runs from the base constructor. A missing extra leaves -1, and startShare then
        // stops when no group bean is found for it.
        groupId = intent.getLongExtra("intent_groupid", -1L);
    }

    @Override
    public void startShare() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean == null) {
            return;
        }

        List<String> devList = groupBean.getDevIds();

        // An empty group opens nothing.
        if (devList.isEmpty()) {
            return;
        }
        boolean isOfflineBleWifiDev = false;
        // The first Bluetooth device whose product has Wi‑Fi is enough to show the warning. Device
        // ids with no cached bean are skipped.
        for (String devId : devList) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean != null && deviceBean.isBluetooth() && deviceBean.getProductBean().hasWifi()) {
                isOfflineBleWifiDev = true;
                break;
            }
        }

        if (isOfflineBleWifiDev) {
            FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(ShareResources.ShareStringRes.share_ble_wifi_group_offline_tip),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {

                        @Override
                        public void onConfirmClick() {
                            openGroupShareActivity();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        } else {
            openGroupShareActivity();
        }

    }

    private void openGroupShareActivity() {
        Intent intent = new Intent(context, AddNewPersonShareActivity.class);
        // 65538 marks a group share. The group id travels as a long under the groups key, and
        // request 1004 reuses the inherited reload in onActivityResult.
        intent.putExtra("add share user type", 65538);
        intent.putExtra("groups list to share", groupId);
        ((Activity) context).startActivityForResult(intent, 1004);
    }

    @Override
    public void loadUserList() {
        L.d("TAG", "mGroupId: " + groupId);
        // A new ShareBusiness2 is made per call. Both outcomes dismiss the in-page loading
        // indicator.
        ShareBusiness2 shareBusiness = new ShareBusiness2();
        shareBusiness.queryGroupShareUsers(groupId, new Business.ResultListener<ArrayList<DevShareUserBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DevShareUserBean> devShareUserBeans, String s) {
                // This dismisses the loading indicator on failure.
                ProgressUtils.dismissInPageLoading();
                ToastUtils3.showToast(context, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DevShareUserBean> devShareUserBeans, String s) {
                ProgressUtils.dismissInPageLoading();
                view.updateUserList(convertUsers(devShareUserBeans));
            }
        });
    }

    @Override
    protected void disableUserShare(SharedUserInfoBean user) {
        ShareBusiness2 business = new ShareBusiness2();
        business.removeGroupShare(groupId, user.getMemeberId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                ToastUtils3.showToast(context, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // A success response carrying false is handled like a failure and only shows the
                // error message.
                if (aBoolean) {
                    loadUserList();
                } else {
                    ToastUtils3.showToast(context, businessResponse.getErrorMsg());
                }
            }
        });
    }

    /**
     * One output bean per input, in the same order. An empty input gives an empty list.
     */
    private static List<SharedUserInfoBean> convertUsers(List<DevShareUserBean> userBeans) {
        List<SharedUserInfoBean> users = new ArrayList<>();
        for (DevShareUserBean userBean : userBeans) {
            users.add(convertUser(userBean));
        }
        return users;
    }

    private static SharedUserInfoBean convertUser(DevShareUserBean userBean) {
        // copy the fields with matching names, then map the differently named ones
        SharedUserInfoBean bean = JSON.parseObject(JSON.toJSONString(userBean), SharedUserInfoBean.class);
        // These setters run after the JSON copy, so they overwrite it: id becomes member id,
        // headPic icon URL, name remark name, username user name and gid home id.
        bean.setMemeberId(userBean.getId());
        bean.setIconUrl(userBean.getHeadPic());
        bean.setRemarkName(userBean.getName());
        bean.setUserName(userBean.getUsername());
        bean.setHomeId(userBean.getGid());
        return bean;
    }
}
