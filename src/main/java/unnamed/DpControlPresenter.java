/*
 * Turns home-page control events into device or group dp writes and a bottom-sheet dialog of dp
 * controls. Events arrive through the SDK event bus once registerEventBus has been called. A
 * switch click writes the switch dp at once, and a dp click either writes a bool dp or opens the
 * dialog. A batch event also opens the dialog. dpItems is rebuilt for each dialog and kept aligned
 * by position with its pager pages, so setDpValue and the live DpStatusListener updates can find
 * an item by page index. onDestroy releases the model and unregisters the stored status listeners.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.OnDeviceStatusListener;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.event.DpControlEvent;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.view.api.IDpControlView;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DpControlPresenter extends BasePresenter implements DpControlEvent {

    /**
     * Model shared with GroupDialogHelper: it supplies client and group beans and performs the
     * device and group dp writes, and operateDeviceDp returning -2 triggers the environment-error
     * toast.
     */
    private DpStatusModel deviceDataManager;
    private Context context;
    private IDpControlView view;
    /**
     * Maps a device id to the status listener of its open dialog. A present key also blocks a
     * second dialog for that device until removeDeviceStatusListener or onDestroy drops it.
     */
    private Map<String, OnDeviceStatusListener> deviceStatusListeners;

    public DpControlPresenter(Context context, IDpControlView view) {
        super(context);
        this.context = context;
        this.view = view;
        deviceDataManager = new DpStatusModel(context);
        deviceStatusListeners = new HashMap<>();
    }

    // ============================= model =========================================

    // 用于存储当前的dpItems, 在对应操作时通过选择的索引的到对应的属性内容
    private List<DpItem> dpItems;

    /**
     * Item last picked by setDpValue and read by the set*Value methods. It keeps pointing at the
     * previous item when setDpValue gets an index outside dpItems.
     */
    private DpItem selectedItem = null;

    /**
     * 是否显示二次确认后再操作设备
     */
    private boolean showConfirm = false;

    /**
     * Must be called before any onEvent delivery. Pair it with unregisterEventBus to stop
     * delivery.
     */
    public void registerEventBus() {
        TuyaSdk.getEventBus().register(this);
    }

    public void unregisterEventBus() {
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(DpControlEvent2 dpControlEvent) {
        // showConfirm keeps this event's admin flag. The set*Value methods later pass it to group
        // operations, where GroupDialogHelper treats false as showing a toast instead of the
        // dialogs.
        showConfirm = dpControlEvent.isAdmin();
        // type 0: switch click, type 1: dp click
        if (dpControlEvent.getType() == 0) {
            handleSwitchClick(dpControlEvent.getUiId(),
                    dpControlEvent.isGroup(), dpControlEvent.isAdmin());
        } else if (dpControlEvent.getType() == 1) {
            handleDpClick(dpControlEvent);
        }
    }

    /**
     * handle the dp list
     * @param uiCanvasBean the data which response from view
     */
    @Override
    public void onEvent(DpEventBatch uiCanvasBean) {
        // A batch without events is ignored and leaves the previous dpItems in place.
        if (uiCanvasBean == null || uiCanvasBean.getEvents() == null) {
            return;
        }
        // 清空上次数据
        dpItems = new ArrayList<>();

        // buildPagerBeans receives the fresh dpItems list. showDpDialog and DpStatusListener then
        // read dpItems.get(i) for page i, so both lists must stay aligned by position.
        List<ContentViewPagerBean> dpList = DpParser.buildPagerBeans(deviceDataManager, uiCanvasBean, dpItems);
        showDpDialog(dpList);
    }

    /**
     * Collects the dp ids of the supported control pages and the device behind them. If a device
     * is found, it opens the dialog tied to that device. Otherwise, for example when every item
     * belongs to a group, it opens the dialog with a null device id and no status listener.
     */
    private void showDpDialog(List<ContentViewPagerBean> dpList) {
        List<Integer> dpIds = new ArrayList<>(); // gather the available dp ids
        String deviceId = null; // the devId of device which you want to operate
        int size = dpList.size();
        for (int index = 0; index < size; index ++) {
            ContentViewPagerBean contentPage = dpList.get(index);

            AbsContentTypeViewBean contentTypeViewBean = contentPage.getContentTypeViewBean();
            // One page without a content bean aborts the whole method, so no dialog is shown, even
            // for pages already scanned.
            if (contentTypeViewBean == null) {
                return;
            }

            if (contentTypeViewBean instanceof ContentTypeCountDownBean
                    || contentTypeViewBean instanceof ContentTypeSwitchBean
                    || contentTypeViewBean instanceof ContentTypeSingleChooseBean
                    || contentTypeViewBean instanceof ContentTypeSeekBarBean) {
                // Reads dpItems at this page's own index and relies on the position alignment with
                // dpList.
                DpItem dpItem = dpItems.get(index);
                String dpId = dpItem.getDpInfo().getDpId();
                String uiId = dpItem.getUiId();
                // Ids go to the device query as integers, and -1 is passed as the fallback for
                // DpParser.toInt.
                dpIds.add(DpParser.toInt(dpId, -1));
                // device dp
                Object bean = FamilyHomeDataManager.getInstance().getBean(uiId);
                // When the items come from several devices, the last device found wins. Group
                // items only log and leave deviceId unchanged.
                if (bean instanceof DeviceBean) {
                    deviceId = ((DeviceBean) bean).getDevId();
                }
                else if (bean instanceof GroupBean) {
                    // group
                    L.e("DpStatusPresenter", "GroupBean none deal.");
                }
            }
        }

        if (deviceId != null) { // device
            showDpDialogForDevice(dpList, dpIds, deviceId);
        } else { // none device
            view.showBottomSheetDpDialog(dpList, null);
        }
    }

    /**
     * A null or unknown id does nothing. If the device service cannot be found, the entry stays in
     * the map and the device remains blocked from opening another dialog.
     */
    public void removeDeviceStatusListener(String deviceId) {
        L.v("DpStatusPresenter", "removeDeviceStatusListener, deviceId: " + deviceId);
        if (deviceId == null) {
            return;
        }
        if (deviceStatusListeners != null && deviceStatusListeners.containsKey(deviceId)) {
            AbsDeviceService businessService = (AbsDeviceService) AppServices.getService(AbsDeviceService.class.getName());
            if (businessService != null) {
                businessService.b(deviceStatusListeners.get(deviceId), null);
                deviceStatusListeners.remove(deviceId);
            }
        }

    }

    /**
     * Does the same unregistering for every stored listener and is used by onDestroy. The map is
     * cleared only when the device service is available.
     */
    private void removeAllDeviceStatusListeners() {
        if (deviceStatusListeners != null) {
            AbsDeviceService businessService = (AbsDeviceService) AppServices.getService(AbsDeviceService.class.getName());
            if (businessService != null) {
                for (Map.Entry<String, OnDeviceStatusListener> entry : deviceStatusListeners.entrySet()) {
                    businessService.b(entry.getValue(), null);
                }
                deviceStatusListeners.clear();
            }
        }
    }

    /**
     * The uiId parameter carries the device id from showDpDialog. The dp query runs on every call,
     * while the dialog and its listener are created only when no listener exists yet for this
     * device.
     */
    private void showDpDialogForDevice(List<ContentViewPagerBean> dpList, List<Integer> dpIds,
                                       final String uiId) {
        // The callback only logs. Fresh dp values are applied to the dialog only through
        // DpStatusListener.onDpUpdate, not here.
        TuyaHomeSdk.newDeviceInstance(uiId).getInitiativeQueryDpsInfoWithDpsArray(dpIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("DpStatusPresenter onError", code + " * " + error);
            }

            @Override
            public void onSuccess() {
                L.e("DpStatusPresenter", "onSuccess");
            }
        });

        // A listener is stored only if the view returned a dialog and the device service exists.
        // Otherwise nothing is recorded and the next click can try again.
        if (!deviceStatusListeners.containsKey(uiId)) {
            DialogView dialog = view.showBottomSheetDpDialog(dpList, uiId);
            if (dialog != null) {
                AbsDeviceService businessService = (AbsDeviceService) AppServices.getService(AbsDeviceService.class.getName());
                if (businessService != null) {
                    DpStatusListener listener = new DpStatusListener(dialog, uiId, dpList);
                    deviceStatusListeners.put(uiId, listener);
                    businessService.a(listener, null);
                }
            }
        } else {
            // While this device's listener is still registered, repeated clicks show no new
            // dialog.
            L.w("DpStatusPresenter", "The Dp operation click tremblingly on the same device.");
        }
    }

    /**
     * handle the dp click event
     * @param eventBean
     */
    private void handleDpClick(DpControlEvent2 eventBean) {
        if (eventBean == null) {
            return;
        }
        String uiId = eventBean.getUiId();
        IClientParseBean deviceBean = deviceDataManager.getClientBean(uiId);

        // check the dp is bool type
        String dpId = eventBean.getDpId();
        // Looks up the clicked dp in the client bean. A null result or a non-bool type falls
        // through to the dialog path.
        IDpParseBean dpInfoBean = DpParser.parseDpBean(deviceBean, dpId);
        if (dpInfoBean != null && dpInfoBean.getType().equals("bool")) {
            // The toast names the state after the flip: a current value of true shows device_off,
            // and any other value shows device_on.
            int toastRes = dpInfoBean.getCurDpValue().equals(Boolean.valueOf(true)) ? AppRes.Text.device_off : AppRes.Text.device_on;
            view.showToast(toastRes);
            // Bool op
            dispatchDpOperate(uiId, dpInfoBean.getDps(), eventBean.isAdmin());
        } else {
            // Non-bool dps reset dpItems and go through the same dialog flow as a batch event.
            dpItems = new ArrayList<>();
            List<ContentViewPagerBean> dpList = DpParser.buildPagerBeans(deviceDataManager, dpItems, new ArrayList(), eventBean);
            showDpDialog(dpList);
        }

    }

    /**
     * handle dp switch click event
     * @param uiId
     * @param isGroup
     * @param isAdmin
     */
    private void handleSwitchClick(String uiId, boolean isGroup, boolean isAdmin) {

        IClientParseBean deviceBean = deviceDataManager.getClientBean(uiId);

        // With no client bean for the id, nothing is written and only a debug log is left.
        if (deviceBean != null) {

            // Switch clicks write the bean's switch dp directly. Groups go through
            // GroupDialogHelper with the event's admin flag, and devices go through the model with
            // no confirmation step.
            String dps = deviceBean.getSwitchDpParseBean().getDps();
            if (isGroup) {
                operateGroup(uiId, dps, isAdmin);
            } else {
                operateDevice(uiId, dps);
            }

        } else {
            L.d("DpStatusPresenter", "onSwitchClick can not found data.");
        }
        // Runs after both branches, so the tracking call is made even when no data was found.
        Tracker.track("4YxsLvpijz4jH03KzlWfg");
    }

    /**
     * Maps a dialog page index to its item and routes dpValue by the item's dp type. The casts
     * require a Boolean for "bool" and an Integer for "enum" (option index) and "value" (number),
     * and other types are ignored. A null value or an empty or unset dpItems returns early.
     */
    public void setDpValue(int dpIndext, Object dpValue) {
        if (dpItems == null || dpItems.isEmpty()) {
            return;
        }

        if (dpValue == null) {
            return;
        }

        int size = dpItems.size();
        // For example, dpIndext 2 with three items selects dpItems.get(2), while dpIndext 5 leaves
        // selectedItem unchanged.
        for (int index = 0; index < size; index++) {
            if (dpIndext == index) {
                selectedItem = dpItems.get(index);
                break;
            }
        }

        switch (selectedItem.getDpInfo().getType()) {
            case "bool":
                setBoolValue((boolean)dpValue);
                break;
            case "enum":
                setEnumValue((int)dpValue);
                break;
            case "value":
                setNumberValue((int) dpValue);
                break;
            default:
        }
    }
    
    public void setEnumValue(int index) {
        if (selectedItem == null) {
            return;
        }
        // Converts the chosen option index to the dp payload with EnumDpItem.toDpValue and writes
        // it. A selected item of another kind is ignored.
        if (selectedItem instanceof EnumDpItem) {
            EnumDpItem enumDpItem = (EnumDpItem)selectedItem;
            String dpValue = enumDpItem.toDpValue(index);
            dispatchDpOperate(selectedItem.getUiId(), dpValue, showConfirm);
        }
    }

    public void setNumberValue(int value) {
        if (selectedItem == null) {
            return;
        }
        // Same flow for numeric dps: NumberDpItem.toDpValue builds the payload from the raw
        // number.
        if (selectedItem instanceof NumberDpItem) {
            NumberDpItem numberDpItem = (NumberDpItem)selectedItem;
            String dpValue = numberDpItem.toDpValue(value);
            dispatchDpOperate(selectedItem.getUiId(), dpValue, showConfirm);
        }
    }

    public void setBoolValue(boolean value) {
        if (selectedItem == null) {
            return;
        }
        // Same flow for bool dps, with the payload built by BoolDpItem.toDpValue.
        if (selectedItem instanceof BoolDpItem) {
            BoolDpItem boolDpItem = (BoolDpItem)selectedItem;
            String dpValue = boolDpItem.toDpValue(value);
            dispatchDpOperate(selectedItem.getUiId(), dpValue, showConfirm);
        }
    }

    /**
     * Routes by the kind of id: device ids write directly and group ids go through the group
     * dialog flow. The flag is false only for an id that is neither, and the callers here ignore
     * it.
     */
    private boolean dispatchDpOperate(String uiId, String dpValue, boolean showConfirm) {
        L.e("DpStatusPresenter clientDpOperate", dpValue);
        if (HomeItemUIBean.isDevice(uiId)) {
            operateDevice(uiId, dpValue);
            return true;
        } else if (HomeItemUIBean.isGroup(uiId)) {
            operateGroup(uiId, dpValue, showConfirm);
            return true;
        } else {
            L.e("DpStatusPresenter", "unknown operate uiId, " + uiId);
            return false;
        }
    }

    /**
     * operate the device
     * @param uiId the id of device
     * @param dpValue allDp which to build any type, such as Bool type or MultipleChoose
     */
    private void operateDevice(String uiId, String dpValue) {
        int result = deviceDataManager.operateDeviceDp(uiId, dpValue);
        // Only the -2 result gives feedback, an environment-error toast. Other results are silent
        // here.
        if (-2 == result) {
            ToastUtils3.show(context, CommonResources2.CommonStringRes.env_wrong_tip);
        }
    }

    /**
     * operate the group
     * @param uiId the id of group
     * @param dpValue the dpValue of group
     */
    private void operateGroup(String uiId, String dpValue, boolean showConfirm) {
        // A new helper per operation carries the payload and the confirmation flag.
        // checkGroupDeviceStatus performs the write and shows alerts for groups with no devices or
        // no online devices.
        GroupDialogHelper helper = new GroupDialogHelper(context, deviceDataManager, dpValue, uiId, showConfirm);
        helper.checkGroupDeviceStatus(deviceDataManager.getGroupBean(uiId));

    }

    /**
     * The model is destroyed first, then the stored device listeners are unregistered through the
     * device service.
     */
    @Override
    public void onDestroy() {
        if (deviceDataManager != null) {
            deviceDataManager.onDestroy();
        }
        removeAllDeviceStatusListeners();
    }

    /**
     * Per-dialog listener that pushes live dp reports for one device into the dialog pages it was
     * built with. Status and info changes are only logged.
     */
    class DpStatusListener implements OnDeviceStatusListener {
        private DialogView dialog;
        private String devId;
        private List<ContentViewPagerBean> dpList;

        DpStatusListener(DialogView dialog, String devId, List<ContentViewPagerBean> dpList) {
            this.dialog = dialog;
            this.devId = devId;
            this.dpList = dpList;
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            L.e("HlmHomeData-DeviceControlDialogStatusListener", String.format(Locale.ENGLISH,
                    " onStatusChanged, devId: %s, online: %b", devId, online));
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            L.e("HlmHomeData-DeviceControlDialogStatusListener", String.format(Locale.ENGLISH,
                    "onDevInfoUpdate, devId: %s", devId));
        }

        @Override
        public void onDpUpdate(String devId, String rawString) {
            L.e("HlmHomeData-DeviceControlDialogStatusListener", String.format(Locale.ENGLISH,
                    " onDpUpdate, devId: %s, dps: %s; curDeviceId: %s", devId, rawString, this.devId));
            // Reports are applied only while this listener's dialog is showing and only for its
            // own device id.
            if (dialog != null && dialog.isShowing() && this.devId.equals(devId)) {
                // The raw report is a JSON object keyed by dp id, for example {"1":true,"7":300},
                // and the LinkedHashMap keeps the keys in report order.
                Map<String, Object> parseObject = JSON.parseObject(rawString, new TypeReference<LinkedHashMap<String, Object>>() {
                });
                for (Map.Entry<String, Object> entry : parseObject.entrySet()) {
                    // Each key is matched against the presenter's current dpItems, and the
                    // matching index selects the page in this listener's own dpList, so the two
                    // must still line up. In the example, key "1" at index 0 updates page 0.
                    int size = dpItems.size();
                    for (int index = 0; index < size; index ++) {
                        if (entry.getKey().equals(dpItems.get(index).getDpInfo().getDpId())) {
                            ContentViewPagerBean contentPage = dpList.get(index);
                            switch (contentPage.getContentType()) {
                                case TYPE_COUNT_DOWN:
                                case TYPE_COUNT_DOWN_HM:
                                    // Countdown pages take the value as an int and move the
                                    // progress display, so the parsed value must be an Integer.
                                    int dpValue = (int) entry.getValue();
                                    L.e("HlmHomeData-DeviceControlDialogStatusListener onDpUpdate", index + " count down * " + dpValue);
                                    dialog.updateProgress(index, dpValue);
                                    break;
                                case TYPE_SWITCH:
                                case TYPE_SINGLECHOOSE:
                                case TYPE_SEEKBAR:
                                    L.e("HlmHomeData-DeviceControlDialogStatusListener onDpUpdate", index + " data * " + entry.getValue());
                                    // Switch, choice and seek-bar pages first store the new value
                                    // in the cached dp info, then redraw the page with it. Pages
                                    // of other content types are left unchanged.
                                    dpItems.get(index).getDpInfo().updateCurDpValue(entry.getValue());
                                    dialog.updateContent(index, entry.getValue(), dpItems.get(index).getDpInfo());
                                    break;
                            }
                        }
                    }
                }
            }


        }
    }
}
