/*
 * Holds the northeast and southwest locations that bound an area, for JSON and Java serialization.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BoundingBox(
    var northeast: BasicLocation,
    var southwest: BasicLocation,
) : java.io.Serializable
