/*
 * Wraps one Consolidation for kotlinx.serialization decoding and for passing as
 * java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.Consolidation

@kotlinx.serialization.Serializable
data class ConsolidationResponse(
    var consolidation: Consolidation
) : java.io.Serializable {
}
