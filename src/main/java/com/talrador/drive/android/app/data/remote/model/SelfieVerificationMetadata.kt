package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata used in verification.
 *
 * @param gigIds List of gig IDs associated with the verification
 */
@Serializable
data class SelfieVerificationMetadata(
  @SerialName("gig_ids") val gigIds: List<Int>,
): java.io.Serializable
