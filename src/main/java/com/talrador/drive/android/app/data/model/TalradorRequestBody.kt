/*
 * Holds an optional request payload that kotlinx.serialization writes under snake_case keys and
 * that java.io.Serializable also lets travel as a Java-serialized object.
 */
package com.talrador.drive.android.app.data.model

import com.talrador.drive.android.app.utils.DateUtils2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Every field except occurredAt is a nullable var that stays null until set; occurredAt is fixed
 * at construction from DateTime.now() through DateUtils2.toIsoMillisString, and copy() keeps that
 * stamp unless given a new one.
 */
@Serializable
data class TalradorRequestBody(
    var location: StringLatLng? = null,
    @SerialName("recipient_name")
    var recipientName: String? = null,
    @SerialName("talrador_notes")
    var talradorNotes: String? = null,
    @SerialName("left_at_location")
    var leftAtLocation: String? = null,
    @SerialName("delivery_verification")
    var deliveryVerification: DeliveryVerification? = null,
    var items: ScanningItems? = null,
    @SerialName("image_source")
    var source: String? = null,
    @SerialName("image_latitude")
    var latitude: String? = null,
    @SerialName("image_longitude")
    var longitude: String? = null,
    var image: String? = null,
    @SerialName("uploaded_images")
    var uploadedImages: List<UploadedImage>? = null,
    @SerialName("occurred_at")
    val occurredAt: String = DateUtils2.toIsoMillisString(DateTime.now())
) : java.io.Serializable
