/*
 * Drives playback of one audio file given at construction by url and key. It forwards user actions
 * to a CameraAudioPlayer model and updates ICameraAudioView from the model's handler messages. The
 * flags isPlaying and isConnecting are changed only in handleMessage and decide what toggleAudio
 * does next. resume and pause register and remove the model's listener; onDestroy stops the audio
 * and destroys the model.
 */
package unnamed

import android.content.Context
import android.os.Message
import com.tuya.smart.ipc.messagecenter.model.ICameraAudioModel
import com.tuya.smart.ipc.messagecenter.view.ICameraAudioView

class CameraAudioPresenter(context: Context, devId: String, view: ICameraAudioView, url: String,
    encryptKey: String
) : PanelPresenter(context) {
    
    private var cameraAudioView: ICameraAudioView? = null
    private var cameraAudioModel: ICameraAudioModel? = null
    
    private var cameraUrl: String? = null
    private var encryptionKey: String? = null
    private var isPlaying = false
    private var isConnecting = false

    init {
        cameraAudioView = view
        this.cameraUrl = url
        this.encryptionKey = encryptKey
        // The model is built with this presenter's mHandler, so its status messages arrive in
        // handleMessage.
        cameraAudioModel = CameraAudioPlayer(context, devId, mHandler) as ICameraAudioModel?
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            10099 -> {
                if (this.cameraUrl != null && this.encryptionKey != null) {
                    startPlayback(this.cameraUrl!!, this.encryptionKey!!)
                }
            }
            10100 -> {
                val dataView = cameraAudioView
                // msg.obj must be a Map; its key and value types are not checked at runtime by
                // this cast.
                dataView?.showAudioProgress((msg.obj  as Map<String, Long>))
            }
            11005 -> if (msg.arg1 == 0) {
                cameraAudioView?.finishActivity()
            }
            11002 -> if (msg.arg1 == 0) {
                isPlaying = false
                val stopView = cameraAudioView
                stopView?.showAudioStopped()
            }
            11003 -> if (msg.arg1 == 0) {
                isConnecting = false
                isPlaying = true
                val resumeView = cameraAudioView
                resumeView?.showAudioPlaying()
            }
            // Any 10104 marks the state as connecting, whatever arg1 is, so the next toggleAudio
            // restarts playback. The progress is reset only when arg1 is 0.
            10104 -> {
                isConnecting = true
                isPlaying = false
                if (msg.arg1 == 0) {
                    cameraAudioModel?.resetAudioProgress()
                    val loadView = cameraAudioView
                    loadView?.showAudioStopped()
                } else {
                    cameraAudioView?.showAudioStopped()
                }
            }
            // A non-zero arg1 here clears isPlaying but leaves isConnecting as it was.
            11001 -> if (msg.arg1 == 0) {
                isConnecting = false
                isPlaying = true
                val ptzView = cameraAudioView
                ptzView?.showAudioPlaying()
            } else {
                isPlaying = false
                cameraAudioView?.showAudioStopped()
            }
        }
        // Every message, handled or not, is still passed to PanelPresenter's handler.
        return super.handleMessage(msg)
    }

    /**
     * Decision order: while connecting, restart with the given url and key; otherwise pause if
     * playing, else call startIntercom. For example, after 11002 with isConnecting false, a toggle
     * reaches startIntercom.
     */
    fun toggleAudio(audioUrl: String, encryptKey: String) {
        if (isConnecting) {
            startPlayback(audioUrl, encryptKey)
        } else {
            if (isPlaying) {
                stopPlayback()
            } else {
                startIntercom()
            }
        }

    }

    override fun resume() {
        cameraAudioModel?.registerP2PListener()
    }

    override fun pause() {
        // The listener is removed before pausing.
        cameraAudioModel?.removeListener()
        stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        cameraAudioModel?.onDestroy()
    }


    /**
     * command is passed to the model's deleteByIds as the ids string. A null command does nothing.
     */
    fun sendCommand(command: String?) {
        if (command == null) {
            return
        }
        cameraAudioModel?.deleteByIds(command)
    }

    /**
     * position is passed to playAudioWithMode together with the stored url and key. Nothing
     * happens if either stored value is null.
     */
    fun playAudioAt(position: Int) {
        if (cameraUrl != null && encryptionKey != null) {
            cameraAudioModel?.playAudioWithMode(cameraUrl!!, encryptionKey!!,position)
        }
    }

    private fun startPlayback(url: String, encryptionKey: String) {
        cameraAudioModel?.playAudio(url, encryptionKey)
    }

    private fun stopPlayback() {
        cameraAudioModel?.pauseAudio()
    }

    private fun startIntercom() {
        cameraAudioModel?.resumeAudio()
    }



    private fun releaseResources() {
        cameraAudioModel?.stopAudio()
    }
}
