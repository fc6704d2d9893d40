/*
 * Prepares a firmware file for the v3 OTA protocol and slices it into packets. prepareFileAsync
 * loads the file, fills versionBytes from the version string and computes the MD5, reporting
 * through the handler; getUpgradeStartPackage then builds the header, and getRequestPackage sends
 * data from offset onward. getFileAccessIndex and setOffsetIndex let a transfer start part way
 * through the file when the device's reported CRC matches. offset, packageIndex and fileData are
 * shared by all of these, and fileData is set on the executor thread.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;

import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpgradeV3DataModel {
    public static final String TAG = "BLEUpgradeV3DataModel";
    public String packagePath;
    public String version;
    public Handler handler;
    public int offset = 0; //发送偏移
    public int packetSize = 10; //固件包一包的大小
    public int packageIndex; //固件包序号
    /**
     * Four version bytes, right-aligned, so "2.1.1" becomes {0, 2, 1, 1}.
     */
    public byte[] versionBytes = {0, 0x00, 0x00, 0x00};
    public byte[] fileData;
    public byte[] md5Digest;
    public int upgradeType;

    public UpgradeV3DataModel(SafeHandler handler, int upgradeType, String version, String packagePath) {
        this.handler = handler;
        this.version = version;
        this.upgradeType = upgradeType;
        this.packagePath = packagePath;
        packageIndex = 0;
    }

    public byte[] getRequestPackage() {
        L.i(TAG, "getRequestPackage: index = " + packageIndex + ", offset = " + offset + ", length = " + fileData.length + ", percent = " + offset * 1.0f / fileData.length);
        if (offset >= fileData.length) {
            L.d(TAG, "getRequestPackage:  send Over");
            return null;
        }

        // Unlike the older model, the chunk is not padded; its real length is sent in the packet.
        byte[] temp = ByteUtils.copyFrom(fileData, offset, packetSize);
        offset += temp.length;
        byte[] dataOffset = ByteConverter2.toBigEndianShortBytes(packageIndex);
        byte[] length = ByteConverter2.toBigEndianShortBytes(temp.length);
        byte[] checksum = ByteChecksum.checksum(temp);
        packageIndex++;

        // Packet order is upgrade type byte, index, length, checksum, then the data.
        List<byte[]> list = new ArrayList<>();
        list.add(new byte[]{(byte) upgradeType});
        list.add(dataOffset);
        list.add(length);
        list.add(checksum);
        list.add(temp);

        return ByteUtils.concatBytesList(list);
    }

    public int getProgress() {
        if (packageIndex == 0) {
            return 0;
        }
        return (int) ((offset * 1.0f / fileData.length) * 100);
    }

    public int getFileLength() {
        return fileData.length;
    }

    /**
     * 刷新文件数据 (异步)
     */

    public void prepareFileAsync() {
        // 302: 缓存就绪, 303: 缓存失败
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                L.d(TAG, "getExecutorService ...execute  mPackagePath " + packagePath);

                File binFile = new File(packagePath);
                if (!binFile.exists()) {
                    L.d(TAG, "bin file not exist. ");
                    handler.sendEmptyMessage(303);
                    return;
                }

                try {
                    String[] arr = version.split("\\.");
                    //升级包版本号(必须是指定格式，例如 2.1.1)
                    Arrays.fill(versionBytes, (byte) 0x00);
                    int len = arr.length;
                    for (int i = 0; i < len; i++) {
                        versionBytes[3 - i] = (byte) Integer.parseInt(arr[len - 1 - i]);
                    }

                    Long length = binFile.length();
                    fileData = new byte[length.intValue()];
                    FileInputStream fis = new FileInputStream(binFile);
                    int re = fis.read(fileData);
                    fis.close();
                    // An empty file is rejected before the MD5 is computed; offset and
                    // packageIndex are left unchanged here.
                    if (fileData.length == 0) {
                        handler.sendEmptyMessage(303);
                        return;
                    }

                    MessageDigest _md5 = MessageDigest.getInstance("MD5");
                    md5Digest = _md5.digest(fileData);
                    L.d(TAG, "read ok,send a  MSG_BLE_UPGRADE_CACHE_READY re = " + re + ", md5 = " + HexFormatter.toHexString(md5Digest));
                    handler.sendEmptyMessage(302);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(303);
                }
            }
        });
    }

    /**
     * 获取v3.0升级 文件头信息
     *
     * @param identification 固件包的标识
     */
    public byte[] getUpgradeStartPackage(String identification) {
        // Without loaded file data the failure message is sent and null is returned.
        if (fileData == null) {
            handler.sendEmptyMessage(303);
            return null;
        }

        // Header order: type byte, UTF-8 identification, versionBytes, MD5, file length and CRC,
        // the last two as big-endian ints; the CRC is computed fresh from fileData.
        List<byte[]> list = new ArrayList<>();
        list.add(new byte[]{(byte) upgradeType});
        list.add(ByteCodec.stringToUtf8Bytes(identification));
        list.add(versionBytes);
        list.add(md5Digest);
        list.add(ByteConverter2.toBigEndianIntBytes(fileData.length));
        //添加固件crc
        list.add(ByteConverter2.toBigEndianIntBytes(Crc.computeCrc(fileData)));
        return ByteUtils.concatBytesList(list);
    }

    /**
     * 当前分析的包下标
     */
    public int getPackageIndex() {
        return packageIndex;
    }

    /**
     * 设置当前升级的偏移
     *
     * @param offsetIndex 偏移下标
     */
    public void setOffsetIndex(int offsetIndex) {
        L.d(TAG, "setOffsetIndex() called with: offsetIndex = [" + offsetIndex + "]");
        this.offset = offsetIndex;
        // packageIndex restarts at 0, so packet numbers count from the resume point rather than
        // the file start, and getProgress reports 0 until the next packet is built.
        packageIndex = 0;
    }

    /**
     * 获取文件的下标
     */
    public int getFileAccessIndex(OTAFileRep fileRep) {
        try {
            // Compares the CRC of the first alreadyLength bytes with the device's value: a match
            // resumes at alreadyLength, while a mismatch or any exception, such as missing file
            // data, gives 0.
            int crc32 = Crc.computeCrc(ByteUtils.copyFrom(fileData, 0, fileRep.alreadyLength));
            if (crc32 == fileRep.alreadyCRC32) {
                return fileRep.alreadyLength;
            } else {
                L.e(TAG, "getFileAccessIndex:  crc32 is not equal ，start from 0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setPacketSize(int packetSize) {

        // Sizes below 10 are raised to 10, so 8 becomes 10 while 20 stays 20.
        this.packetSize = packetSize < 10 ? 10 : packetSize;
    }

    public int getUpgradeType() {
        return upgradeType;
    }
}
