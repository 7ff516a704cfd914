/*
 * The item descriptors (tags such as fragile or oversize) of each requested consolidation, keyed by
 * consolidation id; each descriptor has the same shape as the per-gig answer.
 */
package com.talrador.drive.android.data.remote.response

import com.talrador.drive.android.app.data.remote.model.ItemDescriptorsResponse
import kotlinx.serialization.Serializable

@Serializable
data class ConsolidationItemDescriptorsResponse(
    val consolidations: Map<String, List<ItemDescriptorsResponse>> = emptyMap(),
) : java.io.Serializable
