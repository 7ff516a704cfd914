/*
 * Carries the single method string as a request body, serializable by both kotlinx and Java.
 */
package com.talrador.drive.android.data.remote.request.authentication

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeBody(
	private val method: String,
) : java.io.Serializable
