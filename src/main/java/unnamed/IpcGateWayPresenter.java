/*
 * Presenter for a gateway's sub-device list, using a CameraIpcGatewayModel on mHandler. Loads
 * start from resume() and from message 1200. The model's answer comes back as message 9000: arg1
 * of 0 carries the list in obj, and any other arg1 reports failure. The model is not registered
 * with setModel, so the base pause() and resume() do not touch it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.panelmore.model.ICameraIPCGateWayModel;
import com.tuya.smart.ipc.panelmore.view.IGateWayView;

import java.util.List;

public class IpcGateWayPresenter extends PanelMorePresenter2 {

    private ICameraIPCGateWayModel gatewayModel;
    private IGateWayView view;

    public IpcGateWayPresenter(Context context, String devId, IGateWayView view) {
        super(context);
        this.view = view;
        gatewayModel = new CameraIpcGatewayModel(context, devId, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1201:
                break;
            case 1200:
                loadGateways();
                break;
            case 9000:
                if (msg.arg1 == 0) {
                    view.showSubDevices((List) msg.obj);
                } else {
                    view.showSubDevicesFailed();
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void loadGateways(){
        if (gatewayModel != null) {
            gatewayModel.loadSubDevices();
        }
    }

    /**
     * Passes devId to the model's removeSubDevice.
     */
    public void selectGateway(String devId){
        if (gatewayModel != null) {
            gatewayModel.removeSubDevice(devId);
        }
    }

    @Override
    public void onDestroy() {
        // The base onDestroy drops the messages still queued on mHandler.
        super.onDestroy();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
        if (gatewayModel != null) {
            gatewayModel.loadSubDevices();
        }
    }
}
