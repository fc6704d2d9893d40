/*
 * Runs a gateway activation in WN mode for the HgwBean and configId read from the fragment's
 * arguments. cancel() runs the base cancel and then starts the activation with the server time and
 * the value 120. Success and limited results are cached and passed to onDeviceAdded, which
 * finishes the FreeScanLocalDeviceBindFragment as successful, while errors finish it as failed.
 * stopDeviceConfig stops the active manager at most once using the inherited stopped flag, and
 * onDestroy calls it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.core.api.ITyActiveManager;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanDeviceBindActivity;
import com.tuya.smart.deviceconfig.auto.fragment.FreeScanLocalDeviceBindFragment;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceView;
import com.tuya.smart.sdk.bean.DeviceBean;

public class HgwBindPresenter extends BaseBindPresenter {
    private Activity activity3;
    private Fragment fragment;
    private HgwBean hgwBean;
    private String configId;
    private ITyActiveManager activeManager;

    public HgwBindPresenter(Activity activity, Fragment fragment, IBindDeviceView view) {
        super(activity, fragment, view);
        this.activity3 = activity;
        this.fragment = fragment;
        Bundle arguments = this.fragment.getArguments();
        // Without arguments, hgwBean and configId stay null and are passed on as null.
        if (arguments != null) {
            this.hgwBean = (HgwBean)arguments.getParcelable("hgwBean");
            this.configId = arguments.getString("configId");
        }

    }

    @Override
    public void cancel() {
        super.cancel();
        long serverTime = ActivatorStore.getServerTime();
        // Kept in the field so stopDeviceConfig can stop this session.
        this.activeManager = ActivatorFacade.INSTANCE.getActiveService();
        this.activeManager.startActive((new ActivatorBuilder2())
                .a(this.activity3).b(serverTime)
                .a(this.hgwBean).a(120L)
                .a(ActivatorMode.WN)
                .a(new ITyDeviceActiveListener() {
                    @Override
                    public void onActiveError(TyDeviceActiveErrorBean errorBean) {
                        onActiveFailed(errorBean.getErrCode(), errorBean.getErrMsg());
                    }

                    @Override
                    public void onActiveLimited(TyDeviceActiveLimitBean limitBean) {
                        // A limited device is still treated as added: it is cached as a limit
                        // entry and reported by id, so the fragment finishes as successful.
                        DeviceCache.getInstance().addActiveLimit(limitBean);
                        onDeviceAdded(limitBean.getId());
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        DeviceCache.getInstance().addDevice(deviceBean);
                        onDeviceAdded(deviceBean.getDevId());
                    }

                    @Override
                    public void onBind(String event) {
                        // onBind and onFind events are forwarded to the base presenter's
                        // onConfigSuccess and onFailure.
                        onConfigSuccess(event);
                    }

                    @Override
                    public void onFind(String event) {
                        onFailure(event);
                    }
                }));
    }

    public void onActiveFailed(String errorCode, String errorMsg) {
        // The fragment is finished with false only when the host is FreeScanDeviceBindActivity;
        // the error code and message are not used here.
        if (this.activity3 instanceof FreeScanDeviceBindActivity) {
            ((FreeScanLocalDeviceBindFragment) this.fragment).finishWithConfig(this.configId, false);
        }

    }

    @Override
    public void stopDeviceConfig() {
        // The stopped flag makes stopActive run at most once, and it is set even when cancel never
        // created an active manager.
        if (!this.stopped) {
            if (this.activeManager != null) {
                this.activeManager.stopActive();
            }

            this.stopped = true;
        }

    }

    @Override
    public void onDeviceAdded(String devId) {
        // Base handling runs first, then the fragment is finished as successful.
        super.onDeviceAdded(devId);
        if (this.activity3 instanceof FreeScanDeviceBindActivity && this.fragment instanceof FreeScanLocalDeviceBindFragment) {
            ((FreeScanLocalDeviceBindFragment) this.fragment).finishWithConfig(this.configId, true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopDeviceConfig();
    }
}
