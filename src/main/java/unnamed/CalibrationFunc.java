/*
 * Adds a calibration row that is shown only when the device manager reports calibration support.
 * On a plain click it asks the handler to act by sending message 2093. The row id is the label's
 * resource id written as text, so the id follows the label resource.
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

public class CalibrationFunc extends AbstractCameraFunc2 {

    public CalibrationFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        super(deviceManager);
    }

    @Override
    public String a() {
        // For example, a resource id of 2131 would give the row id "2131".
        return String.valueOf(c());
    }

    @Override
    public int c() {
        return R.string.ipc_basic_calibration;
    }

    @Override
    public boolean b() {
        return manager.isCalibrationSupported();
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        itemList.add(ItemFactory.createCheckClickItem(a(), context.getString(c()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));
        return itemList;
    }

    @Override
    public void a(String methodName, ICameraFunc.a clickType, boolean isOpen, Handler mHandler) {
        // Other click types are ignored, and isOpen is not used.
        if (clickType == ICameraFunc.a.CLICK) {
            mHandler.sendEmptyMessage(2093);
        }
    }

    /**
     * Neither the value nor the title is used for this row, so both return empty strings.
     */
    @Override
    Object getValue() {
        return "";
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

}
