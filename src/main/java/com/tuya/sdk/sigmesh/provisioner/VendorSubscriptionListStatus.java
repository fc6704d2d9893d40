/*
 * Decodes a vendor model subscription list status into its status code and its group addresses as
 * hex strings.
 */
package com.tuya.sdk.sigmesh.provisioner;

import com.tuya.sdk.bluetooth.DeviceConfig2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Config Vendor Model Subscription List (0x802C): status (0 = success), element address, vendor
 * model id (4 bytes), then the group addresses the model subscribes to (16-bit little-endian).
 */
public class VendorSubscriptionListStatus extends DeviceConfig2 {
    public static final int OPCODE = 0x802C;

    public VendorSubscriptionListStatus(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }

    public int getState() {
        // The status byte, unsigned, or -1 when the parameters are empty.
        return parameters.length > 0 ? parameters[0] & 0xFF : -1;
    }

    /** The subscribed group addresses as the cloud writes local ids ("8001"). */
    public List<String> getLocalIdList() {
        List<String> ids = new ArrayList<>();
        // Addresses start at offset 7, after the status (1 byte), element address (2 bytes) and
        // model id (4 bytes); a trailing odd byte is dropped.
        for (int i = 7; i + 1 < parameters.length; i += 2) {
            // Four lower-case hex digits: bytes 0x01 0x80 give "8001".
            ids.add(String.format(Locale.ROOT, "%04x", StatusFields.le16(parameters, i)));
        }
        return ids;
    }
}
