/*
 * Defines an exception carrying a caller-supplied message about a rejected refresh token.
 */
package com.talrador.drive.android.data.repositories

class InvalidRefreshTokenException(message: String) : Exception(message)
