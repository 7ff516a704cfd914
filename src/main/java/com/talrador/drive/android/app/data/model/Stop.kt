/*
 * Holds one stop of a consolidation as a mutable model that is decoded from snake_case JSON
 * through kotlinx.serialization and can also be passed around with Java serialization. The
 * nullable support id and event list are read through two helpers: one substitutes a default id,
 * and one reports whether any recorded event has a given type. The companion object keeps string
 * constants, and the nested StopType enum maps the category field to its JSON values.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

/**
 * The class carries both the kotlinx annotation and java.io.Serializable, so Address, GigEvent and
 * StopType must work under both schemes for either kind of serialization to succeed.
 */
@KSerializable
data class Stop(var id: Int,
    var index: Int?,
    @SerialName("consolidation_id")
    var consolidationId: Int,
    var category: StopType,
    var title: String,
    @SerialName("pickup_time")
    var pickupTime: String?,
    @SerialName("delivery_deadline")
    var deliveryDeadline: String,
    var address: Address,
    @SerialName("signature_required")
    var signatureRequired: Boolean,
    @SerialName("photo_required")
    var photoRequired: Boolean,
    @SerialName("expenses_enabled")
    var expensesEnabled: Boolean,
    @SerialName("stop_wait_time")
    var stopWaitTime: Int?,
    @SerialName("support_id")
    var supportId: String?,
    var events: ArrayList<GigEvent>?
): Serializable {

    /**
     * The getter has no backing field, so kotlinx.serialization leaves it out of the JSON. A null
     * supportId gives "0", and any other value, such as "A12", is returned unchanged.
     */
    val showableSupportId: String
        get() = this.supportId ?: "0"

    /**
     * Returns false for a null or empty list. Otherwise it walks every event without stopping
     * early and returns true if at least one eventType equals the argument, so duplicate events
     * give the same result as one.
     */
    fun hasEvent(event: EventType): Boolean {
        return if (events == null || events?.size == 0) {
            false
        } else {
            var hasEvent = false
            events?.forEach {
                if (it.eventType == event) {
                    hasEvent = true
                }
            }

            hasEvent
        }
    }

    /**
     * Values mix underscore keys and space-separated phrases, so each must be kept character for
     * character.
     */
    companion object {
        const val RECIPIENT_CONTACTED = "recipient contacted"
        const val PERMISSION_CONFIRMED = "permission confirmed"
        const val PERMISSION_CONFIRMED_NOTE = "Recipient Authorized"
        const val HAS_ARRIVED = "has_arrived"
        const val BARCODE_ENTERED = "barcode_entered"
        const val BARCODE_SCANNED = "barcode_scanned"
        const val BARCODE_SKIPPED = "barcode_skipped"
        const val BARCODE_MISSING  = "barcode_missing"
        const val LABEL_SET_ENTERED  = "label_set_entered"
        const val LABEL_SET_MISSING  = "label_set_missing"
        const val ITEMS_CONFIRMED  = "items_confirmed"
        const val PICKUP_ATTEMPTED  = "pickup_attempted"
        const val PICKUP_ATTEMPTED_COMMENT = "pickup_attempted_comment"
        const val PICKUP_ATTEMPTED_CODE = "pickup_attempted_code"
        const val RECIPIENT_NAME = "recipient_name"
        const val RECIPIENT_ID_NAME = "recipient_id_name"
        const val ID_TYPE = "id_type"
        const val BIRTH_DATE = "birth_date"
        const val SIGNATURE_BASE64 = "signature_base64"
        const val DELIVERY_CODE = "delivery_code"
        const val DELIVERY_CODE_DISPLAY = "delivery_code_display"
        const val PICKUP_PHOTO_BASE64 = "pickup_photo_base64"
        const val PICKUP_PHOTO_URL = "pickup_photo_url"
        const val RECEIPT_URL = "receipt_url"
        const val SIGNATURE_URL = "signature_url"
        const val DELIVERY_PHOTO_URL = "delivery_photo_url"
        const val DELIVERY_PHOTO_BASE64 = "delivery_photo_base64"
        const val DELIVERY_NOTES = "delivery_notes"
        const val RECEIPT_AMOUNT = "receipt_amount"
        const val REVIEW_RATING = "review_rating"
        const val REVIEW_NOTES = "review_notes"
        const val FEEDBACK_SENT = "feedback_sent"
        const val STOP_COMPLETE = "stop_complete"
        const val POST_PICKUP_CANCEL_SHOWN = "post_pickup_cancel_shown"
        const val SENDER_SUPPORT_CONTACTED = "sender support contacted"
        const val SENDER_SUPPORT_NAME = "sender_representative_name"
        const val ADDITIONAL_INFO_RETURN = "additional information for return"
        const val IMAGE_LATITUDE = "image_latitude"
        const val IMAGE_LONGITUDE = "image_longitude"
        const val RECEIPT_IMAGE_LATITUDE = "receipt_image_latitude"
        const val RECEIPT_IMAGE_LONGITUDE = "receipt_image_longitude"
        const val SIGNATURE_IMAGE_LATITUDE = "signature_image_latitude"
        const val SIGNATURE_IMAGE_LONGITUDE = "signature_image_longitude"
        const val IMAGE_SOURCE = "image_source"
        const val RECEIPT_IMAGE_SOURCE = "receipt_image_source"
        /**
         * The constant's name differs from its value, "scan_type".
         */
        const val SCAN_METHOD = "scan_type"
    }

    /**
     * By default, a category string other than "pickup" or "delivery" makes decoding fail.
     */
    enum class StopType {
        @SerialName("pickup")
        PICKUP,
        @SerialName("delivery")
        DELIVERY
    }
}
