/*
 * Runs a gateway's sub-device search. startScan begins an activation session in SUB mode through
 * ActivatorFacade and starts a 115-second timer, and stopScan stops the session and cancels the
 * timer. Each newly reported device, activated or limited, is recorded by id, given a random
 * non-overlapping screen spot and shown on the view. When the timer completes after at least one
 * device was found, the view is told the search timed out. Errors show an over-limit tip, a
 * failure screen when nothing was found, or start a timer. Timer callbacks are observed on the
 * main thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import com.tuya.smart.activator.core.api.ITyActiveManager
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean
import com.tuya.smart.deviceconfig.sub.search.Contract
import com.tuya.smart.sdk.bean.DeviceBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * @description 子设备配网presenter
 */
internal class SubDeviceSearchPresenter(private val view: Contract.View, private val context: Context) : BasePresenter(),
    Contract.Presenter {
    private val tag = "SubDeviceConfigSearchPresenter"
    /**
     * Makes repeated stopScan calls, including the one from onDestroy, call stopActive only once
     * per startScan.
     */
    private var scanStopped = false
    private var timerDisposable: Disposable? = null
    /**
     * Keyed by device id, or by uuid for limited devices. A key already present means the device
     * was shown, so later reports for it add nothing.
     */
    private val scannedDevices: HashMap<String, DeviceScanConfigBean> = hashMapOf()
    /**
     * Set once any device is shown; decides what timer completion and generic errors do.
     */
    private var deviceFound = false

    /**
     * Kept so that stopScan stops the same session startScan began; it stays null until startScan
     * runs.
     */
    private var activeManager: ITyActiveManager? = null

    override fun stopScan() {
        L.d(tag, "stopScanGWSubDevice: ")
        if (!scanStopped) {
            activeManager?.stopActive()
            scanStopped = true
        }
        stopTiming()
    }


    override fun startScan(devId: String) {
        scanStopped = false
        L.d(tag, "startScanGWSubDevice: $devId")
        // The builder targets this gateway in SUB mode with a timeout of 120, and the listener
        // below receives every activation event.
        val tyActiveBuilder2 = ActivatorBuilder2()
            .setGwId(devId)
            .setTimeout(120L)
            .setMode(ActivatorMode.SUB)
            .setListener(object : ITyDeviceActiveListener {
                override fun onActiveSuccess(deviceBeen: DeviceBean) {
                    L.d(tag, "onActiveSuccess: ${deviceBeen.name}")
                    val devId = deviceBeen.devId
                    // Only the first report for an id is shown and starts a timer if none is held.
                    // DeviceCache is updated on every report, duplicates included.
                    if (!scannedDevices.containsKey(devId)) {
                        val infoBean = DeviceScanConfigBean().apply {
                            deviceType = 8
                            deviceConfigId = deviceBeen.devId
                            deviceConfigName = deviceBeen.name
                            deviceConfigIcon = deviceBeen.iconUrl
                            this.deviceBean = deviceBeen
                        }
                        addDeviceItem(infoBean)
                        scannedDevices[devId] = infoBean
                        deviceFound = true
                        /*只开启一个超时计时器*/
                        if (timerDisposable == null) {
                            startTiming()
                        }
                    }
                    DeviceCache.getInstance().addDevice(deviceBeen)
                }

                override fun onActiveLimited(mTyDeviceActiveLimitBean: TyDeviceActiveLimitBean) {
                    // The limit bean is cached before the duplicate check, and the shown item
                    // carries no DeviceBean.
                    DeviceCache.getInstance().addActiveLimit(mTyDeviceActiveLimitBean)
                    if (!scannedDevices.containsKey(mTyDeviceActiveLimitBean.uuid)) {
                        val devId = mTyDeviceActiveLimitBean.uuid
                        val infoBean = DeviceScanConfigBean().apply {
                            deviceType = 8
                            deviceConfigId = mTyDeviceActiveLimitBean.uuid
                            deviceConfigName = mTyDeviceActiveLimitBean.name
                            deviceConfigIcon = mTyDeviceActiveLimitBean.iconUrl
                        }
                        addDeviceItem(infoBean)
                        scannedDevices[devId] = infoBean
                        deviceFound = true
                        /*只开启一个超时计时器*/
                        if (timerDisposable == null) {
                            startTiming()
                        }
                    }
                }

                override fun onBind(uuid: String) {
                }

                override fun onFind(uuid: String) {
                }

                override fun onActiveError(tyDeviceActiveErrorBean: TyDeviceActiveErrorBean) {
                    // Empty codes are ignored. Other codes are parsed as Int and compared with the
                    // sub-device over-limit code.
                    if (tyDeviceActiveErrorBean.errCode.isNotEmpty()) {
                        val errCode = tyDeviceActiveErrorBean.errCode.toInt()
                        L.d(tag, "onActiveError: $errCode   --------     $deviceFound")
                        when (errCode) {
                            ConfigError.SUB_DEV_OVER_LIMIT.getErrorCode() -> {
                                view.showOverLimitTip(ConfigError.SUB_DEV_OVER_LIMIT.getDesc())
                                // The tip is shown and the timer cancelled, while the activation
                                // session is left for stopScan to end.
                                stopTiming()
                            }
                            else -> {
                                // With nothing found, the view shows failure; otherwise a timer is
                                // started if none is held.
                                if (!deviceFound) {
                                    view.showSearchFailed()
                                } else if (timerDisposable == null) {
                                    startTiming()
                                }
                            }
                        }
                    }
                }
            })

        // Stored before starting so stopScan can reach the running session.
        activeManager = ActivatorFacade.getActiveService()
        activeManager?.startActive(tyActiveBuilder2)
        // The first timer runs from session start, before any device is found.
        startTiming()
    }

    /*----------------------------超时处理--------------------------------*/

    /**
     * 开启115s的超时计时器，结束时若已发现设备则通知页面，否则停止计时
     */
    private fun startTiming() {
        // Cancels any running timer so each call leaves at most one live timer.
        stopTiming()
        L.d(tag, "---------- startTiming120s --------------")
        // 60 * 2 - 5 = 115 seconds. The single emission is ignored, and the work happens in
        // onComplete.
        Observable.timer(60 * 2 - 5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // timerDisposable becomes non-null here, as soon as any timer has been
                    // subscribed.
                    timerDisposable = d
                }

                override fun onNext(aLong: Long) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    L.d(tag, "onComplete: $deviceFound")
                    // With devices found the view handles the timeout; otherwise only the finished
                    // timer is disposed and the view gets no call.
                    if (deviceFound) {
                        view.onSearchTimeout()
                    } else {
                        stopTiming()
                    }
                }
            })
    }

    /**
     * 每次重新开始定时时都取消前面的定时任务
     */
    private fun stopTiming() {
        L.d(tag, "------------ stopTimingThread -------------")
        // Disposes only a live timer, and the reference itself is left in place.
        if (timerDisposable?.isDisposed == false) {
            timerDisposable!!.dispose()
        }
    }

    /*----------------------------页面生命周期相关--------------------------------*/

    override fun onDestroy() {
        super.onDestroy()
        // Ends both the activation session and the timer when the page is destroyed.
        stopScan()
    }

    /*----------------------------数据处理--------------------------------*/

    private val usedRects: MutableList<Rect?> = mutableListOf()
    /**
     * Each shown device appends one entry, null when no spot was found, so the count passed to the
     * view equals devices shown.
     */
    private fun addDeviceItem(dataBean: DeviceScanConfigBean) {
        val pickFreeRect = pickFreeRect()
        usedRects.add(pickFreeRect)
        view.showFoundDevice(dataBean, pickFreeRect, usedRects.size)
    }

    /**
     * After 8 rects randomRect returns null, which never overlaps anything, so the loop always
     * ends; before that, it ends once a free spot is drawn or after MAX_PLACE_ATTEMPTS tries.
     */
    private fun pickFreeRect(): Rect? {
        var randomRect = randomRect()
        // Counts draws including the first, so at most MAX_PLACE_ATTEMPTS rects are drawn before
        // null is returned.
        var attempts = 1
        while (overlapsExisting(randomRect)) {
            if (attempts >= MAX_PLACE_ATTEMPTS) {
                return null
            }
            randomRect = randomRect()
            attempts++
        }
        return randomRect
    }

    /**
     * A null candidate or a null entry never counts as an overlap; otherwise any shared area
     * returns true.
     */
    private fun overlapsExisting(rect: Rect?): Boolean {
        usedRects.forEach {
            if (it != null && rect != null) {
                if (rect.intersect(it)) {
                    return true
                }
            }
        }
        return false
    }

    // 设备气泡默认宽60dp、高86dp
    private fun randomRect(): Rect? {
        // Needs an Activity context and fewer than 8 entries in usedRects, null entries included.
        return if (context is Activity && usedRects.size < 8) {
            // top is drawn from 0 up to, but not including, screen height minus 60 dp in pixels.
            val top = Random().nextInt(
                    ScreenHeightUtil.getScreenHeight(context) - DimenUtil.dpToPx(
                        context,
                        60f
                    )
                )
            // left is drawn below 214 dp in pixels. At density 2 that is 0 to 427, and right is
            // then left plus 120.
            val left =
                Random().nextInt(DimenUtil.dpToPxInt(context, 214))
            // Width 60 dp is added to left and height 86 dp to top, then passed as Rect(left, top,
            // right, bottom).
            val right = DimenUtil.dpToPxInt(context, 60) + left
            val bottom = DimenUtil.dpToPxInt(context, 86) + top
            Rect(left, top, right, bottom)
        } else {
            null
        }
    }

    companion object {
        /**
         * Upper bound on random draws in pickFreeRect.
         */
        private const val MAX_PLACE_ATTEMPTS = 100
    }
}
