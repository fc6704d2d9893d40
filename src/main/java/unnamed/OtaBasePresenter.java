/*
 * Base presenter for a firmware update screen. It builds a device handle and a model through the
 * abstract createModel, and routes the model's status codes 0 to 3 from onStatusChanged to four
 * abstract hooks. Before an upgrade, queryRssiSupport asks the model whether the device can report
 * signal strength. If it can, checkWifiSignal requests the device's Wi-Fi signal and also posts a
 * 2-second handler message 100, and the one-count signalLatch makes sure only the first of the
 * reply or the timeout acts. It also formats byte sizes and reads or writes the auto-upgrade flag
 * when the model is an OtaNormalModel.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.newota.bean.RssiSupportBean;
import com.tuya.smart.panel.newota.view.IOTAView;
import com.tuya.smart.panel.newota.view.IOtaUpdateView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.CountDownLatch;

public abstract class OtaBasePresenter extends BasePresenter implements IOTAView.IOTAControlModel {
    protected ITuyaDevice device;
    protected IOtaUpdateView view;
    protected BaseOtaModel otaModel;
    protected String devId;
    /**
     * Uses the simple name of the runtime subclass, so log tags follow the concrete presenter.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Recreated for each signal check. It is null before the first check and after onDestroy, and
     * in that state both the timeout and the signal reply do nothing.
     */
    protected CountDownLatch signalLatch;
    protected Context context;

    public OtaBasePresenter(Context context, String devId, IOtaUpdateView view) {
        this.context = context;
        this.device = TuyaHomeSdk.newDeviceInstance(devId);
        this.devId = devId;
        this.view = view;
        // createModel runs inside this superclass constructor, so subclass field initializers have
        // not run yet when the override executes.
        otaModel = createModel(context, devId, view);
    }

    @Override
    public void onStatusChanged(int otaStatus, int otaType, String error, Object arg) {
        // Only codes 0 to 3 are handled here. Other codes, such as 10 and 11 in
        // OtaNormalPresenter, are handled by subclass overrides that call this first.
        switch (otaStatus) {
            case 0:
                //开始
                onStart(otaType, error, arg);
                break;
            case 1:
                //进度
                onProgress(otaType, error, arg);
                break;
            case 2:
                //失败
                onFailed(otaType, error, arg);
                break;
            case 3:
                //成功
                onSuccess2(otaType, error, arg);
                break;
            default:
                break;
        }
    }

    public abstract BaseOtaModel createModel(Context context, String devId, IOtaUpdateView view);
    public abstract void onStart(int otaType, String error, Object arg);
    public abstract void onProgress(int otaType, String error, Object arg);
    public abstract void onFailed(int otaType, String error, Object arg);
    public abstract void onSuccess2(int otaType, String error, Object arg);

    public boolean isAvailable(Context context, String devId) {
        // Both arguments are ignored; the result depends only on whether ActivityTracker2 reports
        // a top activity.
        return ActivityTracker2.getTopActivity() != null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100: {
                // 信号查询超时：仍未收到信号时直接开始升级
                L.d(tag, "OTA_QUERY_RSSI");
                // A count above 0 means no signal reply has arrived yet. Counting down here also
                // makes a later reply return early, so the upgrade starts once.
                if (signalLatch != null && signalLatch.getCount() > 0) {
                    L.d(tag, "not received signal");
                    signalLatch.countDown();
                    view.w();
                    startUpgrade();
                }
            }
            break;
        }
        // The super call runs for every message, including subclass codes such as 12.
        return super.handleMessage(msg);
    }

    /**
     * Example: 512 gives "512B". 1535 is 1535/1024 = 1.499..., which the "#.00" pattern rounds
     * HALF_UP to "1.50KB". 1048576 gives "1.00MB". A negative length falls through to the MB
     * branch.
     */
    public String formatSize(long fileLength) {
        String sizeText;
        if (fileLength >= 0 && fileLength < 1024) {
            sizeText = fileLength + "B";
        } else if (fileLength >= 1024 && fileLength < 1048576) {
            double size = (double) fileLength;
            DecimalFormat format = new DecimalFormat("#.00");
            format.setRoundingMode(RoundingMode.HALF_UP);
            sizeText = format.format(size / 1024) + "KB";
        } else {
            double size = (double) fileLength;
            DecimalFormat format = new DecimalFormat("#.00");
            format.setRoundingMode(RoundingMode.HALF_UP);
            sizeText = format.format(size / 1048576) + "MB";
        }
        return sizeText;
    }

    public void queryRssiSupport() {
        // On success the bean, which may be null, goes to handleRssiSupport. On error an
        // information dialog shows the message and the upgrade is not started.
        otaModel.getRssiInfo(devId, new ITuyaResultCallback<RssiSupportBean>() {
            @Override
            public void onSuccess(RssiSupportBean result) {
                handleRssi(result);
            }

            private void handleRssi(RssiSupportBean result) {
                handleRssiSupport(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                view.w();
                view.p();
                view.showConfirmDialog("", errorMsg, "", context.getString(R.string.ota_I_know), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object object) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object object) {
                        return true;
                    }
                });
            }
        });
    }

    /**
     * 如果支持信号强度查询，且开启信号检测，则先检查wifi信号，否则直接升级
     */
    public void handleRssiSupport(RssiSupportBean rssiSupportBean) {
        // A null bean means there is no support information, so the upgrade proceeds without a
        // signal check.
        if (rssiSupportBean == null) {
            startUpgrade();
            return;
        }
        // The check runs only when the device supports it and isSignalCheckEnabled agrees. The
        // bean's value becomes the threshold.
        if (rssiSupportBean.isSupported() && isSignalCheckEnabled()) {
            view.u();
            checkWifiSignal(rssiSupportBean.getValue());
        } else {
            startUpgrade();
        }
    }

    /**
     * 检查是否满足升级条件 升级条件是：wifi信号强度 > 0 或者 > defaultValue，否则先提示信号弱
     */
    public void checkWifiSignal(final int defaultValue) {
        L.d(tag, "defaultValue:" + defaultValue);
        if (device == null)
            device = TuyaHomeSdk.newDeviceInstance(devId);
        // The latch is created before the timeout is posted and the request is sent, so the reply
        // path and the timeout path share one latch.
        signalLatch = new CountDownLatch(1);
        // 2秒内未收到信号时由 handleMessage 处理
        mHandler.sendEmptyMessageDelayed(100, 2000);
        device.requestWifiSignal(new WifiSignalListener() {
            @Override
            public void onSignalValueFind(String s) {
                L.d(tag, "signal received:");
                // A count below 1 means the timeout or an earlier reply has already used the
                // latch, so this reply is dropped.
                if (signalLatch != null && signalLatch.getCount() < 1L) return;
                if (signalLatch != null) {
                    signalLatch.countDown();
                    L.d(tag, "signal:" + s);
                    // The signal arrives as text, and Integer.parseInt throws
                    // NumberFormatException if it is not numeric.
                    int sign = Integer.parseInt(s);

                    // Example with a threshold of -60: a signal of -50 is above it and starts the
                    // upgrade, while -70 opens the weak-signal dialog.
                    if (sign > 0 || sign > defaultValue) {
                        view.w();
                        startUpgrade();
                    } else {
                        // In the weak-signal dialog, confirming still starts the upgrade, and
                        // cancelling only calls view methods, leaving the upgrade unstarted.
                        view.showConfirmDialog(null, context.getString(R.string.ota_wifi_signal_weak_tips), context.getString(R.string.ota_I_know), context.getString(R.string.ota_still_update), new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object object) {
                                view.w();
                                startUpgrade();
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object object) {
                                view.w();
                                view.p();
                                return true;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    /**
     * 查询是否自动升级
     */
    public void queryAutoUpdate() {
        // Only OtaNormalModel exposes the auto-upgrade state; with any other model this method
        // does nothing.
        if (otaModel instanceof OtaNormalModel) {
            ((OtaNormalModel) otaModel).getAutoUpgradeState(new ITuyaDataCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    applyAutoUpdate(integer);
                }

                private void applyAutoUpdate(Integer integer) {
                    // Only the value 1 shows the switch as checked.
                    view.setAutoUpgradeChecked(integer == 1);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    view.setAutoUpgradeChecked(false);
                    NetworkErrorHelper.handleNetworkError(context, errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * 设置自动升级状态
     */
    public void setAutoUpdate(final boolean enabled) {
        // The loading indicator is shown before the model type check.
        ProgressUtils.showInPageLoadingText(context, context.getString(R.string.loading));
        if (otaModel instanceof OtaNormalModel) {
            ((OtaNormalModel) otaModel).setAutoUpgradeState(enabled ? 1 : 0, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    // On failure the switch is set back to the opposite of the requested value
                    // before the error is handled.
                    view.setAutoUpgradeChecked(!enabled);
                    ProgressUtils.dismissInPageLoading();
                    NetworkErrorHelper.handleNetworkError(context, errorCode, errorMsg);
                }

                @Override
                public void onSuccess() {
                    ProgressUtils.dismissInPageLoading();
                }
            });
        }
    }

    /**
     * Does nothing here. It is called after the signal check or its timeout, and
     * OtaNormalPresenter overrides it to start the model's OTA.
     */
    public void startUpgrade() {

    }

    /**
     * Returning false from an override makes handleRssiSupport skip the signal check and upgrade
     * directly.
     */
    public boolean isSignalCheckEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the latch turns a pending message 100 or a late signal reply into a no-op.
        signalLatch = null;
    }
}
