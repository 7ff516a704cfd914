/*
 * Decodes a gig search result from JSON, mapping the "gigs" key to gig summaries and "gig_stacks"
 * to basic locations.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.GigSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Java serialization of this object only succeeds if GigSummary and BasicLocation are also
 * serializable.
 */
@Serializable
data class GigSearchResponse(
    @SerialName("gigs") var gigSummaries: List<GigSummary>,
    @SerialName("gig_stacks") var gigStacks: List<BasicLocation>
) : java.io.Serializable
