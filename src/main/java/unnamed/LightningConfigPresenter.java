/*
 * Drives the device-discovery screen. It starts the model's searches for a gateway and receives
 * each found device through handleMessage. It places each device at a random non-overlapping spot
 * on the view and decides where to go when the user moves on. Found beans are sorted into
 * lightning devices, activated devices and activation-limit records. startConfig checks after
 * 115000 ms: it shows a timeout if nothing was found, and otherwise restarts the searches and
 * checks again until stopConfig cancels the check. jumpToNextPage opens a lightning page when any
 * lightning device was found; otherwise it stores the activation results in DeviceCache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Message;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.deviceconfig.auto.activity.LightningDeviceBindActivity;
import com.tuya.smart.deviceconfig.auto.activity.ScanConfigFindDeviceActivity;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.lightning.view.ILightningConfig;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LightningConfigPresenter extends BasePresenter implements ILightningConfig.Presenter {
    private Context context;
    private ILightningConfig.View view;
    private LightningConfigModel model;
    /**
     * Rectangles already placed, in order. Its size is the count passed to the view and limits
     * placement to eight.
     */
    private List<Rect> rects;
    private List<DeviceBean> deviceBeans;
    private List<TyDeviceActiveLimitBean> limitBeans;
    private List<DeviceScanConfigBean> scanConfigBeans;
    /**
     * Set by the first type 9 result and never reset; it selects the lightning pages in
     * jumpToNextPage.
     */
    private boolean hasLightningDevice;
    /**
     * Only the most recently posted check is kept, and stopConfig removes just that one.
     */
    private Runnable repeatRunnable;

    public LightningConfigPresenter(Context context, ILightningConfig.View view) {
        this.context = context;
        this.view = view;
        this.model = new LightningConfigModel(context, mHandler);
        this.rects = new ArrayList<>();
        this.scanConfigBeans = new ArrayList<>();
        this.deviceBeans = new ArrayList<>();
        this.limitBeans = new ArrayList<>();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Code 1 carries a Result from the model whose object is a DeviceScanConfigBean.
                Object obj = ((Result) msg.obj).getObj();
                if (obj != null) {
                    DeviceScanConfigBean configBean = (DeviceScanConfigBean) obj;
                    scanConfigBeans.add(configBean);
                    addScanConfig(configBean);

                    // type 9 comes from the lightning search, type 8 from the sub-device activation
                    if (configBean.getDeviceType() == 9) {
                        hasLightningDevice = true;
                    } else if (configBean.getDeviceType() == 8) {
                        // A type 8 bean holds either a device (activated) or a limit record. A
                        // bean with neither is shown on screen but not saved.
                        if (configBean.getDeviceBean() != null) {
                            deviceBeans.add(configBean.getDeviceBean());
                        } else if (configBean.getErrorRespBean() != null) {
                            limitBeans.add(configBean.getErrorRespBean());
                        }
                    }
                }
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    private void addScanConfig(DeviceScanConfigBean configBean) {
        // Once eight rects exist, nextFreeRect returns null, and the device is still shown with a
        // null rect and an increased count.
        Rect rect = nextFreeRect();
        rects.add(rect);
        view.showDevice(configBean, rect, rects.size());
    }

    private boolean intersectsAny(Rect rect) {
        for (Rect r : rects) {
            if (rect.intersect(r)) {
                return true;
            }
        }
        return false;
    }

    private Rect nextFreeRect() {
        Rect rect = randomRect();
        // Draws random rects until one overlaps none already placed. It stops at null when eight
        // are placed or the context is not an Activity.
        while (rect != null && intersectsAny(rect)) {
            rect = randomRect();
        }
        return rect;
    }

    private Rect randomRect() {
        Rect rect = null;
        if (context instanceof Activity && rects.size() < 8) {
            int scrW = ScreenHeightUtil.getScreenWidth((Activity) context);
            // The first random value, below screen width minus 60 dp, becomes the rect's left
            // edge, and the second, below 214 dp, becomes its top. The rect is 60 dp wide and 86
            // dp tall. For example, if 60 dp is 180 px on a 1080 px screen, the left edge falls in
            // 0..899.
            int top = new Random().nextInt(scrW - DimenUtil.dp2px(context, 60.0F));
            int left = new Random().nextInt(DimenUtil.dp2px(context, 214.0F));
            rect = new Rect(top, left, top + DimenUtil.dp2px(context, 60.0F), left + DimenUtil.dp2px(context, 86.0F));
        }
        return rect;
    }

    public void jumpToNextPage() {
        // With several results and a lightning device, it opens the multi-device page and closes
        // this screen. A single lightning result opens the bind page and keeps this screen. With
        // no results nothing happens.
        if (scanConfigBeans.size() > 1) {
            if (hasLightningDevice) {
                ScanConfigFindDeviceActivity.start(context, scanConfigBeans);
                view.finishActivity();
            } else {
                // Without lightning devices every result came from activation, so the results go
                // straight to the cache.
                saveResults();
            }
        } else if (scanConfigBeans.size() == 1) {
            if (hasLightningDevice) {
                LightningDeviceBindActivity.start(context, scanConfigBeans);
            } else {
                saveResults();
            }
        }
    }

    private void saveResults() {
        // The cached devices and limit records are replaced by this screen's lists, not merged
        // with them.
        DeviceCache.getInstance().replaceDevices(deviceBeans);
        DeviceCache.getInstance().replaceActiveLimits(limitBeans);
        view.onDevicesAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }

    public void startConfig(final String gwId) {
        model.startScanConfig(gwId);

        repeatRunnable = new Runnable() {
            @Override
            public void run() {
                // Once any result exists the list is never emptied, so after the first find this
                // check keeps restarting the searches until stopConfig.
                if (scanConfigBeans != null && scanConfigBeans.isEmpty()) {
                    L.d("DeviceLightningConfigModel", "run: show TimeOutDialog");
                    view.onSearchTimeout();
                } else {
                    startConfig(gwId);
                }
            }
        };
        mHandler.postDelayed(repeatRunnable, 115000L);
    }

    public void stopConfig() {
        if (repeatRunnable != null) {
            mHandler.removeCallbacks(repeatRunnable);
        }
        // Cancelling the pending check first stops it from restarting the searches that are being
        // stopped here.
        model.stopScanConfig();
    }

    public void refreshLightning() {
        // Cancels the lightning devices found so far; activated sub-devices are not affected.
        model.stopLightningDevices();
    }

    public void loadCommonConfig() {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                if (commonConfigBean != null) {
                    // A null config does nothing; otherwise the config's method_url is opened.
                    WebNavigator.openWebPage(context, commonConfigBean.getMethod_url(), "");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failure only shows the server's message as a toast.
                ToastUtils3.showToast(context, msg);
            }
        });
    }

}
