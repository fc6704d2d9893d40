/*
 * Defines integer status codes for the Bluetooth configuration flow, grouped by value range, along
 * with message texts and numeric report strings. Two static lookups work over these codes:
 * describeCode turns an int code into the text of its constant name, and toReportCode turns an int
 * code into the string used for reporting. Both are plain switches over compile-time constants
 * with no shared state, so no call order matters. For codes they do not list, each falls back to a
 * text that holds the raw number, in a different format for each method.
 */
package com.tuya.sdk.bluetooth;

/**
 * Every member is static, so the class is used by name rather than through an instance.
 */
public class BleConfigCode {

    /**
     * The only code below 100; describeCode names it and toReportCode maps it to "122".
     */
    public static final int DESTROY_CALLED = 1;
    /**
     * Codes 101 to 125 form the configuration range, with 109, 118 and 119 not defined.
     */
    public static final int CONFIG_DEVICE_INFO_GET_ERROR = 101;
    public static final int CONFIG_DEVICE_INFO_GET_SUCCESS = 102;
    public static final int CONFIG_SERVER_REGISTER_ERROR = 103;
    public static final int CONFIG_SERVER_REGISTER_SUCCESS = 104;
    public static final int CONFIG_SERVER_ACTIVE_ERROR = 105;
    public static final int CONFIG_SERVER_ACTIVE_SUCCESS = 106;
    public static final int CONFIG_DEVICE_PAIR_ERROR = 107;
    public static final int CONFIG_DEVICE_PAIR_SUCCESS = 108;
    public static final int CONFIG_ERROR_AUTH_KEY = 110;
    public static final int CONFIG_TIME_OUT = 111;
    public static final int CONFIG_UNBIND_SUCCESS = 112;
    public static final int CONFIG_CANCEL = 113;
    public static final int CONFIG_SERVER_ALREADY_BIND = 114;
    public static final int CONFIG_DEVICE_RESET_PWD_ERROR = 115;
    public static final int CONFIG_SERVER_DEVICE_DETAIL_ERROR = 116;
    public static final int CONFIG_READY_FOR_PAIR = 117;
    public static final int CONFIG_DEVICE_NOT_FOUND = 120;
    public static final int CONFIG_DEVICE_INFO_TIMEOUT = 121;
    public static final int CONFIG_DOUBLE_AUTH = 122;
    public static final int CONFIG_DOUBLE_AUTH_ERROR = 123;
    /**
     * Named only by number; toReportCode maps 124 to "113", while 125 has no case in either method
     * and yields "unknown 125" or "unknown[125]".
     */
    public static final int CONFIG_CODE_124 = 124;
    public static final int CONFIG_CODE_125 = 125;

    /**
     * Returns the constant's name as text for logs. Case labels must be distinct compile-time
     * constants, so a new constant that shares a value already listed here cannot be added as
     * another case.
     */
    public static String describeCode(int type) {
        switch (type) {
            case CONFIG_DEVICE_INFO_GET_SUCCESS:
                return "CONFIG_DEVICE_INFO_GET_SUCCESS";
            case CONFIG_DEVICE_INFO_GET_ERROR:
                return "CONFIG_DEVICE_INFO_GET_ERROR";
            case CONFIG_SERVER_REGISTER_SUCCESS:
                return "CONFIG_SERVER_REGISTER_SUCCESS";
            case CONFIG_SERVER_REGISTER_ERROR:
                return "CONFIG_SERVER_REGISTER_ERROR";
            case CONFIG_SERVER_ACTIVE_SUCCESS:
                return "CONFIG_SERVER_ACTIVE_SUCCESS";
            case CONFIG_SERVER_ACTIVE_ERROR:
                return "CONFIG_SERVER_ACTIVE_ERROR";
            case CONFIG_DEVICE_PAIR_SUCCESS:
                return "CONFIG_DEVICE_PAIR_SUCCESS";
            case CONFIG_DEVICE_PAIR_ERROR:
                return "CONFIG_DEVICE_PAIR_ERROR";
            case CONFIG_ERROR_AUTH_KEY:
                return "CONFIG_ERROR_AUTH_KEY";
            case CONFIG_TIME_OUT:
                return "CONFIG_TIME_OUT";
            case CONFIG_DEVICE_RESET_PWD_ERROR:
                return "CONFIG_DEVICE_RESET_PWD_ERROR";
            case CONFIG_SERVER_DEVICE_DETAIL_ERROR:
                return "CONFIG_SERVER_DEVICE_DETAIL_ERROR";
            case CONFIG_SERVER_ALREADY_BIND:
                return "CONFIG_SERVER_ALREADY_BIND";
            case CONFIG_UNBIND_SUCCESS:
                return "CONFIG_UNBIND_SUCCESS";
            case CONFIG_READY_FOR_PAIR:
                return "CONFIG_READY_FOR_PAIR";
            case CONFIG_CANCEL:
                return "CONFIG_CANCEL";
            case CONFIG_DEVICE_NOT_FOUND:
                return "CONFIG_DEVICE_NOT_FOUND";
            case CONFIG_DEVICE_INFO_TIMEOUT:
                return "CONFIG_DEVICE_INFO_TIMEOUT";
            case CONFIG_DOUBLE_AUTH:
                return "CONFIG_DOUBLE_AUTH";
            case CONFIG_DOUBLE_AUTH_ERROR:
                return "CONFIG_DOUBLE_AUTH_ERROR";
            // These cases refer to constants declared further down, which is allowed because they
            // are compile-time constants; the connection, data, OTA and Wi-Fi ranges are all
            // handled by this one switch.
            case CONNECT_ERROR_STAT:
                return "CONNECT_ERROR_STAT";
            case CONNECT_ERROR_DISCOVER_SERVICE:
                return "CONNECT_ERROR_DISCOVER_SERVICE";
            case CONNECT_DISCOVER_SERVICE:
                return "CONNECT_DISCOVER_SERVICE";
            case CONNECT_NOTIFY_ONE:
                return "CONNECT_NOTIFY_ONE";
            case CONNECT_ERROR_NOTIFY:
                return "CONNECT_ERROR_NOTIFY";
            case CONNECT_NOTIFY_TWO:
                return "CONNECT_NOTIFY_TWO";
            case CONNECT_DIRECTLY_ERROR:
                return "CONNECT_DIRECTLY_ERROR";
            case CONNECT_TAKE_DISCONNECT:
                return "CONNECT_TAKE_DISCONNECT";
            case CONNECT_AUTO_DISCONNECT:
                return "CONNECT_AUTO_DISCONNECT";
            case CONNECT_PAIR_NO_CONNECT_ERROR:
                return "CONNECT_PAIR_NO_CONNECT_ERROR";
            case BZS_DPS_UPDATE:
                return "BZS_DPS_UPDATE";
            case BZS_OTA_START:
                return "BZS_OTA_START";
            case BZS_OTA_FILE_READY:
                return "BZS_OTA_FILE_READY";
            case BZS_OTA_FILE_FAIL:
                return "BZS_OTA_FILE_FAIL";
            case BZS_OTA_UPGRADE_FAIL:
                return "BZS_OTA_UPGRADE_FAIL";
            case BZS_OTA_UPGRADE_SUCCESS:
                return "BZS_OTA_UPGRADE_SUCCESS";
            case BZS_OTA_UPGRADE_PERCENT:
                return "BZS_OTA_UPGRADE_PERCENT";
            case BZS_OTA_TIMEOUT:
                return "BZS_OTA_TIMEOUT";
            case DESTROY_CALLED:
                return "DESTROY_CALLED";
            case WIFI_PARAM_ERROR:
                return "WIFI_PARAM_ERROR";
            case WIFI_CONFIG_INFO_SENDER_SUCCESS:
                return "WIFI_CONFIG_INFO_SENDER_SUCCESS";
            case WIFI_CONFIG_INFO_SENDER_FAIL:
                return "WIFI_CONFIG_INFO_SENDER_FAIL";
            case WIFI_CONFIG_CHECK_RESULT:
                return "WIFI_CONFIG_CHECK_RESULT";
            case WIFI_CONFIG_CHECK_RESULT_SUCCESS:
                return "WIFI_CONFIG_CHECK_RESULT_SUCCESS";
            case WIFI_CONFIG_CHECK_TOKEN_EXPIRE:
                return "WIFI_CONFIG_CHECK_TOKEN_EXPIRE";
            case WIFI_CONFIG_CONNECT_SUCCESS:
                return "WIFI_CONFIG_CONNECT_SUCCESS";
            // Numbered-only constants land here, such as CONNECT_CODE_210, CONFIG_CODE_124,
            // WIFI_CODE_409 and every BLE_CODE value; for example, describeCode(205201) returns
            // "unknown 205201".
            default:
                return "unknown " + type;
        }
    }

    /**
     * Codes 200 to 211 make up the connection range. 210 is defined twice, here and as
     * CONNECT_CODE_210_ALT, so only one of the two names can be a case label in the same switch.
     */
    public static final int CONNECT_CODE_210 = 210;
    public static final int CONNECT_ERROR_DISCOVER_SERVICE = 201;
    public static final int CONNECT_ERROR_STAT = 200;
    public static final int CONNECT_DISCOVER_SERVICE = 202;
    public static final int CONNECT_NOTIFY_ONE = 204;
    public static final int CONNECT_ERROR_NOTIFY = 203;
    public static final int CONNECT_NOTIFY_TWO = 205;
    public static final int CONNECT_DIRECTLY_ERROR = 206;
    /**
     * Data and OTA codes run from 300 to 307. This block is not declared in numeric order, so
     * check for an existing value before adding one.
     */
    public static final int BZS_OTA_UPGRADE_SUCCESS = 305;
    public static final int CONNECT_CODE_210_ALT = 210;
    public static final int CONNECT_TAKE_DISCONNECT = 207;
    public static final int CONNECT_AUTO_DISCONNECT = 208;
    public static final int CONNECT_PAIR_NO_CONNECT_ERROR = 209;
    public static final int CONNECT_CODE_211 = 211;
    public static final int BZS_DPS_UPDATE = 300;
    public static final int BZS_OTA_FILE_READY = 302;
    public static final int BZS_OTA_START = 301;
    public static final int BZS_OTA_FILE_FAIL = 303;
    public static final int BZS_OTA_UPGRADE_FAIL = 304;
    /**
     * Wi-Fi codes use the 400 range: 400 to 407 here and 409 to 414 further down, with 404 and 408
     * not defined.
     */
    public static final int WIFI_CONFIG_INFO_SENDER_SUCCESS = 401;
    public static final int BZS_OTA_TIMEOUT = 307;
    public static final int BZS_OTA_UPGRADE_PERCENT = 306;
    public static final int WIFI_CONFIG_INFO_SENDER_FAIL = 402;
    public static final int WIFI_PARAM_ERROR = 400;
    public static final int WIFI_CONFIG_CHECK_RESULT_SUCCESS = 405;
    public static final int WIFI_CONFIG_CHECK_RESULT = 403;
    public static final int WIFI_CONFIG_CHECK_TOKEN_EXPIRE = 406;
    public static final int WIFI_CONFIG_CONNECT_SUCCESS = 407;

    /**
     * Each message text equals its constant name without the _MSG suffix, except
     * NOT_SUPPORT_PASS_THROUGH_MSG, which uses spaces instead of underscores. Neither method in
     * this class returns these texts.
     */
    public static final String FUNCTION_NOT_SUPPORT_MSG = "FUNCTION_NOT_SUPPORT";
    public static final String CRC_CHECK_ERROR_MSG = "CRC_CHECK_ERROR";
    public static final String CHANNEL_ON_USING_MSG = "CHANNEL_ON_USING";
    public static final String PKG_DATA_ERROR_MSG = "PKG_DATA_ERROR";
    public static final String SEND_COMMAND_ERROR_MSG = "SEND_COMMAND_ERROR";
    public static final String NOT_SUPPORT_PASS_THROUGH_MSG = "NOT SUPPORT PASS THROUGH";
    public static final String TIMEOUT_MSG = "TIMEOUT";
    public static final String BIG_DATA_SUMMARY_IS_NULL_MSG = "BIG_DATA_SUMMARY_IS_NULL";
    public static final String BULK_DATA_SUMMARY_IS_NULL_MSG = "BULK_DATA_SUMMARY_IS_NULL";
    public static final String BIG_DATA_SUMMARY_ERROR_MSG = "BIG_DATA_SUMMARY_ERROR";
    public static final String BULK_SUMMARY_ERROR_MSG = "BULK_SUMMARY_ERROR";
    public static final String DPS_IS_INVALID_MSG = "DPS_IS_INVALID";
    public static final String FETCH_DEVICE_INFO_ERROR_MSG = "FETCH_DEVICE_INFO_ERROR";
    public static final String FETCH_DEVICE_INFO_TIMEOUT_MSG = "FETCH_DEVICE_INFO_TIMEOUT";
    public static final String AUTH_STEP1_SERVER_ERROR_MSG = "AUTH_STEP1_SERVER_ERROR";
    public static final String PARAM_ERROR_MSG = "PARAM_ERROR";
    public static final String AUTH_STEP1_DEVICE_ERROR_MSG = "AUTH_STEP1_DEVICE_ERROR";
    public static final String AUTH_STEP2_SERVER_ERROR_MSG = "AUTH_STEP2_SERVER_ERROR";
    public static final String AUTH_STEP2_DEVICE_ERROR_MSG = "AUTH_STEP2_DEVICE_ERROR";
    public static final String AUTH_STEP3_DEVICE_ERROR_MSG = "AUTH_STEP3_DEVICE_ERROR";
    public static final String AUTH_STEP3_SERVER_ERROR_MSG = "AUTH_STEP3_SERVER_ERROR";
    public static final String AUTH_STEP4_SERVER_ERROR_MSG = "AUTH_STEP4_SERVER_ERROR";
    public static final String DEVICE_PAIR_ERROR_MSG = "DEVICE_PAIR_ERROR";

    /**
     * Six-digit BLE codes fall in two bands, 205101 to 205109 and 205200 to 205215. toReportCode
     * folds several of them onto the short report strings and passes others through as their own
     * digits.
     */
    public static final int BLE_CODE_205212 = 205212;
    public static final int BLE_CODE_205203 = 205203;
    public static final int BLE_CODE_205208 = 205208;
    public static final int BLE_CODE_205107 = 205107;
    public static final int BLE_CODE_205101 = 205101;
    public static final int BLE_CODE_205105 = 205105;
    public static final int BLE_CODE_205213 = 205213;
    public static final int BLE_CODE_205104 = 205104;
    public static final int BLE_CODE_205201 = 205201;
    public static final int BLE_CODE_205205 = 205205;
    public static final int BLE_CODE_205214 = 205214;
    public static final int BLE_CODE_205210 = 205210;
    public static final int BLE_CODE_205209 = 205209;
    public static final int BLE_CODE_205211 = 205211;
    public static final int BLE_CODE_205204 = 205204;
    public static final int BLE_CODE_205215 = 205215;
    public static final int BLE_CODE_205206 = 205206;
    public static final int BLE_CODE_205103 = 205103;
    public static final int BLE_CODE_205200 = 205200;
    public static final int BLE_CODE_205202 = 205202;
    public static final int BLE_CODE_205207 = 205207;
    public static final int BLE_CODE_205109 = 205109;
    public static final int BLE_CODE_205106 = 205106;
    public static final int BLE_CODE_205102 = 205102;
    public static final int BLE_CODE_205108 = 205108;

    /**
     * toReportCode maps these one-to-one and in order to "1" through "6", so 409 becomes "1" and
     * 414 becomes "6".
     */
    public static final int WIFI_CODE_409 = 409;
    public static final int WIFI_CODE_410 = 410;
    public static final int WIFI_CODE_411 = 411;
    public static final int WIFI_CODE_412 = 412;
    public static final int WIFI_CODE_413 = 413;
    public static final int WIFI_CODE_414 = 414;

    /**
     * These are the report strings that toReportCode returns. The digits in a name do not follow
     * its value: CODE_STR_CONFIG_DEVICE_INFO_TIMEOUT holds "101" although the int
     * CONFIG_DEVICE_INFO_TIMEOUT is 121, so compare on the string value rather than the name.
     */
    public static final String CODE_STR_CONFIG_DEVICE_INFO_TIMEOUT = "101";
    public static final String CODE_STR_CONFIG_DEVICE_INFO_GET_ERROR = "102";
    public static final String CODE_STR_CONFIG_SERVER_REGISTER_ERROR = "103";
    public static final String CODE_STR_100 = "100";
    public static final String CODE_STR_122 = "122";
    public static final String CODE_STR_TIMEOUT = "111";
    public static final String CODE_STR_USER_CANCEL = "113";
    public static final String CODE_STR_WIFI_RESET_SUCCESS = "104";
    public static final String CODE_STR_WIFI_ALREADY_USED = "105";
    public static final String CODE_STR_10SEC_DISCOVER_DEVICE = "106";
    public static final String CODE_STR_SCAN_ERROR = "107";
    public static final String CODE_STR_SCAN_DEVICE_ERROR = "108";
    public static final String CODE_STR_PRESS_WIFI_LONELY = "109";
    public static final String CODE_STR_PID_ERROR = "110";
    public static final String CODE_STR_112 = "112";
    public static final String CODE_STR_114 = "114";
    public static final String CODE_STR_116 = "116";
    public static final String CODE_STR_117 = "117";
    public static final String CODE_UUID_ERROR = "118";
    public static final String CODE_INIT_FAILED = "115";
    public static final String CODE_WIFI_LIMIT = "119";
    public static final String CODE_STR_120 = "120";
    public static final String CODE_STR_121 = "121";
    /**
     * These single-digit strings serve just the six cases WIFI_CODE_409 to WIFI_CODE_414.
     */
    public static final String CODE_STR_1 = "1";
    public static final String CODE_STR_2 = "2";
    public static final String CODE_STR_3 = "3";
    public static final String CODE_STR_4 = "4";
    public static final String CODE_STR_5 = "5";
    public static final String CODE_STR_6 = "6";

    /**
     * Maps an internal status code to the code string used for reporting.
     */
    public static String toReportCode(int code) {
        // Several codes share one report string. Success codes such as 102, 104, 106 and 108 have
        // no case, so toReportCode(102) falls to the default and returns "unknown[102]".
        switch (code) {
            case DESTROY_CALLED:
                return CODE_STR_122;
            // For example, 101 returns "104", the value of CODE_STR_WIFI_RESET_SUCCESS, which is
            // the same string that 121, 205204 and 205205 produce.
            case CONFIG_DEVICE_INFO_GET_ERROR:
                return CODE_STR_WIFI_RESET_SUCCESS;
            case CONFIG_SERVER_REGISTER_ERROR:
                return CODE_STR_TIMEOUT;
            case CONFIG_SERVER_ACTIVE_ERROR:
                return CODE_STR_112;
            // Codes 107, 115 and 205213 all yield "105", so the report string alone cannot tell
            // them apart.
            case CONFIG_DEVICE_PAIR_ERROR:
                return CODE_STR_WIFI_ALREADY_USED;
            case CONFIG_ERROR_AUTH_KEY://密钥不一致
                return CODE_STR_PRESS_WIFI_LONELY;
            case CONFIG_TIME_OUT:
                return CODE_STR_10SEC_DISCOVER_DEVICE;
            // 113 yields "100" while 114 and 124 yield "113", so the output differs from the input
            // even where the numbers look alike.
            case CONFIG_CANCEL:
                return CODE_STR_100;
            case CONFIG_SERVER_ALREADY_BIND:
                return CODE_STR_USER_CANCEL;
            case CONFIG_DEVICE_RESET_PWD_ERROR:
                return CODE_STR_WIFI_ALREADY_USED;
            case CONFIG_SERVER_DEVICE_DETAIL_ERROR:
                return CODE_INIT_FAILED;
            case CONFIG_DEVICE_NOT_FOUND:
                return CODE_STR_PID_ERROR;
            case CONFIG_DEVICE_INFO_TIMEOUT:
                return CODE_STR_WIFI_RESET_SUCCESS;
            case CONFIG_CODE_124:
                return CODE_STR_USER_CANCEL;
            // Connection errors 200, 201 and 203 map to "101", "102" and "103". Other connection
            // codes such as 202, 204 and 205 have no case and reach the default.
            case CONNECT_ERROR_STAT:
                return CODE_STR_CONFIG_DEVICE_INFO_TIMEOUT;
            case CONNECT_ERROR_DISCOVER_SERVICE:
                return CODE_STR_CONFIG_DEVICE_INFO_GET_ERROR;
            case CONNECT_ERROR_NOTIFY:
                return CODE_STR_CONFIG_SERVER_REGISTER_ERROR;
            case CONNECT_TAKE_DISCONNECT:
                return CODE_STR_114;
            case CONNECT_AUTO_DISCONNECT:
                return CODE_STR_121;
            // OTA code 304 gives "117", the same as 205214, and OTA code 307 gives "118", the same
            // as 205215.
            case BZS_OTA_UPGRADE_FAIL:
                return CODE_STR_117;
            case BZS_OTA_TIMEOUT:
                return CODE_UUID_ERROR;
            // 400 gives "119"; 402 and 406 give "107" and "108".
            case WIFI_PARAM_ERROR:
                return CODE_WIFI_LIMIT;
            case WIFI_CONFIG_INFO_SENDER_FAIL:
                return CODE_STR_SCAN_ERROR;
            case WIFI_CONFIG_CHECK_TOKEN_EXPIRE:
                return CODE_STR_SCAN_DEVICE_ERROR;
            case WIFI_CODE_409:
                return CODE_STR_1;
            case WIFI_CODE_410:
                return CODE_STR_2;
            case WIFI_CODE_411:
                return CODE_STR_3;
            case WIFI_CODE_412:
                return CODE_STR_4;
            case WIFI_CODE_413:
                return CODE_STR_5;
            case WIFI_CODE_414:
                return CODE_STR_6;
            // 205101 and 205105 both give "101", and 205102 and 205103 both give "102"; 205106 to
            // 205109 have no case and reach the default.
            case BLE_CODE_205101:
            case BLE_CODE_205105:
                return CODE_STR_CONFIG_DEVICE_INFO_TIMEOUT;
            case BLE_CODE_205102:
            case BLE_CODE_205103:
                return CODE_STR_CONFIG_DEVICE_INFO_GET_ERROR;
            case BLE_CODE_205104:
                return CODE_STR_CONFIG_SERVER_REGISTER_ERROR;
            case BLE_CODE_205204:
            case BLE_CODE_205205:
                return CODE_STR_WIFI_RESET_SUCCESS;
            case BLE_CODE_205206:
            case BLE_CODE_205207:
            case BLE_CODE_205208:
            case BLE_CODE_205209:
            case BLE_CODE_205210:
            case BLE_CODE_205211:
            case BLE_CODE_205212:
                // These seven codes come back as their own decimal text, so 205208 returns
                // "205208". By contrast, 205200 to 205203 have no case and fall to the default.
                return String.valueOf(code);
            case BLE_CODE_205213:
                return CODE_STR_WIFI_ALREADY_USED;
            case BLE_CODE_205214:
                return CODE_STR_117;
            case BLE_CODE_205215:
                return CODE_UUID_ERROR;
            default:
                // This format differs from describeCode, which writes "unknown " followed by the
                // number, so callers that compare or parse the two results must not assume one
                // shared form.
                return "unknown[" + code + "]";
        }
    }
}
