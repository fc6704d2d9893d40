/*
 * Looks up a data point's schema by code on the camera's device bean and returns the property's
 * "range" entry as a list of strings. A missing bean, schema map or schema gives null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;

import java.util.List;
import java.util.Map;

/**
 * 解析Schema所提供的范围，目前只支持"range"关键字。
 */
public final class SchemaRangeParser {

    public static List<String> parseRange(CameraDeviceBean bean, String dpCode) {
        if (bean == null || bean.getDeviceBean() == null) {
            return null;
        }

        Map schemaMap = bean.getSchemaMap();

        if (schemaMap == null) {
            return null;
        }

        SchemaBean schema = (SchemaBean) schemaMap.get(dpCode);
        if (schema == null) {
            return null;
        }

        String cfg = schema.getProperty();
        // Parsing happens outside the try, so malformed property JSON throws to the caller. A
        // failure while reading "range", including json being null, ends in the catch and returns
        // null.
        JSONObject json = JSONObject.parseObject(cfg);

        try {
            return JSONObject.parseArray(json.getString("range"), String.class);
        } catch (Exception e) {
            return null;
        }
    }
}
