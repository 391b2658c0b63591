/*
 * Success wraps the data; Error, typed on Nothing, fits a DataResult of any type.
 */
package com.api.common

/**
 * Outcome of a request: the data, or the server's (or the library's) error code and message.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()

    data class Error(val code: String, val msg: String) : DataResult<Nothing>()
}
