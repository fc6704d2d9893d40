/*
 * Declares a home's alarm queries and switches as suspend functions, each returning its answer
 * wrapped in a Resource with a status, plus data or an error code and message.
 */
package com.tuya.smart.homearmed.data.service

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean

/**
 * Alarm requests of a home, each suspending until its answer.
 */
interface IAlarmService {
    suspend fun getAlarmActions(homeId: Long): Resource<ArrayList<AlarmActionBean>>

    suspend fun enableAlarmActions(homeId: Long, actions: String): Resource<Boolean>

    suspend fun getAlarmMessages(homeId: Long): Resource<ArrayList<AlarmMessageBean>>

    suspend fun enableAlarmDeviceAlert(homeId: Long, flag: Int): Resource<Boolean>

    suspend fun getAlarmContacts(homeId: Long): Resource<ArrayList<AlarmContactBean>>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun clear()
}
