/*
 * Comparator used by groupAlarms to sort fire, CO and gas alarms by gmtCreate.
 */
package unnamed

import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean

// Orders alarms newest first
object SensorAlarmComparator : Comparator<AlarmMessageBean?> {
    override fun compare(o1: AlarmMessageBean?, o2: AlarmMessageBean?): Int {
        return compareByTime(o1, o2)
    }

    private fun compareByTime(bean1: AlarmMessageBean?, bean2: AlarmMessageBean?): Int {
        // A null bean counts as time 0 here, so it sorts after any positive timestamp.
        val l1 = if (bean1 != null) bean1.gmtCreate else 0L
        val l2 = if (bean2 != null) bean2.gmtCreate else 0L
        // Example: 300 against 200 gives -1, so 300 comes first. 200 against 200 gives 0, and 200
        // against 300 gives 1.
        return if (l1 > l2) {
            -1
        } else {
            val l3 = if (bean1 != null) bean1.gmtCreate else 0L
            // a missing bean2 gives an Int 0, which never equals the Long l3
            val l4: Number = if (bean2 != null) bean2.gmtCreate else 0
            if (l3 == l4) {
                0
            } else {
                1
            }
        }
    }
}
