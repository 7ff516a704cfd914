/*
 * Describes one support screen that is decoded from JSON with kotlinx.serialization and also
 * implements java.io.Serializable. Its type field chooses how the other optional fields (texts,
 * buttons, choices, inputs, path) are read. The nested Condition pairs a condition kind with a
 * boolean. The hand-written equals, hashCode and toString of both classes cover every constructor
 * property, so instances behave as values, the way a data class would.
 */
package com.talrador.drive.android.app.support.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When these keys are absent from the input, title decodes as "", and choices and inputs decode as
 * empty lists. The other nullable properties get no default here. conditions is the only var, so
 * it can be replaced after decoding.
 */
@Serializable
class SupportView(
    val name: String?,
    val type: Type,
    val title: String = "",
    val body: String?,
    val caption: String?,
    val alert: String?,
    val alertCaption: String?,
    val alertLevel: String?,
    var conditions: List<Condition>?,
    val buttons: List<SupportButton>?,
    val choices: List<SupportItem> = emptyList(),
    val path: SupportPath.Name?,
    val inputs: List<SupportInput> = emptyList(),
    val view: String?
) : java.io.Serializable {

    /**
     * Checks every constructor property in declaration order and stops at the first mismatch. A
     * null or a non-SupportView argument returns false. List properties compare element by
     * element, so their result depends on the equals of the element types.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o is SupportView) {
            if (name != o.name) return false
            if (type != o.type) return false
            if (title != o.title) return false
            if (body != o.body) return false
            if (caption != o.caption) return false
            if (alert != o.alert) return false
            if (alertCaption != o.alertCaption) return false
            if (alertLevel != o.alertLevel) return false
            // Because conditions is a var, two views that are equal now can stop being equal after
            // one of them gets a new list.
            if (conditions != o.conditions) return false
            if (buttons != o.buttons) return false
            if (choices != o.choices) return false
            if (path != o.path) return false
            if (inputs != o.inputs) return false
            if (view != o.view) return false
            return true
        }
        return false
    }

    /**
     * Folds each property into the result with the usual multiply-by-31 step, and a null property
     * adds 0. It uses the same properties as equals, so equal views give equal hashes. Replacing
     * conditions changes the hash of a view already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = if (name != null) name.hashCode() else 0
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (body != null) body.hashCode() else 0)
        result = 31 * result + (if (caption != null) caption.hashCode() else 0)
        result = 31 * result + (if (alert != null) alert.hashCode() else 0)
        result = 31 * result + (if (alertCaption != null) alertCaption.hashCode() else 0)
        result = 31 * result + (if (alertLevel != null) alertLevel.hashCode() else 0)
        result = 31 * result + (if (conditions != null) conditions.hashCode() else 0)
        result = 31 * result + (if (buttons != null) buttons.hashCode() else 0)
        // choices and inputs are non-null, so they are hashed directly. An empty list hashes to 1.
        result = 31 * result + choices.hashCode()
        result = 31 * result + (if (path != null) path.hashCode() else 0)
        result = 31 * result + inputs.hashCode()
        result = 31 * result + (if (view != null) view.hashCode() else 0)
        return result
    }

    /**
     * Prints every property in declaration order. Null values appear as "null".
     */
    override fun toString(): String {
        return ("SupportView(name="
                + name + ", type=" + type + ", title=" + title + ", body=" + body +
                ", caption=" + caption + ", alert=" + alert + ", alertCaption=" + alertCaption +
                ", alertLevel=" + alertLevel + ", conditions=" + conditions + ", buttons=" + buttons +
                ", choices=" + choices + ", path=" + path + ", inputs=" + inputs + ", view=" + view
                + ")")
    }

    @Serializable
    enum class Type {
        @SerialName("list")
        LIST,
        @SerialName("action")
        ACTION,
        @SerialName("input")
        INPUT,
        @SerialName("timer")
        TIMER,
        @SerialName("faq")
        FAQ,
        @SerialName("path")
        PATH,
        @SerialName("view")
        VIEW,
        @SerialName("salesforce_website")
        HELPCENTER,
        @SerialName("salesforce_chat")
        CHAT,
        @SerialName("rosie_chat")
        ROSIE,
        @SerialName("gig_choice")
        GIG_CHOICE,
        @SerialName("item_choice")
        ITEM_CHOICE,
        @SerialName("consolidation_choice")
        CONSOLIDATION_CHOICE,
        @SerialName("message_block_support")
        MESSAGE_BLOCK_SUPPORT,
    }

    /**
     * A single flag attached to a view. type is nullable and value is a plain Boolean, so a
     * missing type is stored as null, not dropped.
     */
    @Serializable
    class Condition(val type: Type?, val value: Boolean) : java.io.Serializable {
        @Serializable
        enum class Type {
            @SerialName("arrived")
            ARRIVED,
            @SerialName("approached")
            APPROACHED,
            /**
             * The constant name and the serial name differ here. JSON must carry
             * "contacted_waited" to produce WAITED.
             */
            @SerialName("contacted_waited")
            WAITED,
            @SerialName("arrived_waited")
            ARRIVED_WAITED,
            @SerialName("contacted")
            CONTACTED,
            @SerialName("arrived_contacted")
            ARRIVED_CONTACTED,
            @SerialName("recipient_required")
            RECIPIENT_REQUIRED,
            @SerialName("signature_required")
            SIGNATURE_REQUIRED,
            @SerialName("identity_required")
            IDENTITY_REQUIRED,
            @SerialName("age_18_required")
            AGE_18__REQUIRED,
            @SerialName("scan_required")
            SCAN_REQUIRED,
            @SerialName("signature_no_identity")
            SIGNATURE_NO_IDENTITY,
            @SerialName("sender_permission_needed")
            SENDER_PERMISSION_NEEDED,
            @SerialName("sender_permission_input_needed")
            SENDER_PERMISSION_INPUT_NEEDED,
            @SerialName("sender_contact_required")
            SENDER_CONTACT_REQUIRED,
            @SerialName("additional_information_input_needed")
            ADDITIONAL_INFO_NEEDED,
            @SerialName("cancel_pay")
            CANCEL_PAY,
            @SerialName("on_block")
            ON_BLOCK,
            @SerialName("gig_chosen")
            GIG_CHOSEN,
            @SerialName("consolidation_chosen")
            CONSOLIDATION_CHOSEN,
            @SerialName("has_optional_delivery_scans")
            OPTIONAL_DELIVERY_SCANS,
            @SerialName("alt_return_address")
            ALT_RETURN_ADDRESS,
            @SerialName("return_customer_has_number")
            RETURN_CUSTOMER_HAS_NUMBER,
            @SerialName("item_choice")
            ITEM_CHOICE,
            @SerialName("has_bag_with_items")
            HAS_BAG_WITH_ITEMS,
            @SerialName("has_bag_with_extra_items")
            HAS_BAG_WITH_EXTRA_ITEMS,
            @SerialName("has_key")
            HAS_KEY,
            @SerialName("key_viewed")
            KEY_VIEWED,
            @SerialName("block_started")
            BLOCK_STARTED,
            @SerialName("ineligible_vehicle")
            INELIGIBLE_VEHICLE,
        }

        /**
         * Two conditions are equal only when both type and value match. Two null types count as
         * matching.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o is Condition) {
                if (type != o.type) return false
                if (value != o.value) return false
                return true
            }
            return false
        }

        /**
         * Example: type null and value true give 31 * 0 + true.hashCode(), which is 1231 on the
         * JVM.
         */
        override fun hashCode(): Int {
            var result = if (type != null) type.hashCode() else 0
            result = 31 * result + value.hashCode()
            return result
        }

        /**
         * Shown as, for example, "Condition(type=ARRIVED, value=true)", using the constant name
         * and not the serial name.
         */
        override fun toString(): String {
            return "Condition(type=" + type + ", value=" + value + ")"
        }
    }
}
