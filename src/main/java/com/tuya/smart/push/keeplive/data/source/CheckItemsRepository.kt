/*
 * Repository that forwards every call unchanged to a single data source and is created lazily as
 * one instance per process.
 */
package com.tuya.smart.push.keeplive.data.source

import android.content.Context
import unnamed.DefaultCheckItemsDataSource

/**
 * The keep-alive checklist as the use cases see it.
 */
interface CheckItemsRepository : CheckItemsDataSource {

    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    class Impl private constructor(private val dataSource: CheckItemsDataSource) : CheckItemsRepository {

        override suspend fun getCheckItems() = dataSource.getCheckItems()

        override suspend fun activateItem(itemId: String, index: Int) = dataSource.activateItem(itemId, index)

        override suspend fun getGuideUrl(brand: String) = dataSource.getGuideUrl(brand)

        companion object {
            // Volatile so that the unlocked first read in getInstance sees a fully published
            // instance.
            @Volatile
            private var instance: Impl? = null

            /** One repository for the app, over the application context's data source. */
            @JvmStatic
            fun getInstance(context: Context): Impl = instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads from creating two
                // instances, and the application context keeps an Activity from being held. Once
                // the instance exists, later context arguments are ignored.
                instance ?: Impl(DefaultCheckItemsDataSource(context.applicationContext)).also { instance = it }
            }
        }
    }
}
