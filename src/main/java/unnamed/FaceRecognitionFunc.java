/*
 * Shows the face recognition row, preceded by a spacer, only when the camera manager reports
 * support. Taps post the message code given at construction.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class FaceRecognitionFunc extends BaseCameraFunc {

    private ITuyaMqttCameraDeviceManager deviceManager;

    public FaceRecognitionFunc(ITuyaMqttCameraDeviceManager deviceManager, int messageCode) {
        super(messageCode);
        this.deviceManager = deviceManager;
    }

    @Override
    public boolean isSupported() {
        // A null manager hides the row instead of failing the support check.
        return deviceManager != null && deviceManager.isFaceRecognitionSupported();
    }

    @Override
    public List<IDisplayableItem> getDisplayableItems(Context ctx) {
        List<IDisplayableItem> itemList = super.getDisplayableItems(ctx);
        // The spacer goes at index 0, so it is drawn above the row itself.
        itemList.add(0, new SpaceItem2());
        return itemList;
    }

    @Override
    public int getNameResId() {
        return CameraResources.AppStrings.ipc_ai_fr;
    }
}
