/*
 * Feeds ClientDpParser.parse a schema map and point values, and checks the row summary it builds.
 * The summary covers whether the row has a switch and operable points, its switch status, display
 * texts and parse beans. The schemas go in insertion order through LinkedHashMaps, and the
 * assertions pick parse and display beans by index. The first test shows switch status following
 * the switches and changing when a parse bean's value is updated. The second shows a writable
 * value point as operable and displayed but leaving the switch status alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientDpParserTest {

    /**
     * Name is set to the code, so display names equal codes such as switch_1.
     */
    private static SchemaBean schema(String id, String code, String mode, String property) {
        SchemaBean bean = new SchemaBean();
        bean.setId(id);
        bean.setCode(code);
        bean.setMode(mode);
        bean.setName(code);
        bean.setProperty(property);
        return bean;
    }

    @Test
    public void switchesGiveTheRowStatusAndReadOnlyPointsAreShownScaled() {
        Map<String, SchemaBean> schemas = new LinkedHashMap<>();
        schemas.put("1", schema("1", "switch_1", "rw", "{\"type\":\"bool\"}"));
        schemas.put("2", schema("2", "switch_2", "rw", "{\"type\":\"bool\"}"));
        // Scale 1 divides the raw value by 10: 215 is shown as "21.5C", with the unit appended.
        schemas.put("3", schema("3", "temp_current", "ro", "{\"type\":\"value\",\"unit\":\"C\",\"scale\":1}"));
        Map<String, Object> dps = new HashMap<>();
        dps.put("1", true);
        dps.put("2", false);
        dps.put("3", 215);

        IClientParseBean bean = ClientDpParser.parse(schemas, dps, null);
        assertTrue(bean.hasSwitch());
        assertTrue(bean.hasDpOperate());
        // With switch_1 on and switch_2 off, the status is 2; after switch_2 is set on below, it
        // becomes 1.
        assertEquals(2, bean.getSwitchStatus());
        assertEquals("21.5C", bean.getDpDisplayBeanList().get(0).getDisplayStatus());

        // Index 1 is switch_2's parse bean. Updating it to true changes the reported status
        // without parsing again.
        bean.getDpParseBeanList().get(1).updateCurDpValue(true);
        assertEquals(1, bean.getSwitchStatus());
    }

    @Test
    public void aWritableValueIsOperatedFromTheRowAndShownButLeavesTheSwitchStatus() {
        Map<String, SchemaBean> schemas = new LinkedHashMap<>();
        schemas.put("20", schema("20", "switch_led", "rw", "{\"type\":\"bool\"}"));
        // A writable value with max 1000 and no scale or unit.
        schemas.put("22", schema("22", "bright_value", "rw", "{\"type\":\"value\",\"max\":1000}"));
        Map<String, Object> dps = new HashMap<>();
        dps.put("20", true);
        dps.put("22", 500);

        IClientParseBean bean = ClientDpParser.parse(schemas, dps, null);
        assertTrue(bean.hasDpOperate());
        // The parse list's second entry is point 22, the value, after switch_led.
        assertEquals("22", bean.getDpParseBeanList().get(1).getDpId());
        // With no scale and no unit, the display shows the raw number 500 as is.
        assertEquals("500", bean.getDpDisplayBeanList().get(0).getDisplayStatus());
        // Only switch_led counts toward switch status; the value point leaves it at 1.
        assertEquals(1, bean.getSwitchStatus());
    }
}
