package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.model.IPanelModel;

public class PanelPresenter extends BasePresenter {

    private IPanelModel panelModel;

    public PanelPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * panelModel is never assigned here, so pause and resume require it to be set beforehand.
     */
    public void pause() {
        panelModel.onPause();
    }

    public void resume() {
        panelModel.onResume();
    }

}
