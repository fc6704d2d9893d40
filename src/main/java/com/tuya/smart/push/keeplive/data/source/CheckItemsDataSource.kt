/*
 * Suspend contract for the keep-alive checklist: load the items, activate one by id and position,
 * and fetch a brand's guide link.
 */
package com.tuya.smart.push.keeplive.data.source

import com.tuya.smart.push.keeplive.data.CheckItem

/**
 * Where the keep-alive checklist, its activation and the brand's guide page come from.
 */
interface CheckItemsDataSource {

    suspend fun getCheckItems(): List<CheckItem>

    suspend fun activateItem(itemId: String, index: Int): Boolean

    suspend fun getGuideUrl(brand: String): String
}
