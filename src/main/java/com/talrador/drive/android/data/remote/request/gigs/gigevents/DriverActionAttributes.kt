/*
 * Holds the required parking bay string for a driver action.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import kotlinx.serialization.Serializable

@Serializable
data class DriverActionAttributes(
    val parkingBay: String,
) : java.io.Serializable
