/*
 * Holds the state every "more" page needs and keeps it current. The constructor reads the target
 * from the intent, refreshInfo fills the name, room id and admin flag from the SDK's cached device
 * or group, and initDevice binds an SDK device instance. handleMessage acts on the known codes and
 * then always hands the message on to BasePresenter. Subclasses use the protected fields directly
 * and override initDevice, getDelegates and onActivityResult.
 */
package com.tuya.smart.panel.base.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuyasmart.stencil.global.model.ISuccessCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.PanelMoreUseCaseImpl;
import unnamed.ToastUtils3;

/**
 * Base presenter of a device's or group's "more" page (opened with extra_panel_dev_id /
 * extra_panel_group_id / extra_panel_name). Keeps the target's ids, name, room and admin flag;
 * subclasses add the actions. Messages: 1011 error text id, 1012 new name, 1013 target removed.
 */
public class PanelMorePresenter extends BasePresenter {
    public static final String TAG = "PanelMorePresenter";
    /** Share-edit extra: opened from the "more" page. */
    public static final String EXTRA_FROM_PANEL_MORE = "extra_from_panel_more";
    /** Extra with the device's or group's name. */
    public static final String EXTRA_PANEL_NAME = "extra_panel_name";
    /** Extra telling the info page it shows a group. */
    public static final String EXTRA_IS_GROUP = "extra_is_group";
    /** Extra with the group id for the info page. */
    public static final String EXTRA_GROUP_ID = "extra_group_id";

    protected final IPanelMoreView mView;
    /**
     * Null on group pages, because getStringExtra gives null when extra_panel_dev_id is absent;
     * initDevice and refreshInfo both check for that.
     */
    protected String mDevId;
    protected String mDevName;
    /**
     * -1 when the intent has no group id; refreshInfo treats only values above 0 as a group.
     */
    protected long mGroupId;
    protected final Context mContext;
    protected ISuccessCallback mNameCallback;
    /**
     * -1 when the cache has no room for the target.
     */
    protected long mRoomId;
    /**
     * Stays false until refreshInfo finds the device or group in the cache.
     */
    protected boolean mIsAdmin;
    /**
     * Null when there is no device id.
     */
    protected ITuyaDevice mDevice;
    protected final PanelMoreUseCaseImpl mUseCase;

    /**
     * The extras are read first so that refreshInfo can use them, and refreshInfo then replaces
     * the intent's name with the cached one. refreshInfo and initDevice can be overridden and run
     * here, before any subclass constructor body, so overrides cannot rely on subclass fields set
     * there.
     */
    public PanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context);
        this.mContext = context;
        this.mView = view;
        this.mDevId = intent.getStringExtra("extra_panel_dev_id");
        this.mGroupId = intent.getLongExtra("extra_panel_group_id", -1L);
        this.mDevName = intent.getStringExtra(EXTRA_PANEL_NAME);
        this.mUseCase = new PanelMoreUseCaseImpl(context);
        // Copies any name passed to it into mDevName.
        this.mNameCallback = new ISuccessCallback() {
            @Override
            public void a(String name) {
                mDevName = name;
            }
        };
        refreshInfo();
        initDevice();
    }

    /** Binds the device instance; mesh subclasses bind their own. */
    public void initDevice() {
        if (mDevId != null) {
            mDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        }
    }

    /** Starts loading the page. */
    public void loadData() {
        refreshInfo();
    }

    /** Re-reads name, room and admin flag of the device or group from the cache. */
    public void refreshInfo() {
        // The group is checked first: if there is both a group id above 0 and a device id, the
        // page is treated as the group's.
        if (mGroupId > 0) {
            GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(mGroupId);
            // A missing bean leaves the earlier name and admin flag as they were.
            if (group != null) {
                mDevName = group.getName();
                mIsAdmin = !group.isShare();
            }
            RoomBean room = TuyaHomeSdk.getDataInstance().getGroupRoomBean(mGroupId);
            mRoomId = room == null ? -1L : room.getRoomId();
        } else if (mDevId != null) {
            DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            if (device != null) {
                mDevName = device.getName();
                // isShare is a Boolean, so null counts as not shared: null or false makes the user
                // admin, and only TRUE does not.
                mIsAdmin = !Boolean.TRUE.equals(device.isShare);
            }
            RoomBean room = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(mDevId);
            mRoomId = room == null ? -1L : room.getRoomId();
        }
    }

    /** The room was changed: reload it. */
    public void onRoomChanged() {
        refreshInfo();
    }

    public String getDevId() {
        return mDevId;
    }

    /** The new name is taken and handed to the callback. */
    public void updateName(String name, ISuccessCallback callback) {
        // The name is stored before the callback runs; a null callback only skips the
        // notification.
        mDevName = name;
        if (callback != null) {
            callback.a(name);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The delegates of the page's list. */
    public List<BaseUIDelegate> getDelegates() {
        // Returns a new empty list on each call, so the base page has no delegates unless a
        // subclass overrides this.
        return new ArrayList<>();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1011:
                // An Integer resource id in obj wins; otherwise arg1 is used, and an arg1 of 0
                // shows nothing.
                if (msg.obj instanceof Integer) {
                    ToastUtils3.showToast(mContext, mContext.getString((Integer) msg.obj));
                } else if (msg.arg1 != 0) {
                    ToastUtils3.showToast(mContext, mContext.getString(msg.arg1));
                }
                break;
            case 1012:
                // Only a Result whose obj is a String renames the target; anything else is
                // ignored.
                if (msg.obj instanceof Result && ((Result) msg.obj).obj instanceof String) {
                    mDevName = (String) ((Result) msg.obj).obj;
                }
                break;
            case 1013:
                mView.finishActivity();
                break;
            default:
                break;
        }
        // Reached for every message, whether handled above or not.
        return super.handleMessage(msg);
    }

    /** Told the device's new name from its info page. */
    public interface DevInfoChangeListener {
        void onNameChanged(String name);
    }
}
