/*
 * Models a support button that kotlinx.serialization decodes from JSON and that Java serialization
 * can also write. Each button has a display name and a style Type, plus an optional code, Action
 * and SupportPath.Name. The nested enums map the snake_case strings on the wire to Kotlin
 * constants.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportButton(var type: Type, var name: String, var code: String?, var action: Action?, var path: SupportPath.Name?) : java.io.Serializable {

    @Serializable
    enum class Type {
        @SerialName("primary")
        PRIMARY,

        @SerialName("secondary")
        SECONDARY,

        @SerialName("optional")
        OPTIONAL,

        @SerialName("destructive")
        DESTRUCTIVE
    }

    @Serializable
    enum class Action {
        @SerialName("call_recipient")
        CALL_RECIPIENT,

        @SerialName("text_recipient")
        TEXT_RECIPIENT,

        @SerialName("call_pickup_contact")
        CALL_PICKUP_CONTACT,

        @SerialName("text_pickup_contact")
        TEXT_PICKUP_CONTACT,

        @SerialName("call_support")
        CALL_SUPPORT,

        @SerialName("text_support")
        TEXT_SUPPORT,

        @SerialName("remove_me")
        REMOVE_ME,

        @SerialName("cancel")
        CANCEL,

        @SerialName("pickup_issue")
        PICKUP_ISSUE,

        @SerialName("create_return")
        CREATE_RETURN,

        @SerialName("confirm_permission")
        CONFIRM_PERMISSION,

        @SerialName("verify_identity")
        VERIFY_IDENTITY,

        @SerialName("message_support")
        MESSAGE_SUPPORT,

        @SerialName("call_sender_support")
        CALL_SENDER_SUPPORT,

        @SerialName("message_block_support")
        MESSAGE_BLOCK_SUPPORT,

        @SerialName("manually_verify")
        MANUALLY_VERIFY,

        @SerialName("cancel_pickup")
        CANCEL_PICKUP,

        @SerialName("cancel_collection")
        CANCEL_COLLECTION,

        @SerialName("leave_block")
        LEAVE_BLOCK,

        @SerialName("find_ups_store")
        FIND_UPS_STORE,

        @SerialName("call_return_customer")
        CALL_RETURN_CUSTOMER,

        @SerialName("clear_pickup_attempt")
        CLEAR_PICKUP_ATTEMPT,

        @SerialName("delivery_attempted")
        DELIVERY_ATTEMPTED,

        /**
         * A constant added without a SerialName is read and written under its Kotlin name, for
         * example CANCEL_OR_CHAT instead of cancel_or_chat.
         */
        @SerialName("cancel_or_chat")
        CANCEL_OR_CHAT
    }
}
