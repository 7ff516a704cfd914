package com.talrador.drive.android.app.views

import La.X0_2
import La.f_2
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.l_2
import com.braze.ui.support.removeViewFromParent
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.DriverActions
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.photo.ScannerPhotoFragment
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment
import kotlinx.coroutines.A_2
import org.joda.time.DateTime

/**
 * Shows the action views for the current stop and opens the dialogs for its pickup, delivery,
 * photo and scan steps.
 */
class ActiveRouteView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var presenter: HomePresenter
    private var stopDetail: StopDetail? = null
    private var pickupActionView: ActiveActionView? = null
    private var deliveryActionView: ActiveActionView? = null
    private var returnActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var continueAction: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var arrivalActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private var driverActionsFragment: DriverActionsFragment? = null
    private val scope: A_2

    //region Content Handlers
    private fun showVerifyDialog(view: View) {
        // A null gig or settings counts as false, so only an explicit returnSenderUps of true
        // picks the label-set dialog.
        val isAmazonPickupOrder = stopDetail?.gig?.settings?.returnSenderUps == true
        if (!isAmazonPickupOrder) {
            OrderVerifyDialog.newInstance(
                stopDetail!!,
                true
            ).g1(fragmentManager, "OrderVerifyDialog")
        } else {
            AmazonLabelSetVerifyDialog.newInstance(
                stopDetail!!, true).g1(
                fragmentManager, "AmazonOrderVerifyDialog"
            )
        }
    }

    // Decodes the scanned barcodes stored for the given id
    private suspend fun getBarcodesScanned(callback: Int): List<String>? {
        // Returns null when nothing is stored for the id; otherwise the stored scanned field is
        // decoded into a list of strings.
        val result = presenter.roomRepository.getBarcodes(callback) ?: return null
        val barcodes = result.scanned
        val json = JsonConfig.json
        json.a()
        return json.b(f_2(X0_2.a), barcodes)
    }

    private fun dismissFragment(fragment: l_2) {
        fragment.T0()
    }
    //endregion

    //region Private Functions
    private fun onEmptyClick(view: View?) {}

    @SuppressLint("UseRequireInsteadOfGet")
    private fun findNearestGig(gigs: ArrayList<GigDetail>): GigDetail? {
        // Without a current location the list is left unsorted and null is returned.
        val currentLocation = presenter.currentLocation ?: return null
        // Sorts the list in place, nearest first, by distance from the current location to each
        // gig's pickup location on a pickup stop or delivery location otherwise. Example:
        // distances of 5 and 2 put the gig at 2 first.
        if (gigs.size > 1) {
            gigs.sortWith(Comparator { f1, s1 ->
                val f1Location = if (stopDetail!!.isPickup) f1.pickupLocation else f1.deliveryLocation
                val firstDistance = BasicLocation(
                    currentLocation.latitude,
                    currentLocation.longitude).distanceTo(BasicLocation(f1Location.latitude, f1Location.longitude))

                val s1Location = if (stopDetail!!.isPickup) s1.pickupLocation else s1.deliveryLocation
                val secondDistance = BasicLocation(
                    currentLocation.latitude,
                    currentLocation.longitude).distanceTo(BasicLocation(s1Location.latitude, s1Location.longitude))

                return@Comparator compareValues(firstDistance, secondDistance)
            })
        }

        // The list must not be empty; first() throws on an empty list.
        return gigs.first()
    }

    private fun removeSlideToActViews() {
        var i = 0
        while (i < binding.arrivedLayout.childCount) {
            if (binding.arrivedLayout.children.elementAt(i) is SlideToActView) {
                binding.arrivedLayout.children.elementAt(i).removeViewFromParent()
            }
            i++
        }
    }

    private fun createTextAnimationListener(
        newText: CharSequence,
        oldText: CharSequence,
        textView: AppCompatTextView
    ): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}

            /**
             * An empty new text with a non-empty old text keeps the old text rather than blanking
             * the view.
             */
            override fun onAnimationEnd(p0: Animation?) {
                if (newText.isEmpty() && oldText.isNotEmpty()) {
                    textView.text = oldText
                } else {
                    textView.text = newText
                }
                // Scales X from 0 to 1 with the pivot at the horizontal centre and Y fixed, so the
                // text grows outward from the middle over 100 ms.
                val scaleAnimation = ScaleAnimation(
                    0f,
                    1f,
                    1f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f
                )
                scaleAnimation.duration = 100
                textView.startAnimation(scaleAnimation)
            }
        }
    }

    /**
     * Each view is removed only if it was created; the fields keep their references afterwards.
     */
    private fun removeActionViews() {
        if (pickupActionView != null) {
            binding.actionsLayout.removeView(pickupActionView!!)
        }

        if (deliveryActionView2 != null) {
            binding.actionsLayout.removeView(deliveryActionView2!!)
        }

        if (continueAction != null) {
            binding.actionsLayout.removeView(continueAction!!)
        }

        if (photoActionView != null) {
            binding.actionsLayout.removeView(photoActionView!!)
        }

        if (arrivalActionView != null) {
            binding.actionsLayout.removeView(arrivalActionView!!)
        }

        if (confirmActionView != null) {
            binding.actionsLayout.removeView(confirmActionView!!)
        }

        if (completeAction != null) {
            binding.actionsLayout.removeView(completeAction!!)
        }

        if (deliveryActionView != null) {
            binding.actionsLayout.removeView(deliveryActionView!!)
        }

        if (returnActionView != null) {
            binding.actionsLayout.removeView(returnActionView!!)
        }
    }

    private suspend fun addPickupPhoto(
        gigDetails: MutableList<GigDetail>,
        isPickupPhotoRequired: Boolean,
        requestCode: Int,
        resultCode: Int
    ) {

        // A gig counts as uncaptured when no photo is stored or its URL is empty. When no pickup
        // photo is required, every gig counts.
        val unCapturedDetails = mutableListOf<GigDetail>()
        for (gigDetail in gigDetails) {
            val photoDetail = presenter.roomRepository.getPhotoDetails(gigDetail.id)

            if ((photoDetail == null || photoDetail.url.isEmpty()) || !isPickupPhotoRequired) {
                unCapturedDetails.add(gigDetail)
            }
        }

        // Only the first gig is checked, so gigDetails must not be empty. This is true when that
        // gig has neither pickup nor optional barcodes.
        val isScanOnly = gigDetails.first().pickupBarcodes.isNullOrEmpty() && gigDetails.first().optionalBarcodes.isNullOrEmpty()
        if (stopDetail!!.gig.pickupPhotoRequired || !isScanOnly) {
            // Both branches call gigPhotoAdded once for each gig on the stop that needs no pickup
            // photo.
            for (gigDetail in stopDetail!!.gigDetails) {
                if (!gigDetail.pickupPhotoRequired) {
                    gigPhotoAdded()
                }
            }

            // Both codes must equal RESULT_OK and the stop's action type must be SCAN. The early
            // return keeps the gig photo screen from also opening.
            if (requestCode == RESULT_OK && resultCode == RESULT_OK &&
                getActionType(stopDetail = stopDetail!!) == ShipmentItemView.Type.SCAN) {
                val dialogFragment = ScannerPhotoFragment.newInstance(
                    stopDetail!!
                )
                dialogFragment.setTargetFragment(homeFragment, 1)
                dialogFragment.g1(fragmentManager, "ScannerPhotoFragment")
                return
            }
            val dialogFragment = GigPhotoFragment.newInstance(
                ArrayList(unCapturedDetails), ArrayList(stopDetail!!.gigDetails), requestCode, resultCode
            )
            dialogFragment.setTargetFragment(homeFragment, 1)
            dialogFragment.g1(fragmentManager, "GigPhotoFragment")
        } else {
            for (gigDetail in stopDetail!!.gigDetails) {
                if (!gigDetail.pickupPhotoRequired) {
                    gigPhotoAdded()
                }
            }
        }
    }

    // This is used to determine the kind of item view
    private fun getActionType(gigRemaining: GigDetail? = null, stopDetail: StopDetail): ShipmentItemView.Type {
        // A given gigRemaining takes precedence over the stop's own gig.
        val gig = gigRemaining ?: stopDetail.gig

        // Optional barcodes make both the pickup and the delivery side count as scans.
        val isPickupScan = !gig.pickupBarcodes.isNullOrEmpty() || !gig.optionalBarcodes.isNullOrEmpty()
        val isDeliveryScan = !gig.deliveryBarcodes.isNullOrEmpty() || !gig.optionalBarcodes.isNullOrEmpty()

        // Example: a pickup stop whose gig requires a photo and has no barcodes gives PHOTO; with
        // barcodes it gives PHOTOSCAN.
        return when {
            stopDetail.isPickup -> when {
                gig.pickupPhotoRequired && isPickupScan -> ShipmentItemView.Type.PHOTOSCAN
                gig.pickupPhotoRequired && !isPickupScan -> ShipmentItemView.Type.PHOTO
                !gig.pickupPhotoRequired && isPickupScan -> ShipmentItemView.Type.SCAN
                !gig.pickupPhotoRequired && !isPickupScan -> ShipmentItemView.Type.NONE
                else -> ShipmentItemView.Type.PHOTO
            }
            !stopDetail.isPickup  -> when {
                gig.deliveryPhotoRequired && isDeliveryScan -> ShipmentItemView.Type.PHOTOSCAN
                gig.deliveryPhotoRequired && !isDeliveryScan -> ShipmentItemView.Type.PHOTO
                !gig.deliveryPhotoRequired && isDeliveryScan -> ShipmentItemView.Type.SCAN
                !gig.deliveryPhotoRequired && !isDeliveryScan -> ShipmentItemView.Type.NONE
                else -> ShipmentItemView.Type.PHOTO
            }
            else -> ShipmentItemView.Type.PHOTO
        }
    }

    internal fun showDriverActions(driverActions: DriverActions, isMixPSigItem: Boolean) {
        // Falls back to the current time when time is null.
        driverActionsFragment = DriverActionsFragment.newInstance(driverActions, stopDetail!!, isMixPSigItem, time ?: DateTime.now())
        driverActionsFragment?.g1(fragmentManager, "DriverActionsFragment")
    }

    private suspend fun validateStop(): Boolean {
        return ValidationUtils.validateStopDetail(presenter.localDataSource, stopDetail!!, presenter.roomRepository)
    }
    //endregion
}
