/*
 * Checks LightSigParser in both directions. parseSchemas turns a DP JSON string into one control
 * message sender per recognised light point, scaling values by the schema. buildControlPayload
 * turns a light status into a DP JSON string, which also reaches the mesh listener and the stored
 * device bean. The schema below supplies the codes and value ranges that the scaling uses.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.sdk.sigmesh.provisioner.LightHslStatus;
import com.tuya.sdk.sigmesh.provisioner.LightLightnessStatus;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Control a SIG mesh light: its data points become SIG light model messages on the 16-bit mesh
 * scales, and the light's statuses come back as its data points.
 */
@RunWith(RobolectricTestRunner.class)
public class LightSigParserTest {
    /**
     * bright_value and temp_value both reach 1000 at most; their values are scaled against that
     * maximum.
     */
    private static final String SCHEMA = "[{\"id\":\"1\",\"code\":\"switch_led\",\"type\":\"obj\",\"schemaType\":\"bool\"},"
            + "{\"id\":\"3\",\"code\":\"bright_value\",\"type\":\"obj\",\"schemaType\":\"value\",\"property\":\"{\\\"min\\\":10,\\\"max\\\":1000}\"},"
            + "{\"id\":\"4\",\"code\":\"temp_value\",\"type\":\"obj\",\"schemaType\":\"value\",\"property\":\"{\\\"min\\\":0,\\\"max\\\":1000}\"},"
            + "{\"id\":\"5\",\"code\":\"colour_data\",\"type\":\"obj\",\"schemaType\":\"string\"}]";

    /**
     * Keys the parsed schema beans by DP id, the form parseSchemas takes.
     */
    private static Map<String, SchemaBean> schemas() {
        Map<String, SchemaBean> map = new LinkedHashMap<>();
        for (SchemaBean bean : com.alibaba.fastjson.JSON.parseArray(SCHEMA, SchemaBean.class)) {
            map.put(bean.getId(), bean);
        }
        return map;
    }

    @Test
    public void lightDpsBecomeSigLightMessages() {
        // The asserts expect one sender each for the switch, brightness, colour and temperature,
        // in the order the points are listed in the string.
        List<ControlMessageSender> senders = new LightSigParser()
                .parseSchemas("{\"1\":true,\"3\":500,\"5\":\"00b403e803e8\",\"4\":0}", schemas(), true);

        assertEquals(4, senders.size());
        assertEquals(1, ((SwitchSchemaImpl) senders.get(0)).index);
        BrightCommandAck bright = (BrightCommandAck) senders.get(1);
        // 500 of 1000 is half of 65535, 32767.5, rounded to 32768.
        assertEquals(32768, bright.lightness);
        // 180 degrees, full saturation and value: pure colour at half lightness
        HsvCommandAck colour = (HsvCommandAck) senders.get(2);
        // Hue 0x00b4 = 180 degrees is half a turn, which gives 32768; saturation 0x03e8 = 1000 of
        // 1000 gives 65535.
        assertEquals(32768, colour.hue);
        assertEquals(65535, colour.saturation);
        assertEquals(32768, colour.lightness);
        // temp_value 0 becomes 800, the bottom of the SIG mesh light temperature range.
        assertEquals(800, ((TempCommandAck) senders.get(3)).temperature);
    }

    @Test
    public void malformedColourAddsNoMessage() {
        // "00b4" holds only a hue, so the colour point is dropped and no sender is produced.
        List<ControlMessageSender> senders = new LightSigParser().parseSchemas("{\"5\":\"00b4\"}", schemas(), false);
        assertTrue(senders.isEmpty());
    }

    @Test
    public void lightStatusesAreReportedAsItsDps() {
        DeviceBean light = new DeviceBean();
        light.setDevId("sigLight");
        light.setMeshId("sigmesh1");
        light.setNodeId("0010");
        light.setSchema(SCHEMA);
        // Storing the light with mesh id sigmesh1 and node 0010 lets the parser find it from the
        // status's mesh and element address.
        TuyaHomeSdk.getDataInstance().putDevice(light);
        List<String> reports = new ArrayList<>();
        TuyaHomeSdk.newSigMeshDeviceInstance("sigmesh1").registerMeshDevListener(new IMeshDevListener() {
            public void onDpUpdate(String nodeId, String dps, boolean fromLocal) { reports.add(nodeId + " " + dps); }
            public void onStatusChanged(List<String> online, List<String> offline, String gwId) { }
            public void onNetworkStatusChanged(String devId, boolean status) { }
            public void onRawDataUpdate(byte[] bytes) { }
            public void onDevInfoUpdate(String devId) { }
            public void onRemoved(String devId) { }
        });

        // lightness 32768 of 65535 from the light's second element is half of bright_value's 1000
        String dps = new LightSigParser().buildControlPayload("sigmesh1", new LightLightnessStatus(0x0011, new byte[]{0, (byte) 0x80}));
        assertEquals("{\"3\":500}", dps);
        // The listener receives the device's node id 0010, not the element address 0x0011 that the
        // status came from.
        assertEquals("[0010 {\"3\":500}]", reports.toString());
        // The parsed value is also written into the stored bean's dps.
        assertEquals(500, light.getDps().get("3"));

        // SIG light status fields are little-endian: lightness 0x8000, hue 0x8000, saturation
        // 0xFFFF.
        String colour = new LightSigParser().buildControlPayload("sigmesh1",
                new LightHslStatus(0x0010, new byte[]{0, (byte) 0x80, 0, (byte) 0x80, (byte) 0xFF, (byte) 0xFF}));
        // half lightness at full saturation: hue 180 degrees, saturation and value 1000 (the saturation truncated)
        assertEquals("{\"5\":\"00b403e703e8\"}", colour);
    }
}
