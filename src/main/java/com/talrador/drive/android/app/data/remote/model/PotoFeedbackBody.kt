/*
 * Request body for driver feedback on a gig or consolidation, serialized by kotlinx with
 * snake_case keys from @SerialName and also java.io.Serializable. The nested objects hold string
 * constants whose names match subjectType, feedbackType and subjectStage, but the fields are plain
 * Strings, so nothing stops other values from being passed.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KotlinxSerializable

@KotlinxSerializable
data class PotoFeedbackBody(
    @SerialName("subject_id")
    val subjectId: Int,
    @SerialName("subject_type")
    val subjectType: String,
    @SerialName("option_ids")
    val optionIds: ArrayList<Int>,
    @SerialName("feedback_type")
    val feedbackType: String,
    @SerialName("comment")
    val comment: String,
    @SerialName("subject_stage")
    val subjectStage: String,
) : Serializable {
    @KotlinxSerializable
    object SubjectType {
        val GIG = "Gig"
        val CONSOLIDATION = "Consolidation"
    }

    @KotlinxSerializable
    object FeedbackType {
        /**
         * These differ from the same-named SubjectStage constants: FeedbackType.PICKUP is
         * "driver_consolidation_pickup", while SubjectStage.PICKUP is "pickup", so swapping them
         * changes what is sent.
         */
        val PICKUP = "driver_consolidation_pickup"
        val DELIVERY = "driver_gig_delivery"
        val POTO_DECLINED = "driver_poto_declined"
    }

    @KotlinxSerializable
    object SubjectStage {
        val PICKUP = "pickup"
        val DELIVERY = "delivery"
    }
}
