/*
 * Wraps a BoundingBox as the only field of a search request body.
 */
package com.talrador.drive.android.data.remote.request.consolidations

import kotlinx.serialization.Serializable

@Serializable
data class NewGigSearchBody(
	private val boundingBox: BoundingBox,
) : java.io.Serializable
