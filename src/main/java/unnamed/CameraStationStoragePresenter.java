/*
 * Presenter for the station storage summary. It forwards status and usage queries to a
 * CameraStationStorageModel that posts results to this presenter's handler, and maps code 101 to
 * showStorageStatus and 103 to showStorageUsage. A result that is missing or not an Integer
 * reaches the view as -1.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.station.contract.CameraStationStorageContract;

/**
 * @ClassName CameraStationStoragePresenter
 */
public class CameraStationStoragePresenter extends BasePresenter {
    private CameraStationStorageContract.ICameraStationStorageModel storageModel;
    private CameraStationStorageContract.ICameraStationStorageView storageView;

    public CameraStationStoragePresenter(Context ctx, String id, CameraStationStorageContract.ICameraStationStorageView view) {
        super(ctx);
        storageView = view;
        // Model built with this presenter's handler, so its 101 and 103 results come back to
        // handleMessage.
        storageModel = new CameraStationStorageModel(ctx, id, mHandler);
    }

    /**
     * query sdcard status
     */
    public void querySdcardStatus() {
        storageModel.queryStorageStatus();
    }

    /**
     * query the amount of sdcard used
     */
    public void queryStorageUsage() {
        storageModel.queryStorageUsage();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // msg.obj is expected to be the Result that resultSuccess posts; a missing Result
                // or a non-Integer payload becomes -1.
                Result result = (Result) msg.obj;
                if (result != null && result.obj instanceof Integer) {
                    storageView.showStorageStatus((Integer) result.obj);
                } else {
                    storageView.showStorageStatus(-1);
                }
                break;
            case 103:
                // Reuses the variable declared in case 101, since all cases of a switch share one
                // scope.
                result = (Result) msg.obj;
                if (result != null && result.obj instanceof Integer) {
                    storageView.showStorageUsage((Integer) result.obj);
                } else {
                    // -1 marks an unusable usage value, as for status.
                    storageView.showStorageUsage(-1);
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }
}
