/*
 * Stand-in for Sandwich 2.x (com.skydoves:sandwich; only 1.x is served, which lacks
 * Failure.Error.payload): the result type a Retrofit call returns. Only the members the app reads.
 */
package com.skydoves.sandwich

sealed interface ApiResponse<out T> {

    /** A 2xx response and its body. */
    data class Success<T>(val data: T) : ApiResponse<T>

    sealed interface Failure<T> : ApiResponse<T> {

        /** A response outside 2xx; [payload] is what the server sent back (the error body, or the response). */
        open class Error<T>(val payload: Any?) : Failure<T> {
            override fun toString(): String = "[ApiResponse.Failure.Error-$payload]"
        }

        /** The call did not get a response; [message] is the cause's message. */
        open class Exception<T>(val throwable: Throwable) : Failure<T> {
            val message: String? = throwable.message
            override fun toString(): String = "[ApiResponse.Failure.Exception-$message]"
        }
    }
}
