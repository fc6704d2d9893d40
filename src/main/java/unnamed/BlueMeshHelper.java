/*
 * Finds the Bluetooth mesh service through the service registry and exposes its device and group
 * panel presenters and its more-manager as static helpers. Each accessor returns null when no mesh
 * service is registered. The two request methods report that case through the callback's onError
 * instead, so the callback is still answered when the manager is missing.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.mesh.IBlueMeshMoreManager;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

public class BlueMeshHelper {
    /**
     * 获取Mesh控制面板的Presenter。
     */
    public static BasePresenter2 getBlueMeshController(
            Activity activity, String devId) {
        BlueMeshService blueMeshService =
                (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if (blueMeshService != null) {
            return (BasePresenter2)blueMeshService.getDevicePanelPresenter(activity, devId);
        }
        return null;
    }

    /**
     * 获取Mesh群组控制面板的Presenter。
     */
    public static BasePresenter2 getBlueMeshControllerForGroup(
            Activity activity, String devId, long groupId) {
        BlueMeshService blueMeshService =
                (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if (blueMeshService != null) {
            return (BasePresenter2)blueMeshService.getGroupPanelPresenter(activity, devId, groupId);
        }
        return null;
    }

    /**
     * Both request methods below go through this lookup, so they fail the same way when no mesh
     * service is registered.
     */
    public static IBlueMeshMoreManager getMeshMoreManager() {
        BlueMeshService blueMeshService =
                (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if (blueMeshService != null) {
            return blueMeshService.getMoreManager();
        }
        return null;
    }

    public static void requestMeshMore(
            String deviceId, String code, IResultCallback callback) {
        IBlueMeshMoreManager moreManager = getMeshMoreManager();
        if (moreManager != null) {
            moreManager.request(deviceId, code, callback);
        } else {
            // Sends an empty error code with a fixed message, so the callback must not be null or
            // this line throws.
            callback.onError("", "MeshMoreManager not find");
        }
    }

    /**
     * Works the same as requestMeshMore, but passes the extra list to the manager's overloaded
     * request.
     */
    public static void requestMeshMoreWithList(
            String deviceId, String code, ArrayList<Object> list, IResultCallback callback) {
        IBlueMeshMoreManager moreManager = getMeshMoreManager();
        if (moreManager != null) {
            moreManager.request(deviceId, code, list, callback);
        } else {
            callback.onError("", "MeshMoreManager not find");
        }
    }
}
