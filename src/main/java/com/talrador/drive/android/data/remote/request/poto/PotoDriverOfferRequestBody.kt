/*
 * Driver offer body for a route, where code defaults to "accepted", coordinates are sent as
 * strings and fitCheck defaults to null.
 */
package com.talrador.drive.android.data.remote.request.poto

import kotlinx.serialization.Serializable

@Serializable
data class PotoDriverOfferRequestBody(
    val code: String = "accepted",
    val routeId: String,
    val latitude: String,
    val longitude: String,
    val fitCheck: String? = null,
) : java.io.Serializable
