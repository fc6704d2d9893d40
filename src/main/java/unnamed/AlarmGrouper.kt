/*
 * Collapses a batch of alarm messages into a display list, then turns such a list into expandable
 * list rows. groupAlarms passes each recognised message through updateAlarmMap, so the map ends up
 * holding one message per type: the one with the largest gmtCreate. It then reads the map in three
 * fixed groups and sorts the first two with the time comparators. In PREVIEW mode it also adds
 * DEFAULT messages. buildAlarmItems makes one AlarmTitleBean per message and gives it a content
 * row for each device id, with names looked up from the home SDK's data instance.
 */
package unnamed

import android.text.format.DateFormat
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity
import com.tuya.smart.homearmed.protection.bean.AlarmContentBean
import com.tuya.smart.homearmed.protection.bean.AlarmTitleBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean
import java.util.Date

object AlarmGrouper {
    // Keeps the newest alarm of each type: fire/gas alarms first, then intrusion/emergency alarms, then water leak
    fun groupAlarms(list: ArrayList<AlarmMessageBean>): ArrayList<AlarmMessageBean> {
        // Result list. The group blocks below append to it in order, so where an alarm lands
        // depends on its group before its time.
        val alarmMessageList = ArrayList<AlarmMessageBean>()
        // updateAlarmMap changes this map in place and hands the same instance back, so
        // reassigning it keeps a single map.
        var alarmMap = mutableMapOf<String, AlarmMessageBean>()
        for (index in list.indices) {
            // Any type outside these nine never reaches the map. DEFAULT messages only come back
            // through the preview branch at the end.
            when (list[index].type) {
                "FIRE_SMOKE" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "FIRE_SMOKE",
                        list[index]
                    )
                }
                "FIRE_CO" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "FIRE_CO",
                        list[index]
                    )
                }
                "GAS" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "GAS",
                        list[index]
                    )
                }
                "FIRE" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "FIRE",
                        list[index]
                    )
                }
                "SOS" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "SOS",
                        list[index]
                    )
                }
                "EMERGENCY" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "EMERGENCY",
                        list[index]
                    )
                }
                "PANIC" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "PANIC",
                        list[index]
                    )
                }
                "BURGLARY" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "BURGLARY",
                        list[index]
                    )
                }
                "WATER_LEAK" -> {
                    alarmMap = updateAlarmMap(
                        alarmMap,
                        "WATER_LEAK",
                        list[index]
                    )
                }
            }
        }
        // Example: the input holds GAS at 100, FIRE_SMOKE at 300 and GAS at 200. The map then
        // keeps GAS at 200 and FIRE_SMOKE at 300, and the sort below puts FIRE_SMOKE first.
        val sensorAlarmMessages = mutableListOf<AlarmMessageBean>()
        if (alarmMap.containsKey("FIRE_SMOKE")) {
            sensorAlarmMessages.add(alarmMap["FIRE_SMOKE"]!!)
        }
        if (alarmMap.containsKey("FIRE_CO")) {
            sensorAlarmMessages.add(alarmMap["FIRE_CO"]!!)
        }
        if (alarmMap.containsKey("GAS")) {
            sensorAlarmMessages.add(alarmMap["GAS"]!!)
        }
        // With zero or one entry the sort is skipped. With more, the order of the containsKey
        // checks is replaced by newest-first order.
        if (sensorAlarmMessages.size > 1) {
            sensorAlarmMessages.sortWith(SensorAlarmComparator)
        }
        alarmMessageList.addAll(sensorAlarmMessages)

        // These five types are sorted only among themselves, so even a newer one still follows
        // every sensor alarm added above.
        val panicAlarmMessages = mutableListOf<AlarmMessageBean>()
        if (alarmMap.containsKey("BURGLARY")) {
            panicAlarmMessages.add(alarmMap["BURGLARY"]!!)
        }
        if (alarmMap.containsKey("EMERGENCY")) {
            panicAlarmMessages.add(alarmMap["EMERGENCY"]!!)
        }
        if (alarmMap.containsKey("FIRE")) {
            panicAlarmMessages.add(alarmMap["FIRE"]!!)
        }
        if (alarmMap.containsKey("PANIC")) {
            panicAlarmMessages.add(alarmMap["PANIC"]!!)
        }
        if (alarmMap.containsKey("SOS")) {
            panicAlarmMessages.add(alarmMap["SOS"]!!)
        }
        if (panicAlarmMessages.size > 1) {
            panicAlarmMessages.sortWith(PanicAlarmComparator)
        }
        alarmMessageList.addAll(panicAlarmMessages)

        // WATER_LEAK has at most one entry and no sort, so it is always the last typed alarm.
        if (alarmMap.containsKey("WATER_LEAK")) {
            alarmMessageList.add(alarmMap["WATER_LEAK"]!!)
        }
        // In this mode every DEFAULT message is appended in input order, without the one-per-type
        // reduction.
        if (AppConfig.getMode() == ModeHolder.Environment2.PREVIEW) {
            for (i in list.indices) {
                if (list[i].type == "DEFAULT") {
                    alarmMessageList.add(list[i])
                }
            }
        }
        return alarmMessageList
    }

    /**
     * Replaces the stored message only when the new one is strictly newer. When two messages have
     * the same gmtCreate, the one seen first in the input stays.
     */
    private fun updateAlarmMap(
        alarmMap: MutableMap<String, AlarmMessageBean>, alarmType: String, messageBean: AlarmMessageBean
    ): MutableMap<String, AlarmMessageBean> {
        if (alarmMap.containsKey(alarmType)) {
            val bean = alarmMap[alarmType]
            if (bean!!.gmtCreate < messageBean.gmtCreate) {
                alarmMap[alarmType] = messageBean
            }
        } else {
            alarmMap[alarmType] = messageBean
        }
        return alarmMap
    }

    /**
     * Output has exactly one title entity per input message, in input order. Each device id
     * becomes a sub-item under its title.
     */
    fun buildAlarmItems(list: ArrayList<AlarmMessageBean>): List<MultiItemEntity> {
        val entityList = mutableListOf<MultiItemEntity>()
        for (index in list.indices) {
            val titleBean = AlarmTitleBean()
            titleBean.title = list[index].typeDesc
            val deviceIds = list[index].deviceIds
            // A null or empty deviceIds list still gets one blank content row, with no device id
            // or room id set.
            if (deviceIds != null && deviceIds.size > 0) {
                for (indexDevice in deviceIds.indices) {
                    val deviceId = deviceIds[indexDevice]
                    var homeRoom: RoomBean?
                    val contentBean = AlarmContentBean()
                    contentBean.deviceId = deviceId
                    // When the data instance is missing, both names stay blank. roomId is only set
                    // when a room is found; otherwise it keeps the bean's default.
                    if (TuyaHomeSdk.getDataInstance() != null) {
                        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
                        if (deviceBean != null) {
                            contentBean.deviceName = deviceBean.name
                        } else {
                            contentBean.deviceName = ""
                        }
                        homeRoom = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(deviceId)
                        if (homeRoom != null) {
                            contentBean.roomName = homeRoom.name
                            contentBean.roomId = homeRoom.roomId.toString()
                        } else {
                            contentBean.roomName = ""
                        }
                    } else {
                        contentBean.deviceName = ""
                        contentBean.roomName = ""
                    }
                    // Set again for every device, always to the same value. Date(long) reads
                    // gmtCreate as epoch milliseconds, formatted in the device's local time zone
                    // with 24-hour hours.
                    titleBean.createDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date(list[index].gmtCreate)).toString()
                    titleBean.addSubItem(contentBean)
                }
            } else {
                val contentBean = AlarmContentBean()
                contentBean.roomName = ""
                contentBean.deviceName = ""
                titleBean.createDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date(list[index].gmtCreate)).toString()
                titleBean.addSubItem(contentBean)
            }
            entityList.add(titleBean)
        }
        return entityList
    }
}
