/*
 * View model that builds the post-pickup screen state from the current stop detail. It starts with
 * an empty state, and it publishes one filled state from a coroutine only when a stop detail
 * exists. Delivery labels depend on a stored preference.
 */
package com.talrador.drive.android.app.bottomsheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.PostPickupUiState
import com.talrador.drive.android.app.driverroute.StopDetailProvider
import com.talrador.drive.android.data.local.PreferencesHolder
import unnamed.formatSecondaryValue
import unnamed.normalizeLabel

class PostPickupReturnViewModel(
    private val stopDetailProvider: StopDetailProvider,
    private val preferences: PreferencesHolder
) : ViewModel() {

    /**
     * Placeholder shown until the init coroutine emits: empty labels and no secondary value.
     */
    private val mutableUiState = MutableStateFlow(PostPickupUiState("", "", emptyList(), false))
    val uiState = mutableUiState.asStateFlow()

    init {
        // If there is no stop detail, nothing is launched and the placeholder stays.
        stopDetailProvider.stopDetail?.let { stopDetail ->
            viewModelScope.launch {
                // This second lookup only gates the emit; the labels below read the stopDetail
                // captured above.
                stopDetailProvider.stopDetail?.let {
                    val deliveries = stopDetail.getGigDetails().map { detail ->
                        when {
                            // With the preference on, each gig uses its trimmed reference id or
                            // its title, normalized. Otherwise every entry takes the first gig's
                            // non-empty reference id or title.
                            preferences.isUseReferenceId() -> (detail.referenceId?.trim() ?: detail.title).normalizeLabel()
                            else -> stopDetail.getFirstGig().getNonEmptyReferenceId() ?: stopDetail.getFirstGig().title
                        }
                    }

                    // The subtitle always ends with a period, and the flag is true only when the
                    // first gig's secondary value is non-empty.
                    mutableUiState.emit(
                        PostPickupUiState(
                            stopLabel = stopDetail.getFirstGigLabel(),
                            subtitle = formatSecondaryValue(stopDetail.getFirstGig().settingsSecondaryValue) + ".",
                            deliveryLabels = deliveries,
                            hasSecondaryValue = stopDetail.getFirstGig().settingsSecondaryValue.isNotEmpty()
                        )
                    )
                }
            }
        }
    }
}
