package unnamed;

import android.app.Activity;

import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

/**
 * Base of the presenters behind a device panel page: the page's device commands go in, device
 * changes go out to the panel view. The presenter listens on the SDK event bus until onDestroy.
 */
public abstract class BasePresenter2 extends BasePresenter {

    /** The panel page: device changes it passes on to the panel's JS side. */
    public interface IPanelView {
        void onDeviceDpUpdate(String dps);

        void onSubDeviceDpUpdate(String devId, String dps);

        void on433SubDeviceDpUpdate(String devId, String dps);

        void onSubDeviceChanged(String devId, String action, WritableMap device);

        void onSubDeviceInfoUpdate(String devId, WritableMap device);

        void onDpsEvent(DpsEvent event);

        void onDeviceOnlineChanged(boolean online);

        void onLocalOnlineChanged(boolean online);

        void onNetworkStatusChanged(boolean online);

        void onDeviceInfoUpdate();
    }

    protected final Activity activity;
    protected IPanelView view;

    public BasePresenter2(Activity activity) {
        super(activity);
        this.activity = activity;
        TuyaSdk.getEventBus().register(this);
    }

    public void setView(IPanelView view) {
        this.view = view;
    }

    /** The device as the panel's JS side reads it. */
    public abstract Object getDeviceInfo();

    public abstract void getDp(String dp, IResultCallback callback);

    public abstract void publishDps(String dps, IResultCallback callback);

    public abstract void publishDpsLocal(String dps, IResultCallback callback);

    public abstract void publishDpsInternet(String dps, IResultCallback callback);

    public abstract void queryDps(List<Integer> dps, IResultCallback callback);

    /** Opens the timer list of one dp task. */
    public abstract void newAlarm(String schema, String taskName, int repeatMode, int titleBackgroundColor);

    /** Opens the device's timer list. */
    public abstract void alarm(String taskId);

    public abstract void getProperty(IPropertyCallback<Map> callback);

    public abstract void renameDevice(String name, String schema, IResultCallback callback);

    public abstract WritableMap convertDeviceBean(DeviceBean deviceBean);

    /** Opens the device's "more" settings. */
    public abstract void openDevicePanel();

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }
}
