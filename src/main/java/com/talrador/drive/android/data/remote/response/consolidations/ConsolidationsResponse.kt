/*
 * Wraps consolidations; a missing key decodes to an empty list, and the type forbids null.
 */
package com.talrador.drive.android.data.remote.response.consolidations

import com.talrador.drive.android.data.model.Consolidation
import kotlinx.serialization.Serializable

@Serializable
data class ConsolidationsResponse(
    var consolidations: List<Consolidation> = emptyList()
) : java.io.Serializable
