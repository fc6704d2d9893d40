/*
 * Both checks go through check, which asks a new OTA instance for the device's module list and
 * reduces it to one CheckStatusEnum through UpgradeStateResolver. showUpgradeInfoDialog needs the
 * list from an earlier check and reports back only on confirm. The class keeps no state and cannot
 * be instantiated.
 */
package com.tuya.smart.panel.newota.manager;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.UpgradeState;
import unnamed.UpgradeStateResolver;

/**
 * Checks a device's firmware modules with the cloud and tells the caller whether an update is
 * ready, running, or there is none; can ask the user to confirm a ready update.
 */
public final class OTABaseCheckManager {

    public enum CheckStatusEnum {
        READY, UPDATING, NO_NEW_VERSION
    }

    public interface ICheckResult {
        void onSuccess(List<UpgradeInfoBean> list, CheckStatusEnum statusEnum);

        void onError(String code, String error);
    }

    private OTABaseCheckManager() {
    }

    /** Reads the device's firmware modules and their overall state. */
    public static void check(Context context, String devId, final ICheckResult result) {
        TuyaHomeSdk.newOTAInstance(devId).getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                UpgradeState state = UpgradeStateResolver.resolveUpgradeState(list);
                // A null state maps to NO_NEW_VERSION. Any other state is matched by constant
                // name, so each UpgradeState name must equal READY, UPDATING or NO_NEW_VERSION, or
                // valueOf throws IllegalArgumentException.
                CheckStatusEnum status = state == null ? CheckStatusEnum.NO_NEW_VERSION : CheckStatusEnum.valueOf(state.name());
                // A null result is allowed here; the answer is then dropped.
                if (result != null) {
                    result.onSuccess(list, status);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (result != null) {
                    result.onError(code, error);
                }
            }
        });
    }

    /** The check a panel runs when it opens. */
    public static void autoCheck(Activity activity, String devId, ICheckResult result) {
        // Delegates straight to check, passing the Activity as its Context.
        check(activity, devId, result);
    }

    /** Asks the user to update to the new version; confirming answers READY. */
    public static void showUpgradeInfoDialog(Activity activity, String devId, final List<UpgradeInfoBean> list,
                                             final ICheckResult result) {
        StringBuilder message = new StringBuilder();
        // Only modules with upgrade status 1 contribute, each as its version line and then its
        // desc line. For example, one such module "1.2.0" with no desc gives "1.2.0" once trim
        // removes the trailing newline.
        for (UpgradeInfoBean bean : list) {
            if (bean.getUpgradeStatus() == 1) {
                message.append(bean.getVersion()).append('\n');
                if (bean.getDesc() != null) {
                    message.append(bean.getDesc()).append('\n');
                }
            }
        }
        FamilyDialogUtils.a(activity, devId, message.toString().trim(), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                // result must be non-null here, unlike in check. Cancelling calls nothing, so the
                // caller hears nothing back.
                result.onSuccess(list, CheckStatusEnum.READY);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }
}
