/*
 * Builds one night-vision mode row whose subtitle names the current image mode, and sends the
 * constructor's message code on a plain click. The row id is the NIGHT_VISION_MODE event type
 * name, and the label comes from c(). Visibility comes from the manager's cX() check and the
 * current value from cY(), and getTitle maps that value against the AUTO, IR and COLOR dp values.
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
public class NightVisionModeFunc extends AbstractCameraFunc2 {

    private int messageWhat;

    public NightVisionModeFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageWhat) {
        super(deviceManager);
        this.messageWhat = messageWhat;
    }

    @Override
    public String a() {
        // The id differs from the infrared row's IR_NIGHT_VISION_MODE, so clicks from the two rows
        // carry different names.
        return CameraEvent.EventType.NIGHT_VISION_MODE.name();
    }

    @Override
    public int c() {
        return R.string.ipc_settings_nightvision_mode;
    }

    @Override
    public boolean b() {
        return manager.cX();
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
        return manager.cY();
    }

    @Override
    String getTitle(Context context) {
        // A null value becomes the text "null" and so reaches the fallback branch.
        String value = String.valueOf(getValue());
        String title;
        if (ImageMode.AUTO.getDpValue().equals(value)) {
            title = context.getString(R.string.ipc_settings_nightvision_auto);
        } else if (ImageMode.IR.getDpValue().equals(value)) {
            title = context.getString(R.string.ipc_settings_nightvision_ir);
        } else if (ImageMode.COLOR.getDpValue().equals(value)) {
            title = context.getString(R.string.ipc_settings_nightvision_color);
        } else {
            // The fallback literal is not a string resource, so it is not localised.
            title = "None";
        }
        return title;
    }
}
