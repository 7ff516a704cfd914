package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.Offer

/**
 * The driver's pending offers as last fetched, held in memory; null until the first fetch.
 * Offers made or cancelled since are added to or removed from this list.
 */
class OffersCache {

    var pendingOffers: ArrayList<Offer>? = null

    // The offers screen's state (every offer fetched, the one opened, its filters, sort order and
    // selection); logout empties it.
    var offers: ArrayList<Offer>? = null
    var offerDetails: Offer? = null
    var filters: List<String>? = null
    var sortOrder: String? = null
    var selected: Offer? = null

    /** The driver's pending offer on the consolidation, if one was fetched or made. */
    fun getOffer(consolidationId: Int): Offer? = pendingOffers?.firstOrNull { it.consolidationId == consolidationId }
}
