/*
 * Search result pairing consolidations with stacks; either list is null when absent from JSON,
 * unlike an empty array.
 */
package com.talrador.drive.android.data.remote.response.consolidations

import com.talrador.drive.android.data.model.Consolidation
import com.talrador.drive.android.data.model.Stack
import kotlinx.serialization.Serializable

@Serializable
data class ConsolidationSearchResponse(
    var consolidations: ArrayList<Consolidation>? = null,
    var stacks: ArrayList<Stack>? = null
) : java.io.Serializable
