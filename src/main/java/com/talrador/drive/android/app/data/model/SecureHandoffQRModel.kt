/*
 * Carries a required profile id and a list of consolidation ids, which kotlinx.serialization maps
 * to the profile_id and consolidation_ids JSON keys.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation
import java.io.Serializable

@SerializableAnnotation
data class SecureHandoffQRModel(
    @SerialName("profile_id")
    val profileId: Int,
    @SerialName("consolidation_ids")
    val consolidationId: List<Int>
    ) : Serializable {
    companion object
}
