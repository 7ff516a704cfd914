/*
 * Signals that no usable refresh token is stored for a refresh.
 */
package com.talrador.drive.android.app.token

class InvalidRefreshTokenException(message: String) : Exception(message)
