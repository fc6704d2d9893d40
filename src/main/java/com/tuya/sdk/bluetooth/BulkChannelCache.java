/*
 * Keeps, in an MMKV store, the progress of a large transfer that arrives as bulks of packets, with
 * every key starting with keyPrefix. appendBulkPacket builds one bulk in memory against the bulk
 * summary set beforehand and checks its CRC16. When the check passes, it appends the bulk's hex to
 * the stored data and saves the bulk index as the retransmission index. The whole-data CRC32,
 * per-packet flags and stored hex remain readable by later calls until clearSession removes them.
 * setKeyPrefix and setBulkSummary must be called before packets arrive, because every key and the
 * bulk check depend on them.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.sdk.ble.core.packet.bean.BigDataSummaryRep;
import com.tuya.sdk.ble.core.packet.bean.BulkDataSummaryRep;
import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BulkChannelCache {
    public final String TAG;
    public final String crc32KeySuffix;
    public final String retransIndexKey;
    public final String bulkDataKey;
    public MMKVManager store;
    /**
     * Prepended to every store key; if it is unset, string concatenation yields keys starting with
     * the text null.
     */
    public String keyPrefix;
    public String devId;
    public String dataId;

    public BigDataSummaryRep bigSummary;
    public BulkDataSummaryRep bulkSummary;

    /**
     * Holds the bulk being built, sized to bulkSummary.bulkLen; bulkWritten counts how many of its
     * bytes are filled.
     */
    public byte[] bulkBuffer;
    public int bulkWritten;

    public BulkChannelCache() {
        TAG = "tyble_V4ChannelDataCache";

        bulkWritten = 0;
        crc32KeySuffix = "big_data_summary_crc32";
        retransIndexKey = "retrans_bulk_index";
        bulkDataKey = "bulk_data";

        store = new MMKVManager(TuyaBaseSdk.getApplication(), "ble_channel_cache_data_V4");
    }

    public void setDevId(String uuid) {
        this.devId = uuid;
    }

    public void setKeyPrefix(String uuid) {
        this.keyPrefix = uuid;
    }

    public boolean matchesCrc32(int crc32) {
        // An absent key reads as 0, so a crc32 of 0 matches when nothing was saved.
        int local = store.getInt(keyPrefix + crc32KeySuffix, 0);
        return local == crc32;
    }

    public BulkDataSummaryRep getBulkSummary() {
        return bulkSummary;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public String getDevId() {
        return devId;
    }

    public byte[] readBulkData() {
        String hex = store.getString(keyPrefix + bulkDataKey, "");
        if (!TextUtils.isEmpty(hex)) {
            return ByteUtils.hexToBytes(hex);
        }
        // With nothing stored, an empty array is returned rather than null.
        return new byte[0];
    }

    public void setBulkSummary(BulkDataSummaryRep summaryRep) {
        bulkSummary = summaryRep;
    }

    public BigDataSummaryRep getBigSummary() {
        return bigSummary;
    }

    public int getRetransBulkIndex() {
        // Returns -1 when no bulk has been saved, which keeps that case apart from bulk 0.
        return store.getInt(keyPrefix + retransIndexKey, -1);
    }

    public void saveCrc32(int crc) {
        store.putInt(keyPrefix + crc32KeySuffix, crc);
    }

    public void saveRetransIndex(int index) {
        store.putInt(keyPrefix + retransIndexKey, index);
    }

    public void setBigSummary(BigDataSummaryRep summaryRep) {
        bigSummary = summaryRep;
    }

    public boolean isPacketReceived(int packNum) {
        // Flags are keyed by the prefix followed by the decimal number, e.g. prefix abc and packet
        // 7 give abc7; setUploaded writes into the same key space using the CRC32 as the number.
        return store.getBoolean(keyPrefix + packNum, false);
    }

    // Returns null while the bulk is incomplete, otherwise whether its crc16 matched.
    public Boolean appendBulkPacket(int index, int packNum, byte[] data) {
        // With no summary set, every packet is ignored; otherwise only packets for the summary's
        // bulk index are used.
        if (bulkSummary == null || index != bulkSummary.bulkIndex) {
            return null;
        }
        // Packet 0 always restarts the bulk, discarding bytes already written, so a bulk begun
        // again from its first packet starts with an empty buffer.
        if (bulkBuffer == null || packNum == 0) {
            bulkBuffer = new byte[bulkSummary.bulkLen];
            bulkWritten = 0;
            L.d(TAG, "initial bulk");
        }
        // A packet that would run past bulkLen is not copied; e.g. with bulkLen 100, 90 bytes
        // written and 20 arriving, nothing is copied and null is returned.
        if (bulkWritten + data.length <= bulkSummary.bulkLen) {
            System.arraycopy(data, 0, bulkBuffer, bulkWritten, data.length);
            bulkWritten += data.length;
        }
        L.d(TAG, "bulkIndex:" + index + ",mCurrentBulkDataIndex:" + bulkWritten + ",data.len:" + data.length);
        // Completion needs exact equality with bulkLen.
        if (bulkWritten != bulkSummary.bulkLen) {
            return null;
        }
        L.d(TAG, "bulkIndex:" + (int) bulkSummary.bulkIndex + ",bulkData:" + ByteUtils.bytesToHexString(bulkBuffer));
        L.e(TAG, "bulk data crc16:" + ByteUtils.readBigEndianUnsignedShort(ByteChecksum.crc16(bulkBuffer))
                + ",bulk summary crc16:" + ByteUtils.readBigEndianUnsignedShort(bulkSummary.crc16));

        // On a mismatch the full buffer is kept, so any later non-zero packet is not copied and
        // fails the same check again; only packet 0 starts over.
        if (!Arrays.equals(ByteChecksum.crc16(bulkBuffer), bulkSummary.crc16)) {
            return false;
        }
        // Bulk 0 replaces the stored data and later bulks are appended, so the stored hex grows in
        // bulk order.
        saveBulkData(bulkBuffer, bulkSummary.bulkIndex != 0);
        saveRetransIndex(bulkSummary.bulkIndex);
        // With the buffer cleared, the next bulk allocates a fresh one even if its first packet is
        // not 0.
        bulkBuffer = null;
        bulkWritten = 0;
        return true;
    }

    public int getCrc32() {
        return store.getInt(keyPrefix + crc32KeySuffix, 0);
    }

    public void saveBulkData(byte[] data, boolean isAppend) {
        if (data == null) {
            return;
        }
        String hex = "";
        if (isAppend) {
            hex = store.getString(keyPrefix + bulkDataKey, "");
        } else {
            // Without append, the stored data is removed first, so only this data is written.
            store.remove(keyPrefix + bulkDataKey);
        }
        hex += ByteUtils.bytesToHexString(data);
        store.putString(keyPrefix + bulkDataKey, hex);
    }

    public void clearSession(int startPkt) {
        store.remove(keyPrefix + crc32KeySuffix);
        store.remove(keyPrefix + retransIndexKey);
        store.remove(keyPrefix + bulkDataKey);
        // Only the flag for startPkt is removed; flags under other numbers remain.
        store.remove(keyPrefix + startPkt);
        bulkSummary = null;
        bulkBuffer = null;
    }

    /**
     * Removes entries from the caller's queue head-first, e.g. 250 entries return 100 and leave
     * 150 behind.
     */
    public List<DataParseBean.BatchDps> pollBatch(List<DataParseBean.BatchDps> queue) {
        if (queue == null || queue.size() == 0) {
            return new ArrayList<>();
        }
        int size = queue.size() > 100 ? 100 : queue.size();
        List<DataParseBean.BatchDps> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(queue.remove(0));
        }
        return result;
    }

    /** The P4 delegate's names: the data's id and device, the whole data's CRC32 as saved from the
     *  summary, the next batch to upload, a packet of a bulk and the flag that the data were uploaded. */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDeviceId() {
        // Falls back to the key prefix when no device id was set.
        return devId != null ? devId : keyPrefix;
    }

    public int getTotalCrc32() {
        return getCrc32();
    }

    public List<DataParseBean.BatchDps> getPendingDps(List<DataParseBean.BatchDps> queue) {
        return pollBatch(queue);
    }

    public Boolean addPackage(int index, int packNum, byte[] data) {
        return appendBulkPacket(index, packNum, data);
    }

    public void setUploaded(int crc32, boolean uploaded) {
        savePacketFlag(crc32, uploaded);
    }

    public void savePacketFlag(int packNum, boolean flag) {
        store.putBoolean(keyPrefix + packNum, flag);
    }
}
