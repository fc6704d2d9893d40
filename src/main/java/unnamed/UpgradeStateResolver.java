/*
 * Turns a module list into one screen state.
 */
package unnamed;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public class UpgradeStateResolver {
    /**
     * Scans in list order and stops at the first decisive module: a null entry gives null, status
     * 2 or 5 gives UPDATING, and status 1 gives READY, so [1, 2] gives READY. An empty or
     * undecided list gives NO_NEW_VERSION.
     */
    public static UpgradeState resolveUpgradeState(List<UpgradeInfoBean> upgradeInfoBeans) {

        for (UpgradeInfoBean upgrade : upgradeInfoBeans) {
            if (upgrade == null) {
                return null;
            }

            if( upgrade.getUpgradeStatus() == 2 ||
                    upgrade.getUpgradeStatus() == 5){
                return UpgradeState.UPDATING;
            }

            if (upgrade.getUpgradeStatus() == 1 ) {
                return UpgradeState.READY;
            }

        }

        return UpgradeState.NO_NEW_VERSION;
    }
}
