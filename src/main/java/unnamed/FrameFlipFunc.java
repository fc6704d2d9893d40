/*
 * Shows the current picture flip mode as a tappable row and hands the editing of that mode to
 * whatever handles the posted message. buildItems puts the localized mode name, taken from
 * getTitle, beside the row title. A click posts the constructor's messageWhat to the supplied
 * handler.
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

public class FrameFlipFunc extends AbstractCameraFunc2 {

    /**
     * Message code posted on click. Each instance gets its own fixed code from the caller.
     */
    private int messageWhat;

    public FrameFlipFunc(ITuyaMqttCameraDeviceManager manager, int messageWhat) {
        super(manager);
        this.messageWhat = messageWhat;
    }

    @Override
    public String getFuncId() {
        return CameraEvent.EventType.FRAME_FLIP.name();
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_basic_picture_flip;
    }

    @Override
    public boolean isSupported() {
        return manager.isFlipModeSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createButtonMessageItem(getFuncId(), context.getString(getTitleRes()), getTitle(context), NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return list;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // Actions other than CLICK do nothing.
        if (action == ICameraFunc.a.CLICK) {
            handler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    Object getValue() {
        return manager.getFlipMode();
    }

    @Override
    public String getTitle(Context context) {
        // String.valueOf turns a null mode into the text "null". That text matches no FlipMode and
        // falls through to the empty string.
        String mode = String.valueOf(getValue());
        // Compares the mode with each FlipMode dp value in turn. For example, a mode equal to
        // HORIZONTAL's dp value gives the horizontal flip label, and an unknown value gives an
        // empty message.
        return FlipMode.CLOSE.getDpValue().equals(mode) ? context.getString(CameraResources2.CameraStrings.ipc_settings_status_off)
                : FlipMode.HORIZONTAL.getDpValue().equals(mode) ? context.getString(CameraResources2.CameraStrings.ipc_settings_flip_horizontal)
                : FlipMode.VERTICAL.getDpValue().equals(mode) ? context.getString(CameraResources2.CameraStrings.ipc_settings_flip_vertical)
                : FlipMode.ROTATE180.getDpValue().equals(mode) ? context.getString(CameraResources2.CameraStrings.ipc_settings_flip_rotate)
                : "";
    }

}
