/*
 * Wraps a single code string as a serializable request body.
 */
package com.talrador.drive.android.data.remote.request.authentication

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeBody(
	private val code: String,
) : java.io.Serializable
