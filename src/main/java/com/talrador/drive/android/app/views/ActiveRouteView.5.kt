package com.talrador.drive.android.app.views

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverActions
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator.LabelSetData
import com.talrador.drive.android.app.gigtags.GigTagList
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.ConnectionUtils
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.views.ActiveRouteBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

class ActiveRouteView(context: Context) : ConstraintLayout(context) {

    lateinit var binding: ActiveRouteBinding
    private lateinit var presenter: HomeContract
    private var pickupActionView: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var arrivalActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null

    private var block: Block? = null
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private var stopDetail: StopDetail? = null
    /**
     * Resolved on first access to value.
     */
    private val analytics: Lazy<PerformGigAnalytics>
    private val scope: Job
    private val scope2: CoroutineScope
    private val dispatchJob: Job

    private var driverRoute: DriverRoute? = null

    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null


    private fun requestPermission() {
        RxBus.publish(RxEvent.PermissionRequest(true))
    }

    private fun hideBanner() {
        binding.bannerContainer.visibility = View.GONE
        binding.bannerView.visibility = View.GONE
    }

    private fun setupBinding() {
        // With attachToRoot false, the inflated layout is not added to this view here.
        binding = ActiveRouteBinding.inflate(LayoutInflater.from(context), this, false)
        binding.gigTagsComposeView.setContent {
            GigTagList(gigTagsState.value, onGigTagClick)
        }
    }

    private fun onPickupAddressClick(closetPickupLocation: BasicLocation, view: View) : Boolean {
        // Only an address known to be invalid stops here; a null block or address goes on to the
        // dialog.
        if(block?.address?.isValid() == false) {
            return true
        }
        val showDirections = true
        AddressFragment.FACTORY.newInstance(
            0,
            showDirections,
            block?.doesZoneHavePickupLocations() ?: false,
            true,
            block?.getPickupAddress(closetPickupLocation)!!
        )
            .show(this.getFragmentManager(), "AddressFragment")
        return true
    }

    private fun onDeliveryAddressClick(closetPickupLocation: BasicLocation, view: View) : Boolean {
        if (block?.address?.isValid() == false) {
            return true
        }
        val showDirections = true
        AddressFragment.FACTORY.newInstance(
            0,
            showDirections,
            block?.doesZoneHavePickupLocations() ?: false,
            true,
            block?.getPickupAddress(closetPickupLocation)!!
        )
            .show(this.getFragmentManager(), "AddressFragment")
        return true
    }

    private fun onAddressDialogRetry(di: DialogInterface, i: Int) {
        refreshActiveRouteViews()
    }

    private fun onGeoBlockerConfirm(di: DialogInterface, i: Int) {
         proceedWithRoute()
    }

    private fun sendShowStartGigEvent() {
        // Logs one start-gig view event per gig on a background dispatcher; stopDetail is read
        // when the coroutine runs, not when it is launched.
        scope2.launch(Dispatchers.Default) {
            stopDetail!!.gigDetails.forEach { gigDetail ->
                analytics.value.logViewStartGigScreen(
                    gigDetail.id
                )
            }
        }
    }

    /**
     * Returns true when a dialog, sheet or transition was shown and the route must wait for it;
     * false lets the caller proceed. Each check runs only if every earlier one passed, so
     * reordering changes which prompt the driver sees first.
     */
    private suspend fun hasBlockers(): Boolean {
        // return false if blockers are disabled
      if (!presenter.localDataSource.getBlockBeforeArrival()) {
          return false
      }
      val details = stopDetail!!
      val details_1 = stopDetail!!.gig
      val driverActions = details_1.getDriverActionsForEvent(stopDetail!!.isPickup)

      // if this is a delivery stop, not a pickup stop
      if (!details.isPickup) {

         if (presenter.localDataSource.getDeliveryBlock()) {
            // get current location
            val lastLocation = presenter.currentLocation
            val pickupLocation = stopDetail!!.gig.pickupLocation
            val deliveryLocation = stopDetail!!.gig.deliveryLocation
            if (lastLocation != null) {

               // check if the driver is inside the pickup block geofence zone
               val isPickup = BasicLocation(lastLocation.latitude, lastLocation.longitude).distanceTo(
                  BasicLocation(pickupLocation.latitude, pickupLocation.longitude)
               ) <= presenter.localDataSource.getPickupRadius(pickupLocation.geofenceRadius)

               // check if the driver is inside the delivery block geofence zone
               val isDelivery: Boolean = BasicLocation(lastLocation.latitude, lastLocation.longitude).distanceTo(
                  BasicLocation(deliveryLocation.latitude, deliveryLocation.longitude)
               ) <= presenter.localDataSource.getDeliveryRadius(deliveryLocation.geofenceRadius)

               // if the driver is in the pickup block geofence and not the delivery block geofence,
               // show the error dialog
               if (isPickup && !isDelivery) {
                  showErrorDialog()
                  return true
               }
            }
         }
         // run check-in
          val gig = presenter.localDataSource.getGigDetail(stopDetail!!.gig.id)

         // tryCheckInAtStop runs only when the gig is missing locally or already has a
         // NEAR_DELIVERY event; a successful check-in ends the blocker chain.
         if ((gig == null || gig.hasEvent(EventType.NEAR_DELIVERY)) && tryCheckInAtStop()) {
            // A prompt counts as acknowledged when its sender id is in the skip list; the stop
            // then proceeds without showing the prompt.
            if (driverActions != null && !isPromptAcknowledged(driverActions)) {
               handleDriverActions(driverActions)
               return true
            }
            return false
         }

          // if delivery block geofence is enabled
         if(presenter.localDataSource.getDeliveryBlockGeofence()){
             if(stopDetail!!.isLocationGeoBlockerEnabled(false)){
                 showGeoBlockerDialog()
                 return true
             }
         }

         // Show the mismatch dialog if the driver is inside the geofence of other gigs
         // but not of this stop's gig.
         if(getInGeofenceGigs().isNotEmpty()){
            // The mismatch dialog appears only when the driver is inside at least one gig's
            // geofence and none of them is this stop's gig.
            if(!getInGeofenceGigs().contains(stopDetail!!.gig)) {
                showStopMismatchDialog(findNearestGig(getInGeofenceGigs()))
                return true
            }
         }

         val gigDetails = filterGigDetails()

         // show delivery photo popup
         showDeliveryPhotoDialog(gigDetails)
         return true
      }

      // connectivity check - block on a poor connection
      if (ConnectionUtils.hasPoorConnection(context)) {
          getHomeFragment()?.showStopTransition(
              StopTransitionView.Type.POOR_CONNECTION)
          return true
      }

      // early arrival expiry check
      if (isEarlyArrivalExpired()) {
          showEarlyArrivalWarning(false)
          return true
      }

      val gig = presenter.localDataSource.getGigDetail(stopDetail?.gig?.id ?: 0)

      // run check-in
      if ((gig == null || gig.hasEvent(EventType.NEAR_PICKUP)) && tryCheckInAtStop()) {
         // Unlike the delivery branch, pickup check-in never consults the acknowledged-sender skip
         // list.
         if (driverActions != null) {
            handleDriverActions(driverActions)
            return true
         }
         return false
      }

       // if pickup block geofence is enabled
      if(presenter.localDataSource.getPickupBlockGeofence()){
          if(stopDetail!!.isLocationGeoBlockerEnabled(true)){
              showGeoBlockerDialog()
              return true
          }
      }

      // early arrival check
      if (!isWithinStartWindow()) {
          showConfirmDialog()
          return true
      }

       val gigDetails = filterGigDetails()

       // show pickup photo popup
       showDeliveryPhotoDialog(gigDetails)
       return true
    }

    /***
     * Returns the label sets of the stop
     * and whether all of them are completed
     */
    private fun buildPhotoSummary(): Pair<Boolean, List<LabelSetData>?>? {
        // Null means no label sets are stored, which differs from an empty, all-complete summary.
        val labelsets = presenter.localDataSource.labelSet ?: return null
        val labels = ArrayList<LabelSetData>()
        var completed = true
        for (entry in labelsets.entries) {
            labels.add(
                LabelSetData(
                    entry.key,
                    entry.value.labelSetBarcodes.size,
                    entry.value.missingLabels.size,
                    null,
                    entry.value.labelSetBarcodes,
                    entry.value.completed
                )
            )
            // A null completed flag counts as incomplete. For example, entries flagged true and
            // null give false. An empty map gives true with an empty list.
            completed = completed && (entry.value.completed == true)
        }
        return Pair(completed, labels)
    }

    private fun showDeliveryPhotoDialog(gigs: List<GigDetail>) {
        // get a label for either pickup or delivery
        val label = if (stopDetail!!.isPickup) {
            context
                .getString(R.string.pickup)
                .lowercase(Locale.getDefault())
        } else {
            context
                .getString(R.string.delivery)
                .lowercase(Locale.getDefault())
        }

        // get the correct message
        val message: String = if (stopDetail!!.isPickup) {
            context
                .getString(R.string.photo_required_msg, label)
        } else {
            try {
                // Only the first gig decides whether the delivery photo is required; an empty list
                // throws here and falls back to the "not required" message.
                if (gigs[0].deliveryPhotoRequired) {
                    context
                        .getString(R.string.photo_required_msg, label)
                } else {
                    context
                        .getString(R.string.delivery_photo_not_required_msg, label)
                }
            } catch (exception: IndexOutOfBoundsException) {
                context
                    .getString(R.string.delivery_photo_not_required_msg, label)
            }
        }

        // create a new Alert Dialog builder
        val alertDialogBuilder = AlertDialog.Builder(context)

        // create a title for it
        alertDialogBuilder.setTitle(R.string.photo_required_title)
        alertDialogBuilder.setMessage(message)

        // set the buttons
        alertDialogBuilder
            .setPositiveButton(R.string.continue_button) { d, w ->
                onNotAtLocationDialogConfirmed(d, w)
            }
            .setNegativeButton(R.string.cancel) { d, w ->
                onCancelConfirmDialog(d, w)
            }

        // ensure it is not cancelable
        alertDialogBuilder.setCancelable(false)

        // show the alert dialog
        alertDialogBuilder.create().show()
    }

    private fun showAccessKeyBottomsheet(
        isPickup: Boolean,
        gigIds: ArrayList<Int>,
        consolidationIds: ArrayList<Int>
    ) {
        AccessKeyBottomsheet.factory
            .newInstance(isPickup, gigIds, consolidationIds)
            .show(this.getFragmentManager(), "AccessKeyBottomsheet")
    }

    private fun isPromptAcknowledged(driverActions: DriverActions) =
        driverActions.type == DriverActions.ActionType.ACKNOWLEDGE_PROMPT &&
                presenter.localDataSource.getPolicySkipSenders().contains(stopDetail!!.gig.sender.id.toString())

    /**
     * Present the user with an option to continue or retry.
     */
    private fun showGeoBlockerDialog(){

        val isPickup = stopDetail!!.isPickup
        val stopId = if (isPickup) R.string.pickup else R.string.delivery

        val stopText = context.getString(stopId)
        val title = context.getString(R.string.alert_dialog_address, stopText)
        val message = context.getString(R.string.geofence_alert_dialog_message, stopText.lowercase())

        val alertDialogBuilder = AlertDialog.Builder(context)

        // short support ids of the stop's gigs
        val supportIds = ArrayList<String>()
        for (gigDetail in stopDetail!!.gigDetails) {
            // A missing support id becomes an empty string, so each entry lines up with its gig;
            // ids shorter than six characters are kept whole.
            supportIds.add(gigDetail.supportId?.takeLast(6) ?: "")
        }

        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setPositiveButton(R.string.confirm) { d, w -> onGeoBlockerConfirm(d, w) }
        alertDialogBuilder.setNegativeButton(R.string.retry) { d, w -> onAddressDialogRetry(d, w) }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.create().show()
    }

}
