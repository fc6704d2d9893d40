/*
 * Encrypts a file with AES in CBC mode and PKCS5 padding into a container that starts with a
 * 64-byte header: 4 zero bytes, the 16-byte IV, a 4-byte zero key tag and 40 zero reserved bytes.
 * decryptToFile reads the same layout back into a plain file. Both directions build their cipher
 * through createCipher from a string key. encryptFile draws a fresh IV from randomIv for each file
 * and stores it in the header, where decryptToFile reads it. On an exception either method deletes
 * its output and returns null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileCrypto {

    private static final int HEADER_EX = 4; //扩展头占用的字节数
    private static final int IV_LENGTH = 16; //安全向量的长度（16个字母和数字的组合）
    private static final int KEY_TAG_LENGTH = 4; //密钥标签的长度
    private static final int RESERVED_LENGTH = 40; //预留字节


    /**
     * 加密文件
     */
    public static File encryptFile(String key, File inputFile, String outputFileName) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        File outputFile = null;
        boolean failed = false;

        try {
            outputFile = new File(outputFileName);
            // If the input is not an existing regular file, nothing is created or written, failed
            // stays false, and the File for outputFileName is returned anyway.
            if (inputFile.exists() && inputFile.isFile()) {
                if (!outputFile.getParentFile().exists()) {
                    outputFile.getParentFile().mkdirs();
                }

                outputFile.createNewFile();

                fileInputStream = new FileInputStream(inputFile);
                // Opened in overwrite mode, so any file already at this path is truncated before
                // the new header is written.
                fileOutputStream = new FileOutputStream(outputFile, false);

                // Each file gets its own IV, stored in clear in the header, so only the key string
                // is needed to decrypt it later.
                byte[] iv = FileCrypto.randomIv();

                final Cipher cipher = FileCrypto.createCipher(iv, key, Cipher.ENCRYPT_MODE);
                // The plain input is read through the cipher, so each chunk read below is already
                // ciphertext; the padded last block arrives when the input ends.
                CipherInputStream cin = new CipherInputStream(fileInputStream, cipher);

                byte[] writeBuffer = new byte[1024];
                int read;
                // The header is written before any ciphertext, at exactly the offsets
                // decryptToFile skips: 4 + 16 + 4 + 40 bytes.
                byte[] headerEX = new byte[4];
                fileOutputStream.write(headerEX);
                fileOutputStream.write(iv);
                fileOutputStream.write(new byte[4]);
                fileOutputStream.write(new byte[40]);

                fileOutputStream.flush();

                while ((read = cin.read(writeBuffer)) != -1) {
                    fileOutputStream.write(writeBuffer, 0, read);
                    fileOutputStream.flush();
                }

                // Closing the cipher stream also closes fileInputStream, so the second close in
                // finally has no further effect.
                cin.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }

                if (fileInputStream != null) {
                    fileInputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // An exception removes the partial output, so callers get either the written file or null.
        if (failed) {
            if (outputFile != null) {
                outputFile.delete();
            }
            return null;
        }
        return outputFile;
    }

    /**
     * Derives the key from the string's bytes in the platform default charset. That byte length
     * must be a valid AES key size (16, 24 or 32), or init throws and null is returned, as it is
     * for each other caught exception.
     */
    private static Cipher createCipher(byte[] iv, String localKey, int opMode) {

        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(localKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(opMode, secretKeySpec, ivParameterSpec);
            return cipher;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成长度为IV_LENGTH的随机值，该值为数字和英文字母的组合
     */
    public static byte[] randomIv() {
        // Each of the IV_LENGTH positions picks a digit, an upper-case letter or a lower-case
        // letter. Every appended character is ASCII, so getBytes yields exactly 16 bytes, the AES
        // block size that a CBC IV must match.
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < IV_LENGTH; i++) {
            int c = random.nextInt(3);
            switch (c) {
                case 0:
                    stringBuilder.append(random.nextInt(10));
                    break;
                case 1:
                    // Adds 65 to a value in 0..24, giving character codes 65 to 89; the lower-case
                    // branch works the same from 97.
                    stringBuilder.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    stringBuilder.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return stringBuilder.toString().getBytes();
    }

    /**
     * 从已加密文件流（包括头字节）解密落盘到文件。
     */
    public static File decryptToFile(String localKey, InputStream inputStream, File outputFile) {
        // The input stream is closed here in every outcome, so callers hand it over. The output
        // file is created or overwritten.
        FileOutputStream outputStream = null;
        boolean failed = false;

        try {
            if (!outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }

            outputFile.createNewFile();
            outputStream = new FileOutputStream(outputFile);
            byte[] iv = new byte[IV_LENGTH];
            //skip 4 bytes header
            inputStream.skip(HEADER_EX);
            //read  16 bytes 安全向量
            int len = inputStream.read(iv);

            // Fewer than 16 IV bytes means the stream is shorter than the header, so decryption
            // stops before any cipher is built.
            if (len != IV_LENGTH) {
                throw new IOException("iv length error");
            }
            //skip 4 bytes key tag;
            //skip 40 bytes (reserved)
            inputStream.skip(KEY_TAG_LENGTH + RESERVED_LENGTH);

            // The IV comes from the file's own header, so the key must equal the one encryptFile
            // used for this file.
            Cipher cipher = createCipher(iv, localKey, Cipher.DECRYPT_MODE);
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            byte[] bytes = new byte[1024];
            int derLen = 0;
            // Writes through the cipher until the end of the stream. The final block is written
            // and its padding checked before the cipher stream is closed.
            while ((derLen = inputStream.read(bytes)) >= 0) {
                cipherOutputStream.write(bytes, 0, derLen);
            }

            outputStream.write(cipher.doFinal());
            cipherOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (failed) {
            outputFile.delete();
            return null;
        }
        return outputFile;

    }


}
