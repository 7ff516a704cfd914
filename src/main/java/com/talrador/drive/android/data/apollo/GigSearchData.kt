/*
 * The answer of the GraphQL gig search of ConsolidationGraphQlClient: the consolidations found in
 * the area (where they are, their estimated payout and delivery count) and the gigs found there.
 */
package com.talrador.drive.android.data.apollo

data class GigSearchData(
    val consolidations: List<Consolidation?>?,
    val gigs: List<Gig?>?,
) {
    data class Consolidation(
        val id: Int?,
        val lat: Double?,
        val lng: Double?,
        val estimatedPayout: Double?,
        val deliveryCount: Int?,
    )

    data class Gig(val id: Int?)
}
