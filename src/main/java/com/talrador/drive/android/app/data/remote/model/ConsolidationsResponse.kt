/*
 * Wraps a required list of Consolidation items; having no default, the field must be present to
 * decode.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.Consolidation

@kotlinx.serialization.Serializable
data class ConsolidationsResponse(
    var consolidations: List<Consolidation>
): java.io.Serializable{

}
