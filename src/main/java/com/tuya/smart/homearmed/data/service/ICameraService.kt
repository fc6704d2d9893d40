/*
 * Declares only onDestroy, a non-suspending teardown call.
 */
package com.tuya.smart.homearmed.data.service

/**
 * Camera requests of the security screens; onDestroy() frees the pending ones.
 */
interface ICameraService {
    fun onDestroy()
}
