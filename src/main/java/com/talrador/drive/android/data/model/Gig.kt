/*
 * One gig of a consolidation as the offer screens show it: its label, items, estimated size and
 * payout, sender and the certifications it requires.
 */
package com.talrador.drive.android.data.model

import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationResponse
import kotlinx.serialization.Serializable

@Serializable
data class Gig(
    var id: Int,
    var label: String? = null,
    var description: String? = null,
    var size: GigSize? = null,
    var items: List<GigItem> = emptyList(),
    var sender: Sender? = null,
    var estimatedSize: EstimatedSize? = null,
    var estimatedPayout: Float? = null,
    var estimateKey: String? = null,
    var attachments: List<String>? = null,
    var requirements: List<DeliveryCertification?> = emptyList(),
) : java.io.Serializable {

    // Missing ids become -1 and missing quantities 0, as in GigDetail; unknown sizes and
    // certifications are dropped.
    constructor(response: ConsolidationResponse.Gig) : this(
        id = response.id ?: -1,
        label = response.label,
        description = response.description,
        size = GigSize.entries.firstOrNull { it.name.equals(response.size, ignoreCase = true) },
        items = response.items?.mapNotNull { item ->
            item?.let {
                GigItem(
                    it.id ?: -1,
                    it.length?.toFloat(),
                    it.width?.toFloat(),
                    it.height?.toFloat(),
                    it.weight?.toFloat(),
                    it.quantity ?: 0,
                    it.description
                )
            }
        } ?: emptyList(),
        sender = response.sender?.let { Sender(it) },
        estimatedSize = response.estimatedSize?.let { EstimatedSize(it) },
        estimatedPayout = response.estimatedPayout?.toFloat(),
        estimateKey = response.estimateKey,
        attachments = response.attachments?.filterNotNull(),
        requirements = response.requirements?.mapNotNull { it?.let(DeliveryCertification::fromValue) } ?: emptyList(),
    )

    fun requires(certification: DeliveryCertification): Boolean = requirements.contains(certification)

    // The sender asks for an enclosed vehicle, which a standard car or pickup may not be.
    fun needsSpecialVehicle(): Boolean = requires(DeliveryCertification.ENCLOSED_VEHICLE)
}
