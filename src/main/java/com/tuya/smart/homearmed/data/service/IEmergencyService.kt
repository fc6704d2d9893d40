package com.tuya.smart.homearmed.data.service

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean

/**
 * Emergency contacts of a home, each call suspending until its answer: a(homeId) the list,
 * a(homeId, ids) delete by id, a(homeId, phone, ...) add one, b(homeId, contacts) save the list,
 * c() release.
 */
interface IEmergencyService {
    suspend fun a(homeId: Long): Resource<ArrayList<EmergencyContactBean>?>

    suspend fun a(homeId: Long, ids: ArrayList<Int>?): Resource<Boolean?>

    suspend fun a(
        homeId: Long,
        phone: String?,
        countryCode: String?,
        name: String?,
        relation: String?,
        type: Int
    ): Resource<EmergencyContactBean?>

    suspend fun b(homeId: Long, contacts: ArrayList<EmergencyContactBean>?): Resource<Boolean?>

    fun c()
}
