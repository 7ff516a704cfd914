/*
 * Holds a serializable message kind, an optional analytics event and an SMS payload; every
 * property has a default, so decoding accepts input that lacks any field.
 */
package com.talrador.drive.android.app.data.model

import com.talrador.drive.android.app.analytics.events.WebviewEvents
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebviewListener(
    var type: Type? = null,
    var event: WebviewEvents? = null,
    var sms: SmsBody = SmsBody()
) : java.io.Serializable {

    @Serializable
    enum class Type {
        TERMS_ACCEPTED,
        /**
         * SerialName maps a serialized name to a differently named constant, e.g.
         * COMPLETE_REGISTRATION decodes to REGISTRATION_COMPLETED.
         */
        @SerialName("COMPLETE_REGISTRATION")
        REGISTRATION_COMPLETED,
        @SerialName("START_CERTIFICATION")
        CERTIFICATION_STARTED,
        @SerialName("COMPLETE_CERTIFICATION")
        CERTIFICATION_COMPLETED,
        ANALYTICS_EVENT,
        OPEN_IDV,
        OPEN_SMS,
        FIND_ZONES,
        FIND_BLOCKS,
        CLOSE_WEBVIEW,
        UPDATE_PHOTO
    }

    /**
     * Serialized keys are phone and body, not the property names.
     */
    @Serializable
    data class SmsBody(
        @SerialName("phone")
        var phoneNumber: String = "",
        @SerialName("body")
        var textBody: String = ""
    ) : java.io.Serializable

}
