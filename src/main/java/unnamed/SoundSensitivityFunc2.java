/*
 * Builds one sound-sensitivity row whose subtitle shows high or low, and sends the constructor's
 * message code on any click. Visibility depends on the manager checks dx(), ap(), w() and aq(),
 * combined as traced in b(). When aq() is true, the subtitle comes from matching the current
 * sensitivity against the HIGH and LOW dp values.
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

public class SoundSensitivityFunc2 extends AbstractCameraFunc2 {

    private int messageWhat;

    public SoundSensitivityFunc2(int messageWhat, ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
        this.messageWhat = messageWhat;
    }

    @Override
    public String a() {
        return "FuncBaseSoundSensitivity";
    }

    @Override
    public int c() {
        return R.string.ipc_sound_sensitivity_settings;
    }

    @Override
    public boolean b() {
        // When both dx() and ap() pass, the row also needs w(). For example, dx, ap and aq true
        // with w false hides it. With dx false, the row shows whenever aq() is true.
        if (manager.dx() && manager.ap()) {
            return manager.w() && manager.aq();
        }
        return manager.aq();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        String value;
        int[] content = {R.string.ipc_settings_status_high, R.string.ipc_settings_status_low};
        SoundSensitivity[] modes = {SoundSensitivity.HIGH, SoundSensitivity.LOW};
        if(manager.aq()){
            String tag = (String) manager.getSoundSensitivity();
            value = null;
            // LOW is tried before HIGH, and a match needs the dp value to end with the current
            // sensitivity text. With no match, value stays null.
            for(int i = content.length - 1; i >= 0; i--){
                if (modes[i].getDpValue().endsWith(tag)){
                    value = context.getString(content[i]);
                    break;
                }
            }
        }else {
            // When aq() is false, the subtitle is the generic "on" text instead of a level.
            value = context.getString(R.string.ipc_settings_status_on);
        }
        items.add(ItemFactory.createCheckClickItem(a(), context.getString(c()), value, NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));

        return items;
    }

    @Override
    public void a(String methodName, ICameraFunc.a clickType, boolean isOpen, Handler mHandler) {
        // clickType is not checked here, so every click type sends the message.
        mHandler.sendEmptyMessage(messageWhat);
    }

    @Override
    Object getValue() {
        return manager.getSoundSensitivity();
    }

    @Override
    String getTitle(Context context) {
        return null;
    }
}
