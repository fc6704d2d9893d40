/*
 * Builds the picture-flip section of the camera settings list and turns a tapped row back into a
 * command for the screen. Rows come from three parallel arrays read by the same index, and the row
 * matching the manager's current flip mode is checked. onAction recovers the dp value by stripping
 * the class's simple name from the tapped row's id. It then posts that value as the obj of a
 * Message whose what is the code given at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture flip rows: one check row per flip mode (none, horizontal, vertical, rotate 180); the row
 * id is the func id followed by the mode's dp value. Choosing a row posts the screen's message
 * with that dp value.
 */
public class FlipFunc extends AbstractCameraFunc2 {
    /**
     * getSimpleName gives "FlipFunc"; it is both the func id and the prefix of every row id, so
     * onAction depends on the two staying equal.
     */
    private static final String TAG = FlipFunc.class.getSimpleName();
    private final int msgWhat;

    public FlipFunc(ITuyaMqttCameraDeviceManager manager, int msgWhat) {
        super(manager);
        this.msgWhat = msgWhat;
    }

    @Override
    public String getFuncId() {
        return TAG;
    }

    @Override
    public boolean isSupported() {
        return manager != null && manager.isFlipSwitchSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        // modes, titles and locates are read by the same index up to modes.length, so all three
        // must keep the same length and order.
        FlipMode[] modes = {FlipMode.CLOSE, FlipMode.HORIZONTAL, FlipMode.VERTICAL, FlipMode.ROTATE180};
        int[] titles = {CameraResources2.CameraStrings.ipc_settings_status_off,
                CameraResources2.CameraStrings.ipc_settings_flip_horizontal,
                CameraResources2.CameraStrings.ipc_settings_flip_vertical,
                CameraResources2.CameraStrings.ipc_settings_flip_rotate};
        NormaItem.LOCATE[] locates = {NormaItem.LOCATE.START, NormaItem.LOCATE.MIDDLE,
                NormaItem.LOCATE.MIDDLE, NormaItem.LOCATE.END};
        // String.valueOf turns a null flip mode into "null", which matches no dp value, so no row
        // is checked.
        String value = String.valueOf(getValue());
        List<IDisplayableItem> items = new ArrayList<>();
        // The title row comes first, so the check rows sit at list positions 1 to 4.
        items.add(ItemFactory.createTitleItem("", getTitle(context)));
        for (int i = 0; i < modes.length; i++) {
            items.add(ItemFactory.createCheckItem(TAG + modes[i].getDpValue(), context.getString(titles[i]),
                    locates[i], modes[i].getDpValue().equals(value)));
        }
        return items;
    }

    @Override
    public void onAction(String funcId, a action, boolean status, Handler handler) {
        Message message = new Message();
        message.what = msgWhat;
        // An id such as FlipFunc1 yields obj "1".
        message.obj = funcId.substring(TAG.length());
        handler.sendMessage(message);
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_basic_picture_flip;
    }

    @Override
    Object getValue() {
        return manager.getFlipMode();
    }

    @Override
    String getTitle(Context context) {
        return context.getString(getTitleRes());
    }
}
