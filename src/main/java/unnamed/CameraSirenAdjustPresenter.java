package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.panelmore.model.ICameraSirenAdjustModel;
import com.tuya.smart.ipc.panelmore.view.ICameraLoadView;

/**
 * Presenter for siren volume and duration. Most getters pass straight through to the model.
 */
public class CameraSirenAdjustPresenter extends PanelMorePresenter2 {

    private ICameraSirenAdjustModel model;
    private ICameraLoadView view;

    public CameraSirenAdjustPresenter(Context context, String devId, ICameraLoadView vieww) {
        super(context);

        // The model is never passed to setModel, unlike the other presenters here.
        model = new CameraSirenAdjustModel(context, devId, mHandler);
        view = vieww;

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Both codes only end loading; they are taken as the replies to the volume and duration
        // setters, which show loading.
        switch (msg.what) {
            case 17011:
            case 17012:
                view.hideLoading();
                break;
        }
        return super.handleMessage(msg);
    }

    public int getSirenVolume() {
        return model.b();
    }


    public String getSirenName() {
        return model.d();
    }

    /**
     * Loading stays visible until the model sends 17011 or 17012.
     */
    public void setSirenVolume(int value) {
        view.showLoading();
        model.a(value);
    }


    public int getSirenDuration() {
        return model.e();
    }

    public String getSirenStatusText() {
        return  model.m();
    }

    public void setSirenDuration(int  value) {
        view.showLoading();
        model.b(value);
    }

    public String getSirenTitle() {
        return model.g();
    }

    public boolean isSirenEnabled() {
        return model.f();
    }

    public int[] getVolumeOptions() {
        return model.h();
    }

    public int[] getDurationOptions() {
        return model.i();
    }

    public int getAlarmTime() {
        return model.c();
    }

    public int getCurrentIndex() {
        return model.j();
    }

    public boolean isAutoMode() {
        return model.k();
    }

    public boolean isSirenSupported() {
        return model.l();
    }
}
