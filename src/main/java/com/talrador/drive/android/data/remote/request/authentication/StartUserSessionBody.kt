/*
 * Holds email, password and uuid for starting a user session; type and socialId default to empty
 * strings when omitted.
 */
package com.talrador.drive.android.data.remote.request.authentication

import kotlinx.serialization.Serializable

@Serializable
data class StartUserSessionBody(
	private val email: String,
	private val password: String,
	private val type: String = "",
	private val socialId: String = "",
	private val uuid: String,
) : java.io.Serializable
