/*
 * Static helpers. isRnDebugEnabled is true only when the config is non-null, dev support is on and
 * the stored preference is set. getCameraRnPackage asks ServiceManager for the camera caller
 * service by its class name and yields null when none is registered.
 */
package unnamed;

import com.facebook.react.ReactPackage;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.camera.rctpackage.caller.api.CameraRCTPackageCallerService;

/**
 * RN debug switch and the camera's React package.
 */
public final class RnHelper {

    public static boolean isDebug() {
        return PreferencesUtil.getBoolean("tyrct_is_rn_debug", false);
    }

    public static boolean isRnDebugEnabled(HostConfig config) {
        return config != null && config.isDevSupport() && isDebug();
    }

    public static ReactPackage getCameraRnPackage() {
        CameraRCTPackageCallerService service = ServiceManager.getInstance().getService(CameraRCTPackageCallerService.class.getName());
        return service == null ? null : service.getReactPackage();
    }
}
