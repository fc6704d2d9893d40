/*
 * A process-wide singleton that owns the home list's cards and the state the item managers read to
 * fill them. DeviceItemManager and GroupItemManager both get dataGetListener, through which they
 * fill the same uiBeanList, read expandedIds and report changes that fan out to the registered
 * Runnables. refreshHomeData loads the home the family service names, then calls rebuild, which
 * drops cards whose ids neither manager still yields, has both managers update and hands
 * dpListener to the device service. getBean and getClientParseBean turn a card's ui id back into
 * SDK beans, and expandedIds is never cleared here.
 */
package com.tuya.smart.homepage.model.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.AppServices;
import unnamed.DeviceIdCodec;
import unnamed.DeviceItemManager;
import unnamed.GroupItemManager;
import unnamed.MyDeviceUpdateEventModel;
import unnamed.ServiceManager;

/**
 * The current home's items as the home list names them (ui ids): the device or group behind an
 * id, and its data points as the list's rows read them.
 */
public final class FamilyHomeDataManager {
    /**
     * Built eagerly when the class loads, so the constructor has wired both item managers before
     * anyone can call getInstance.
     */
    private static final FamilyHomeDataManager INSTANCE = new FamilyHomeDataManager();

    /** What the item managers ask of the list they fill (see AbsHomeDataManager). */
    public interface OnDataGetListener {
        boolean isShowAllSubItems(String uiId);

        List<HomeItemUIBean> getHomeItemUIBeans();

        boolean isLinkEnabled();

        boolean isLinkReady();

        void prepareLink();

        void notifyDataChanged(boolean isHomeChanged, boolean isStyleChanged);

        boolean isBluetoothEnabled();

        boolean isLocationEnabled();
    }

    /** The current home's cards: devices first, then groups, as the item managers fill them. */
    private final List<HomeItemUIBean> uiBeanList = new CopyOnWriteArrayList<>();
    /**
     * Ui ids of expanded cards. As a set it keeps one entry however often a card is expanded, and
     * it is kept across rebuilds and home changes.
     */
    private final Set<String> expandedIds = new CopyOnWriteArraySet<>();
    /**
     * A list, not a set, so a Runnable added twice runs twice on each notice. Copy-on-write lets a
     * listener remove itself while notifyDataChanged iterates.
     */
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final DeviceItemManager deviceItemManager = new DeviceItemManager();
    private final GroupItemManager groupItemManager = new GroupItemManager();

    /**
     * Exposes this manager's own state, not copies: getHomeItemUIBeans hands the managers the live
     * card list.
     */
    private final OnDataGetListener dataGetListener = new OnDataGetListener() {
        @Override
        public boolean isShowAllSubItems(String uiId) {
            // Reads expandedIds, so a rebuild reflects the setShowAllSubItems calls made before
            // it.
            return expandedIds.contains(uiId);
        }

        @Override
        public List<HomeItemUIBean> getHomeItemUIBeans() {
            return uiBeanList;
        }

        @Override
        public boolean isLinkEnabled() {
            // Linking is always reported off and not ready.
            return false;
        }

        @Override
        public boolean isLinkReady() {
            return false;
        }

        @Override
        public void prepareLink() {
        }

        @Override
        public void notifyDataChanged(boolean isHomeChanged, boolean isStyleChanged) {
            // Both flags are ignored: every registered Runnable runs on every notice, in the order
            // it was added, and HomepageModel's answers with rebuildCards.
            for (Runnable listener : changeListeners) {
                listener.run();
            }
        }

        @Override
        public boolean isBluetoothEnabled() {
            // getDefaultAdapter returns null on hardware without Bluetooth, which counts as off.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        }

        @Override
        public boolean isLocationEnabled() {
            LocationManager manager = (LocationManager) AppServices.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider counts, so a device with network location alone reports false.
            return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    };

    private FamilyHomeDataManager() {
        // All field initializers, dpListener included, have run before this body, so the managers
        // get a listener whose fields are already set.
        deviceItemManager.setOnDataGetListener(dataGetListener);
        groupItemManager.setOnDataGetListener(dataGetListener);
    }

    /** The cards of the current home as last built. */
    public List<HomeItemUIBean> getUiBeanList() {
        return uiBeanList;
    }

    /** Whether a card shows all its sub items. */
    public void setShowAllSubItems(String uiId, boolean showAll) {
        if (showAll) {
            // Adding an id twice changes nothing, and removing an id that was never added does
            // nothing.
            expandedIds.add(uiId);
        } else {
            expandedIds.remove(uiId);
        }
    }

    /** Called whenever an item manager changed a card in place (dps, online state). */
    public void addDataChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeDataChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** The home's devices or groups changed: the cards are built anew on the next refresh. */
    public void onEvent(MyDeviceUpdateEventModel event) {
        // Only empties the list, without telling the change listeners; the cards come back on the
        // next refreshHomeData or rebuild.
        uiBeanList.clear();
    }

    /**
     * Loads the current home's detail from the cloud (the cached one when that fails), rebuilds the
     * cards of its devices and groups, and then runs done.
     */
    public void refreshHomeData(final Runnable done) {
        // done may be null. Success and failure both end in running done once, after the cards are
        // rebuilt.
        refreshHomeData(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    /** As refreshHomeData(Runnable), telling whether the cloud answered (the cards are rebuilt either way). */
    public void refreshHomeData(final ITuyaHomeResultCallback callback) {
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // The home comes from the family service, not from any caller's home id, and is 0 without
        // that service. callback must not be null, because every path calls it.
        long homeId = familyService != null ? familyService.getCurrentHomeId() : 0;
        // With no home, the list is emptied and success is reported at once with a null bean,
        // without a cloud call or a rebuild.
        if (homeId == 0) {
            uiBeanList.clear();
            callback.onSuccess(null);
            return;
        }
        // Both outcomes rebuild before calling back, so the caller always finds the pruned list.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                rebuild();
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                rebuild();
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Drops the cards of items the home no longer holds and fills in the others. */
    public void rebuild() {
        // For example, if the managers yield d1, d2 and g1, then cards d1 and g1 stay while a card
        // d3 is removed.
        List<String> ids = new ArrayList<>(deviceItemManager.getItemIds());
        ids.addAll(groupItemManager.getItemIds());
        // Removing inside the loop works because a CopyOnWriteArrayList iterator walks a snapshot;
        // an ArrayList would throw ConcurrentModificationException here. ids.contains is a linear
        // scan for each card.
        for (HomeItemUIBean bean : uiBeanList) {
            if (!ids.contains(bean.getId())) {
                uiBeanList.remove(bean);
            }
        }
        // Runs after pruning, so both managers work only on the cards that remain.
        deviceItemManager.updateDataCache();
        groupItemManager.updateDataCache();
        // a device's reported points update its card (AbsHomeDataManager.updateDps)
        AbsDeviceService deviceService = ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (deviceService != null) {
            // dpListener is handed over on every rebuild, including the rebuild after a failed
            // load.
            deviceService.a(dpListener, null);
        }
    }

    /**
     * Reports arrive by device id. A device the SDK's cache does not know is ignored; otherwise
     * the raw dp string goes to deviceItemManager. Groups get no updates through this path.
     */
    private final com.tuya.smart.commonbiz.api.OnDeviceStatusListener dpListener = new com.tuya.smart.commonbiz.api.OnDeviceStatusListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (bean != null) {
                deviceItemManager.updateDps(bean, dpStr);
            }
        }
    };

    public static FamilyHomeDataManager getInstance() {
        return INSTANCE;
    }

    /** The DeviceBean or GroupBean of a ui id; null when the home holds none. */
    public Object getBean(String uiId) {
        // DeviceIdCodec tells device ids from group ids and decodes them to SDK ids. An id of
        // neither kind gives null, and so does an id the SDK cache lacks.
        if (DeviceIdCodec.isDeviceId(uiId)) {
            return TuyaHomeSdk.getDataInstance().getDeviceBean(DeviceIdCodec.decodeDeviceId(uiId));
        } else if (DeviceIdCodec.isGroupId(uiId)) {
            return TuyaHomeSdk.getDataInstance().getGroupBean(DeviceIdCodec.decodeGroupId(uiId));
        }
        return null;
    }

    /** The item's points, parsed by the device service from the item's current values. */
    public IClientParseBean getClientParseBean(String uiId) {
        AbsDeviceService deviceService = ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        Object bean = getBean(uiId);
        if (deviceService == null || bean == null) {
            return null;
        }
        // The cast below holds because getBean returns only a DeviceBean, a GroupBean or null, and
        // null was handled above.
        if (bean instanceof DeviceBean) {
            return deviceService.parseDevice((DeviceBean) bean);
        }
        return deviceService.parseGroup((GroupBean) bean);
    }
}
