/*
 * Defines the integer function codes of the Bluetooth protocol and maps a code to a fixed name
 * string. Codes from 0x8001 up get FUN_RECEIVE_* names and the lower ones FUN_SENDER_* names;
 * CONFIG_RESULT is the one exception and is also named FUN_RECEIVE_*. The lookup keeps no state.
 */
package com.tuya.sdk.bluetooth;

public class BleFunctionCodes {

    public static final int DEVICE_INFO = 0x00;
    public static final int PAIR = 0x01;            //配网匹配
    public static final int DPS = 0x02;             //dps
    public static final int DEVICE_STATUS = 0x03;   //devStatus

    /**
     * 0x04 has no constant, so getFunctionName(4) returns the unknown-code text.
     */
    public static final int UNBIND = 0x05;
    public static final int DEVICE_RESET = 0x06;    //设备重置
    public static final int BIG_DATA_SUMMARY = 0x07;
    public static final int BIG_DATA_BULK_SUMMARY = 0x08;
    public static final int BIG_DATA_BULK_DATA = 0x09;
    public static final int BIG_DATA_CLEAR = 0x0A;
    public static final int FORCE_UNBIND = 0x14;

    public static final int OTA_START = 0x0C;
    public static final int OTA_FILE = 0x0D;
    public static final int OTA_OFFSET = 0x0E;
    public static final int OTA_UPGRADE = 0x0F;
    public static final int OTA_OVER = 0x10;

    public static final int WIFI_INFO = 0x21;
    public static final int CONFIG_RESULT = 0x22;
    public static final int DATA_TRANSFER = 0x23; // 设备与APP 数据透传

    /**
     * These 0x80xx codes are the ones getFunctionName names FUN_RECEIVE_*. RECEIVE_DP2 and
     * RECEIVE_TIME_DP2, further down, share this range but have no name in the switch.
     */
    public static final int RECEIVE_DP = 0x8001;
    public static final int RECEIVE_TIME1_REQ = 0x8011;
    public static final int RECEIVE_TIME2_REQ = 0x8012;
    public static final int RECEIVE_TIME_DP = 0x8003;
    public static final int RECEIVE_STATUS_DP = 0x8004;
    public static final int RECEIVE_STATUS_TIME_DP = 0x8005;

    /**
     * DPS_ALT has the same value as DPS, 0x02. The switch can list only one of them, since Java
     * rejects duplicate case labels.
     */
    public static final int DPS_ALT = 0x02;

    /**
     * Equal to DEVICE_INFO (0x00) for the same reason, so it always resolves to
     * FUN_SENDER_DEVICE_INFO.
     */
    public static final int DEVICE_INFO_ALT = 0x00;

    public static final int RECEIVE_DP2 = 0x8006;

    /**
     * The codes from here through DPS2 are not in getFunctionName and reach its default branch.
     */
    public static final int SECURITY_AUTH1 = 0x15;
    public static final int SECURITY_AUTH2 = 0x16;
    public static final int SECURITY_AUTH3 = 0x17;
    public static final int RECEIVE_TIME_DP2 = 0x8007;
    public static final int FUNCTION_37 = 0x25;
    public static final int DPS2 = 0x27;


    /**
     * Returns a name from the switch, or for an unlisted code the text "unknown code = " plus the
     * code in decimal. For example 0x25 (FUNCTION_37) gives "unknown code = 37". It never returns
     * null.
     */
    public static String getFunctionName(int code) {
        String function_name = "";
        switch (code) {
            case BleFunctionCodes.DEVICE_INFO:
                function_name = "FUN_SENDER_DEVICE_INFO";
                break;
            case BleFunctionCodes.PAIR:
                function_name = "FUN_SENDER_PAIR";
                break;
            case BleFunctionCodes.DPS:
                function_name = "FUN_SENDER_DPS";
                break;
            case BleFunctionCodes.DEVICE_STATUS:
                function_name = "FUN_SENDER_DEVICE_STATUS";
                break;
            case BleFunctionCodes.UNBIND:
                function_name = "FUN_SENDER_UNBIND";
                break;
            case BleFunctionCodes.DEVICE_RESET:
                function_name = "FUN_SENDER_DEVICE_RESET";
                break;
            case BleFunctionCodes.WIFI_INFO:
                function_name = "FUN_SENDER_WIFI_INFO";
                break;
            case BleFunctionCodes.BIG_DATA_SUMMARY:
                function_name = "FUN_SENDER_BIG_DATA_SUMMARY";
                break;
            case BleFunctionCodes.BIG_DATA_BULK_SUMMARY:
                function_name = "FUN_SENDER_BIG_DATA_BULK_SUMMARY";
                break;
            case BleFunctionCodes.BIG_DATA_BULK_DATA:
                function_name = "FUN_SENDER_BIG_DATA_BULK_DATA";
                break;
            case BleFunctionCodes.BIG_DATA_CLEAR:
                function_name = "FUN_SENDER_BIG_DATA_CLEAR";
                break;
            case BleFunctionCodes.CONFIG_RESULT:
                function_name = "FUN_RECEIVE_CONFIG_RESULT";
                break;
            case BleFunctionCodes.OTA_START:
                function_name = "FUN_SENDER_OTA_START";
                break;
            case BleFunctionCodes.OTA_FILE:
                function_name = "FUN_SENDER_OTA_FILE";
                break;
            case BleFunctionCodes.OTA_OFFSET:
                function_name = "FUN_SENDER_OTA_OFFSET";
                break;
            case BleFunctionCodes.OTA_UPGRADE:
                function_name = "FUN_SENDER_OTA_UPGRADE";
                break;
            case BleFunctionCodes.OTA_OVER:
                function_name = "FUN_SENDER_OTA_OVER";
                break;
            case BleFunctionCodes.RECEIVE_DP:
                function_name = "FUN_RECEIVE_DP";
                break;
            case BleFunctionCodes.RECEIVE_TIME1_REQ:
                function_name = "FUN_RECEIVE_TIME1_REQ";
                break;
            case BleFunctionCodes.RECEIVE_TIME2_REQ:
                function_name = "FUN_RECEIVE_TIME2_REQ";
                break;
            case BleFunctionCodes.RECEIVE_TIME_DP:
                function_name = "FUN_RECEIVE_TIME_DP";
                break;
            case BleFunctionCodes.RECEIVE_STATUS_DP:
                function_name = "FUN_RECEIVE_STATUS_DP";
                break;
            case BleFunctionCodes.RECEIVE_STATUS_TIME_DP:
                function_name = "FUN_RECEIVE_STATUS_TIME_DP";
                break;
            case BleFunctionCodes.FORCE_UNBIND:
                function_name = "FUN_SENDER_FORCE_UNBIND";
                break;
            case BleFunctionCodes.DATA_TRANSFER:
                function_name = "FUN_SENDER_DATA_TRANSFER";
                break;
            default:
                function_name = "unknown code = " + code;
                break;
        }
        return function_name;
    }
}
