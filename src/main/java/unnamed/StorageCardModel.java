/*
 * Model for the SD card settings screen. It builds a list of card funcs over the shared
 * mqttManager, turns them into display items, routes item clicks, switches and checks to the
 * matching func, and converts camera events into numbered messages on mHandler for the presenter.
 * Requests for card status, format, unmount and capacity go straight to mqttManager and are
 * skipped when it is null. Funcs exist only after getDisplayItems() has run, because that call
 * rebuilds them each time.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.IStorageCardModel;

import java.util.ArrayList;
import java.util.List;

public class StorageCardModel extends CameraPanelModel4 implements IStorageCardModel {
    /**
     * Both lists are filled only by reloadItems(), and the order of funcs decides the order of the
     * items.
     */
    private List<IDisplayableItem> displayItems = new ArrayList<>();
    private List<ICameraFunc> funcs = new ArrayList<>();

    public StorageCardModel(Context context, SafeHandler handler, String str) {
        super(context, str, handler);
    }

    private void initFuncs(){
        funcs.add(new SdCardStorageFunc2(mqttManager));
        funcs.add(new SdCardRecordSwitchFunc2(mqttManager));
        funcs.add(new SdCardRecordLoopFunc(mqttManager));
        funcs.add(new SdCardRecordMuteFunc(mqttManager));
        funcs.add(new SdCardStatusFunc(118, mqttManager));
        funcs.add(new SdCardSettingsFunc2(119, mqttManager));
        funcs.add(new SdCardFormatFunc2(mqttManager));
    }

    /**
     * Each call creates fresh func objects, so state held by older funcs is dropped and item
     * actions go to the newest set. A func adds its items only when its b() returns true.
     */
    private void reloadItems() {
        funcs.clear();
        initFuncs();
        displayItems.clear();
        for (ICameraFunc cameraFunc : funcs) {
            if (cameraFunc.b()) {
                displayItems.addAll(cameraFunc.a(mContext));
            }
        }
    }

    @Override
    public boolean isSdCardSupported() {
        // Reports false when no mqttManager is held, rather than failing.
        if (mqttManager == null) {
            return false;
        }
        return mqttManager.isSdCardSupported();
    }

    @Override
    public void requestSdCardStatus() {
        // Without status support, nothing is requested.
        if (mqttManager != null && mqttManager.isSdCardStatusSupported()) {
            mqttManager.requestSdCardStatus();
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        // Returns the live list, not a copy; the next call to getDisplayItems() clears and refills it.
        reloadItems();
        return displayItems;
    }

    /**
     * Exact key match; stops at the first func with that key. Before the first getDisplayItems() call funcs is
     * empty, so nothing happens.
     */
    @Override
    public void onItemClick(String str) {
        for (ICameraFunc func : funcs) {
            if (func.a().equals(str)) {
                func.a(str, ICameraFunc.a.CLICK, false, mHandler);
                break;
            }
        }
    }

    @Override
    public void onItemSwitch(String str, boolean z) {
        // Uses the same exact-key, first-match search as onItemClick, but sends a SWITCH action
        // carrying z.
        for (ICameraFunc func : funcs) {
            if (func.a().equals(str)) {
                func.a(str, ICameraFunc.a.SWITCH, z, mHandler);
                break;
            }
        }
    }

    @Override
    public void onItemCheck(String str, boolean z) {
        // Matches either the exact key or any key that begins with a func's key, so a func with
        // key "loop" also takes "loop_2". The first such func in list order wins.
        for (ICameraFunc func : funcs) {
            if (func.a().equals(str) || str.startsWith(func.a())) {
                func.a(str, ICameraFunc.a.CHECK, z, mHandler);
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        // The base handler runs first for every event. Success is a result of 1; for
        // MOTION_MONITOR in state RECORD_NATIVE, any other result, such as 0 or 2, gives
        // resultError(112) with the event's error code and data text. Other states of that type
        // are ignored.
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getType()) {
            case MOTION_MONITOR:
                if (cameraEvent.getState() == CameraEvent.EventState.RECORD_NATIVE) {
                    if (cameraEvent.getResult() == 1) {
                        resultSuccess(111, null);
                        return;
                    } else {
                        resultError(112, cameraEvent.getErrorCode(), (String) cameraEvent.getData());
                        return;
                    }
                } else {
                    return;
                }
            case SDCARD:
                handleStorageEvent(cameraEvent);
                return;
            case RECORD_MODEL:
            case SDCARD_RECORD_SWITCH:
            case SDCARD_RECORD_MUTE_SWITCH:
            case SDCARD_RECORD_LOOP_SWITCH:
                // Message 1203 goes out first whatever the result, followed by 1679 for a result
                // of 1 or 1680 otherwise.
                mHandler.sendEmptyMessage(1203);
                if (cameraEvent.getResult() == 1) {
                    mHandler.sendEmptyMessage(1679);
                    return;
                } else {
                    mHandler.sendEmptyMessage(1680);
                    return;
                }
            default:
        }
    }

    private void handleStorageEvent(CameraEvent cameraEvent) {
        // For FORMAT, PROGRESS, REQUEST_STORAGE and SDCARD_STATUS, a result of 1 means success, 2
        // means failure, and any other result sends nothing. In the messages, argument 0 marks
        // success and 1 marks failure; for example, a PROGRESS result of 2 becomes message 2062
        // with 1 and the event's error info.
        switch (cameraEvent.getState()) {
            case UMOUNT:
                if (cameraEvent.getResult() == 1) {
                    resultSuccess(113, null);
                    return;
                } else {
                    resultError(114, cameraEvent.getErrorCode(), (String) cameraEvent.getData());
                    return;
                }
            case FORMAT:
                switch (cameraEvent.getResult()) {
                    case 1:
                        mHandler.sendMessage(CameraBase.createMessageWithArg(2063, 0));
                        return;
                    case 2:
                        mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2063, 1, cameraEvent.getErrorInfo()));
                        return;
                    default:
                        return;
                }
            case PROGRESS:
                int i = cameraEvent.getResult();
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                    mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2062, 1, cameraEvent.getErrorInfo()));
                    return;
                }
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2062, 0, cameraEvent.getData()));
                return;
            case REQUEST_STORAGE:
                switch (cameraEvent.getResult()) {
                    case 1:
                        mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2060, 0, cameraEvent.getData()));
                        return;
                    case 2:
                        mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2060, 1, cameraEvent.getErrorInfo()));
                        return;
                    default:
                        return;
                }
            case SDCARD_STATUS:
                int i2 = cameraEvent.getResult();
                if (i2 != 1) {
                    if (i2 != 2) {
                        return;
                    }
                    // Failure here carries the event's data rather than its error info, unlike the
                    // other states.
                    mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2061, 1, cameraEvent.getData()));
                    return;
                }
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(2061, 0, cameraEvent.getData()));
                return;
            default:
        }
    }

    @Override
    public void requestSdCardFormat() {
        if (mqttManager != null) {
            mqttManager.requestSdCardFormat();
        }
    }

    @Override
    public void requestSdCardUnmount() {
        if (mqttManager != null)
            mqttManager.requestSdCardUnmount();
    }

    @Override
    public void requestStorageCapacity() {
        if (mqttManager != null)
            mqttManager.requestStorageCapacity();
    }

    @Override
    public String getDevId() {
        // Gives null when no device bean is held.
        if (deviceBean != null) {
            return deviceBean.getDevId();
        }
        return null;
    }
}
