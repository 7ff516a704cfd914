/*
 * Models the screen state of an inquiry UI step as parcelable values, so the whole state can be
 * written to and restored from a Parcel. Displaying carries the step's components, errors, styling
 * and flags. Optional nested values describe an NFC scan, a button auto-submit countdown, or a
 * pending persona action.
 */
package com.jalrador.sdk2.inquiry.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent
import kotlinx.parcelize.Parcelize

internal sealed class UiState : Parcelable {

    /**
     * Every field except components, stepName and styles has a default, so an instance can be
     * built from those three and the rest changed through copy.
     */
    @Parcelize
    data class Displaying(
        val components: List<Parcelable>,
        val stepName: String,
        val componentErrors: List<Parcelable> = emptyList(),
        val styles: StepStyles.UiStepStyle?,
        val error: String? = null,
        val nfcScan: NfcScan? = null,
        val autoSubmit: AutoSubmit? = null,
        val pendingAction: PendingAction? = null,
        val hasRequestedGpsPermissions: Boolean = false,
        val isRequestingGpsPermissions: Boolean = false,
        val componentParams: Map<String, @JvmSuppressWildcards Parcelable>? = null,
        val triggeringComponent: UiComponent? = null,
        val requestPermissionKey: String = "0",
    ) : UiState() {

        @Parcelize
        data class NfcScan(
            val component: GovernmentIdNfcScanComponent
        ) : Parcelable

        /**
         * Pairs the button to submit with its countdown value and optional text to show alongside
         * it.
         */
        @Parcelize
        data class AutoSubmit(
            val component: ButtonComponent,
            val countdown: Int,
            val countdownText: String?
        ) : Parcelable
    }

    /**
     * Declared on UiState rather than inside Displaying; a value is held through
     * Displaying.pendingAction.
     */
    sealed interface PendingAction : Parcelable {
        @Parcelize
        data class VerifyReusablePersona(
            val verifyPersonaButtonComponent: VerifyPersonaButtonComponent,
            val componentParams: @JvmSuppressWildcards Map<String, Parcelable>
        ) : PendingAction

        @Parcelize
        data class CreateReusablePersona(
            val createPersonaSheetComponent: CreatePersonaSheetComponent,
        ) : PendingAction
    }
}
