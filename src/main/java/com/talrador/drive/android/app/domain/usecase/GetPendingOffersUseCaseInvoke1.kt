/*
 * Fetches pending offers, logs whether the fetch succeeded, and rethrows any failure to the
 * caller.
 */
package com.talrador.drive.android.app.domain.usecase

import android.util.Log
import com.talrador.drive.android.data.repositories.fetchPendingOffers

internal class GetPendingOffersUseCaseInvoke1(
    private val useCase: GetPendingOffersUseCase
) {
    suspend fun invoke() {
        val result = useCase.offersRepository.fetchPendingOffers()

        val success = !result.isFailure
        Log.d("offline_mode", "getPendingOffersUseCase $success")

        if (result.isFailure) {
            // A failure that carries no exception falls back to an IllegalStateException.
            throw result.exceptionOrNull() ?: IllegalStateException("Pending offers failed")
        }
    }
}
