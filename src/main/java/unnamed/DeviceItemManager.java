/*
 * Adapts the home SDK's device beans to the generic item contract of AbsHomeDataManager: most
 * Object-typed overrides cast their argument to DeviceBean and forward to a typed helper further
 * down. The device list is rebuilt from the current home on every getItems call, with owned
 * devices passed through the infrared sub-device filter and shared devices appended after them.
 * findDevice, getDeviceById and getItemIds each rescan that fresh list. Online state, Bluetooth
 * status and the status tip are derived from Bluetooth, mesh, Wi-Fi and product attribute flags,
 * falling back to the base class where no device-specific case applies. The inherited
 * familyService, deviceService and onDataGetListener fields supply the current home, DP parsing
 * and Bluetooth or location state.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.homepage.model.manager.InfraredSubDevPlugin;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 设备数据管理实现类
 * 负责家庭、房间、设备相关的数据管理和业务逻辑处理
 */
public class DeviceItemManager extends AbsHomeDataManager {

    // 红外子设备插件实例
    private final InfraredSubDevPlugin infraredSubDevPlugin = new InfraredSubDevFilter();

    /**
     * 根据ID获取设备Bean对象
     * @param itemId 设备ID
     * @return DeviceBean对象
     */
    @Override
    public Object getItemById(String itemId) {
        // Unlike parseItem, this expects an encoded id string and returns null when the string
        // fails the codec's device-id check.
        return getDeviceById(itemId);
    }

    /**
     * 获取设备Bean的键值
     * @param item 设备Bean对象
     * @return 设备ID
     */
    @Override
    public String getItemKey(Object item) {
        // Returns the codec-encoded device id from getDeviceId, while getItemId below returns the
        // codec's device key; these are two different codec calls.
        return getDeviceId((DeviceBean) item);
    }

    /**
     * 更新设备的房间归属信息
     * @param item 设备Bean对象
     * @param uiBean UI视图模型
     */
    @Override
    protected void updateHomeItemUi(HomeItemUIBean uiBean, Object item) {
        updateRoomBelong(uiBean, (DeviceBean) item);
    }

    /**
     * 根据DP数据变化更新设备UI状态
     * @param item 设备Bean对象
     * @param bean 客户端解析数据
     * @param modelBean UI视图模型
     */
    @Override
    protected void updateItemWithDps(Object item, IClientParseBean bean, HomeItemUIBean modelBean) {
        updateByDpsChange((DeviceBean) item, bean, modelBean);
    }

    /**
     * 更新设备状态提示
     * @param item 设备Bean对象
     * @param modelBean UI视图模型
     */
    @Override
    protected void updateStatusTip(Object item, HomeItemUIBean modelBean) {
        updateStatusTip((DeviceBean) item, modelBean);
    }

    /**
     * 获取统一的设备ID键
     * @param item 设备Bean对象
     * @return 统一设备ID键
     */
    @Override
    public String getItemId(Object item) {
        return getDeviceKey((DeviceBean) item);
    }

    /**
     * 根据设备ID查找设备
     * @param item 设备ID
     * @return DeviceBean对象
     */
    @Override
    public Object parseItem(Object item) {
        // The argument is a raw device id, not an encoded one; findDevice turns it into text with
        // String.valueOf and matches it against getDevId.
        return findDevice(item);
    }

    /**
     * 获取设备错误代码
     * @param item 设备Bean对象
     * @return 错误代码
     */
    @Override
    protected long getErrorCode(Object item) {
        return getErrorCode((DeviceBean) item);
    }

    /**
     * 获取设备在线状态
     * @param item 设备Bean对象
     * @return true表示在线
     */
    @Override
    protected boolean isOnline(Object item) {
        return isDeviceOnline((DeviceBean) item);
    }

    /**
     * Reports true when any of the device's upgrade status entries has status 2, as checked in
     * hasUpgradeAvailable.
     */
    @Override
    protected boolean isUpdating(Object item) {
        return hasUpgradeAvailable((DeviceBean) item);
    }

    /**
     * 获取设备分享状态
     * @param item 设备Bean对象
     * @return true表示已分享
     */
    @Override
    protected boolean isShared(Object item) {
        return isShare((DeviceBean) item);
    }

    /**
     * 获取设备名称
     * @param item 设备Bean对象
     * @return 设备名称
     */
    @Override
    protected String getTitle(Object item) {
        return getDeviceName((DeviceBean) item);
    }

    /**
     * 获取设备排序ID用于展示
     * @param item 设备Bean对象
     * @return 排序ID
     */
    @Override
    protected int getRoomSortId(Object item) {
        return getDisplayOrder((DeviceBean) item);
    }

    /**
     * 获取设备首页排序ID
     * @param item 设备Bean对象
     * @return 排序ID
     */
    @Override
    protected int getClientSortId(Object item) {
        return getHomeDisplayOrder((DeviceBean) item);
    }

    /**
     * 获取设备时间
     * @param item 设备Bean对象
     * @return 时间
     */
    @Override
    protected long getActiveTime(Object item) {
        return getTime((DeviceBean) item);
    }

    /**
     * 获取设备图标URL
     * @param item 设备Bean对象
     * @return 图标URL
     */
    @Override
    protected String getIconUrl(Object item) {
        return getIconUrl((DeviceBean) item);
    }

    /**
     * 检查设备是否不可用
     * @param item 设备Bean对象
     * @return true表示不可用
     */
    @Override
    protected boolean isLinkable(Object item) {
        // Returns the result of isUnavailable: true for a null bean, or for a non-virtual
        // Bluetooth device that is not locally online.
        return isUnavailable((DeviceBean) item);
    }

    /**
     * 判断是否蓝牙Mesh设备
     * @param item 设备Bean对象
     * @return true表示蓝牙Mesh设备
     */
    @Override
    protected boolean isPendingSync(Object item) {
        // True only for a non-null bean flagged as Bluetooth mesh.
        return isBleMeshDevice((DeviceBean) item);
    }

    /**
     * 检查设备数据是否合法
     * @param item 设备Bean对象
     * @return true表示数据合法
     */
    @Override
    protected boolean isLegal(Object item) {
        return isDataLegal((DeviceBean) item);
    }

    /**
     * 获取设备产品品类
     * @param item 设备Bean对象
     * @return 设备品类
     */
    @Override
    protected String getCategory2(Object item) {
        return getCategory3((DeviceBean) item);
    }

    /**
     * 获取蓝牙Mesh在线状态
     * @param item 设备Bean对象
     * @return BleOnlineStatus枚举值
     */
    @Override
    protected BleOnlineStatus getBleOnlineStatus(Object item) {
        return getOnlineStatus((DeviceBean) item);
    }

    /**
     * 获取客户端解析数据
     * @param item 设备Bean对象
     * @return IClientParseBean对象
     */
    @Override
    protected IClientParseBean getClientParseBean(Object item) {
        return getClientBean((DeviceBean) item);
    }

    /**
     * 获取DP点客户端解析数据
     * @param item 设备Bean对象
     * @return IClientParseBean对象
     */
    @Override
    protected IClientParseBean getDpClientParseBean(Object item) {
        return getClientBeanById((DeviceBean) item);
    }

    /**
     * 获取设备列表
     * @return 设备列表
     */
    @Override
    public List<DeviceBean> getItems() {
        // A fresh list is built on each call and nothing is cached, so every lookup below sees the
        // current home's data; when there is no current home bean the list stays empty.
        List<DeviceBean> deviceBeans = new CopyOnWriteArrayList<>();
        HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(familyService.getCurrentHomeId());
        if (homeBean != null) {
            // Only owned devices go through the infrared filter, which can drop infrared
            // sub-devices that are not shown; shared devices on the next line are added
            // unfiltered, after all owned ones.
            deviceBeans.addAll(infraredSubDevPlugin.filterVisibleDevices(homeBean.getHomeId(), homeBean.getDeviceList()));
            deviceBeans.addAll(homeBean.getSharedDeviceList());
        }
        return deviceBeans;
    }

    protected long getErrorCode(DeviceBean item) {
        return item.getErrorCode();
    }

    /**
     * 根据设备ID查找设备
     * @param deviceBean 设备ID
     * @return DeviceBean对象
     */
    public DeviceBean findDevice(Object deviceBean) {
        // String.valueOf turns a null argument into the text "null", which is then compared like
        // any other id.
        String devId = String.valueOf(deviceBean);
        List<DeviceBean> deviceBeans = getItems();
        // Below API 24 the stream API is unavailable, so a linear scan returns the first device
        // whose id matches, or null.
        if (Build.VERSION.SDK_INT < 24) {
            for(DeviceBean bean : deviceBeans) {
                if (bean.getDevId().equals(devId)) {
                    return bean;
                }
            }
            return null;
        } else {
            // The merge function keeps the later bean when two share a devId, so a shared device
            // listed after an owned one with the same id is the one returned.
            Map<String, DeviceBean> roomMap = deviceBeans.stream()
                    .collect(Collectors.toMap(DeviceBean::getDevId, Function.identity(), (key1, key2) -> key2));
            return roomMap.get(devId);
        }
    }

    /**
     * 获取设备ID
     * @param deviceBean 设备Bean对象
     * @return 设备ID
     */
    public String getDeviceId(DeviceBean deviceBean) {
        return DeviceIdCodec.encodeDeviceId(deviceBean);
    }

    /**
     * 获取所有设备ID列表
     * @return 设备ID列表
     */
    @Override
    public List<String> getItemIds() {
        List<DeviceBean> deviceList = getItems();
        List<String> deviceIds;
        if (Build.VERSION.SDK_INT >= 24) {
            // Ids keep the order of getItems: owned visible devices first, then shared ones.
            deviceIds = deviceList.stream().map(this::getDeviceId).collect(Collectors.toList());
        } else {
            deviceIds = new ArrayList<>();
            for(DeviceBean deviceBean : deviceList) {
                deviceIds.add(getDeviceId(deviceBean));
            }
        }
        return deviceIds;
    }

    /**
     * 判断产品属性是否带有0x1000标志位
     * @param bean 设备Bean对象
     * @return true表示带有该标志位
     */
    private static boolean isSmartProduct(DeviceBean bean) {
        // Used to switch getBleMeshStatusText to DP-age text and to mark a mesh device
        // Bluetooth-online in getOnlineStatus.
        return bean.getProductBean() != null && (bean.getProductBean().getAttribute() & 4096L) != 0L;
    }

    /**
     * 判断是否Mesh子设备
     * @param bean 设备Bean对象
     * @return true表示Mesh子设备
     */
    private static boolean isMeshSubDevice(DeviceBean bean) {
        // Only the first comma-separated field of the category is examined, and only when it is
        // exactly four characters long.
        if (!TextUtils.isEmpty(bean.getCategory())) {
            String mainVenderId = getMainVenderId(bean.getCategory());
            if (!TextUtils.isEmpty(mainVenderId) && mainVenderId.length() == 4) {
                // Builds a two-character string from the fourth character then the first; for
                // example "4AB0" yields "04" and matches, while "0AB4" yields "40" and does not.
                String s = mainVenderId.substring(3, 4) + mainVenderId.substring(0, 1);
                return TextUtils.equals(s, "04");
            }
        }
        return false;
    }

    /**
     * 获取主要供应商ID
     * @param category 分类字符串
     * @return 主要供应商ID
     */
    private static String getMainVenderId(String category) {
        // Logs every call at debug level under a fixed tag.
        L.d("ParseMeshUtils", "getDeviceMainVenderId " + category);
        if (!TextUtils.isEmpty(category)) {
            String[] split = category.split(",");
            // Returns the text before the first comma, or the whole string when there is no comma;
            // an empty or null category yields an empty string.
            return split[0];
        }
        return "";
    }

    /**
     * 判断是否WiFi子设备
     * @param bean 设备Bean对象
     * @return true表示WiFi子设备
     */
    private static boolean isWifiSubDevice(DeviceBean bean) {
        // Same attribute bit as isSmartProduct, additionally requiring the bean to report Wi-Fi;
        // such devices get an empty status tip in updateStatusTip.
        return bean.getProductBean() != null && (bean.getProductBean().getAttribute() & 4096L) != 0L && bean.isWifiDevice();
    }

    /**
     * 判断父设备是否在线
     * @param bean 设备Bean对象
     * @return true表示父设备在线
     */
    private static boolean isParentOnline(DeviceBean bean) {
        if (!TextUtils.isEmpty(bean.getParentId())) {
            // The parent is looked up in the SDK's data cache by parent id; a device with no
            // parent id, or whose parent is not found, counts as offline.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(bean.getParentId());
            // All three must hold: the parent is found, the parent is online, and this device is
            // reported online by the cloud.
            return deviceBean != null && deviceBean.getIsOnline() && bean.isCloudOnline();
        }
        return false;
    }

    /**
     * 检查设备是否在线
     * @param bean 设备Bean对象
     * @return true表示在线
     */
    protected boolean isDeviceOnline(DeviceBean bean) {
        // Devices that are neither plain Bluetooth nor Bluetooth mesh use the bean's online flag
        // directly.
        if (!bean.isBluetooth() && !bean.isBleMesh()) {
            return bean.getIsOnline();
        }
        // For Bluetooth and mesh devices the product's Wi-Fi capability decides: mesh-Wi-Fi
        // devices use the cloud flag, other Wi-Fi-capable ones the online flag.
        if (bean.getProductBean().hasWifi()) {
            if (bean.isBlueMeshWifi()) {
                return bean.isCloudOnline();
            }
            return bean.getIsOnline();
        }
        // A Bluetooth or mesh device without Wi-Fi is treated as online here; its Bluetooth
        // reachability is reported separately by getOnlineStatus.
        return true;
    }

    /**
     * 检查设备升级状态列表中是否存在状态为2的项
     * @param bean 设备Bean对象
     * @return true表示存在
     */
    protected boolean hasUpgradeAvailable(DeviceBean bean) {
        if (bean != null) {
            List<DeviceBean.DevUpgradeStatus> devUpgradeStatus = bean.getDevUpgradeStatus();
            // A null bean or a null or empty status list yields false, and null entries are
            // skipped.
            if (devUpgradeStatus != null && devUpgradeStatus.size() > 0) {
                for (DeviceBean.DevUpgradeStatus status : devUpgradeStatus) {
                    if (status != null && status.getUpgradeStatus() == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取设备图标URL
     * @param bean 设备Bean对象
     * @return 图标URL
     */
    protected String getIconUrl(DeviceBean bean) {
        return bean.getIconUrl();
    }

    /**
     * 更新设备状态提示
     * @param bean 设备Bean对象
     * @param uiBean UI视图模型
     */
    protected void updateStatusTip(DeviceBean bean, HomeItemUIBean uiBean) {
        // The Bluetooth-off check runs before the location check, so a device with both off shows
        // the Bluetooth-off text; only when both are on does the generic Bluetooth offline text
        // appear.
        if (bean.isBluetooth() && !uiBean.isOnline()) {
            if (!onDataGetListener.isBluetoothEnabled()) {
                uiBean.setStatusTip(AppServices.getApplication().getResources().getString(AppResources4.StringResources.bluetooth_off));
            } else if (!onDataGetListener.isLocationEnabled()) {
                uiBean.setStatusTip(AppServices.getApplication().getResources().getString(AppResources4.StringResources.ty_gprs_locate));
            } else {
                uiBean.setStatusTip(AppServices.getApplication().getResources().getString(AppResources4.StringResources.device_bluetooth_offline));
            }
        } else if (bean.isBleMesh() && !bean.isBleMeshWifi()) {
            // Mesh devices that are not mesh-Wi-Fi take their tip from getBleMeshStatusText
            // instead of the base class.
            uiBean.setStatusTip(getBleMeshStatusText(bean));
        } else if (isWifiSubDevice(bean)) {
            // Wi-Fi sub-devices, meaning the attribute bit plus Wi-Fi, show no tip at all.
            uiBean.setStatusTip("");
        } else {
            // Every other case, including online Bluetooth devices, uses the base class's tip.
            super.updateStatusTip(bean, uiBean);
        }
    }

    /**
     * 获取蓝牙Mesh设备状态文本
     * @param bean 设备Bean对象
     * @return 状态文本
     */
    private String getBleMeshStatusText(DeviceBean bean) {
        // The default text follows reachability in priority order: locally online, else online via
        // the cloud, else offline.
        String value = bean.getIsLocalOnline() ? AppServices.getApplication().getText(AppResources4.StringResources.ty_mesh_ble_status_local_online).toString() : (bean.getIsOnline() ? AppServices.getApplication().getText(AppResources4.StringResources.ty_mesh_ble_status_cloud_online).toString() : AppServices.getApplication().getText(AppResources4.StringResources.ty_mesh_ble_status_offline).toString());
        // For products with the attribute bit, the default text is replaced by one based on how
        // recently a DP was reported.
        if (isSmartProduct(bean)) {
            L.d("DevDataManager", System.currentTimeMillis() + "  " + (System.currentTimeMillis() - bean.getDpMaxTime()));
            // 最近一次DP上报在24小时以内
            if (System.currentTimeMillis() - bean.getDpMaxTime() <= 86400000L) {
                // 86,400,000 ms is 24 hours; a last DP reported 2 hours ago gets the low-power
                // state text, possibly refined below, while one 25 hours ago falls to the
                // abnormal-state text.
                value = AppServices.getApplication().getString(AppResources4.StringResources.ty_mesh_ble_lowpower_state);
                try {
                    // DP key "100" is read as an Integer; when it is absent the low-power state
                    // text is kept.
                    Object powerObject = bean.getDps().get("100");
                    if (powerObject != null) {
                        Integer powerInt = (Integer) powerObject;
                        // Values of 10 or less change the text: exactly 0 gives one string, and
                        // any other value up to 10, negatives included, gives the low-power
                        // string; values above 10 keep the state text.
                        if (powerInt.intValue() <= 10) {
                            if (powerInt.intValue() == 0) {
                                value = AppServices.getApplication().getString(AppResources4.StringResources.bluemesh_lowpower_no_state);
                            } else {
                                value = AppServices.getApplication().getString(AppResources4.StringResources.low_power);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A non-Integer value, which throws ClassCastException, or any other failure
                    // is only printed, and the text set before the try stays.
                    e.printStackTrace();
                }
            } else {
                value = AppServices.getApplication().getString(AppResources4.StringResources.state_abnormal);
            }
        }
        return value;
    }

    /**
     * 获取设备展示排序
     * @param bean 设备Bean对象
     * @return 排序ID
     */
    protected int getDisplayOrder(DeviceBean bean) {
        // A null bean sorts as 0; getHomeDisplayOrder below does the same.
        if (bean != null) {
            return bean.getDisplayOrder();
        }
        return 0;
    }

    /**
     * 获取设备首页展示排序
     * @param bean 设备Bean对象
     * @return 排序ID
     */
    protected int getHomeDisplayOrder(DeviceBean bean) {
        if (bean != null) {
            return bean.getHomeDisplayOrder();
        }
        return 0;
    }

    /**
     * 获取分享状态
     * @param bean 设备Bean对象
     * @return true表示已分享
     */
    protected boolean isShare(DeviceBean bean) {
        return bean.getIsShare();
    }

    /**
     * 获取设备名称
     * @param bean 设备Bean对象
     * @return 设备名称
     */
    protected String getDeviceName(DeviceBean bean) {
        return bean != null ? bean.getName() : "";
    }

    /**
     * 获取设备时间
     * @param bean 设备Bean对象
     * @return 时间
     */
    protected long getTime(DeviceBean bean) {
        return bean.getTime();
    }

    /**
     * 根据设备ID获取设备信息
     * @param id 设备ID
     * @return DeviceBean对象
     */
    public DeviceBean getDeviceById(String id) {
        // The id must pass the codec's device-id check before it is decoded; null or rejected ids
        // return null without reading the device list.
        if (id != null && isValidId(id)) {
            String deviceId = DeviceIdCodec.decodeDeviceId(id);
            List<DeviceBean> deviceBeans = getItems();
            // Same lookup as findDevice on the decoded id: from API 24 a map keeps the last bean
            // per devId, and below it the first match wins, compared with TextUtils.equals.
            if (Build.VERSION.SDK_INT >= 24) {
                Map<String, DeviceBean> deviceMap = deviceBeans.stream()
                        .collect(Collectors.toMap(DeviceBean::getDevId, Function.identity(), (key1, key2) -> key2));
                return deviceMap.get(deviceId);
            } else {
                for (DeviceBean deviceBean : deviceBeans) {
                    if (TextUtils.equals(deviceId, deviceBean.getDevId())) {
                        return deviceBean;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * 更新设备房间归属
     * @param uiBean UI视图模型
     * @param deviceBean 设备Bean对象
     */
    protected void updateRoomBelong(HomeItemUIBean uiBean, DeviceBean deviceBean) {
        // The room list is cleared first so a device moved out of a room does not keep its old
        // room id; with no room found the list stays empty and the room name is set to empty.
        uiBean.getRoomBelongList().clear();
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.getDevId());
        if (roomBean != null) {
            uiBean.getRoomBelongList().add(roomBean.getRoomId());
            uiBean.setRoomBelong(roomBean.getName());
        } else {
            uiBean.setRoomBelong("");
        }
    }

    /**
     * 检查ID是否合法
     * @param id 设备ID
     * @return true表示ID合法
     */
    public boolean isValidId(String id) {
        return DeviceIdCodec.isDeviceId(id);
    }

    /**
     * 解码ID
     * @param id 设备ID
     * @return 解码后的对象
     */
    public Object decodeId(String id) {
        // Decodes directly, without the isValidId check that getDeviceById applies first.
        return DeviceIdCodec.decodeDeviceId(id);
    }

    /**
     * 获取客户端解析数据
     * @param deviceBean 设备Bean对象
     * @return IClientParseBean对象
     */
    protected IClientParseBean getClientBean(DeviceBean deviceBean) {
        // Returns null when no device service is available, so callers of getClientParseBean must
        // accept a null result.
        if (deviceService != null) {
            return deviceService.parseDevice(deviceBean);
        }
        return null;
    }

    /**
     * 根据数据变化更新设备信息
     * @param deviceBean 设备Bean对象
     * @param bean 客户端解析数据
     * @param modelBean UI视图模型
     */
    protected void updateByDpsChange(DeviceBean deviceBean, IClientParseBean bean, HomeItemUIBean modelBean) {
        // The switch state is updated before the sensor list, and the elapsed time of both steps
        // is logged at error level.
        long startTime = System.currentTimeMillis();
        updateSwitchState(bean, modelBean);
        updateSensorUIBeanList(bean, modelBean);
        L.e("HlmHomeData", "updateHomeBeanByDpsChange time consuming: " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * 根据设备Bean获取客户端解析数据
     * @param deviceBean 设备Bean对象
     * @return IClientParseBean对象
     */
    protected IClientParseBean getClientBeanById(DeviceBean deviceBean) {
        // Passes only the raw devId to the service, whereas getClientBean passes the whole bean;
        // also returns null without a service.
        if (deviceService != null) {
            return deviceService.getParsedDevice(deviceBean.getDevId());
        }
        return null;
    }

    /**
     * 获取统一设备ID键
     * @param deviceBean 设备Bean对象
     * @return 统一设备ID键
     */
    public String getDeviceKey(DeviceBean deviceBean) {
        return DeviceIdCodec.getDeviceKey(deviceBean);
    }

    /**
     * 检查设备是否不可用
     * @param deviceBean 设备Bean对象
     * @return true表示不可用
     */
    protected boolean isUnavailable(DeviceBean deviceBean) {
        // Null counts as unavailable; a virtual Bluetooth device never does, nor does any
        // non-Bluetooth device.
        return deviceBean == null || (deviceBean.isBluetooth() && !deviceBean.isVirtual() && !deviceBean.getIsLocalOnline());
    }

    /**
     * 判断是否蓝牙Mesh设备
     * @param deviceBean 设备Bean对象
     * @return true表示蓝牙Mesh设备
     */
    protected boolean isBleMeshDevice(DeviceBean deviceBean) {
        return deviceBean != null && deviceBean.isBleMesh();
    }

    /**
     * 检查设备数据是否合法
     * @param itemBean 设备Bean对象
     * @return true表示数据合法
     */
    protected boolean isDataLegal(DeviceBean itemBean) {
        if (itemBean != null) {
            boolean result = false;
            // Either a non-empty name or a non-empty icon URL is enough; only when both are empty
            // is the bean rejected and logged with its id.
            if (!TextUtils.isEmpty(itemBean.getName()) || !TextUtils.isEmpty(itemBean.getIconUrl())) {
                result = true;
            }
            if (!result) {
                L.e("DevDataManager", "isDataLegal getDevId " + itemBean.getDevId() + "getName " + itemBean.getName() + " getIconUrl " + itemBean.getIconUrl());
            }
            return result;
        }
        L.e("DevDataManager", "isDataLegal data is null!!");
        return false;
    }

    /**
     * 获取设备产品品类
     * @param deviceBean 设备Bean对象
     * @return 设备品类
     */
    protected String getCategory3(DeviceBean deviceBean) {
        // Null when the bean or its product bean is missing.
        if (deviceBean != null && deviceBean.getProductBean() != null) {
            return deviceBean.getProductBean().getCategory();
        }
        return null;
    }

    /**
     * 获取蓝牙Mesh设备在线状态
     * @param deviceBean 设备Bean对象
     * @return BleOnlineStatus枚举值
     */
    protected BleOnlineStatus getOnlineStatus(DeviceBean deviceBean) {
        boolean bluetoothOnline = false;
        // Plain Bluetooth takes the online flag directly; the mesh branches are tried in order, so
        // a mesh product with the attribute bit counts as online before the sub-device or
        // mesh-Wi-Fi rules are consulted.
        if (deviceBean.isBluetooth()) {
            bluetoothOnline = deviceBean.getIsOnline();
        } else if (deviceBean.isBleMesh()) {
            if (isSmartProduct(deviceBean)) {
                bluetoothOnline = true;
            } else if (isMeshSubDevice(deviceBean)) {
                // Mesh sub-devices take their reachability from the parent through isParentOnline.
                bluetoothOnline = isParentOnline(deviceBean);
            } else if (deviceBean.isBlueMeshWifi()) {
                bluetoothOnline = deviceBean.isCloudOnline();
            } else {
                bluetoothOnline = deviceBean.getIsOnline();
            }
        }
        // Non-Bluetooth, non-mesh devices and Wi-Fi-capable products are INVISIBLE; only products
        // without Wi-Fi, or with no product bean, show BLE_ONLINE or BLE_OFFLINE. For example, a
        // mesh sub-device without Wi-Fi whose parent is offline yields BLE_OFFLINE.
        return !deviceBean.isBluetooth() && !deviceBean.isBleMesh() ? BleOnlineStatus.INVISIBLE : ((deviceBean.getProductBean() == null || !deviceBean.getProductBean().hasWifi()) ? (bluetoothOnline ? BleOnlineStatus.BLE_ONLINE : BleOnlineStatus.BLE_OFFLINE) : BleOnlineStatus.INVISIBLE);
    }
}
