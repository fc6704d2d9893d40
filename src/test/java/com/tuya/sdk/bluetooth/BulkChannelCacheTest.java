/*
 * Feeds BulkChannelCache a summary (index, length, CRC16) for each bulk and then that bulk's
 * packets. appendBulkPacket returns null while a bulk is incomplete, TRUE when it completes with a
 * matching CRC16 and FALSE when the CRC differs. A rejected bulk is retried by sending its summary
 * again with the right CRC. readBulkData returns the accepted bulks joined in index order.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tuya.sdk.ble.core.packet.bean.BulkDataSummaryRep;
import com.tuya.smart.sdk.TuyaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Bulk (history) data from a device: bulks are assembled, checked by CRC16 and kept in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BulkChannelCacheTest {

    private static BulkDataSummaryRep summary(int index, byte[] data, byte[] crc) {
        BulkDataSummaryRep rep = new BulkDataSummaryRep();
        rep.bulkIndex = index;
        rep.bulkLen = data.length;
        rep.crc16 = crc;
        return rep;
    }

    @Test
    public void bulksAreCheckedAndAppended() {
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        BulkChannelCache cache = new BulkChannelCache();
        cache.setKeyPrefix("dev1");
        byte[] first = {1, 2, 3, 4};
        cache.setBulkSummary(summary(0, first, ByteChecksum.crc16(first)));
        // Two of four bytes: the bulk is incomplete, hence null. The second packet reaches bulkLen
        // 4, and only then is the CRC checked.
        assertNull(cache.appendBulkPacket(0, 0, new byte[]{1, 2}));
        assertEquals(Boolean.TRUE, cache.appendBulkPacket(0, 1, new byte[]{3, 4}));

        byte[] second = {5, 6};
        // The summary carries a CRC that does not match {5, 6}, so the complete bulk is rejected
        // and its bytes do not appear in readBulkData.
        cache.setBulkSummary(summary(1, second, new byte[]{0, 0}));
        assertEquals(Boolean.FALSE, cache.appendBulkPacket(1, 0, second));
        cache.setBulkSummary(summary(1, second, ByteChecksum.crc16(second)));
        assertEquals(Boolean.TRUE, cache.appendBulkPacket(1, 0, second));

        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, cache.readBulkData());
        assertEquals(1, cache.getRetransBulkIndex());
    }
}
