/*
 * Static helpers that convert between byte arrays, hex text, ASCII and UTF-8 strings and 16- or
 * 32-bit integers in either byte order, and that cut, split, join and reverse arrays. The methods
 * are independent except that subBytesFrom uses copyBytes and the hex display uses HEX_CHARS.
 * Several return null or 0 instead of throwing when input is null or too short.
 */
package com.tuya.sdk.bluetooth;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.List;

public class ByteUtils2 {

    /**
     * Uppercase digit table indexed by a nibble value 0 to 15.
     */
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Gives the digit's position in the uppercase digit string, so 'A' gives 10; callers must pass
     * uppercase.
     */
    public static byte hexCharToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Keeps only the low eight bits of each char, one byte per char: 'A' gives 0x41.
     */
    public static byte[] asciiToBytes(String ascii) {
        byte[] bytes = new byte[ascii.length()];
        for (int i = 0; i < ascii.length(); ++i) {
            bytes[i] = (byte) ascii.charAt(i);
        }
        return bytes;
    }

    public static byte[] utf8ToBytes(String utf8) {
        return utf8.getBytes(UTF_8);
    }

    /**
     * Reads the array as a signed big-endian two's-complement number and keeps its low 32 bits:
     * {0x01, 0x00} gives 256 and {0xFF} gives -1.
     */
    public static int bytesToBigInt(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        BigInteger bi = new BigInteger(bytes);
        return bi.intValue();
    }

    /**
     * Lowercase hex, two digits per byte with no separators, padding single digits with a zero:
     * {0x0A, 0xFF} gives "0aff". Null or empty input returns null.
     */
    public static String bytesToHexString(byte[] src) {

        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static String bytesToUtf8String(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return new String(bytes, UTF_8);
    }

    /**
     * Uppercase pairs joined by dashes after a "(0x) " prefix; the buffer holds 3n-1 chars because
     * the last byte has no dash, so {0x0A, 0xFF} gives "(0x) 0A-FF".
     */
    public static String bytesToHexDisplay(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        char[] hexChars = new char[bytes.length * 3 - 1];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 3] = HEX_CHARS[v >>> 4];
            hexChars[j * 3 + 1] = HEX_CHARS[v & 0x0F];
            if (j != bytes.length - 1)
                hexChars[j * 3 + 2] = '-';
        }
        return "(0x) " + new String(hexChars);
    }

    /**
     * Each byte is cast straight to char, so bytes 0x80 and above become chars from U+FF80 up
     * through sign extension.
     */
    public static String bytesToAsciiString(byte[] bytes) {
        StringBuffer ascii = new StringBuffer();
        char[] asciiChars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            asciiChars[i] = (char) bytes[i];
        }
        return ascii.append(asciiChars).toString();
    }

    /**
     * Returns a new array in reverse order, {1, 2, 3} giving {3, 2, 1}; the input is left
     * unchanged.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int k = 0;
        byte[] result = new byte[bytes.length];
        for (int i = bytes.length - 1; i >= 0; i--) {
            result[i] = bytes[k];
            k++;
        }
        return result;
    }

    /**
     * Uppercases first so lowercase digits resolve in hexCharToByte. Two chars make one byte, so a
     * trailing odd char is dropped: "0a1" gives {0x0A}.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            result[i] = (byte) (hexCharToByte(hexChars[pos]) << 4 | hexCharToByte(hexChars[pos + 1]));
        }
        return result;
    }

    /**
     * Takes buffer[0] as the low byte and buffer[1] as the high one: {0x34, 0x12} gives 0x1234.
     * Fewer than two bytes gives 0.
     */
    public static int bytesToShortBigEndian(byte[] buffer) {
        if (buffer == null || buffer.length < 2) {
            return 0;
        }
        return ((buffer[1] & 0xff) << 8) | (buffer[0] & 0xff);
    }


    /**
     * Cuts into chunks of length bytes with a shorter last chunk; length must be positive. For 10
     * bytes and length 4, number is 3 and the chunks hold 4, 4 and 2 bytes, the last size coming
     * from leftLen after two subtractions.
     */
    public static byte[][] splitBytes(byte[] bytes, int length) {
        if (bytes == null) {
            return null;
        }
        int number = bytes.length / length + (bytes.length % length == 0 ? 0 : 1);
        byte[][] result = new byte[number][];
        int leftLen = bytes.length;
        int copyLen = Math.min(leftLen, length);
        for (int i = 0; i < number; i++) {
            byte[] temp = new byte[copyLen];
            System.arraycopy(bytes, i * length, temp, 0, copyLen);
            result[i] = temp;
            leftLen -= length;
            copyLen = Math.min(leftLen, length);
        }
        return result;
    }

    /**
     * Takes buffer[0] as the high byte and buffer[1] as the low one: {0x12, 0x34} gives 0x1234.
     */
    public static int bytesToShortLittleEndian(byte[] buffer) {
        if (buffer == null || buffer.length < 2) {
            return 0;
        }
        return ((buffer[0] & 0xff) << 8) | (buffer[1] & 0xff);
    }

    /**
     * 从 start -》 end 的长度
     */
    public static byte[] subBytesRange(byte[] bytes, int start, int end) {
        // Clamps end down to the array length and start into 0..length, then copies end - start
        // bytes with end excluded: for 5 bytes, start 2 and end 9 copy indexes 2 to 4.
        if (bytes == null) {
            return null;
        }
        if (bytes.length <= end) {
            end = bytes.length;
        }
        if (start > bytes.length) {
            start = bytes.length;
        }
        if (start <= 0) {
            start = 0;
        }
        int lengthOfBack = end - start;
        byte[] newBytes = new byte[lengthOfBack];
        System.arraycopy(bytes, start, newBytes, 0, lengthOfBack);
        return newBytes;
    }

    /**
     * Copies at most {@code length} bytes starting at {@code start}, limited to the end of the array.
     */
    public static byte[] subBytes(byte[] bytes, int start, int length) {
        if (bytes == null) {
            return null;
        }
        if (start > bytes.length) {
            start = bytes.length;
        }
        // For 5 bytes, start 3 and length 4, remaining is 2, so only 2 bytes are copied.
        int remaining = bytes.length - start;
        if (remaining <= length) {
            length = remaining;
        }
        byte[] newBytes = new byte[length];
        System.arraycopy(bytes, start, newBytes, 0, length);
        return newBytes;
    }


    /**
     * bytes must be non-null and start within 0..length.
     */
    public static byte[] subBytesFrom(byte[] bytes, int start) {
        //[)
        return copyBytes(bytes, start, bytes.length - start);
    }

    /**
     * Least significant byte at offset: {0x01, 0x00, 0x00, 0x00} gives 1. Fewer than four bytes
     * from offset gives 0, the same as a real zero.
     */
    public static int bytesToIntLittleEndian(byte[] linkedBytes, int offset) {
        if (linkedBytes == null || linkedBytes.length < offset + 4) {
            return 0;
        }
        return (linkedBytes[offset] & 0xff) | ((linkedBytes[offset + 1] & 0xff) << 8)
                | ((linkedBytes[offset + 2] & 0xff) << 16)
                | ((linkedBytes[offset + 3] & 0xff) << 24);
    }

    /**
     * Most significant byte at offset: {0x00, 0x00, 0x01, 0x00} gives 256.
     */
    public static int bytesToIntBigEndian(byte[] linkedBytes, int offset) {
        if (linkedBytes == null || linkedBytes.length < offset + 4) {
            return 0;
        }

        return ((linkedBytes[offset] & 0xff) << 24) |
                ((linkedBytes[offset + 1] & 0xff) << 16)
                | ((linkedBytes[offset + 2] & 0xff) << 8) |
                (linkedBytes[offset + 3] & 0xff);
    }

    /**
     * Both arrays must be non-null; byteTwo lands right after byteOne.
     */
    public static byte[] concat(byte[] byteOne, byte[] byteTwo) {
        byte[] bytesTotal = new byte[byteOne.length + byteTwo.length];
        System.arraycopy(byteOne, 0, bytesTotal, 0, byteOne.length);

        System.arraycopy(byteTwo, 0, bytesTotal, byteOne.length, byteTwo.length);
        return bytesTotal;
    }

    /**
     * Sums lengths first to size the result, then copies each element at its running offset;
     * elements must be non-null, and an empty list gives an empty array.
     */
    public static byte[] concatAll(List<byte[]> list) {
        if (list == null) {
            return null;
        }
        int sumLen = 0;
        for (int i = 0; i < list.size(); i++) {
            sumLen += list.get(i).length;
        }
        byte[] bytesTotal = new byte[sumLen];
        int fromPos = 0;
        for (int i = 0; i < list.size(); i++) {
            System.arraycopy(list.get(i), 0, bytesTotal, fromPos, list.get(i).length);
            fromPos += list.get(i).length;
        }
        return bytesTotal;
    }

    /**
     * Keeps only the low 16 bits, high byte first: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] shortToBytesBigEndian(int n) {
        byte[] buffer = new byte[2];
        buffer[1] = (byte) (n & 0xff);
        buffer[0] = (byte) ((n >> 8) & 0xff);
        return buffer;
    }


    /**
     * Low byte first: 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] shortToBytesLittleEndian(int n) {
        byte[] buffer = new byte[2];
        buffer[0] = (byte) (n & 0xFF);
        buffer[1] = (byte) ((n >> 8) & 0xFF);
        return buffer;
    }


    /**
     * No clamping: the range must fit inside bytes, or System.arraycopy throws.
     */
    public static byte[] copyBytes(byte[] bytes, int start, int copyLen) {
        byte[] newBytes = new byte[copyLen];
        System.arraycopy(bytes, start, newBytes, 0, copyLen);
        return newBytes;
    }

    /**
     * 0x01020304 gives {0x01, 0x02, 0x03, 0x04}.
     */
    public static byte[] intToBytesBigEndian(int n) {
        byte[] buffer = new byte[4];
        buffer[0] = (byte) ((n >> 24) & 0xff);
        buffer[1] = (byte) ((n >> 16) & 0xff);
        buffer[2] = (byte) ((n >> 8) & 0xff);
        buffer[3] = (byte) (n & 0xff);
        return buffer;
    }

    /**
     * 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] intToBytesLittleEndian(int n) {
        byte[] buffer = new byte[4];
        buffer[0] = (byte) (n & 0xff);
        buffer[1] = (byte) ((n >> 8) & 0xff);
        buffer[2] = (byte) ((n >> 16) & 0xff);
        buffer[3] = (byte) ((n >> 24) & 0xff);
        return buffer;
    }


}
