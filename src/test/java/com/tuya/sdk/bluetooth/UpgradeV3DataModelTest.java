/*
 * Runs the v3 OTA data model over a 25-byte firmware file. prepareFileAsync reads the file off the
 * main thread and posts a message to the handler, and the test waits for it before building
 * frames. getUpgradeStartPackage then builds the start frame, and successive getRequestPackage
 * calls each take the next chunk until null. getFileAccessIndex decides the resume offset from the
 * length and CRC32 the device reports already received.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;
import com.tuya.smart.android.common.utils.SafeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/** Job: OTA-upgrade a BLE device (the v3 start frame, data frames and resume point). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradeV3DataModelTest {

    @Test
    public void firmwareIsCutIntoCheckedFramesAndResumes() throws Exception {
        // Bytes 1..25, so each chunk's sum is easy to trace.
        byte[] firmware = new byte[25];
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) (i + 1);
        File file = File.createTempFile("firmware", ".bin");
        Files.write(file.toPath(), firmware);
        final List<Integer> messages = new ArrayList<>();
        UpgradeV3DataModel model = new UpgradeV3DataModel(new SafeHandler(msg -> messages.add(msg.what)), 0, "2.1.1", file.getPath());
        model.prepareFileAsync();
        // Polls up to 200 rounds of 10 ms, draining the looper, until the handler records a
        // message.
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first handler message must be 302 before frames can be built.
        assertEquals(Integer.valueOf(302), messages.get(0));

        byte[] start = model.getUpgradeStartPackage("id");
        // The frame starts with 0, the id bytes, 0, then the version "2.1.1" as 2, 1, 1.
        assertArrayEquals(new byte[]{0, 'i', 'd', 0, 2, 1, 1}, Arrays.copyOf(start, 7));
        // Bytes 23..26 carry the file length 25 as big-endian.
        assertArrayEquals(new byte[]{0, 0, 0, 25}, Arrays.copyOfRange(start, 23, 27));

        byte[] first = model.getRequestPackage();
        // type, index, length, sum of the chunk, chunk
        assertArrayEquals(new byte[]{0, 0, 0, 0, 10, 55, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, first);
        model.getRequestPackage();
        // 25 bytes split into 10, 10 and 5, so the third frame is 5 data bytes plus the 6-byte
        // head, 11 in all.
        assertEquals(5 + 6, model.getRequestPackage().length);
        // Once every chunk is taken the model returns null and reports progress 100.
        assertNull(model.getRequestPackage());
        assertEquals(100, model.getProgress());

        OTAFileRep rep = new OTAFileRep();
        rep.alreadyLength = 10;
        CRC32 crc = new CRC32();
        crc.update(firmware, 0, 10);
        rep.alreadyCRC32 = (int) crc.getValue();
        // The reported CRC32 matches the first 10 bytes, so upload resumes at offset 10.
        assertEquals(10, model.getFileAccessIndex(rep));
        rep.alreadyCRC32++;
        // A CRC that is off by one no longer matches, so the upload restarts from 0.
        assertEquals(0, model.getFileAccessIndex(rep));
    }
}
