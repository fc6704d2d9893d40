/*
 * getValue returns a signed Java byte, so 0xD7 reads as -41 once widened to int; compare against
 * raw frame bytes as bytes, or mask with 0xFF.
 */
package unnamed;

/**
 * Control opcodes of the mesh GATT command channel; each constant's byte is the opcode its name
 * carries (BLE_GATT_OP_CTRL_D7 is 0xD7).
 */
public enum GattOpCode {
    BLE_GATT_OP_CTRL_D0((byte) 0xD0),
    BLE_GATT_OP_CTRL_D7((byte) 0xD7),
    BLE_GATT_OP_CTRL_DB((byte) 0xDB),
    BLE_GATT_OP_CTRL_E2((byte) 0xE2),
    BLE_GATT_OP_CTRL_EA((byte) 0xEA),
    BLE_GATT_OP_CTRL_EB((byte) 0xEB),
    BLE_GATT_OP_CTRL_F0((byte) 0xF0),
    BLE_GATT_OP_CTRL_F2((byte) 0xF2);

    private final byte value;

    GattOpCode(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
