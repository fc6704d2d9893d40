/*
 * Keeps one app-wide instance that watches a home's Bluetooth tracker devices of the allowed
 * categories. It raises notifications and sounds when a device calls the phone or drops its
 * Bluetooth link, and it reports the phone's location for devices seen recently. After
 * onUserLogin, registerFamilyDetailObserver resolves a home, and registerWithHome attaches a home
 * status listener to it plus one shared device listener and a scan filter for each supported
 * device. Data-point updates flow through operateDeviceDp to the call notification and its looping
 * ringtone. Status changes flow to the disconnect notification, a three-second alarm and a
 * location request, whose result comes back through onEvent. On API 26+ background scanning uses
 * one stored PendingIntent and a filter map, and the scan is stopped and restarted whenever a
 * device id is added to or removed from that map.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.antlost.broadcast.BeaconBroadCastReceiver;
import com.tuya.smart.antlost.broadcast.NotificationBroadcastReceiver;
import com.tuya.smart.antlost.broadcast.PhysicalOperateReceiver;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.event.LocationUpdateEvent;
import com.tuyasmart.stencil.location.LocationService;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 防丢器管理类，负责多种逻辑的处理：
 * 1.当手机到达某个信号覆盖区域的时候，APP 监听到防丢器广播，然后进行UI展示
 */
public enum AntiLostManager implements LocationUpdateEvent {

    /**
     * Enum singleton: the constructor below runs once, when the enum class initializes, so the
     * receiver registration, scan settings and notification channel are each set up a single time.
     */
    INSTANCE;

    private static final String TAG = "AntiLostManager";

    /**
     * Name of the key-value store that addScanFilter fills with device uuid to device name
     * entries.
     */
    public static final String MMKV_NAME = "ANTI_LOST_DATA";

    /**
     * Guards showCallNotification in operateDeviceDp; it is taken with tryLock, so a call-phone
     * update that overlaps one already being handled is dropped instead of waiting.
     */
    private final Lock playerLock = new ReentrantLock();
    /**
     * Receives a home from the family service when registerFamilyDetailObserver could not resolve
     * one at once, and forwards it to registerWithHome, which ignores null.
     */
    private final OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver() {

        @Override
        public void a(HomeBean homeBean) {
            L.d(TAG, "onGetCurrentFamilyDetail() called with: homeBean = [" + homeBean + "]");

            registerWithHome(homeBean);
        }
    };

    /**
     * Attached to a home in registerHomeStatusListener; keeps listeners and scan filters in step
     * with devices added to or removed from that home.
     */
    private final ITuyaHomeStatusListener homeStatusListener = new ITuyaHomeStatusListener() {
        @Override
        public void onDeviceAdded(String devId) {
            L.d(TAG, "onDeviceAdded devId = " + devId);
            // An unknown devId yields null, which isSupportedDevice rejects, so nothing is
            // registered for it.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);

            if (isSupportedDevice(deviceBean)) {
                // Same wiring that registerBleConnectStatus gives to devices already in the home:
                // the shared data-point listener plus a scan filter.
                registerDevListener(deviceBean.devId, devListener);
                registerBeaconMonitor(devId);
            }
        }

        @Override
        public void onDeviceRemoved(String devId) {
            L.d(TAG, "onDeviceRemoved devId = " + devId);
            //移除设备时，需要从蓝牙扫描的filter中清除掉设备，以免关闭App之后仍然尝试扫描蓝牙设备
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only devices that have a filter go through removeScanFilter, because that method
                // always stops and restarts the scan.
                if (scanFilters.containsKey(devId)) {
                    removeScanFilter(devId);
                }
            }
        }

        // Group and mesh events carry nothing this manager handles, so these callbacks are empty.
        @Override
        public void onGroupAdded(long groupId) {

        }

        @Override
        public void onGroupRemoved(long groupId) {

        }

        @Override
        public void onMeshAdded(String meshId) {

        }
    };

    /**
     * A single listener instance is registered on every supported device; each callback tells
     * devices apart by devId.
     */
    private final IDevListener devListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            L.d(TAG, "IDevListener onDpUpdate devId = " + devId + ", dpStr = " + dpStr);
            operateDeviceDp(devId, dpStr);
        }

        @Override
        public void onRemoved(String devId) {
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            L.d(TAG, "onStatusChanged called with: devId = " + devId + ", online = " + online);
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);

            // onlineStatusMap holds the last BLE online state seen; a device with no entry counts
            // as offline, so its first event can never raise a disconnect alert.
            Boolean oldBleOnline = onlineStatusMap.get(devId);
            if (oldBleOnline == null) {
                oldBleOnline = false;
            }

            // Alerts only on a change from online to offline over BLE: stored true and now false
            // notifies, while stored false or a missing entry does not.
            if (deviceBean != null && !deviceBean.getCommunicationOnline(CommunicationEnum.BLE) && oldBleOnline) {
                //连接断开通知刷新
                onlineStatusMap.put(devId, false);
                //增加离线的通知提醒消息
                String dpId = getDpIdByDpCode("alarm_switch", deviceBean);
                if (StringUtils2.isBlank(dpId)) {
                    L.d(TAG, "onStatusChanged getDpIdByDpCode dpId is blank.");
                } else {
                    // dps is keyed by data-point id, not by code; a missing value or any text
                    // other than true (ignoring case) counts as switched off.
                    Object dpValue = deviceBean.dps.get(dpId);
                    boolean isSwitchOpen = dpValue != null && Boolean.parseBoolean(dpValue.toString());
                    // The hash of devId is the notification id, so each device has its own
                    // disconnect notification and a repeat replaces the earlier one.
                    if (isSwitchOpen) {
                        // 消失通知提醒
                        notifyDisconnect(Objects.hashCode(devId), deviceBean.name);
                    }
                }
            }

            if (deviceBean != null) {
                // Stored after the check so the next event compares against this one; it is
                // written on every event, not only on disconnects.
                onlineStatusMap.put(devId, deviceBean.getCommunicationOnline(CommunicationEnum.BLE));
            }

            // Marks the device as recently active; reportLocation reports only devices stamped
            // within the last 120000 ms and then clears every stamp.
            lastLocationTimes.put(devId, new Date().getTime());
            // Asks for a location fix; the coordinates arrive later through onEvent.
            updateLocation();

        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {

        }

        @Override
        public void onDevInfoUpdate(String devId) {

        }
    };

    /**
     * 用于蓝牙扫描的Filter的集合的缓存
     */
    private Map<String, ScanFilter> scanFilters = new ConcurrentHashMap<>();
    /**
     * 缓存设备的在线状态
     */
    private Map<String, Boolean> onlineStatusMap = new ConcurrentHashMap<>();
    /**
     * 与蓝牙扫描配套使用的PendingIntent，蓝牙设备监听到广播后，系统会调用PendingIntent指向的类，即com.tuya.smart.antlost.broadcast.BeaconBroadCastReceiver
     */
    private PendingIntent findPendingIntent;
    /**
     * 蓝牙扫描配置
     */
    private ScanSettings scanSettings;

    /**
     * Each weak reference points at the player held in the matching strong field below, which
     * keeps it reachable; the null checks on get() therefore mainly cover the case where the
     * player has not been created yet.
     */
    private WeakReference<MediaPlayer> alarmPlayer;
    private WeakReference<MediaPlayer> callPlayer;
    private MediaPlayer callPlayerInstance;
    private MediaPlayer alarmPlayerInstance;
    /**
     * Set in createNotificationChannel during construction and used by every notify and cancel
     * call in this class.
     */
    private NotificationManager notificationManager;
    /**
     * Product categories handled here; filled in the constructor and compared by exact string in
     * isSupportedDevice.
     */
    private Set<String> allowedCategories;

    private LocationReporter locationReporter = new LocationReporter();

    /**
     * Device handles cached by devId, so registerDevListener creates at most one handle per
     * device.
     */
    private Map<String, ITuyaDevice> deviceMap = new ConcurrentHashMap<>();

    /**
     * devId to the millisecond time of its last status change; read and cleared in reportLocation.
     */
    private Map<String, Long> lastLocationTimes = new ConcurrentHashMap<>();

    /**
     * One timer thread, used to schedule the pause that ends each disconnect alarm.
     */
    private Timer alarmTimer = new Timer();

    private MMKVManager mmkvManager;


    /**
     * The store must exist before addScanFilter writes to it, and initBeaconBroadcast ends by
     * creating the notification manager that every notification path needs.
     */
    AntiLostManager() {
        mmkvManager = new MMKVManager(TuyaSdk.getApplication(), MMKV_NAME, false);
        initBeaconBroadcast();
        initAllowedCategories();
    }

    private void initAllowedCategories() {
        allowedCategories = new HashSet<>();
        allowedCategories.add("fdq");
        allowedCategories.add("jtmspro");
    }

    //region 生命周期方法

    private void initBeaconBroadcast() {
        // Receives hardware key, volume and unlock broadcasts; registered on the application
        // context, and a failure is only printed so construction still completes.
        PhysicalOperateReceiver physicalOperateReceiver = new PhysicalOperateReceiver();

        IntentFilter intentFilter = new IntentFilter();
        //监听物理按键广播
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        //监听音量变化广播
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        //监听关屏解锁广播
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        try {
            TuyaSdk.getApplication().registerReceiver(physicalOperateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //为蓝牙扫描Filter设置回调地址PendingIntent，即com.tuya.smart.antlost.broadcast.BeaconBroadCastReceiver的Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The explicit class and package keep scan results inside this app; the single
            // PendingIntent stored here is passed to both startScan and stopScan, so a stop always
            // targets the scan started before.
            Intent intent = new Intent(TuyaSdk.getApplication().getApplicationContext(), BeaconBroadCastReceiver.class);
            intent.setAction("antilost_find_show");
            intent.setPackage(TuyaSdk.getApplication().getPackageName());
            findPendingIntent = PendingIntent.getBroadcast(
                    TuyaSdk.getApplication().getApplicationContext(),
                    1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            //初始化ScanSettings对象，具体配置详见AndroidSDK，主要是该广播在Background也要能被监听
            scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .setLegacy(true)
                    .build();
        }

        //创建预置的NotificationChannel，因为8.0开始需要手动给Notification指定其属于的NotificationChannel
        createNotificationChannel();
    }

    /**
     * Unregisters this instance from the event bus so onEvent stops receiving location updates,
     * then calls unregisterFamilyDetailObserver.
     */
    public void onUserLogout() {
        L.d(TAG, "onUserLogout() called");
        TuyaSmartSdk.getEventBus().unregister(this);

        unregisterFamilyDetailObserver();
    }

    /**
     * Registers this instance on the event bus so location updates reach onEvent, then resolves
     * the home and attaches its listeners.
     */
    public void onUserLogin() {
        L.d(TAG, "onUserLogin() called");
        TuyaSmartSdk.getEventBus().register(this);

        registerFamilyDetailObserver();
    }

    /**
     * Public entry point to start watching one device; unlike registerBeaconMonitor it checks the
     * category first, and below API 26 it does nothing.
     */
    public void openBeaconMonitor(String devId) {
        L.d(TAG, "openBeaconMonitor devId = " + devId);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isSupportedDevice(deviceBean)) {
                addScanFilter(devId, deviceBean);
            }
        }
    }

    /**
     * Below API 26 this does nothing; on API 26+ it always stops and restarts the scan, even when
     * devId had no filter.
     */
    public void closeBeaconMonitor(String devId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            removeScanFilter(devId);
        }
    }

    /**
     * Attaches the home-level listener first, then the per-device listeners and filters.
     */
    private void registerWithHome(HomeBean homeBean) {
        L.d(TAG, "registerListenerWithHome() called with: homeBean = [" + homeBean + "]");
        if (homeBean == null) {
            return;
        }

        registerHomeStatusListener(homeBean);

        registerBleConnectStatus(homeBean);
    }

    //region

    private boolean isSupportedDevice(DeviceBean deviceBean) {
        // A null device, a null product or a blank category all count as unsupported.
        if (deviceBean == null
                || deviceBean.getProductBean() == null
                || StringUtils2.isBlank(deviceBean.getProductBean().getCategory())) {
            return false;
        }

        return allowedCategories.contains(deviceBean.getProductBean().getCategory());
    }

    /**
     * Adds a filter for any known device without checking its category; both callers run
     * isSupportedDevice first.
     */
    private void registerBeaconMonitor(String devId) {
        L.d(TAG, "registerBeaconMonitor devId = " + devId);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (deviceBean != null) {
                addScanFilter(devId, deviceBean);
            }
        }
    }

    public void registerFamilyDetailObserver() {
        L.d(TAG, "registerFamilyDetailObserver() called");
        // The service is looked up by class name; if it is absent, nothing is registered.
        AbsFamilyService service = (AbsFamilyService) AppServices.getService(AbsFamilyService.class.getName());
        if (service != null) {
            // When service.b() is zero or less, or no home is found for it, familyDetailObserver
            // is passed to service.a, and that observer's a(HomeBean) callback forwards to
            // registerWithHome; otherwise registerWithHome runs at once.
            if (service.b() <= 0) {
                service.a(familyDetailObserver);
            } else {
                HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(service.b());
                if (homeBean != null) {
                    registerWithHome(homeBean);
                } else {
                    service.a(familyDetailObserver);
                }
            }
        }
    }

    private void unregisterFamilyDetailObserver() {
        L.d(TAG, "unregisterFamilyDetailObserver() called");
    }
    //endregion

    private void registerHomeStatusListener(HomeBean homeBean) {
        L.d(TAG, "registerHomeStatusListener() called.");
        // A home id of zero counts as no home. A new home instance is created on each call and the
        // shared listener is registered on it.
        if (homeBean != null && homeBean.getHomeId() != 0) {
            L.d(TAG, "registerHomeStatusListener homeId:" + homeBean.getHomeId());
            TuyaHomeSdk.newHomeInstance(homeBean.getHomeId()).registerHomeStatusListener(homeStatusListener);
        } else {
            L.i(TAG, "homeBean is empty.");
        }
    }

    private void registerBleConnectStatus(HomeBean homeBean) {
        L.d(TAG, "registerBleConnectStatus() called.");
        // Walks every device in the home; each supported one gets the shared device listener and a
        // scan filter, and every new filter restarts the scan.
        if (homeBean != null && homeBean.getDeviceList() != null && homeBean.getDeviceList().size() != 0) {
            boolean unSpportFlag = true;
            for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                if (isSupportedDevice(deviceBean)) {
                    unSpportFlag = false;
                    registerDevListener(deviceBean.devId, devListener);
                    registerBeaconMonitor(deviceBean.devId);
                }
            }
            //当前家庭下没有防丢器的时候，停止蓝牙扫描，释放资源
            if (unSpportFlag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Uses the same stored PendingIntent that startBeaconScan passes, so it targets
                // that scan.
                TuyaHomeSdk.getBleOperator().stopScan(findPendingIntent);
            }
        } else {
            L.i(TAG, "deviceBean is empty.");
        }
    }

    /**
     * Creates the handle on first use and caches it in deviceMap before registering the listener.
     */
    private void registerDevListener(String devId, IDevListener devListener) {
        ITuyaDevice tuyaDevice = deviceMap.get(devId);
        if (tuyaDevice == null) {
            tuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
            deviceMap.put(devId, tuyaDevice);
        }
        tuyaDevice.registerDevListener(devListener);
    }

    //region 扫描Filter的操作（增加监听设备）

    /**
     * 将不再展示的devId对应的filter从scanFilters中移除，并且因为总的Filter变化了，更新下注册，给ScanFilter的集合中剔除掉删除的设备
     */
    private void removeScanFilter(String devId) {
        L.d(TAG, "removeScanFilterLogic called with devId = " + devId);
        scanFilters.remove(devId);
        //先停止之前的扫描，再用剩余的Filter重新注册
        TuyaHomeSdk.getBleOperator().stopScan(findPendingIntent);
        // If the map is now empty, startBeaconScan does nothing, so removing the last device
        // leaves scanning stopped.
        startBeaconScan();
    }

    /**
     * 记录设备uuid与名称，并为设备添加扫描Filter
     */
    private void addScanFilter(String devId, DeviceBean deviceBean) {
        // The uuid-to-name entry is written before the filter, so the name is on record whenever a
        // scan with this filter reports the device.
        mmkvManager.putString(deviceBean.uuid, deviceBean.name);
        L.d(TAG, "addScanFilterLogic called with devId = " + devId + ", uuid = " + deviceBean.uuid);

        // For a devId already present the filter is replaced without a restart, so the running
        // scan keeps the filter list it was started with until the next restart.
        if (scanFilters.containsKey(devId)) {
            putScanFilter(devId, deviceBean.uuid);
        } else {
            putScanFilter(devId, deviceBean.uuid);
            //仅仅在以前的集合中没有该设备的情况下，先停止扫描再重新注册
            TuyaHomeSdk.getBleOperator().stopScan(findPendingIntent);
            startBeaconScan();
        }
    }

    private void putScanFilter(String devId, String uuid) {
        L.d(TAG, "assembleScanFilter called with devId = " + devId + ", uuid = " + uuid);
        // One entry per devId; a later put replaces the earlier filter.
        scanFilters.put(devId, ScanFilterFactory.build(uuid));
    }

    private void startBeaconScan() {
        L.d(TAG, "registerBeaconListener called.");
        //条件满足才开始扫描（扫描的Filter数量大于0）
        if (!scanFilters.isEmpty()) {
            //从scanFilters中获取所有的ScanFilter
            List<ScanFilter> filterList = new ArrayList<>(scanFilters.values());
            //注册监听
            TuyaHomeSdk.getBleOperator().startScan(filterList, scanSettings, findPendingIntent);
        }
    }
    //endregion

    /**
     * 处理设备上报的DP：找手机DP打开时发出通知并播放铃声，关闭时取消通知
     */
    private void operateDeviceDp(String devId, String dpStr) {
        // Blank input is ignored; parse errors and any other exception below are caught and logged
        // at the end of the method.
        if (StringUtils2.isBlank(dpStr)) {
            return;
        }
        try {
            // The update is a JSON object keyed by data-point id, e.g. {"5":true}, and each key is
            // looked up in the schema map, which uses the same ids as keys.
            Map dpMap = JSONObject.parseObject(dpStr);
            if (dpMap == null || dpMap.size() == 0) {
                L.d(TAG, "operDeviceDp dpMap is null dpStr:" + dpStr);
                return;
            }
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                return;
            }
            Map<String, SchemaBean> schemaBeanMap = null;
            try {
                // A null anywhere in this chain throws and is caught, which leaves the map null
                // and ends processing.
                schemaBeanMap = deviceBean.getProductBean().getSchemaInfo().getSchemaMap();
            } catch (Exception ex) {
                L.d(TAG, "operDeviceDp getSchemaMap abnormal ex:" + ex.getMessage());
            }

            if (schemaBeanMap == null) {
                L.d(TAG, "operDeviceDp schemaBeanMap is null devId:" + devId);
                return;
            }
            Iterator<String> useKeys = dpMap.keySet().iterator();
            String useKey;
            Object value;
            while (useKeys.hasNext()) {
                useKey = useKeys.next();
                value = dpMap.get(useKey);
                L.d(TAG, "operDeviceDp devId:" + devId + ", dpKey:" + useKey + ", dpValue:" + value);

                // Only the data point whose schema code is callphone is handled; other keys are
                // logged and skipped.
                SchemaBean schemaBean = schemaBeanMap.get(useKey);

                if (schemaBean != null && value != null) {
                    if ("callphone".equals(schemaBean.code)) {
                        // true (in any case) starts the call alert; any other value stops it.
                        boolean isFindPhone = Boolean.parseBoolean(value.toString());
                        if (isFindPhone) {
                            //铃声正在播放时不再执行
                            if (alarmPlayer != null && alarmPlayer.get() != null && alarmPlayer.get().isPlaying()) {
                                // This is a return, not a continue, so the remaining keys of this
                                // update are not processed.
                                return;
                            }
                            //通过lock来避免找手机的重复执行
                            if (playerLock.tryLock()) {
                                try {
                                    // Checked again under the lock, because another thread may
                                    // have started playback between the first check and tryLock.
                                    if (alarmPlayer != null && alarmPlayer.get() != null && alarmPlayer.get().isPlaying()) {
                                        return;
                                    }

                                    // The category is checked only here, inside the lock, so the
                                    // alert fires only for allowed categories.
                                    if (!isSupportedDevice(deviceBean)) {
                                        L.d(TAG, "invalid category devId:" + devId);
                                        return;
                                    }

                                    showCallNotification(deviceBean.name);
                                } finally {
                                    playerLock.unlock();
                                }
                            }

                        } else {
                            //关闭防丢器找手机开关
                            closeFindNotify();
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.e(TAG, "operDeviceDp JSON parse Exception. devId = " + devId + ", dpStr = " + dpStr);
            e.printStackTrace();
        }
    }

    /**
     * Cancels the call notification by its fixed id 11012 and pauses, rather than releases, the
     * looping call sound, so the next playCallSound reuses the prepared player.
     */
    public void closeFindNotify() {
        notificationManager.cancel(11012);
        if (callPlayer != null && callPlayer.get() != null) {
            L.d(TAG, "findMediaPlayer lived.");
            callPlayer.get().pause();
        }
    }

    //endregion

    //region 声音相关和通知相关方法
    private void createNotificationChannel() {
        L.d(TAG, "assembleNotification called.");
        // Fetched before the version check, so notifications work on every version; only the
        // channel needs API 26+.
        notificationManager = (NotificationManager) TuyaSdk
                .getApplication()
                .getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        //8.0及以上才会创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one both NotificationCompat builders pass, or those
            // notifications would have no channel on API 26+.
            NotificationChannel mChannel = new NotificationChannel(
                    "tuya_common",
                    TuyaSdk.getApplication().getString(AppResources3.StringIds.push_channel_common),
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.WHITE);
            mChannel.enableVibration(true);

            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * 防丢器蓝牙断开时的提示消息
     */
    private void notifyDisconnect(int notificationId, String devName) {
        // Uses the shared channel; the caller passes the hash of devId as the id.
        Notification notification =
                new NotificationCompat.Builder(TuyaSdk.getApplication().getApplicationContext(), "tuya_common")
                        .setAutoCancel(true)
                        .setSmallIcon(AppResources3.DrawableIds.ic_launcher_48)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setCategory(Notification.CATEGORY_CALL)
                        .setAutoCancel(true)
                        .setContentText(TuyaSdk.getApplication().getApplicationContext().getString(AppResources3.StringIds.ty_fqd_disconnect_tip, devName))
                        .setWhen(System.currentTimeMillis())
                        .build();
        notificationManager.notify(notificationId, notification);
        // A failure to load the alarm sound is logged and the notification stays shown.
        try {
            playAlarm();
        } catch (IOException e) {
            L.e(TAG, "alarmPlay error = " + JSON.toJSONString(e));
            e.printStackTrace();
        }
    }

    /**
     * 设备寻找手机时的通知
     */
    private void showCallNotification(String devName) throws IOException {
        // Tapping and dismissing each send a one-shot broadcast to the notification receiver, told
        // apart by action; both use request code 11012, the same number as the notification id.
        Intent notificationIntent = new Intent(TuyaSdk.getApplication(), NotificationBroadcastReceiver.class);

        notificationIntent.setAction("antilost_notification_clicked");
        notificationIntent.setPackage(TuyaSdk.getApplication().getPackageName());

        PendingIntent intent = PendingIntent.getBroadcast(
                TuyaSdk.getApplication(), 11012, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        Intent deleteIntent = new Intent(TuyaSdk.getApplication(), NotificationBroadcastReceiver.class);

        deleteIntent.setAction("antilost_notification_cancelled");
        deleteIntent.setPackage(TuyaSdk.getApplication().getPackageName());
        PendingIntent deleteIntent2 = PendingIntent.getBroadcast(
                TuyaSdk.getApplication(), 11012, deleteIntent, PendingIntent.FLAG_ONE_SHOT);


        Notification notification =
                new NotificationCompat.Builder(TuyaSdk.getApplication().getApplicationContext(), "tuya_common")
                        .setAutoCancel(true)
                        .setSmallIcon(AppResources3.DrawableIds.ic_launcher_48)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setCategory(Notification.CATEGORY_CALL)
                        .setContentIntent(intent) // 点击通知时发送的广播
                        .setDeleteIntent(deleteIntent2) // 清除通知时发送的广播
                        .setAutoCancel(true)
                        .setContentText(TuyaSdk.getApplication().getApplicationContext()
                                .getString(AppResources3.StringIds.ty_fdq_call_phone, devName))
                        .setWhen(System.currentTimeMillis())
                        .build();
        // The fixed id 11012 means a new call alert replaces the previous one, and closeFindNotify
        // cancels it by this id.
        notificationManager.notify(11012, notification);

        // Sets the alarm volume before playback starts.
        AntiLostAlertManager.getInstance().setAlarmVolume(TuyaSdk.getApplication());
        playCallSound();
    }

    /**
     * 断开连接时播放铃声3s
     */
    private void playAlarm() throws IOException {
        // The alarm player is created and prepared once and reused; since prepareMediaPlayer turns
        // looping on, the timer below is what ends each playback.
        L.d(TAG, "alarmPlay called.");
        if (alarmPlayer == null || alarmPlayer.get() == null) {
            L.d(TAG, "mediaPlayer init.");
            alarmPlayerInstance = new MediaPlayer();
            alarmPlayer = new WeakReference<>(alarmPlayerInstance);
            prepareMediaPlayer(alarmPlayerInstance);
        }
        alarmPlayer.get().start();

        // Schedules a pause 3000 ms after start on the shared timer thread; each call schedules
        // its own pause.
        alarmTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (alarmPlayer != null && alarmPlayer.get() != null) {
                    alarmPlayer.get().pause();
                }
            }
        }, 3000);
    }

    /**
     * 寻物的时候铃声循环播放
     */
    private void playCallSound() throws IOException {
        // Created and prepared once; it loops until closeFindNotify pauses it, and a later call
        // resumes the same player.
        L.d(TAG, "alarmPlay called.");
        if (callPlayer == null || callPlayer.get() == null) {
            L.d(TAG, "mediaPlayer init.");
            callPlayerInstance = new MediaPlayer();
            callPlayer = new WeakReference<>(callPlayerInstance);
            prepareMediaPlayer(callPlayerInstance);
        }
        callPlayer.get().start();
    }

    /**
     * The steps follow MediaPlayer's state rules: data source and stream type before prepare, then
     * looping; prepare runs synchronously and throws IOException if the alarm ringtone can't be
     * read.
     */
    private void prepareMediaPlayer(MediaPlayer mediaPlayer) throws IOException {
        mediaPlayer.setDataSource(TuyaSdk.getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        mediaPlayer.setVolume(1f, 1f);//当调节AlarmVolume时，mediaPlayer的声音大小一直不变，这里改成1，1即由设置决定
        mediaPlayer.prepare();
        mediaPlayer.setLooping(true);
    }
    //endregion

    private void updateLocation() {
        // The service is looked up by class name; without it no fix is requested.
        LocationService service = (LocationService) AppServices.getServiceManager().getService(LocationService.class.getName());
        if (service != null) {
            L.d(TAG, "updateLocation.");
            service.requestLocation();
        }
    }

    /**
     * synchronized so two location events can't report and clear the stamps at the same time. Each
     * device stamped within the last 120000 ms (two minutes) is reported with the given
     * coordinates: a stamp at 0 s is reported by an event at 90 s but skipped by one at 150 s. All
     * stamps are then cleared, so one status change leads to at most one report.
     */
    private synchronized void reportLocation(String lon, String lat) {
        try {
            if (lastLocationTimes.size() > 0) {
                Set<String> keys = lastLocationTimes.keySet();
                Iterator<String> iterator = keys.iterator();
                String devId;
                while (iterator.hasNext()) {
                    devId = iterator.next();
                    Long lastTime = lastLocationTimes.get(devId);
                    if (lastTime == null) {
                        continue;
                    }
                    if ((new Date().getTime() - lastTime) > 120000) {
                        continue;
                    }
                    L.d(TAG, "LocationEventModel onEvent devId:" + devId + ", lon:" + lon + ", lat:" + lat);
                    locationReporter.report(devId, lon, lat);
                }
                lastLocationTimes.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.d(TAG, "reportLocation error.");
        }
    }

    /**
     * 获取对应dpCode的真实id
     */
    private String getDpIdByDpCode(String dpCode, DeviceBean tuyaDevice) {
        // Returns the schema key, which is the data-point id, whose code equals dpCode, or null
        // when the schema is missing or nothing matches; with several matches the first in map
        // iteration order wins.
        Map<String, SchemaBean> schemaBeanMap = null;
        try {
            schemaBeanMap = tuyaDevice.getProductBean().getSchemaInfo().getSchemaMap();
        } catch (Exception ex) {
            L.d(TAG, "getDpIdByDpCode getSchemaMap abnormal devId:"
                    + tuyaDevice.devId + ", ex:" + ex.getMessage());
        }

        if (schemaBeanMap == null || schemaBeanMap.size() == 0) {
            L.d(TAG, "getDpIdByDpCode schemaBeanMap is empty devId:" + tuyaDevice.devId);
            return null;
        }
        Set<String> keys = schemaBeanMap.keySet();
        for (String key : keys) {
            SchemaBean schemaBean = schemaBeanMap.get(key);
            if (schemaBean == null) {
                continue;
            }
            if (dpCode.equals(schemaBean.code)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void onEvent(LocationChangedEvent event) {
        // Receives location updates once onUserLogin has registered this instance on the event
        // bus; longitude and latitude are turned into text before being passed on.
        reportLocation("" + event.getLocation().getLon(), "" + event.getLocation().getLat());
    }
}
