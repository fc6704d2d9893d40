/*
 * Reads a list of BLE upgrade entries and answers two yes/no questions; a null list counts as
 * empty, so both answers are false. Any entry with upgrade type 2 and status 1 makes
 * isGatewayUpgrading true and forces isNormalUpgrading false. Otherwise isNormalUpgrading needs an
 * entry with type 0 and status 1.
 */
package unnamed;

import com.tuya.smart.android.blemesh.bean.BLEUpgradeBean;

import java.util.ArrayList;
import java.util.List;

public class UpgradeStatusChecker {

    public static boolean isNormalUpgrading(List<BLEUpgradeBean> upgradeBeans) {
        if (upgradeBeans == null) {
            upgradeBeans = new ArrayList<>();
        }

        if (isGatewayUpgrading(upgradeBeans)) {
            return false;
        }

        for (BLEUpgradeBean bean : upgradeBeans) {
            if (bean.getUpgradeType() == 0 && bean.getUpgradeStatus() == 1) {
                return true;
            }
        }

        return false;
    }

    public static boolean isGatewayUpgrading(List<BLEUpgradeBean> upgradeBeans) {
        if (upgradeBeans == null) {
            upgradeBeans = new ArrayList<>();
        }

        for (BLEUpgradeBean bean : upgradeBeans) {
            if (bean.getUpgradeType() == 2 && bean.getUpgradeStatus() == 1) {
                return true;
            }
        }

        return false;
    }
}
