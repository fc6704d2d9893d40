/*
 * Runs the automatic firmware check for a panel and starts the upgrade once the user accepts the
 * offer. The path is autoCheck, then the upgrade dialog, then startUpgrade, which builds an
 * OtaNormalModel, binds its listener, reads the update info and only then calls startOta. Only one
 * model is kept, in otaModel; starting a new upgrade or calling onDestroy tears down the old one
 * first. Contexts that are not activities are ignored, because both the check and the dialog take
 * an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.panel.newota.manager.OTABaseCheckManager;
import com.tuya.smart.panel.newota.view.IUpdateInfoParse;
import com.tuya.smart.panel.ota.service.AbsOTACheckService;

import java.util.List;

/**
 * The firmware check the panels run when they open: asks the cloud for the device's firmware and,
 * when a new version is ready, asks the user; confirming starts the upgrade through OtaNormalModel.
 */
public class OTACheckServiceImpl extends AbsOTACheckService {
    private static final String TAG = "OTACheckServiceImpl";

    /**
     * The upgrade model in progress, or null; it is owned here and released only through
     * onDestroy.
     */
    private OtaNormalModel otaModel;

    @Override
    public void checkUpgrade(Activity activity, String devId) {
        checkUpgrade(activity, devId, null, true);
    }

    @Override
    public void checkUpgrade(Context context, String devId, boolean flag) {
        checkUpgrade(context, devId, null, flag);
    }

    @Override
    public void checkUpgrade(Context context, final String devId, String extra, boolean flag) {
        // The offer is a dialog, so it needs the panel's activity.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        OTABaseCheckManager.autoCheck(activity, devId, new OTABaseCheckManager.ICheckResult() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list, OTABaseCheckManager.CheckStatusEnum statusEnum) {
                // The dialog opens only for a READY result, and not when the activity is already
                // finishing, so no offer appears on a page that is closing.
                if (statusEnum != OTABaseCheckManager.CheckStatusEnum.READY || activity.isFinishing()) {
                    return;
                }
                OTABaseCheckManager.showUpgradeInfoDialog(activity, devId, list, new OTABaseCheckManager.ICheckResult() {
                    @Override
                    public void onSuccess(List<UpgradeInfoBean> list, OTABaseCheckManager.CheckStatusEnum statusEnum) {
                        // Any success from the dialog counts as the user's consent; the list and
                        // status it passes are not read.
                        startUpgrade(activity, devId);
                    }

                    @Override
                    public void onError(String code, String error) {
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                L.e(TAG, "ota check error " + code + " " + error);
            }
        });
    }

    private void startUpgrade(Activity activity, String devId) {
        // Any earlier model is destroyed first, so only one model is bound at a time.
        onDestroy();
        final OtaNormalModel model = new OtaNormalModel(activity, devId);
        otaModel = model;
        model.bindListener();
        // The upgrade starts the firmware kinds the model has just read as ready.
        model.getOtaInfo(new IUpdateInfoParse() {
            @Override
            public void onReceivedInfo(List<UpgradeInfoBean> list) {
                model.startOta();
            }

            @Override
            public void onError(String code, String error) {
                L.e(TAG, "ota info error " + code + " " + error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // With no model this does nothing; clearing the field afterwards means a destroyed model
        // is not destroyed again on a later call.
        if (otaModel != null) {
            otaModel.onDestroy();
            otaModel = null;
        }
    }
}
