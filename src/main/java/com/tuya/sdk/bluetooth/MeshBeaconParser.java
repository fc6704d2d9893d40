/*
 * Builds sig mesh search results from scan data. The raw record is walked as length-type-data
 * entries to find the type 43 entry; that entry's first byte picks an unprovisioned or secure
 * network beacon. A separate 16-byte broadcast block supplies the product id and a category
 * string. When a field or length is missing, methods return null instead of throwing, except that
 * a null payload passed to the extraction helpers throws.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.SecureNetworkBeacon;
import com.tuya.sdk.sigmesh.bean.UnprovisionedBeacon;
import com.tuya.smart.android.blemesh.bean.MeshBeacon;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class MeshBeaconParser {
    public static final String SIG_SEARCH_TAG = "sig_ble_search";


    /**
     * The beacon is parsed before the broadcast check. A broadcast block shorter than 16 bytes
     * discards the built bean and returns null.
     */
    public static SearchDeviceBean createSigMeshSearchBean(byte[] rawBytes, byte[] brodcastBytes, String mac, String name, int rssi) {
        SigMeshSearchDeviceBean searchDeviceBean = new SigMeshSearchDeviceBean();
        searchDeviceBean.setType(1);
        searchDeviceBean.setMacAdress(mac);
        searchDeviceBean.setScanRecord(rawBytes);
        searchDeviceBean.setRssi(rssi);
        searchDeviceBean.setMeshBeacon(parseMeshBeacon(rawBytes));
        searchDeviceBean.setMeshName(name);
        if (brodcastBytes != null && brodcastBytes.length >= 16) {
            int index = 0;
            byte[] macs = new byte[6];
            byte[] version = new byte[2];
            byte[] pid = new byte[8];
            System.arraycopy(brodcastBytes, index, macs, 0, macs.length);
            index += macs.length;
            System.arraycopy(brodcastBytes, index, version, 0, version.length);
            index += version.length;
            System.arraycopy(brodcastBytes, index, pid, 0, pid.length);
            index += pid.length;
            String macAdress = HexStringUtil.bytesToStringWithDelimiter(macs, ":");
            // The two version bytes become four lowercase hex digits, low byte last: {0x34, 0x12}
            // gives "1234", which is stored as the category.
            String ver = String.format("%02x", version[1] & 0xFF) + String.format("%02x", version[0] & 0xFF);
            HexStringUtil.bytesToAsciiString(pid);
            searchDeviceBean.setProductId(pid);
            searchDeviceBean.setCategory(ver);
        } else {
            return null;
        }
        return searchDeviceBean;
    }


    /**
     * Obtain mesh pdu with the passed advertisement payload.
     */
    public static byte[] extractMeshPayload(byte[] payload) throws IllegalArgumentException {
        if (payload == null) {
            throw new IllegalArgumentException("Advertisement data cannot be null");
        }

        // The pre-check stops at the first zero-length entry. So a record with no type 43 entry,
        // or with one only after such an entry, returns null here.
        if (!hasMeshAdvertisement(payload)) {
            return null;
        }

        int index = 0;
        while (index < payload.length) {
            // Each length byte counts the type byte and the data, so the next entry starts length
            // + 1 bytes further on.
            int length = toUnsignedInt(payload[index]);
            final int type = toUnsignedInt(payload[index + 1]);

            if (type == 43) {
                // Copies length bytes starting right after the type byte.
                final byte[] value = new byte[length];
                final ByteBuffer buffer = ByteBuffer.wrap(payload);
                index = index + 2;
                buffer.position(index);
                buffer.get(value, 0, length);
                return value;
            }
            index += length + 1;
        }
        return null;
    }

    /**
     * Checks if there's a Mesh advertisement in a LeAdvertisement
     */
    public static boolean hasMeshAdvertisement(byte[] payload) throws IllegalArgumentException {
        if (payload == null) {
            throw new IllegalArgumentException("Advertisement data cannot be null");
        }
        int index = 0;
        while (index < payload.length) {
            int length = toUnsignedInt(payload[index]);
            if (length == 0) {
                break;
            }
            // A lone length byte at the end of the array makes this read run past it and throw
            // ArrayIndexOutOfBoundsException.
            final int type = toUnsignedInt(payload[index + 1]);

            if (type == 43) {
                return true;
            }
            index += length + 1;
        }
        return false;
    }

    public static byte[] findAdvertisementField(final int type, final byte[] advertisement) {
        if (advertisement == null)
            return null;

        int fieldLength, index;
        ByteBuffer buffer = ByteBuffer.wrap(advertisement);

        try {
            // Reads the length, type and data in turn; {0x02, 0x01, 0x06} with type 1 returns
            // {0x06}. A zero length byte returns null, and running off the end is caught and also
            // returns null.
            byte length = buffer.get();
            while (true) {
                fieldLength = length & 0xFF;
                if (fieldLength <= 0) {
                    return null;
                }

                index = (buffer.get() & 0xFF);

                // the length byte also counts the field type byte
                fieldLength--;
                final byte[] fieldData = new byte[fieldLength];
                if ((index == type)) {
                    buffer.get(fieldData);
                    return fieldData;
                }
                buffer.get(fieldData);
                length = buffer.get();
            }
        } catch (BufferUnderflowException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Obtain mesh beacon by passing the raw data of LeScanResult
     *
     * @param scanRecord LeScanResult
     * @return MeshBeacon or null
     * @see UnprovisionedBeacon
     * @see SecureNetworkBeacon
     */
    public static MeshBeacon parseMeshBeacon(byte[] scanRecord) {
        if (scanRecord != null) {

            byte[] srviceByte = extractMeshPayload(scanRecord);
            if (srviceByte == null)
                return null;
            // A first byte of 0x00 means unprovisioned and 0x01 means secure network; any other
            // value falls through to null.
            if (srviceByte[0] == 0x00) {
                return new UnprovisionedBeacon(srviceByte);
            } else if (srviceByte[0] == 0x01)
                return new SecureNetworkBeacon(srviceByte);
        }
        return null;
    }

    /**
     * Widens a byte without sign extension: (byte) 0xFF gives 255.
     */
    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }

}
