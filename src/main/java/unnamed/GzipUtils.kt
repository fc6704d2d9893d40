/*
 * Gzips a string, encoded in a named charset (UTF-8 by default), into a byte array. Null or empty
 * input returns null.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

object GzipUtils {

    /**
     * string = null or string.length = 0, 返回null
     * @return ByteArray
     */
    fun compress(string: String?): ByteArray? {
        return compress(string, "UTF-8")
    }

    /**
     * string = null or string.length = 0, 返回null
     * @return ByteArray
     */
    fun compress(string: String?, charsetName: String): ByteArray? {
        if (null == string || string.isEmpty()) {
            return null
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            val gzip = GZIPOutputStream(byteArrayOutputStream)
            val charset = Charset.forName(charsetName)
            gzip.write(string.toByteArray(charset))
            // close writes the gzip trailer, so the buffer is read only after it.
            gzip.close()
        } catch (e: IOException) {
        }
        // After an IOException, whatever bytes were written so far are returned. An unknown
        // charset name throws an unchecked exception that is not caught.
        return byteArrayOutputStream.toByteArray()
    }

}
