/*
 * Turns the manager's list of IR night vision modes into a group of check rows, one per mode, with
 * the active mode checked. Each row's func id is this class's simple name with the mode's dp value
 * appended. onAction strips that prefix back off, parses the rest as an integer and posts it to
 * the handler as message 1000.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class NightVisionModeFunc2 extends AbstractCameraFunc2 {

    private static final String TAG = NightVisionModeFunc2.class.getSimpleName();


    public NightVisionModeFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return TAG;
    }

    @Override
    public boolean isSupported() {
        return manager != null && manager.isIrNightVisionSupported();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // A null list yields an empty item list, so the group shows nothing.
        List<String> values = manager.getIrNightVisionModeList();
        if (values != null) {
            String title;
            // Only three placements exist; with more than three modes the inner rows share MIDDLE.
            NormaItem.LOCATE[] locates = new NormaItem.LOCATE[]{NormaItem.LOCATE.START, NormaItem.LOCATE.MIDDLE, NormaItem.LOCATE.END};
            for (int i = 0; i < values.size(); i++) {
                String current = values.get(i);
                // Unknown dp values get an empty label rather than being skipped.
                if (NightVisionMode.AUTO.getDpValue().equals(current)) {
                    title = context.getString(CameraResources2.CameraStrings.ipc_basic_night_vision_auto);
                } else if (NightVisionMode.OPEN.getDpValue().equals(current)) {
                    title = context.getString(CameraResources2.CameraStrings.ipc_basic_night_vision_on);
                } else if (NightVisionMode.CLOSE.getDpValue().equals(current)) {
                    title = context.getString(CameraResources2.CameraStrings.ipc_basic_night_vision_off);
                } else {
                    title = "";
                }
                // The row is checked when its dp value equals manager.getIrNightVisionMode().
                int locateIndex = values.size() <= locates.length ? i : (i == 0 ? 0 : (i == values.size() - 1 ? locates.length - 1 : 1));
                // Appending the dp value keeps row ids distinct as long as the dp values are
                // distinct.
                IDisplayableItem item = ItemFactory.createCheckItem(getFuncId()+values.get(i), title, locates[locateIndex], values.get(i).equals(manager.getIrNightVisionMode()));
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // Removes the class-name prefix. For example, the id NightVisionModeFunc2 followed by 2
        // leaves the string 2.
        String currentFunc = funcId.substring(getFuncId().length(),funcId.length());
        Message message = new Message();
        message.what = 1000;
        // Integer.parseInt throws NumberFormatException if the remaining dp value is not a decimal
        // integer, so only numeric mode values can be posted.
        message.obj = Integer.parseInt(currentFunc);
        handler.sendMessage(message);
    }

    @Override
    String getTitle(Context context) {
        return null;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    Object getValue() {
        return null;
    }
}
