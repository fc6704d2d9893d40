/*
 * Each call sends one asynchronous cloud request through the inherited Business helpers and
 * delivers the parsed reply to the given listener rather than as a return value.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;

import java.util.ArrayList;

/**
 * Cloud calls for a camera's pan/tilt preset points: the device's saved points and renaming one.
 */
public class CameraRecordManager extends Business {

    public void requestPointList(String devId, Business.ResultListener<ArrayList<CloudPlatformPointsBean>> listener) {
        ApiParams params = new ApiParams("tuya.m.ipc.memory.point.list", "1.0");
        params.putPostData("devId", devId);
        // The reply is parsed as a list of CloudPlatformPointsBean, one per saved point.
        asyncArrayList(params, CloudPlatformPointsBean.class, listener);
    }

    public void renamePoint(String mpId, String name, Business.ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.ipc.memory.point.rename", "1.0");
        params.putPostData("mpId", mpId);
        params.putPostData("name", name);
        // The reply is read as a single Boolean.
        asyncRequest(params, Boolean.class, listener);
    }
}
