/*
 * Drives a multi-camera panel. It reads the device ids, the focused camera id and the home id from
 * the launching Intent, builds a MultiCameraModel that shares this presenter's handler, and relays
 * view actions to that model. Results come back as handler messages, which handleMessage maps to
 * view updates. Focus state, meaning the current index, the previous index and the focused camera,
 * lives in the model, and switchCamera, getCurrentDevId and updatePreview read it from there.
 * onDestroy passes destruction on to the model.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.ipc.camera.multipanel.bean.MutilCamera
import com.tuya.smart.ipc.camera.multipanel.view.ICameraMutliView
import com.tuyasmart.stencil.utils.CheckPermissionUtils

class MutilCameraPresenter(context: Context?, intent: Intent, mView: ICameraMutliView) : BasePresenter(context) {

    private val view: ICameraMutliView = mView

    private val context: Context? = context

    private val cameraManager: MultiCameraModel

    init {


        // Missing extras give null ids and a null focus id, and a home id of 0; the model receives
        // them unchanged.
        var ids = intent.getStringArrayListExtra("subDeviceIds")
        var focusId = intent.getStringExtra("extra_camera_uuid")
        var homeId = intent.getLongExtra("homeId", 0)


        cameraManager = MultiCameraModel(this.context, homeId, ids, focusId, mHandler)

    }


    fun getCameras(): MutableList<MutilCamera> {
        return cameraManager.getCameras()
    }

    fun getCamerasByType(type: Int): MutableList<MutilCamera> {
        return cameraManager.togglePadding(type)
    }

    /**
     * Each branch updates the view, and the message then still goes to the base handler. For 2024
     * and 2017, arg1 0 means success, and obj carries the mute value or the saved file path. Any
     * other arg1 shows a failure toast, and for 2024 it also resets the mute control.
     */
    override fun handleMessage(message: Message): Boolean {

        when (message.what) {
            10003 -> {

                selectCamera(message)

            }

            2018 -> {

                onStreamFailed()
            }
            2019 -> {

                onStreamStopped()

            }
            2020 -> {

                onRecordResult(message)

            }
            2024 -> {

                if (message.arg1 == 0) {
                    view.showMute(message.obj as Int)
                } else {
                    view.showToast(R.string.fail)
                    view.resetMute()
                }

            }
            3104 -> {

                view.showCameras()
            }
            2023 -> {

                //更新时间
                view.d()

            }
            2017 -> {

                //拍照
                if (message?.arg1 == 0) {
                    view.showSavedFile(message.obj as String, context?.getString(R.string.ipc_screenshot_saved_tips_android))
                } else {
                    view.showToast(R.string.fail)

                }

            }
            10001 -> {
                if (message.arg1 == 0) {
                    view.showRecorderPreview(true)
                } else {
                    view.showRecorderPreview(false)
                }

            }
            10002 -> {

                view.showRecorderPreview(false)
            }
        }


        return super.handleMessage(message)
    }


    /**
     * obj holds a device id, and every camera whose id matches is selected, so duplicate ids would
     * select more than one index.
     */
    private fun selectCamera(message: Message) {

        val devId = message.obj
        val cameras = cameraManager.getCameras()

        for (camera in cameras.indices) {
            val id = cameras.get(camera).devId
            if (id == devId) {
                view.selectCamera(camera)
            }
        }


    }

    private fun onStreamFailed() {


        view.showRecordStopped()
        view.showToast(R.string.fail)
        view.setControlsEnabled(true)

    }

    private fun onStreamStopped() {

        view.showRecording()
        view.setControlsEnabled(false)

    }


    /**
     * The recording UI is reset and the controls are re-enabled before the outcome is shown; on
     * success obj must be the saved video path.
     */
    private fun onRecordResult(message: Message) {

        view.showRecordStopped()
        view.setControlsEnabled(true)
        if (message?.arg1 == 0) {

            val path = message.obj as String

            val tips: String? = context?.resources?.getString(R.string.ipc_video_saved_tips_android)

            view.showSavedFile(path, tips)

        } else {
            view.showToast(R.string.ipc_errmsg_record_failed)
        }
    }


    fun resumeLive() {

        cameraManager.stopRecording(true)
    }

    /**
     * Does nothing unless the storage permission check returns true. isRecording is forced
     * non-null, so a null state throws. A new recording goes to a path derived from the focused
     * camera's id.
     */
    fun toggleRecording() {

        if (PermissionHelper.requestPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE", 10, R.string.pps_open_storage)) {


            if (cameraManager.isRecording!!) {

                cameraManager.stopRecording(true)

            } else {

                val videoPath = CameraFileHelper.getVideoPath(getCurrentDevId())
                cameraManager.startRecording(videoPath)

            }
        }
    }

    fun isRecording(): Boolean? {


        return cameraManager.isRecording
    }


    fun updatePreview() {

        if (cameraManager.getFocusedCamera() != null) {
            val camera = cameraManager.getFocusedCamera()


            val isPreview = camera?.isPreview
            // A null isPreview throws here.
            view.showPreview(isPreview!!)
        }
    }


    fun getCurrentIndex(): Int? {

        return cameraManager.getCurrentIndex()

    }

    fun getCurrentDevId(): String? {

        val camera = cameraManager.getFocusedCamera()

        return camera?.devId
    }


    fun stopStream() {

        cameraManager.adjustCurrentIndex()

    }


    /**
     * Returns true only when the index differs from the current one. In that case focus moves, the
     * camera name is shown when known, the view moves focus from the model's previous index, and
     * the controls refresh. Both branches refresh the preview.
     */
    fun switchCamera(newIndex: Int?): Boolean {

        val current = cameraManager.getCurrentIndex()

        if (newIndex != current) {

            cameraManager.switchFocus(newIndex)

            //切摄像头
            val name = cameraManager.getFocusedCamera()?.deviceBean?.name
            if (name != null) {
                view.showCameraName(name)
            }

            val previousIndex = cameraManager.getPreviousIndex()

            view.moveFocus(previousIndex, newIndex!!)

            view.refreshControls()

            //更新UI preview
            val camera = cameraManager.getFocusedCamera()
            if (camera != null) {
                view.showPreview(camera.isPreview)
            }

            return true
        } else {
            // 更新UI preview
            val camera = cameraManager.getFocusedCamera()
            if (camera != null) {
                view.showPreview(camera.isPreview)
            }
            return false
        }

    }

    /**
     * Mode 1 turns an item position into a page of four; for example, position 9 gives 9 / 4 + 1 =
     * 3. Mode 2 uses the position as the page. The page is released before it is selected, and any
     * other mode does nothing.
     */
    fun seek(position: Int, mode: Int) {

        if (mode == 1) {

            val i: Int = position / 4 + 1

            cameraManager.releasePage(i)
            cameraManager.selectPage(i)
        } else if (mode == 2) {

            cameraManager.releasePage(position)

            cameraManager.selectPage(position)

        }
    }


    /**
     * True when the model's device id at that index is null or empty.
     */
    fun isPathEmpty(index: Int): Boolean {


        val devId3 = cameraManager.getDevIdAt(index)

        return TextUtils.isEmpty(devId3)
    }

    fun pauseStream() {

        cameraManager.toggleMute()

    }


    fun saveVideo() {

        if (PermissionHelper.requestPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE", 10, R.string.pps_open_storage)) {
            cameraManager.snapshot()
        }

    }


    /**
     * Works as a toggle. If talk is active it stops. Otherwise talk starts only when the audio
     * permission check passes, and a mute value of 0 is set to 1 in live mode. Without the
     * permission, it is requested with code 11. context must be an Activity or the cast throws.
     */
    fun startAudio() {

        val talking = cameraManager.isTalking

        if (talking != null && talking) {

            cameraManager.stopTalk(true)

        } else {

            val checkPermissionUtils = CheckPermissionUtils((context as Activity))

            if (checkPermissionUtils.a("android.permission.RECORD_AUDIO")) {
                cameraManager.startTalk()
                val muteValue = cameraManager.getMuteValue()
                if (muteValue != null && muteValue == 0) {
                    cameraManager.setMute(ICameraP2P.PLAYMODE.LIVE, 1)
                }
            } else {
                PermissionHelper.requestPermission(context, "android.permission.RECORD_AUDIO", 11, R.string.pps_open_recording)
            }

        }


    }

    fun resume() {

        val talking = cameraManager.isTalking

        if (talking != null && talking) {

            cameraManager.stopTalk(true)

        }

    }


    fun setDirection(direction: CameraView) {

        cameraManager.startPtzMove(direction)
    }


    fun setZoom(value: ZoomMode) {


        cameraManager.adjustFocus(value)

    }


    fun stopAudio() {

        cameraManager.stopFocus()

    }


    fun isSpeakerOn(): Boolean? {


        return cameraManager.isSupportPtz()
    }


    fun isListening(): Boolean? {

        return cameraManager.isSupportFocus()

    }

    fun toggleMic() {


        cameraManager.stopPtzMove()

    }


    /**
     * Pending messages are cleared first so that queued results do not reach the view. Then talk
     * and recording stop, live mute is set to 1, and page 0 is released.
     */
    fun reset() {

        mHandler?.removeCallbacksAndMessages(null)
        cameraManager.stopTalk(true)
        cameraManager.stopRecording(true)
        cameraManager.setMute(ICameraP2P.PLAYMODE.LIVE, 1)

        cameraManager.releasePage(0)


    }

    override fun onDestroy() {
        super.onDestroy()

        cameraManager.onDestroy()

    }


    /**
     * The device panel opens only when the home SDK finds a device bean for the id at that index.
     */
    fun openDeviceSettings(index: Int) {

        val devId3 = cameraManager.getDevIdOrNull(index)

        val devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId3)

        if (devBean != null){
            var uiType = devBean?.uiType
            var uiName = devBean?.uiName
            ApSwitchHelper.openDevicePanel(context, devId3, uiType, uiName)
        }

    }

}
