/*
 * A profile's requirements as the server reports them: the overall status and each requirement's
 * key and status (the enums beside this file; unknown values are UNKNOWN).
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileRequirementsResponse(
    val status: RequirementsProfileStatus = RequirementsProfileStatus.UNKNOWN,
    val requirements: List<ProfileRequirement> = emptyList(),
) : java.io.Serializable

@Serializable
data class ProfileRequirement(
    val key: Key = Key.UNKNOWN,
    val status: RequirementStatus = RequirementStatus.UNKNOWN,
) : java.io.Serializable
