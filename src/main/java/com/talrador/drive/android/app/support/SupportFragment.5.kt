package com.talrador.drive.android.app.support

import android.os.CountDownTimer
import android.view.Gravity
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.binding.ScrollTextBinding
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportError
import com.talrador.drive.android.app.data.model.SupportInput
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.views.support.InputFormView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {

    // region - properties
    private var inputs = listOf<SupportInput>()
    private var timestamp: Long = 0

    private var stopDetail: StopDetail? = null
    private var startPath: StartPath? = null
    private var currentStatus: String? = null
    private var gigIndex = 0
    private var consolidations: ArrayList<Int>? = null
    private var consolidationList: List<Consolidation>? = null
    private var countdownTimer: CountDownTimer? = null
    private var pendingCount = 0
    private var defaultDeliveryWaitTime = 0

    // Paths
    private var initialPath: SupportPath? = null
    private var currentPath: SupportPath? = null
    private var altPath: SupportPath? = null
    private var dayPath: SupportPath? = null
    private var activePath: SupportPath? = null
    private var consolidationItemPath: SupportPath? = null
    private var incorrectDimensionsPath: SupportPath? = null
    private var age18RequiredPath: SupportPath? = null
    private var identityPath: SupportPath? = null
    private var identityIssuePath2: SupportPath? = null
    private var cancelPickupPath: SupportPath? = null

    // endregion

    // region - private

    private fun resolveWaitTime(isPickup: Boolean): Int {
        // gigIndex 0 means no gig is selected (see hasSelectedGig). Then, or when the gig has no
        // detail, pickup falls back to pendingCount and delivery to defaultDeliveryWaitTime.
        if (gigIndex != 0 && stopDetail?.getGigDetail(gigIndex) != null) {
            val gigDetail: GigDetail? = stopDetail?.getGigDetail(gigIndex)
            return if (isPickup) {
                // A gig's custom wait time overrides the fallback only when it is non-null.
                gigDetail?.settings?.customPickupWaitTime
                    ?: pendingCount
            } else {
                gigDetail?.settings?.customDeliveryWaitTime ?: defaultDeliveryWaitTime
            }
        }
        return if (isPickup) {
            pendingCount
        } else defaultDeliveryWaitTime
    }

    //endregion

    // region - form input

    // Every error is checked so that each one gets shown on the form.
    private fun validateInput(input: SupportInput, view: InputFormView): Boolean {
        var isValid = true
        input.errors.forEach { error ->
            val errorValid = when (error.code) {
                SupportError.Code.EMPTY -> validateNotEmpty(error, input.name, view)
                SupportError.Code.OVER_400_CHAR ->
                    validateMaxLength(
                        error, input.name, view
                    )

                SupportError.Code.VALID_NAME ->
                    validateMinLength(
                        error, input.name, view
                    )

                SupportError.Code.DRIVER_DOB, SupportError.Code.NOT_21, SupportError.Code.NOT_18 -> validateDateInput(
                    error, input.name, view
                )

            }
            if (!errorValid) isValid = false
        }
        return isValid
    }

    private fun hasSelectedGig(): Boolean {
        return gigIndex != 0
    }

    private fun requiresSignature(gigId: Int): Boolean {
        // Either check alone is enough to require a signature.
        return checkSignatureRequired(gigId) || anyGigIdMatches(arrayListOf(gigId))
    }

    private fun checkSignatureRequired(gigId: Int): Boolean {
        // Throws NullPointerException if stopDetail is null or has no detail for gigId.
        return stopDetail!!.getGigDetail(gigId)!!.isSignatureRequired
    }


    // Every input is validated, not only up to the first invalid one.
    private fun validateInputList(inputs: List<SupportInput>, view: InputFormView): Boolean {
        // The keyboard is hidden even when every input turns out valid.
        view.hideKeyboard()
        var isValid = true
        inputs.forEach { input ->
            if (!validateInput(input, view)) isValid = false
        }
        return isValid
    }

    private suspend fun hasAdditionalInfoInput(): Boolean {
        // With no stored support record for the gig, this returns false.
        return talradorRoomRepository.getSupport(stopDetail!!.gig.id)?.let {
            it.additionalInfoReturn.isNotEmpty()
        } ?: false
    }

    private fun hasReturnLocation(): Boolean {
        return stopDetail!!.gig.returnLocation != null
    }

    private suspend fun verifyIdentity(view: InputFormView) {
        val gigId = stopDetail!!.gig.id
        val validatedInputs = view.getValidatedInputs()
        // Missing name and ID type are sent as empty strings, not null.
        val recipientIdName = validatedInputs["recipient_id_name"] ?: ""
        val birthDate = DateUtils2.toBirthDate(validatedInputs["birth_date"])
        val idType = validatedInputs["id_type"] ?: ""
        talradorRoomRepository.verifyIdentity(
            gigId,
            recipientIdName,
            birthDate,
            idType,
            "manual_entry"
        )
        // The active route is refreshed only after the repository call returns. Nothing is
        // refreshed when there is no active route fragment.
        presenter.getActiveRouteFragment()?.refresh()
    }

    // endregion

    // region - scans

    private fun isNearStop(): Boolean {
        // The skip setting bypasses the geofence, and a missing profile or settings counts as not
        // skipping.
        val skipGeofenceTesting =
            profileStore.getProfile()?.profileSettings?.getSkipSupportGeofence(preferenceStore)
                ?: false
        return when {
            skipGeofenceTesting -> true
            // Pickup stops check NEAR_PICKUP, all other stops NEAR_DELIVERY.
            stopDetail!!.isPickup -> stopDetail!!.gig.hasEvent(EventType.NEAR_PICKUP)
            else -> stopDetail!!.gig.hasEvent(EventType.NEAR_DELIVERY)
        }
    }

    private suspend fun verifyOptionalScanDelivery() {
        // Every gig on the stop has its barcodes recorded as skipped before the stop is marked
        // complete.
        stopDetail!!.gigDetails.forEach { gigDetail ->
            storeBarcodesSkipped(gigDetail)
        }

        // mark scans complete
        preferenceStore.saveStopCompletion(
            "Preferences.Stop.Complete.Scans",
            preferenceStore.getStopActive() ?: "",
            true
        )
        // mark delivery steps complete
        presenter.getPreferences().saveStopCompletion(
            "Preferences.Stop.Complete.Verify",
            presenter.getPreferences().getStopActive() ?: "",
            true
        )

        (activity?.supportFragmentManager?.findFragmentByTag("GigPhotoFragment") as GigPhotoFragment?)?.T0()

        // The photo fragment's T0 runs only if a fragment with that tag is attached. This
        // fragment's T0 always runs.
        T0()
    }

    // endregion

    // region - navigation

    private fun isNearArrival(): Boolean {
        val skipGeofenceTesting =
            profileStore.getProfile()?.profileSettings?.getSkipSupportGeofence(preferenceStore)
                ?: false
        return when {
            skipGeofenceTesting -> true
            // Arrival uses the ARRIVED events, unlike isNearStop, which uses the NEAR events.
            stopDetail!!.isPickup -> stopDetail!!.gig.hasEvent(EventType.ARRIVED_AT_PICKUP)
            else -> stopDetail!!.gig.hasEvent(EventType.ARRIVED_AT_DELIVERY)
        }
    }

    // endregion

    // region - animations

    private fun applyEndTransition() {
        // Returns while there is no view binding, so the !! below cannot throw.
        binding ?: return
        // The cast throws ClassCastException if binding is not a ScrollTextBinding.
        val contentLayout = (binding!! as ScrollTextBinding).contentLayout
        val slideTransition =
            Slide(Gravity.END)
        TransitionManager.beginDelayedTransition(contentLayout, slideTransition)
    }

    // endregion

    private suspend fun verifySenderSupportName(view: InputFormView) {
        val gigId = stopDetail!!.gig.id
        val validatedInputs = view.getValidatedInputs()
        talradorRoomRepository.verifySenderSupportName(
            gigId,
            validatedInputs["sender_representative_name"].orEmpty()
        )
    }

    private fun needsAgeCheck(): Boolean {
        // The age check applies only to stops that require 18+ and whose gig IDs match none.
        return stopDetail!!.is18PlusRequired && !anyGigIdMatches(
            stopDetail!!.getGigIds()
        )
    }

    companion object
}
