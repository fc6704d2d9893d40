/*
 * Model for a station storage summary. It reads storage status and usage synchronously from the
 * inherited deviceManager and posts Integer results through resultSuccess with codes 101 and 103.
 * Unsupported features and a missing manager post nothing.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.station.contract.CameraStationStorageContract;

/**
 * @ClassName CameraStationStorageModel
 */
public class CameraStationStorageModel extends CameraPanelModel2 implements CameraStationStorageContract.ICameraStationStorageModel {
    public CameraStationStorageModel(Context contxt, String id, SafeHandler sh) {
        super(contxt, id, sh);
    }

    @Override
    public void queryStorageStatus() {
        // Both the missing-manager and unsupported cases return silently, so the presenter gets no
        // message and the view keeps its state.
        if (deviceManager == null) {
            return;
        }
        if (!deviceManager.isStorageStatusSupported()) {
            return;
        }
        Object result = deviceManager.getStorageStatus();
        if (result instanceof Integer) {
            // Only an Integer status is forwarded as 101.
            resultSuccess(101, result);
        } else {
            // Code 102 has no case in CameraStationStoragePresenter, so this error is not shown to
            // the view.
            resultError(102, null, null);
        }
    }

    @Override
    public void queryStorageUsage() {
        if (deviceManager == null) {
            return;
        }
        // Usage depends on station storage support, not on the status-support flag used for the
        // status query.
        if (deviceManager.isStationStorageSupported() == false) {
            return;
        }
        Object result = deviceManager.getStationStorageUsage();
        // A non-Integer usage posts nothing at all, unlike queryStorageStatus() which posts 102.
        if (result instanceof Integer) {
            resultSuccess(103, result);
        }
    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }

    @Override
    public String getDeviceName() {
        return super.getDeviceName();
    }

    @Override
    public boolean inOnline() {
        return super.inOnline();
    }
}
