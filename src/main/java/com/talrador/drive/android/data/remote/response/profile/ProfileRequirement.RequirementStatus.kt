/*
 * Requirement progress states decoded from snake_case names; UNKNOWN keeps its constant name as
 * its serial name.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RequirementStatus {
    @SerialName("passed")
    PASSED,

    @SerialName("soft_pending")
    SOFT_PENDING,

    @SerialName("hard_pending")
    HARD_PENDING,

    UNKNOWN
}
