/*
 * Declares reads and updates of a home's arm-mode settings as suspend functions, each returning a
 * Resource whose data may be null.
 */
package com.tuya.smart.homearmed.data.service

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean

/**
 * Arm-mode settings of a home, each call suspending until its answer.
 */
interface IModeSettingService {
    suspend fun getDelayTime(homeId: Long, modeId: String): Resource<DelayTimeBean?>

    /**
     * Here modeId may be null, while the two read calls require it; the two delays are plain ints.
     */
    suspend fun updateDelayTime(homeId: Long, modeId: String?, entryDelay: Int, exitDelay: Int): Resource<Boolean?>

    suspend fun saveModeSettings(homeId: Long, modeId: String?, saveModeSettingBeans: ArrayList<SaveModeSettingBean>?): Resource<Boolean?>

    suspend fun getModeDevices(homeId: Long, modeId: String): Resource<ArrayList<ModeSettingDeviceBean>?>

    fun release()
}
