/*
 * Decodes a fixed-offset advertisement layout into a SearchDeviceBean. The layout is a
 * length-prefixed mesh name, a length-prefixed MAC field, four skipped bytes, a 6-byte terminal
 * id, vendor id, state, mesh address, an 8-byte product id and two version characters. A failed
 * length check or any caught exception from a short or malformed record yields null.
 */
package com.tuya.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;

public class BleSearchParser {

    public static final String SEARCH_TAG = "ble_search";
    public static final int OFFSET_3 = 3;
    public final static int MAX_MESH_NAME_LENGTH = 16;
    public final static int OFFSET_6 = 6;
    public final static int OFFSET_8 = 8;

    /**
     * device must be non-null, because its address and name are read here before the parser's try
     * block.
     */
    public static SearchDeviceBean parseScanRecord(BluetoothDevice device, byte[] scanRecord, int rssi) {
        return parseScanRecordWithAddress(device, scanRecord, device.getAddress(), device.getName(), rssi);
    }

    public static SearchDeviceBean parseScanRecordWithAddress(BluetoothDevice device, byte[] scanRecord, String macAddress, String meshName, int rssi) {
        try {
            // This check returns null only for the out_of_mesh name with no record. A null record
            // with any other name throws inside the try and also ends as null.
            if (TextUtils.equals(meshName, "out_of_mesh") && scanRecord == null) {
                return null;
            }
            int index = 0;
            int length = 0;
            //name
            length = scanRecord[OFFSET_3] & 0xFF;
            length -= 1;
            if (MAX_MESH_NAME_LENGTH < length || length < 0) {
                return null;
            }
            byte[] meshNameText = new byte[MAX_MESH_NAME_LENGTH];
            System.arraycopy(scanRecord, 5, meshNameText, 0, length);

            //mac
            index = OFFSET_3 + length + 1 + 1;
            length = scanRecord[index] & 0xFF;
            length -= 1;
            if (length <= 0) {
                L.d(SEARCH_TAG, "mac length is " + length);
                return null;
            }
            byte[] macTmpArray = new byte[length];
            System.arraycopy(scanRecord, index + 2, macTmpArray, 0, macTmpArray.length);

            index = index + length + 1 + 1;
            // skip 4 bytes before the terminal id
            length = 4;
            index += length;
            //termid
            byte[] terminalId = new byte[OFFSET_6];
            System.arraycopy(scanRecord, index, terminalId, 0, terminalId.length);
            index += terminalId.length;
            //vid
            int vid1 = scanRecord[index++];
            int vid2 = scanRecord[index++];
            // Big-endian: bytes 0x01 then 0x02 give 0x0102 = 258.
            int vendorId = (vid2 & 0xFF) + (vid1 << 8);
            //state
            int state = scanRecord[index++] & 0xff;

            //meshAddress, only the low byte is kept
            byte[] meshAddress = new byte[1];
            byte tmp;
            tmp = scanRecord[index++];
            meshAddress[0] = tmp;
            // Skips the byte after the low mesh-address byte, so the product id starts two bytes
            // after the state.
            index++;

            int address16bit = meshAddress[0] & 0x000000FF;

            //productId
            byte[] productId = new byte[8];
            System.arraycopy(scanRecord, index, productId, 0, productId.length);
            index = index + productId.length;
            //version * using char to convert bytes => String
            byte[] versionArray = new byte[3];
            System.arraycopy(scanRecord, index, versionArray, 0, versionArray.length - 1);
            // The two version bytes are read as characters and joined with a dot, so bytes '1' and
            // '3' give "1.3".
            char a = (char) scanRecord[index++];
            char b = '.';
            char c = (char) scanRecord[index++];
            String versionString = new StringBuffer().append(a).append(b).append(c).toString();

            SearchDeviceBean searchDeviceBean = new SearchDeviceBean();
            searchDeviceBean.setMeshName(HexStringUtil.bytesToString(meshNameText));
            searchDeviceBean.setRssi(rssi);
            if (device != null) {
                searchDeviceBean.setDevice(device);
            }
            searchDeviceBean.setScanRecord(scanRecord);
            searchDeviceBean.setMacAdress(macAddress);
            searchDeviceBean.setVendorId(vendorId);
            searchDeviceBean.setMeshAddress(address16bit);
            searchDeviceBean.setStatus(state);
            searchDeviceBean.setVersion(versionString);
            searchDeviceBean.setProductId(productId);

            return searchDeviceBean;
        } catch (Exception e) {
            L.e(SEARCH_TAG, "parse scan data error");
            return null;
        }
    }
}
