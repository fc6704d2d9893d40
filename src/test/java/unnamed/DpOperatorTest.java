/*
 * Checks the camera point operators against a CameraDeviceBean built from a test device: an
 * operator is valid only when the schema has its point and the device holds a value for it. getDps
 * builds a one-point JSON command, or an empty string when it cannot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The camera data-point operators: when a point counts as present, and the commands they build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DpOperatorTest {

    /**
     * Adds point 140 to the test schema by cutting the closing bracket and appending one more
     * entry; operators look points up in the code-to-schema map built below.
     */
    private static CameraDeviceBean camera(Map<String, Object> dps) {
        DeviceBean bean = new DeviceBean();
        bean.setDevId(CameraTestDevice.DEV_ID);
        String base = CameraTestDevice.SCHEMA;
        bean.setSchema(base.substring(0, base.length() - 1) + ",{\"id\":\"140\",\"code\":\"decibel_sensitivity\",\"mode\":\"rw\",\"type\":\"obj\",\"schemaType\":\"enum\",\"property\":\"{}\"}]");
        bean.setDps(dps);
        Map<String, SchemaBean> byCode = new HashMap<>();
        for (SchemaBean schema : bean.getSchemaMap().values()) {
            byCode.put(schema.getCode(), schema);
        }
        return new CameraDeviceBean(bean, byCode);
    }

    @Test
    public void pointCountsOnlyWithSchemaAndValue() {
        IndicatorLightDp light = new IndicatorLightDp(camera(CameraTestDevice.dps("101", true)));
        assertTrue(light.isValid());
        assertEquals(true, light.getCurDpValue());
        assertEquals("{\"101\":false}", light.getDps(false));

        // Only point 134 has a value here, so the light's point has none, the operator is invalid
        // and builds an empty command.
        IndicatorLightDp missing = new IndicatorLightDp(camera(CameraTestDevice.dps("134", true)));
        assertFalse(missing.isValid());
        assertEquals("", missing.getDps(false));
    }

    @Test
    public void soundSensitivityIsSentAsItsDpValue() {
        DecibelSensitivityDp dp = new DecibelSensitivityDp(camera(CameraTestDevice.dps("140", "0")));
        // HIGH is sent as the point value "1"; passing that raw string instead gives an empty
        // command.
        assertEquals("{\"140\":\"1\"}", dp.getDps(SoundSensitivity.HIGH));
        assertEquals("", dp.getDps("1"));
    }
}
