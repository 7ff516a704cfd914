/*
 * Holds instant-pay UI state in a StateFlow that starts as EligibilityProgress at NONE with zero
 * days and zero gigs. refreshInstantPayAccount fetches the account from the repository and
 * publishes Verified or NotVerified. resumeInstantPayStep reads the cached profile and publishes
 * eligibility progress until both thresholds are met, then reports verification from the cached
 * account. Both methods launch in viewModelScope, so whichever coroutine finishes last sets the
 * state.
 */
package com.talrador.drive.android.app.views.instantpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.data.repositories.InstantPayRepository
import com.talrador.drive.android.data.utils.InstantPayHelper.EligibilitySteps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InstantPayViewModel(private val repository: InstantPayRepository) : ViewModel() {
    private val mutableState: MutableStateFlow<InstantPayUiState> =
        MutableStateFlow(EligibilitySteps.NONE.let {
            EligibilityProgress(it, 0,0)

        })
    /**
     * Read-only view of the state for observers; only this class writes mutableState.
     */
    internal val state = mutableState.asStateFlow()

    internal fun refreshInstantPayAccount() {
        viewModelScope.launch {
            repository.refreshInstantPayAccount().apply {
                getOrNull().also { account ->
                    if(isSuccess) {
                        // The status match ignores case; a success with a null account or any
                        // other status publishes NotVerified.
                        if (account != null && account.status.equals("verified", ignoreCase = true)) {
                            mutableState.value = (account.formatCreated().let { createdData -> Verified(createdData)})
                        } else {
                            mutableState.value = (NotVerified)
                        }
                    }
                }

                // A failed fetch always publishes NotVerified, with no error detail.
                if(isFailure) {
                    mutableState.value = (NotVerified)
                }
            }
        }
    }

    internal fun resumeInstantPayStep() {
        viewModelScope.launch {
            val cached = repository.offersCache.profile
            // A missing profile counts as zero gigs and zero active days.
            val completedGigs = cached?.numberOfGigsCompleted ?: 0
            val activeDays = cached?.numberOfDaysActive ?: 0

            // Checks run in order, e.g. 8 days and 3 gigs gives SEVEN_DAYS_SINCE_FIRST_GIG, while
            // 7 days and 5 gigs gives FIVE_SEVEN_COMPLETE.
            val step: EligibilitySteps = when {
                activeDays >= 7 && completedGigs >= 5 -> EligibilitySteps.FIVE_SEVEN_COMPLETE
                activeDays >= 7 -> EligibilitySteps.SEVEN_DAYS_SINCE_FIRST_GIG
                completedGigs >= 5 -> EligibilitySteps.DELIVERED_FIVE_GIGS
                else -> EligibilitySteps.NONE
            }

            when(step != EligibilitySteps.FIVE_SEVEN_COMPLETE) {
                true -> {
                    mutableState.value = (EligibilityProgress(step, numberOfDaysActive = activeDays, numberOfGigsCompleted = completedGigs))
                    return@launch
                }

                false -> {
                    // A null account or status compares as not equal to "verified", so it leads to
                    // NotVerified.
                    val isVerified = cached?.instantPayAccount?.status.equals(
                        "verified", ignoreCase = true
                    )

                    when(isVerified) {
                        true -> mutableState.value = ((cached?.instantPayAccount?.formatCreated() ?: "").let {
                            Verified(it)
                        })

                        false -> mutableState.value = (NotVerified)
                    }
                }
            }
        }
    }
}
