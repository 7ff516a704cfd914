/*
 * Returns the repository's open orders directly, with no filtering or reordering.
 */
package com.talrador.drive.android.app.openorders

class GetLocalDeliveriesUseCase(private val openOrdersRepository: OpenOrdersRepository) {

    suspend operator fun invoke(): List<OpenOrder> = openOrdersRepository.getOpenOrders()
}
