/*
 * Builds the camera settings list for a device, choosing which feature funcs exist from the device
 * bean and a stored call mode count. Those funcs are then turned into display items, with the
 * first and last positions marked. The constructor runs initFuncs and then refreshItems;
 * getDisplayItems refreshes again on each call and returns the same list instance. findFunc looks
 * up a func by its a() id, and a few commands go straight to the inherited mqttManager. Setting
 * events from this instance report success (120) or failure (119) through resultSuccess and
 * resultError.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraFuncModel;

import java.util.ArrayList;
import java.util.List;

public class CameraFuncModel2 extends CameraPanelModel4 implements ICameraFuncModel {

    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> cameraFuncs = new ArrayList<>();

    public CameraFuncModel2(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        initFuncs();
        refreshItems();
    }

    private void initFuncs() {
        // With no device bean no funcs are added, so the displayed list holds only the spacer.
        if (deviceBean == null) return;
        // Shared devices get at most the talk mode func, and only when the UI name is not
        // TOSEECamera; owned devices get the full set below.
        if (deviceBean.getIsShare()) {
            if (!"TOSEECamera".equals(deviceBean.getUiName())) {
                CameraSettingStore store = new CameraSettingStore(mContext, deviceBean.getDevId());
                // The stored count defaults to -1 when absent; only an exact value of 2 adds the
                // talk mode func.
                int count = store.getInt("callmode_count", -1);
                if (count == 2) {
                    String devId = deviceBean.getDevId();
                    TalkModeFunc2 func = new TalkModeFunc2(121, devId);
                    cameraFuncs.add(func);
                }
            }
        } else {
            // The order of the adds here sets the order of items on screen, because refreshItems
            // walks cameraFuncs in list order.
            IndicatorLightFunc2 indicatorLightFunc2 = new IndicatorLightFunc2(mqttManager);
            cameraFuncs.add(indicatorLightFunc2);
            FrameDirectionFunc frameDirection = new FrameDirectionFunc(mqttManager);
            cameraFuncs.add(frameDirection);
            FrameFlipFunc frameFlipFunc = new FrameFlipFunc(mqttManager, 124);
            cameraFuncs.add(frameFlipFunc);
            WatermarkFunc2 watermarkFunc2 = new WatermarkFunc2(mqttManager);
            cameraFuncs.add(watermarkFunc2);

            WatermarkFunc watermarkFunc = new WatermarkFunc(mqttManager);
            cameraFuncs.add(watermarkFunc);
            WdrFunc wdrFunc = new WdrFunc(mqttManager);
            cameraFuncs.add(wdrFunc);
            CameraSettingStore store = new CameraSettingStore(mContext, deviceBean.getDevId());
            int count = store.getInt("callmode_count", -1);
            if (count == 2) {
                String devId = deviceBean.getDevId();
                TalkModeFunc2 func = new TalkModeFunc2(121, devId);
                cameraFuncs.add(func);
            }
            AntiFlickerFunc antiFlickerFunc = new AntiFlickerFunc(mqttManager, 123);
            cameraFuncs.add(antiFlickerFunc);

            CalibrationFunc calibrationFunc = new CalibrationFunc(mqttManager);
            cameraFuncs.add(calibrationFunc);

            CalibrationFunc2 calibrationFunc2 = new CalibrationFunc2(mqttManager);
            cameraFuncs.add(calibrationFunc2);
        }
    }

    private void refreshItems() {
        displayItems.clear();
        // A spacer always leads, so the list is never empty even when no func qualifies.
        displayItems.add(new SpaceItem());
        for (ICameraFunc func : cameraFuncs) {
            if (func.b()) {
                displayItems.addAll(func.a(mContext));
            }
        }
        updateItemLocate();
    }

    private void updateItemLocate() {
        // Only NormaItem entries get positions; spacers and other item types are skipped when
        // finding the first and last.
        List<NormaItem> normaItems = new ArrayList<>();
        for (IDisplayableItem item : displayItems) {
            if (item instanceof NormaItem) {
                normaItems.add((NormaItem) item);
            }
        }
        int size = normaItems.size();
        if (size != 0) {
            // A single item is marked SINGLE; with two or more, the first is START and the last is
            // END, and middle items keep whatever locate they already had. For example, with three
            // NormaItems only indexes 0 and 2 are changed.
            if (size == 1) {
                normaItems.get(0).setLocate(NormaItem.LOCATE.SINGLE);
            } else {
                normaItems.get(0).setLocate(NormaItem.LOCATE.START);
                normaItems.get(normaItems.size() - 1).setLocate(NormaItem.LOCATE.END);
            }
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        refreshItems();
        return displayItems;
    }

    @Override
    public void setNightVisionMode(NightVisionMode mode) {
        if (mqttManager != null) {
            mqttManager.setNightVisionMode(mode);
        }
    }

    @Override
    public ICameraFunc findFunc(String id) {
        // Returns the first func whose a() equals id, or null when none matches; this includes ids
        // of funcs that initFuncs did not add for this device.
        ICameraFunc result = null;
        for (ICameraFunc func : cameraFuncs) {
            if (func.a().equals(id)) {
                result = func;
                break;
            }
        }
        return result;
    }

    @Override
    public String getDevId() {
        String result = null;
        if (deviceBean != null) {
            result = deviceBean.getDevId();
        }
        return result;
    }

    @Override
    public void startPtzCalibration() {
        if (mqttManager != null) {
            mqttManager.startCalibration();
        }
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        // Events from other instances are ignored by comparing the source id with this object's
        // identity hash.
        if (cameraEvent.getSourceId() != System.identityHashCode(this)) return;
        switch (cameraEvent.getEventType()) {
            case SLEEP:
            case INDICATOR_LIGHT:
            case FRAME_DIRECTION:
            case FRAME_FLIP:
            case WATERMARK:
            case WDR:
            case LLL_FULL_COLOR:
                // Result code 1 reports success; code 2 rebuilds the list before reporting the
                // error; any other code does nothing.
                if (cameraEvent.getResultCode() == 1) {
                    resultSuccess(120, null);
                } else if (cameraEvent.getResultCode() == 2) {
                    refreshItems();
                    resultError(119, cameraEvent.getErrorCode(), (String) cameraEvent.getErrorData());
                }
                break;
            case IR_NIGHT_VISION_MODE:
                // Night vision mode events refresh items before checking the result, so success as
                // well as failure rebuilds the list.
                refreshItems();
                if (cameraEvent.getResultCode() == 1) {
                    resultSuccess(120, null);
                } else if (cameraEvent.getResultCode() == 2) {
                    resultError(119, cameraEvent.getErrorCode(), (String) cameraEvent.getErrorData());
                }
                break;
            case CALIBRATION:
                if (cameraEvent.getResultCode() == 1) {
                    resultSuccess(120, null);
                } else if (cameraEvent.getResultCode() == 2) {
                    resultError(119, cameraEvent.getErrorCode(), (String) cameraEvent.getErrorData());
                }
                break;
        }
    }
}
