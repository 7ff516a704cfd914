/*
 * Kotlin-serializable and Java-serializable model wrapping the single token string of an SSO
 * response.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SsoResponse(var token: String) : java.io.Serializable
