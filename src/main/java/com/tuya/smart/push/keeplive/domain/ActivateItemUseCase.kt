/*
 * Runs CheckItemsRepository.activateItem with the id and index from Params and returns its Boolean
 * as Result2.Success. Any Exception the repository throws is caught and returned as Result2.Error
 * holding a KeepAliveFailure.
 */
package com.tuya.smart.push.keeplive.domain

import com.tuya.smart.push.keeplive.data.source.CheckItemsRepository
import unnamed.ActiveError
import unnamed.Result2
import unnamed.UseCase2

/** Marks one checklist item (by id and row) as done. */
class ActivateItemUseCase(private val repository: CheckItemsRepository) :
    UseCase2<Boolean, ActivateItemUseCase.Params>() {

    data class Params(val itemId: String, val index: Int)

    override suspend fun run(params: Params): Result2<ActiveError, Boolean> = try {
        Result2.Success(repository.activateItem(params.itemId, params.index))
    } catch (e: Exception) {
        Result2.Error(KeepAliveFailure(e))
    }
}
