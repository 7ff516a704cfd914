/*
 * Carries one phone number, read from the phone_number key, in a class that also implements
 * java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializableAnnotation

@KSerializableAnnotation
data class AgentPhoneNumberResponse(@SerialName("phone_number") var phoneNumber: String):Serializable
