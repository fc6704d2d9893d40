/*
 * Forwards pause and resume to an optional panel model and skips both while that model is null.
 * onDestroy only defers to BasePresenter.
 */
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
     * panelModel is never assigned here, so without one pause and resume do nothing.
     */
    public void pause() {
        if (panelModel != null) {
            panelModel.onPause();
        }
    }

    public void resume() {
        if (panelModel != null) {
            panelModel.onResume();
        }
    }

}
