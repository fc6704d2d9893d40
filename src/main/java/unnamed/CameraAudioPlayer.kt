/*
 * Plays a cloud-stored audio clip through the inherited ipcCloud and turns each SDK callback into
 * a numbered message on the inherited mHandler, with arg 0 for success and 1 for failure. Each
 * play call gives the SDK two callbacks: the first reports whether playback started (11001), the
 * second reports how it ended (10104) and closes audio before posting. Pause, resume and stop each
 * post their own code the same way. The inherited position and duration are written by the
 * P2PListener once registerP2PListener has added it, so a later playAudio starts from the last
 * progress the listener saw unless resetAudioProgress has cleared position.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack
import com.tuya.smart.ipc.messagecenter.model.ICameraAudioModel

/**
 * Takes ipcCloud, mHandler, position and duration from CloudVideoModel. Every call into the SDK
 * goes through a safe call, so while ipcCloud is null these methods do nothing and post nothing.
 */
class CameraAudioPlayer(context: Context?, devId: String, handler: SafeHandler?) :
    CloudVideoModel(context, devId, handler), ICameraAudioModel {

    /**
     * One listener instance lives as long as this object, so each registerP2PListener call hands
     * the SDK the same object.
     */
    private val p2pListener: P2PListener = P2PListener()

    /**
     * Same two-callback flow as playAudio, but the caller's playMode goes where playAudio passes
     * the saved position, so the stored position is not used here.
     */
    override fun playAudioWithMode(audioUrl: String, encryptKey: String, playMode: Int) {
        ipcCloud?.playAudio(
            audioUrl,
            playMode,
            encryptKey,
            object : OperationCallBack {
                // Start succeeded: code 11001 with arg 0 and the SDK's data string, which may be
                // null.
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String?,
                    camera: Any?
                ) {
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            11001,
                            0,
                            data
                        )
                    )
                }

                // Start failed: the same code with arg 1 and the Int error code as the object, so
                // the receiver must check arg before reading the object's type.
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            11001,
                            1,
                            errCode
                        )
                    )
                }

            },
            object : OperationCallBack {
                // End callback: audioClose is called before 10104 is posted, and the failure
                // branch below does the same, so audio is closed on both outcomes.
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String?,
                    camera: Any?
                ) {
                    ipcCloud?.audioClose()
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            10104,
                            0,
                            data
                        )
                    )
                }

                // A failed end still closes audio first; only arg and object differ from the
                // success branch.
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                    ipcCloud?.audioClose()
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            10104,
                            1,
                            errCode
                        )
                    )
                }

            }
        )
    }

    /**
     * Passes the inherited position as the second argument. The listener rewrites it on every
     * callback that is not all zero, so after the listener reported progress 4500 this passes
     * 4500, and after resetAudioProgress it passes 0.
     */
    override fun playAudio(audioUrl: String, encryptKey: String) {
        ipcCloud?.playAudio(
            audioUrl,
            position,
            encryptKey,
            object : OperationCallBack {
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String?,
                    camera: Any?
                ) {
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            11001,
                            0,
                            data
                        )
                    )
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            11001,
                            1,
                            errCode
                        )
                    )
                }

            },
            object : OperationCallBack {
                override fun onSuccess(
                    sessionId: Int,
                    requestId: Int,
                    data: String?,
                    camera: Any?
                ) {
                    ipcCloud?.audioClose()
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            10104,
                            0,
                            data
                        )
                    )
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                    ipcCloud?.audioClose()
                    mHandler.sendMessage(
                        MessageFactory.createMessageWithArgAndObj(
                            10104,
                            1,
                            errCode
                        )
                    )
                }

            }
        )
    }

    /**
     * The pause result goes out as 11002. Neither position nor duration is touched, so a later
     * playAudio still starts from the last progress seen.
     */
    override fun pauseAudio() {
        ipcCloud?.pauseAudio(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                        11002,
                        0,
                        data
                    )
                )
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                        11002,
                        1,
                        errCode
                    )
                )
            }

        })
    }

    /**
     * The resume result goes out as 11003, with data on success and the error code on failure.
     */
    override fun resumeAudio() {
        ipcCloud?.resumeAudio(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                        11003,
                        0,
                        data
                    )
                )
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                        11003,
                        1,
                        errCode
                    )
                )
            }

        })
    }

    /**
     * The stop result goes out as 11004. position is kept, so resetAudioProgress must also be
     * called if the next playAudio should start at 0.
     */
    override fun stopAudio() {
        ipcCloud?.stopAudio(object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?, camera: Any?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                        11004,
                        0,
                        data
                    )
                )
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArgAndObj(
                    11004,
                    1,
                    errCode
                ))
            }

        })
    }

    /**
     * Clears only the start point that playAudio passes. duration keeps its last reported value.
     */
    override fun resetAudioProgress() {
        position = 0
    }

    /**
     * Until this has run, nothing in this class writes position or duration, and no 10100 progress
     * messages are posted.
     */
    override fun registerP2PListener() {
        ipcCloud?.registorOnP2PCameraListener(p2pListener)
    }

    /**
     * Declared inner so that it can write the outer object's position and duration.
     */
    inner class P2PListener : AbsP2pCameraListener() {
        override fun onReceiveAudioBufferData(
            sampleRate: Int, channelCount: Int, bitWidth: Int, timestamp: Long, progress: Long, duration: Long
        ) {
            // A callback with progress 0 and duration 0 is dropped whole: it neither zeroes the
            // saved position nor posts anything. Progress 0 with duration 12000 still passes this
            // check and sets position to 0.
            if (progress == 0L && duration == 0L) {
                return
            }
            position = progress.toInt()
            // The qualified this is needed because the method has its own duration parameter; a
            // bare duration would name that parameter.
            this@CameraAudioPlayer.duration = duration.toInt()
            // The map holds the raw Long values under the keys progress and duration and is posted
            // as the object of code 10100 with arg 0.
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

    companion object
}
