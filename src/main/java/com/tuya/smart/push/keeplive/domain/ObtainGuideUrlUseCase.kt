/*
 * Hands its String params unchanged to CheckItemsRepository.getGuideUrl and wraps the returned
 * String in Result2.Success. An Exception becomes Result2.Error carrying a KeepAliveFailure with
 * the cause.
 */
package com.tuya.smart.push.keeplive.domain

import com.tuya.smart.push.keeplive.data.source.CheckItemsRepository
import unnamed.ActiveError
import unnamed.Result2
import unnamed.UseCase2

/** Gets the keep-alive guide page for a phone brand (the params). */
class ObtainGuideUrlUseCase(private val repository: CheckItemsRepository) :
    UseCase2<String, String>() {

    override suspend fun run(params: String): Result2<ActiveError, String> = try {
        Result2.Success(repository.getGuideUrl(params))
    } catch (e: Exception) {
        Result2.Error(KeepAliveFailure(e))
    }
}
