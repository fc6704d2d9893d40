/*
 * Presenter for doorbell ring matching, using a CameraDoorBellRingModel on mHandler that is
 * registered so pause() and resume() reach it. The constructor reads the ring status once.
 * startMatch shows loading and sets the model to MatchMode.MATCH. Any later message hides loading,
 * and message 10001 also calls view.showPaired().
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.panelmore.model.ICameraDoorBellRingModel;
import com.tuya.smart.ipc.panelmore.view.ICameraDoorBellRingView;

public class DoorBellRingPresenter extends PanelMorePresenter2 {

    private ICameraDoorBellRingModel model4;
    private ICameraDoorBellRingView view;


    public DoorBellRingPresenter(Context context, String devId, ICameraDoorBellRingView view) {
        super(context);
        this.view = view;
        model4 = new CameraDoorBellRingModel(context, devId, mHandler);
        setModel(model4);
        syncDoorbellState();
    }

    private void syncDoorbellState() {
        int state = model4.getRingStatus();
        // Loading is hidden before the check, whatever the status.
        view.hideLoading();
        // Only state 0 triggers view.showNotPaired(); other states leave the view as is.
        if (state == 0) {
            view.showNotPaired();
        }
    }

    public void startMatch(){
        view.showLoading();
        model4.setMatchMode(MatchMode.MATCH);
    }

    @Override
    public boolean handleMessage(Message msg) {
        view.hideLoading();
        if (msg.what == 10001) {
            view.showPaired();
        }
        return super.handleMessage(msg);
    }
}
