/*
 * Confirms every open order from the repository in parallel and streams each confirmation result
 * as it finishes.
 */
package com.talrador.drive.android.app.openorders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Take all open orders and confirm the delivery of each one
 */
class CompleteDeliveriesUseCase(private val openOrdersRepository: OpenOrdersRepository) {

    /**
     * channelFlow waits for all launched children, so the flow completes only after every result
     * is sent; results arrive in completion order, not list order.
     */
    operator fun invoke(): Flow<OpenOrder> = channelFlow<OpenOrder> {
        openOrdersRepository.getOpenOrders().map { order: OpenOrder ->
            launch(Dispatchers.IO) {
                send(confirmDelivery(order.id))
            }
        }
    }

    private suspend fun confirmDelivery(id: Int): OpenOrder =
        openOrdersRepository.confirmDelivery(id)

}
