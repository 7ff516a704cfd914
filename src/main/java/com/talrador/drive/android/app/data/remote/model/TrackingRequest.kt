package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import java.io.Serializable as JavaSerializable

/**
 * One location fix of the current gig, as the passive tracking receiver posts it to the tracking
 * service.
 */
@Serializable
data class TrackingRequest(

	@SerialName("gig_id")
	var gigId: Int,

	var lat: Double,

	var lon: Double,

	var timestamps: List<String>

): JavaSerializable
