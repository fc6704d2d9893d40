/*
 * Starts a firmware upgrade check through the OTA service found via ServiceManager, and does
 * nothing when none is registered. The boolean it passes is true unless the theme id or the given
 * type is 2.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.panel.ota.service.AbsOTACheckService;

public final class OtaUpgradeHelper {
    public static void openOtaCheck(Context context, String devId) {
        AbsOTACheckService service = (AbsOTACheckService)
                ServiceManager.getInstance().getService(AbsOTACheckService.class.getName());
        if (service != null) {
            // With the default theme 2 the flag is false; after pushTheme(1) it is true.
            service.checkUpgrade(context, devId, null, CameraThemeManager.getCurrentThemeId() != 2);
        }
    }

    public static void openOtaCheckWithType(Context context, String devId, int type) {
        AbsOTACheckService service = (AbsOTACheckService)
                ServiceManager.getInstance().getService(AbsOTACheckService.class.getName());
        if (service != null) {
            service.checkUpgrade(context, devId, type != 2);
        }
    }
}
