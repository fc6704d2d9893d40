/*
 * Checks how SigMeshParser turns a dps JSON string and a map of schemas into ControlMessageSender
 * objects. Bool switch dps become SwitchSchemaImpl senders aimed at the element numbered by the
 * dp. Other known dps become LightModeSetCommand vendor commands. getDefaultDps produces GET
 * queries for every switch element.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;
import com.tuya.smart.android.device.bean.SchemaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Control a SIG mesh device: a dps JSON becomes Generic OnOff for switches and vendor dp commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SigMeshParserTest {

    /**
     * Builds a schema keyed by its dp id. Type is always "obj", while schemaType and property (a
     * JSON string, such as an enum's range) vary by call.
     */
    private static void put(Map<String, SchemaBean> map, String id, String code, String schemaType, String property) {
        SchemaBean bean = new SchemaBean();
        bean.setId(id);
        bean.setCode(code);
        bean.setType("obj");
        bean.setSchemaType(schemaType);
        bean.setProperty(property);
        map.put(id, bean);
    }

    @Test
    public void switchesGoToTheirElementsAndOtherDpsAsVendorCommands() {
        Map<String, SchemaBean> schemas = new HashMap<>();
        put(schemas, "1", "switch_1", "bool", "{}");
        put(schemas, "2", "switch_2", "bool", "{}");
        put(schemas, "7", "mode", "enum", "{\"range\":[\"eco\",\"boost\"]}");
        // The final argument is passed as false here; its effect is not checked by these tests.
        List<ControlMessageSender> senders = new SigMeshParser()
                .parseSchemas("{\"2\":true,\"7\":\"boost\",\"99\":1}", schemas, false);

        // the unknown dp 99 is dropped; switch_2 is sent to the second element
        assertEquals(2, senders.size());
        SwitchSchemaImpl onOff = (SwitchSchemaImpl) senders.get(0);
        // The index comes from dp id 2 in the JSON, which selects the second element.
        assertEquals(2, onOff.index);
        byte[] params = onOff.derivePayload();
        assertArrayEquals(SwitchSchemaImpl.OPCODE_SET_UNACKNOWLEDGED, onOff.secret);
        // The first payload byte is 1 because the dp value is true.
        assertEquals(1, params[0]);
        DpCommandBean dp = ((LightModeSetCommand) senders.get(1)).getDpCommands().get(0);
        assertEquals("7", dp.dpId);
        // The enum value is sent as its position in the range, and "boost" is at position 1.
        assertEquals(1, dp.getDpValue());
        assertArrayEquals(new byte[]{1, 7, 4, 1}, ((LightModeSetCommand) senders.get(1)).derivePayload());
    }

    @Test
    public void defaultDpsQueryTheSwitchesWithoutAState() {
        List<ControlMessageSender> senders = new SigMeshParser().getDefaultDps();
        // One GET sender is made for each of six switch elements, numbered 1 to 6, so the last one
        // has index 6.
        assertEquals(6, senders.size());
        SwitchSchemaImpl last = (SwitchSchemaImpl) senders.get(5);
        assertEquals(6, last.index);
        // A GET query carries no state, so its payload is empty.
        assertEquals(0, last.derivePayload().length);
        assertArrayEquals(SwitchSchemaImpl.OPCODE_GET, last.secret);
        // An empty schema map gives an empty list of switch ids.
        assertTrue(new SigMeshParser().getSwitchIds(new HashMap<String, SchemaBean>()).isEmpty());
    }
}
