/*
 * Pairs each pairing failure with a numeric code and an English description. Codes 1 to 7 follow
 * the device's numbering, TIMEOUT uses 1006 and OTHER uses 0 as the catch-all.
 */
package unnamed;

/**
 * Why a Wi-Fi device failed to pair, as its numeric code (the device-side codes 1 to 7, and the
 * time limit), with a description; the same codes ActivatorErrorCode carries as text.
 */
public enum ConfigError {
    FORM_ERROR(1, "The data sent to the device was malformed"),
    NOT_FOUND_ROUTER(2, "The device cannot find the router"),
    WIFI_PASSWORD_ERROR(3, "The Wi-Fi password is wrong"),
    CANNOT_NOT_CONNECT_ROUTER(4, "The device cannot connect to the router"),
    DHCP_DISPATCH_FAIL(5, "The router gave the device no address"),
    CONNOT_NOT_CONNECT_CLOUDY(6, "The device cannot reach the cloud"),
    SUB_DEV_OVER_LIMIT(7, "The gateway has too many sub-devices"),
    TIMEOUT(1006, "Pairing timed out"),
    OTHER(0, "Pairing failed");

    /**
     * To turn a raw code back into a constant, compare it with getErrorCode of each entry in
     * values(); no two constants share a code.
     */
    private final int errorCode;
    private final String desc;

    ConfigError(int errorCode, String desc) {
        this.errorCode = errorCode;
        this.desc = desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDesc() {
        return desc;
    }
}
