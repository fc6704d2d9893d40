/*
 * Adjusts a camera siren through a CameraSirenAdjustModel that reports back over the inherited
 * mHandler. Each setter shows loading and forwards the value to the model, and codes 17011 and
 * 17012 hide the loading again. The getters read straight from the model, and several of their
 * names differ from the model method they call.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.panelmore.model.ICameraSirenAdjustModel;
import com.tuya.smart.ipc.panelmore.view.ICameraLoadView;

public class CameraSirenAdjustPresenter extends PanelMorePresenter2 {

    private ICameraSirenAdjustModel model;
    private ICameraLoadView view;

    public CameraSirenAdjustPresenter(Context context, String devId, ICameraLoadView vieww) {
        super(context);

        model = new CameraSirenAdjustModel(context, devId, mHandler);
        view = vieww;

    }

    /**
     * Only 17011 and 17012 hide loading, yet every code still reaches super.handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 17011:
            case 17012:
                view.hideLoading();
                break;
        }
        return super.handleMessage(msg);
    }

    public int getSirenVolume() {
        return model.getSirenVolume();
    }


    /**
     * Returns the model's volume unit string, not a name.
     */
    public String getSirenName() {
        return model.getSirenVolumeUnit();
    }

    public void setSirenVolume(int value) {
        view.showLoading();
        model.setSirenVolume(value);
    }


    public int getSirenDuration() {
        return model.getSirenDuration();
    }

    /**
     * Returns the model's duration unit string.
     */
    public String getSirenStatusText() {
        return  model.getSirenDurationUnit();
    }

    public void setSirenDuration(int  value) {
        view.showLoading();
        model.setSirenDuration(value);
    }

    public String getSirenTitle() {
        return model.getSirenType();
    }

    public boolean isSirenEnabled() {
        return model.isSirenTypeSupported();
    }

    public int[] getVolumeOptions() {
        return model.getSirenVolumeRange();
    }

    public int[] getDurationOptions() {
        return model.getSirenDurationRange();
    }

    /**
     * Both getters return step sizes: getAlarmTime returns the volume step and getCurrentIndex
     * returns the duration step.
     */
    public int getAlarmTime() {
        return model.getSirenVolumeStep();
    }

    public int getCurrentIndex() {
        return model.getSirenDurationStep();
    }

    /**
     * isAutoMode reports volume support, isSirenSupported reports duration support, and
     * isSirenEnabled reports siren-type support.
     */
    public boolean isAutoMode() {
        return model.isSirenVolumeSupported();
    }

    public boolean isSirenSupported() {
        return model.isSirenDurationSupported();
    }
}
