package com.talrador.drive.android.core.exceptions

/**
 * Typed exception type for API errors.
 */
class ApiException(message: String, cause: Throwable) : Exception(message, cause)
