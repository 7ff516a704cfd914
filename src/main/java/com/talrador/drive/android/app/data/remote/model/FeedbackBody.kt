/*
 * Describes a driver's feedback about a subject as a kotlinx.serialization payload with snake_case
 * JSON keys. It also implements java.io.Serializable. The nested objects hold the string values
 * callers choose for subjectType, subjectStage and feedbackType.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * driverId goes out under the key rater_id. raterType defaults to "Driver", so callers can omit
 * it.
 */
@Serializable
data class FeedbackBody(
    @SerialName("subject_id")
    val subjectId: Int,
    @SerialName("subject_type")
    val subjectType: String,
    @SerialName("rater_id")
    val driverId: Int,
    @SerialName("option_ids")
    val optionIds: ArrayList<Int>,
    @SerialName("feedback_type")
    val feedbackType: String,
    @SerialName("comment")
    val comment: String?,
    @SerialName("subject_stage")
    val subjectStage: String,
    @SerialName("positive")
    val positive: Boolean,
    @SerialName("rater_type")
    val raterType: String = "Driver"
) : JavaSerializable {
    /**
     * These are plain vals, not const, so they can't be used in annotations or when-branch
     * constant folding.
     */
    @Serializable
    object SubjectType {
        val GIG = "Gig"
        val CONSOLIDATION = "Consolidation"
    }

    @Serializable
    object SubjectStage {
        val PICKUP = "pickup"
        val DELIVERY = "delivery"
    }

    /**
     * Each value is the literal string sent as feedback_type.
     */
    @Serializable
    object FeedbackType {
        val DELIVERY = "driver_gig_delivery"
        val PICKUP = "driver_consolidation_pickup"
        val VIEW_CONSOLIDATION_DETAILS = "view_consolidation_details"
        val POTO_DECLINED = "driver_poto_declined"
    }
}
