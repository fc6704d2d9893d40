/*
 * Holds a firmware image and cuts it into numbered upgrade packets. loadFirmwareAsync reads the
 * file and its MD5 on TuyaExecutor and reports back through the handler. On success it sends
 * message 302 with the hardware maximum in arg1; when the file is missing, empty or unreadable it
 * sends 303. firmware stays null until a load succeeds, and the other methods read it and md5. To
 * resume, call findResumeIndex, then seekToOffset, then getRequestPackage repeatedly; offset and
 * index form the shared cursor.
 */
package com.tuya.sdk.bluetooth;

import android.os.Message;

import com.tuya.sdk.ble.core.bean.OTA2AccessBean;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BleUpgradeV2DataModel {
    public static final String TAG = "BLEUpgradeV2DataModel";
    public String packagePath;

    public byte[] firmware;

    public byte[] md5;
    /**
     * Next firmware byte to send; getRequestPackage advances it and seekToOffset sets it.
     */
    public int offset = 0;

    /**
     * Firmware bytes per packet; setPacketSize keeps it at 10 or more.
     */
    public int packetSize = 10;

    /**
     * Packet number written into the next packet; it restarts at 0 on seekToOffset.
     */
    public int index = 0;

    public SafeHandler handler;
    public BleUpgradeV2DataModel(SafeHandler handler, String packagePath) {
        this.handler = handler;
        this.packagePath = packagePath;
        index = 0;
    }


    public byte[] getRequestPackage() {
        L.i(TAG,"getRequestPackage: index = " + index + ", offset = "+ offset
                + ", length = " + this.firmware.length
                + ", percent = " + (offset * 1.0f/this.firmware.length));
        if (offset >= this.firmware.length) {
            L.d(TAG,"getRequestPackage:  send Over");
            return null;
        }
        // offset grows by the length actually copied, so it reaches the image length and the next
        // call returns null.
        byte[] temp = ByteUtils.copyFrom(this.firmware, offset, packetSize);
        offset += temp.length;
        byte[] crc32 = ByteConverter2.toLittleEndianIntBytes(Crc.crc32(temp));
        byte[] length = ByteConverter2.toLittleEndianShortBytes(temp.length);
        byte[] index = ByteConverter2.toLittleEndianShortBytes(this.index++);
        // Packet layout, all little-endian: [index (2)][chunk length (2)][CRC32 of the chunk
        // (4)][chunk]. A 10-byte chunk therefore makes an 18-byte packet.
        List<byte[]> pack = new ArrayList<>();
        pack.add(index);
        pack.add(length);
        pack.add(crc32);
        pack.add(temp);
        return ByteUtils.concatBytesList(pack);
    }

    public int getProgress() {
        // Returns 0 until a packet has been taken since construction or the last seek. Otherwise
        // it gives the whole percent sent, e.g. offset 50 of 200 gives 25.
        if (index == 0) return 0;
        return (int)(offset * 1.0f / this.firmware.length * 100);
    }

    public byte[] buildPackageFileInfo(String fileName) {
        if( this.firmware == null ) {
            handler.sendEmptyMessage(303);
            return null;
        }
        // File info layout: [encoded name][four 0xFF bytes][MD5][image length LE (4)][image CRC32
        // LE (4)][16 zero bytes].
        List<byte[]> packageFileInfoValueList = new ArrayList<>();
        byte[] packageFileInfName = ByteCodec.encodeString(fileName);
        byte[] blank = {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        byte[] md5 = this.md5;
        byte[] packageFileInfoLength = ByteConverter2.toLittleEndianIntBytes(this.firmware.length);
        byte[] packageFileInfoCrc32 = ByteConverter2.toLittleEndianIntBytes(Crc.crc32(this.firmware));
        byte[] reserved = new byte[16];
        Arrays.fill(reserved, (byte) 0);
        packageFileInfoValueList.add(packageFileInfName);
        packageFileInfoValueList.add(blank);
        packageFileInfoValueList.add(md5);
        packageFileInfoValueList.add(packageFileInfoLength);
        packageFileInfoValueList.add(packageFileInfoCrc32);
        packageFileInfoValueList.add(reserved);
        byte[] value = ByteUtils.concatBytesList(packageFileInfoValueList);
        L.i(TAG, "packageFileInfo: value = " + HexFormatter.toHexString(value));

        // The value is prefixed by its own length and its CRC32, each as a little-endian 4-byte
        // value.
        byte[] length = ByteConverter2.toLittleEndianIntBytes(value.length);
        byte[] crc32 = ByteConverter2.toLittleEndianIntBytes(Crc.crc32(value));
        byte[] head = ByteUtils.concatBytes(length, crc32);
        byte[] packageV = ByteUtils.concatBytes(head, value);

        L.i(TAG, "packageFileInfo: head = " + HexFormatter.toHexString(head));
        L.i(TAG, "packageFileInfo: packageV = " + HexFormatter.toHexString(packageV));

        return packageV;
    }

    public int getIndex() {
        return index;
    }

    public void setPacketSize(int size) {
        // Sizes below 10 become 10, e.g. 4 gives 10.
        if (size < 10) size = 10;
        this.packetSize = size;
    }

    public void seekToOffset(int offsetIndex) {
        L.d(TAG, "setOffsetIndex() called with: offsetIndex = [" + offsetIndex + "]");
        this.offset = offsetIndex;
        // Numbering restarts at 0 from the resume point, so getProgress reads 0 until the next
        // packet is taken.
        this.index = 0;
    }

    /**
     * Resumes only when the device reports the same MD5 and its CRC32 of the first alreadyIndex
     * bytes matches ours. Any mismatch means starting again from byte 0.
     */
    public int findResumeIndex(OTA2AccessBean accessBean) {
        if (Arrays.equals(accessBean.getMd5(), md5)) {
            int accessCrc = accessBean.getAlreadyCrc();
            int alreadyIndex = accessBean.getAlreadyIndex();
            byte[] buffer = ByteUtils.copyFrom(this.firmware, 0, alreadyIndex);
            int realCrc = Crc.crc32(buffer);
            if (accessCrc == realCrc) {
                return accessBean.getAlreadyIndex();
            }
        } else {
            L.e(TAG, "getFileAccessIndex: md5 is not equal ，start from 0");
        }
        return 0;
    }

    public void loadFirmwareAsync(int hardwareMaxSize) {
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                L.d(TAG, "getExecutorService ...execute  mPackagePath " + packagePath);
                File file = new File(packagePath);
                if (!file.exists()) {
                    L.d(TAG, "bin file not exist. ");
                    handler.sendEmptyMessage(303);
                    return;
                }
                try {
                    Long filelength = file.length();
                    // The whole file is read into memory in one call. md5 is its digest, which
                    // buildPackageFileInfo sends and findResumeIndex compares.
                    firmware = new byte[filelength.intValue()];
                    FileInputStream in = new FileInputStream(file);
                    int re = in.read(firmware);
                    in.close();
                    MessageDigest hash = MessageDigest.getInstance("MD5");
                    md5 = hash.digest(firmware);

                    L.d(TAG, "read ok,send a  MSG_BLE_UPGRADE_CACHE_READY re = " + re + ", md5 = " + HexFormatter.toHexString(md5));
                    if (firmware.length == 0) {
                        handler.sendEmptyMessage(303);
                    } else {
                        Message message = Message.obtain();
                        message.what = 302;
                        message.arg1 = hardwareMaxSize;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(303);
                }
            }
        });

    }

    public int getFirmwareLength() {
        return this.firmware.length;
    }
}
