/*
 * Builds the alarm-settings list for a camera panel by registering a fixed sequence of setting
 * funcs on the shared mqttManager, grouped under three header rows for motion, sound and timer
 * settings. getDisplayItems rebuilds the func list and flattens it into display items on every
 * call. onItemAction routes a row action to the first func whose a() string equals or prefixes the
 * row id, so funcs is empty and actions go nowhere until getDisplayItems has run once.
 * onEventMainThread turns camera events whose caller hash matches this instance into handler
 * messages.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.IMotionMonitorModel;

import java.util.ArrayList;
import java.util.List;

public class CameraMotionMonitorModel extends CameraPanelModel4 implements IMotionMonitorModel {

    /**
     * Rebuilt from scratch on each getDisplayItems call; its order is both the display order and
     * the order onItemAction searches.
     */
    private List<ICameraFunc> funcs = new ArrayList<>();
    /**
     * Refilled in place by rebuildItems, so the list handed out by getDisplayItems changes on the
     * next call.
     */
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraMotionMonitorModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
    }

    /**
     * Appends without clearing, so the caller must clear funcs first; with a null mqttManager
     * nothing is added and both lists end up empty.
     */
    private void registerAlarmFuncs() {
        if (mqttManager == null) {
            return;
        }
        SimpleTextFunc textFunc = new SimpleTextFunc(-1);
        textFunc.setTitleRes(CameraResources.CameraStrings.ipc_alarm_type_motion_detected_txt);
        boolean show = false;
        // One supported capability is enough: a device that only supports human filtering still
        // shows the motion header row.
        if (mqttManager.isMotionSwitchSupported() || mqttManager.isMotionSensitivitySupported()
                || mqttManager.isDesignatedScreenSupported() || mqttManager.isHumanFilterSupported()
                || mqttManager.isMotionTrackingSupported() || mqttManager.isMotionObjectSupported()
                || mqttManager.isObjectOutlineSupported()) {
            show = true;
        }
        textFunc.setVisible(show);
        funcs.add(textFunc);
        // These funcs are added unconditionally; rebuildItems later keeps only those whose b()
        // returns true.
        funcs.add(new MotionSwitchFunc2(mqttManager));
        funcs.add(new MotionSensitivityFunc3(mqttManager));
        funcs.add(new DesignatedScreenSwitchFunc(mqttManager));
        funcs.add(new HumanFilterFunc(mqttManager));
        funcs.add(new MotionTrackingFunc2(mqttManager));
        funcs.add(new CameraMotionObjectFunc(mqttManager));
        // Receives getDevId(), which is null when deviceBean is absent.
        funcs.add(new ObjectOutlineFunc(mqttManager, getDevId()));
        SimpleTextFunc textFunc1 = new SimpleTextFunc(-1);
        textFunc1.setTitleRes(CameraResources.CameraStrings.ipc_sound_detected_switch_settings);
        // The sound header row shows when sound detection, sound sensitivity or cry detection is
        // supported.
        textFunc1.setVisible(mqttManager.isSoundDetectSupported() || mqttManager.isSoundSensitivitySupported()
                || mqttManager.isCryDetectSupported());
        funcs.add(textFunc1);
        funcs.add(new SoundDetectedSwitchFunc(mqttManager));
        funcs.add(new SoundSensitivityFunc2(1218, mqttManager));
        funcs.add(new CrySoundSwitchFunc(mqttManager));
        SimpleTextFunc textFunc2 = new SimpleTextFunc(-1);
        textFunc2.setTitleRes(CameraResources.CameraStrings.ipc_alarm_timer_settings_txt);
        // The reset is needed because show still holds the motion header result, and the check
        // below only ever sets it to true.
        show = false;
        if (mqttManager.isMotionSwitchSupported() || mqttManager.isSoundDetectSupported()
                || mqttManager.isAlarmTimerSupported()) {
            show = true;
        }

        textFunc2.setVisible(show);
        funcs.add(textFunc2);
        funcs.add(new MotionMonitorOpenTimeFunc(mqttManager, 1681));
        funcs.add(new LocalOpenTimeFunc(1684, mqttManager));
        funcs.add(new AlarmIntervalFunc(1685, mqttManager));
        funcs.add(new SirenSwitchFunc(mqttManager));
    }

    private void rebuildItems() {
        // Clearing funcs before registering again keeps repeated getDisplayItems calls from
        // stacking duplicate funcs.
        funcs.clear();
        registerAlarmFuncs();
        items.clear();
        for (ICameraFunc func : funcs) {
            // Only funcs whose b() is true contribute the list that a(mContext) returns, in
            // registration order.
            if (func.b()){
                items.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public String getDevId() {
        if (deviceBean != null) {
            return deviceBean.getDevId();
        }
        return null;
    }

    @Override
    public boolean isMotionSwitchSupported() {
        // These delegates dereference mqttManager directly, so they need a non-null mqttManager.
        return mqttManager.isMotionSwitchSupported();
    }

    @Override
    public boolean isMotionSwitchOpen() {
        return mqttManager.isMotionSwitchOpen();
    }

    @Override
    public boolean isSoundDetectSupported() {
        return mqttManager.isSoundDetectSupported();
    }

    @Override
    public boolean isSoundDetectOpen() {
        return mqttManager.isSoundDetectOpen();
    }

    @Override
    public boolean isDesignatedScreenSupported() {
        return mqttManager.isDesignatedScreenSupported();
    }

    @Override
    public boolean isDesignatedScreenOpen() {
        return mqttManager.isDesignatedScreenOpen();
    }

    @Override
    public boolean isDesignatedScreenSet() {
        // Returns true when the setting isn't supported, so only a supporting device can report
        // "not set", and it does so when the stored string is null or empty.
        if (mqttManager.isDesignatedScreenSettingSupported()) {
            Object value = mqttManager.getDesignatedScreenSetting();
            return !TextUtils.isEmpty((String) value);
        }
        return true;
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a eventType, boolean check) {
        for (ICameraFunc func : funcs) {
            // Registration order decides which func wins when several a() strings prefix the id;
            // when nothing matches, the action is dropped.
            if (func.a().equals(id) || id.startsWith(func.a())){
                func.a(id, eventType, check, mHandler);
                break;
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // Events carrying another instance's identity hash are ignored here, though the super call
        // above still saw them.
        if (event.getCallerHash() != System.identityHashCode(this)) {
            return;
        }
        switch (event.getEventType()) {

            case MOTION_MONITOR:
                // A successful MOTION_SWITCH event sends 1677, 1679 and then 1678. Any other
                // successful state skips 1677, and a failure sends 1680 then 1678.
                if (1 == event.getStatus()) {
                    if (CameraEvent.EventState.MOTION_SWITCH == event.getEventState()) {
                        mHandler.sendEmptyMessage(1677);
                    }
                    mHandler.sendEmptyMessage(1679);
                } else {
                    mHandler.sendEmptyMessage(1680);
                }
                mHandler.sendEmptyMessage(1678);
                break;
            case SOUND_SWITCH:
            case MOTION_TRACKING:
            case CRY_SOUND:
            case PET_FILTER:
            case HUNAN_FILTER:
                // Unlike MOTION_MONITOR, 1678 goes out first here and is followed by 1679 on
                // status 1 or 1680 otherwise.
                mHandler.sendEmptyMessage(1678);
                if (1 == event.getStatus()) {
                    mHandler.sendEmptyMessage(1679);
                } else {
                    mHandler.sendEmptyMessage(1680);
                }
                break;
            case OBJECT_OUTLINE:
            case TRIGGER_SIREN:
                // Sends the same sequence as the group above.
                mHandler.sendEmptyMessage(1678);
                if (1 == event.getStatus()) {
                    mHandler.sendEmptyMessage(1679);
                } else {
                    mHandler.sendEmptyMessage(1680);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public List<IDisplayableItem> getDisplayItems() {
        // Rebuilding on each call picks up capability changes that mqttManager reports after the
        // screen opened.
        rebuildItems();
        return items;
    }

}
