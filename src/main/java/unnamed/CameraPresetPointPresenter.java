/*
 * Presenter that builds its own CameraPresetPointModel on the inherited mHandler and pushes the
 * model's preset point list straight to the view when asked.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.presetpoint.contract.CameraPresetPointContract;

/**
 * 支持云台设备的presenter
 */
public class CameraPresetPointPresenter extends BasePresenter {

    private CameraPresetPointContract.ICameraPresetPointView view;
    private CameraPresetPointContract.ICameraPresetPointModel model;

    public CameraPresetPointPresenter(Context context, CameraPresetPointContract.ICameraPresetPointView view, String devId) {
        super(context);
        this.view = view;
        this.model = new CameraPresetPointModel(context, devId, mHandler);
    }

    /**
     * 加载可用预设位
     */
    public void loadPresetPoints() {
        // The list is passed through unchanged and may be null when the model has no mqttManager.
        view.showPresetPoints(model.getPresetPoints());
    }

}
