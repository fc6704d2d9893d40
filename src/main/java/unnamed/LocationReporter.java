/*
 * Fire-and-forget cloud call that posts the device id and coordinates as strings to the location
 * update API under the user's session. No listener is passed, so the caller never learns whether
 * it succeeded.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * Tells the cloud where an anti-lost tag was last seen: the phone's position when the tag's
 * Bluetooth link changed, so the tag's panel can show where it was lost.
 */
public class LocationReporter extends Business {

    public void report(String devId, String lon, String lat) {
        ApiParams params = new ApiParams("tuya.m.device.location.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("lon", lon);
        params.putPostData("lat", lat);
        asyncRequest(params);
    }
}
