/*
 * Base presenter for these settings screens. It keeps the model passed to setModel and forwards
 * pause() and resume() to it, doing nothing while no model is set.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.panelmore.model.IPanelMoreModel;

public class PanelMorePresenter2 extends BasePresenter {

    private IPanelMoreModel model;

    public PanelMorePresenter2(Context context) {
        super(context);
    }

    public void setModel(IPanelMoreModel model) {
        this.model = model;
    }

    @Override
    public void onDestroy() {
        // Clears every pending callback and message on mHandler before the base teardown.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public void pause() {
        if (model != null) {
            model.onPause();
        }
    }

    public void resume() {
        if (model != null) {
            model.onResume();
        }
    }

}
