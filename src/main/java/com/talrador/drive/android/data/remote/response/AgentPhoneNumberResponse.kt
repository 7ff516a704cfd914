/*
 * Wraps a single phone number string, serializable by kotlinx and Java.
 */
package com.talrador.drive.android.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class AgentPhoneNumberResponse(val phoneNumber: String) : java.io.Serializable
