/*
 * Frame types paired with their wire numbers.
 */
package com.tuya.sdk.hardware.enums;

/** Types of the frames exchanged with LAN devices. */
public enum FrameTypeEnum {
    CONTROL(7), STATUS(8), HEART_BEAT(9), DP_QUERY(10), CONTROL_NEW(13), DP_QUERY_NEW(16), OTHER(-1);

    private final int type;

    FrameTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear search over the values; a number not listed, such as 11, maps to OTHER instead of
     * failing.
     */
    public static FrameTypeEnum to(int type) {
        for (FrameTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return OTHER;
    }
}
