/*
 * Defines an area by its northeast and southwest corner locations; unlike the request bodies here,
 * its fields are public.
 */
package com.talrador.drive.android.data.remote.request.consolidations

import com.talrador.drive.android.data.model.BasicLocation
import kotlinx.serialization.Serializable

@Serializable
data class BoundingBox(
	val northeast: BasicLocation,
	val southwest: BasicLocation,
) : java.io.Serializable
