/*
 * Drives the settings screen of a device group. It extends the panel presenter, keeps an SDK group
 * handle for mGroupId, and turns list item clicks into dialogs, screen launches or SDK calls.
 * Outcomes go back through the inherited handler as message codes: 1012 after a rename, 1013 after
 * the group is dismissed or its share removed, 1011 for an empty name, and 1017 or 1018 for share
 * info. A group listener registered in the constructor keeps the name and info current, and
 * onDestroy must run to unregister it and release the handle. getDelegates supplies the row
 * renderers, with this presenter as their click listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.base.activity.ConfigPositionActivity;
import com.tuya.smart.panel.base.activity.DevBaseInfoActivity;
import com.tuya.smart.panel.base.bean.RemoveEnum;
import com.tuya.smart.panel.base.bean.ShareInfoBean;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.panel.group.activity.GroupDeviceListActivity;
import com.tuya.smart.panel.group.wifi.GroupWifiDeviceListActivity;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.global.model.ISuccessCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupMorePresenter extends PanelMorePresenter implements OnTextItemClickListener {
    /**
     * Created in the constructor for mGroupId. The listener is registered on it, and onDestroy
     * releases it.
     */
    protected ITuyaGroup tuyaGroup;
    private String imageKey = "img";

    public GroupMorePresenter(Context context, Intent intent, IPanelMoreView mView) {
        super(context, intent, mView);
        // Uses mGroupId as the parent constructor left it, and registers the listener at once.
        this.tuyaGroup = TuyaHomeSdk.newGroupInstance(this.mGroupId);
        this.initGroupListener();
    }

    protected void initGroupListener() {
        this.tuyaGroup.registerGroupListener(new IGroupListener() {
            public void onGroupInfoUpdate(long groupId) {
                // The id from the callback is looked up again in the cached data; if the group is
                // not cached, nothing is refreshed.
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                if (groupBean != null) {
                    // On a group info update, refreshInfo() runs first, then the stored name is taken
                    // through updateName with callback mNameCallback (nothing is sent to the cloud).
                    GroupMorePresenter.this.refreshInfo();
                    GroupMorePresenter.this.updateName(groupBean.getName(), GroupMorePresenter.this.mNameCallback);
                }

            }

            // Group removal and data-point changes are ignored by this screen.
            public void onGroupRemoved(long groupId) {
            }

            public void onDpUpdate(long groupId, String dpStr) {
            }

            public void onDpCodeUpdate(long groupId, Map<String, Object> dps) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before the handle is destroyed. The anonymous listener holds a
        // reference to this presenter, so skipping this keeps the presenter reachable from the
        // group instance.
        this.tuyaGroup.unRegisterGroupListener();
        this.tuyaGroup.onDestroy();
    }

    /**
     * Dispatches on item id. Edit, rename and position return silently unless mIsAdmin is true.
     * Feedback shows only a tip when AccessChecker reports a restriction.
     */
    public void onItemClick(final BaseItemBean item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_edit_group) {
            if (!this.mIsAdmin) {
                return;
            }

            this.openDeviceList();
        } else if (itemId == R.id.action_group_dismiss) {
            this.confirmDismissGroup();
        } else if (itemId == R.id.action_unconnect) {
            // The unconnect row's subtitle chooses the action: REMOVE_GROUP dismisses the whole
            // group, REMOVE_SHARE drops only this user's share, and any other subtitle does
            // nothing.
            if (RemoveEnum.to(item.getSubtitle()) == RemoveEnum.REMOVE_GROUP) {
                this.confirmDismissGroup();
            } else if (RemoveEnum.to(item.getSubtitle()) == RemoveEnum.REMOVE_SHARE) {
                this.confirmRemoveShare(this.mGroupId);
            }
        } else if (itemId == R.id.action_group_rename) {
            if (!this.mIsAdmin) {
                return;
            }

            this.showRenameDialog(null);
        } else if (itemId == R.id.rl_panel_edit_device_rl) {
            AlarmEventNotifier.getInstance().notifyEvent(16, null);
            this.openDeviceInfo();
        } else if (itemId == R.id.action_feedback) {
            if (AccessChecker.isRestricted()) {
                AccessChecker.showRestrictedTip(this.mContext);
                return;
            }

            AlarmEventNotifier.getInstance().notifyEvent(1, null);
            FeedbackLauncher.open(this.mContext, this.getDevId(), this.mDevName);
        } else if (itemId == R.id.action_group_position) {
            if (!this.mIsAdmin) {
                return;
            }

            this.openConfigPosition();
        } else if (itemId == R.id.action_share) {
            this.openShareEdit();
        } else if (itemId == R.id.action_smart_and_auto) {
            // The group id is appended as a query value; for example, group 42 gives a URI ending
            // in groupId=42.
            String uri = "tuyaSmart://devManualAndSmart?groupId=" + this.mGroupId;
            UrlRouter.openScheme(this.mContext, uri);
        } else if (itemId == R.id.action_add_shortcut) {
            int id = R.id.action_add_shortcut;
        } else if (item.getItemId() == R.id.action_goto_web) {
            // The web row needs extras with a non-empty "url"; without them the click is ignored.
            if (item.getExtras() == null) {
                return;
            }

            String url = item.getExtras().getString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }

            UrlRouter.openRequest(UrlRouter.buildRequest(this.mContext, "tuyaweb").a("Uri", url).a("Title", " "));
        }

    }

    /**
     * Opens nothing unless both the group and its product are in the local cache. Standard groups
     * use the Wi-Fi member list with the id as an extra; the others use the other list's start
     * helper.
     */
    protected void openDeviceList() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(this.mGroupId);
        if (groupBean == null) {
            return;
        } else {
            String productId = groupBean.getProductId();
            if (TuyaHomeSdk.getDataInstance().getProductBean(productId) == null) {
                return;
            } else {
                if (groupBean.isStandard()) {
                    Intent intent = new Intent(this.mContext, GroupWifiDeviceListActivity.class);
                    intent.putExtra("extra_group_id", this.mGroupId);
                    this.mContext.startActivity(intent);
                } else {
                    GroupDeviceListActivity.start(this.mContext, this.mGroupId);
                }

            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, or a request code other than 1006 from openConfigPosition, is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1006:
                    this.onRoomChanged();
            }
        }

    }

    /**
     * Runs the parent load first, then refreshes. Share info is fetched only for a cached group
     * marked as shared, so other groups skip that request.
     */
    public void loadData() {
        super.loadData();
        this.refreshInfo();
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(this.mGroupId);
        if (groupBean != null && groupBean.isShare()) {
            this.loadShareInfo();
        }

    }

    public void loadShareInfo() {
        // Success posts 1017 with the ShareInfoBean wrapped in a Result. Failure posts an empty
        // 1018 and also shows the network error.
        this.mUseCase.getShareInfoById(this.mGroupId, new ITuyaResultCallback() {
            public void onSuccess(Object result) {
                this.handleShareInfo((ShareInfoBean) result);
            }

            public void handleShareInfo(ShareInfoBean result) {
                L.d(PanelMorePresenter.TAG, "name--" + result.getName());
                L.d(PanelMorePresenter.TAG, "phone--" + result.getMobile());
                Result msg = new Result(result);
                GroupMorePresenter.this.mHandler.sendMessage(MessageUtil.createMessageWithObj(1017, msg));
            }

            public void onError(String errorCode, String error) {
                GroupMorePresenter.this.mHandler.sendEmptyMessage(1018);
                NetworkErrorHandler.handleNetworkError(GroupMorePresenter.this.mContext, errorCode, error);
            }
        });
    }

    /**
     * The device id, group id and group flag always go into the intent; the panel name is added
     * only when the group is cached.
     */
    private void openDeviceInfo() {
        Intent intent = new Intent(this.mContext, DevBaseInfoActivity.class);
        intent.putExtra("intent_devid", this.getDevId());
        intent.putExtra(EXTRA_GROUP_ID, this.mGroupId);
        intent.putExtra(EXTRA_IS_GROUP, true);
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(this.mGroupId);
        if (groupBean != null) {
            intent.putExtra(PanelMorePresenter.EXTRA_PANEL_NAME, groupBean.getName());
        }

        ((Activity) this.mContext).startActivity(intent);
    }

    protected void confirmDismissGroup() {
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) this.mContext, R.string.ty_simple_confirm_title, R.string.group_dismiss_dialog_title, new FamilyDialogUtils.ConfirmAndCancelListener() {
            public void onConfirmClick() {
                // GroupRemoveEvent is posted as soon as the user confirms, before the dismiss
                // request answers.
                TuyaSmartSdk.getEventBus().post(new GroupRemoveEvent());
                TuyaHomeSdk.newGroupInstance(GroupMorePresenter.this.mGroupId).dismissGroup(new IResultCallback() {
                    public void onError(String code, String error) {
                        NetworkErrorHandler.handleNetworkError(GroupMorePresenter.this.mContext, code, GroupMorePresenter.this.mContext.getString(R.string.fail) + " " + error);
                    }

                    // On success the group is dropped from the device service and 1013 tells the
                    // handler it is gone. On failure the error is shown with the fail text
                    // prepended.
                    public void onSuccess() {
                        ToastUtils3.showToast(GroupMorePresenter.this.mContext, GroupMorePresenter.this.mContext.getString(R.string.group_dismiss_success));
                        DeviceServiceHelper.removeDevice(GroupMorePresenter.this.mGroupId);
                        GroupMorePresenter.this.mHandler.sendEmptyMessage(1013);
                    }
                });
            }

            public void onCancelClick() {
            }
        });
    }

    /**
     * groupId is final so the dialog listener can pass it to removeShare on confirm; cancel does
     * nothing.
     */
    private void confirmRemoveShare(final long groupId) {
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) this.mContext, R.string.ty_simple_confirm_title, R.string.device_confirm_removeshare, new FamilyDialogUtils.ConfirmAndCancelListener() {
            public void onConfirmClick() {
                GroupMorePresenter.this.removeShare(groupId);
            }

            public void onCancelClick() {
            }
        });
    }

    private void removeShare(long groupId) {
        // Follows the same event-first order as dismissal, but goes through ShareInfoInteractor,
        // and on success it shows no toast before posting 1013.
        TuyaSmartSdk.getEventBus().post(new GroupRemoveEvent());
        (new ShareInfoInteractor()).removeGroupShare(groupId, new Business.ResultListener() {
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                NetworkErrorHandler.handleNetworkError(GroupMorePresenter.this.mContext, bizResponse.errorCode, GroupMorePresenter.this.mContext.getString(R.string.fail) + " " + s);
            }

            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                DeviceServiceHelper.removeDevice(GroupMorePresenter.this.mGroupId);
                GroupMorePresenter.this.mHandler.sendEmptyMessage(1013);
            }
        });
    }

    /**
     * When restricted, only a tip is shown. Otherwise the share editor opens in group mode with
     * the group id and a flag marking this screen as the launcher.
     */
    protected void openShareEdit() {
        if (AccessChecker.isRestricted()) {
            AccessChecker.showRestrictedTip(this.mContext);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("intent_groupid", this.mGroupId);
            bundle.putString("intent_mode", "group");
            bundle.putBoolean(EXTRA_FROM_PANEL_MORE, true);
            UrlRouter.openRequest(UrlRouter.buildRequest(this.mContext, "group_share_edit").a(bundle));
        }
    }

    protected void openConfigPosition() {
        Intent intent = new Intent(this.mContext, ConfigPositionActivity.class);
        intent.putExtra("intent_action_groupid", this.mGroupId);
        // Started for result with request code 1006, which makes onActivityResult call onRoomChanged().
        intent.putExtra("intent_action_roomid", this.mRoomId);
        ((Activity) this.mContext).startActivityForResult(intent, 1006);
    }

    /**
     * Prefills the input with mDevName. A name that is blank after trimming, such as "   ",
     * returns false and posts 1011 with the empty-name message. Any other name goes untrimmed to
     * renameGroup2.
     */
    protected void showRenameDialog(final ISuccessCallback callback) {
        FamilyDialogUtils.showInputDialog((Activity) this.mContext, this.mContext.getString(R.string.rename), "", "", this.mDevName, this.mContext.getString(R.string.save), this.mContext.getString(R.string.cancel), new FamilyDialogUtils.SaveListener() {
            public boolean a(String name) {
                if (name.trim().isEmpty()) {
                    GroupMorePresenter.this.mHandler.sendMessage(MessageUtil.createMessageWithObj(1011, CommonR.string.device_name_is_null));
                    return false;
                } else {
                    renameGroup2(name, callback);
                    return true;
                }
            }

            public void a() {
            }
        });
    }

    @Deprecated
    protected void renameGroup2(final String name, final ISuccessCallback callback) {
        TuyaHomeSdk.newGroupInstance(this.mGroupId).renameGroup(name, new IResultCallback() {
            public void onError(String code, String error) {
                NetworkErrorHandler.handleNetworkError(GroupMorePresenter.this.mContext, code, GroupMorePresenter.this.mContext.getString(R.string.fail) + " " + error);
            }

            // On success the caller's callback gets the new name first. Then the device list and
            // device service are updated, a toast is shown, and 1012 carries the name in a
            // Result's obj.
            public void onSuccess() {
                if (callback != null) {
                    callback.a(name);
                }

                DeviceListRefresher.refresh();
                DeviceServiceHelper.renameDevice(GroupMorePresenter.this.mGroupId, name);
                ToastUtils3.showSuccessToast(GroupMorePresenter.this.mContext, GroupMorePresenter.this.mContext.getString(R.string.success));
                Result msg = new Result();
                msg.obj = name;
                GroupMorePresenter.this.mHandler.sendMessage(MessageUtil.createMessageWithObj(1012, msg));
            }
        });
    }

    /**
     * Returns one delegate per row type, in a fixed order. The name, subtitle, message-list and
     * text-button delegates report clicks to this presenter. The hooks on the other delegates only
     * restyle views as they are bound.
     */
    public List<BaseUIDelegate> getDelegates() {
        List<BaseUIDelegate> items = new ArrayList<>();
        ClickableDelegate groupNameDelegate = new ClickableDelegate(this.mContext);
        groupNameDelegate.setClickListener(this);
        items.add(groupNameDelegate);
        ClickableSubtitleDelegate subtitleDelegate = new ClickableSubtitleDelegate(this.mContext);
        subtitleDelegate.setItemClickListener(this);
        subtitleDelegate.a(new BaseUIDelegate.HolderViewListener<ClickableSubtitleViewHolder, SubtitleItemBean>() {
            public void a(ClickableSubtitleViewHolder viewHolder, SubtitleItemBean itemBean) {
                // Only subtitle rows whose subtitle equals the device-from-type text lose their
                // compound drawables; a null bean or a null subtitle leaves the row unchanged.
                if (itemBean != null && itemBean.getSubtitle() != null && itemBean.getSubtitle().equals(PanelMoreConstants.accessor.getDeviceFromType())) {
                    viewHolder.getSubtitleView().setCompoundDrawables(null, null, null, null);
                }

            }
        });
        items.add(subtitleDelegate);
        MessageListDelegate messageListDelegate = new MessageListDelegate(this.mContext);
        messageListDelegate.setClickListener(this);
        items.add(messageListDelegate);
        SubheadingDelegate subheadingDelegate = new SubheadingDelegate(this.mContext);
        subheadingDelegate.a(new BaseUIDelegate.HolderViewListener<SubheadingViewHolder, SubheadingBean>() {
            public void a(SubheadingViewHolder viewHolder, SubheadingBean itemBean) {
                viewHolder.itemView.setBackgroundColor(ThemeColors.palette.getBackgroundColor());
            }
        });
        items.add(subheadingDelegate);
        // This delegate is given the device id, not the group id.
        items.add(new ExtraItemDelegate(this.mContext, this.mDevId));
        TextButtonDelegate accountManagerBtnDelegate = new TextButtonDelegate(this.mContext);
        accountManagerBtnDelegate.setClickListener(this);
        accountManagerBtnDelegate.a(new BaseUIDelegate.HolderViewListener<TextButtonViewHolder, TextButtonItemBean>() {
            public void a(TextButtonViewHolder viewHolder, TextButtonItemBean itemBean) {
                // The text colour is set only when the row's root view is a TextView.
                if (viewHolder.itemView instanceof TextView) {
                    ((TextView) viewHolder.itemView).setTextColor(ThemeColors.palette.getTextColor());
                }

            }
        });
        items.add(accountManagerBtnDelegate);
        SpacerDelegate spacerDelegate = new SpacerDelegate(this.mContext);
        spacerDelegate.a(new BaseUIDelegate.HolderViewListener<SpacerViewHolder, SpacerItemBean>() {
            public void a(SpacerViewHolder viewHolder, SpacerItemBean itemBean) {
                viewHolder.itemView.setBackgroundColor(ThemeColors.palette.getBackgroundColor());
            }
        });
        items.add(spacerDelegate);
        return items;
    }
}
