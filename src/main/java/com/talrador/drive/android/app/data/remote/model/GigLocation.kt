/*
 * A latitude and longitude pair that can be encoded with kotlinx.serialization or Java
 * serialization.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class GigLocation(
    val latitude: Double,
    val longitude: Double
) : java.io.Serializable
