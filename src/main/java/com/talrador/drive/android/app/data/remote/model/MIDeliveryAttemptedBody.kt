/*
 * Request body reporting a failed delivery attempt: where and when it happened, plus a code and
 * notes, using the Location type nested in CancelGigBody.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.remote.model.CancelGigBody.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin names differ from the JSON keys: the attempt code and comment are written as
 * return_code and return_notes.
 */
@Serializable
data class MIDeliveryAttemptedBody(
	val location: Location,
	@SerialName("occurred_at")
	val occurredAt: String,
	@SerialName("return_code")
	val deliveryAttemptedCode: String,
	@SerialName("return_notes")
	val deliveryAttemptedComment: String,
) : java.io.Serializable
