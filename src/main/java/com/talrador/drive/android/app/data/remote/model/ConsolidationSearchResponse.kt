/*
 * Carries optional consolidations and stacks lists together as one serializable result.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.Stack

/**
 * Both lists default to null, so input lacking either field still decodes, and callers must
 * null-check.
 */
@kotlinx.serialization.Serializable
data class ConsolidationSearchResponse(
    var consolidations: ArrayList<Consolidation>? = null,
    var stacks: ArrayList<Stack>? = null
): java.io.Serializable{

}
