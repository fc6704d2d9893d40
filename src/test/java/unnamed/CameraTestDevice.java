package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** A camera "cam1" in the cloud stand-in and the app's device cache, for the camera tests. */
final class CameraTestDevice {
    static final String DEV_ID = "cam1";
    static final String SCHEMA = "["
            + dp("101", "basic_indicator", "bool") + "," + dp("134", "motion_switch", "bool") + ","
            + dp("106", "motion_sensitivity", "enum") + "," + dp("109", "sd_storge", "string") + ","
            + dp("110", "sd_status", "value") + "," + dp("111", "sd_format", "bool") + ","
            + dp("117", "sd_format_state", "value") + "]";

    private static String dp(String id, String code, String type) {
        return "{\"id\":\"" + id + "\",\"code\":\"" + code + "\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\""
                + type + "\",\"property\":\"{\\\"type\\\":\\\"" + type + "\\\",\\\"range\\\":[\\\"0\\\",\\\"1\\\",\\\"2\\\"]}\"}";
    }

    /** Sets up the cloud and the cached device with these point values (by id). */
    static DeviceBean add(Map<String, Object> dps) throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        long homeId = CloudStandIn.state().addHome("Flat", 0, 0, "Here").getLongValue("homeId");
        JSONObject record = CloudStandIn.state().addDevice(homeId, DEV_ID, "Cam", "camPid", dps);
        record.put("schema", SCHEMA);
        DeviceBean bean = new DeviceBean();
        bean.setDevId(DEV_ID);
        bean.setName("Cam");
        bean.setProductId("camPid");
        bean.setSchema(SCHEMA);
        bean.setDps(new HashMap<>(dps));
        bean.setIsOnline(true);
        TuyaHomeSdk.getDataInstance().putDevice(bean);
        return bean;
    }

    static Object cloudDp(String id) {
        return CloudStandIn.state().get("devices", DEV_ID).getJSONObject("dps").get(id);
    }

    /** Runs the main looper until the condition holds (or about 5 s pass). */
    static boolean until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    static Map<String, Object> dps(Object... idValue) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < idValue.length; i += 2) {
            map.put((String) idValue[i], idValue[i + 1]);
        }
        return map;
    }
}
