/*
 * release has an empty default body, so implementers override it only when needed.
 */
package com.tuya.smart.homearmed.data.repository

/**
 * A data source of the security screens; release() frees what it holds when the screen goes.
 */
interface IRepository {
    fun release() {
    }
}
