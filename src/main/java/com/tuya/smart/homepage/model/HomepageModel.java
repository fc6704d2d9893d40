/*
 * Keeps which home the home page shows and turns the presenter's requests into loads, rebuilds and
 * setting changes, answering through the presenter's handler. Loads go through
 * FamilyHomeDataManager.refreshHomeData, and every finished load, rebuild, style switch or expand
 * toggle posts 9091 with homeId; a failed load posts 9093, and a load with Bluetooth devices and
 * without location permission also posts 9092. The card list is the manager's singleton list, so
 * clearing it here clears it for every holder. Changes the manager reports reach rebuildCards
 * through dataChangeListener, which stays registered until onDestroy.
 */
package com.tuya.smart.homepage.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.RoomUIBean;
import com.tuya.smart.homepage.view.bean.Style;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageFactory;
import unnamed.PreferenceStore;
import unnamed.R;
import unnamed.ServiceManager;

/**
 * The home page's data: the current home's cards (FamilyHomeDataManager builds them), its rooms,
 * the user's rights in it and the card style. Loads report to the presenter's handler.
 */
public class HomepageModel extends BaseModel implements IHomepageModel {

    /** The cloud keeps at most this many devices in a home. */
    private static final long HOME_DEVICE_LIMIT = 100;

    /**
     * The style is stored by enum constant name, so renaming TYPE_MULTI would make every saved
     * choice read back as TYPE_FEW.
     */
    private static final String KEY_STYLE = "homepage_device_style";

    /**
     * Consulted only after a successful load, to decide whether 9092 follows the 9091.
     */
    private final CheckPermissionUtils permissionUtils;
    /**
     * Each change notice from the manager becomes a rebuild plus a 9091; the manager holds this
     * Runnable, and through it this model, until onDestroy removes it.
     */
    private final Runnable dataChangeListener = new Runnable() {
        @Override
        public void run() {
            rebuildCards();
        }
    };
    /**
     * 0 means no home, and homeBean then skips the SDK lookup. The load itself reads its home from
     * the family service; this field tags each 9091 and picks the home for rooms, role and
     * Bluetooth devices.
     */
    private long homeId;

    public HomepageModel(Context context, Activity activity, SafeHandler handler, CheckPermissionUtils permissionUtils) {
        super(context, handler);
        this.permissionUtils = permissionUtils;
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        homeId = familyService != null ? familyService.b() : 0;
        // Removed only in onDestroy, so every model that is built must also be destroyed, or the
        // manager keeps calling it.
        FamilyHomeDataManager.getInstance().addDataChangeListener(dataChangeListener);
    }

    private HomeBean homeBean() {
        // Null for home 0 or when the SDK's data cache holds no such home; callers treat null as a
        // home with no rights and no rooms.
        return homeId == 0 ? null : TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
    }

    @Override
    public boolean isAdmin() {
        HomeBean home = homeBean();
        return home != null && home.isAdmin();
    }

    @Override
    public long getHomeId() {
        return homeId;
    }

    @Override
    public void switchHome(long homeId) {
        // The list is cleared before the load so that no card of the former home stays in the
        // shared list while the new one loads.
        this.homeId = homeId;
        clearCards();
        loadHome();
    }

    @Override
    public void rebuildCards() {
        // 9091 is posted as soon as the manager's rebuild call returns, so the presenter reads the
        // list as rebuild left it.
        FamilyHomeDataManager.getInstance().rebuild();
        mHandler.sendMessage(MessageFactory.createMessageWithObj(9091, homeId));
    }

    @Override
    public void onNetworkAvailable() {
        loadHome();
    }

    @Override
    public List<HomeItemUIBean> getUiBeanList() {
        return FamilyHomeDataManager.getInstance().getUiBeanList();
    }

    @Override
    public List<RoomUIBean> getRoomList() {
        // A new list on each call. For example, a home with rooms Kitchen and Bedroom gives three
        // entries, with those two room ids after the first. With no home or null rooms, only the
        // first entry remains.
        List<RoomUIBean> rooms = new ArrayList<>();
        // the first tab lists every card of the home (room id -1)
        RoomUIBean all = new RoomUIBean();
        all.setId(-1L);
        all.setName(mContext.getString(R.string.ty_all_devices));
        rooms.add(all);
        HomeBean home = homeBean();
        if (home != null && home.getRooms() != null) {
            for (RoomBean room : home.getRooms()) {
                RoomUIBean roomUIBean = new RoomUIBean();
                roomUIBean.setId(room.getRoomId());
                roomUIBean.setName(room.getName());
                rooms.add(roomUIBean);
            }
        }
        return rooms;
    }

    @Override
    public List<DeviceBean> getBleDevices() {
        // The SDK's device list for homeId is filtered by isBluetooth. A missing list gives an
        // empty result, never null, which load relies on when it calls isEmpty.
        List<DeviceBean> bleDevices = new ArrayList<>();
        List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId);
        if (devices != null) {
            for (DeviceBean device : devices) {
                if (device.isBluetooth()) {
                    bleDevices.add(device);
                }
            }
        }
        return bleDevices;
    }

    @Override
    public void onLocationPermissionResult(List<DeviceBean> bleDevices, boolean granted) {
        // With the permission the Bluetooth devices' cards can show their local state.
        if (granted && bleDevices != null && !bleDevices.isEmpty()) {
            // In every other case (denied, or a null or empty list) nothing is rebuilt and no
            // message is posted.
            rebuildCards();
        }
    }

    @Override
    public Style getStyle() {
        // Anything but the stored TYPE_MULTI name, including no stored value, reads as TYPE_FEW,
        // so TYPE_FEW is the default.
        return Style.TYPE_MULTI.name().equals(PreferenceStore.getString(KEY_STYLE)) ? Style.TYPE_MULTI : Style.TYPE_FEW;
    }

    @Override
    public void switchStyle() {
        // Flips whatever is stored now, FEW to MULTI or MULTI to FEW, then persists it and posts
        // 9091 so the list redraws in the new style.
        Style style = getStyle() == Style.TYPE_MULTI ? Style.TYPE_FEW : Style.TYPE_MULTI;
        PreferenceStore.putString(KEY_STYLE, style.name());
        mHandler.sendMessage(MessageFactory.createMessageWithObj(9091, homeId));
    }

    @Override
    public int getRole() {
        HomeBean home = homeBean();
        // 0 when there is no home, the same value the interface gives a member.
        return home != null ? home.getRole() : 0;
    }

    @Override
    public void clearCards() {
        // Empties the manager's live list in place; it is the same object that getUiBeanList hands
        // out, so every holder sees it empty.
        FamilyHomeDataManager.getInstance().getUiBeanList().clear();
    }

    @Override
    public void loadHome() {
        load();
    }

    @Override
    public void loadDevices() {
        // Runs the same whole-home load as loadHome, not a device-only fetch.
        load();
    }

    @Override
    public void onLeaveHome() {
        // With homeId 0 every home-based getter falls back (isAdmin false, role 0, only the
        // all-devices room), and the 9091 carries 0.
        homeId = 0;
        clearCards();
        mHandler.sendMessage(MessageFactory.createMessageWithObj(9091, homeId));
    }

    @Override
    public void reloadHome() {
        loadHome();
    }

    @Override
    public long getHomeDeviceLimit() {
        return HOME_DEVICE_LIMIT;
    }

    /**
     * For example, cards drawn for home 5 while homeId is now 7 give 7, and cards drawn for 7 give
     * -1.
     */
    @Override
    public long getHomeToRedraw(long homeId) {
        // The home changed while the cards of the former one were drawn: draw the current one.
        return homeId == this.homeId ? -1 : this.homeId;
    }

    @Override
    public Object getBean(HomeItemUIBean item) {
        // A null item gives null without asking the manager; otherwise the manager decodes the
        // item's ui id into a device or a group.
        return item == null ? null : FamilyHomeDataManager.getInstance().getBean(item.getId());
    }

    @Override
    public void setShowAllSubItems(String parentId, HomeItemUIBean item, boolean showAll) {
        // item must not be null. The flag is set on this card and also on the manager's expanded
        // set, which the item managers read when they rebuild, so the choice outlives rebuilt
        // cards.
        item.setShowAllSubItems(showAll);
        FamilyHomeDataManager.getInstance().setShowAllSubItems(item.getId(), showAll);
        mHandler.sendMessage(MessageFactory.createMessageWithObj(9091, homeId));
    }

    private void load() {
        // The anonymous ITuyaHomeResultCallback selects the overload that reports success and
        // failure separately; the manager rebuilds the cards before calling back either way.
        FamilyHomeDataManager.getInstance().refreshHomeData(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // homeId is read when the callback runs, so a switchHome during the load tags this
                // 9091 with the new id; the presenter can compare ids through getHomeToRedraw.
                mHandler.sendMessage(MessageFactory.createMessageWithObj(9091, homeId));
                // Checked after every successful load: when the home has Bluetooth devices and
                // permissionUtils.a for ACCESS_FINE_LOCATION returns false, 9092 follows.
                if (!getBleDevices().isEmpty() && !permissionUtils.a(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    mHandler.sendEmptyMessage(9092);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // By the time 9093 goes out, the manager has already rebuilt the cards.
                resultError(9093, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Without this, the singleton would keep this model and its context reachable and go on
        // calling rebuildCards.
        FamilyHomeDataManager.getInstance().removeDataChangeListener(dataChangeListener);
    }
}
