/*
 * Holds a serializable access-key response. Every field is nullable, but state and type have no
 * default, so the constructor requires them while the rest may be omitted.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.BasicLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitiateAccessKeyResponse(
    val id: String? = null,
    @SerialName("access_point_id")
    val accessPointId: String? = null,
    val state: State?,
    val type: Type?,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val description: String? = null,
    val location: BasicLocation? = null
) : java.io.Serializable {
    /**
     * The only state value recognised is CONFIRMED.
     */
    @Serializable
    enum class State { CONFIRMED }

    /**
     * The only type value recognised is IN_GATE.
     */
    @Serializable
    enum class Type { IN_GATE }
}
