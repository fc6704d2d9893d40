/*
 * Pairing methods with integer codes 1 to 11 and 100 to 102; getFromType maps a code back to its
 * constant.
 */
package unnamed;

public enum DeviceConfigType {
    EZ(1), AP(2), ZIGSUB(3), QC(4), NB(5), GPRS(6), BT(7), WN(8), SUB433(9), QRCODE(10), QC_NO_WIFI(11),BLE(100),BLE_WIFI(101),MESH_GW(102);

    int type;

    DeviceConfigType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans every constant in turn. An unknown code such as 0 or 12 returns null, so callers must
     * check the result.
     */
    public static DeviceConfigType getFromType(int type) {
        for (DeviceConfigType configType : values()) {
            if (configType.getType() == type) {
                return configType;
            }
        }
        return null;
    }
}
