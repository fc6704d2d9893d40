/*
 * Registers itself on the SDK event bus when it is made and unregisters in onDestroy, so
 * subclasses can take device events in between and pass them to the page through PanelView. Panel
 * calls arrive under several names, and each public name forwards to the next until it reaches one
 * that is abstract or does nothing here. A subclass therefore overrides one name per action and
 * every alias reaches it. Nothing reaches the page until setView has been called.
 */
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

    /**
     * The same object as hostActivity; both names refer to one activity.
     */
    protected final Activity activity;
    /** The page that hosts the panel (the mesh panels' name for it). */
    protected final Activity hostActivity;
    /**
     * Not final: setView may replace the page, and later changes then go to the new one.
     */
    protected IPanelView view;
    /** The panel view as the mesh panels call it: each change goes on to {@link #view}. */
    protected final PanelView panelView = new PanelView();

    public BasePresenter2(Activity activity) {
        super(activity);
        this.activity = activity;
        this.hostActivity = activity;
        // Registering happens in the constructor, whether or not setView is ever called. onDestroy
        // is the only place the registration is undone.
        TuyaSdk.getEventBus().register(this);
    }

    public void setView(IPanelView view) {
        this.view = view;
    }

    /**
     * Passes the mesh panels' calls on to the panel view; changes that come before the page has set
     * its view are not kept.
     */
    public class PanelView {
        /**
         * Each notify name calls its update name, so overriding updateDps in a subclass also
         * changes what notifyDps does.
         */
        public void notifyDps(String dps) {
            updateDps(dps);
        }

        public void updateDps(String dps) {
            if (view != null) view.onDeviceDpUpdate(dps);
        }

        public void notifyOnline(boolean online) {
            updateOnlineStatus(online);
        }

        public void updateOnlineStatus(boolean online) {
            if (view != null) view.onDeviceOnlineChanged(online);
        }

        public void notifyNetworkStatus(boolean online) {
            updateNetworkStatus(online);
        }

        public void updateNetworkStatus(boolean online) {
            if (view != null) view.onNetworkStatusChanged(online);
        }

        public void notifyDevInfo() {
            updateDevInfo();
        }

        public void updateDevInfo() {
            if (view != null) view.onDeviceInfoUpdate();
        }

        public void updateSubDevDps(String devId, String dps) {
            if (view != null) view.onSubDeviceDpUpdate(devId, dps);
        }

        public void update433SubDevDps(String devId, String dps) {
            if (view != null) view.on433SubDeviceDpUpdate(devId, dps);
        }

        public void updateSubDevInfo(String devId, WritableMap device) {
            if (view != null) view.onSubDeviceInfoUpdate(devId, device);
        }

        public void publishSubDevAddOrRemove(String devId, String action, WritableMap device) {
            if (view != null) view.onSubDeviceChanged(devId, action, device);
        }
    }

    /*
     * Each panel call below has the name the device panels implement and the names the mesh panels
     * implement (sendCommand or send for publishDps, ...); the first calls the next, so a panel
     * answers the call under whichever name it implements.
     */

    /** The device as the panel's JS side reads it. */
    public Object getDeviceInfo() {
        // The chain runs getDeviceInfo, then getDevInfoOrNull, then getDevInfo. It returns null
        // unless a subclass overrides one of them.
        return getDevInfoOrNull();
    }

    public Object getDevInfoOrNull() {
        return getDevInfo();
    }

    public Object getDevInfo() {
        return null;
    }

    /**
     * The only abstract panel call: every subclass must read a single dp and answer through the
     * callback.
     */
    public abstract void getDp(String dp, IResultCallback callback);

    /**
     * The chain runs publishDps, then sendCommand, then send. send does nothing here, so a
     * subclass overrides one of the three to deliver the dps.
     */
    public void publishDps(String dps, IResultCallback callback) {
        sendCommand(dps, callback);
    }

    public void sendCommand(String dps, IResultCallback callback) {
        send(dps, callback);
    }

    public void send(String dps, IResultCallback callback) {
    }

    /**
     * Forwards to sendByIntranet. The Internet variant below forwards the same way to sendByCloud.
     */
    public void publishDpsLocal(String dps, IResultCallback callback) {
        sendByIntranet(dps, callback);
    }

    public void sendByIntranet(String dps, IResultCallback callback) {
    }

    public void publishDpsInternet(String dps, IResultCallback callback) {
        sendByCloud(dps, callback);
    }

    public void sendByCloud(String dps, IResultCallback callback) {
    }

    /** Data points sent by their codes. */
    public void syncDpCode(String dps, IResultCallback callback) {
    }

    public void queryDps(List<Integer> dps, IResultCallback callback) {
    }

    /** Opens the timer list of one dp task. */
    public void newAlarm(String schema, String taskName, int repeatMode, int titleBackgroundColor) {
        // schema is passed on as the dp argument of openAlarmActivity.
        openAlarmActivity(schema, taskName, repeatMode, titleBackgroundColor);
    }

    public void openAlarmActivity(String dp, String taskName, int repeatMode, int titleBackgroundColor) {
    }

    /** Opens the device's timer list. */
    public void alarm(String taskId) {
    }

    public void getProperty(IPropertyCallback<Map> callback) {
        // Forwards to getDeviceProperty, which does nothing here.
        getDeviceProperty(callback);
    }

    public void getDeviceProperty(IPropertyCallback<Map> callback) {
    }

    public void saveDeviceProperty(String code, String value, IResultCallback callback) {
    }

    public void onPropertyChanged(String property) {
    }

    public void renameDevice(String name, String schema, IResultCallback callback) {
    }

    public WritableMap convertDeviceBean(DeviceBean deviceBean) {
        // The chain runs convertDeviceBean, then getDevInfo(DeviceBean), then buildDevInfo, which
        // returns null here. It is separate from the no-argument getDevInfo above.
        return getDevInfo(deviceBean);
    }

    public WritableMap getDevInfo(DeviceBean deviceBean) {
        return buildDevInfo(deviceBean);
    }

    public WritableMap buildDevInfo(DeviceBean deviceBean) {
        return null;
    }

    /** Opens the device's "more" settings. */
    public void openDevicePanel() {
        // Forwards to gotoMoreActivity, which does nothing here.
        gotoMoreActivity();
    }

    public void gotoMoreActivity() {
    }

    /** A node of the panel's mesh changed its virtual id. */
    public void onNodeChanged(String virtualId) {
    }

    /**
     * Whether the panel's "more" page gets the limited menu (4 for a device, 5 for a group): the
     * demo ("taste") panels' menu. The panels opened here are the family's own devices, which get
     * the full menu. The SIG mesh panels ask it as canShowAllMenu.
     */
    protected boolean isLimitedMenu() {
        return false;
    }

    protected boolean canShowAllMenu() {
        // Reads isLimitedMenu, so overriding isLimitedMenu changes both answers; overriding this
        // one changes only the SIG mesh answer.
        return isLimitedMenu();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after BasePresenter's own teardown.
        TuyaSdk.getEventBus().unregister(this);
    }
}
