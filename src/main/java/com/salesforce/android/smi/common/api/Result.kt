package com.salesforce.android.smi.common.api

/**
 * This is a simple generic class that holds a value with its loading status.
 */
sealed class Result<out R> {
    /**
     * Error, Empty and Loading are typed Result<Nothing>, so with out R they fit any Result<R>.
     */
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Empty : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Empty -> "Empty"
            Loading -> "Loading"
        }
    }
}
