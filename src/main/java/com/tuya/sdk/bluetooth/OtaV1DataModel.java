/*
 * Adds nothing to OtaDataModel; packages, progress and CRC work exactly as they do there.
 */
package com.tuya.sdk.bluetooth;

/** The V1 OTA packages of a firmware (OtaDataModel under the name NormalDelegate uses). */
public class OtaV1DataModel extends OtaDataModel {
    public OtaV1DataModel(byte[] firmware) {
        super(firmware);
    }
}
