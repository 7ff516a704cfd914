/*
 * Completion callback for the delivery-details flow: a null cause means normal completion, so the
 * gigs are returned in bulk and store objects cleared, while any failure is ignored.
 */
package com.talrador.drive.android.app.home

import kotlinx.coroutines.flow.FlowCollector

class AddDeliveryDetailsErrorHandler(
    private val presenter: HomePresenter,
    private val gigIds: List<Int>,
    private val isCached: Boolean,
    private val isAmazon: Boolean
) {
    suspend operator fun invoke(
        stream: FlowCollector<Int>, cause: Throwable?
    ) = when (cause) {
        null -> presenter.returnBulkAndClearStoreObjects(gigIds, isCached, isAmazon = isAmazon)
        else -> Unit
    }
}
