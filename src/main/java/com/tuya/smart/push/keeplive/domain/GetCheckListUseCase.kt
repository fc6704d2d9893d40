/*
 * Takes no input and returns the repository's check items wrapped in Result2.Success. An Exception
 * from getCheckItems comes back as Result2.Error with a KeepAliveFailure instead of reaching the
 * caller.
 */
package com.tuya.smart.push.keeplive.domain

import com.tuya.smart.push.keeplive.data.CheckItem
import com.tuya.smart.push.keeplive.data.source.CheckItemsRepository
import unnamed.ActiveError
import unnamed.Result2
import unnamed.UseCase2

/** Loads the keep-alive checklist. */
class GetCheckListUseCase(private val repository: CheckItemsRepository) :
    UseCase2<List<CheckItem>, UseCase2.NoParams>() {

    override suspend fun run(params: UseCase2.NoParams): Result2<ActiveError, List<CheckItem>> = try {
        Result2.Success(repository.getCheckItems())
    } catch (e: Exception) {
        Result2.Error(KeepAliveFailure(e))
    }
}
