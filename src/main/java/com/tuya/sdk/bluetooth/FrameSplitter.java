/*
 * Cuts data into frames in the layout that BaseReceiver.parseFrame reads. Each frame starts with a
 * frame index in 7-bit groups; frame 0 also carries the total length and a byte with mt in its
 * high nibble.
 */
package com.tuya.sdk.bluetooth;

import java.util.ArrayList;
import java.util.List;

public class FrameSplitter {
  public static byte[][] splitFrames(int mt, byte[] dataSource, int length, int frameSize) {
    if (frameSize<20) {
      frameSize = 20;
    }
    // Null data or a negative length gives no frames, and a length beyond the array is cut to it.
    // Length 0 still produces frame 0.
    if (dataSource==null || length<0) {
      return new byte[0][];
    }
    if (dataSource.length<=length) {
      length = dataSource.length;
    }
    byte[] data = ByteUtils.copyFrom(dataSource, 0, length);
    List<byte[]> list = new ArrayList<>();
    int packetIndex = 0;
    int start = 0;
    do {
      byte[] consts = new byte[0];
      byte[] frameIndex = encodeLength(packetIndex);
      byte[] packetLength = new byte[0];
      consts = ByteUtils.concatBytes(consts, frameIndex);
      if (packetIndex==0) {
        packetLength = encodeLength(length);
        consts = ByteUtils.concatBytes(consts, packetLength);
        packetLength = new byte[1];
        packetLength[0] = (byte) (0xFF & (mt << 4));
        consts = ByteUtils.concatBytes(consts, packetLength);
      }
      // E.g. 30 bytes at frameSize 20: frame 0 has a 3-byte header and 17 data bytes, and frame 1
      // has a 1-byte header and the last 13.
      byte[] content = ByteUtils.copyFrom(data, start, frameSize - consts.length);
      consts = ByteUtils.concatBytes(consts, content);
      list.add(consts);
      packetIndex++;
      start += content.length;
    } while (start<length);
    return ByteUtils.toByteArrayArray(list);
  }

  // 7 bits per byte, the high bit marks that more bytes follow
  public static byte[] encodeLength(int x) {
    // E.g. 300 gives 0xAC 0x02, and 0 gives a single 0x00.
    byte[] buffer = new byte[0];
    for ( ; ; ) {
      byte encodedByte = (byte) (x%128);
      x = x/128;
      if (x>0) {
        encodedByte = (byte) (encodedByte | 128);
      }
      byte[] ch = new byte[1];
      ch[0] = encodedByte;
      buffer = ByteUtils.concatBytes(buffer, ch);
      if (x<=0) {
        break;
      }
    }
    return buffer;
  }
}
