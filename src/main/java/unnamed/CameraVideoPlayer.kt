/*
 * Drives cloud video playback and message-video download through the inherited ipcCloud, and turns
 * each SDK callback into a numbered message on the inherited mHandler, with arg 0 for success and
 * 1 for failure. The private state field changes only inside those callbacks, so isPlaying and
 * getState report the last confirmed result, not the last request. playVideo gives the SDK one
 * callback for start (10101) and one for end (10104). Pause, resume, stop, mute, download and
 * cancel each use their own codes. Frame progress is posted only after registerP2PListener. The
 * downloading flag is set when a download starts, and cleared when the start fails, when the
 * download finishes either way, or when a cancel completes.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack
import com.tuya.smart.ipc.messagecenter.model.ICameraVideoPlayModel
import com.tuya.smart.ipc.messagecenter.utils.ShareUtil
import java.nio.ByteBuffer

/**
 * When ipcCloud is null, no method here makes an SDK call or posts a message. Most return at once;
 * downloadVideo still calls ShareUtil.shareFile.
 */
class CameraVideoPlayer(ctx: Context, deviceId: String, handler: SafeHandler) :
    CloudVideoModel(ctx, deviceId, handler), ICameraVideoPlayModel {

    /**
     * Starts at STATE_IDLE, and nothing here sets it back to that value. A failed playVideo start
     * sets STATE_ERROR, while failed pause, resume and stop calls leave the value unchanged.
     */
    private var state = PlayState.STATE_IDLE
    /**
     * True from a successful download start until a start failure, a finish of either kind, or a
     * cancel result. Progress callbacks do not change it.
     */
    private var downloading: Boolean = false

    enum class PlayState {
        // 播放
        STATE_PLAYING,

        // 暂停中
        STATE_PAUSED,

        // 停止
        STATE_STOP,

        // 错误
        STATE_ERROR,

        // 播放完成
        STATE_COMPLETED,
        /**
         * The value held before any playback callback has arrived.
         */
        STATE_IDLE;
    }

    /**
     * Unlike the audio player's listener, this one posts on every YUV frame callback, including
     * when progress and duration are both 0, and it stores neither value.
     */
    private val p2pListener = object : AbsP2pCameraListener() {
        override fun onReceiveFrameYUVData(
            sessionId: Int,
            yBuffer: ByteBuffer?,
            uBuffer: ByteBuffer?,
            vBuffer: ByteBuffer?,
            width: Int,
            height: Int,
            frameRate: Int,
            keyFrame: Int,
            timestamp: Long,
            progress: Long,
            duration: Long,
            camera: Any?
        ) {
            super.onReceiveFrameYUVData(
                sessionId,
                yBuffer,
                uBuffer,
                vBuffer,
                width,
                height,
                frameRate,
                keyFrame,
                timestamp,
                progress,
                duration,
                camera
            )
            // Uses the same code, 10100, and the same map of Long progress and duration that the
            // audio player posts.
            val mapValues: MutableMap<String, Any> = HashMap<String, Any>(2)
            mapValues["progress"] = progress
            mapValues["duration"] = duration
            mHandler.sendMessage(
                MessageFactory.createMessageWithArgAndObj(
                    10100,
                    0,
                    mapValues
                )
            )
        }
    }


    /**
     * Passes monitor to generateCloudCameraView. No message is posted for this step.
     */
    override fun bindCameraView(monitor: IRegistorIOTCListener) {
        if (ipcCloud == null) {
            return
        }
        ipcCloud!!.generateCloudCameraView(monitor)
    }

    /**
     * The position parameter shadows the inherited property, so the caller's value goes straight
     * to the SDK and nothing here stores it.
     */
    override fun playVideo(videoUrl: String, position: Int, encryptKey: String) {
        if (ipcCloud == null) {
            return
        }

        ipcCloud!!.playVideo(
            videoUrl,
            position,
            encryptKey,
            object : OperationCallBack {
                // STATE_PLAYING is set before 10101 is posted, so a receiver that calls isPlaying
                // while handling this message sees true.
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String,
                    camera: Any
                ) {
                    state = PlayState.STATE_PLAYING
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArg(
                            10101,
                            0
                        )
                    )
                }

                // The start failure sets STATE_ERROR and posts 10101 with arg 1 only. Unlike the
                // audio player, no error code is attached.
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                    state = PlayState.STATE_ERROR
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArg(
                            10101,
                            1
                        )
                    )
                }
            },
            object : OperationCallBack {
                // The end callback sets STATE_COMPLETED and closes audio, both before 10104 with
                // arg 0 is posted.
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String,
                    camera: Any
                ) {
                    state = PlayState.STATE_COMPLETED
                    ipcCloud!!.audioClose()
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArg(
                            10104,
                            0
                        )
                    )
                }

                // The end-failure branch also closes audio, but it leaves state as it was.
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                    ipcCloud!!.audioClose()
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArg(
                            10104,
                            1
                        )
                    )
                }
            })
    }

    /**
     * State becomes STATE_PAUSED only on success. A failed pause posts 10102 with arg 1 and
     * changes nothing else.
     */
    override fun pauseVideo() {
        if (ipcCloud == null) {
            return
        }
        ipcCloud!!.pauseVideo(object : OperationCallBack {
            override fun onSuccess(
                sessionId: Int,
                requestId: Int,
                data: String,
                camera: Any
            ) {
                state = PlayState.STATE_PAUSED
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10102,
                        0
                    )
                )
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10102,
                        1
                    )
                )
            }

        })
    }

    /**
     * Only a successful resume sets STATE_PLAYING again. Either outcome posts 10103.
     */
    override fun resumeVideo() {
        if (ipcCloud == null) {
            return
        }
        ipcCloud!!.resumeVideo(object : OperationCallBack {
            override fun onSuccess(
                sessionId: Int,
                requestId: Int,
                data: String,
                camera: Any
            ) {
                state = PlayState.STATE_PLAYING
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10103,
                        0
                    )
                )
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10103,
                        1
                    )
                )
            }

        })
    }

    /**
     * Code 10104 is also used by playVideo's end callback, so the code alone does not tell an
     * explicit stop from a natural end. state differs: STATE_STOP here, STATE_COMPLETED there.
     */
    override fun stopVideo() {
        if (ipcCloud == null) {
            return
        }
        ipcCloud!!.stopVideo(object : OperationCallBack {
            override fun onSuccess(
                sessionId: Int,
                requestId: Int,
                data: String,
                camera: Any
            ) {
                state = PlayState.STATE_STOP
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10104,
                        0
                    )
                )
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10104,
                        1
                    )
                )
            }

        })
    }

    /**
     * The message's video; playVideo and downloadVideo are given their URL, so it is only kept.
     */
    private var videoUrl: String? = null

    override fun setVideoUrl(url: String) {
        videoUrl = url
    }

    /**
     * True only after a start or resume success, and until a later pause success, stop success,
     * completion success or start failure.
     */
    override fun isPlaying(): Boolean {
        return state == PlayState.STATE_PLAYING
    }

    override fun getState(): PlayState {
        return state
    }

    /**
     * muteAudio passes 0 to setMute and unmuteAudio passes 1.
     */
    override fun muteAudio() {
        setMute(0)
    }

    override fun unmuteAudio() {
        setMute(1)
    }

    /**
     * Registers the same listener object on every call.
     */
    override fun registerP2PListener() {
        if (ipcCloud != null) {
            ipcCloud!!.registorOnP2PCameraListener(p2pListener)
        }
    }

    /**
     * Both mute and unmute post 10105, so the receiver has to remember which one it asked for.
     * Success attaches the SDK data; failure posts arg 1 with no object, so the error code is not
     * forwarded.
     */
    private fun setMute(muteState: Int) {
        if (ipcCloud == null) {
            return
        }
        ipcCloud!!.setCloudVideoMute(muteState, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                        10105, 0, data
                    )
                )
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10105, 1
                    )
                )
            }
        })
    }

    /**
     * Builds a local file name from the URL, then hands it to ShareUtil.shareFile together with a
     * block that starts the SDK download into CameraFileHelper.downloadDir under that same name.
     * The block's argument, it, is told through onCached only when the finish callback succeeds.
     */
    override fun downloadVideo(playUrl: String, fileId: String?) {
        var fileName = playUrl
        // drop the query part before deriving the cache file name
        if (fileName.contains("?")) {
            // For a/b/clip?sig=1, indexOf finds the first ?, so the name base becomes a/b/clip.
            // Everything after that ?, including any later ?, is dropped from the name only, not
            // from the URL that is downloaded.
            fileName = fileName.substring(0, fileName.indexOf('?'))
        }
        // Two URLs that differ only in their query reach toFileName with the same input. .mp4 is
        // then appended to whatever toFileName returns.
        fileName = UrlFileNames.toFileName(fileName)
        fileName = fileName + ".mp4"

        ShareUtil.shareFile(mContext, fileName, {
            // The SDK gets the full playUrl with its query. fileId may be null and is passed as it
            // is.
            ipcCloud?.startVideoMessageDownload(
                playUrl, fileId, CameraFileHelper.downloadDir, fileName, null, object : OperationCallBack {
                    // The start callback sets downloading to true and posts 10106 with arg 0.
                    override fun onSuccess(
                        sessionId: Int, requestId: Int, data: String?, camera: Any?
                    ) {
                        L.d("CameraVideoActivity", "startVideoMessageDownload begin")
                        downloading = true
                        mHandler.sendMessage(
                            MessageFactory.createMessageWithArg(
                                10106,
                                0
                            )
                        )
                    }

                    // A start failure clears downloading and posts 10106 with arg 1 and the error
                    // code.
                    override fun onFailure(
                        sessionId: Int, requestId: Int, errCode: Int, camera: Any?
                    ) {
                        L.e("CameraVideoActivity", "startVideoMessageDownload onFailure $errCode")
                        downloading = false
                        mHandler.sendMessage(
                            MessageFactory.createMessageWithArgAndObj(
                                10106,
                                1, errCode
                            )
                        )
                    }
                }, object : ProgressCallBack {
                    // Each progress report becomes 10107 with the SDK's Int progress as the
                    // object.
                    override fun onProgress(sessionId: Int, requestId: Int, progress: Int, camera: Any?) {
                        mHandler.sendMessage(
                            MessageFactory.createMessageWithArgAndObj(
                                10107,
                                0, progress
                            )
                        )
                    }
                }, object : OperationCallBack {
                    // The finish success clears downloading, posts 10108, and then notifies the
                    // shareFile block's argument.
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                        L.d("CameraVideoActivity", "startVideoMessageDownload finish onSuccess")
                        downloading = false
                        mHandler.sendMessage(
                            MessageFactory.createMessageWithArg(
                                10108,
                                0
                            )
                        )
                        // Only this path calls onCached. A failed finish or a cancel never does.
                        it.onCached()
                    }

                    // The finish failure clears downloading and posts 10108 with arg 1 and the
                    // error code, without calling onCached.
                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                        L.e("CameraVideoActivity", "startVideoMessageDownload finish onFailure $errCode")
                        downloading = false
                        mHandler.sendMessage(
                            MessageFactory.createMessageWithArgAndObj(
                                10108,
                                1, errCode
                            )
                        )
                    }
                }
            )
        }, false)

    }

    /**
     * Clears downloading on both outcomes. It posts 10109 with arg 0, or with arg 1 plus the error
     * code.
     */
    override fun cancelDownload() {
        ipcCloud?.cancelCloudDataDownload(object : OperationCallBack {
            override fun onSuccess(
                sessionId: Int,
                requestId: Int,
                data: String?,
                camera: Any?
            ) {
                L.d("CameraVideoActivity", "cancelCloudDataDownload onSuccess")
                downloading = false
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        10109,
                        0
                    )
                )
            }

            override fun onFailure(
                sessionId: Int,
                requestId: Int,
                errCode: Int,
                camera: Any?
            ) {
                L.d("CameraVideoActivity", "cancelCloudDataDownload onFailure")
                downloading = false
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                        10109,
                        1,
                        errCode
                    )
                )
            }
        })
    }

    /**
     * Reports the flag that the download and cancel callbacks maintain.
     */
    override fun isDownloading(): Boolean {
        return downloading
    }
}
