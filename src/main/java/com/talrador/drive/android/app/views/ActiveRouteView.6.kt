package com.talrador.drive.android.app.views

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.libraries.navigation.NavigationApi
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import imageloader.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ActiveRouteView(context: Context) : ConstraintLayout(context) {
    private lateinit var presenter: HomeContract
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var arrivalActionView: ActiveActionView? = null
    private var continueAction: ActiveActionView? = null
    private var deliveryActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var returnActionView: ActiveActionView? = null
    private var pickupActionView: ActiveActionView? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private val scope2 = CoroutineScope(Dispatchers.Default)
    private val jobs = mutableListOf<Job>()
    private val compositeDisposable = ImageLoader.Builder(context).build()

    /**
     * Returns false when no current location is available or the driver is outside the stop's
     * radius. The presenter is told the driver is near the stop only on success.
     */
    private fun tryCheckInAtStop(): Boolean {
        val currentLocation =
            presenter.getCurrentLocation() ?: return false
        // Pickup stops use the pickup radius and location; every other stop uses the delivery
        // ones.
        val radius = if (stopDetail!!.isPickup) {
            presenter.localDataSource.getPickupRadius(stopDetail!!.gig.pickupLocation.geofenceRadius)
        } else {
            presenter.localDataSource.getDeliveryRadius(stopDetail!!.gig.deliveryLocation.geofenceRadius)
        }
        val location = if (stopDetail!!.isPickup) {
            stopDetail!!.gig.pickupLocation
        } else {
            stopDetail!!.gig.deliveryLocation
        }
        val distance =
            BasicLocation(currentLocation.latitude, currentLocation.longitude).distanceTo(BasicLocation(location.latitude, location.longitude))
        // A distance exactly equal to the radius still counts as inside here.
        if (distance > radius) return false
        if(stopDetail!!.isPickup){
            presenter.nearPickupController(stopDetail!!.gigIds)
        }else{
            presenter.nearDeliveryController(stopDetail!!.gigIds)
        }
        return true
    }

    /**
     * With no stop selected the check passes.
     */
    private suspend fun checkIqsStatusComplete(): Boolean {
        val stop = stopDetail ?: return true
        val repo = presenter.getRoomRepository()
        return ValidationUtils.isIqsStatusCheckComplete(stop, repo)
    }

    /**
     * True only when forced acceptance is enabled and the navigation terms have not been accepted
     * yet.
     */
    private fun needsNavigationTerms(): Boolean {
        val termsEnabled = presenter.localDataSource.getForceAcceptance()
        val activity = context.applicationContext as Application
        return !NavigationApi.areTermsAccepted(activity) && termsEnabled
    }

    private fun hasDriverVerificationRequired(consolidation: Consolidation): Boolean {
        // Null gigs count as no verification required, and so does an empty list.
        val gigList = consolidation.gigs ?: return false
        for (gig in gigList) {
            if (gig.isDriverVerificationRequired) return true
        }
        return false
    }

    /**
     * Pickup or delivery is chosen from the current stop, not from the gig. Unlike
     * tryCheckInAtStop, a distance equal to the radius counts as outside.
     */
    private fun isWithinPickupRadius(gig: GigDetail): Boolean {
        val currentLocation =
            presenter.getCurrentLocation() ?: return false
        val radius = if (stopDetail!!.isPickup) {
            presenter.localDataSource.getPickupRadius(gig.pickupLocation.geofenceRadius)
        } else {
            presenter.localDataSource.getDeliveryRadius(gig.deliveryLocation.geofenceRadius)
        }
        val location = if (stopDetail!!.isPickup) {
            gig.pickupLocation
        } else {
            gig.deliveryLocation
        }
        return BasicLocation(currentLocation.latitude, currentLocation.longitude).distanceTo(
            BasicLocation(location.latitude, location.longitude)
        ) < radius
    }

    private fun showPickupWindowWarning() {
        val stop = driverRoute!!.stops[stopDetail!!.index]
        // If no earliest gig matches the filtered ids, no warning is shown.
        val gig =
            stop.getEarliestGigDetail(presenter.filterStops(stopDetail!!.gigIds)) ?: return
        var pickupWindowEnd = gig.pickupWindowEnd
        // A missing pickup window end falls back to the current time.
        var endLocalDateTime =
            pickupWindowEnd?.w0(DateTimeZone.getDefault())
                ?: DateTime.now()
        val fragment = PickupWindowWarningFragment.factory.newInstance(
            DateUtils2.formatTime(endLocalDateTime)
        )
        fragment.c1(false)
        fragment.setOnContactClickListener {
            onPickupWarningConfirmed(this, fragment, it)
        }
        fragment.g1(fragmentManager, "PickupWindowWarningFragment")
    }



    /**
     * Taps on a disabled complete button land on the overlay, which shows the remaining required
     * items.
     */
    private fun showDisabledTouchOverlay() {
        if (!binding.completeButton.isEnabled) {
            binding.completeButtonOverlay.visibility = View.VISIBLE
            binding.completeButtonOverlay.setOnClickListener {
                onCompleteButtonTouched(this, it)
            }
        }
    }

    private fun playStartBlockAnimation() {
        val libAnimationView2 = binding.startBlockAnimator
        libAnimationView2.visibility = View.VISIBLE
        libAnimationView2.v()
    }

    /**
     * A null stop leaves the view unchanged.
     */
    private suspend fun showRequiredItemsLeft(stop: StopDetail?, filtered: CompletionGigDetails) {
        stop ?: return
        if (!filtered.isComplete()) {
            binding.requiredItemsLeft.visibility = View.VISIBLE
        }

        if (!stop.isPickup) {
            // A missing action view counts as complete
            val isFirstStepComplete = deliveryActionView2?.let { view ->
                val indicator = view.binding.completedIndicator
                val isVisible = indicator.visibility == View.VISIBLE
                if (!isVisible) {
                    view.resetSubtitleColor()
                }
                isVisible
            } != false

            val isConfirmComplete = confirmActionView?.let { view ->
                val indicator = view.binding.completedIndicator
                val isVisible = indicator.visibility == View.VISIBLE
                if (!isVisible) {
                    view.resetSubtitleColor()
                }
                isVisible
            } != false

            val isReturnComplete = returnActionView?.let { view ->
                val indicator = view.binding.completedIndicator
                val isVisible = indicator.visibility == View.VISIBLE
                if (!isVisible) {
                    view.resetSubtitleColor()
                }
                isVisible
            } != false

            // Start animations in order of action items
            when {
                !isFirstStepComplete -> {
                    deliveryActionView2?.startPulseAnimation()
                }
                !isConfirmComplete -> {
                    confirmActionView?.startPulseAnimation()
                }
                !isReturnComplete -> {
                    returnActionView?.startPulseAnimation()
                }
            }
        } else {
            val stopData = presenter.getRoomRepository().getStopData(stop.gig.id)
            // A stop with no stored data counts as unconfirmed.
            if (stopData == null || !stopData.itemsConfirmed) {
                arrivalActionView?.resetSubtitleColor()
            }
        }
    }

    companion object {
        private fun openAddressFragment(view: ActiveRouteView, location: BasicLocation, clickedView: View?) {
            // The button is disabled while the fragment is created, so repeated taps cannot stack
            // instances.
            view.binding.addressButton.isClickable = false

            val hasPickupLocations = view.block?.doesZoneHavePickupLocations() ?: false
            val pickupAddress = view.block?.getPickupAddress(location)
            AddressFragment.FACTORY
                .newInstance(0, true, hasPickupLocations, true, pickupAddress!!)
                .g1(view.fragmentManager, "AddressFragment")
            view.binding.addressButton.isClickable = true
        }

        private fun onNotAtLocationDialogConfirmed(view: ActiveRouteView, dialog: DialogInterface, which: Int) {
            view.scope2.launch {
                view.showNotAtLocationDialog()
            }
        }

        private fun onCancelConfirmDialog(view: ActiveRouteView, dialog: DialogInterface, which: Int) {
            view.resetStopState()

        }

        private fun onRefreshRequested(view: ActiveRouteView) {
            view.presenter.startBlock(view.block)
        }

        private fun onStartBlockFinished(view: ActiveRouteView) {
            view.showBottomSheet()
        }

        private fun onPickupWarningConfirmed(nav: ActiveRouteView, presenter : PickupWindowWarningFragment, it: View) {
            val addressFragment = nav.fragmentManager.o0("AddressFragment") as AddressFragment?
            addressFragment?.T0()
            presenter.T0()
            nav.presenter.showStopDetail(nav.stopDetail)
        }

        private fun onCompleteButtonTouched(view: ActiveRouteView, it: View) {
            // The check suspends on repository reads, so it runs in scope2 instead of the click
            // handler.
            view.scope2.launch {
                view.showRequiredItemsLeft(view.stopDetail, view.filterGigDetails())
            }
        }
    }
}
