/*
 * Asks BlueMeshService, when one is registered, for a device's panel launch options and casts them
 * to LaunchOptionsProvider; otherwise it returns null.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.mesh.BlueMeshService;

public class MeshDeviceHelper {

    public static LaunchOptionsProvider getMeshDevice(Activity activity, String devId) {
        BlueMeshService service = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if (service != null) {
            return (LaunchOptionsProvider) service.getPanelLaunchOptions(activity, devId);
        }
        return null;
    }
}
