/*
 * Wraps a request outcome together with its Status; each companion factory fills only the fields
 * its state uses.
 */
package com.tuya.smart.homearmed.data.bean

/**
 * Outcome of a request: its state, the data on success (or while loading), the error code and
 * message on failure.
 */
data class Resource<out T>(val status: Status, val data: T?, val code: String?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        /**
         * Returns Resource<Nothing>, which the out variance makes usable as a Resource of any
         * type.
         */
        fun error(code: String?, message: String?): Resource<Nothing> =
            Resource(Status.ERROR, null, code, message)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
