/*
 * Pairs a latitude and a longitude, both kept as strings, and can be serialized by both kotlinx
 * and Java serialization.
 */
package com.talrador.drive.android.data.remote.request.gigs.gigevents

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class StringLatLng(
    private val latitude: String,
    private val longitude: String,
) : Serializable
