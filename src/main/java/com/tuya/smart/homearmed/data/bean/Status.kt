/*
 * The three states a Resource can report: success, error or loading.
 */
package com.tuya.smart.homearmed.data.bean

/**
 * State of a request whose outcome a [Resource] carries.
 */
enum class Status {
    SUCCESS, ERROR, LOADING
}
