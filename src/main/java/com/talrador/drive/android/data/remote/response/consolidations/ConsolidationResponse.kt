/*
 * One consolidation (a bundle of gigs offered together) as the consolidation queries return it:
 * every field nullable, enums as their raw strings. Consolidation's response constructor and Gig's
 * are the readers (written from them).
 */
package com.talrador.drive.android.data.remote.response.consolidations

import com.talrador.drive.android.app.data.model.EstimatedSize as EstimatedSizeDto
import com.talrador.drive.android.data.remote.response.GigDetailResponse
import com.talrador.drive.android.data.remote.response.PayoutBreakdownDto
import com.talrador.drive.android.data.remote.response.SenderSummary
import com.talrador.drive.android.data.remote.response.WaypointResponse

/**
 * Every property defaults to null. Entries inside stops, gigs and senders may also be null. The
 * flat payout and the nested payoutBreakdown arrive as separate fields, and nothing here derives
 * one from the other. The senders list is held apart from the sender carried by each gig.
 */
data class ConsolidationResponse(
    val id: Int? = null,
    val title: String? = null,
    val status: String? = null,
    val distance: Double? = null,
    val driveTime: Double? = null,
    val payout: Double? = null,
    val bearing: Int? = null,
    val route: String? = null,
    val pickupTime: String? = null,
    val deliveryDeadline: String? = null,
    val expensesEnabled: Boolean? = null,
    val size: String? = null,
    val stops: List<WaypointResponse?>? = null,
    val payoutBreakdown: PayoutBreakdownDto? = null,
    val gigs: List<Gig?>? = null,
    val supportId: String? = null,
    val tippingEnabled: Boolean? = null,
    val senders: List<SenderSummary?>? = null,
    val batchId: String? = null,
    val isBulkDelivery: Boolean? = null,
    val isSeattle: Boolean? = null,
) {
    /**
     * A lighter gig than GigDetailResponse. Its items reuse GigDetailResponse.Item, its sender is
     * a SenderSummary, and estimatedSize is the app model type imported under the alias
     * EstimatedSizeDto.
     */
    data class Gig(
        val id: Int? = null,
        val label: String? = null,
        val description: String? = null,
        val size: String? = null,
        val items: List<GigDetailResponse.Item?>? = null,
        val sender: SenderSummary? = null,
        val estimatedSize: EstimatedSizeDto? = null,
        val estimatedPayout: Double? = null,
        val estimateKey: String? = null,
        val attachments: List<String?>? = null,
        val requirements: List<String?>? = null,
    )
}
