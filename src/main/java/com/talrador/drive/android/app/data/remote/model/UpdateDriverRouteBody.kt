/*
 * Wraps a single event type string as a request body, written under the JSON key "event_type".
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import java.io.Serializable as JavaSerializable

@Serializable
data class UpdateDriverRouteBody(

	@SerialName("event_type")
	var eventType : String

): JavaSerializable
