/*
 * Builds a single clickable row for the alarm-detection feature list and decides from a set of
 * device capability checks whether that row is shown. The row id comes from the inherited a(), its
 * label comes from c(), and the message code given to the constructor is passed on to the base
 * class.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警检测列表
 */
public class AlarmDetectedFeatureFunc extends AbstractCameraFunc {

    private ITuyaMqttCameraDeviceManager deviceManager;

    public AlarmDetectedFeatureFunc(int msgWhat, ITuyaMqttCameraDeviceManager deviceManager) {
        super(msgWhat);
        this.deviceManager = deviceManager;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        // The row has an empty subtitle and CHECK_STATUS.NONE, so it shows no state and serves
        // only as an entry point.
        itemList.add(ItemFactory.createCheckClickItem(a(), context.getString(c()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));

        return itemList;
    }

    @Override
    public boolean b() {
        // The row is shown only when the manager is present and at least one of the thirteen
        // checks returns true. The || chain stops at the first true result, so the checks after it
        // are not called.
        boolean isShowAllDP = deviceManager != null &&
                (deviceManager.Z()
                        || deviceManager.X()
                        || deviceManager.bi()
                        || deviceManager.aB()
                        || deviceManager.aV()
                        || deviceManager.aX()
                        || deviceManager.cy()
                        || deviceManager.w()
                        || deviceManager.aq()
                        || deviceManager.bn()
                        || deviceManager.ac()
                        || deviceManager.isMotionIntervalSupported()
                        || deviceManager.isSirenSwitchSupported()
                );
        return isShowAllDP;
    }

    @Override
    public int c() {
        return R.string.ipc_alarm_detected_feature_list;
    }
}
