package com.tuya.smart.homearmed.data.service

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean

/**
 * Arm-mode settings of a home, each call suspending until its answer: a(homeId, mode) the delay,
 * a(homeId, mode, entry, exit) save the delay, a(homeId, mode, settings) save the device settings,
 * b(homeId, mode) the mode's devices, c() release.
 */
interface IModeSettingService {
    suspend fun a(homeId: Long, modeId: String): Resource<DelayTimeBean?>

    suspend fun a(homeId: Long, modeId: String?, entryDelay: Int, exitDelay: Int): Resource<Boolean?>

    suspend fun a(homeId: Long, modeId: String?, saveModeSettingBeans: ArrayList<SaveModeSettingBean>?): Resource<Boolean?>

    suspend fun b(homeId: Long, modeId: String): Resource<ArrayList<ModeSettingDeviceBean>?>

    fun c()
}
