/*
 * Builds outgoing byte packets for the device. encryptPacket and splitEncryptedFrames encrypt a
 * payload and add the framing bytes. The buildPackages family lays out lists of id, type and value
 * entries, and buildFrameHeader makes a checksummed header. randomIv and md5 supply IVs and
 * digests. splitEncryptedFrames writes the same index, length and flag-byte layout as
 * FrameSplitter, with a fixed 20-byte frame size.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.core.bean.RequestPackage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpgradePacketCodec {
  public static final int PACKET_SIZE = 20;

  /**
   * Falls back to 16 random bytes from randomIv when hashing fails, so a 16-byte value is still
   * returned.
   */
  public static byte[] safeMd5(byte[] input) {
    try {
      return md5(input);
    } catch (Exception e) {
      e.printStackTrace();
      return randomIv();
    }
  }

  public static byte[] encryptPacket(byte[] key, int randomResult, byte[] iv, byte[] packet) {
    if (packet==null) {
      packet = new byte[0];
    }
    // Mode 0 sends the packet unencrypted behind a single 0 byte.
    if (randomResult==0) {
      byte[] result = new byte[packet.length + 1];
      result[0] = (byte) randomResult;
      System.arraycopy(packet, 0, result, 1, packet.length);
      return result;
    }
    if (iv==null) {
      iv = randomIv();
    }
    // Zero padding to a multiple of 16; e.g. 20 bytes gain 12 to make 32. A padding of 16 means
    // the packet is already aligned, so nothing is added.
    int padding = 16 - packet.length % 16;
    if (padding!=16) {
      byte[] paddingBytes = new byte[padding];
      java.util.Arrays.fill(paddingBytes, (byte) 0x00);
      packet = ByteUtils.concatBytes(packet, paddingBytes);
    }
    byte[] data = AesCbcCipher.aesCbcEncrypt(key, iv, packet);
    if (data==null) {
      data = new byte[0];
    }
    // Output is [mode byte][IV][ciphertext]; a failed encryption leaves only the mode byte and the
    // IV.
    byte[] encryptedData = new byte[iv.length + data.length + 1];
    encryptedData[0] = (byte) randomResult;
    System.arraycopy(iv, 0, encryptedData, 1, iv.length);
    System.arraycopy(data, 0, encryptedData, iv.length + 1, data.length);
    return encryptedData;
  }

  /**
   * Its first list fills each entry's first header byte, and its second list fills the second
   * byte.
   */
  public static byte[] buildPackages(List<Integer> packetSequence, List<Integer> packetId, List<RequestPackage> packages) {
    return buildPackagesWithHeader(false, 0, packetSequence, packetId, packages);
  }

  /** The P4 delegate's name: the header id is the command's sequence. */
  public static byte[] buildDpsData(boolean hasId, int id, List<Integer> dpIds, List<RequestPackage> values, List<Integer> types) {
    return buildPackagesWithHeader(hasId, id, dpIds, types, values);
  }

  public static byte[] buildPackagesWithHeader(boolean hasId, int id, List<Integer> packetId, List<Integer> packetSequence, List<RequestPackage> packages) {
    // Lists of differing sizes give an empty array.
    if (packetId.size()!=packetSequence.size() || packetId.size()!=packages.size()) {
      return new byte[0];
    }
    List<byte[]> result = new ArrayList<>(packetId.size());
    for (int i = 0, isize = packetId.size(); i<isize; i++) {
      // Each entry is [first id byte][second id byte][length][data], where a null id becomes 0.
      // Without hasId the length is one byte, so a length over 255 keeps only its low 8 bits.
      byte[] id1 = new byte[] {
              (byte) (packetId.get(i)==null ? 0 : packetId.get(i)),
              (byte) (packetSequence.get(i)==null ? 0 : packetSequence.get(i))
      };
      byte[] len;
      if (hasId) {
        len = ByteUtils.intToBytes(packages.get(i).getLen());
      } else {
        len = new byte[] {
                (byte) packages.get(i).getLen()
        };
      }
      byte[] header = ByteUtils.concatBytes(id1, len);
      byte[] packageData = ByteUtils.concatBytes(header, packages.get(i).getData());
      result.add(packageData);
    }
    byte[] data = ByteUtils.concatBytesList(result);
    // With hasId, the whole list is preceded by a 0 byte and id in big-endian.
    if (hasId) {
      data = ByteUtils.concatBytes(ByteUtils.concatBytes(new byte[] {
              (byte) 0
      }, ByteUtils2.intToBytesBigEndian(id)), data);
    }
    return data;
  }

  /**
   * Returns the low width bits of value as a zero-padded binary string, e.g. 1 with width 3 gives
   * "001", and so does 9.
   */
  public static String toBitString(int value, int width) {
    int bit = (1 << width);
    String bitStr = Integer.toBinaryString(bit).substring(1);
    String bitValue = Integer.toBinaryString(value);
    if (bitValue.length()<width) {
      bitStr = bitStr.substring(bitValue.length());
      bitValue = bitStr + bitValue;
    } else {
      bitValue = bitValue.substring(bitValue.length() - width);
    }
    return bitValue;
  }

  public static byte[][] splitEncryptedFrames(int mt, byte[] key, byte[] iv, int seq, int cmd, byte[] data, int mtp) {
    List<byte[]> payload = new ArrayList<>();
    List<byte[]> ivPayload = new ArrayList<>();
    String flag;
    // Flag byte bits: IV present, then mt in three bits, then four zeros. E.g. mt 2 with an IV
    // gives 10100000, which is 0xA0.
    if (iv==null) {
      flag = "0" + toBitString(mt, 3) + "0000";
    } else {
      flag = "1" + toBitString(mt, 3) + "0000";
      ivPayload.add(iv);
    }
    payload.add(ByteConverter2.toBigEndianShortBytes(seq));
    byte[] cmdBytes = new byte[1];
    cmdBytes[0] = (byte) cmd;
    payload.add(cmdBytes);
    byte[] mtpBytes = new byte[1];
    mtpBytes[0] = (byte) mtp;
    payload.add(mtpBytes);
    if (data==null) {
      data = new byte[0];
    }
    payload.add(data);

    // The checksum also covers the IV when one is given, while the IV itself is sent in clear
    // ahead of the ciphertext.
    ivPayload.add(ByteConverter2.toBigEndianShortBytes(seq));
    ivPayload.add(cmdBytes);
    ivPayload.add(mtpBytes);
    ivPayload.add(data);

    byte[] payloadBytes = ByteUtils.concatBytesList(ivPayload);
    payload.add(ByteChecksum.checksum(payloadBytes));

    payloadBytes = ByteUtils.concatBytesList(payload);

    byte[] encryptedPayload = BleCryptoUtil.encryptBytes(payloadBytes, key);
    if (iv!=null) {
      encryptedPayload = ByteUtils.concatBytes(iv, encryptedPayload);
    }

    int totalLength = encryptedPayload.length;
    // split totalLength into frames
    List<byte[]> bytesList = new ArrayList<>();
    int packetIndex = 0;
    int start = 0;
    do {
      byte[] consts = new byte[0];
      byte[] frameIndex = encodeVarLength(packetIndex);
      byte[] packetLength;
      consts = ByteUtils.concatBytes(consts, frameIndex);
      if (packetIndex==0) {
        packetLength = encodeVarLength(totalLength);
        consts = ByteUtils.concatBytes(consts, packetLength);
        int num = Integer.parseInt(flag, 2);
        packetLength = new byte[1];
        packetLength[0] = (byte) num;
        consts = ByteUtils.concatBytes(consts, packetLength);
      }
      // E.g. 40 encrypted bytes: frame 0 holds 17 after a 3-byte header, frame 1 holds 19, and
      // frame 2 holds the last 4.
      byte[] content = ByteUtils.copyFrom(encryptedPayload, start, PACKET_SIZE - consts.length);
      consts = ByteUtils.concatBytes(consts, content);
      bytesList.add(consts);
      packetIndex++;
      start += content.length;
    } while (start<totalLength);
    return ByteUtils.toByteArrayArray(bytesList);
  }

  // 7 bits per byte, the high bit marks that more bytes follow
  public static byte[] encodeVarLength(int x) {
    // E.g. 128 gives 0x80 0x01.
    byte[] buffer = new byte[0];
    for ( ; ; ) {
      byte encodedByte = (byte) (x%128);
      x = x/128;
      if (x>0) {
        encodedByte = (byte) (encodedByte | 128);
      }
      byte[] array = new byte[1];
      array[0] = encodedByte;
      buffer = ByteUtils.concatBytes(buffer, array);
      if (x<=0) {
        break;
      }
    }
    return buffer;
  }

  /**
   * Layout: [count (4)][index (4)][mtuSize (2)][version (2)], all big-endian, then bin only when
   * version is not 0, then a checksum over everything before it.
   */
  public static byte[] buildFrameHeader(int count, int index, int mtuSize, byte[] bin, int version) {
    List<byte[]> bytes = new ArrayList<>();
    bytes.add(ByteConverter2.toBigEndianIntBytes(count));
    bytes.add(ByteConverter2.toBigEndianIntBytes(index));
    bytes.add(ByteConverter2.toBigEndianShortBytes(mtuSize));
    bytes.add(ByteConverter2.toBigEndianShortBytes(version));
    if (version!=0) {
      bytes.add(bin!=null ? bin : new byte[0]);
    }
    byte[] value = ByteUtils.concatBytesList(bytes);
    byte[] checksum = ByteChecksum.checksum(value);
    return ByteUtils.concatBytes(value, checksum);
  }

  public static byte[] randomIv() {
    // 16 bytes from a new SecureRandom, the IV size that encryptPacket places after the mode byte.
    byte[] iv = new byte[16];
    SecureRandom random = new SecureRandom();
    for (int i = 0; i<16; i++) {
      iv[i] = (byte) random.nextInt(255);
    }
    return iv;
  }

  public static byte[] md5(byte[] data) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      return messageDigest.digest(data);
    } catch (NoSuchAlgorithmException e) {
      // A missing MD5 algorithm becomes an unchecked IllegalStateException, which safeMd5 catches.
      throw new IllegalStateException(e);
    }
  }
}
