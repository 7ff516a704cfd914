package com.talrador.drive.android.app.views

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.photo.ScannerPhotoFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.securehandoff.SecureHandoffFragment
import com.talrador.drive.android.app.support.SupportFragment
import kotlinx.coroutines.A_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActiveRouteView : ConstraintLayout {
    private lateinit var presenter: HomeContract
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var stopDetail: StopDetail? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null
    private var continueAction: ActiveActionView? = null
    private var supportFragment: SupportFragment? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private val job: A_2
    /**
     * Forwards each certification through the companion so the gig tag sheet is shown on this
     * view.
     */
    private val certificationListener: (DeliveryCertification) -> Unit = { onDeliveryCertified(this, it) }

    /**
     * True only when a start verification is required (DV), it is not skipped, and either IDV is
     * required or the stored driver uuid differs from the lite profile's uuid.
     */
    private fun needsStartVerification(cons: Consolidation): Boolean {
        val driverId = presenter.getLocalDataSource().getDriverUuid()
        val profile = presenter.getLocalDataSource().getLiteProfile()
        val matchesLiteProfile = driverId == profile?.uuid
        // A missing profile yields null here, which counts as IDV not required.
        val requiresIDV = presenter.getProfile()?.shouldCheckIdv(cons)
        val requiresDV = hasDriverVerificationRequired(cons)
        // Defaults to false, so a missing profile or settings never skips verification.
        val skipStartVerification =
            presenter.getProfile()
                ?.profileSettings
                ?.getSkipStartVerification(presenter.getLocalDataSource())
                ?: false

        if ((requiresIDV == true || !matchesLiteProfile) && requiresDV &&
            !skipStartVerification
        ) {
            return true
        }
        return false
    }

    private var flag: Boolean = false

    private fun showActiveLayout() {
        binding.startLayout.visibility = View.GONE
        binding.activeLayout.visibility = View.VISIBLE
        // These read the visibilities set just above, so they must stay after them: the recycler
        // view ends up with nested scrolling off and the nested scroll view with it on.
        binding.recyclerView.isNestedScrollingEnabled = binding.startLayout.visibility == View.VISIBLE
        binding.nestedScrollView.isNestedScrollingEnabled = binding.activeLayout.visibility == View.VISIBLE
    }

    private suspend fun determineVerifyDelivery(
        gigs: List<GigDetail>,
        allScanCollected: Boolean,
        currentIndex: Int,
        total: Int
    ) {
        // Shows fragments and dialogs, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            // Pickup is checked first and wins over secure handoff; neither path looks at
            // barcodes.
            if (stopDetail!!.isPickup()) {
                processGigs(gigs, allScanCollected, currentIndex, total)
                return@withContext
            }

            if (stopDetail!!.isSecureHandoff()) {
                SecureHandoffFragment.newInstance(stopDetail!!)
                    .show(fragmentManager, "SecureHandoffFragment")
                return@withContext
            }

            // True if any gig has delivery or optional barcodes; an empty gig list leaves it
            // false, which leads to refreshStop.
            var barcodeScanExists = false
            for (gig in gigs) {
                if (!gig.deliveryBarcodes.isNullOrEmpty() || !gig.optionalBarcodes.isNullOrEmpty()) {
                    barcodeScanExists = true
                    break
                }
            }

            val requiresCertifiedUI = stopDetail?.isGroupedDelivery() ?: false

            // Scan required if a barcode is present and not all scans were collected
            if (barcodeScanExists && !allScanCollected) {
                if (requiresCertifiedUI) {
                    // Grouped deliveries use the photo scanner with request code 1; other
                    // deliveries use the plain barcode scanner.
                    val dialog = ScannerPhotoFragment.newInstance(stopDetail!!)
                    dialog.setTargetFragment(homeFragment, 1)
                    dialog.show(fragmentManager, "ScannerPhotoFragment")
                } else {
                    showBarcodeScanner()
                }
            } else {
                refreshStop()
            }
        }
    }


    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.common_error_title)
        builder.setMessage(R.string.location_permission_required)
        builder.setPositiveButton(R.string.common_dismiss) { _, _ -> onErrorDismissed() }
        builder.create().show()
    }

    suspend fun showConfirmDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(R.string.common_alert_title)
        builder.setMessage(R.string.request_permission_required)
        // Opens this app's details page in system settings so the user can grant the permission
        // there.
        builder.setPositiveButton(R.string.request_permission_settings) { _, _ ->
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                )
            )
        }
        // A null listener just dismisses the dialog.
        builder.setNegativeButton(R.string.common_dismiss, null)
        builder.create().show()
    }

    fun cancelSupport() {
        // Falls back to a lookup by tag when no reference is held, so an already shown support
        // sheet is dismissed before a new one starts.
        if (supportFragment == null) {
            supportFragment =
                fragmentManager.findFragmentByTag("SupportFragment") as? SupportFragment
        }
        supportFragment?.dismiss()
        startSupport(SupportFragment.StartPath.CANCEL_DECLINED)
    }

    fun setupFeedbackAction() {
        with(continueAction) {
            this?.let {
                it.setOnClickListener { }
                it.setStateWithDefaults(
                    ActiveActionView.ActionState.COMPLETE,
                    actionType = ActiveActionView.ActionType.FEEDBACK
                )
            }
        }
    }


    fun setupIdentifierAction(identifier: String?) {
        // A null or blank identifier leaves the complete action unchanged.
        identifier.let {
            if (it.isNullOrBlank()) return
            val completeText = context.getString(R.string.active_route_complete_order, it)

            with(completeAction) {
                this?.let {
                    it.setOnClickListener { }
                    it.setStateWithDefaults(
                        ActiveActionView.ActionState.COMPLETE,
                        text = completeText
                    )
                }
            }
        }
    }

    fun setupPrimaryAction() {
        val continueText = context.getString(R.string.active_route_continue_delivering)
        with(confirmActionView) {
            this?.let {
                it.setOnClickListener { }
                it.setStateWithDefaults(
                    ActiveActionView.ActionState.COMPLETE,
                    text = continueText
                )
            }
        }
    }

    fun updateEta(eta: String) {
        // While the ETA view is hidden the given eta is ignored and only the arrival labels are
        // updated.
        if (binding.etaView.visibility == View.GONE) {
            updateArrivalLabels()
        } else {
            // The label and value are joined by one space, so eta "5 min" gives the label followed
            // by " 5 min".
            val etaTxt = "${context.resources.getString(R.string.active_route_eta_text)} $eta"
            binding.etaView.text = etaTxt
        }
    }

    fun showLookingForNextSheet() {
        val sheetStartParams = BasicBottomSheetDialogFragment.newInstance(
            iconResId = R.raw.looking_for_next_animation,
            bodyTitleResId = R.string.active_route_looking_for_next_title,
            supportLinkTextResId = R.string.active_route_need_help,
            primaryActionTextResId = R.string.common_ok,
            onAction = { it.dismiss() },
            loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.INFINITE
        )

        sheetStartParams.show(fragmentManager, "BasicBottomsheetDialog.LOOKING_FOR_NEXT")
    }

    companion object {
        private fun onMailInnovationsSheet(
            activeRouteView: ActiveRouteView,
            bag: String
        ) {
            // The sheet only opens while the delivery action is AVAILABLE.
            if (activeRouteView.deliveryActionView2?.actionState == ActiveActionView.ActionState.AVAILABLE) {
                MailInnovationsBottomSheet.newInstance(bag).show(
                    activeRouteView.fragmentManager,
                    "MailInnovationsBottomSheetFragment"
                )
            }
        }

        private fun onLabelScanClick2(
            stop: StopDetail,
            activeRouteView: ActiveRouteView,
            view: View
        ) {
            // Clicks before arrival are ignored; the dialog reports back to the home fragment with
            // request code 0.
            if (!stop.hasArrived()) {
                return
            } else {
                val dialog = AmazonLabelScanDialog.newInstance(stop)
                dialog.setTargetFragment(activeRouteView.homeFragment, 0)
                dialog.show(activeRouteView.fragmentManager, "AmazonLabelScanDialog")
            }
        }

        private fun onOrderVerifyClick(
            stop: StopDetail,
            activeRouteView: ActiveRouteView,
            view: View
        ) {
            if (!stop.hasArrived()) {
                return
            } else if (activeRouteView.stopDetail?.gig?.settings
                    ?.returnSenderUps != true
            ) {
                OrderVerifyDialog.newInstance(activeRouteView.stopDetail!!, true)
                    .show(activeRouteView.fragmentManager, "OrderVerifyDialog")
                return
            } else {
                AmazonLabelSetVerifyDialog.newInstance(stop, true)
                    .show(activeRouteView.fragmentManager, "AmazonOrderVerifyDialog")
            }
        }

        private fun onSenderOrderVerifyClick(
            stop: StopDetail,
            activeRouteView: ActiveRouteView,
            view: View
        ) {
            if (!stop.hasArrived()) {
                return
            } else if (stop.gig.settings?.returnSenderUps != true
            ) {
                OrderVerifyDialog.newInstance(stop, true)
                    .show(activeRouteView.fragmentManager, "OrderVerifyDialog")
                return
            }

            AmazonLabelSetVerifyDialog.newInstance(stop, true)
                .show(activeRouteView.fragmentManager, "AmazonOrderVerifyDialog")
        }

        private fun onDeliveryCertified(
            view: ActiveRouteView,
            deliveryCertification: DeliveryCertification
        ) {
            view.showGigTagSheet(deliveryCertification)
        }

        private fun publishPermissionRequest() {
            RxBus.publish(RxEvent.PermissionRequest())
        }
    }
}
