/*
 * Builds and keeps up to date the list of setting items on a camera's settings screen, and carries
 * out the device actions those items trigger. The constructor picks a page layout from the kind of
 * device. For an ordinary owned camera, a chain of asynchronous checks decides which builder runs:
 * cached or fetched product config, freeze status, sleep mode, third-party controls and
 * offline-warning support. Each builder adds ICameraFunc objects to cameraFuncs, which
 * getDisplayItems flattens into display items and which onItemClick and onItemSwitch search by
 * key. The screen learns of changes only through handler messages, with 1203 sent after most
 * rebuilds and item updates, while camera events from onEventMainThread become handler messages or
 * page rebuilds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.ProductConfigBean;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.bean.ThirdControlBean;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.ipc.panelmore.bean.ShareInfoBean;
import com.tuya.smart.ipc.panelmore.model.ICameraSettingModel;
import com.tuya.smart.panel.base.interactor.OffLineInteractor;
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.CameraResources2.CameraStrings;

import java.util.ArrayList;
import java.util.List;

public class CameraSettingModel2 extends CameraPanelModel4 implements ICameraSettingModel{

    /**
     * getDisplayItems reuses this list, clearing and refilling it on each call, so a list returned
     * earlier changes when the method is called again.
     */
    private final List<IDisplayableItem> displayItems = new ArrayList<>();

    /**
     * Ordered source of the page: builders append in display order, rebuildItems and
     * buildPrivateModePages clear it first, and clicks, switches and name updates search it.
     */
    private final List<ICameraFunc> cameraFuncs = new ArrayList<>();

    /**
     * Last known offline-warning switch state, set by the status query and by a successful
     * updateOfflineWarning, and read when addOfflineWarnItem builds its switch.
     */
    private boolean isOffLine;
    /**
     * Stays false until the support check answers, so any list built before then has the
     * offline-warning title hidden.
     */
    private boolean isSupportOffLine;
    private PirParam selectedFunc = null;

    /**
     * Holds only the third-party entries whose attribute bit is set on this device, and is
     * refilled on each successful fetch.
     */
    private final ArrayList<ThirdControlBean> thirdControlList = new ArrayList<>();
    /**
     * Settings store keyed by device ID, unlike the per-product store opened in
     * checkProductConfig.
     */
    private final CameraSettingStore cameraCache;
    private PanelMoreBusiness settingBusiness = new PanelMoreBusiness();
    private CameraApiBusiness productBusiness = new CameraApiBusiness();
    private final AbsDeviceService deviceService;
    private OffLineInteractor offLineInteractor;

    /**
     * True when the product has a non-empty 4G traffic renewal config, cached or fetched; it sends
     * loadPagesByStatus through the freeze check and is passed to the cloud storage item.
     */
    private boolean has4gConfig;

    public CameraSettingModel2(Context context, SafeHandler handler, String deviceId) {
        super(context, deviceId, handler);
        // The device service can be absent; removeDevice and removeShare check it for null before
        // use.
        deviceService = (AbsDeviceService) AppServices.getServiceManager().getService(AbsDeviceService.class.getName());
        // getDevId() reads deviceBean, so without a device the store is opened with a null ID
        // before the null check below.
        cameraCache = new CameraSettingStore(mContext, getDevId());
        // Without a device bean no page is built and cameraFuncs stays empty.
        if (deviceBean == null) {
            L.e("CameraSettingModel", "deviceBean is null");
            return;
        }
        // AP mode is tested first, so a device in AP mode gets the short basic page even if it is
        // a base station, shared or a TOSEE camera.
        if (isApMode()) {
            loadBasicPages();
        } else {
            if (isBaseStation()) {
                buildBaseStationPages();
            } else if (isShare()) {
                buildSharePages();
            } else if (isTosee()) {
                buildNvrPages();
            } else {
                // Only ordinary owned cameras enter the asynchronous config chain; every other
                // branch builds its page at once.
                checkProductConfig();
            }
        }
    }

    /****************AP****************/
    public void loadBasicPages() {
        // No header or footer items are added here and cameraFuncs is not cleared, so this expects
        // to be the first builder to run.
        addBasicItems();
        addAdvancedItems();
        addDeviceInfoItem();
        addStorageItems();
        // 1203 is sent after the list is built, as the other builders do, so the screen can read
        // it through getDisplayItems.
        mHandler.sendEmptyMessage(1203);
    }

    /**
     * 基站页面
     */
    private void buildBaseStationPages() {
        addHeaderItems();
        // When offline the page holds only the header, cloud storage and footer items.
        if (inOnline()) {
            SimpleTextFunc cameraFunc = new SimpleTextFunc(-1);
            cameraFunc.setTitleRes(CameraStrings.ipc_settings_page_basic_function_txt);
            // Section titles are always added, and their visibility flag decides whether they
            // show.
            cameraFunc.setVisible(mqttManager.bE());
            cameraFuncs.add(cameraFunc);
            StationIndicatorFunc indicatorFunc = new StationIndicatorFunc(mqttManager);
            cameraFuncs.add(indicatorFunc);
            SimpleTextFunc storeFunc = new SimpleTextFunc(-1);
            storeFunc.setTitleRes(CameraStrings.ipc_settings_page_storage_txt);
            // The storage title shows only when hasChildDevices finds a positive Integer count.
            storeFunc.setVisible(hasChildDevices(mqttManager));
            cameraFuncs.add(storeFunc);
            SdCardStatusFunc statusFunc = new SdCardStatusFunc(1302, mqttManager);
            cameraFuncs.add(statusFunc);
        }
        // Base station cloud storage uses code 1409 and a fixed false, not has4gConfig as
        // addPrivacyItem does.
        CloudStoreFunc cloudFunc = new CloudStoreFunc(1409, mqttManager,false);
        cameraFuncs.add(cloudFunc);
        addFooterItems();
        mHandler.sendEmptyMessage(1203);
    }

    //被分享者
    private void buildSharePages() {
        ShareBesharedFunc shareBesharedFunc = new ShareBesharedFunc();
        cameraFuncs.add(shareBesharedFunc);
        EquipmentInfoFunc2 infoFunc = new EquipmentInfoFunc2(1208);
        cameraFuncs.add(infoFunc);
        // Reads the cached call mode: only the value 2 adds the basic features section, and a
        // missing entry reads -1 and skips it.
        int mode = cameraCache.getInt("callmode_count", -1);
        if (mode == 2) {
            SimpleTextFunc basicsFunc = new SimpleTextFunc(-1);
            basicsFunc.setTitleRes(CameraStrings.ipc_settings_page_basic_function_txt);
            cameraFuncs.add(basicsFunc);
            BasicFeatureListFunc2 basicFeatureListFunc = new BasicFeatureListFunc2(1210);
            cameraFuncs.add(basicFeatureListFunc);
        }

        SimpleTextFunc otherFunc = new SimpleTextFunc(-1);
        otherFunc.setTitleRes(CameraStrings.ipc_settings_page_other_function_txt);
        otherFunc.setVisible(true);
        cameraFuncs.add(otherFunc);

        MoreSettingsFunc moreSettingsFunc = new MoreSettingsFunc(1214);
        cameraFuncs.add(moreSettingsFunc);

        // Shared users get this removal item and no footer, so their page has no sharing, firmware
        // or storage items.
        ShareDeleteFunc2 removeFunc = new ShareDeleteFunc2(1217);
        cameraFuncs.add(removeFunc);
        if(deviceBean != null){
            // The owner lookup runs after the list is built; a failure leaves the share item text
            // as it is, and a success updates it and sends 1203 a second time.
            settingBusiness.findResourceOwner(deviceBean.getDevId(), new Business.ResultListener<ShareInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ShareInfoBean shareInfoBean, String apiName) {

                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ShareInfoBean shareInfoBean, String apiName) {
                    //更新名字
                    updateShareName(shareInfoBean);
                }
            });
        }
        // Sent before the owner lookup answers, so the page first shows without the owner name.
        mHandler.sendEmptyMessage(1203);
    }

    // TOSEECamera 设备
    private void buildNvrPages() {
        // Online TOSEE cameras get their own fixed set of items instead of the basic and advanced
        // groups.
        addHeaderItems();
        if(inOnline()){
            ElectricFunc electricFunc = new ElectricFunc(mqttManager, 1219);
            cameraFuncs.add(electricFunc);
            BasicFeatureListFunc2 basicFeatureListFunc = new BasicFeatureListFunc2(1210);
            cameraFuncs.add(basicFeatureListFunc);
            MotionTrackingFunc motionTrackingFunc = new MotionTrackingFunc(mqttManager, 1220);
            cameraFuncs.add(motionTrackingFunc);
            SoundDetectedSwitchFunc soundDetectedSwitchFunc = new SoundDetectedSwitchFunc(mqttManager);
            cameraFuncs.add(soundDetectedSwitchFunc);
            AlarmDetectedFeatureFunc alarmDetectedFeatureFunc = new AlarmDetectedFeatureFunc(1211, mqttManager);
            cameraFuncs.add(alarmDetectedFeatureFunc);
            SdCardSettingsFunc2 sdCardSettingFunc = new SdCardSettingsFunc2(1213, mqttManager);
            cameraFuncs.add(sdCardSettingFunc);
        }
        addFooterItems();
        mHandler.sendEmptyMessage(1203);
    }

    /**
     * Header, cloud storage and footer are appended without clearing cameraFuncs, so this expects
     * the list to be empty.
     */
    public void buildOfflinePages() {
        addHeaderItems();
        addPrivacyItem();
        addFooterItems();
        mHandler.sendEmptyMessage(1203);
    }

    /**
     * Starts two independent requests and each answer calls rebuildItems, which clears and
     * rebuilds the whole list, so the list can be rebuilt up to three times and the order of the
     * answers does not matter.
     */
    public void loadDeviceStatus() {
        fetchThirdControlList();
        fetchOffLineStatus();
    }

    /**
     * 休眠模式相关item
     */
    public void buildPrivateModePages() {
        // Clearing first lets this replace a page that is already shown, as onSleepEvent does.
        cameraFuncs.clear();
        addHeaderItems();
        SimpleTextFunc cameraFunc = new SimpleTextFunc(-1);
        cameraFunc.setTitleRes(CameraStrings.ipc_settings_page_basic_function_txt);
        cameraFuncs.add(cameraFunc);
        HibernateFunc2 hibernateFunc = new HibernateFunc2(mqttManager, 1227);
        cameraFuncs.add(hibernateFunc);
        addPrivacyItem();
        addFooterItems();
        mHandler.sendEmptyMessage(1203);
    }

    /**
     * freeze 模式切换到offline的时候，同样状态作为offline
     */
    public void showOfflinePages(){
        // Builds the same page as buildOfflinePages; fetchFreezeStatus uses it when the device is
        // frozen or the freeze query fails.
        buildOfflinePages();
    }

    private void fetchOffLineStatus() {
        //查询是否支持离线
        offLineInteractor = new OffLineInteractorImpl(new OfflineStatusRepositoryImpl());
        offLineInteractor.checkOffLineSupport(getDevId(), new OffLineInteractor.IsSupportOffLineCallback() {
            @Override
            public void onSupportChecked(boolean isSupported) {
                isSupportOffLine = isSupported;
                // The list is rebuilt even when the device lacks support, so the offline-warning
                // items are added with support false.
                rebuildItems();
                if (!isSupported) {
                    return;
                }
                // onDestroy nulls the field, so an answer that arrives after destroy skips the
                // status query.
                if (offLineInteractor != null) {
                    // 获取离线开关状态
                    offLineInteractor.queryOffLineStatus(getDevId(), new OffLineInteractor.OffLineStatusCallback() {
                        @Override
                        public void onStatusLoaded(boolean isOffLineStatus) {
                            isOffLine = isOffLineStatus;
                            rebuildItems();
                        }
                    });
                }
            }
        });
    }

    private void fetchThirdControlList(){
        settingBusiness.getThirdPartyInfo(new Business.ResultListener<ArrayList<ThirdControlBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ThirdControlBean> list, String apiName) {
                // On failure the list is rebuilt with whatever thirdControlList held before, which
                // is empty on the first load.
                rebuildItems();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ThirdControlBean> list, String apiName) {
                thirdControlList.clear();
                if(list != null && list.size() > 0){
                    for(ThirdControlBean bean : list){
                        if(deviceBean != null){
                            // A bean is kept only when its attribute bit is set. With an attribute
                            // sign of 3 the mask is 1 << 3 = 8, and a device attribute of 12
                            // (binary 1100) ANDed with 8 gives 8, so the bean is kept. With sign 0
                            // the mask is 1 and 12 & 1 = 0, so the bean is dropped.
                            long hasAttribute = deviceBean.getAttribute() & (1 << bean.getAttributeSign());
                            if(hasAttribute != 0){
                                thirdControlList.add(bean);
                            }
                        }
                    }
                }
                rebuildItems();
            }
        });
    }

    private boolean isApMode() {
        Object config = mqttManager.getUiConfig();
        JSONObject jsonConfig = null;
        try {
            // A null config throws inside the try and is caught, so it also counts as not AP.
            jsonConfig = JSONObject.parseObject(config.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AP mode needs both the "is_ap" flag equal to 1 in the parsed config and a local
        // connection. A config that fails to parse leaves jsonConfig null and counts as not AP. A
        // config without "is_ap" reads as 0 and counts as not AP.
        return jsonConfig!=null && jsonConfig.getIntValue("is_ap") == 1 && deviceBean!=null && deviceBean.getIsLocalOnline();
    }

    /**
     * 私密模式
     */
    private boolean isPrivateMode() {
        // Both conditions must hold, so a device without sleep support never counts as being in
        // private mode here.
        return mqttManager.isSleepSupported() && mqttManager.s();
    }

    /**
     * product config
     */
    private void checkProductConfig() {
        if (deviceBean == null) {
            return;
        }
        String productId = deviceBean.getProductId();

        // The config is cached per product ID, so all devices of one product share the answer.
        CameraSettingStore cameraSettingCache = new CameraSettingStore(mContext, productId);
        String productConfig = cameraSettingCache.getString("spu_ipc_product_config_4g", null);
        // Only an empty or missing cached value starts a network query; any non-empty cached value
        // counts as having a 4G config.
        if (TextUtils.isEmpty(productConfig)) {
            List<String> productList = new ArrayList<>();
            productList.add(productId);
            // The request body is a JSON array that holds the single product ID, for example
            // ["p1"] for ID p1.
            String data = JSONArray.toJSONString(productList);
            productBusiness.queryProductConfigs(data, new Business.ResultListener<ArrayList<ProductConfigBean>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<ProductConfigBean> productConfigBeans, String apiName) {
                    // On failure the user sees a network error and the offline page, and
                    // has4gConfig is still false.
                    mHandler.sendMessage(CameraBase.createMessageWithArg(1000001, CameraStrings.network_error));
                    buildOfflinePages();
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductConfigBean> productConfigBeans, String apiName) {
                    if (productConfigBeans != null && productConfigBeans.size() > 0) {
                        for (ProductConfigBean productBean : productConfigBeans) {
                            // Only the entry for this product is used, and the first match ends
                            // the loop.
                            if (productId.equals(productBean.getProductId())) {
                                if (productBean.getConfigMetas() != null) {
                                    String config = productBean.getConfigMetas().getTrafficRenewal4g();
                                    // The stored value can itself be null or empty, which makes
                                    // the next check query again; has4gConfig is then left false.
                                    cameraSettingCache.putString("spu_ipc_product_config_4g", config);
                                    has4gConfig = !TextUtils.isEmpty(config);
                                }
                                break;
                            }
                        }
                    }
                    // Runs whether or not a matching entry was found, so a product missing from
                    // the answer goes on with has4gConfig false.
                    loadPagesByStatus();
                }
            });
        } else {
            // A non-empty cached value skips the request.
            has4gConfig = true;
            loadPagesByStatus();
        }
    }

    private void loadPagesByStatus() {
        if (!inOnline()) {
            buildOfflinePages();
            return;
        }
        // Products with a 4G config go through the freeze check and skip the private mode check.
        if (has4gConfig) {
            fetchFreezeStatus();
        } else if (isPrivateMode()) {
            buildPrivateModePages();
        } else {
            loadDeviceStatus();
        }
    }

    private void fetchFreezeStatus() {
        settingBusiness.getFreezeStatus(getDevId(), new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject jsonObject, String apiName) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(1000001, CameraStrings.network_error));
                showOfflinePages();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject jsonObject, String apiName) {
                // Only the exact status "FREEZE" shows the offline page; any other value, or no
                // status, loads the full page.
                if ("FREEZE".equals(jsonObject.getString("status"))) {
                    showOfflinePages();
                } else {
                    loadDeviceStatus();
                }
            }
        });
    }

    private void addHeaderItems() {
        // The room name comes from local home data, and a device with no room gets an empty
        // string.
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(getDevId());
        String roomName = roomBean != null ? roomBean.getName() : "";
        if (deviceBean != null) {
            // This is the item that updateDeviceName, updateRoomName and renameDevice search for.
            RenameDeviceItem renameDeviceItem = new RenameDeviceItem(getDeviceName(), deviceBean.getIconUrl(), roomName, 1206);
            cameraFuncs.add(renameDeviceItem);
        }
        EquipmentInfoFunc2 equipmentInfoFunc = new EquipmentInfoFunc2(1208);
        cameraFuncs.add(equipmentInfoFunc);

        SceneAutomationGroup sceneAutomationGroup = new SceneAutomationGroup(1232);
        cameraFuncs.add(sceneAutomationGroup);
        if (inOnline()){
            WifiTitleFunc wifiTitleFunc = new WifiTitleFunc(mqttManager,1233);
            cameraFuncs.add(wifiTitleFunc);
        }
    }


    private void addThirdControlItem(){
        final ArrayList<ThirdControlBean> list = thirdControlList;
        // Uses the device's own online flag, not inOnline(), and adds nothing when no bean passed
        // the attribute filter.
        if (deviceBean != null && deviceBean.getIsOnline()) {
            if(list  != null && list.size() > 0){
                ThirdControlFunc thirdControlFunc = new ThirdControlFunc(-1, list);
                cameraFuncs.add(thirdControlFunc);
            }
        }
    }

    /**
     * 重新组建初始化的列表
     */
    private void rebuildItems() {
        // The list is cleared before the null check, so without a device it ends empty and no 1203
        // is sent.
        cameraFuncs.clear();
        if (deviceBean == null) {
            return;
        }
        addHeaderItems();
        // When offline, only the header and footer items remain.
        if (inOnline()) {
            addThirdControlItem();
            addBasicItems();
            addAdvancedItems();
            addDeviceInfoItem();
            addStorageItems();
            addAiItems();
            addPrivacyItem();
            // Added last among the online groups, just before the footer.
            addOfflineWarnItem();
        }
        addFooterItems();
        mHandler.sendEmptyMessage(1203);
    }

    private void addBasicItems() {
        SimpleTextFunc cameraFunc = new SimpleTextFunc(-1);
        cameraFunc.setTitleRes(CameraStrings.ipc_settings_page_basic_function_txt);
        cameraFuncs.add(cameraFunc);
        HibernateFunc2 hibernateFunc = new HibernateFunc2(mqttManager, 1227);
        cameraFuncs.add(hibernateFunc);
        BasicFeatureListFunc2 basicFeatureListFunc = new BasicFeatureListFunc2(1210);
        cameraFuncs.add(basicFeatureListFunc);
        NightVisionModeFunc nightVisionModeFunc = new NightVisionModeFunc(mqttManager, 1234);
        cameraFuncs.add(nightVisionModeFunc);
        NightVisionBasicFunc nightVisionBasicFunc = new NightVisionBasicFunc(mqttManager, 1230);
        cameraFuncs.add(nightVisionBasicFunc);
        DisplayAdjustFunc displayAdjustFunc = new DisplayAdjustFunc(mqttManager, 1111);
        cameraFuncs.add(displayAdjustFunc);
        DeviceSoundFunc deviceSoundFunc = new DeviceSoundFunc(1235, mqttManager);
        cameraFuncs.add(deviceSoundFunc);
        CameraWorkModeFunc cameraWorkModeFunc = new CameraWorkModeFunc(mqttManager, 1231);
        cameraFuncs.add(cameraWorkModeFunc);
    }



    private void addAdvancedItems() {
        SimpleTextFunc cameraFunc = new SimpleTextFunc(-1);
        cameraFunc.setTitleRes(CameraStrings.ipc_setting_advanced_setting);
        // The advanced title shows when any of the checked capabilities is present.
        cameraFunc.setVisible(supportsFeatures(mqttManager));
        cameraFuncs.add(cameraFunc);
        // The AP mode item appears only when the cached "mode_ap_support" flag is true, and a
        // missing flag counts as false.
        if (isModeApSupported()) {
            ApModeFunc apModeFunc = new ApModeFunc(1215);
            cameraFuncs.add(apModeFunc);
        }
        AlarmDetectedFeatureFunc alarmDetectedFeatureFunc = new AlarmDetectedFeatureFunc(1211, mqttManager);
        cameraFuncs.add(alarmDetectedFeatureFunc);
        MotionTrackingFunc motionTrackingFunc = new MotionTrackingFunc(mqttManager, 1220);
        cameraFuncs.add(motionTrackingFunc);
        ElectricFunc electricFunc = new ElectricFunc(mqttManager, 1219);
        cameraFuncs.add(electricFunc);
        PanelChimeFunc panelChimeFunc = new PanelChimeFunc(mqttManager, 1226);
        cameraFuncs.add(panelChimeFunc);
        SirenAdjustFunc sirenAdjustFunc = new SirenAdjustFunc(mqttManager, 1112);
        cameraFuncs.add(sirenAdjustFunc);
        VideoLayoutFunc videoLayoutFunc = new VideoLayoutFunc(mqttManager, 1113);
        cameraFuncs.add(videoLayoutFunc);
        SensorFunc sensorFunc = new SensorFunc(mqttManager, 1114);
        cameraFuncs.add(sensorFunc);
        LinkageFunc linkageFunc = new LinkageFunc(1410, mqttManager);
        cameraFuncs.add(linkageFunc);
        ExtraFunc extraFunc = new ExtraFunc(1414,mqttManager);
        cameraFuncs.add(extraFunc);
    }

    /**
     * 关联设备
     */
    private void addDeviceInfoItem() {
        GatewayDevListGroup devListGroup = new GatewayDevListGroup(getDevId(), 1408);
        cameraFuncs.add(devListGroup);
    }

    private void addPrivacyItem() {
        // Passes has4gConfig, which is still false if the product config has not been resolved
        // yet.
        CloudStoreFunc cloudFunc = new CloudStoreFunc(1223, mqttManager,has4gConfig);
        cameraFuncs.add(cloudFunc);
    }

    private void addAiItems() {
        SimpleTextFunc cameraFunc = new SimpleTextFunc(-1);
        cameraFunc.setTitleRes(CameraStrings.ipc_settings_ai);
        cameraFunc.setVisible(mqttManager.bv());
        cameraFuncs.add(cameraFunc);
        AiFrFunc aiFrFunc = new AiFrFunc(mqttManager, 1229);
        cameraFuncs.add(aiFrFunc);
    }

    private void addStorageItems() {
        SimpleTextFunc cameraFunc = new SimpleTextFunc(-1);
        cameraFunc.setTitleRes(CameraStrings.ipc_settings_page_storage_txt);
        // The storage title shows only when hasStorageMode holds.
        cameraFunc.setVisible(hasStorageMode(mqttManager));
        cameraFuncs.add(cameraFunc);
        SdCardSettingsFunc2 sdCardSettingFunc = new SdCardSettingsFunc2(1213, mqttManager);
        cameraFuncs.add(sdCardSettingFunc);
    }

    private void addOfflineWarnItem() {
        SimpleTextFunc simpleTextFunc = new SimpleTextFunc(-1);
        simpleTextFunc.setTitleRes(CameraStrings.ty_activator_off_line_warn);
        // The title and the switch both follow isSupportOffLine, and the switch starts from the
        // last known isOffLine.
        simpleTextFunc.setVisible(isSupportOffLine);
        cameraFuncs.add(simpleTextFunc);
        OfflineWarnFunc offlineWarnFunc = new OfflineWarnFunc(1401, isSupportOffLine, isOffLine);
        cameraFuncs.add(offlineWarnFunc);
    }
    /**
     * Should placed in the end of item list.
     */
    private void addFooterItems() {
        SimpleTextFunc moreSettingFunc = new SimpleTextFunc(-1);
        moreSettingFunc.setTitleRes(CameraStrings.ipc_settings_page_other_function_txt);
        moreSettingFunc.setVisible(true);
        cameraFuncs.add(moreSettingFunc);
        MoreSettingsFunc moreSettingsFunc = new MoreSettingsFunc(1214);
        cameraFuncs.add(moreSettingsFunc);
        // Sharing is hidden for base stations and for mesh devices whose parent is found in local
        // data.
        if (!isBaseStation() && !hasMeshParent(deviceBean)) {
            ShareMenuFunc shareMenuFunc = new ShareMenuFunc(1207);
            cameraFuncs.add(shareMenuFunc);
        }
        if (inOnline()) {
            FirmwareInfoFunc2 firmwareInfoFunc = new FirmwareInfoFunc2(1025, otaManager);
            cameraFuncs.add(firmwareInfoFunc);
        }
        // The mesh item is left out only when the mesh parent has the nvr or dvr category.
        if (!isMeshRecorder(deviceBean)) {
            MeshDeviceFunc meshFunc = new MeshDeviceFunc(1216);
            cameraFuncs.add(meshFunc);
        }
        if (inOnline()) {
            // An online base station that is itself nvr or dvr gets recorder settings; every other
            // online device gets the storage settings item.
            if (isBaseStationRecorder(deviceBean)) {
                NvrSettingsFunc nvrSettingsFunc = new NvrSettingsFunc(1310, mqttManager);
                cameraFuncs.add(nvrSettingsFunc);
            } else {
                StorageSettingsFunc storageFunc = new StorageSettingsFunc(1225, mqttManager);
                cameraFuncs.add(storageFunc);
            }
        }
    }

    private boolean isModeApSupported() {
        CameraSettingStore cache = cameraCache;
        // A null store or a missing key counts as unsupported.
        return cache != null && cache.getBoolean("mode_ap_support", false);
    }

    private boolean supportsFeatures(ITuyaMqttCameraDeviceManager cache) {
        // The OR short-circuits: it returns true at the first check that holds and false only when
        // every check is false.
        return cache.Z() || cache.X() || cache.bi()
                || cache.aB() || cache.aV() || cache.aX()
                || cache.cy() || cache.w() || cache.aq()
                || cache.bn() || cache.ac() || cache.isMotionIntervalSupported()
                || cache.isSirenSwitchSupported() || cache.isPirSupported() || cache.isBatteryLevelSupported()
                || cache.isDoorBellRingSupported() || cache.isChimeSettingsSupported() || cache.cl()
                || cache.cp() || cache.isVideoLayoutSupported() || cache.cz()
                || cache.aa() || cache.dr();
    }

    private boolean hasChildDevices(ITuyaMqttCameraDeviceManager cache) {
        // For example, a count of Integer 3 gives true, while 0, the String "3" or null give
        // false.
        if (!cache.bG()) {
            return false;
        }
        Object value = cache.bH();
        return (value instanceof Integer) && (((Integer) value) > 0);
    }

    private boolean hasStorageMode(ITuyaMqttCameraDeviceManager cache) {
        // Any Integer except 5 gives true, so 1 is true and 5 is false; a value that is not an
        // Integer gives false.
        if (!cache.at()) {
            return false;
        }
        Object value = cache.P();
        return value instanceof Integer
                && (Integer) value != 5;
    }


    private void updateShareName(ShareInfoBean shareInfoBean) {
        // Only the first ShareBesharedFunc is updated, and nothing is sent if the list has none.
        for (ICameraFunc func : cameraFuncs) {
            if (func instanceof ShareBesharedFunc) {
                ((ShareBesharedFunc) func).setText(shareInfoBean.getShareName());
                mHandler.sendEmptyMessage(1203);
                break;
            }
        }
    }

    @Override
    public void onItemClick(String key) {
        // The loop has no break, so every func whose key matches handles the click, including
        // duplicates.
        for (ICameraFunc func : cameraFuncs) {
            if (func.a().equals(key)) {
                func.a(key, ICameraFunc.a.CLICK, false, mHandler);
            }
        }
    }

    @Override
    public void onItemSwitch(String itemId, boolean enabled) {
        // Matches the same way as onItemClick and passes the new switch state to every matching
        // func.
        for (ICameraFunc func : cameraFuncs) {
            if (func.a().equals(itemId)) {
                func.a(itemId, ICameraFunc.a.SWITCH, enabled, mHandler);
            }
        }
    }

    @Override
    public void updateDeviceName() {
        // Uses the name stored on deviceBean, whereas renameDevice writes the name it sent.
        if (deviceBean != null) {
            for (ICameraFunc func : cameraFuncs) {
                if (func instanceof RenameDeviceItem) {
                    ((RenameDeviceItem) func).setTitle(deviceBean.getName());
                    mHandler.sendEmptyMessage(1203);
                    break;
                }
            }
        }
    }

    @Override
    public void updateRoomName() {
        if (deviceBean != null) {
            for (ICameraFunc func : cameraFuncs) {
                if (func instanceof RenameDeviceItem) {
                    // Reads the room again from local data, with an empty name when the device has
                    // no room.
                    RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.getDevId());
                    String roomName = roomBean != null ? roomBean.getName() : "";
                    ((RenameDeviceItem) func).setRoomName(roomName);
                    mHandler.sendEmptyMessage(1203);
                    break;
                }
            }
        }
    }


    @Override
    public List<IDisplayableItem> getDisplayItems() {
        // Only funcs whose b() returns true add their items, in the order of cameraFuncs.
        displayItems.clear();
        for (ICameraFunc func : cameraFuncs) {
            if (func.b()) {
                displayItems.addAll(func.a(mContext));
            }
        }
        return displayItems;
    }

    @Override
    public void restartDevice() {
        if (mqttManager != null) {
            mqttManager.restartDevice(true);
        }
    }

    @Override
    public void removeDevice() {

        // Without a device handle nothing is removed and no message is sent.
        if (mqttManager.aM() == null) {
            return;
        }
        // The flag and the removal event are set before the request, so they are already in place
        // when either callback runs.
        isDeviceRemoving = true;
        TuyaSmartSdk.getEventBus().post(new DeviceRemoveEvent());
        mqttManager.aM().removeDevice(new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                // Errors are reported under code 1201, with the code and message the callback
                // received.
                resultError(1201, s, s1);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(1200);
                if (deviceService != null && deviceBean != null) {
                    // On success the device service is also given the device ID, when both the
                    // service and the bean exist.
                    deviceService.a(deviceBean.getDevId());
                }
            }
        });
    }

    @Override
    public void checkFirmwareUpgrade() {
        otaManager.requestUpgradeInfo();
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        // The base class sees every event first; this class then handles four event types and
        // ignores the rest.
        super.onEventMainThread(event);
        if (event.getType() == CameraEvent.EventType.FIRMWARE_UPGRADE) {
            onFirmwareEvent(event);
        } else if (event.getType() == CameraEvent.EventType.PIR) {
            // An event counts as this model's own when its source ID equals this object's identity
            // hash.
            boolean thisSource = (event.getSourceId() == System.identityHashCode(this));
            onPirEvent(event, thisSource);
        } else if (event.getType() == CameraEvent.EventType.MOTION_TRACKING) {
            onMotionTrackingEvent(event);
        } else if (event.getType() == CameraEvent.EventType.SLEEP) {
            onSleepEvent(event);
        }
    }

    private void onSleepEvent(CameraEvent event) {
        L.i("CameraSettingModel", event.toString());
        // Sleep events from other sources are ignored; an own event rebuilds either the
        // private-mode page or the full page.
        if (event.getSourceId() != System.identityHashCode(this)) {
            return;
        }
        L.i("CameraSettingModel", "isPrivateMode =" + isPrivateMode());
        if (isPrivateMode()) {
            buildPrivateModePages();
        } else {
            loadDeviceStatus();
        }
    }

    private void onPirEvent(CameraEvent event, boolean thisSource) {
        // Status 2 sends 1404 only for this model's own event, while any other status sends 1405
        // whatever its source.
        if (event.getStatus() == 2) {
            if (thisSource) {
                mHandler.sendEmptyMessage(1404);
            }
        } else {
            mHandler.sendEmptyMessage(1405);
        }
    }

    private void onMotionTrackingEvent(CameraEvent event) {
        // Unlike PIR, there is no source check: status 2 sends 1406 and any other status sends
        // 1407.
        if (event.getStatus() == 2) {
            mHandler.sendEmptyMessage(1406);
        } else {
            mHandler.sendEmptyMessage(1407);
        }
    }

    private void onFirmwareEvent(CameraEvent event) {
        switch (event.getEventState()) {
            case REQUEST_STATUS:
                L.d("CameraSettingModel", "get a firmwareVersionDeal REQUEST_STATUS");
                // The event value goes to the screen under 1402.
                resultSuccess(1402, event.getValue());
                break;
            case OVER:
                L.d("CameraSettingModel", "get a firmwareVersionDeal OVER");
                // Once the upgrade is over, the camera screens are closed.
                ActivityStack.finishCamera();
                break;
            default:
                break;
        }
    }

    @Override
    public void removeShare() {
        if (deviceBean != null) {
            // Sets the same flag and posts the same event as removeDevice; without a device bean
            // nothing happens.
            isDeviceRemoving = true;
            TuyaSmartSdk.getEventBus().post(new DeviceRemoveEvent());
            settingBusiness.removeSharer(deviceBean.getDevId(), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean data, String apiName) {
                    // Here the error code and message come from the business response rather than
                    // from callback arguments.
                    resultError(1201, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean data, String apiName) {
                    mHandler.sendEmptyMessage(1200);
                    if (deviceService != null && deviceBean != null) {
                        deviceService.a(deviceBean.getDevId());
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // Both business objects are released and nulled, and dropping the interactor makes pending
        // offline callbacks skip their follow-up query and makes updateOfflineWarning do nothing.
        settingBusiness.onDestroy();
        settingBusiness = null;
        productBusiness.onDestroy();
        productBusiness = null;
        offLineInteractor = null;
        super.onDestroy();
    }

    @Override
    public String getProductId() {
        // Returns null when the device bean is missing, as getDevId and getUUID do.
        return deviceBean != null ? deviceBean.getProductId() : null;
    }

    @Override
    public String getDevId() {
        return deviceBean != null ? deviceBean.getDevId() : null;
    }

    @Override
    public String getUUID() {
        return deviceBean != null ? deviceBean.getUuid() : null;
    }

    @Override
    public void restartStation() {
        if (mqttManager != null) {
            mqttManager.restartStation(true);
        }
    }

    @Override
    public void updateOfflineWarning(final boolean isOffLine) {
        // Does nothing until fetchOffLineStatus has created the interactor, or after onDestroy.
        if (offLineInteractor != null) {
            offLineInteractor.updateOffLineStatus(getDevId(), isOffLine, new OffLineInteractor.UpdateOfflineStatusListener() {
                @Override
                public void onOffLineUpdated(UpdateOffLineBean bean) {
                    // The field changes only after the update is accepted.
                    CameraSettingModel2.this.isOffLine = isOffLine;
                    for (ICameraFunc func : cameraFuncs) {
                        if (func instanceof OfflineWarnFunc) {
                            ((OfflineWarnFunc) func).setChecked(CameraSettingModel2.this.isOffLine);
                            mHandler.sendEmptyMessage(1203);
                            break;
                        }
                    }
                    // On success 1030 carries arg 0 and the result bean; a failure sends 1030 with
                    // arg 1 and no bean.
                    mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(1030, 0, bean));
                }

                @Override
                public void onOffLineFailed(boolean success) {
                    mHandler.sendMessage(CameraBase.createMessageWithArg(1030, 1));
                }
            });
        }
    }

    @Override
    public int getPirLevel() {
        Object level = mqttManager != null ? mqttManager.getPir() : null;
        // A null level gives 0; otherwise the value's text is parsed, so "3" or Integer 3 gives 3,
        // and non-numeric text makes Integer.parseInt throw NumberFormatException.
        return level == null ? 0 : Integer.parseInt(String.valueOf(level));
    }

    @Override
    public void setPirLevel(PirParam level) {
        if (mqttManager != null) {
            mqttManager.setPir(level);
        }
    }

    @Override
    public void resetFactory() {
        // Unlike removeDevice, no DeviceRemoveEvent is posted before the reset.
        if (mqttManager == null || mqttManager.aM() == null) {
            return;
        }
        // A reset device leaves the account like a removed one: 1200 closes its screens.
        isDeviceRemoving = true;
        mqttManager.aM().resetFactory(new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                resultError(1201, s, s1);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(1200);
            }
        });
    }

    @Override
    public void renameDevice(final String name) {
        if (mqttManager == null || mqttManager.aM() == null) {
            return;
        }
        mqttManager.aM().renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                resultError(1201, s, s1);
            }

            @Override
            public void onSuccess() {
                // Writes the requested name into the rename item without waiting for deviceBean to
                // change.
                for (ICameraFunc func : cameraFuncs) {
                    if (func instanceof RenameDeviceItem) {
                        ((RenameDeviceItem) func).setTitle(name);
                        break;
                    }
                }
                // 1202 is sent before 1203, so the rename result is reported before the list
                // update.
                mHandler.sendEmptyMessage(1202);
                mHandler.sendEmptyMessage(1203);
            }
        });
    }

    private boolean isTosee() {
        // String.equals makes this an exact, case-sensitive match on the UI name.
        return deviceBean != null && "TOSEECamera".equals(deviceBean.getUiName());
    }

    private boolean isBaseStation() {
        return deviceBean != null && "ipcBaseStation".equals(deviceBean.getUiName());
    }

    private boolean hasMeshParent(DeviceBean deviceBean) {
        if (deviceBean != null && deviceBean.getMeshId() != null) {
            //mesh设备
            DeviceBean parentBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getMeshId());
            return parentBean != null;
        }
        return false;
    }

    //基站设备本身的品类为nvr或者dvr
    private boolean isBaseStationRecorder(DeviceBean deviceBean) {
        if (deviceBean != null && "ipcBaseStation".equals(deviceBean.getUiName())) {
            // Looks up the base station by its own device ID and checks its product category.
            DeviceBean parentBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getDevId());
            if (parentBean == null) {
                return false;
            }
            String category = parentBean.getProductBean().getCategory();
            // Only the exact lower-case categories "nvr" and "dvr" match.
            return category.equals("nvr") || category.equals("dvr") ;
        }
        return false;
    }

    //mesh设备父设备为nvr或者dvr
    private boolean isMeshRecorder(DeviceBean deviceBean) {
        if (deviceBean != null && deviceBean.getMeshId() != null) {
            //mesh设备
            DeviceBean parentBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getMeshId());
            if (parentBean == null) {
                return false;
            }
            String category = parentBean.getProductBean().getCategory();
            return category.equals("nvr") || category.equals("dvr") ;
        }
        return false;
    }
}
