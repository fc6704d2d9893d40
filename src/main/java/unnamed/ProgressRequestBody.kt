/*
 * Wraps a RequestBody so that each chunk OkHttp writes is counted and reported to a
 * ProgressRequestListener as bytes written so far, total length and a done flag.
 */
package unnamed

import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.progress.ProgressRequestListener
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

/**
 * 进度包装类RequestBody，把请求上传的进度通过接口进行回调
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: ProgressRequestListener,
) : RequestBody() {
    /**
     * 0 means the length has not been fetched yet, so a body whose real length is 0 is asked again
     * on every call.
     */
    private var cachedContentLength: Long = 0

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun contentLength(): Long {
        if (cachedContentLength == 0L) {
            cachedContentLength = body.contentLength()
        }

        return cachedContentLength
    }

    /**
     * 方法从原先okhttp sink基础上添加了一层统计进度的sink
     *
     * @param sink BufferedSink
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Each writeTo builds a new counting sink, so a retried write restarts its count from 0.
        // The flush pushes the last buffered bytes through the counting sink before the method
        // returns.
        val bufferedSink = Okio.buffer(createProgressSink(sink))
        body.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    private fun createProgressSink(
        sink: Sink,
    ): Sink {
        return object : ForwardingSink(sink) {
            private var totalWritten = 0L

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                // Bytes are counted after they pass downstream. For a 1000-byte body written as
                // 600 then 400 bytes, the listener receives (600,1000,false) and then
                // (1000,1000,true).
                super.write(source, byteCount)

                val contentLength = contentLength()
                totalWritten += byteCount
                listener.onProgress(totalWritten, contentLength(), totalWritten == contentLength)
            }
        }
    }
}
