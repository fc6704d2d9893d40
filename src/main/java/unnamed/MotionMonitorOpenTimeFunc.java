/*
 * Adds the alarm timer row and routes its actions by func id. Ids containing the ALL_TIME action
 * name send a value directly through manager.l. Other ids either open a secondary page through the
 * handler or send the checked state. The instance fields timeRange and enabled decide which branch
 * runs and what is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警时间
 */
public class MotionMonitorOpenTimeFunc extends AbstractCameraFunc2 {
    private String timeRange = "";
    private boolean enabled = false;
    private int messageWhat;

    public MotionMonitorOpenTimeFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat) {
        super(manager);
        this.messageWhat = messageWhat;
    }

    @Override
    public boolean isSupported() {
        // Negates ac(), the inverse of LocalOpenTimeFunc's condition, so the two timer rows never
        // both appear for one manager.
        return manager != null && !manager.ac() && (manager.Z() || manager.ap());
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createButtonMessageItem(getFuncId(), getTitle(context), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    private void handleClick(String funcId, Handler handler) {
        //全天直接设置
        if (funcId.contains(CameraEvent.DpAction.ALL_TIME.name())) {
            // A click on an all-day id sends the inverse of the enabled flag.
            manager.l(!enabled);
        } else {
            //点击进入设置二级页面
            handler.sendMessage(MessageFactory.createMessageWithObj(messageWhat, timeRange));
        }
    }

    private void handleCheck(String funcId, boolean status, Handler handler) {
        //全天需要执行设置命令
        if (funcId.contains(CameraEvent.DpAction.ALL_TIME.name())) {
            // A check on an all-day id sends the inverted status, the same inversion as the click
            // path.
            manager.l(!status);
        } else {
            //进入二级页面设置
            if (TextUtils.isEmpty(timeRange) && status) {
                handler.sendEmptyMessage(messageWhat);
            } else {
                manager.l(status);
            }
        }
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // Actions other than CLICK and CHECK fall through the switch and do nothing.
        switch (action) {
            case CLICK:
                handleClick(funcId, handler);
                break;
            case CHECK:
                handleCheck(funcId, status, handler);
                break;
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(CameraResources2.CameraStrings.ipc_alarm_timer_settings);
    }

    @Override
    public String getFuncId() {
        return "FuncMotionMonitorOpenTime";
    }

    @Override
    public int getTitleRes() {
        // Zero because the label comes from getTitle, not from a resource id.
        return 0;
    }

    @Override
    Object getValue() {
        return "";
    }
}
