/*
 * Describes one support button that kotlinx.serialization decodes: a style type, a label, an
 * optional code, an optional action and an optional path name. Each SerialName is the exact string
 * used in serialized form. Renaming a Kotlin constant leaves that form unchanged, but editing a
 * SerialName changes which strings decode to it. The class also implements java.io.Serializable,
 * so instances can go wherever that interface is required.
 */
package com.talrador.drive.android.app.support.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportButton(
    var type: Type,
    var name: String,
    var code: String?,
    var action: Action?,
    var path: SupportPath.Name?
) : java.io.Serializable {
    /**
     * Visual weight of the button; a type string outside these four has no constant to map to.
     */
    @Serializable
    enum class Type {
        @SerialName("primary") PRIMARY,
        @SerialName("secondary") SECONDARY,
        @SerialName("optional") OPTIONAL,
        @SerialName("destructive") DESTRUCTIVE
    }

    /**
     * action is nullable, so a button may carry none of these; each SerialName is the snake_case
     * string matched when decoding.
     */
    @Serializable
    enum class Action {
        @SerialName("call_recipient") CALL_RECIPIENT,
        @SerialName("text_recipient") TEXT_RECIPIENT,
        @SerialName("call_pickup_contact") CALL_PICKUP_CONTACT,
        @SerialName("text_pickup_contact") TEXT_PICKUP_CONTACT,
        @SerialName("call_support") CALL_SUPPORT,
        @SerialName("text_support") TEXT_SUPPORT,
        @SerialName("remove_me") REMOVE_ME,
        @SerialName("cancel") CANCEL,
        @SerialName("pickup_issue") PICKUP_ISSUE,
        @SerialName("create_return") CREATE_RETURN,
        @SerialName("confirm_permission") CONFIRM_PERMISSION,
        @SerialName("verify_identity") VERIFY_IDENTITY,
        @SerialName("message_support") MESSAGE_SUPPORT,
        @SerialName("call_sender_support") CALL_SENDER_SUPPORT,
        @SerialName("message_block_support") MESSAGE_BLOCK_SUPPORT,
        @SerialName("manually_verify") MANUALLY_VERIFY,
        @SerialName("cancel_pickup") CANCEL_PICKUP,
        @SerialName("cancel_collection") CANCEL_COLLECTION,
        @SerialName("leave_block") LEAVE_BLOCK,
        @SerialName("find_ups_store") FIND_UPS_STORE,
        @SerialName("call_return_customer") CALL_RETURN_CUSTOMER,
        @SerialName("clear_pickup_attempt") CLEAR_PICKUP_ATTEMPT,
        @SerialName("delivery_attempted") DELIVERY_ATTEMPTED,
        @SerialName("cancel_or_chat") CANCEL_OR_CHAT,
        @SerialName("view_available_key") VIEW_AVAILABLE_KEY
    }
}
