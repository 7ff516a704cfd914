/*
 * Carries the gig IDs that a SelfieVerificationBody sends as its metadata.
 */
package com.talrador.drive.android.data.remote.request.idv

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationMetadata(
    val gigIds: List<Int>
) : java.io.Serializable
