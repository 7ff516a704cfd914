/*
 * Wraps a required list of error strings for phone number errors.
 */
package com.talrador.drive.android.data.remote.response.authentication

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberErrorResponse(
    var errors: List<String>
)
