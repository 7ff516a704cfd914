/*
 * Decodes a response whose JSON object holds one gig summary under the key "gig".
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.GigSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GigSummaryResponse(
    @SerialName("gig") val gigSummary: GigSummary,
) : java.io.Serializable
