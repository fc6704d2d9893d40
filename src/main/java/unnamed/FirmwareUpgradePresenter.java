/*
 * Abstract base for firmware upgrade presenters. It keeps the device id and context for
 * subclasses, which implement IFirmwareUpgrade, and creates one UpgradeProgressView up front.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.ota.api.IFirmwareUpgrade;

public abstract class FirmwareUpgradePresenter extends BasePresenter implements IFirmwareUpgrade {
    protected String devId;
    protected Context context;
    protected UpgradeProgressView progressView;

    public FirmwareUpgradePresenter(Context context, String devId) {
        this.context = context;
        this.devId = devId;
        progressView = new UpgradeProgressView(this.context);
    }

    @Override
    public void onDestroy() {
        // The progress view is dismissed on destroy so that it does not outlive the presenter.
        super.onDestroy();
        progressView.dismiss();
    }
}
