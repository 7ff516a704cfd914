/*
 * Decodes a JSON account settings list, which may arrive as null.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class AccountSettingsResponse(
    val settings: List<Setting>?
)
