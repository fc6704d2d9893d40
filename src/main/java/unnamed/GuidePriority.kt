/*
 * Orders guides: getPriority returns order, and GuideMaskLayer shows lower numbers first, so
 * SECURITY comes first, then IPC, then ADD_DEVICE_OR_SCENE.
 */
package unnamed

import com.tuya.smart.homepage.mask.OrderGetter

enum class GuidePriority(val order: Int) : OrderGetter {

    ADD_DEVICE_OR_SCENE(3) {
        override fun getPriority(): Int {
            return order
        }
    },

    IPC(2) {
        override fun getPriority(): Int {
            return order
        }
    },

    SECURITY(1) {
        override fun getPriority(): Int {
            return order
        }
    }

}
