/*
 * Drives a single-device Bluetooth activation for one configId from a free-scan binding screen.
 * cancel() runs the base cancel and then starts the activation in SINGLE_BLE mode, passing the
 * server time. Success and limit outcomes go to the FreeScanBleDeviceBindFragment, while errors
 * show a dialog that either closes the activity or opens a help page found by domain lookup.
 * stopDeviceConfig stops the BLE config for the id and stops the active manager at most once, and
 * onDestroy calls it.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.core.api.ITyActiveManager;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanDeviceBindActivity;
import com.tuya.smart.deviceconfig.auto.fragment.FreeScanBleDeviceBindFragment;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class BleFreeScanPresenter extends BaseBindPresenter {
    private String configId;
    private ITyActiveManager activeManager;
    private boolean disposed;
    private Fragment fragment;

    public BleFreeScanPresenter(Activity activity, Fragment fragment, IBindDeviceView view, String configId) {
        super(activity, fragment, view);
        this.fragment = fragment;
        this.configId = configId;
    }

    @Override
    public void cancel() {
        super.cancel();
        // The server time goes into the builder's b(...) slot.
        long skillId = ActivatorStore.getServerTime();
        // Kept in the field so stopDeviceConfig can stop this same session later.
        this.activeManager = ActivatorFacade.INSTANCE.getActiveService();
        this.activeManager.startActive(new ActivatorBuilder2().b(skillId).e(this.configId).a(ActivatorMode.SINGLE_BLE).a(new ITyDeviceActiveListener() {
            @Override
            public void onActiveError(TyDeviceActiveErrorBean errorBean) {
                showBluetoothFailure();
            }

            @Override
            public void onActiveSuccess(DeviceBean deviceBean) {
                DeviceCache.getInstance().addDevice(deviceBean);
                view.d();
                view.c();
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onActiveResult(true, deviceBean, (TyDeviceActiveLimitBean)null);
                    }
                }, 500L);
            }

            @Override
            public void onActiveLimited(TyDeviceActiveLimitBean limitBean) {
                // Limited results reach the fragment at once, and the limit bean supplies the name
                // and id.
                onActiveResult(false, (DeviceBean)null, limitBean);
            }

            @Override
            public void onFind(String s) {
            }

            @Override
            public void onBind(String s) {
            }
        }));
        this.view.b(this.configId);
    }

    private void onActiveResult(boolean success, DeviceBean deviceBean, TyDeviceActiveLimitBean limitBean) {
        // Results are delivered only when the host is FreeScanDeviceBindActivity; the fragment is
        // then cast to FreeScanBleDeviceBindFragment.
        if (this.activity instanceof FreeScanDeviceBindActivity) {
            if (success) {
                ((FreeScanBleDeviceBindFragment) this.fragment).a(true, deviceBean.getName(), this.configId, deviceBean.getDevId(), (TyDeviceActiveLimitBean) null);
            } else {
                ((FreeScanBleDeviceBindFragment) this.fragment).a(false, limitBean.getName(), this.configId, limitBean.getId(), limitBean);
            }
        }

    }

    public void showBluetoothFailure() {
        // Confirm finishes the activity and returns true; cancel opens the help page and returns
        // false.
        FamilyDialogUtils.a(this.activity, this.activity.getString(AppResource.StringRes.bluetooth_on_failure), this.activity.getString(AppResource.StringRes.bluetooth_on_failure_ex), this.activity.getString(AppResource.StringRes.ty_ez_status_failed_know), this.activity.getString(AppResource.StringRes.ty_ez_help), false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                activity.finish();
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                openFaq();
                return false;
            }
        });
    }

    private void openFaq() {
        // A full-page loading indicator covers the domain query, and both callbacks dismiss it
        // before acting.
        ProgressUtils.showFullPageLoading(this.activity);
        // The help address is fetched with biz code "faq" and key "mesh4"; on error the message is
        // shown as a toast and no page opens.
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("faq", "mesh4", new IQurryDomainCallback() {
            @Override
            public void onSuccess(String url) {
                ProgressUtils.dismissFullPageLoading();
                openFaqUrl(url);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ProgressUtils.dismissFullPageLoading();
                ToastUtils3.showToast(activity, errorMsg);
            }
        });
    }

    private void openFaqUrl(String url) {
        WebNavigator.openWebPage(this.activity, url, this.activity.getString(AppResource.StringRes.ty_ez_help));
    }

    @Override
    public void stopDeviceConfig() {
        // The BLE config is stopped on every call, even after the active manager has already been
        // stopped.
        TuyaHomeSdk.getBleManager().stopBleConfig(this.configId);
        // The disposed flag makes stopActive run at most once; if cancel never ran, activeManager
        // is null and disposed stays false.
        if (!this.disposed && this.activeManager != null) {
            this.activeManager.stopActive();
            this.disposed = true;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopDeviceConfig();
    }
}
