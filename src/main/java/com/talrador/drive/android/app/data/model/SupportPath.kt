/*
 * Models one support path as data: a Name constant paired with the SupportView entries it carries.
 * The class can be encoded and decoded with kotlinx.serialization and also written with Java
 * serialization. Name fixes the set of accepted path identifiers and the exact wire string for
 * each one.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties are var, and a data class's equals and hashCode read them, so changing name or
 * views after an instance is stored in a hash-based set or map breaks lookups there. Because views
 * is declared as ArrayList, decoding builds that concrete mutable type.
 */
@Serializable
data class SupportPath(
    var name: Name,
    var views: ArrayList<SupportView>
): java.io.Serializable {
    /**
     * Each constant's SerialName, not its Kotlin name, is what gets read and written; for example,
     * PICKUP_ISSUE round-trips as "pickup_issue". With default decoder settings, a string outside
     * this list makes decoding fail instead of giving a fallback constant.
     */
    @Serializable
    enum class Name {
        /**
         * Editing a SerialName string changes what the serializer accepts and emits. Java
         * serialization stores the Kotlin constant name instead, so renaming a constant breaks
         * instances that were already Java-serialized.
         */
        @SerialName("initial") INITIAL,
        @SerialName("pickup_issue") PICKUP_ISSUE,
        @SerialName("remove_me") REMOVE_ME,
        @SerialName("cancel_wait") CANCEL_WAIT,
        @SerialName("cancel_no_wait") CANCEL_NO_WAIT,
        @SerialName("cancel_declined") CANCEL_DECLINED,
        @SerialName("cancel_permission") CANCEL_PERMISSION,
        @SerialName("incorrect_dimensions") INCORRECT_DIMENSIONS,
        @SerialName("recipient_unavailable") RECIPIENT_UNAVAILABLE,
        @SerialName("recipient_intoxicated") RECIPIENT_INTOXICATED,
        @SerialName("recipient_refused") RECIPIENT_REFUSED,
        @SerialName("permission_granted") PERMISSION_GRANTED,
        @SerialName("address_issue") ADDRESS_ISSUE,
        @SerialName("another_issue") ANOTHER_ISSUE,
        @SerialName("remove_early") REMOVE_EARLY,
        @SerialName("order_incomplete") ORDER_INCOMPLETE,
        @SerialName("identity_issue") IDENTITY_ISSUE,
        @SerialName("age_18_required") AGE_18_REQUIRED,
        @SerialName("location_return") LOCATION_RETURN,
        @SerialName("confirm_return") CONFIRM_RETURN,
        @SerialName("return_declined") RETURN_DECLINED,
        @SerialName("scan_required") SCAN_REQUIRED,
        @SerialName("scan_required_18") SCAN_REQUIRED_18,
        @SerialName("wait_time_exceeded") WAIT_TIME_EXCEEDED,
        @SerialName("item_already_delivered") ITEM_ALREADY_DELIVERED,
        @SerialName("item_not_in_stock") ITEM_NOT_IN_STOCK,
        @SerialName("order_canceled") ORDER_CANCELED,
        @SerialName("location_access") LOCATION_ACCESS,
        @SerialName("no_safe_place") NO_SAFE_PLACE,
        @SerialName("recipient_refusing") RECIPIENT_REFUSING,
        @SerialName("other") OTHER,
        @SerialName("current_path") CURRENT_PATH,
        @SerialName("dont_want_gig") DONT_WANT_GIG,
        @SerialName("verify_optional_scan_delivery") VERIFY_OPTIONAL_SCAN_DELIVERY,
        @SerialName("kiosk_issue") KIOSK_ISSUE,
        @SerialName("collection_issue") COLLECTION_ISSUE,
        @SerialName("location_issue") LOCATION_ISSUE,
        @SerialName("location_details") LOCATION_DETAILS,
        @SerialName("attempt_collection") ATTEMPT_COLLECTION,
        @SerialName("other_details") OTHER_DETAILS,
        @SerialName("cancel_collection") CANCEL_COLLECTION,
        @SerialName("cancel_pickup") CANCEL_PICKUP,
        @SerialName("store_closed") STORE_CLOSED,
        @SerialName("contact_support") CONTACT_SUPPORT,
        @SerialName("remove_me_block") REMOVE_ME_BLOCK,
        @SerialName("leave_block") LEAVE_BLOCK,
        @SerialName("block_help") BLOCK_HELP,
        @SerialName("age_verification_failure") AGE_VERIFICATION_FAILURE,
        @SerialName("item_missing") ITEM_MISSING,
        @SerialName("extra_item") EXTRA_ITEM,
    }

}
