/*
 * Presenter for picture adjustment that forwards reads and writes to a CameraDisplayAdjustModel
 * built on mHandler. Each setter shows loading before calling the model, and messages 17001, 17002
 * and 17003 hide it again; every message then goes to the base handler. The model is not
 * registered with setModel, so pause() and resume() do not reach it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.panelmore.model.ICameraDisplayAdjustModel;
import com.tuya.smart.ipc.panelmore.view.ICameraLoadView;

public class DisplayAdjustPresenter extends PanelMorePresenter2 {

    private ICameraDisplayAdjustModel model3;
    private ICameraLoadView view;

    public DisplayAdjustPresenter(Context context, String devId, ICameraLoadView view) {
        super(context);
        model3 = new CameraDisplayAdjustModel(context, devId, mHandler);
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 17001:
            case 17002:
            case 17003:
                view.hideLoading();
                break;
            default:
                break;

        }

        return super.handleMessage(msg);
    }

    /**
     * The three is...Enabled checks return the model's brightness, contrast and sharpness
     * availability, in that order.
     */
    public boolean isFlipEnabled() {
        return model3.isBrightnessAvailable();
    }

    public boolean isMirrorEnabled() {
        return model3.isContrastAvailable();
    }

    public boolean isHdrEnabled() {
        return model3.isSharpnessAvailable();
    }

    public int getBrightness() {
        return model3.getBrightness();
    }

    public int[] getBrightnessRange() {
        return model3.getBrightnessRange();
    }

    /**
     * Returns the model's brightness mode.
     */
    public int getContrast() {
        return model3.getBrightnessMode();
    }

    public String getModeName() {
        return model3.getBrightnessLabel();
    }

    public void setBrightness(int brightness) {
        view.showLoading();
        model3.setBrightness(brightness);
    }

    /**
     * From here on, the getters read contrast and sharpness fields: getSaturation reads the
     * contrast value, getSharpness the contrast mode, getHue the sharpness value and getNoiseLevel
     * the sharpness mode.
     */
    public int getSaturation() {
        return model3.getContrast();
    }

    public int getSharpness() {
        return model3.getContrastMode();
    }

    public String getSharpnessName() {
        return model3.getContrastLabel();
    }

    public void setContrast(int progress) {
        view.showLoading();
        model3.setContrast(progress);
    }


    public int getHue() {
        return model3.getSharpness();
    }

    /**
     * Writes the model's sharpness value.
     */
    public void setSaturation(int saturation) {
        view.showLoading();
        model3.setSharpness(saturation);
    }

    /**
     * getColorRange returns the model's contrast range, and getColorRangeLimits returns its
     * sharpness range.
     */
    public int[] getColorRange() {
        return model3.getContrastRange();
    }

    public int[] getColorRangeLimits() {
        return model3.getSharpnessRange();
    }

    public int getNoiseLevel() {
        return model3.getSharpnessMode();
    }

    public String getNoiseLevelName() {
        return model3.getSharpnessLabel();
    }
}
