/*
 * Describes one support screen as data that kotlinx.serialization decodes from structured input.
 * The screen has a display kind, text and alert fields, buttons, choices, inputs, a path name and
 * a list of boolean conditions. The nested enums turn fixed wire strings into constants. Fields
 * with no default must be present in the input under default Json settings, though nullable ones
 * may hold null. The class and its Condition also implement java.io.Serializable, so Java
 * serialization can carry them as objects.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportView(
  var name: String?,
  var type: Type,
  var title: String = "",
  var body: String?,
  var caption: String?,
  var alert: String?,
  var alertCaption: String?,
  var alertLevel: String?,
  var conditions: List<Condition>?,
  var buttons: List<SupportButton>?,
  var choices: List<SupportItem> = listOf(),
  var path: SupportPath.Name?,
  var inputs: List<SupportInput> = listOf(),
  var view: String?,
) : java.io.Serializable {

  @Serializable
  enum class Type {
    /**
     * Each SerialName is the exact wire string decoded to this constant, so a constant can be
     * renamed safely but changing a string changes the wire format.
     */
    @SerialName("list") LIST,
    @SerialName("action") ACTION,
    @SerialName("input") INPUT,
    @SerialName("timer") TIMER,
    @SerialName("faq") FAQ,
    @SerialName("path") PATH,
    @SerialName("view") VIEW,
    /**
     * Wire strings here differ from constant names, e.g. salesforce_chat decodes to CHAT.
     */
    @SerialName("salesforce_website") HELPCENTER,
    @SerialName("salesforce_chat") CHAT,
    @SerialName("rosie_chat") ROSIE,
    @SerialName("gig_choice") GIG_CHOICE,
    @SerialName("item_choice") ITEM_CHOICE,
    @SerialName("consolidation_choice") CONSOLIDATION_CHOICE,
    @SerialName("message_block_support") MESSAGE_BLOCK_SUPPORT,
  }

  @Serializable
  data class Condition(
    var type: Type?,
    var value: Boolean,
  ) : java.io.Serializable {
    @Serializable
    enum class Type {
      @SerialName("arrived")
      ARRIVED,
      @SerialName("approached")
      APPROACHED,
      /**
       * Contacted_waited maps to WAITED, not CONTACTED_WAITED, so match on the constant, not the
       * wire string.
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
    }
  }
}
