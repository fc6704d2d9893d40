/*
 * Declares armed-state queries keyed mostly by a home group id. Each is a suspend function that
 * returns its answer in a Resource; only onDestroy runs without a coroutine.
 */
package com.tuya.smart.homearmed.data.service

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean

/**
 * Armed state of a home (group), each call suspending until its answer.
 */
interface IArmedService {
    suspend fun getHomeMode(groupId: Long): Resource<HomeModeGetBean>

    /**
     * Looks up one mode by its key within the group; the answer is a plain string.
     */
    suspend fun getHomeModeByKey(groupId: Long, modeKey: String): Resource<String>

    suspend fun getDelayDates(groupId: Long): Resource<ArrayList<DelayDateBean>>

    /**
     * Keyed by a gateway id, not the group id the other calls take.
     */
    suspend fun getModeNames(gateWayId: Long): Resource<ArrayList<String>>

    suspend fun getHomeInfo(groupId: Long): Resource<HomeInfoBean>

    suspend fun getModeSettingDevices(groupId: Long, modeKey: String): Resource<ArrayList<ModeSettingDeviceBean>>

    suspend fun getBypassDetails(groupId: Long): Resource<ArrayList<BypassDetailBean>>

    suspend fun getDpAbnormalList(groupId: Long): Resource<ArrayList<DpAbnormalBean>>

    fun onDestroy()
}
