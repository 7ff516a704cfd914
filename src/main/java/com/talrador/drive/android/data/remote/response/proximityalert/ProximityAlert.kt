/*
 * Serializable model for one proximity alert: an id, an optional location and a set of gig sizes,
 * usable with both kotlinx and Java serialization.
 */
package com.talrador.drive.android.data.remote.response.proximityalert

import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.GigSize
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class ProximityAlert(
    var id: Int = 0,
    var address: BasicLocation? = null,
    var sizes: HashSet<GigSize> = HashSet()
) : JavaSerializable
