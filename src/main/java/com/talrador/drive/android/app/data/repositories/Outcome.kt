/*
 * Sealed result type whose only case, Success, wraps a nullable payload.
 */
package com.talrador.drive.android.app.data.repositories

sealed class Outcome {
    data class Success(val data: Any?): Outcome()
}
