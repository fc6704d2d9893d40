/*
 * Null-safe tests of one UpgradeInfoBean's status or type, plus list versions that apply those
 * tests to each element. Status is mapped with UpgradeStatus.to and type with OtaEvent.to before
 * being compared with one constant. A null bean makes every single-bean test false, so
 * anyNbCommandSent, anyUpgrading, anyForceUpgrade and anyNewUpdate skip null elements, and
 * allNoUpgrade returns false on one. A null list throws NullPointerException in the for-each loop.
 */
package unnamed;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public final class UpgradeStatusUtils {

    public static boolean isUpgrading(UpgradeInfoBean upgradeInfoBean) {
        return upgradeInfoBean != null && UpgradeStatus.to(upgradeInfoBean.getUpgradeStatus()) == UpgradeStatus.UPGRADING;
    }

    public static boolean hasForceUpgrade(UpgradeInfoBean upgradeInfoBean) {
        // The force and remind checks read the upgrade type, not the status.
        return upgradeInfoBean != null && OtaEvent.to(upgradeInfoBean.getUpgradeType()) == OtaEvent.HAS_FORCE_UPGRADE;
    }

    public static boolean hasRemindUpgrade(UpgradeInfoBean upgradeInfoBean) {
        return upgradeInfoBean != null && OtaEvent.to(upgradeInfoBean.getUpgradeType()) == OtaEvent.HAS_REMIND_UPGRADE;
    }

    public static boolean hasSendCommandForNbDevice(UpgradeInfoBean upgradeInfoBean) {
        return upgradeInfoBean != null && UpgradeStatus.to(upgradeInfoBean.getUpgradeStatus()) == UpgradeStatus.HAS_SEND_COMMAND_FOR_NB_DEVICE;
    }

    /**
     * Stops at the first match; an empty list gives false, as it does for the other any* methods.
     */
    public static boolean anyNbCommandSent(List<UpgradeInfoBean> upgradeInfoBeans) {
        for (UpgradeInfoBean upgradeInfoBean : upgradeInfoBeans) {
            if (hasSendCommandForNbDevice(upgradeInfoBean)) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyRemindUpgrade(List<UpgradeInfoBean> upgradeInfoBeans) {
        for (UpgradeInfoBean upgradeInfoBean : upgradeInfoBeans) {
            // Also requires a raw status other than 0, which is read before the null-safe check,
            // so elements must be non-null here.
            if (upgradeInfoBean.getUpgradeStatus() != 0 && hasRemindUpgrade(upgradeInfoBean)) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyUpgrading(List<UpgradeInfoBean> upgradeInfoBeans) {
        for (UpgradeInfoBean upgradeInfoBean : upgradeInfoBeans) {
            if (isUpgrading(upgradeInfoBean)) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyForceUpgrade(List<UpgradeInfoBean> upgradeInfoBeans) {
        for (UpgradeInfoBean upgradeInfoBean : upgradeInfoBeans) {
            if (hasForceUpgrade(upgradeInfoBean)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNewUpdate(UpgradeInfoBean upgradeInfoBean) {
        return upgradeInfoBean != null && UpgradeStatus.to(upgradeInfoBean.getUpgradeStatus()) == UpgradeStatus.NEW_UPDATE;
    }

    public static boolean anyNewUpdate(List<UpgradeInfoBean> upgradeInfoBeans) {
        for (UpgradeInfoBean upgradeInfoBean : upgradeInfoBeans) {
            if (hasNewUpdate(upgradeInfoBean)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNoUpgrade(UpgradeInfoBean upgradeInfoBean) {
        return upgradeInfoBean != null && UpgradeStatus.to(upgradeInfoBean.getUpgradeStatus()) == UpgradeStatus.NO_UPGRADE;
    }

    /**
     * An empty list gives true; a single element that is null or in any other state gives false.
     */
    public static boolean allNoUpgrade(List<UpgradeInfoBean> upgradeInfoBeans) {
        for (UpgradeInfoBean upgradeInfoBean : upgradeInfoBeans) {
            if (!isNoUpgrade(upgradeInfoBean)) {
                return false;
            }
        }
        return true;
    }
}
