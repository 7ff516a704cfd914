/*
 * Decodes a list of gigs; a missing gigs key yields an empty list.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterEventsResponse(
    val gigs: List<Gig> = emptyList()
): java.io.Serializable
