/*
 * Lists the manager's night vision image modes as check rows and checks the one equal to cY(). A
 * tapped row's mode is reported to the handler as message 1088. Row ids are this class's simple
 * name followed by the mode's dp value, and onAction strips the name off again. Unlike
 * NightVisionModeFunc2, the mode is posted as a string and is not parsed.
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

public class NightVisionSwitchFunc extends AbstractCameraFunc2 {
    private static final String TAG = NightVisionSwitchFunc.class.getSimpleName();

    public NightVisionSwitchFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String getFuncId() {
        return TAG;
    }

    @Override
    public boolean isSupported() {
        // Once a manager exists, support depends only on cX().
        return manager != null && manager.cX();
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // A null list leaves the group empty.
        List<String> values = manager.getNightVisionModeList();
        if (values != null) {
            String title = "";
            for (int i = 0; i < values.size(); i++) {
                String current = values.get(i);
                // Each mode is compared with the AUTO, IR and COLOR dp values to pick its label.
                if (ImageMode.AUTO.getDpValue().equals(current)) {
                    title = context.getString(CameraResources2.CameraStrings.ipc_settings_nightvision_auto);
                } else if (ImageMode.IR.getDpValue().equals(current)) {
                    title = context.getString(CameraResources2.CameraStrings.ipc_settings_nightvision_ir);
                } else if (ImageMode.COLOR.getDpValue().equals(current)){
                    title = context.getString(CameraResources2.CameraStrings.ipc_settings_nightvision_color);
                }
                // Every item uses MIDDLE, so there is no size limit here.
                IDisplayableItem item = ItemFactory.createCheckItem(getFuncId()+values.get(i), title, NormaItem.LOCATE.MIDDLE, values.get(i).equals(manager.cY()));
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void onAction(String funcId, ICameraFunc.a action, boolean status, Handler handler) {
        // Whatever follows the prefix is sent as is. For example, NightVisionSwitchFunc followed
        // by 2 posts the string 2.
        String currentFunc = funcId.substring(getFuncId().length());
        Message message = new Message();
        message.what = 1088;
        message.obj = currentFunc;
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
