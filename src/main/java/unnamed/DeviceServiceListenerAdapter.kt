/*
 * Gives the listener callbacks shown here empty bodies, so a subclass can override only the events
 * it reacts to and let the rest do nothing. The class holds no state and makes no calls of its
 * own.
 */
package unnamed

import com.tuya.smart.commonbiz.api.OnDeviceServiceListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

// Empty implementations so subclasses override only the callbacks they need.
abstract class DeviceServiceListenerAdapter : OnDeviceServiceListener {
    override fun a(s: String?) {
    }

    override fun a(l: Long) {
    }

    override fun a_(l: Long, s: String?) {
    }

    override fun b(l: Long) {
    }

    override fun a(devices: MutableList<DeviceBean>?) {

    }

    override fun v_() {
    }

    override fun b(groups: MutableList<GroupBean>?) {
    }

    override fun a(first: String?, second: String?) {
    }

    override fun a(strings: MutableList<String>?, flag: Boolean) {

    }
}
