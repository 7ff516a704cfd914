/*
 * Holds a contact's name, email, number and kind for kotlinx.serialization JSON, where number uses
 * the "phone" key and kind is one of three lowercase names.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Contact(
        var name: String?,
        var email: String?,
        @SerialName("phone") var number: String?,
        var kind: Type?
) : java.io.Serializable {
    @Serializable
    enum class Type {
        @SerialName("profile")
        PROFILE,
        @SerialName("agent")
        AGENT,
        @SerialName("anonymous")
        ANONYMOUS
    }
}
