/*
 * Presenter for the station gateway screen. It owns a CameraStationModel built with its own
 * handler and maps the model's message codes to view calls: sub-device list (9000), covers (9030),
 * siren state (2005), station switch (2097), device name (2070) and device removal (9020). On
 * construction it starts the OTA check when the device is online and not shared. The other public
 * methods pass straight through to the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.utils.CameraSettingThemeUtils;
import com.tuya.smart.ipc.station.bean.SubDeviceCoverBean;
import com.tuya.smart.ipc.station.contract.CameraStationContract;
import com.tuya.smart.sdk.api.ISubDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CameraStationPresenter
 */
public class CameraStationPresenter extends BasePresenter {
    private CameraStationContract.ICameraStationView view;
    private CameraStationModel stationModel;

    public CameraStationPresenter(Context context, String id, CameraStationContract.ICameraStationView v) {
        super(context);
        view = v;
        // Creating the model already starts a sub-device load, whose 9000 answer arrives on this
        // presenter's handler.
        stationModel = new CameraStationModel(context, id, mHandler);
        // Runs after the model exists, because isShared and isOnline both read from it.
        initStationIfOnline(context, id);
    }

    private void initStationIfOnline(Context ctx, String id) {
        if (!isShared() && isOnline()) {
            OtaUpgradeHelper.openOtaCheck(ctx, id);
        }
    }

    public void watchSubDevices(String id, ISubDevListener listener) {
        stationModel.watchSubDevices(id, listener);
    }

    public void stopWatchSubDevices(String id) {
        stationModel.stopWatchSubDevices(id);
    }

    public String getDeviceName() {
        return stationModel.getDeviceName();
    }

    public boolean isOnline() {
        return stationModel.inOnline();
    }

    public boolean isShared() {
        return stationModel.isShare();
    }

    public void loadUiConfig(final String id) {
        // The first callback shows loading; the second hides it and opens the sub-device panel for
        // the same id.
        stationModel.loadCameraUiConfig(id, new CameraSettingThemeUtils.OnGetCameraUIConfigListener() {
            @Override
            public void a() {
                view.showLoading();
            }

            @Override
            public void b() {
                view.hideLoading();
                view.openSubDevicePanel(id);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2070:
                notifyDeviceName();
                break;
            case 2097:
                onStationSwitch(msg);
                break;
            case 2005:
                onStationAlert(msg);
                break;
            case 9000:
                if (msg.arg1 == 0) {
                    // Unchecked cast of the model's shared device list, which only contains "sp"
                    // sub-devices.
                    view.showSubDevices((List<DeviceBean>) msg.obj);
                } else {
                    view.showSubDevicesFailed();
                }
                break;
            case 9020:
                // Device removal closes the screen.
                view.finish();
                break;
            case 9030:
                onSubDevCover(msg);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * handle sub cover callback
     *
     * @param msg
     */
    private void onSubDevCover(Message msg) {
        Result result = (Result) msg.obj;
        // A missing result or an empty payload from a failed cover request is ignored, so the view
        // keeps the covers it has.
        if (result == null || result.obj == null) {
            return;
        }
        ArrayList<SubDeviceCoverBean> list = (ArrayList<SubDeviceCoverBean>) result.obj;
        view.showSubDeviceCovers(list);
    }

    /**
     * notify sub device siren state
     *
     * @param msg
     */
    private void onStationAlert(Message msg) {
        Result result = (Result) msg.obj;
        if (result != null && result.obj != null) {
            // The payload must be a Boolean; any other type would throw ClassCastException here.
            view.showSirenState(((Boolean) result.obj).booleanValue());
        }
    }

    /**
     * notify station switch state changed
     *
     * @param msg
     */
    private void onStationSwitch(Message msg) {
        // A payload that is not a Boolean is ignored.
        if (msg.obj instanceof Boolean) {
            boolean result = (Boolean) msg.obj;
            view.showStationSwitch(result);
        }
    }

    public void loadSubDevices(String id) {
        stationModel.loadSubDevices(id);
    }

    public boolean isAlarmActive() {
        // Reports whether the station is ready, read from the model's deviceManager; false when
        // there is none.
        return stationModel.isStationReady();
    }

    /**
     * 是不是nvr或dvr设备
     * @param id
     * @return
     */
    public boolean isNvrOrDvr(String id) {
        // The answer comes from the cached device bean's category and sends no request.
        return stationModel.updateDeviceBean(id);
    }

    public boolean isStationActive() {
        return stationModel.isStationActive();
    }

    private void notifyDeviceName() {
        view.showDeviceName(getDeviceName());
    }

    public void querySubDevCover(ArrayList<String> list) {
        stationModel.querySubDevCover(list);
    }

    /**
     * @param isEnable
     */
    public void setStationEnabled(boolean isEnable) {
        stationModel.setStationEnabled(isEnable);
    }

    @Override
    public void onDestroy() {
        // The base presenter is destroyed before the model, the reverse of the storage presenter's
        // order.
        super.onDestroy();
        stationModel.onDestroy();
    }

}
