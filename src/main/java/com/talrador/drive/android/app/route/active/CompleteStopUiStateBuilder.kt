/*
 * Builds the complete-stop card's state for a stop (an empty card without one).
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.model.StopDetail
import unnamed.CardUiState

object CompleteStopUiStateBuilder {

    fun build(recordProvider: PreferencesHolder, stopSource: StopDetail?, isCompletingStop: Boolean): CardUiState {
        if (stopSource == null) return CardUiState()
        return CardUiState(stopSource.getStopId(), stopSource.isPickup(), isCompletingStop)
    }
}
