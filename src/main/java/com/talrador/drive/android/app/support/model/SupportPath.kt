/*
 * Models a support path as a Name plus an ordered list of views, with both the class and its Name
 * enum usable by kotlinx.serialization and java.io.Serializable. Name maps each constant to a
 * snake_case string through @SerialName, so the serialized form carries those strings rather than
 * the Kotlin constant names. SupportItem.path reuses this enum, so items and paths decode names
 * from the same set of strings.
 */
package com.talrador.drive.android.app.support.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializableAnnotation

/**
 * Views are held as an ArrayList, a mutable java.io.Serializable type, whereas SupportPathList
 * takes a read-only List.
 */
@KSerializableAnnotation
data class SupportPath(
    val name: Name,
    val views: ArrayList<SupportView>
) : Serializable {

    @KSerializableAnnotation
    enum class Name {
        /**
         * Every string here is its constant name in lowercase, for example INITIAL is "initial"
         * and AGE_18_REQUIRED is "age_18_required", so the mapping can be checked by eye.
         */
        @SerialName("initial")
        INITIAL,

        @SerialName("pickup_issue")
        PICKUP_ISSUE,

        @SerialName("remove_me")
        REMOVE_ME,

        @SerialName("cancel_wait")
        CANCEL_WAIT,

        @SerialName("cancel_no_wait")
        CANCEL_NO_WAIT,

        @SerialName("cancel_declined")
        CANCEL_DECLINED,

        @SerialName("cancel_permission")
        CANCEL_PERMISSION,

        @SerialName("incorrect_dimensions")
        INCORRECT_DIMENSIONS,

        @SerialName("recipient_unavailable")
        RECIPIENT_UNAVAILABLE,

        @SerialName("recipient_intoxicated")
        RECIPIENT_INTOXICATED,

        @SerialName("recipient_refused")
        RECIPIENT_REFUSED,

        @SerialName("permission_granted")
        PERMISSION_GRANTED,

        @SerialName("address_issue")
        ADDRESS_ISSUE,

        @SerialName("another_issue")
        ANOTHER_ISSUE,

        @SerialName("remove_early")
        REMOVE_EARLY,

        @SerialName("order_incomplete")
        ORDER_INCOMPLETE,

        @SerialName("identity_issue")
        IDENTITY_ISSUE,

        @SerialName("age_18_required")
        AGE_18_REQUIRED,

        @SerialName("location_return")
        LOCATION_RETURN,

        @SerialName("confirm_return")
        CONFIRM_RETURN,

        @SerialName("return_declined")
        RETURN_DECLINED,

        @SerialName("manual_entry")
        MANUAL_ENTRY,

        @SerialName("wait_time_exceeded")
        WAIT_TIME_EXCEEDED,

        @SerialName("item_already_delivered")
        ITEM_ALREADY_DELIVERED,

        @SerialName("item_not_in_stock")
        ITEM_NOT_IN_STOCK,

        @SerialName("order_canceled")
        ORDER_CANCELED,

        @SerialName("location_access")
        LOCATION_ACCESS,

        @SerialName("no_safe_place")
        NO_SAFE_PLACE,

        @SerialName("recipient_refusing")
        RECIPIENT_REFUSING,

        @SerialName("other")
        OTHER,

        @SerialName("current_path")
        CURRENT_PATH,

        @SerialName("dont_want_gig")
        DONT_WANT_GIG,

        @SerialName("verify_optional_scan_delivery")
        VERIFY_OPTIONAL_SCAN_DELIVERY,

        @SerialName("kiosk_issue")
        KIOSK_ISSUE,

        @SerialName("collection_issue")
        COLLECTION_ISSUE,

        @SerialName("location_issue")
        LOCATION_ISSUE,

        @SerialName("location_details")
        LOCATION_DETAILS,

        @SerialName("attempt_collection")
        ATTEMPT_COLLECTION,

        @SerialName("other_details")
        OTHER_DETAILS,

        @SerialName("cancel_collection")
        CANCEL_COLLECTION,

        @SerialName("cancel_pickup")
        CANCEL_PICKUP,

        @SerialName("store_closed")
        STORE_CLOSED,

        @SerialName("contact_support")
        CONTACT_SUPPORT,

        @SerialName("remove_me_block")
        REMOVE_ME_BLOCK,

        @SerialName("leave_block")
        LEAVE_BLOCK,

        @SerialName("block_help")
        BLOCK_HELP,

        @SerialName("age_verification_failure")
        AGE_VERIFICATION_FAILURE,

        @SerialName("item_missing")
        ITEM_MISSING,

        @SerialName("extra_item")
        EXTRA_ITEM,
    }
}
