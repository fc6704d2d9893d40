/*
 * Converts between a light's named data points and SIG mesh light messages, in both directions.
 * Outbound, parseSchemas lets the base parser build its commands first and then appends what
 * parseCommands builds from the control JSON: brightness, temperature, work mode, colour and raw
 * scene or music entries, each scaled by that dp's schema. Inbound, buildControlPayload turns
 * lightness, CTL, HSL and mode status messages back into dp values using the sub device's schema,
 * then wraps them with buildDpsPayload. Each outbound scaling has a matching reverse, pairing
 * createBrightCommand with toDeviceBrightness, createTempCommand with toDeviceTemperature, and
 * parseHsvCommand with toHexHsv.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.sigmesh.bean.DpCommandBean;
import com.tuya.sdk.sigmesh.provisioner.LightCtlStatus;
import com.tuya.sdk.sigmesh.provisioner.LightCtlTemperatureStatus;
import com.tuya.sdk.sigmesh.provisioner.LightHslStatus;
import com.tuya.sdk.sigmesh.provisioner.LightLightnessStatus;
import com.tuya.sdk.sigmesh.provisioner.LightModeStatus;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.home.sdk.utils.SchemaMapper;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LightSigParser extends BaseSchemaParser {

    public static final String LOG_TAG = "LightSigParser";

    public static final String SWITCH_LED = "switch_led";
    public static final String BRIGHT_VALUE = "bright_value";
    public static final String TEMP_VALUE = "temp_value";
    public static final String WORK_MODE = "work_mode";
    public static final String WHITE = "white";
    public static final String COLOUR_DATA = "colour_data";
    public static final String COLOUR = "colour";
    public static final String SCENE = "scene";
    public static final String MUSIC = "music";
    public static final String SCENE_DATA = "scene_data";
    public static final String MUSIC_DATA = "music_data";

    /**
     * Builds one mesh command per recognised entry of the control JSON, after CategoryCodeMapper
     * has rewritten it against the schema map. Entries whose builder returns null are dropped, so
     * the list can be shorter than the JSON or empty.
     */
    private List<ControlMessageSender> parseCommands(String control, Map<String, SchemaBean> schemaBeanMap, boolean ack) {
        String mappedCode = CategoryCodeMapper.getDpJson(schemaBeanMap, control);
        // Parsing into a LinkedHashMap keeps the JSON key order, so the returned commands follow
        // the order in which the codes appear in the control string.
        Map<String, Object> controls = JSONObject.parseObject(mappedCode, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        List<ControlMessageSender> mutexCommand = new ArrayList<>();
        for (Map.Entry<String, Object> entry : controls.entrySet()) {
            String code = entry.getKey();
            ControlMessageSender command = null;
            if (TextUtils.equals(code, BRIGHT_VALUE)) {
                if (entry.getValue() != null) {
                    // A JSON null value selects the matching "null" command rather than a scaled
                    // one; a non-null value must be an integer here, or the cast fails.
                    command = createBrightCommand((int) entry.getValue(), schemaBeanMap, ack);
                } else {
                    command = createNullBrightCommand();
                }
                if (command != null) {
                    mutexCommand.add(command);
                }
            } else if (TextUtils.equals(code, TEMP_VALUE)) {
                if (entry.getValue() != null) {
                    command = createTempCommand((int) entry.getValue(), schemaBeanMap, ack);
                } else {
                    command = createNullTempCommand();
                }
                if (command != null) {
                    mutexCommand.add(command);
                }
            } else if (TextUtils.equals(code, WORK_MODE)) {
                if (entry.getValue() != null) {
                    command = createWorkModeCommand((String) entry.getValue(), schemaBeanMap, ack);
                } else {
                    command = createNullWorkModeCommand();
                }
                if (command != null) {
                    mutexCommand.add(command);
                }
            } else if (TextUtils.equals(code, COLOUR_DATA)) {
                if (entry.getValue() != null) {
                    command = parseHsvCommand((String) entry.getValue(), schemaBeanMap, ack);
                } else {
                    command = createMusicCommand();
                }
                if (command != null) {
                    mutexCommand.add(command);
                }
            } else if (TextUtils.equals(code, SCENE_DATA)) {
                String value = null;
                if (entry.getValue() != null) {
                    // Non-null scene data is rewritten by RawDataConverter before parseDp; a null
                    // value is still passed through to parseDp unchanged.
                    value = RawDataConverter.convertScene((String) entry.getValue());
                }
                command = parseDp(code, value, schemaBeanMap, ack);
                if (command == null) {
                    L.e(LOG_TAG, code + "  schemaBean is null skip");
                    continue;
                }

                // Only when parseDp returns a LightModeSetCommand is its first dp command marked
                // as "raw"; other command types are added as they are.
                if (command instanceof LightModeSetCommand) {
                    ((DpCommandBean) ((LightModeSetCommand) command).getDpCommands().get(0)).setDpType("raw");
                }
                mutexCommand.add(command);
            } else if (TextUtils.equals(code, MUSIC_DATA)) {
                // Music data is always run through RawDataConverter, and the result of parseDp is
                // cast to LightModeSetCommand without a type check.
                String value = RawDataConverter.convertMusic((String) entry.getValue());
                command = parseDp(code, value, schemaBeanMap, ack);
                if (command == null) {
                    L.e(LOG_TAG, code + "  schemaBean is null skip");
                    continue;
                }
                ((DpCommandBean) ((LightModeSetCommand) command).getDpCommands().get(0)).setDpType("raw");
                mutexCommand.add(command);
            } else if (TextUtils.equals(code, SWITCH_LED)) {
                // switch_led produces no command in this loop; every other unlisted code falls
                // through to the generic parseDp path below.
                continue;
            } else {
                command = parseDp(code, entry.getValue(), schemaBeanMap, ack);
                if (command == null) {
                    L.e(LOG_TAG, code + "  schemaBean is null skip");
                    continue;
                }
                mutexCommand.add(command);
            }
        }
        return mutexCommand;
    }

    @Override
    public List<ControlMessageSender> parseSchemas(String control, Map<String, SchemaBean> schemaBeanMap, boolean ack) {
        // The base parser's commands come first and this parser's commands are appended to that
        // same list, so the list returned by super must be mutable.
        List<ControlMessageSender> controlCommand = super.parseSchemas(control, schemaBeanMap, ack);
        controlCommand.addAll(parseCommands(control, schemaBeanMap, ack));
        return controlCommand;
    }

    /**
     * Maps the work mode name to the mesh mode number 0 to 3, the reverse of workModeName. A null
     * is returned when the schema is missing or is not an object of enum schema type.
     */
    private ControlMessageSender createWorkModeCommand(String value, Map<String, SchemaBean> schemaBeanMap, boolean ack) {
        SchemaBean schemaBean = getSchemaBean(WORK_MODE, schemaBeanMap);
        if (schemaBean == null) {
            return null;
        }
        if (schemaBean.getType().equals(DataTypeEnum.OBJ.getType()) && TextUtils.equals(schemaBean.getSchemaType(), "enum")) {
            // An unrecognised mode name keeps -1 and is still sent in a command.
            int modeValue = -1;
            if (TextUtils.equals(WHITE, value)) {
                modeValue = 0;
            } else if (TextUtils.equals(COLOUR, value)) {
                modeValue = 1;
            } else if (TextUtils.equals(SCENE, value)) {
                modeValue = 2;
            } else if (TextUtils.equals(MUSIC, value)) {
                modeValue = 3;
            }
            if (ack) {
                return new WorkModeCommandAck(modeValue);
            } else {
                return new WorkModeCommand(modeValue);
            }
        }
        return null;
    }

    @Override
    public List<ControlMessageSender> getDefaultDps() {
        List<ControlMessageSender> list = super.getDefaultDps();
        list.add(createNullTempCommand());
        list.add(new NullWorkModeCommand());
        list.add(new MusicCommand());
        return list;
    }

    @Override
    public List<Integer> getSwitchIds(Map<String, SchemaBean> schemaBeanMap) {
        List<Integer> list = new ArrayList<>();
        SchemaBean onOffSchemaBean = getSchemaBean(SWITCH_LED, schemaBeanMap);
        SchemaBean brightSchemaBean = getSchemaBean(BRIGHT_VALUE, schemaBeanMap);
        SchemaBean tempSchemaBean = getSchemaBean(TEMP_VALUE, schemaBeanMap);
        SchemaBean workModeSchemaBean = getSchemaBean(WORK_MODE, schemaBeanMap);
        SchemaBean colourDataSchemaBean = getSchemaBean(COLOUR_DATA, schemaBeanMap);
        if (onOffSchemaBean != null) {
            list.add(Integer.parseInt(onOffSchemaBean.getId()));
        }
        if (brightSchemaBean != null) {
            list.add(Integer.parseInt(brightSchemaBean.getId()));
        }
        if (tempSchemaBean != null) {
            list.add(Integer.parseInt(tempSchemaBean.getId()));
        }
        if (workModeSchemaBean != null) {
            list.add(Integer.parseInt(workModeSchemaBean.getId()));
        }
        if (colourDataSchemaBean != null) {
            list.add(Integer.parseInt(colourDataSchemaBean.getId()));
        }
        return list;
    }

    @Override
    public String buildControlPayload(String meshId, DeviceConfig2 status) {
        String payload = super.buildControlPayload(meshId, status);
        if (!TextUtils.isEmpty(payload)) {
            return payload;
        }
        Map<String, Object> map = new HashMap<>();
        int source = status.getSrcAddress();
        // node id of the element's primary address
        String productUuid = String.format("%04x", source & 0xFFF8);
        // deviceBean can be null; the conversion helpers then return the raw mesh values
        // unchanged.
        DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getSubDeviceBeanByNodeId(meshId, productUuid);
        if (status instanceof LightLightnessStatus) {
            LightLightnessStatus lightnessStatus = (LightLightnessStatus) status;
            // A target value, when present, is reported in place of the present value, so a
            // transition in progress reports where it will end.
            int presentLightness = lightnessStatus.getTargetLightness() != null ? lightnessStatus.getTargetLightness() : lightnessStatus.getPresentLightness();
            presentLightness = toDeviceBrightness(presentLightness, deviceBean);
            map.put(BRIGHT_VALUE, presentLightness);
        } else if (status instanceof LightCtlTemperatureStatus) {
            LightCtlTemperatureStatus lightCtlTemperatureStatus = (LightCtlTemperatureStatus) status;
            int targetTemperature = lightCtlTemperatureStatus.getTargetTemperature() != null ? lightCtlTemperatureStatus.getTargetTemperature() : lightCtlTemperatureStatus.getPresentTemperature();
            targetTemperature = toDeviceTemperature(targetTemperature, deviceBean);
            map.put(TEMP_VALUE, targetTemperature);
        } else if (status instanceof LightCtlStatus) {
            LightCtlStatus lightCtlStatus = (LightCtlStatus) status;
            int targetTemperature = lightCtlStatus.getTargetTemperature() != null ? lightCtlStatus.getTargetTemperature() : lightCtlStatus.getPresentTemperature();
            int tempValue = toDeviceTemperature(targetTemperature, deviceBean);
            int presentLightness = lightCtlStatus.getTargetLightness() != null ? lightCtlStatus.getTargetLightness() : lightCtlStatus.getPresentLightness();
            presentLightness = toDeviceBrightness(presentLightness, deviceBean);
            map.put(BRIGHT_VALUE, presentLightness);
            map.put(TEMP_VALUE, tempValue);
        } else if (status instanceof LightHslStatus) {
            LightHslStatus lightHslStatus = (LightHslStatus) status;
            // Unlike the lightness and CTL branches, colour always uses the present HSL values.
            String valueDps = toHexHsv(lightHslStatus.getPresentHue(), lightHslStatus.getPresentSaturation(), lightHslStatus.getPresentLightness());
            map.put(COLOUR_DATA, valueDps);
        } else if (status instanceof LightModeStatus) {
            LightModeStatus modeStatus = (LightModeStatus) status;
            map.put(WORK_MODE, workModeName(modeStatus.getMode()));
        }

        // An empty map means no dp was produced, so no payload is built.
        if (map.isEmpty()) {
            return "";
        }
        return buildDpsPayload(JSONObject.toJSONString(map), meshId, productUuid);
    }

    /**
     * Maps mesh mode numbers 0 to 3 back to dp names; any other number yields an empty string.
     */
    private String workModeName(int mode) {
        switch (mode) {
            case 0:
                return WHITE;
            case 1:
                return COLOUR;
            case 2:
                return SCENE;
            case 3:
                return MUSIC;
            default:
                return "";
        }
    }

    /**
     * Converts 16-bit mesh HSL values to the "hhhhssssvvvv" hex HSV string of the dp.
     */
    private String toHexHsv(int hue, int saturation, int lightness) {
        // Normalises each 16-bit value to 0..1, converts HSL to HSV, and writes hue in degrees and
        // saturation and value on a 0..1000 scale, each as four hex digits. For example, hue 65535
        // becomes 360, written "0168".
        StringBuffer sb = new StringBuffer();
        double h = hue / 65535f;
        double s = saturation / 65535f;
        double l = lightness / 65535f;
        double doubleL = l * 2.0;
        double scale = doubleL <= 1.0 ? doubleL : 2.0 - doubleL;
        double ss = s * scale;
        double doubleV = doubleL + ss;
        sb.append(String.format("%04x", (int) (h * 360.0)));
        // When lightness is 0, doubleV is 0 and the division gives NaN, which the int cast turns
        // into 0.
        sb.append(String.format("%04x", (int) (ss * 2.0 / doubleV * 1000.0)));
        sb.append(String.format("%04x", (int) (doubleV / 2.0 * 1000.0)));

        return sb.toString();
    }

    /**
     * Parses the "hhhhssssvvvv" hex HSV dp value into a 16-bit mesh HSL command.
     */
    private ControlMessageSender parseHsvCommand(String value, Map<String, SchemaBean> schemaBeanMap, boolean ack) {
        // Exactly twelve characters are required, four hex digits each for hue, saturation and
        // value; a non-hex digit makes Integer.parseInt throw.
        if (value.length() != 12) {
            L.e(LOG_TAG, "hsv value is not format " + value);
            return null;
        }
        int hue = Integer.parseInt(value.substring(0, 4), 16);
        int saturation = Integer.parseInt(value.substring(4, 8), 16);
        int lightness = Integer.parseInt(value.substring(8, 12), 16);

        double h = hue;
        double s = saturation / 1000.0;
        double v = lightness / 1000.0;
        // Converts HSV to HSL. For example, "00b403e803e8" gives h 180, s 1.0, v 1.0, so l is 1.0,
        // vv is 1.0 and ss is 1.0.
        double l = (2.0 - s) * v;
        double vv = l <= 1.0 ? l : (2.0 - l);
        double ss = s * v / vv;

        double ll = l / 2.0;

        // Continuing the example, ceil(180 / 360 * 65535) is 32768; saturation becomes 65535 and
        // lightness ceil(0.5 * 65535), also 32768.
        hue = (int) Math.ceil(h / 360.0 * 100.0 * 65535.0 / 100.0);
        if (hue < 0) {
            hue = 0;
        }
        if (hue > 65535) {
            hue = 65535;
        }

        saturation = (int) Math.ceil(ss * 100.0 * 65535.0 / 100.0);
        if (saturation < 0) {
            saturation = 0;
        }
        if (saturation > 65535) {
            saturation = 65535;
        }

        lightness = (int) Math.ceil(ll * 100.0 * 65535.0 / 100.0);
        // Lightness is held at 1 or above, so a zero value still yields a nonzero mesh lightness.
        if (lightness <= 0) {
            lightness = 1;
        }
        if (lightness > 65535) {
            lightness = 65535;
        }
        if (ack) {
            return new HsvCommandAck(lightness, hue, saturation, MeshConfigManager.getInstance().getMeshAddress());
        } else {
            return new HsvCommand(lightness, hue, saturation, MeshConfigManager.getInstance().getMeshAddress());
        }
    }

    /**
     * Scales a 16-bit mesh lightness to 0..max of the brightness schema. For example, 32768 with
     * max 1000 gives 500.0076, truncated to 500. The schema minimum is not used.
     */
    private int toDeviceBrightness(int brightValue, DeviceBean deviceBean) {
        if (deviceBean != null) {
            SchemaBean schemaBean = getSchemaBean(BRIGHT_VALUE, deviceBean.getSchemaMap());
            if (schemaBean != null && schemaBean.getType().equals(DataTypeEnum.OBJ.getType()) && TextUtils.equals(schemaBean.getSchemaType(), "value")) {
                ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schemaBean.getProperty());
                brightValue = (int) (brightValue / 65535f * valueSchemaBean.getMax());
            }
        }
        return brightValue;
    }

    /**
     * Scales a dp brightness from 0..max to the mesh range 1..65535. A null is returned when the
     * schema is missing or is not an object of value schema type.
     */
    private ControlMessageSender createBrightCommand(Object value, Map<String, SchemaBean> schemaBeanMap, boolean ack) {
        SchemaBean schemaBean = getSchemaBean(BRIGHT_VALUE, schemaBeanMap);
        if (schemaBean == null) {
            return null;
        }
        if (schemaBean.getType().equals(DataTypeEnum.OBJ.getType()) && TextUtils.equals(schemaBean.getSchemaType(), "value")) {
            int brightValue = (int) value;
            ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schemaBean.getProperty());
            // For example, 500 with max 1000 gives ceil(32767.5) = 32768; the multiply by 100 and
            // divide by 100 cancel out.
            int value2 = (int) Math.ceil(brightValue / (double) valueSchemaBean.getMax() * 100 * 65535 / 100);
            if (value2 <= 0) {
                value2 = 1;
            }
            if (value2 >= 65535) {
                value2 = 65535;
            }
            if (ack) {
                return new BrightCommandAck(value2, MeshConfigManager.getInstance().getMeshAddress());
            } else {
                return new BrightCommand(value2, MeshConfigManager.getInstance().getMeshAddress());
            }
        }
        return null;
    }

    private int toDeviceTemperature(int temp, DeviceBean deviceBean) {
        if (deviceBean != null) {
            SchemaBean schemaBean = getSchemaBean(TEMP_VALUE, deviceBean.getSchemaMap());
            if (schemaBean != null && schemaBean.getType().equals(DataTypeEnum.OBJ.getType()) && TextUtils.equals(schemaBean.getSchemaType(), "value")) {
                ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schemaBean.getProperty());
                // Inverts createTempCommand's 800..20000 mapping back to min..max. For example,
                // 10400 with min 0 and max 1000 gives 9600 / 19200 * 1000 =
                // 500.
                temp = temp - 800;
                temp = (int) (temp / 19200f * (valueSchemaBean.getMax() - valueSchemaBean.getMin())) + valueSchemaBean.getMin();
            }
        }
        return temp;
    }

    /**
     * Scales a dp temperature from min..max to the mesh range 800..20000, clamped at both ends.
     * For example, 1000 with min 0 and max 1000 gives 19200 + 800 = 20000.
     */
    private ControlMessageSender createTempCommand(Object value, Map<String, SchemaBean> schemaBeanMap, boolean ack) {
        SchemaBean schemaBean = getSchemaBean(TEMP_VALUE, schemaBeanMap);
        if (schemaBean == null) {
            return null;
        }
        if (schemaBean.getType().equals(DataTypeEnum.OBJ.getType()) && TextUtils.equals(schemaBean.getSchemaType(), "value")) {
            int tempValue = (int) value;
            ValueSchemaBean valueSchemaBean = SchemaMapper.toValueSchema(schemaBean.getProperty());
            tempValue = (int) Math.ceil((tempValue - valueSchemaBean.getMin()) / (double) (valueSchemaBean.getMax() - valueSchemaBean.getMin()) * 100 * 19200 / 100) + 800;
            if (tempValue < 800) {
                tempValue = 800;
            }
            if (tempValue > 20000) {
                tempValue = 20000;
            }
            if (ack) {
                // The second argument, 0, is passed unchanged in both the acknowledged and
                // unacknowledged forms.
                return new TempCommandAck(tempValue, 0, MeshConfigManager.getInstance().getMeshAddress());
            } else {
                return new TempCommand(tempValue, 0, MeshConfigManager.getInstance().getMeshAddress());
            }
        }
        return null;
    }

    /**
     * Returns a new MusicCommand on each call; parseCommands also uses it when colour data is
     * null.
     */
    public ControlMessageSender createMusicCommand() {
        return new MusicCommand();
    }

    /**
     * Also used by getDefaultDps, so each call returns a fresh NullTempCommand.
     */
    public ControlMessageSender createNullTempCommand() {
        return new NullTempCommand();
    }

    private ControlMessageSender createNullWorkModeCommand() {
        return new NullWorkModeCommand();
    }

    public ControlMessageSender createNullBrightCommand() {
        return new NullBrightCommand();
    }
}
