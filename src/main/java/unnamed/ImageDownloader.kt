/*
 * Downloads one encrypted image with the shared OkHttp client, decrypts it into a public Pictures
 * subfolder and reports back through the bean's callbacks. setImageBean must be called before
 * startDownload, which otherwise does nothing. The response handling and the callbacks run on
 * OkHttp's background thread. The last started call is kept so cancelDownload can stop it.
 */
package unnamed

import android.os.Environment

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean.ImageDownLoadBean

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class ImageDownloader(private val reactContext: ReactApplicationContext) {
    private val imageDir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}${File.separator}EncryptImage"
    /**
     * Holds only the most recent call; starting again replaces it.
     */
    private var call: Call? = null
    private var imageBean: ImageDownLoadBean? = null

    fun setImageBean(bean: ImageDownLoadBean) {
        imageBean = bean
    }

    fun startDownload() {
        imageBean?.let { beanObj ->
            val request = Request.Builder().url(beanObj.imagePath).build()
            call = TuyaSmartNetWork.getOkHttpClient().newCall(request)
            call?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    beanObj.failureCb?.invoke("")
                }
                override fun onResponse(call: Call, response: Response) {
                    // Closes the unsuccessful response before reporting failure so its connection
                    // is released.
                    if (!response.isSuccessful) {
                        response.close()
                        beanObj.failureCb?.invoke("")
                        return
                    }
                    // With no body, the method returns and neither callback is invoked.
                    val responseBody = response.body() ?: return
                    val destFile = File(imageDir, "${File.separator}image-${beanObj.taskId}.jpg")
                    // Decryption streams straight from the network into image-<taskId>.jpg. A null
                    // result is reported as failure; otherwise the file is scanned and the success
                    // callback gets {success: true}.
                    val result = FileCrypto.decryptToFile(beanObj.encryptKey, responseBody.byteStream(), destFile)
                    if (result == null) {
                        beanObj.failureCb?.invoke("")
                        return
                    }
                    // 通知媒体库
                    MediaScanHelper.instance.scanFile(reactContext, result)
                    val success = Arguments.createMap().apply {
                        putBoolean("success", true)
                    }
                    beanObj.successCb?.invoke(success)
                }
            })
        }
    }


    /**
     * Does nothing before any download has started or when the call is already cancelled.
     */
    fun cancelDownload() {
        call?.apply {
            if (!isCanceled) {
                cancel()
            }
        }
    }
}
