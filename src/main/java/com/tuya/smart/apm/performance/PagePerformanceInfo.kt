/*
 * Records frame and memory samples for one page in thread-safe lists while the page is shown;
 * finish then fixes the shown time and turns the samples and the CPU time used into averages.
 * Activity pages carry no parent or tag, and fragment pages carry their tag and, when given, the
 * host activity's key.
 */
package com.tuya.smart.apm.performance

import android.app.Activity
import android.os.Process
import android.os.SystemClock
import androidx.fragment.app.Fragment
import unnamed.BaseFragmentActivity
import unnamed.PageNames

/** Frames drawn in one second. */
class FrameInfo(val time: Long, val frame: Int)

/** One memory sample: total PSS as a percent of the max heap, then the PSS parts in KB. */
class MemoryInfo(
    val rate: Float,
    val totalPss: Int,
    val dalvikPss: Int,
    val nativePss: Int,
    val otherPss: Int,
    val restPss: Int
)

/**
 * The frame and memory samples of one page while it is shown; [finish] closes the record and
 * works out the averages.
 */
class PagePerformanceInfo private constructor(val page: String, val parent: String?, val tag: String?) {
    constructor(activity: Activity) : this(PageNames.getActivityKey(activity), null, null)

    constructor(fragment: Fragment, target: BaseFragmentActivity?) : this(
        PageNames.getFragmentKey(fragment),
        target?.let { PageNames.getActivityKey(it) },
        PageNames.getFragmentTag(fragment)
    )

    /** Wall time the page was opened. */
    val time: Long = System.currentTimeMillis()
    /**
     * Uptime, not wall time, so a clock change cannot skew timeMillis.
     */
    private val startUptime = SystemClock.uptimeMillis()
    private val startCpuMs = Process.getElapsedCpuTime()

    /** How long the page was shown, set by [finish]. */
    var timeMillis: Long = 0
    var frameSum: Int = 0
    var dropFrameSum: Int = 0
    val frame: MutableList<FrameInfo> = java.util.concurrent.CopyOnWriteArrayList()
    val memory: MutableList<MemoryInfo> = java.util.concurrent.CopyOnWriteArrayList()
    var averageFrameRate: Float = 0f
    var averageCpuRate: Float = 0f
    var averageMemoryRate: Float = 0f
    var averageTotalPssKb: Int = 0

    fun finish() {
        timeMillis = SystemClock.uptimeMillis() - startUptime
        // With no samples, both values stay 0 and the division by size is skipped.
        if (frame.isNotEmpty()) {
            // Samples 60, 45 and 54 give 159/3 = 53.0 fps and 0+15+6 = 21 dropped frames.
            averageFrameRate = frame.sumOf { it.frame }.toFloat() / frame.size
            // each one-second sample counts up to 60 frames; the missing ones were dropped
            dropFrameSum = frame.sumOf { 60 - it.frame }
        }
        if (memory.isNotEmpty()) {
            averageMemoryRate = (memory.sumOf { it.rate.toDouble() } / memory.size).toFloat()
            // Summed as Long so many large PSS values cannot overflow Int; 150000 and 170000 KB
            // average to 160000.
            averageTotalPssKb = (memory.sumOf { it.totalPss.toLong() } / memory.size).toInt()
        }
        // the process's CPU time over the time shown, shared out over the cores
        if (timeMillis > 0) {
            // 2000 ms of CPU over 10000 ms shown on 4 cores gives 2000*100/10000/4 = 5.0 percent.
            val cpuMs = Process.getElapsedCpuTime() - startCpuMs
            averageCpuRate = cpuMs * 100f / timeMillis / Runtime.getRuntime().availableProcessors()
        }
    }
}
