/*
 * Keeps the host screen's list of HomeItemUIBean rows in step with a family of home items of type
 * T, with subclasses supplying each item's fields through the abstract accessors. updateDataCache
 * does the full pass: it rejects the batch if any item fails isLegal, then finds or creates one
 * bean per item key and fills it through updateHomeItemData and updateStatusTip. The narrower
 * entry points (online state, updating flag, one item's information, pushed dp values) touch a
 * single bean and then call notifyDataChanged on the listener. The bean list itself is always
 * fetched from the listener, so nothing here runs until setOnDataGetListener has been called.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.iconfont.AbsIconFontService;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpDisplayBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.SensorUIBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * T is the subclass's item model; beans are matched to items by comparing HomeItemUIBean.getId
 * with getItemKey.
 */
public abstract class AbsHomeDataManager<T> {

    /**
     * Supplies the bean list and link settings and receives change notifications; every public
     * update method returns early while this is null.
     */
    FamilyHomeDataManager.OnDataGetListener onDataGetListener;

    /**
     * Both services are looked up from ServiceManager in field initializers, so they are resolved
     * once when each manager is constructed.
     */
    AbsDeviceService deviceService = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
    AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());

    AbsHomeDataManager() {
    }

    public abstract T getItemById(String id);

    /**
     * The key becomes the bean id and is what every lookup matches on; getItemId is used
     * separately for logging and for the link id list.
     */
    public abstract String getItemKey(T t);

    public abstract List<T> getItems();

    protected abstract void updateHomeItemUi(HomeItemUIBean homeItemUIBean, T t);

    protected abstract void updateItemWithDps(T t, IClientParseBean iClientParseBean, HomeItemUIBean homeItemUIBean);

    public abstract String getItemId(T t);

    public abstract List<String> getItemIds();

    /**
     * Turns the raw object passed to updateInformation into an item, which must then pass isLegal
     * before any bean is touched.
     */
    public abstract T parseItem(Object obj);

    protected abstract long getErrorCode(T t);

    protected abstract boolean isOnline(T t);

    protected abstract boolean isUpdating(T t);

    protected abstract boolean isShared(T t);

    protected abstract String getTitle(T t);

    protected abstract int getRoomSortId(T t);

    protected abstract int getClientSortId(T t);

    protected abstract long getActiveTime(T t);

    protected abstract String getIconUrl(T t);

    protected abstract boolean isLinkable(T t);

    protected abstract boolean isPendingSync(T t);

    /**
     * Gate for every update path; in updateDataCache a single illegal item stops the whole refresh
     * before any bean changes.
     */
    protected abstract boolean isLegal(T t);

    protected abstract String getCategory2(T t);

    protected abstract BleOnlineStatus getBleOnlineStatus(T t);

    /**
     * Used by the full refresh to build sensor and switch rows; getDpClientParseBean is the one
     * used when pushed dp values arrive.
     */
    protected abstract IClientParseBean getClientParseBean(T t);

    protected abstract IClientParseBean getDpClientParseBean(T t);

    public void setOnDataGetListener(FamilyHomeDataManager.OnDataGetListener listener) {
        this.onDataGetListener = listener;
    }

    /**
     * Reads online state and switch status back from the bean, so it must run after
     * updateHomeItemData or updateSwitchState has filled them.
     */
    protected void updateStatusTip(T t, HomeItemUIBean homeItemUIBean) {
        boolean isOnline = homeItemUIBean.isOnline();
        String statusTip = "";
        // The lowest error bit wins over online state: an error code of 3 gives 3 & 1 = 1 and
        // shows the update notice, while 2 gives 0 and falls through to the online check.
        if (isLowBitSet(getErrorCode(t))) {
            statusTip = AppServices.getApplication().getResources().getString(AppResources4.StringResources.update_notify_title);
        } else if (isOnline) {
            // Online beans show on for status 1, off for 2, the offline text for -1, and the plain
            // online text for any other value such as 0.
            int switchStatus = homeItemUIBean.getSwitchStatus();
            switch (switchStatus) {
                default:
                    statusTip = AppServices.getApplication().getResources().getString(AppResources4.StringResources.ty_smart_scene_device_online);
                    break;
                case 1:
                    statusTip = AppServices.getApplication().getResources().getString(AppResources4.StringResources.device_on);
                    break;
                case 2:
                    statusTip = AppServices.getApplication().getResources().getString(AppResources4.StringResources.device_off);
                    break;
                case -1:
                    statusTip = AppServices.getApplication().getResources().getString(AppResources4.StringResources.ty_smart_scene_device_offline);
                    break;
            }
        } else {
            statusTip = AppServices.getApplication().getResources().getString(AppResources4.StringResources.ty_smart_scene_device_offline);
        }
        homeItemUIBean.setStatusTip(statusTip);
    }

    /**
     * Copies every accessor value into the bean, runs the subclass hook, then rebuilds sensor rows
     * and switch state from the parse bean; a null item leaves the bean as it was.
     */
    private void updateHomeItemData(T t, HomeItemUIBean homeItemUIBean) {
        if (t == null) {
            return;
        }

        homeItemUIBean.setActiveTime(getActiveTime(t));
        homeItemUIBean.setRoomSortId(getRoomSortId(t));
        homeItemUIBean.setClientSortId(getClientSortId(t));

        homeItemUIBean.setTitle(getTitle(t));

        homeItemUIBean.setShared(isShared(t));

        homeItemUIBean.setOnline(isOnline(t));
        homeItemUIBean.setUpdating(isUpdating(t));

        String category2 = getCategory2(t);
        homeItemUIBean.setCategory(category2);

        BleOnlineStatus bleOnlineStatus = getBleOnlineStatus(t);
        homeItemUIBean.setBleOnlineStatus(bleOnlineStatus);

        // The bean's id was set from the item key when it was created, so the listener is asked
        // about that key.
        if (onDataGetListener != null) {
            boolean isShowAllSubItems = onDataGetListener.isShowAllSubItems(homeItemUIBean.getId());
            homeItemUIBean.setShowAllSubItems(isShowAllSubItems);
        }
        long errorCode = getErrorCode(t);
        homeItemUIBean.setErrorCode(errorCode);

        String iconUrl = getIconUrl(t);
        homeItemUIBean.setIconUrl(iconUrl);

        long startTime = System.currentTimeMillis();
        // Runs the subclass hook after the shared fields are set, so it can read or override them;
        // its time is logged in milliseconds.
        updateHomeItemUi(homeItemUIBean, t);

        long endTime = System.currentTimeMillis();
        L.i("HlmHomeData", "updateDataRoomBelongs time consuming: " + (endTime - startTime) + "ms");

        // Without a parse bean the sensor rows, device rows and switch status keep their previous
        // values.
        IClientParseBean iClientParseBean = getClientParseBean(t);
        if (iClientParseBean == null) {
            return;
        }
        long startTime2 = System.currentTimeMillis();
        updateSensorUIBeanList(iClientParseBean, homeItemUIBean);
        updateSwitchState(iClientParseBean, homeItemUIBean);

        long endTime2 = System.currentTimeMillis();
        L.i("HlmHomeData", "updateHomeItemDisplayDps&updateHomeItemDpsInfo time consuming: " + (endTime2 - startTime2) + "ms");
    }

    /**
     * Returns true when at least one item has a nonzero error code; false means either no errors
     * or that nothing was updated because there is no listener or some item is illegal.
     */
    public final boolean updateDataCache() {
        if (onDataGetListener == null) {
            return false;
        }

        List<String> linkableIds = new ArrayList<>();
        List<T> items = getItems();
        boolean hasIllegalData = false;
        for (T t : items) {
            if (!isLegal(t)) {
                hasIllegalData = true;
                break;
            }
        }
        if (hasIllegalData) {
            L.e("AbsHomeDataManager", "has illegal data, stop update.");
            return false;
        }

        // Beans are appended to this list when an item has no matching bean yet.
        List<HomeItemUIBean> homeItemUIBeans = onDataGetListener.getHomeItemUIBeans();

        //update or insert
        Map<String, HomeItemUIBean> beanMap = null;
        // On API 24 and later the existing beans are indexed once by id, with the later bean kept
        // when two share an id; beans created inside the loop below are appended to the list but
        // not added to this map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            beanMap = homeItemUIBeans.stream().collect(Collectors.toMap(HomeItemUIBean::getId, Function.identity(), (bean0, bean1) -> {
                return mergeHomeItemBeansKeepLast(bean0, bean1);
            }));
        }

        boolean hasErrorData = false;
        boolean hasPendingSyncData = false;
        for (T t : items) {
            String name = getTitle(t);
            String id = getItemId(t);
            L.i("HlmHomeData", "updateDataCache name: " + name + ", id: " + id);
            HomeItemUIBean homeItemUIBean;
            String itemKey = getItemKey(t);
            // Below API 24 each lookup walks the list instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                homeItemUIBean = getOrCreateBeanFromMaps(itemKey, homeItemUIBeans, beanMap);
            } else {
                homeItemUIBean = getOrCreateBeanFromList(itemKey, homeItemUIBeans);
            }

            updateHomeItemData(t, homeItemUIBean);

            // A nonzero error code only sets the return flag; the status tip below still decides
            // what is shown.
            long erroCode = getErrorCode(t);
            if (erroCode != 0L) {
                hasErrorData = true;
            }

            // Placed after updateHomeItemData because the tip depends on the online flag and
            // switch status that call has just written.
            updateStatusTip(t, homeItemUIBean);

            if (isLinkable(t)) {
                linkableIds.add(getItemId(t));
            }

            if (isPendingSync(t)) {
                hasPendingSyncData = true;
            }

        }
        // Link handling runs if some item is linkable or waiting to sync, and only when the
        // listener reports linking enabled.
        if (!linkableIds.isEmpty() || hasPendingSyncData) {
            // When ready, the ids go to LinkIdManager as one JSON array string, e.g. ids a and b
            // become ["a","b"].
            if (onDataGetListener.isLinkEnabled() && onDataGetListener.isLinkReady()) {
                if (!linkableIds.isEmpty()) {
                    String linkableItemIds = JSONArray.toJSONString(linkableIds);
                    LinkIdManager.INSTANCE.addLinkIds(linkableItemIds);
                }
            } else if (onDataGetListener.isLinkEnabled() && !onDataGetListener.isLinkReady()) {
                onDataGetListener.prepareLink();
            }
        }

        return hasErrorData;
    }

    /**
     * Refreshes only the online flag, BLE status and status tip of one bean, creating the bean if
     * its key is missing, then notifies the listener.
     */
    public final void updateOnlineStatus(T t, boolean isPreOnline) {
        if (!isLegal(t) || onDataGetListener == null) {
            return;
        }
        List<HomeItemUIBean> homeItemUIBeans = onDataGetListener.getHomeItemUIBeans();
        String itemKey = getItemKey(t);
        HomeItemUIBean homeItemUIBean = getOrCreateBeanFromList(itemKey, homeItemUIBeans);
        if (homeItemUIBean == null) {
            return;
        }
        boolean isOnline = isOnline(t);
        homeItemUIBean.setOnline(isOnline);

        BleOnlineStatus bleOnlineStatus = getBleOnlineStatus(t);
        homeItemUIBean.setBleOnlineStatus(bleOnlineStatus);

        // update device online status
        updateStatusTip(t, homeItemUIBean);

        onDataGetListener.notifyDataChanged(false, false);

    }

    /**
     * Stores the updatingStatus argument directly instead of reading isUpdating from the item.
     */
    public final void updateUpdatingStatus(T t, boolean updatingStatus) {
        if (!isLegal(t) || onDataGetListener == null) {
            return;
        }
        List<HomeItemUIBean> homeItemUIBeans = onDataGetListener.getHomeItemUIBeans();
        String itemKey = getItemKey(t);
        HomeItemUIBean homeItemUIBean = getOrCreateBeanFromList(itemKey, homeItemUIBeans);
        if (homeItemUIBean == null) {
            return;
        }
        homeItemUIBean.setUpdating(updatingStatus);

        onDataGetListener.notifyDataChanged(false, false);

    }

    /**
     * A group counts here only when it has a non-empty mesh id and its type equals 1.
     */
    static boolean isMeshGroup(GroupBean groupBean) {
        return !TextUtils.isEmpty(groupBean.getMeshId()) && groupBean.getType() == 1;
    }

    /**
     * Refreshes one item's bean from a raw object, creating the bean if needed, then notifies the
     * listener once.
     */
    public final void updateInformation(Object obj) {
        if (obj == null || onDataGetListener == null) {
            return;
        }
        T t = parseItem(obj);
        if (!isLegal(t)) {
            L.e("AbsHomeDataManager", "updateInformation data is illegal, stop update.");
            return;
        }

        List<HomeItemUIBean> homeItemUIBeans = onDataGetListener.getHomeItemUIBeans();
        String itemKey = getItemKey(t);
        HomeItemUIBean homeItemUIBean = getOrCreateBeanFromList(itemKey, homeItemUIBeans);

        if (homeItemUIBean == null) {
            return;
        }

        updateHomeItemData(t, homeItemUIBean);
        onDataGetListener.notifyDataChanged(false, false);
    }

    /**
     * Returns false when the item is illegal, there is no listener, the item has no bean, or the
     * parse bean has no operable dps, switch or display dps; otherwise true, even when no value
     * changed.
     */
    public final boolean updateDps(T t, String dps) {
        boolean canUpdate = isLegal(t);
        if (!canUpdate || onDataGetListener == null) {
            return false;
        }

        List<HomeItemUIBean> homeItemUIBeans = onDataGetListener.getHomeItemUIBeans();
        // Lookup only: dp values for an item without a bean are dropped, and no bean is created.
        HomeItemUIBean homeItemUIBean = findBeanInList(getItemKey(t), homeItemUIBeans);

        if (homeItemUIBean == null) {
            return false;
        }

        IClientParseBean iClientParseBean = getDpClientParseBean(t);

        if (iClientParseBean == null || (!iClientParseBean.hasDpOperate() && !iClientParseBean.hasSwitch() && (iClientParseBean.getDpDisplayBeanList() == null || iClientParseBean.getDpDisplayBeanList().isEmpty()))) {
            return false;
        }
        // Row rebuilding, the status tip and the notification happen only when at least one dp
        // value actually changed.
        boolean isUpdated = updateDpsFromJson(iClientParseBean, dps);
        if (isUpdated) {
            updateItemWithDps(t, iClientParseBean, homeItemUIBean);
            updateStatusTip(t, homeItemUIBean);

            onDataGetListener.notifyDataChanged(false, false);
        } else {
            L.w("AbsHomeDataManager", "dps no update.");
        }
        return true;
    }

    /**
     * Applies the map to every bean without stopping at the first change and returns whether any
     * bean changed; each element is cast to IDpParseBean, so the display list passed in must hold
     * such beans too.
     */
    static boolean updateDpValues(List list, LinkedHashMap<String, Object> dpMap) {
        boolean isUpdated = false;
        for (Object item : list) {
            boolean curUpdated = updateDpValue((IDpParseBean) item, dpMap);
            if (isUpdated || curUpdated) {
                isUpdated = true;
            }
        }
        return isUpdated;
    }

    /**
     * Example: with a map entry "1" set to true, a bean whose dp id is "1" and whose current value
     * is false gets true and the method returns true; the values are compared with equals.
     */
    static boolean updateDpValue(IDpParseBean iDpParseBean, LinkedHashMap<String, Object> dpMap) {
        boolean isUpdated = false;
        String dpId = iDpParseBean.getDpId();
        if (dpMap.containsKey(dpId)) {
            // A dp id that is present with a JSON null value is skipped; a
            // differing value replaces the current one and marks the bean changed.
            Object newDpValue = dpMap.get(dpId);
            if (newDpValue != null && !newDpValue.equals(iDpParseBean.getCurDpValue())) {
                isUpdated = true;
                iDpParseBean.updateCurDpValue(newDpValue);
            }
        }

        return isUpdated;
    }

    /**
     * Parses the dps JSON, e.g. {"1":true,"2":50}, into an ordered map and applies it to the
     * operable dps, the switch dp and the display dps; the result is true if any of the three
     * groups changed.
     */
    static boolean updateDpsFromJson(IClientParseBean iClientParseBean, String dps) {
        LinkedHashMap<String, Object> dpMap = JSONObject.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        boolean isUpdated = false;
        if (iClientParseBean.hasDpOperate()) {
            isUpdated = updateDpValues(iClientParseBean.getDpParseBeanList(), dpMap);
        }
        // The if/else amounts to OR-ing the switch result into the running flag, so a change found
        // earlier is kept.
        if (iClientParseBean.hasSwitch()) {
            if (updateDpValue(iClientParseBean.getSwitchDpParseBean(), dpMap) || isUpdated) {
                isUpdated = true;
            } else {
                isUpdated = false;
            }
        }
        if (iClientParseBean.getDpDisplayBeanList() != null && !iClientParseBean.getDpDisplayBeanList().isEmpty()) {
            if (updateDpValues(iClientParseBean.getDpDisplayBeanList(), dpMap) || isUpdated) {
                isUpdated = true;
            } else {
                isUpdated = false;
            }
        }
        return isUpdated;
    }

    /**
     * Uses the id map when it was built and falls back to a list search otherwise; a miss appends
     * a new bean with the key as its id to the shared list.
     */
    private static HomeItemUIBean getOrCreateBeanFromMaps(String key, List<HomeItemUIBean> homeItemUIBeans, Map<String, HomeItemUIBean> beanMap) {
        HomeItemUIBean homeItemUIBean;
        if (beanMap != null) {
            homeItemUIBean = getBeanFromMap(key, beanMap);
        } else {
            homeItemUIBean = findBeanInList(key, homeItemUIBeans);
        }

        if (homeItemUIBean == null) {
            homeItemUIBean = new HomeItemUIBean();
            homeItemUIBean.setId(key);
            homeItemUIBeans.add(homeItemUIBean);
        }
        return homeItemUIBean;
    }

    /**
     * Same create-on-miss rule as getOrCreateBeanFromMaps, but always searches the list; the
     * result is therefore never null.
     */
    private static HomeItemUIBean getOrCreateBeanFromList(String key, List<HomeItemUIBean> homeItemUIBeans) {
        HomeItemUIBean homeItemUIBean = findBeanInList(key, homeItemUIBeans);
        if (homeItemUIBean == null) {
            homeItemUIBean = new HomeItemUIBean();
            homeItemUIBean.setId(key);
            homeItemUIBeans.add(homeItemUIBean);
        }
        return homeItemUIBean;
    }

    private static HomeItemUIBean getBeanFromMap(String key, Map<String, HomeItemUIBean> beanMap) {
        return beanMap.get(key);
    }

    /**
     * Below API 24 this returns the first bean with a matching id; on later versions it builds a
     * map from the whole list on every call, so duplicate ids resolve to the last one.
     */
    private static HomeItemUIBean findBeanInList(String key, List<HomeItemUIBean> homeItemUIBeans) {
        if (24 > Build.VERSION.SDK_INT) {
            for (HomeItemUIBean homeItemUIBean2 : homeItemUIBeans) {
                if (homeItemUIBean2.getId().equals(key)) {
                    return homeItemUIBean2;
                }
            }
            return null;
        } else if (homeItemUIBeans != null) {
            Map<String, HomeItemUIBean> beanMapInList = homeItemUIBeans.stream().collect(Collectors.toMap(HomeItemUIBean::getId, Function.identity(), (bean0, bean1) -> {
                return mergeHomeItemBeans(bean0, bean1);
            }));
            return beanMapInList.get(key);
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the per-dp rows from the operable dp list, reusing and clearing the bean's existing
     * list when there is one, and then refreshes the sensor rows as well.
     */
    static void updateDeviceUiBeanList(IClientParseBean iClientParseBean, HomeItemUIBean homeItemUIBean) {
        List<ClientDpUiBean> deviceUiBeanList = homeItemUIBean.getDeviceUiBeanList();
        if (deviceUiBeanList == null) {
            deviceUiBeanList = new ArrayList<>();
        } else {
            deviceUiBeanList.clear();
        }

        int size = iClientParseBean.getDpParseBeanList().size();
        AbsIconFontService absIconService = (AbsIconFontService) ServiceManager.getInstance().getService(AbsIconFontService.class.getName());
        for (int i = 0; i < size; i++) {
            IDpParseBean iDpParseBean = (IDpParseBean) iClientParseBean.getDpParseBeanList().get(i);
            ClientDpUiBean clientDpUiBean = new ClientDpUiBean();
            clientDpUiBean.setSwitchStatus(iClientParseBean.getSwitchStatus());
            clientDpUiBean.setStatus(iDpParseBean.getStatus());
            clientDpUiBean.setDisplayStatus(iDpParseBean.getDisplayStatus());
            clientDpUiBean.setTitle(iDpParseBean.getName());
            clientDpUiBean.setParentId(homeItemUIBean.getId());
            // Copies the bean's current online flag, so the flag must already be set on the bean
            // before this runs.
            clientDpUiBean.setOnline(homeItemUIBean.isOnline());
            clientDpUiBean.setId(iDpParseBean.getDpId());
            // The index is the dp's position in the parse bean list, e.g. the third dp gets index
            // 2.
            clientDpUiBean.setIndex(i);
            clientDpUiBean.setBoolDp("bool".equals(iDpParseBean.getType()));
            // Icon font content is only filled when the icon font service is available; otherwise
            // it stays unset.
            if (absIconService != null) {
                clientDpUiBean.setIconFontContent(absIconService.getIconFontContent(iDpParseBean.getIconFont()));
            }
            deviceUiBeanList.add(clientDpUiBean);
        }
        updateSensorUIBeanList(iClientParseBean, homeItemUIBean);
        homeItemUIBean.setDeviceUiBeanList(deviceUiBeanList);
    }

    /**
     * Rows are rebuilt only for items with operable dps, and the row list is set to null
     * otherwise; a switch status outside 0, 1 and 2 leaves the bean's previous value unchanged.
     */
    static void updateSwitchState(IClientParseBean iClientParseBean, HomeItemUIBean homeItemUIBean) {
        if (iClientParseBean.hasDpOperate()) {
            updateDeviceUiBeanList(iClientParseBean, homeItemUIBean);
        } else {
            homeItemUIBean.setDeviceUiBeanList(null);
        }

        int switchStatus = iClientParseBean.getSwitchStatus();
        switch (switchStatus) {
            case 0:
                homeItemUIBean.setSwitchStatus(0);
                return;
            case 1:
                homeItemUIBean.setSwitchStatus(1);
                return;
            case 2:
                homeItemUIBean.setSwitchStatus(2);
                return;
            default:
                return;
        }
    }

    /**
     * A null display list keeps the bean's earlier sensor rows, while an empty list replaces them
     * with an empty list.
     */
    static void updateSensorUIBeanList(IClientParseBean iClientParseBean, HomeItemUIBean homeItemUIBean) {
        if (iClientParseBean.getDpDisplayBeanList() != null) {
            List<SensorUIBean> sensorUIBeans = new ArrayList<>();
            for (IDpDisplayBean iDpDisplayBean : (List<IDpDisplayBean>) iClientParseBean.getDpDisplayBeanList()) {
                SensorUIBean sensorUIBean = new SensorUIBean();
                sensorUIBean.setIcon(iDpDisplayBean.getIconFont());
                sensorUIBean.setContent(iDpDisplayBean.getDisplayStatus());
                sensorUIBeans.add(sensorUIBean);
            }
            homeItemUIBean.setSensorUIBeanList(sensorUIBeans);
        }
    }


    /**
     * Merge function for toMap: when two beans share an id, the one later in the list is kept.
     */
    private static HomeItemUIBean mergeHomeItemBeans(HomeItemUIBean bean0, HomeItemUIBean bean1) {
        return bean1;
    }

    /**
     * Example: error code 5 gives 5 & 1 = 1, so this is true; 4 gives 0, so it is false.
     */
    private static boolean isLowBitSet(long errorCode) {
        return (errorCode & 1) > 0;
    }

    /**
     * Same rule as mergeHomeItemBeans, used when the id map is built in updateDataCache.
     */
    private static HomeItemUIBean mergeHomeItemBeansKeepLast(HomeItemUIBean bean0, HomeItemUIBean bean1) {
        return bean1;
    }
}
