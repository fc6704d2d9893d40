/*
 * Adapts the normal update presenter to devices whose entries can carry status 5
 * (HAS_SEND_COMMAND_FOR_NB_DEVICE) besides 1 (NEW_UPDATE) and 2 (UPGRADING). On start it flags the
 * first new entry as 5 and redraws. Counting, latest version, updating type and new-version text
 * all treat 5 as pending. After the parent draws the updating UI, buildCurrentVersionText
 * overwrites the progress, state and status text.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.newota.view.IOtaUpdateView;

import java.util.List;

public class NbDeviceOtaPresenter extends OtaNormalPresenter {
    public NbDeviceOtaPresenter(Context context, String str, IOtaUpdateView iOtaUpdateView) {
        super(context, str, iOtaUpdateView);
    }

    @Override
    public void onStart(int i, String str, Object obj) {
        super.onStart(i, str, obj);
        // With entries present, only the first status-1 entry becomes 5. With none, a device whose
        // product capability equals 8 runs checkUpgrade instead.
        if (this.upgradeInfoList != null && this.upgradeInfoList.size() > 0) {
            markFirstNewAsUpgrading(this.upgradeInfoList);
        } else if (TuyaHomeSdk.getDataInstance().getDeviceBean(this.devId).getProductBean().getCapability() == 8) {
            checkUpgrade();
        }
        // Runs in both branches, so the screen is refreshed even when no entry changed.
        showUpdatingUi(this.upgradeInfoList);
    }

    @Override
    public void onStatusChanged(int i, int i2, String str, Object obj) {
        super.onStatusChanged(i, i2, str, obj);
    }

    private void markFirstNewAsUpgrading(List<UpgradeInfoBean> list) {
        for (UpgradeInfoBean next : list) {
            if (next.getUpgradeStatus() == 1) {
                next.setUpgradeStatus(5);
                return;
            }
        }
    }

    @Override
    public void showUpdatingUi(List<UpgradeInfoBean> list) {
        super.showUpdatingUi(list);
        buildCurrentVersionText(this.upgradeInfoList);
    }

    /**
     * Counts entries in status 1, 2 or 5; for example, statuses [0, 1, 5, 2] give 3.
     */
    @Override
    protected int countUpgradable(List<UpgradeInfoBean> list) {
        int i = 0;
        for (UpgradeInfoBean next : list) {
            if (next.getUpgradeStatus() == 2 || next.getUpgradeStatus() == 1 || next.getUpgradeStatus() == 5) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the version of the first entry in status 1, 2 or 5, or null when none matches.
     */
    @Override
    protected String getLatestVersion() {
        for (UpgradeInfoBean next : this.upgradeInfoList) {
            if (next.getUpgradeStatus() == 1 || next.getUpgradeStatus() == 2 || next.getUpgradeStatus() == 5) {
                return next.getVersion();
            }
        }
        return null;
    }

    /**
     * Unlike the count, this skips status 1: only entries already in progress (2 or 5) give their
     * type, otherwise -1.
     */
    @Override
    protected int getUpdatingType() {
        for (UpgradeInfoBean next : this.upgradeInfoList) {
            if (next.getUpgradeStatus() == 2 || next.getUpgradeStatus() == 5) {
                return next.getType();
            }
        }
        return -1;
    }

    /**
     * Appends one block for each entry in status 1, 2 or 5, and adds "V" plus the version only
     * when i is above 1. For example, i = 2 and version 1.2.0 yield typeDesc, the new-version
     * string, ":V1.2.0", a newline, desc and a newline.
     */
    @Override
    protected String buildNewVersionText(int i, List<UpgradeInfoBean> list) {
        StringBuilder sb = new StringBuilder();
        for (UpgradeInfoBean next : list) {
            if (next.getUpgradeStatus() == 1 || next.getUpgradeStatus() == 2 || next.getUpgradeStatus() == 5) {
                sb.append(next.getTypeDesc());
                sb.append(this.context.getString(R.string.ota_new_version));
                sb.append(":");
                if (i > 1) {
                    sb.append("V");
                    sb.append(next.getVersion());
                }
                sb.append("\n");
                sb.append(next.getDesc());
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public void buildCurrentVersionText(List<UpgradeInfoBean> list) {
        L.d("NBDeviceOTAPresenter", "updateNBDeviceUI");
        if (list == null) {
            return;
        }
        // The loop has no break, so when several entries match, the view keeps the last one's
        // progress, state and text.
        for (UpgradeInfoBean next : list) {
            if (next.getUpgradeStatus() == 2) {
                this.progress = 95;
                this.view.setProgress(this.progress);
                this.view.setUpgradeState(1);
                this.view.setStatusText(next.getDownloadingDesc());
            } else if (next.getUpgradeStatus() == 5) {
                this.progress = 30;
                this.view.setProgress(this.progress);
                this.view.setUpgradeState(4);
                this.view.setStatusText(next.getUpgradingDesc());
            }
        }
    }
}
