/*
 * Lists the home's offline devices as AbnormalDeviceBean entries. Each entry carries the device
 * id, icon, name, and the caller's offlineName text.
 */
package unnamed

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.homearmed.protection.bean.AbnormalDeviceBean

object OfflineDevices {
    fun getOfflineDevices(homeId: Long, offlineName: String): ArrayList<AbnormalDeviceBean> {
        val beans = ArrayList<AbnormalDeviceBean>()
        val list = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)
        for (i in list.indices) {
            // Online devices are skipped. Order follows the SDK's home device list.
            if (!list[i].isOnline) {
                beans.add(
                    AbnormalDeviceBean(
                        list[i].devId,
                        list[i].iconUrl,
                        list[i].name,
                        offlineName
                    )
                )
            }
        }
        return beans
    }
}
