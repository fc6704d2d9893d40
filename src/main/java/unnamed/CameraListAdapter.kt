/*
 * Binds a list of camera devices to rows that show a cover image, a name and an inline video view.
 * Full binds set the name, the cover and the click listeners. Partial binds carry "start", "pause"
 * or "cancel" payloads: these start playback, stop playback while storing a fresh cover, or just
 * hide the video. Rows detached from the window also stop a playing video. The context is taken
 * when a holder is created and is used to locate cached cover files.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.facebook.drawee.backends.pipeline.Fresco
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.common.task.TuyaExecutor
import com.tuya.smart.homearmed.camera.adapter.OnItemClickListener
import com.tuya.smart.homearmed.camera.proxy.bean.HomeSecurityMutilCamera
import com.tuya.smart.homearmed.camera.proxy.widget.HomeSecurityMultiCameraVideoView
import com.tuya.smart.homearmed.data.bean.DeviceWrapperBean
import java.io.File
import java.util.HashMap

internal class CameraListAdapter(cameras: List<DeviceWrapperBean> = arrayListOf()) :
    RecyclerView.Adapter<CameraViewHolder>() {

    private var listener: OnItemClickListener? = null

    /**
     * Set in createHolder from the parent's context, so it is null until the first holder has been
     * created; resolveCoverUri reads its filesDir.
     */
    private var context: Context? = null

    fun setListener(onItemClickListener: OnItemClickListener) {
        this.listener = onItemClickListener
    }

    /**
     * Assigning a new list only stores it; nothing here notifies the adapter, so the caller must
     * trigger a rebind.
     */
    var cameras: List<DeviceWrapperBean> = cameras
        set(cameras) {
            field = cameras
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder =
        createHolder(parent, viewType)


    /**
     * Called for partial updates; bindPayloads falls back to a full bind when payloads is empty.
     */
    override fun onBindViewHolder(
        holder: CameraViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) =
        bindPayloads(holder, position, payloads)


    override fun onViewDetachedFromWindow(holder: CameraViewHolder) = detachHolder(holder)

    override fun getItemCount() = cameras.size

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) =
        bindHolder(holder, position)

    private fun createHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.armed_camera_item_camera, parent, false)
        return CameraViewHolder(view)
    }

    private fun detachHolder(holder: CameraViewHolder) {
        // The icon is reset for every detached row, but the video is torn down only when it is
        // still playing.
        holder.playIcon.visibility = View.VISIBLE
        val videoView = holder.videoView
        if (videoView.isPlaying) {
            videoView.visibility = View.GONE
            videoView.release()
            // onStop is handed to the shared executor, not run inline on this call.
            TuyaExecutor.getInstance().excutorCallerRunsPolicy(Runnable {
                holder.videoView.onStop()
            })
        }
        super.onViewDetachedFromWindow(holder)

    }

    private fun bindPayloads(holder: CameraViewHolder, position: Int, payloads: List<Any>) {
        // Read before the payload loop because only the "pause" branch uses it to find the cover.
        val devId = cameras[position].deviceBean.devId
        if (payloads.isEmpty()) {
            bindHolder(holder, position)
        } else {
            // Payloads are handled in order, and values other than the three known strings are
            // ignored.
            payloads.forEach {
                when (it.toString()) {
                    "start" -> {
                        val camera = HomeSecurityMutilCamera()
                        camera.deviceBean = cameras[position].deviceBean
                        // The adapter position becomes the channel id, so the row at position 3
                        // plays on channel 3.
                        camera.channelId = position
                        camera.desplayOrder = cameras[position].deviceBean.getDisplayOrder()

                        // Unsupported cameras never play inline; the tap is passed on to the
                        // listener as a device click instead.
                        if (camera.isNotSupport) {
                            listener?.onDeviceClick(camera.deviceBean)

                        } else {
                            holder.playIcon.setVisibility(View.GONE)
                            val videoView = holder.videoView
                            videoView.setCamera(camera)
                            videoView.visibility = View.VISIBLE
                            videoView.prepare()
                            videoView.play()
                        }

                    }
                    "pause" -> {
                        // A hidden play icon means the video is showing, so a repeated "pause"
                        // does nothing.
                        if (holder.playIcon.visibility != View.VISIBLE) {
                            holder.playIcon.setVisibility(View.VISIBLE)
                            val videoView = holder.videoView

                            val coverUri = resolveCoverUri(devId, videoView)
                            coverUri?.let {
                                // Evicting first keeps the image pipeline from returning an
                                // earlier image cached for the same file path.
                                Fresco.getImagePipeline().evictFromCache(coverUri)
                            }
                            // Stored on the item so that later full binds show this cover too; a
                            // null result also clears the stored cover.
                            cameras[position].coverUrl =
                                coverUri
                            holder.coverView.setImageURI(coverUri, null)

                            videoView.visibility = View.GONE
                            videoView.release()
                            videoView.onStop()
                        }
                    }
                    "cancel" -> {
                        if (holder.playIcon.visibility != View.VISIBLE) {
                            holder.playIcon.visibility = View.VISIBLE
                            holder.videoView.visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

    private fun bindHolder(holder: CameraViewHolder, position: Int) {
        // The click lambdas capture position at bind time, so a row that moves without being
        // rebound reports its old position.
        holder.nameView.text = cameras[position].deviceBean.name
        holder.coverView.setImageURI(cameras[position].coverUrl, null)
        holder.coverView.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            listener?.onCoverClick(position)
        }
        holder.videoView.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            listener?.onVideoClick(position)
        }
        holder.goPanel.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            listener?.onDeviceClick(cameras[position].deviceBean)
        }
    }

    //获取封面
    private fun resolveCoverUri(deviceId: String, videoView: HomeSecurityMultiCameraVideoView): Uri? {
        // The video view's cover path takes priority. Only when it is empty does the code fall
        // back to a cached file named after the device and a timestamp.
        val coverPath = videoView.getCoverPath(deviceId)

        if (TextUtils.isEmpty(coverPath)) {
            val cacheCover = PreferencesUtil.getString("cacheCameraCovers")
            // The timestamp is 0 when there is no stored map or no entry for this device. For
            // device "abc" the fallback is then filesDir/Camera/abc0.png, and with a stored 1700
            // it is filesDir/Camera/abc1700.png.
            var cacheTs: Long? = 0L
            if (!TextUtils.isEmpty(cacheCover)) {
                val cacheCovers =
                    JSON.parseObject(cacheCover, HashMap::class.java) as HashMap<String, Long>
                cacheTs = cacheCovers[deviceId] ?: 0L
            }
            val localFile = File(
                StringBuilder().apply {
                    append(context?.filesDir?.absolutePath)
                    append("/Camera/")
                    append(deviceId)
                    append(cacheTs)
                    append(".png")
                }.toString()
            )
            // A missing file gives null, and the caller then stores and shows no cover.
            if (localFile.exists()) {
                return Uri.fromFile(localFile)
            } else {
                return null
            }
        } else {
            val localFile = File(coverPath)
            if (localFile.exists()) {
                return Uri.fromFile(localFile)
            } else {
                return null
            }
        }

    }


}
