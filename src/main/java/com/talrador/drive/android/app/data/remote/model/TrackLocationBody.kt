/*
 * Holds one location report as a request body that can be encoded by kotlinx serialization and
 * also passed through Java serialization.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import java.io.Serializable as JavaSerializable

/**
 * The property eta is written under the key "etas", and its list may hold null entries.
 */
@Serializable
data class TrackLocationBody(

	@SerialName("profile_id")
	var profileId : Int,

	@SerialName("occurred_at")
	var occurredAt : String,

	var latitude : Double,

	var longitude : Double,

	@SerialName("gig_ids")
	var gigIds : List<Int>,

	@SerialName("etas")
	var eta : List<EtaTracking?>

): JavaSerializable
