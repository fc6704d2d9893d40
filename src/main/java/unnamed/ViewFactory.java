/*
 * Picks the presenter for a mesh device by its mesh type: types 1 and 2 come from BlueMeshHelper
 * for a device or a group, 3 builds a MultiLinePanel, and any other value a DevicePanelPresenter.
 */
package unnamed;

import android.app.Activity;

public class ViewFactory {


    public static BasePresenter2 createView(MeshDeviceInfo deviceInfo, Activity activity) {
        switch (deviceInfo.getMeshType()) {
            case 1: return BlueMeshHelper.getBlueMeshController(activity, deviceInfo.getDevId());
            case 2: return BlueMeshHelper.getBlueMeshControllerForGroup(activity, deviceInfo.getDevId()
                    , deviceInfo.getGroupId());
            case 3: return new MultiLinePanel(activity, deviceInfo.getGroupId(), deviceInfo.getDevId());
            // The fallback covers every other type value and passes on the device's force-refresh
            // flag.
            default: return new DevicePanelPresenter(activity,
                    deviceInfo.getDevId(), deviceInfo.isForceRefresh());
        }
    }


}
