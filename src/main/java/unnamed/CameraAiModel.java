/*
 * Wraps the device manager inherited from CameraDeviceModel with recognition queries and a toggle,
 * each falling back to a neutral result when no manager exists. getRecognitionMode combines two
 * manager flags into one of four modes.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;

public class CameraAiModel extends CameraDeviceModel {

    public CameraAiModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
    }

    public boolean isRecognitionEnabled() {
        // The manager stays null when the device record was missing or its construction threw, so
        // reads return false and writes do nothing.
        if (cameraDeviceManager == null) return false;
        return cameraDeviceManager.bu();
    }

    public void setRecognitionEnabled(boolean status) {
        if (cameraDeviceManager == null) return;
        cameraDeviceManager.u(status);
    }

    public RecognitionMode getRecognitionMode() {
        if (cameraDeviceManager != null) {
            boolean hasReference = cameraDeviceManager.bw();
            boolean hasFaceRecognition = cameraDeviceManager.bv();
            // Both flags true gives ALL, only the first gives SERVICE and only the second gives
            // FACE. Neither flag, or no manager at all, gives NONE.
            if (hasReference && hasFaceRecognition)
                return RecognitionMode.ALL;
            if (hasReference)
                return RecognitionMode.SERVICE;
            if (hasFaceRecognition)
                return RecognitionMode.FACE;
        }
        return RecognitionMode.NONE;
    }

    public enum RecognitionMode {
        ALL, SERVICE, FACE, NONE
    }
}
