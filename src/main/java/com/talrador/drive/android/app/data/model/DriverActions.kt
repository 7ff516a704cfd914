/*
 * Holds one driver action fired by a trigger, decoded from JSON with snake_case keys and also
 * usable as a java.io.Serializable; sortAttributes can reorder its attribute list in place.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The action_type key may be missing from the JSON because the type defaults to null.
 */
@Serializable
data class DriverActions(
    @SerialName("trigger_type")
    var trigger: TriggerType,
    @SerialName("trigger_value")
    var value: String,
    @SerialName("action_id")
    var id: String,
    @SerialName("title")
    var title: String,
    @SerialName("description")
    var description: String?,
    @SerialName("required")
    var required: Boolean,
    @SerialName("action_type")
    var type: ActionType? = null,
    @SerialName("action_attributes")
    var attributes: ArrayList<ActionAttributes>
) : java.io.Serializable {
    @Serializable
    enum class ActionType {
        @SerialName("form_submission")
        FORM_SUBMISSION,

        @SerialName("send_sms")
        SEND_SMS,

        @SerialName("acknowledge_prompt")
        ACKNOWLEDGE_PROMPT
    }

    @Serializable
    enum class TriggerType {
        @SerialName("gig_event")
        GIG_EVENT
    }

    /**
     * The first attribute's index decides whether the list is sorted in place; -1 skips sorting,
     * and an empty list is left as is.
     */
    fun sortAttributes() {
        if (attributes.isNotEmpty() && attributes.first().index != -1)
            // This uses the natural ordering of ActionAttributes. Only the first element's index
            // is checked, so later entries are sorted whatever their own index.
            attributes.sort()
    }
}
