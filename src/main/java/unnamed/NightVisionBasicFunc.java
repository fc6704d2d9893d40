/*
 * Builds one infrared night-vision row whose subtitle names the current mode, and sends the
 * constructor's message code on a plain click. The row id is the IR_NIGHT_VISION_MODE event type
 * name, and the row is shown when the manager reports IR night vision support. getTitle turns the
 * current mode's dp value into auto, on or off text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 夜视设置
 */
public class NightVisionBasicFunc extends AbstractCameraFunc2 {

    /**
     * This is the handler message code sent on click, supplied by the caller.
     */
    private int messageWhat;

    public NightVisionBasicFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageWhat) {
        super(deviceManager);
        this.messageWhat = messageWhat;
    }

    @Override
    public String a() {
        return CameraEvent.EventType.IR_NIGHT_VISION_MODE.name();
    }

    @Override
    public int c() {
        return R.string.ipc_basic_night_vision;
    }

    @Override
    public boolean b() {
        return manager.isIrNightVisionSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        itemList.add(ItemFactory.createCheckClickItem(a(), context.getString(c()),
                getTitle(context), NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return itemList;
    }

    @Override
    public void a(String methodName, ICameraFunc.a clickType, boolean isOpen, Handler mHandler) {
        // Only CLICK sends the message; other click types do nothing.
        if (clickType == ICameraFunc.a.CLICK) {
            mHandler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    Object getValue() {
        return manager.getIrNightVisionMode();
    }

    @Override
    String getTitle(Context context) {
        // String.valueOf turns a null mode into "null", which matches none of the three dp values
        // and so falls through to the fallback.
        String value = String.valueOf(getValue());
        String title;
        if (NightVisionMode.AUTO.getDpValue().equals(value)) {
            title = context.getString(R.string.ipc_basic_night_vision_auto);
        } else if (NightVisionMode.OPEN.getDpValue().equals(value)) {
            title = context.getString(R.string.ipc_basic_night_vision_on);
        } else if (NightVisionMode.CLOSE.getDpValue().equals(value)) {
            title = context.getString(R.string.ipc_basic_night_vision_off);
        } else {
            // The fallback is a literal rather than a string resource, so it is shown unlocalised.
            title = "None";
        }
        return title;
    }

}
