/*
 * Wraps an OkHttp response body so that reading it reports progress. source() returns a buffered
 * wrapper that counts the bytes of each read and passes the running total and the content length
 * to the ProgressListener. Each call to source() builds a fresh wrapper whose count starts at
 * zero.
 */
package unnamed

import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.download.ProgressListener

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class ProgressResponseBody(
    private val responseBody: ResponseBody ,
    private val listener: ProgressListener
) : ResponseBody() {
    /**
     * Zero means the length has not been fetched yet. Any nonzero length, including -1 for
     * unknown, is kept after the first query.
     */
    private var cachedLength: Long = 0

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long {
        if (cachedLength == 0L) {
            cachedLength = responseBody.contentLength()
        }
        return cachedLength
    }

    override fun source(): BufferedSource = Okio.buffer(countingSource(responseBody.source()))

    private fun countingSource(source: BufferedSource): Source = object : ForwardingSource(source) {
        private var totalBytesRead: Long = 0

        override fun read(sink: Buffer, byteCount: Long): Long =
            super.read(sink, byteCount).also {
                // -1 marks the end of the stream
                totalBytesRead += if (it == -1L) 0L else it
                // Example: a 12,000-byte body read as 8,192 then 3,808 bytes reports (8192, 12000,
                // false), then (12000, 12000, true). The final -1 read reports the same total
                // again.
                val last = totalBytesRead == contentLength()
                listener.onProgress(totalBytesRead, contentLength(), last)
            }
    }
}
