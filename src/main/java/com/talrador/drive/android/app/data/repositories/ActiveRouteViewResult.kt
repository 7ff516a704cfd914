/*
 * Holds either Success with data or Error with an integer code, and covariance lets Error fit any
 * result type.
 */
package com.talrador.drive.android.app.data.repositories

sealed class ActiveRouteViewResult<out R> {
    data class Success<out T>(val data: T) : ActiveRouteViewResult<T>()
    data class Error(val errorCode: Int) : ActiveRouteViewResult<Nothing>()
}
