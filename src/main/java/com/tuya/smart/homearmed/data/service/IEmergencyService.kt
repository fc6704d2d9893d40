/*
 * Declares reads and changes of a home's emergency contacts as suspend functions returning
 * Resource; the nullable data types mean a success may still carry null.
 */
package com.tuya.smart.homearmed.data.service

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean

/**
 * Emergency contacts of a home, each call suspending until its answer.
 */
interface IEmergencyService {
    suspend fun getEmergencyContacts(homeId: Long): Resource<ArrayList<EmergencyContactBean>?>

    suspend fun removeEmergencyContacts(homeId: Long, ids: ArrayList<Int>?): Resource<Boolean?>

    /**
     * Phone, country code, name and relation may be null; type is required.
     */
    suspend fun addEmergencyContact(
        homeId: Long,
        phone: String?,
        countryCode: String?,
        name: String?,
        relation: String?,
        type: Int
    ): Resource<EmergencyContactBean?>

    suspend fun updateEmergencyContacts(homeId: Long, contacts: ArrayList<EmergencyContactBean>?): Resource<Boolean?>

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun release()
}
