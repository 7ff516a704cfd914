package com.salesforce.android.smi.common.api

/**
 * Get the data of the result in a null-safe manner.
 * @return Returns the data or `null` if this [Result] is not a [Result.Success].
 */
fun <T> Result<T>.getData() = (this as? Result.Success<T>)?.data

/**
 * Transform the [Result] either by passing through the terminal success, error, etc. or
 * passing the data of success to [block].
 */
fun <T, R> Result<T>.map(block: (T) -> Result<R>): Result<R> {
    // Non-success cases are rebuilt as Result<R>, and Error keeps its exception. Only Success
    // reaches block, whose result is returned as is.
    return when (this) {
        is Result.Loading -> Result.Loading
        is Result.Empty -> Result.Empty
        is Result.Error -> Result.Error(exception)
        is Result.Success -> block(this.data)
    }
}
