package com.talrador.drive.android.app.views

import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.photo.IdScanFragment
import com.talrador.drive.android.app.support.SupportFragment
import disposables.DisposableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActiveRouteView(context: Context) : ConstraintLayout(context) {
    private lateinit var presenter: HomeContract

    private var stopDetail: StopDetail? = null
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private var disposable: DisposableSet? = null
    private var pickupActionView: ActiveActionView? = null
    private var returnActionView: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null

    private var supportFragment: SupportFragment? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private lateinit var scope2: CoroutineScope
    private lateinit var backgroundScope: CoroutineScope

    private var isCollapsed = false

    private var barcodeScanned: MutableState<List<Any>> = mutableStateOf(emptyList())

    //------------------------------------------For logging purpose only-----------------------------------------//


    /**
     * Check is all the conditions are met to complete the delivery
     */
    private suspend fun completeConditionsMetLogging(): CompleteConditions {
        // Perform all logic before the return statement
        val allPhotos = allPhotoCollected()
        val allScan = validateDelivery()
        val allSignature = validateStopDetail()
        val allId = validateStop()
        val allNotes = validateSignature()
        val allItems = validateGigs()
        val partnerPrePickup = isDetailValid()
        val allLabels = validatePhotos()
        val isIqsStatusCheckComplete = checkIqsStatusComplete()

        Log.d(
            "Complete Conditions",
            "All Photos: $allPhotos, All Scan: $allScan, All Signature: $allSignature, All ID: $allId" +
                ", All Notes: $allNotes, All Items: $allItems, Acme Pre-Pickup: $partnerPrePickup, All Labels: $allLabels" +
                ", IQS Status Check Complete: $isIqsStatusCheckComplete"
        )

        // Return the result of the conditions after the logging
        return CompleteConditions(
            allPhotos,
            allScan,
            allSignature,
            allId,
            allNotes,
            allItems,
            partnerPrePickup,
            allLabels,
            isIqsStatusCheckComplete
        )
    }



    //-------------------------------------End For logging purpose only-----------------------------------------//

    /**
     * Does nothing for a pickup and hides the action views when starting the UI. If the driver has already
     * arrived at the stop, the arrived flow takes over; otherwise all action cards are locked and the
     * drop-off address is shown.
     */
    private suspend fun lockCards(startUi: Boolean) {
        // Pickups leave the cards unchanged, so nothing below runs for them.
        if (stopDetail!!.isPickup) {
            return
        }

        if (startUi) {
            hideActionViews()
            return
        }

        // A missing stop record is treated the same as one that has not arrived.
        val currentStop = presenter.roomRepository.getStopData(stopDetail!!.gig.id)

        if (currentStop?.hasArrived == true) {
            sendArrivedAtEvents(false)
            return
        }

        getBinding().dropOffButton.visibility = GONE
        getBinding().pickupButton.visibility = GONE
        getBinding().returnButton.visibility = GONE

        for (card in getBinding().cardLayouts.children) {
            if (card is ActiveActionView) {
                card.applyState(ActiveActionView.ActionState.LOCK)
            }
        }
        // Always true here, because pickups returned at the top.
        if (!stopDetail!!.isPickup) {
            getBinding().dropOffTitle.visibility = View.VISIBLE
            getBinding().dropOffStreetName.visibility = View.VISIBLE
            getBinding().dropOffStreetName.text = stopDetail!!.gig.deliveryLocation.streetAddress
        }

        // startUi is always false at this point, since the true case returned earlier.
        m3(startUi)
    }


    /**
     * Checks if an ArrayList contains all values from a list, ignoring case.
     */
    private fun containsAllValues(list: ArrayList<out Any?>, list2: List<Any?>): Boolean {
        // An empty list always gives false, even when list2 is also empty.
        if (list.size == 0) return false // If list is empty, it cannot contain any values
        // This counts duplicates, so ["A"] against ["a", "a"] gives false even though each value
        // matches.
        if (list.size < list2.size) return false // If list has fewer elements than list2, it cannot contain all values

        for (value in list2) {
            // Values are compared by toString(), so a null in list2 is looked up as the text
            // "null".
            if (!containsValueIgnoreCase(list, value.toString())) {
                return false // Value from list2 not found in list
            }
        }

        return true // All values from list2 are found in list
    }

    /**
     * Check if a list contains a target value, ignoring case differences.
     */
    private fun containsValueIgnoreCase(list: List<*>, value: Any): Boolean {
        for (element in list) {
            // A null element compares as "null", and non-string elements match by their string
            // form, so 12 matches "12".
            if (element.toString().equals(value.toString(), ignoreCase = true)) {
                return true // Value found (ignoring case)
            }
        }
        return false // Value not found in list
    }

    /**
     * Opens the support dialog at the given start path, passing along the stored barcodes.
     */
    private fun showSupportDialog(startPath: SupportFragment.StartPath) {
        scope2.launch {
            val barcodes = presenter.localDataSource.barcodes
            // A null barcode store becomes an empty list, so the support dialog always gets a
            // non-null list.
            val barcodeList: ArrayList<String> =
                if (barcodes != null) ArrayList(barcodes) else ArrayList()

            supportFragment = SupportFragment.newInstance(stopDetail, startPath, barcodeList)
            supportFragment?.show(getFragmentManager(), "SupportFragment")
        }
    }

    private fun messageSupport() {
        scope2.launch {
            val barcodes = presenter.localDataSource.barcodes
            // Unlike the support dialog, a null barcode store reaches the messaging fragment as
            // null.
            MessagingFragment.newInstance(true, stopDetail, barcodes?.toCollection(ArrayList()))
                .show(getFragmentManager(), "MessagingFragment")
        }
    }

    companion object {

        // Opens the recipient ID scan; the verify type depends on whether the stack is completed.
        private fun onIdScanClicked(
            routeView: ActiveRouteView,
            stopDetail: StopDetail,
            idFragment: RecipientIdFragment,
            view: View?,
        ) {
            val isCompleted = routeView.presenter.isStackCompleted(stopDetail.gig.id)
            // A completed stack verifies with RECIPIENT; otherwise the stricter RECIPIENT_18 check
            // is used.
            val fragment =
                if (isCompleted) {
                    IdScanFragment.newInstance(
                        stopDetail.gigIds,
                        stopDetail.gig.consolidationId,
                        IdScanFragment.VerifyType.RECIPIENT
                    )
                } else {
                    IdScanFragment.newInstance(
                        stopDetail.gigIds,
                        stopDetail.gig.consolidationId,
                        IdScanFragment.VerifyType.RECIPIENT_18
                    )
                }
            // The home fragment is set as the target under request code 1, so the scan's result
            // goes there and not to the sheet being dismissed.
            fragment.setTargetFragment(routeView.getHomeFragment(), 1)
            fragment.show(routeView.getFragmentManager(), "IdScanFragment")
            // The chooser sheet is dismissed only after the scan has been shown.
            idFragment.dismiss()
        }


        private fun onUnavailableClicked(
            routeView: ActiveRouteView,
            idFragment: RecipientIdFragment,
            view: View?,
        ) {
            routeView.showSupportDialog(SupportFragment.StartPath.RECIPIENT_UNAVAILABLE)
            idFragment.dismiss()
        }

        private fun onIdentityIssueClicked(
            routeView: ActiveRouteView,
            stopDetail: StopDetail,
            idFragment: RecipientIdFragment,
            view: View?,
        ) {
            // This uses the same completed-stack split as the ID scan, so the support path matches
            // the verification the driver would face.
            routeView.showSupportDialog(
                if (routeView.presenter.isStackCompleted(stopDetail.gig.id)) SupportFragment.StartPath.IDENTITY_ISSUE
                else SupportFragment.StartPath.IDENTITY_ISSUE_18
            )
            idFragment.dismiss()
        }

        private fun onActiveStepClicked(
            routeView: ActiveRouteView,
            stopDetail: StopDetail,
            _view: View,
        ) {
            // The click handler returns at once, and the step action runs in scope2.
            routeView.scope2.launch {
                setupActiveStepAction(stopDetail, routeView)
            }
        }
    }
}
