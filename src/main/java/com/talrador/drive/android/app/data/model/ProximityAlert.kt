/*
 * Holds an id, an optional location and a set of sizes, where duplicate sizes collapse, encodable
 * by kotlinx.serialization or Java serialization.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable
import java.util.HashSet
import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class ProximityAlert(
    var id: Int = 0,
    var address: BasicLocation? = null,

    var sizes: HashSet<Consolidation.GigSize> = HashSet()
) : Serializable
