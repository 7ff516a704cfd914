/*
 * The instant pay screen's states, as InstantPayViewModel publishes them: the eligibility steps
 * still open, an account not verified, or a verified account with its formatted creation time.
 */
package com.talrador.drive.android.app.views.instantpay

import com.talrador.drive.android.data.utils.InstantPayHelper.EligibilitySteps

sealed interface InstantPayUiState

data class EligibilityProgress(
    val step: EligibilitySteps,
    val numberOfDaysActive: Int,
    val numberOfGigsCompleted: Int,
) : InstantPayUiState

data object NotVerified : InstantPayUiState

data class Verified(val created: String) : InstantPayUiState
