/*
 * Builds the camera list for a panel that shows cameras in groups of four, and sends user actions
 * to whichever camera has focus. Construction registers for SDK events and loads cameras on an IO
 * thread, then posts message 3104 on the main thread. Cameras come either from the given device
 * ids or from the home's devices of category "sp". The list is padded to a multiple of four and
 * reordered inside each group, and togglePadding undoes or redoes both steps. Recording, mute,
 * snapshot, talk, PTZ and focus calls go to the focused camera and report back as handler
 * messages.
 */
package unnamed

import android.content.Context

import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P
import com.tuya.smart.camera.utils.event.CameraNotifyEvent
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.ipc.camera.multipanel.bean.MutilCamera
import com.tuya.smart.ipc.camera.multipanel.model.IMutliPanelModel

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Collections

/**
 * The cameras list is filled from an IO thread after construction, so callers that read it before
 * message 3104 arrives can find it empty.
 */
class MultiCameraModel(context: Context?, homeId: Long, deviceIds: List<String>?, private val initialDevId: String?, handler: SafeHandler?) : BaseModel(context, handler), CameraNotifyEvent, IMutliPanelModel {
    /**
     * Holds the real cameras followed by padding entries, reordered by swapRows, so indices here
     * are grid positions rather than load order.
     */
    private val cameras = ArrayList<MutilCamera>()
    /**
     * Kept apart from cameras so togglePadding can remove and later re-add the same instances.
     */
    private val paddingCameras = ArrayList<MutilCamera>()
    /**
     * The cameras of the page last chosen by selectPage, which releasePage deinitializes.
     */
    private val pageCameras = ArrayList<MutilCamera>()
    private var focusedCamera: MutilCamera? = null

    private var previousIndex: Int = 0
    private var currentIndex: Int = 0
    private val disposables = CompositeDisposable()

    /**
     * Records which source loadCameras used, which decides how the first focused camera is chosen.
     */
    private var fromDeviceIds = false
    private val deviceIds: List<String>?
    private var homeId: Long

    /**
     * Registration comes before loading, so events can arrive while cameras is still empty.
     */
    init {
        this.homeId = homeId
        this.deviceIds = deviceIds
        TuyaSmartSdk.getEventBus().register(this)
        initData()
    }

    /**
     * If loadCameras throws, the exception is printed and nothing is emitted, so message 3104 is
     * never sent.
     */
    fun initData() {
        val disposable = Observable.create(ObservableOnSubscribe<String> { emitter ->
            try {
                loadCameras()
                emitter.onNext("init data Success")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { s -> mHandler.sendEmptyMessage(3104) })
        disposables.add(disposable)
    }

    fun getCameras(): MutableList<MutilCamera> {
        return cameras
    }

    /**
     * Pages are numbered from 1 and index i falls on page i / 4 + 1. For example, index 5 is on
     * page 2, and a page with no cameras leaves pageCameras empty.
     */
    fun selectPage(page: Int) {
        pageCameras.clear()
        for (i in cameras.indices) {
            if (i / 4 + 1 == page) {
                pageCameras.add(cameras[i])
            }
        }
    }

    /**
     * The page argument is not read; this deinitializes whatever selectPage last collected.
     */
    fun releasePage(page: Int) {
        for (i in pageCameras.indices) {
            pageCameras[i].deinit()
        }
    }

    /**
     * Moves the index across the pair that swapRows(3, 2) exchanges: 5 becomes 6 and 6 becomes 5,
     * while remainders 0 and 3 are left alone.
     */
    fun adjustCurrentIndex() {
        when (currentIndex % 4) {
            1 -> currentIndex++
            2 -> currentIndex--
        }
    }

    /**
     * Appends to cameras without clearing it first, pads and reorders the list, then picks the
     * camera that starts with focus.
     */
    private fun loadCameras(): MutableList<MutilCamera> {
        if (deviceIds == null || deviceIds.size == 0) {
            fromDeviceIds = false
            // A home id of 0 is replaced by FamilyHelper's family id, and later loads reuse that
            // stored value.
            if (homeId == 0L) {
                homeId = FamilyHelper.getFamilyId()
            }
            // get cameras from HomeBean
            val homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(homeId)
            val deviceList = homeBean?.deviceList
            if (deviceList != null && deviceList.size > 0) {
                run {
                    var i = 0
                    val len = deviceList.size
                    while (i < len) {
                        val deviceBean = deviceList[i]
                        // A device with no product bean gets a null category and is skipped.
                        val category = deviceBean?.getProductBean()?.category

                        if ("sp" == category) {
                            val camera = MutilCamera()
                            camera.setDeviceBean(deviceBean)
                            // channelId is the position in the home's device list, so skipped
                            // non-camera devices leave gaps in the numbering.
                            camera.channelId = i
                            cameras.add(camera)
                        }
                        i++
                    }
                }
            }
            // With no cameras the method returns before padding and focus, leaving focusedCamera
            // null.
            if (cameras.size == 0)
                return cameras
            // sort cameras
            CollectionUtils.sort(cameras)
        } else {
            fromDeviceIds = true
            // init cameras
            for (i in deviceIds.indices) {
                val deviceId = deviceIds[i]
                val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
                val camera = MutilCamera()
                camera.setDeviceBean(deviceBean)
                // On this path channelId matches the position in the given id list, because every
                // id yields a camera.
                camera.channelId = i
                cameras.add(camera)
            }
            if (cameras.size == 0)
                return cameras
        }
        // add padding
        val size = cameras.size
        // For 6 cameras, padding is 4 - 2 = 2, giving 8 entries. For 8 cameras it comes out as 4,
        // which the check below treats as no padding.
        val padding = 4 - size % 4
        if (padding != 4) {
            for (i in 1..padding) {
                val paddingCamera = MutilCamera()
                // Every padding entry gets the same display order, the real-camera count, because
                // cameras only grows after this loop.
                paddingCamera.setDesplayOrder(cameras.size)
                paddingCameras.add(paddingCamera)
            }
            cameras.addAll(paddingCameras)
        }
        // swap the second and third camera of every group of four
        swapRows(3, 2)
        // From device ids, focus always starts on index 0. From the home, it starts on the camera
        // matching initialDevId, or on index 0 when initialDevId is null. If no camera matches,
        // focus stays null and currentIndex stays 0.
        if (fromDeviceIds) {
            focusedCamera = cameras[0]
            currentIndex = 0
        } else if (cameras.size > 0) {
            for (i in cameras.indices) {
                if (initialDevId == null) {
                    focusedCamera = cameras[0]
                    break
                }
                if (StringUtils4.isSameDevId(initialDevId, cameras[i].getDevId(), false)) {
                    focusedCamera = cameras[i]
                    currentIndex = i
                    break
                }
            }
        }
        focusedCamera?.setFocused(true)
        return cameras
    }

    /**
     * For each full group k this swaps positions k*4 - x and k*4 - y. With (3, 2) that is 1 and 2,
     * then 5 and 6. A swap is its own inverse, so (2, 3) undoes it, and a trailing partial group
     * is left as it is.
     */
    private fun swapRows(x: Int, y: Int) {
        for (i in 1..cameras.size / 4) {
            Collections.swap(cameras, i * 4 - x, i * 4 - y)
        }
    }

    /**
     * Returns an empty string for a null or out-of-range index, whereas getDevIdOrNull returns
     * null.
     */
    fun getDevIdAt(index: Int?): String? {
        return if (index != null && cameras.size > index && index >= 0) cameras[index].getDevId() else ""
    }

    fun getFocusedCamera(): MutilCamera? {
        return focusedCamera
    }

    fun getPreviousIndex(): Int {
        return previousIndex
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    /**
     * Mode 2 restores load order before removing padding, so the real cameras keep their sorted
     * order. Any other mode appends padding and reapplies the swap, rebuilding the grid layout.
     */
    fun togglePadding(mode: Int): MutableList<MutilCamera> {
        if (mode == 2) {
            swapRows(2, 3)
            cameras.removeAll(paddingCameras)
        } else {
            cameras.addAll(paddingCameras)
            swapRows(3, 2)
        }
        return cameras
    }

    /**
     * previousIndex is updated before index!! runs, so a null index throws after previousIndex has
     * already changed. The old camera is unfocused, set to mute value 1 and reset. An out-of-range
     * index leaves that camera as focusedCamera while currentIndex holds the bad value.
     */
    fun switchFocus(index: Int?) {
        previousIndex = currentIndex
        currentIndex = index!!
        focusedCamera?.setFocused(false)
        focusedCamera?.setMuteValue(1)
        focusedCamera?.resetOperation()
        if (index < cameras.size && index >= 0) {
            focusedCamera = cameras[index]
            focusedCamera?.setFocused(true)
        }
    }

    val isRecording: Boolean?
        get() = focusedCamera?.isRecording()

    /**
     * Only acts while recording. Both outcomes clear the flag on whatever camera is focused when
     * the callback runs. Message 2020 carries arg 0 plus the data on success, or arg 1 on failure.
     */
    fun stopRecording(notifyResult: Boolean) {
        if (focusedCamera?.isRecording() == true) {
            focusedCamera?.getCameraP2P()?.stopRecordLocalMp4(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    focusedCamera?.setRecording(false)
                    if (notifyResult) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2020, 0, data))
                    }

                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    focusedCamera?.setRecording(false)
                    if (notifyResult) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2020, 1))
                    }
                }
            })
        }
    }

    fun startRecording(videoPath: String) {
        System.currentTimeMillis()
        // Success marks the focused camera as recording and sends 2019; failure clears the flag
        // and sends 2018.
        focusedCamera?.getCameraP2P()?.startRecordLocalMp4(videoPath, mContext, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                focusedCamera?.setRecording(true)
                mHandler.sendEmptyMessage(2019)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                focusedCamera?.setRecording(false)
                mHandler.sendEmptyMessage(2018)
            }
        })
    }

    fun toggleMute() {
        // A current value of 1 becomes 0; any other value, including null when nothing is focused,
        // becomes 1.
        val muteValue = if (focusedCamera?.getMuteValue() == 1) 0 else 1
        focusedCamera?.getCameraP2P()?.setMute(ICameraP2P.PLAYMODE.LIVE, muteValue, object : OperationDelegateCallBack {

            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                // The reply data is parsed as an integer, so a non-numeric reply throws
                // NumberFormatException here.
                val value = Integer.parseInt(data)
                focusedCamera?.setMuteValue(value)
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, value))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2024, 1))
            }
        })
    }

    fun setMute(playMode: ICameraP2P.PLAYMODE, muteValue: Int?) {
        // A null value sends no request and no message.
        if (muteValue == null) return
        focusedCamera?.getCameraP2P()?.setMute(playMode, muteValue, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                val value = Integer.parseInt(data)
                focusedCamera?.setMuteValue(value)
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, value))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2024, 1))
            }
        })
    }

    fun getMuteValue(): Int? {
        return focusedCamera?.getMuteValue()
    }


    fun snapshot() {
        // The file path is derived from the focused camera's device id, which is null when nothing
        // has focus.
        val cmdPath = CameraFileHelper.getSnapshotPath(focusedCamera?.getDevId())
        focusedCamera?.getCameraP2P()?.snapshot(cmdPath, mContext, ICameraP2P.PLAYMODE.LIVE, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2017, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2017, 1))
            }
        })
    }

    fun startTalk() {
        // Success sends 2022 and failure sends 2021, the same failure message stopTalk uses.
        focusedCamera?.getCameraP2P()?.startAudioTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                mHandler.sendEmptyMessage(2022)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendEmptyMessage(2021)
            }
        })
    }

    val isTalking: Boolean?
        get() = focusedCamera?.getCameraP2P()?.isTalking

    /**
     * When notifyResult is false, the stop still runs but neither outcome is reported.
     */
    fun stopTalk(notifyResult: Boolean) {
        focusedCamera?.getCameraP2P()?.stopAudioTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                if (notifyResult) {
                    mHandler.sendEmptyMessage(2023)
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                if (notifyResult) {
                    mHandler.sendEmptyMessage(2021)
                }
            }
        })
    }


    fun startPtzMove(direction: CameraView) {
        focusedCamera?.startPtz(direction)
    }

    fun stopPtzMove() {
        focusedCamera?.stopPtz()
    }

    fun adjustFocus(value: ZoomMode) {
        focusedCamera?.setFocus(value)
    }

    fun stopFocus() {
        focusedCamera?.stopFocus()
    }

    /**
     * A null index throws at index!!, unlike getDevIdAt, which returns an empty string.
     */
    fun getDevIdOrNull(index: Int?): String? {
        return if (index!! >= 0 && index < cameras.size)
            cameras[index].getDevId()
        else
            null
    }

    fun isSupportFocus(): Boolean? {
        return focusedCamera?.isSupportFocus()
    }

    fun isSupportPtz(): Boolean? {
        return focusedCamera?.isSupportPTZ()
    }

    /**
     * NVR_PREVIEW START sends 10001 with arg 0 for channel 1 and 1 for any other channel. CONNECT
     * STOP sends 10002 with the event code, and SLEEP sends 10003 with the status. A null event
     * type and all other types are ignored.
     */
    override fun onEventMainThread(event: CameraEvent?) {
        if (event == null) return
        when (event.eventType ?: return) {
            CameraEvent.EventType.NVR_PREVIEW -> if (event.action == CameraEvent.DpAction.START) {
                if (event.channel == 1) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(10001, 0))
                } else {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(10001, 1))
                }
            }
            CameraEvent.EventType.CONNECT ->
                if (event.action == CameraEvent.DpAction.STOP) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(10002, event.code))
                }
            CameraEvent.EventType.SLEEP -> mHandler.sendMessage(MessageFactory.createMessageWithArg(10003, event.status))
            else -> {
            }
        }
    }

    fun destroyCameras() {
        // A single try wraps the whole loop, so an exception from one camera skips teardown of the
        // rest, yet the list is still cleared.
        try {
            for (camera in cameras) {
                camera.disconnect(null)
                camera.destroyCamera()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cameras.clear()
    }

    /**
     * Unregistering first stops event messages before the cameras are torn down. Disposing last
     * cancels a load that is still running.
     */
    override fun onDestroy() {
        TuyaSmartSdk.getEventBus().unregister(this)
        destroyCameras()
        disposables.dispose()
    }
}
