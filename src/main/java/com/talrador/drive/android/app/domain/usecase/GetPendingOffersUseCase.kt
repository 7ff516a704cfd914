package com.talrador.drive.android.app.domain.usecase

import com.talrador.drive.android.data.repositories.OffersRepository

/**
 * Fetches the driver's pending offers into the offers cache; a failed fetch is thrown.
 */
class GetPendingOffersUseCase(internal val offersRepository: OffersRepository) {

    suspend operator fun invoke() = GetPendingOffersUseCaseInvoke1(this).invoke()
}
