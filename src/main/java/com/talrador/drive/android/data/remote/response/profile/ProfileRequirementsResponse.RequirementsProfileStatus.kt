/*
 * Overall requirements state of a profile; UNKNOWN, lacking a SerialName, uses its constant name.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RequirementsProfileStatus {
    @SerialName("active")
    ACTIVE,

    @SerialName("requirements_due")
    REQUIREMENTS_DUE,

    UNKNOWN
}
