/*
 * Maps an offer's JSON fields to properties, all nullable except id, and turns the created_at text
 * into a Joda DateTime on request.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class Offer(
    @SerialName("id")
    val id: Int,
    @SerialName("accepted_at")
    val acceptedAt: String?,
    @SerialName("state")
    val state: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("consolidation_id")
    val consolidationId: Int?,
    @SerialName("consolidation_state")
    val consolidationState: String?,
    @SerialName("payout_breakdown")
    val payoutBreakdown: PayoutBreakdown?
) : java.io.Serializable {
    /**
     * DateTime.parse reads createdAt as ISO 8601 and keeps the offset written in the text, so an
     * ending of +02:00 stays +02:00; text in another format makes it throw.
     */
    fun getCreatedAtDateTime(): DateTime {
        return DateTime.parse(createdAt)
    }
}
