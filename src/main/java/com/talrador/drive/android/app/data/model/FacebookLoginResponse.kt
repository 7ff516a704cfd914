/*
 * Decodes a login profile whose first_name and last_name keys fill camelCase properties; any
 * absent key leaves its field null.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FacebookLoginResponse {
    val email: String? = null
    @SerialName("first_name")
    val firstName: String? = null
    @SerialName("last_name")
    val lastName: String? = null
    val id: String? = null
}
