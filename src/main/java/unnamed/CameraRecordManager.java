package unnamed;

import com.tuya.smart.android.network.Business;

public class CameraRecordManager {

    public void onDestroy() {
        throw new UnsupportedOperationException("CameraRecordManager.onDestroy");
    }

    public void requestPointList(String p0, Business.ResultListener p1) {
        throw new UnsupportedOperationException("CameraRecordManager.requestPointList");
    }

    public void renamePoint(String p0, String p1, Business.ResultListener p2) {
        throw new UnsupportedOperationException("CameraRecordManager.renamePoint");
    }
}
