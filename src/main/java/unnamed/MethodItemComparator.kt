/*
 * Sorts MethodItems by uptime, earliest first, then by smaller depth on ties, so a caller precedes
 * a callee with the same timestamp; null items throw.
 */
package unnamed

import com.tuya.smart.apm.method.MethodItem

object MethodItemComparator : Comparator<MethodItem> {
    override fun compare(p0: MethodItem?, p1: MethodItem?): Int {
        //按照调用时间和深度排序
        return if (p0!!.uptime <= p1!!.uptime) {
            if (p0.uptime < p1.uptime) {
                //时间早的在前
                -1
            } else {
                //时间相同的 深度小的在前
                if (p0.depth < p1.depth) -1 else if (p0.depth == p1.depth) 0 else 1
            }
        } else 1
    }
}
