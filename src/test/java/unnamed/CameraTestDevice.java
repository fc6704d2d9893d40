package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** A camera "cam1" in the cloud stand-in and the app's device cache, for the camera tests. */
final class CameraTestDevice {
    static final String DEV_ID = "cam1";
    /**
     * A JSON array of point definitions, each built by dp. Tests extend it by cutting off the
     * final "]" and appending more entries.
     */
    static final String SCHEMA = "["
            + dp("101", "basic_indicator", "bool") + "," + dp("134", "motion_switch", "bool") + ","
            + dp("106", "motion_sensitivity", "enum") + "," + dp("109", "sd_storge", "string") + ","
            + dp("110", "sd_status", "value") + "," + dp("111", "sd_format", "bool") + ","
            + dp("117", "sd_format_state", "value") + "," + dp("108", "basic_nightvision", "enum") + ","
            + dp("103", "basic_flip", "bool") + "," + dp("113", "motion_timer_switch", "bool") + ","
            + dp("114", "motion_timer_setting", "string") + "," + dp("133", "motion_interval", "enum") + "," + dp("152", "pir_switch", "enum") + "," + dp("170", "motion_tracking", "bool") + ","
            + dp("150", "record_switch", "bool") + "," + dp("151", "record_mode", "enum") + ","
            + dp("139", "decibel_switch", "bool") + "," + dp("140", "decibel_sensitivity", "enum") + ","
            + dp("188", "basic_anti_flicker", "enum") + "," + dp("158", "ipc_bright", "value") + ","
            + dp("160", "basic_device_volume", "value") + "," + dp("161", "mic_sensitivity", "enum") + ","
            + dp("159", "siren_switch", "bool") + "," + dp("162", "ipc_siren_volume", "value") + ","
            + dp("145", "wireless_electricity", "value") + "," + dp("147", "wireless_lowpower", "value") + ","
            + dp("190", "ipc_work_mode", "enum") + ","
            + dp("119", "ptz_control", "enum") + "," + dp("116", "ptz_stop", "bool") + ","
            + dp("132", "ptz_calibration", "bool") + "," + dp("179", "cruise_switch", "bool") + ","
            + dp("180", "cruise_mode", "enum") + "," + dp("174", "onvif_switch", "bool") + ","
            + dp("155", "doorbell_ring_exist", "enum") + "," + dp("163", "siren_sound", "enum") + ","
            + dp("178", "ipc_preset_set", "string") + "," + dp("154", "doorbell_pic", "string") + ","
            + dp("156", "ipc_doorbell_fb", "string") + "," + dp("105", "basic_private", "bool") + ","
            + dp("230", "zoom_control", "enum") + "," + dp("231", "zoom_stop", "bool") + "]";

    /**
     * Builds one rw point of object type whose schemaType and inner property type both equal the
     * given type. The property is a JSON string nested inside JSON, hence the doubled escapes.
     * Every point gets min 0, max 100, step 1 and range "0" to "2" whatever its type, so each enum
     * here offers three values.
     */
    private static String dp(String id, String code, String type) {
        return "{\"id\":\"" + id + "\",\"code\":\"" + code + "\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\""
                + type + "\",\"property\":\"{\\\"type\\\":\\\"" + type
                + "\\\",\\\"min\\\":0,\\\"max\\\":100,\\\"step\\\":1,\\\"range\\\":[\\\"0\\\",\\\"1\\\",\\\"2\\\"]}\"}";
    }

    /** Sets up the cloud and the cached device with these point values (by id). */
    static DeviceBean add(Map<String, Object> dps) throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        CloudStandIn.state().user = CloudStandIn.state().addUser("cam@example.com", "secret", "1");
        long homeId = CloudStandIn.state().addHome("Flat", 0, 0, "Here").getLongValue("homeId");
        // The cloud record is created from the same dps map as the bean and then given SCHEMA, so
        // both copies describe the device alike.
        JSONObject record = CloudStandIn.state().addDevice(homeId, DEV_ID, "Cam", "camPid", dps);
        record.put("schema", SCHEMA);
        DeviceBean bean = new DeviceBean();
        bean.setDevId(DEV_ID);
        bean.setName("Cam");
        bean.setProductId("camPid");
        bean.setSchema(SCHEMA);
        // The bean gets its own copy of the map, so later changes to the bean's points do not
        // reach the caller's map.
        bean.setDps(new HashMap<>(dps));
        bean.setIsOnline(true);
        // The bean is put into the SDK's device cache and also returned, and tests change it in
        // place (schema, ui name) before opening screens.
        TuyaHomeSdk.getDataInstance().putDevice(bean);
        return bean;
    }

    /** A settings screen's list, as the screens show it. */
    static class ListView implements IBaseListView {
        List<IDisplayableItem> items;
        boolean loading;
        public void showLoading() { loading = true; }
        public void hideLoading() { loading = false; }
        /**
         * The list is kept as passed, not copied, so later changes by its sender show through to
         * row and ids.
         */
        public void a(List<IDisplayableItem> list) { items = list; }
        public void a(Intent intent) { }

        /** The id of the row whose id ends with the suffix. */
        String row(String suffix) {
            for (IDisplayableItem item : items) {
                // The first match in list order wins, and rows with no id are skipped. If several
                // ids end with the suffix, the earliest one is returned.
                if (item.getId() != null && item.getId().endsWith(suffix)) {
                    return item.getId();
                }
            }
            // Fails the test with every row id listed, showing what the screen offered instead.
            throw new AssertionError("no row " + suffix + " in " + ids());
        }

        List<String> ids() {
            List<String> ids = new ArrayList<>();
            for (IDisplayableItem item : items) {
                ids.add(item.getId());
            }
            return ids;
        }
    }

    /** The id of the row of a settings list screen whose id ends with the suffix. */
    static String row(android.app.Activity page, String suffix) {
        // Reads the rows straight from the page's recycler adapter, using ListView only for its
        // suffix search.
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_common_list);
        ListView rows = new ListView();
        // The adapter must be the common settings adapter; any other kind throws
        // ClassCastException.
        rows.items = ((com.tuya.smart.camera.uiview.adapter.CameraSettingCommonRecycleAdapter) list.getAdapter()).getItems();
        return rows.row(suffix);
    }

    /** Gives the camera the schema of the camera stand-in's product of this kind ("camera", "doorbell", "station"). */
    static void standIn(DeviceBean camera, String kind) {
        new com.tuya.stub.camera.CameraDeviceStandIn(kind, "u-" + kind, "Cam");
        String schema = CloudStandIn.state().get("products", "ipc-" + kind).getString("schema");
        camera.setSchema(schema);
        // The bean and the cloud record both get the product's schema, and the record also gets
        // its productId, keeping cache and cloud in step.
        CloudStandIn.state().get("devices", DEV_ID).fluentPut("schema", schema).put("productId", "ipc-" + kind);
    }

    /**
     * Reads the point as the cloud holds it, so tests see only writes that reached the cloud. An
     * unset id gives null.
     */
    static Object cloudDp(String id) {
        return CloudStandIn.state().get("devices", DEV_ID).getJSONObject("dps").get(id);
    }

    /** Runs the main looper until the condition holds (or about 20 s pass, for a loaded machine). */
    static boolean until(Callable<Boolean> condition) throws Exception {
        // 2000 rounds of an idle plus a 10 ms sleep give the roughly 20 s stated above. The sleep
        // lets background threads post their answers before the next idle.
        for (int i = 0; i < 2000; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                // a late answer to another test's request may run here; this test's condition decides
            }
            try {
                if (condition.call()) {
                    return true;
                }
            } catch (RuntimeException notThereYet) {
                // the row or view the condition reads is not there yet
            }
            Thread.sleep(10);
        }
        // Returning false after the last try lets the caller's assertTrue fail on the test's own
        // line.
        return false;
    }

    /**
     * Arguments are read in pairs as id then value, so dps("101", true, "110", 1) maps "101" to
     * true and "110" to 1. An odd count throws ArrayIndexOutOfBoundsException, a non-String id
     * throws ClassCastException, and a repeated id keeps its later value.
     */
    static Map<String, Object> dps(Object... idValue) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < idValue.length; i += 2) {
            map.put((String) idValue[i], idValue[i + 1]);
        }
        return map;
    }
}
