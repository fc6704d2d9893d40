/*
 * Presenter for choosing a station's recording storage. It stores the item the user picked, sends
 * it to the select model when storage selection is supported, and on message 9014 tells the view
 * whether the item was applied.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.station.contract.CameraStationDeviceStorageSelectContract;

/**
 * @ClassName CameraStationDeviceStorageSelectPresenter
 */
public class CameraStationDeviceStorageSelectPresenter extends BasePresenter {
    /**
     * Built with this presenter's handler, so its 9014 answers reach handleMessage.
     */
    private CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectModel selectModel;
    private CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectView selectView;
    /**
     * Remembered because the 9014 message does not carry the chosen item back, and the success
     * view call needs it.
     */
    private StorageItem selectedStorage;

    public CameraStationDeviceStorageSelectPresenter(Context ctx, String id, CameraStationDeviceStorageSelectContract.ICameraStationDeviceStorageSelectView view) {
        super(ctx);
        selectView = view;
        selectModel = new CameraStationDeviceStorageSelectModel(ctx, id, mHandler);
    }

    /**
     * set station rec storage
     *
     * @param item
     */
    public void setSelectedStorage(StorageItem item) {
        selectedStorage = item;
        // When selection is unsupported, no request goes out and no 9014 arrives, so the view gets
        // neither success nor failure.
        if (selectModel.isStationStorageSupported()) {
            selectModel.setStationStorage(item);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 0 is the success value set by the select model for resultCode 1; any other arg1
        // counts as failure.
        if (msg.what == 9014) {
            if (msg.arg1 == 0) {
                //set success
                selectView.showStorageSet(selectedStorage);
            } else {
                //set fail
                selectView.showSetStorageFailed();
            }
        }
        return super.handleMessage(msg);
    }

}
