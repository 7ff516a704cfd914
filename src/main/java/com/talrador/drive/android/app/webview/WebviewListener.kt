/*
 * Models a message from the web front end as a value that kotlinx.serialization can decode and
 * that also implements java.io.Serializable, so it can travel through Java serialization such as
 * Bundle extras. Every property has a default, so a payload missing any field still decodes,
 * leaving type and event null, sms empty and chatSubject blank.
 */
package com.talrador.drive.android.app.webview

import com.talrador.drive.android.data.analytics.events.WebviewEvents
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

/**
 * Event sent by our web front-end. Used to process events that require native
 * client functionality
 *
 * @property type The visual type used to determine how UI should be used
 * @property event The event type used to determine Analytics
 */
@KSerializable
data class WebviewListener(
    val type: Type? = null,
    val event: WebviewEvents? = null,
    val sms: SmsBody = SmsBody("", ""),
    val chatSubject: String = "",
) : Serializable {
    @KSerializable
    enum class Type {
        TERMS_ACCEPTED,
        @SerialName("COMPLETE_REGISTRATION")
        REGISTRATION_COMPLETED,
        @SerialName("START_CERTIFICATION")
        CERTIFICATION_STARTED,
        @SerialName("COMPLETE_CERTIFICATION")
        CERTIFICATION_COMPLETED,
        ANALYTICS_EVENT, // Defines an event, expands with event property
        OPEN_IDV, // Opens IDV flow
        OPEN_SMS, // Opens SMS messages on a device
        FIND_ZONES, // Opens the find zones native page
        FIND_BLOCKS, // Opens the find blocks native page
        CLOSE_WEBVIEW, // Closes a full screen webview
        UPDATE_PHOTO, // Updates the users profile photo
        OPEN_ROSIE, // Attempts to open a direct 1:1 chat with Rosie
    }

    /**
     * A body of text to send in an SMS app opened by the [WebviewListener.type].
     *
     * @property phoneNumber The recipient of the text
     * @property textBody The body of the text message
     */
    @KSerializable
    data class SmsBody(
        val phoneNumber: String = "",
        val textBody: String = "",
    ) : Serializable
}
