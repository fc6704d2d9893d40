/*
 * Edits one designated detection region for motion detection. setRegion converts a screen
 * selection into a single-region bean, and saveRegion writes that bean as JSON through
 * mqttManager. loadRegion reads the stored JSON back and sends message 10002, with arg 0 and the
 * bean when it parses, or arg 1 when the value is empty or fails to parse. Saving and loading both
 * do nothing on a device without designated-screen setting support. A MOTION_SCREEN_SETTING event
 * with status 1 is forwarded through resultSuccess with code 10001.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.uiview.utils.DensityUtil;
import com.tuya.smart.ipc.panelmore.bean.CameraMotionDesignatedScreenBean;
import com.tuya.smart.ipc.panelmore.model.IScreenNapShotModel;

public class CameraScreenNapShotModel extends CameraPanelModel4 implements IScreenNapShotModel {

    /**
     * Null until setRegion or a successful loadRegion runs; while it is null, saveRegion writes
     * nothing.
     */
    private CameraMotionDesignatedScreenBean screenBean;

    public CameraScreenNapShotModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public String getDevId() {
        if (deviceBean != null) {
            return deviceBean.getDevId();
        }
        return null;
    }

    @Override
    public void setRegion(int startX, int startY, int endX, int endY) {
        if (screenBean == null) {
            screenBean = new CameraMotionDesignatedScreenBean();
        }
        // Each call sets the count to 1 and sets region0, so the bean holds one region at a time.
        screenBean.setNum(1);
        // The coordinate conversion happens in CameraAlarmUtils.createScreenRegion, using the
        // display scale factors from DensityUtil.
        CameraMotionDesignatedScreenBean.Region region = CameraAlarmUtils.createScreenRegion(startX, startY, endX, endY, DensityUtil.getScaleX(), DensityUtil.getScaleY(), 19.2f, 10.80f);
        screenBean.setRegion0(region);
    }

    @Override
    public void saveRegion() {
        if (mqttManager.isDesignatedScreenSettingSupported()) {
            if (screenBean != null) {
                String jsonString = JSONObject.toJSONString(screenBean);
                mqttManager.setDesignatedScreenSetting(jsonString);
            }
        }
    }

    @Override
    public void loadRegion() {
        if (mqttManager.isDesignatedScreenSettingSupported()) {
            String value = (String) mqttManager.getDesignatedScreenSetting();
            if (!TextUtils.isEmpty(value)) {
                try {
                    screenBean = JSONObject.parseObject(value, CameraMotionDesignatedScreenBean.class);
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(10002, 0, screenBean));
                } catch (Exception e) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(10002, 1));
                }
            } else {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(10002, 1));
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // No caller-hash check here, so events from any caller are handled.
        switch (event.getEventType()) {
            case MOTION_MONITOR:
                handleScreenSetting(event);
                break;
            default:
                break;
        }
    }

    private void handleScreenSetting(CameraEvent event) {
        if (CameraEvent.EventState.MOTION_SCREEN_SETTING == event.getEventState()) {
            // Only status 1 is reported; a failed screen-setting event sends no message.
            if (event.getStatus() == 1) {
                resultSuccess(10001, event.getValue());
            }
        }
    }
}
