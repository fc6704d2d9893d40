/*
 * Holds a firmware file in memory and cuts it into fixed-size OTA packets for the older upgrade
 * protocol. loadFileAsync reads the file on an executor, computes its MD5 and CRC, resets the send
 * position and reports through the handler. getRequestPackage dereferences fileData, so it needs
 * the file loaded first. Each getRequestPackage call advances offset and packageIndex together,
 * and getProgress is derived from them.
 */
package com.tuya.sdk.bluetooth;

import android.os.Message;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpgradeDataModel {
    public static final String TAG = "BLEUpgradeDataModel";
    public String packagePath;
    public SafeHandler handler;
    public int packageIndex = 0;
    public byte[] fileData;
    public byte[] md5Digest;
    /**
     * Must not exceed 16, because each chunk is copied into a 16-byte buffer.
     */
    public int packetSize = 16;
    public int fileCrc = 0;
    public int offset = 0;

    public UpgradeDataModel(SafeHandler handler, String packagePath) {
        this.handler = handler;
        this.packagePath = packagePath;
        packetSize = 16;
        offset = 0;
    }

    public byte[] getRequestPackage() {
        L.i(TAG, "getRequestPackage: index = " + packageIndex + ", offset = " + offset + ", length = " + fileData.length + ", percent = " + offset * 1.0f / fileData.length);
        // null marks that the whole file has been sent.
        if (offset >= fileData.length) {
            L.d(TAG, "getRequestPackage:  send Over");
            return null;
        }

        // The payload is always 16 bytes: a shorter last chunk leaves the rest as 0xFF, and the
        // checksum covers the padded buffer.
        byte[] temp = new byte[16];
        Arrays.fill(temp, (byte) 0xFF);
        byte[] data = ByteUtils.copyFrom(fileData, offset, packetSize);
        offset += data.length;
        System.arraycopy(data, 0, temp, 0, data.length);

        byte[] dataOffset = ByteUtils.toBigEndianShortBytes(packageIndex);
        byte[] checksum = ByteUtils.toBigEndianShortBytes(BLEJniLib.crc4otaPackage(temp, 16));
        packageIndex++;
        // Packet order is index, padded payload, checksum.
        List<byte[]> list = new ArrayList<>(3);
        list.add(dataOffset);
        list.add(temp);
        list.add(checksum);
        return ByteUtils.concatBytesList(list);
    }

    public int getProgress() {
        // Before the first packet progress is 0; after that it is offset over file length, so 48
        // bytes sent of 100 gives 48.
        if (packageIndex == 0) {
            return 0;
        }

        return (int) ((offset * 1.0f / fileData.length) * 100);
    }

    public int getFileLength() {
        return fileData.length;
    }

    public int getFileCrc() {
        return fileCrc;
    }

    /**
     * 当前分析的包下标
     */
    public int getPackageIndex() {
        return packageIndex;
    }

    /**
     * 刷新文件数据 (异步)
     */
    public void loadFileAsync(final int part) {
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
                    Long length = binFile.length();
                    fileData = new byte[length.intValue()];
                    FileInputStream fis = new FileInputStream(binFile);
                    // The whole file is read with a single read call; its byte count is only
                    // logged.
                    int re = fis.read(fileData);
                    fis.close();

                    MessageDigest _md5 = MessageDigest.getInstance("MD5");
                    md5Digest = _md5.digest(fileData);
                    L.d(TAG, "read ok,send a  MSG_BLE_UPGRADE_CACHE_READY re = " + re + ", md5 = " + HexFormatter.toHexString(md5Digest));
                    if (fileData.length == 0) {
                        handler.sendEmptyMessage(303);
                        return;
                    }
                    fileCrc = Crc.computeCrc(fileData);
                    // Resetting offset and packageIndex makes a reload restart the transfer from
                    // the first packet.
                    offset = 0;
                    packageIndex = 0;

                    Message msg = Message.obtain();
                    // The ready message carries the caller's part value in arg1.
                    msg.what = 302;
                    msg.arg1 = part;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(303);
                }
            }
        });

    }
}
