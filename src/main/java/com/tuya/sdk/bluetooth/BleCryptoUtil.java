/*
 * Wraps AESUtil for the Bluetooth byte and string encryption. Every method builds a fresh AESUtil,
 * sets an algorithm string and the key, and turns any exception into an empty result instead of
 * throwing. The string and framed-byte encrypt helpers append one 0x00 byte before encrypting, and
 * decryptToString drops or rewrites that last byte. isVersionGreater does no encryption and
 * compares dotted numeric versions.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.HexUtil;

public class BleCryptoUtil {
    public static final String TAG = "BLEUtilsample";

    /**
     * Passes data through ByteCodec.encryptBytesSafe first, then appends 0x00. It builds a String
     * with the platform default charset and encrypts that string, returning an empty string on
     * failure.
     */
    public static String encryptToString(byte[] data, byte[] loginKey) {
        AESUtil aesUtils = new AESUtil();
        aesUtils.setALGO("AES");
        aesUtils.setKeyValue(loginKey);
        data = ByteCodec.encryptBytesSafe(data);
        byte[] temp = new byte[data.length + 1];
        System.arraycopy(data, 0, temp, 0, data.length);
        temp[temp.length - 1] = (byte) 0x00;
        String encrypt = new String(temp);
        try {
            encrypt = aesUtils.encrypt(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
            encrypt = "";
        }

        return encrypt;
    }

    /**
     * 加密成byte类型的字符
     */
    public static byte[] encryptBytes(byte[] data, byte[] loginKey) {
        AESUtil aesUtils = new AESUtil();
        aesUtils.setALGO("AES");
        aesUtils.setKeyValue(loginKey);
        // A 3-byte input becomes a 4-byte buffer ending in 0x00. data must be non-null because
        // this copy runs outside the try; only encryption failures return an empty array.
        byte[] temp = new byte[data.length + 1];
        System.arraycopy(data, 0, temp, 0, data.length);
        temp[temp.length - 1] = (byte) 0x00;
        try {
            return aesUtils.encryptWithBytes(temp);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * Null data or key returns an empty array, and so does any decryption exception, so an empty
     * result covers both cases.
     */
    public static byte[] decryptBytes(byte[] data, byte[] loginKey) {
        try {
            if (data == null || loginKey == null) {
                return new byte[0];
            }
            AESUtil aesUtils = new AESUtil();
            aesUtils.setALGO("AES");
            aesUtils.setKeyValue(loginKey);
            return aesUtils.decryptWithBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * Works like encryptBytes but adds no trailing 0x00 byte. Null input or an exception returns
     * an empty array.
     */
    public static byte[] encryptBytesSafe(byte[] data, byte[] loginKey) {
        byte[] result = data;
        try {
            if (data == null || loginKey == null) {
                return new byte[0];
            }
            AESUtil aesUtils = new AESUtil();
            aesUtils.setALGO("AES");
            aesUtils.setKeyValue(loginKey);
            result = aesUtils.encryptWithBytes(data);

        } catch (Exception e) {
            e.printStackTrace();
            result = new byte[0];
        }
        return result;
    }

    /**
     * With the NoPadding transformation no padding is stripped after decryption. A null result or
     * a caught exception becomes an empty array.
     */
    public static byte[] decryptEcbNoPadding(byte[] cipherBytes, byte[] cipherKey) {
        AESUtil util = new AESUtil();
        util.setALGO("AES/ECB/NoPadding");
        util.setKeyValue(cipherKey);
        byte[] decodeBytes = null;
        try {
            decodeBytes = util.decryptWithBytes(cipherBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (decodeBytes == null)
            return new byte[0];
        return decodeBytes;
    }

    /**
     * Passes data through ByteCodec.encryptBytes, hex-encodes it with HexUtil, appends 0x00 to the
     * hex text's bytes and encrypts that string. On failure it returns an empty string without
     * printing the stack trace.
     */
    public static String encryptHexString(String data, byte[] loginKey) {
        String hexString = "";
        AESUtil aesUtils = new AESUtil();
        aesUtils.setALGO("AES");
        aesUtils.setKeyValue(loginKey);
        hexString = HexUtil.bytesToHexString(ByteCodec.encryptBytes(data));
        byte[] dataByteArray = hexString.getBytes();
        byte[] temp = new byte[dataByteArray.length + 1];
        System.arraycopy(dataByteArray, 0, temp, 0, dataByteArray.length);
        temp[temp.length - 1] = (byte) 0x00;
        String encrypt = new String(temp);
        try {
            encrypt = aesUtils.encrypt(encrypt);
        } catch (Exception e) {
            encrypt = "";
        }
        return encrypt;
    }

    /**
     * Decrypts the HexUtil hex form of data, then adjusts the last byte of the result's
     * default-charset bytes. With isSuccess false the byte is dropped; with true the length stays
     * and the byte becomes 0x00. For "ab" plus a terminator (3 bytes) the results are "ab" and
     * "ab" plus 0x00. A failure sets null, which TextUtils.isEmpty treats as empty, so it ends as
     * "".
     */
    public static String decryptToString(byte[] data, byte[] loginKey, boolean isSuccess) {
        String decrypt = "";
        AESUtil aesUtils = new AESUtil();
        aesUtils.setALGO("AES");
        aesUtils.setKeyValue(loginKey);
        String hexString = HexUtil.bytesToHexString(data);
        try {
            decrypt = aesUtils.decrypt(hexString);
        } catch (Exception e) {
            e.printStackTrace();
            decrypt = null;
        }
        if (!TextUtils.isEmpty(decrypt)) {
            if (!isSuccess) {
                byte[] temp = new byte[decrypt.getBytes().length - 1];
                System.arraycopy(decrypt.getBytes(), 0, temp, 0, decrypt.getBytes().length - 1);
                decrypt = new String(temp);
            } else {
                byte[] temp = new byte[decrypt.getBytes().length];
                System.arraycopy(decrypt.getBytes(), 0, temp, 0, decrypt.getBytes().length - 1);
                temp[temp.length - 1] = (byte) 0x00;
                decrypt = new String(temp);
            }
        } else {
            decrypt = "";
        }
        return decrypt;
    }

    /**
     * Returns true only when currentVersion is strictly newer, comparing dot-separated integers
     * left to right with missing parts read as 0. Request "1.2" against current "1.2.1" compares 1
     * with 0 at the third part and returns true; equal versions return false. An empty request
     * version gives true, an empty current version false, and a non-numeric part is caught and
     * gives false.
     */
    public static boolean isVersionGreater(String requestVersion, String currentVersion) {
        boolean result = false;
        if (TextUtils.isEmpty(requestVersion)) {
            result = true;
        } else if (TextUtils.isEmpty(currentVersion)) {
            result = false;
        } else {
            try {
                String[] reqVer = requestVersion.split("\\.");
                String[] curVer = currentVersion.split("\\.");
                int currentVerDigit = 0;
                int reqVerDigit = 0;
                for (int i = 0; i < Math.max(reqVer.length, curVer.length); i++) {
                    reqVerDigit = i < reqVer.length ? Integer.parseInt(reqVer[i]) : 0;
                    currentVerDigit = i < curVer.length ? Integer.parseInt(curVer[i]) : 0;
                    if (currentVerDigit != reqVerDigit) {
                        result = currentVerDigit > reqVerDigit;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }

        }
        return result;
    }
}
