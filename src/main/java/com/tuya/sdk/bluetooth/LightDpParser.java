/*
 * Translates light data points between JSON maps keyed by decimal id strings and the byte commands
 * and frames of a mesh light. Outgoing JSON passes through parseDpMap. buildDpsBean then picks one
 * opcode from the first deciding key: D0 for power, E2 for a scene index or a nine-byte DpBitmap,
 * or F2 for a custom mode. parseWifiDps instead returns JSON with a channel bitmap under 108.
 * Incoming DB and EB frames are decoded by parseRawDps, written into the node's cached
 * DeviceRespBean dps and reported through DpReporter.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.GattOpCode;

public class LightDpParser extends DpParser {
    public static final String LOG_TAG = "LightParse";
    /**
     * Ids are decimal strings, and range checks parse them with Integer.parseInt, so 111 to 118
     * must stay a run of consecutive decimal values.
     */
    public static final String DP_POWER = "1";
    public static final String DP_4 = "4";
    public static final String DP_BRIGHTNESS = "3";
    public static final String DP_101 = "101";
    public static final String DP_102 = "102";
    public static final String DP_103 = "103";
    public static final String DP_104 = "104";
    public static final String DP_105 = "105";
    public static final String DP_106 = "106";
    public static final String DP_108 = "108";
    /**
     * Holds a scene name string (white, colour, scene_1 to scene_8), not a number.
     */
    public static final String DP_MODE = "109";
    public static final String DP_110 = "110";
    public static final String DP_111 = "111";
    public static final String DP_112 = "112";
    public static final String DP_113 = "113";
    public static final String DP_114 = "114";
    public static final String DP_115 = "115";
    public static final String DP_116 = "116";
    public static final String DP_117 = "117";
    public static final String DP_118 = "118";

    public static final String SCENE_WHITE = "white";
    public static final String SCENE_COLOUR = "colour";
    public static final String SCENE_1 = "scene_1";
    public static final String SCENE_2 = "scene_2";
    public static final String SCENE_3 = "scene_3";
    public static final String SCENE_4 = "scene_4";
    public static final String SCENE_5 = "scene_5";
    public static final String SCENE_6 = "scene_6";
    public static final String SCENE_7 = "scene_7";
    public static final String SCENE_8 = "scene_8";

    /**
     * Uses a LinkedHashMap so iteration follows the JSON key order, which decides which branch of
     * buildDpsBean or parseWifiDps fires first. Removing 109 when any of 101 to 103 is present
     * lets colour values win over a scene. For example, {"109":"white","101":255} becomes
     * {"101":255}.
     */
    private LinkedHashMap parseDpMap(String dpStr) {
        LinkedHashMap map = JSONObject.parseObject(dpStr, new TypeReference<LinkedHashMap<String, Object>>() {

        });

        // 有红绿蓝数值时去掉模式字段
        if (map.containsKey(DP_MODE) && (map.containsKey(DP_101) || map.containsKey(DP_102) || map.containsKey(DP_103))) {
            map.remove(DP_MODE);
        }
        return map;
    }


    /**
     * Collects channel values plus the list of slots that were set. Callers use slot 0 to 2 for
     * red, green and blue, 3 for white brightness, 4 for temperature, 5 for brightness and 6 for
     * mode.
     */
    public static class DpBitmap {
        public static final int SLOT_0 = 0;
        public static final int SLOT_1 = 1;
        public static final int SLOT_2 = 2;
        public static final int SLOT_3 = 3;
        public static final int SLOT_4 = 4;
        public static final int SLOT_5 = 5;
        public static final int SLOT_6 = 6;

        /**
         * Duplicates do no harm because setting the same bit twice changes nothing, but a slot
         * above 7 would index past the eight-entry bit array.
         */
        public ArrayList<Integer> slots = new ArrayList<>();
        public int red, green, blue, whiteBrightness, temperature, brightness, mode;

        public void addSlot(int slot) {
            slots.add(slot);
        }

        /**
         * Slot n sets bit 7 minus n, so slot 0 is the most significant bit. Slots 0, 1 and 2 give
         * 0b11100000, which is 0xE0.
         */
        public byte buildBitmap() {
            byte[] bits = new byte[8]; // 8个 bit
            for (int slot : slots) {
                bits[slot] = 1;
            }
            return packBits(bits);
        }

        /**
         * Layout: byte 0 is the constant 9, bytes 1 to 7 are the channel values masked to their
         * low 8 bits (256 becomes 0), and byte 8 is the same bitmap that buildBitmap returns.
         */
        public byte[] toBytes() {
            byte[] bytes = new byte[9];
            bytes[0] = 9;
            bytes[1] = (byte) (red & 0xff);
            bytes[2] = (byte) (green & 0xff);
            bytes[3] = (byte) (blue & 0xff);
            bytes[4] = (byte) (whiteBrightness & 0xff);
            bytes[5] = (byte) (temperature & 0xff);
            bytes[6] = (byte) (brightness & 0xff);
            bytes[7] = (byte) (mode & 0xff);
            byte[] bits = new byte[8]; // 8个 bit
            for (int slot : slots) {
                bits[slot] = 1;
            }
            bytes[8] = packBits(bits);
            return bytes;
        }

        public static int getSlot0() {
            return SLOT_0;
        }

        public static int getSlot1() {
            return SLOT_1;
        }

        public static int getSlot2() {
            return SLOT_2;
        }

        public static int getSlot3() {
            return SLOT_3;
        }

        public static int getSlot4() {
            return SLOT_4;
        }

        public static int getSlot5() {
            return SLOT_5;
        }

        public static int getSlot6() {
            return SLOT_6;
        }

        /**
         * Adds each bit shifted into place; with 0 or 1 entries no two terms overlap, so the sum
         * equals a bitwise OR. For example, bits[0] = 1 and bits[2] = 1 give 128 + 32 = 0xA0,
         * stored as the signed byte -96.
         */
        public static byte packBits(byte[] bits) {
            byte result = 0;

            for (int i = 0; i < bits.length; i++) {
                result += (byte) ((bits[i] << (7 - i)) & 0xff);
            }
            result = (byte) (result & 0xff);
            return result;
        }
    }

    /**
     * 111: 2
     * 112: 3
     * 113: 4
     * 114: 5
     * 115: 6
     * 116: 7
     * 117: 8
     * 118: 9
     */
    private String indexToDpCode(int index) {
        // For 2 to 9 this reverses customModeCodeToIndex. Indices 0 and 1 also return 111, and any
        // value outside 0 to 9 returns an empty string, which parseCustomModeToDp would then use
        // as a map key.
        switch (index) {
            case 0:
            case 1:
            case 2:
                return DP_111;
            case 3:
                return DP_112;
            case 4:
                return DP_113;
            case 5:
                return DP_114;
            case 6:
                return DP_115;
            case 7:
                return DP_116;
            case 8:
                return DP_117;
            case 9:
                return DP_118;
        }
        return "";
    }

    /**
     * Any code other than 111 to 118 returns -1, which as a byte is 0xFF. buildModeBean sends this
     * value as-is, and buildCustomModeParams shifts it left by 3.
     */
    private byte customModeCodeToIndex(String code) {
        switch (code) {
            case DP_111:
                return 2;
            case DP_112:
                return 3;
            case DP_113:
                return 4;
            case DP_114:
                return 5;
            case DP_115:
                return 6;
            case DP_116:
                return 7;
            case DP_117:
                return 8;
            case DP_118:
                return 9;
        }
        return -1;
    }

    /**
     * Unknown names give -1, which buildDpsBean checks so that no params are set.
     */
    private byte sceneNameToIndex(String name) {
        switch (name) {
            case SCENE_WHITE:
                return 0;
            case SCENE_COLOUR:
                return 1;
            case SCENE_1:
                return 2;
            case SCENE_2:
                return 3;
            case SCENE_3:
                return 4;
            case SCENE_4:
                return 5;
            case SCENE_5:
                return 6;
            case SCENE_6:
                return 7;
            case SCENE_7:
                return 8;
            case SCENE_8:
                return 9;
        }
        return -1;
    }

    /**
     * Index 0 and every unmatched index both fall to white.
     */
    private String indexToSceneName(int index) {
        switch (index) {
            case 1:
                return SCENE_COLOUR;
            case 2:
                return SCENE_1;
            case 3:
                return SCENE_2;
            case 4:
                return SCENE_3;
            case 5:
                return SCENE_4;
            case 6:
                return SCENE_5;
            case 7:
                return SCENE_6;
            case 8:
                return SCENE_7;
            case 9:
                return SCENE_8;
            default:
                return SCENE_WHITE;
        }
    }

    /**
     * A DB frame is decoded as plain RGBWC with an empty scene name, so power is reported. An EB
     * frame carries a mode byte first. Any other opcode yields an empty string and nothing is
     * reported.
     */
    @Override
    public String parseRawDps(String devId, byte opCode, byte[] data, String nodeId) {
        if (opCode == GattOpCode.BLE_GATT_OP_CTRL_DB.getValue()) {
            return parseRgbwcToDp(devId, data, nodeId, "");
        } else if (opCode == GattOpCode.BLE_GATT_OP_CTRL_EB.getValue()) {
            return parseCustomModeToDp(devId, data, nodeId);
        }
        return "";
    }

    /**
     * Bits above the low three of data[0] select the mode, and any non-zero low bit gives the
     * prefix "1". For example, data[0] = 0x19 gives mode 3 and prefix "1", so key 112 gets "1"
     * plus the hex of the remaining bytes, and 109 becomes scene_2.
     */
    private String parseCustomModeToDp(String devId, byte[] data, String nodeId) {
        DeviceRespBean bean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance()
                .getSubDevRespBean(devId, nodeId);

        // Without a cached response bean for this node, nothing is decoded, cached or reported.
        if (bean == null) return "";
        StringBuilder sb = new StringBuilder();
        int mode = (data[0] >> 3) & 0xff; // 取前5位
        if (mode != 0 && mode != 1) {
            if ((data[0] & 7) == 0) {
                sb.append("0");
            } else {
                sb.append("1");
            }

            // Each byte becomes two lowercase hex digits: 0x0A, 0xFF gives "0aff".
            for (int i = 1; i < data.length; i++) {
                String string = String.format("%02x", data[i] & 0xff);
                sb.append(string);
            }
            Map<String, Object> map = new HashMap<>();
            map.put(indexToDpCode(mode), sb.toString());

            // 切换了情景
            map.put(DP_MODE, indexToSceneName(mode));
            // The cache is updated before the report, so readers of the bean see the new values.
            bean.getDps().putAll(map);
            String result = new JSONObject(map).toJSONString();
            L.d(LOG_TAG, "parseCustomModeToDp: " + result + " nodeId: " + nodeId);
            DpReporter.reportDps(devId, nodeId, null, -2, result);
            return result;
        } else {
            // Modes 0 and 1 carry plain channel data in bytes 1 to 8, so data needs at least nine
            // bytes. Passing a scene name makes parseRgbwcToDp report the scene fields instead of
            // power.
            byte[] rgbwcData = new byte[8];
            System.arraycopy(data, 1, rgbwcData, 0, rgbwcData.length);
            String sceneName;
            if (mode == 0) {
                sceneName = SCENE_WHITE;
            } else {
                sceneName = SCENE_COLOUR;
            }
            return parseRgbwcToDp(devId, rgbwcData, nodeId, sceneName);
        }

    }


    /**
     * Brightness 0 means off, and any other value means on; brightness is reported in both cases.
     * The cache is updated and the JSON returned, but nothing is sent to DpReporter here.
     * deviceBean must not be null.
     */
    @Override
    public String reportPowerState(String devId, PowerState powerState, DeviceBean deviceBean) {
        DeviceRespBean bean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance()
                .getSubDevRespBean(devId, deviceBean.getNodeId());
        if (bean == null) return "";
        int brightness = powerState.getBrightness();

        Map<String, Object> map = new HashMap<>();

        if (brightness == 0) {
            // 关
            map.put(DP_POWER, false);
            map.put(DP_BRIGHTNESS, brightness);

            bean.getDps().put(DP_POWER, false);
            bean.getDps().put(DP_BRIGHTNESS, brightness);
        } else {
            map.put(DP_POWER, true);
            map.put(DP_BRIGHTNESS, brightness);

            bean.getDps().put(DP_POWER, true);
            bean.getDps().put(DP_BRIGHTNESS, brightness);
        }

        return JSONObject.toJSONString(map);
    }

    /**
     * The base parser gets the first try; only when it returns null is the local encoding used,
     * with status 0. parseDpsJsonWithFlag skips the base parser and uses status 1. Status only
     * reaches the third byte of power params.
     */
    @Override
    public DpsParseBean parseDpsJson(String dpsJson) {
        DpsParseBean dpsParseBean = super.parseDpsJson(dpsJson);

        if (dpsParseBean == null) {
            dpsParseBean = buildDpsBean(dpsJson, (byte) 0);
        }
        return dpsParseBean;
    }

    @Override
    public DpsParseBean parseDpsJsonWithFlag(String dpsJson) {
        return buildDpsBean(dpsJson, (byte) 1);
    }

    /**
     * A power or mode key anywhere in the map returns the caller's original string unchanged. A
     * custom-mode key with a value returns a DpsParseBean rather than a string. Otherwise channel
     * values must be JSON integers, because they are cast to int, and non-numeric keys make
     * Integer.parseInt throw.
     */
    @Override
    public Object parseWifiDps(String dpsStr) {
        LinkedHashMap map = parseDpMap(dpsStr);
        DpBitmap bytes = new DpBitmap();

        for (Object key : map.entrySet()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) key;
            String k = entry.getKey();
            if (TextUtils.equals(k, DP_POWER) || TextUtils.equals(k, DP_MODE)) {
                // 这两种可以直接下发
                return dpsStr;
            } else if (Integer.parseInt(k) >= Integer.parseInt(DP_111) &&
                    Integer.parseInt(k) <= Integer.parseInt(DP_118)) {// 这里用的十进制
                String value = String.valueOf(entry.getValue());
                if (!TextUtils.isEmpty(value)) {
                    return buildCustomModeParams(k, value);
                }
            } else if (TextUtils.equals(k, DP_BRIGHTNESS)) {
                bytes.brightness = (int) entry.getValue();
                bytes.addSlot(DpBitmap.getSlot5());
            } else if (TextUtils.equals(k, DP_104)) {
                bytes.whiteBrightness = (int) entry.getValue();
                bytes.addSlot(DpBitmap.getSlot3());
            } else if (TextUtils.equals(k, DP_105)) {
                bytes.temperature = (int) entry.getValue();
                bytes.addSlot(DpBitmap.getSlot4());
            } else if (TextUtils.equals(k, DP_101)) {
                bytes.red = (int) entry.getValue();
                bytes.addSlot(DpBitmap.getSlot0());
            } else if (TextUtils.equals(k, DP_102)) {
                bytes.green = (int) entry.getValue();
                bytes.addSlot(DpBitmap.getSlot1());
            } else if (TextUtils.equals(k, DP_103)) {
                bytes.blue = (int) entry.getValue();
                bytes.addSlot(DpBitmap.getSlot2());
            } else if (TextUtils.equals(k, DP_106)) {
                bytes.mode = (int) entry.getValue();
                // The mode key 106 sets slot 6, matching the mode byte.
                bytes.addSlot(DpBitmap.getSlot6());
            }
        }
        // The bitmap byte is stored beside the original channel values, and 110 is dropped from
        // the output. For keys 101 and 102 the byte is 0xC0.
        map.put(DP_108, bytes.buildBitmap());

        map.remove(DP_110);

        JSONObject jsonObject = new JSONObject(map);
        L.d(LOG_TAG, "parseForWifi: " + jsonObject.toJSONString());
        return jsonObject.toJSONString();
    }


    @Override
    public String[] getDpIds() {
        return new String[]{DP_POWER, DP_4, DP_BRIGHTNESS, DP_101, DP_102, DP_103, DP_104, DP_105, DP_106, DP_108,
                DP_MODE, DP_110, DP_111, DP_112, DP_113, DP_114, DP_115, DP_116, DP_117, DP_118};
    }

    /**
     * Only ids 111 to 118 produce a bean; anything else returns null. For example, "113" gives EA
     * params {0x10, 0x01, 4}.
     */
    @Override
    public DpsParseBean buildModeBean(String dpKey) {
        DpsParseBean dpsParseBean = null;
        if (Integer.parseInt(dpKey) >= Integer.parseInt(DP_111) && Integer.parseInt(dpKey) <= Integer.parseInt(DP_118)) {
            dpsParseBean = new DpsParseBean();
            dpsParseBean.setOpCode(GattOpCode.BLE_GATT_OP_CTRL_EA.getValue());
            byte[] params = new byte[3];
            params[0] = 0X10;
            params[1] = 0X01;
            params[2] = customModeCodeToIndex(dpKey);
            dpsParseBean.setParams(params);
        }
        return dpsParseBean;
    }

    /**
     * The first key in map order decides the result, except a mode key. A mode key sets E2 and its
     * scene params but does not return, so a later channel key replaces the bean with an RGBWC
     * one. An empty map returns a bean with no opcode or params.
     */
    private DpsParseBean buildDpsBean(String dpsJson, byte status) {
        DpsParseBean dpsParseBean = new DpsParseBean();

        LinkedHashMap map = parseDpMap(dpsJson);

        for (Object key : map.entrySet()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) key;
            String k = entry.getKey();
            if (TextUtils.equals(k, DP_POWER)) {
                // 开关
                boolean powerValue = (boolean) entry.getValue();
                dpsParseBean.setOpCode(GattOpCode.BLE_GATT_OP_CTRL_D0.getValue());
                byte[] params = new byte[3];
                // Params are {1 for on or 0 for off, 0, status}.
                if (powerValue) {
                    params[0] = 0X01;
                    params[1] = 0X00;
                    params[2] = status;
                } else {
                    params[0] = 0X00;
                    params[1] = 0X00;
                    params[2] = status;
                }
                dpsParseBean.setParams(params);
                return dpsParseBean; // 有开关不需要解析表型图了
            } else if (TextUtils.equals(k, DP_MODE)) {
                String value = String.valueOf(entry.getValue());
                dpsParseBean.setOpCode(GattOpCode.BLE_GATT_OP_CTRL_E2.getValue());
                byte index = sceneNameToIndex(value);
                if (index != -1) {
                    byte[] params = new byte[2];
                    params[0] = 10;
                    params[1] = index;
                    dpsParseBean.setParams(params);
                }

            } else if (Integer.parseInt(k) >= Integer.parseInt(DP_111) &&
                    Integer.parseInt(k) <= Integer.parseInt(DP_118)) {// 这里用的十进制
                String value = String.valueOf(entry.getValue());
                if (!TextUtils.isEmpty(value)) {
                    return buildCustomModeParams(k, value);
                }
            } else if (TextUtils.equals(k, DP_110)) {
                // 忽略
            } else if (TextUtils.equals(k, DP_4)) {
                // 按百分比拆分为 104 和 105
                int brightness = (int) entry.getValue();
                LinkedHashMap<String, Object> tempMap = new LinkedHashMap<>();
                // Dp 4 is read as a percentage and split between 104 and 105, truncating each
                // value. For example, 50 gives 127 and 127, and 100 gives 255 and 0.
                double p = brightness / 100.0;
                tempMap.put(DP_104, (int) (p * 255));
                tempMap.put(DP_105, (int) ((1 - p) * 255));
                return buildRgbwcBean(tempMap);
            } else {
                // Passing the whole map encodes every channel key at once, not just this entry.
                // Keys such as 108 are skipped by buildRgbwcBean.
                return buildRgbwcBean(map);
            }
        }
        return dpsParseBean;
    }

    /**
     * Callers pass the dp key 111 to 118 as devId. The params string must be one flag character
     * followed by whole hex pairs. For example, "113" with "1ff00" gives value[0] = (4 << 3) + 1 =
     * 0x21, then 0xFF and 0x00. Unused bytes stay zero, and more than nine pairs overflow the
     * ten-byte array.
     */
    private DpsParseBean buildCustomModeParams(String devId, String params) {
        DpsParseBean dpsParseBean = new DpsParseBean();
        dpsParseBean.setOpCode(GattOpCode.BLE_GATT_OP_CTRL_F2.getValue());
        byte[] value = new byte[10];
        if (params.startsWith("0")) {
            value[0] = (byte) ((customModeCodeToIndex(devId) << 3) & (0xff));
        } else if (params.startsWith("1")) {
            value[0] = (byte) (((customModeCodeToIndex(devId) << 3) & (0xff)) + 1);
        }
        for (int i = 1; i <= params.length() / 2; i++) {
            value[i] = (byte) Integer.parseInt(params.substring(i * 2 - 1, i * 2 + 1), 16);
        }
        L.d(LOG_TAG, "parseCustomModeFromDp:" + ByteUtils.toHexString(value));
        dpsParseBean.setParams(value);
        return dpsParseBean;
    }

    /**
     * Always uses opcode E2 with the nine-byte DpBitmap. Only keys 3 and 101 to 106 contribute;
     * each one sets a value and its slot.
     */
    private DpsParseBean buildRgbwcBean(LinkedHashMap<String, Object> valuesMap) {
        DpsParseBean dpsParseBean = new DpsParseBean();

        DpBitmap dpBitmap = new DpBitmap();

        dpsParseBean.setOpCode(GattOpCode.BLE_GATT_OP_CTRL_E2.getValue());
        for (Map.Entry<String, Object> entry : valuesMap.entrySet()) {
            String k = entry.getKey();
            if (TextUtils.equals(k, DP_BRIGHTNESS)) {
                dpBitmap.brightness = (int) entry.getValue();
                dpBitmap.addSlot(DpBitmap.getSlot5());
            } else if (TextUtils.equals(k, DP_104)) {
                dpBitmap.whiteBrightness = (int) entry.getValue();
                dpBitmap.addSlot(DpBitmap.getSlot3());
            } else if (TextUtils.equals(k, DP_105)) {
                dpBitmap.temperature = (int) entry.getValue();
                dpBitmap.addSlot(DpBitmap.getSlot4());
            } else if (TextUtils.equals(k, DP_101)) {
                dpBitmap.red = (int) entry.getValue();
                dpBitmap.addSlot(DpBitmap.getSlot0());
            } else if (TextUtils.equals(k, DP_102)) {
                dpBitmap.green = (int) entry.getValue();
                dpBitmap.addSlot(DpBitmap.getSlot1());
            } else if (TextUtils.equals(k, DP_103)) {
                dpBitmap.blue = (int) entry.getValue();
                dpBitmap.addSlot(DpBitmap.getSlot2());
            } else if (TextUtils.equals(k, DP_106)) {
                dpBitmap.mode = (int) entry.getValue();
                dpBitmap.addSlot(DpBitmap.getSlot6());
            }
        }

        dpsParseBean.setParams(dpBitmap.toBytes());
        return dpsParseBean;
    }


    /**
     * Byte layout: 0 to 5 are red, green, blue, white brightness, temperature and brightness, byte
     * 6 is skipped and byte 7 is the bitmap, so data needs at least eight bytes. A scene name
     * reports 109 plus that scene's fields. Without one, power follows brightness.
     */
    private String parseRgbwcToDp(String devId, byte[] data, String nodeId, String sceneName) {
        DeviceRespBean bean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance()
                .getSubDevRespBean(devId, nodeId);

        if (bean == null) return "";

        int red = data[0] & 0xff;
        int green = data[1] & 0xff;
        int blue = data[2] & 0xff;
        int whiteBright = data[3] & 0xff;
        int temperature = data[4] & 0xff;
        int brightness = data[5] & 0xff;
        int bitmap = data[7] & 0xff;
        final Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(sceneName)) {
            // 区分白光还是彩光
            map.put(DP_MODE, sceneName);

            if (sceneName.equals(SCENE_WHITE)) {
                // 白
                map.put(DP_104, whiteBright); //普通亮度
                map.put(DP_105, temperature); //色温
                map.put(DP_BRIGHTNESS, brightness);
            } else if (sceneName.equals(SCENE_COLOUR)) {
                map.put(DP_101, red);
                map.put(DP_102, green);
                map.put(DP_103, blue);
            }
        } else {
            if (brightness > 0) {
                map.put(DP_POWER, true);
            } else {
                map.put(DP_POWER, false);
            }
            // 表型图最低位为1时，向该节点下发模式命令
            if (bitmap % 2 != 0) {
                MeshDeviceManager meshDeviceManager = new MeshDeviceManager(devId);
                DeviceBean subDevBeanByNodeId = new MeshDeviceManager(devId).getMeshSubDevBeanByNodeId(nodeId);
                if (subDevBeanByNodeId != null) {
                    DpsParseBean customModeParams = new DpsParseBean();
                    customModeParams.setOpCode(GattOpCode.BLE_GATT_OP_CTRL_EA.getValue());
                    byte[] params = new byte[3];
                    params[0] = 0X10;
                    params[1] = 0X01;
                    params[2] = (byte) 0xff;
                    customModeParams.setParams(params);
                    meshDeviceManager.publishDps(subDevBeanByNodeId.getCategory(), nodeId, customModeParams, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            L.e(LOG_TAG, "send onError :" + code + "  " + error);
                        }

                        @Override
                        public void onSuccess() {
                            L.e(LOG_TAG, "send onSuccess");
                        }
                    });
                }
            } else {
                // Only an exact 0xE0 bitmap (slots 0 to 2) means colour. Otherwise bit value 4,
                // which is slot 5 (brightness), means white, and if neither holds 109 is left out.
                if (bitmap == (Integer.parseInt("11100000", 2) & (0xff))) {
                    map.put(DP_MODE, SCENE_COLOUR);
                } else if ((bitmap & 4) == 4) {
                    map.put(DP_MODE, SCENE_WHITE);
                }
                map.put(DP_101, red);
                map.put(DP_102, green);
                map.put(DP_103, blue);
                map.put(DP_104, whiteBright); //普通亮度
                map.put(DP_105, temperature); //色温
                map.put(DP_BRIGHTNESS, brightness);
            }
        }

        // The cache is updated first, then the same JSON is reported and returned.
        bean.getDps().putAll(map);
        String result = JSONObject.toJSONString(map);
        L.d(LOG_TAG, "rgbwc: " + result + " nodeId: " + nodeId);
        DpReporter.reportDps(devId, nodeId, null, -2, result);
        return result;
    }
}
