package com.talrador.drive.android.app.views

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.ActionAttributes
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverActions
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.support.GigTagActiveRouteBottomSheet
import kotlinx.coroutines.Job
import org.joda.time.DateTime

// Members used here but declared elsewhere in this class:
// private fun isSignatureFile(path: String?): Boolean
// private fun updateActionStates(isArrived: Boolean, isComplete: Boolean, isCollect: Boolean)
// private fun getActionType(gig: GigDetail, stop: StopDetail): ShipmentItemView.Type
// fun showDriverActions(actions: DriverActions, flag: Boolean = false)
// private val fragmentManager: FragmentManager
// private val homeFragment: HomeFragment
// private val time: DateTime
// fun setupFeedbackAction()
// fun setupIdentifierAction(id: String)
// fun setupPrimaryAction()
// val binding: ActiveRouteBinding
// suspend fun deliveryNotesAdded(code: String?, feedback: Boolean?, status: PhotoUploadStatus?)
// fun updateDeliveryNotes(notes: String?)
// fun removeRouteGigs()
@Suppress("LargeClass")
class ActiveRouteView
    @JvmOverloads
    constructor(
        context: Context,
    ) : ConstraintLayout(context) {
        private lateinit var presenter: HomeContract
        private var deliveryData: DeliveryViewHelper.DeliveryData? = null
        private var stopDetail: StopDetail? = null
        private var driverRoute: DriverRoute? = null
        private var block: Block? = null

        private var pickupActionView: ActiveActionView? = null
        private var photoActionView: ActiveActionView? = null
        private var confirmActionView: ActiveActionView? = null
        private lateinit var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment

        private val jobs = mutableListOf<Job>()

        private suspend fun resumeSteps(
            isArrived: Boolean,
            isComplete: Boolean,
            isCollect: Boolean,
            resumeSteps: DeliveryViewHelper.ResumeStepsRoomData,
            status: PhotoUploadStatus?,
        ) {
            // Pickup stops have none of the delivery steps below to restore, so only the container
            // is redrawn.
            if (stopDetail!!.isPickup) {
                binding.actionsContainer.invalidate()
                return
            }
            val photoUrl: String? = resumeSteps.photoUrl
            val isItemsConfirmed: Boolean = resumeSteps.isItemsConfirmed
            val recipientIDName = resumeSteps.recipientIdName
            val signature = resumeSteps.signature
            val signatureName = resumeSteps.signatureName
            val notes = resumeSteps.notes
            val deliveryCode = resumeSteps.deliveryCode
            val deliveryCodeDisplay = resumeSteps.deliveryCodeDisplay
            val receiptAmount = resumeSteps.receiptAmount
            val receiptUrl = resumeSteps.receiptUrl
            if (resumeSteps.isFeedbackAdded) {
                setupFeedbackAction()
            }
            // A photo path that is a signature file, or items not yet confirmed, both send the
            // action buttons back through the arrived, complete and collect state update.
            if (isSignatureFile(photoUrl) || !isItemsConfirmed) {
                updateActionStates(isArrived, isComplete, isCollect)
            }
            // The literal "Recipient Authorized" name restores the notes even when no signature
            // was captured.
            if (!signature.isNullOrEmpty() || signatureName == "Recipient Authorized") {
                updateDeliveryNotes(signatureName)
            }
            if (!recipientIDName.isNullOrEmpty()) {
                setupPrimaryAction()
            }
            if (!notes.isNullOrEmpty() || !deliveryCode.isNullOrEmpty()) {
                deliveryNotesAdded(deliveryCodeDisplay, isArrived, status)
            }
            // The receipt step is restored only when both the receipt path is a signature file and
            // an amount is present; either alone is ignored.
            if (isSignatureFile(receiptUrl) && !receiptAmount.isNullOrEmpty()) {
                setupIdentifierAction(receiptAmount)
            }
            binding.actionsContainer.invalidate()
        }

        private suspend fun validateStop() =
            ValidationUtils.isStopValid(presenter.localDataSource, stopDetail!!, presenter.roomRepository)

        // The -1 defaults are passed to the fragment unchanged.
        private fun showGigPhotos(
            position: Int = -1,
            currentPhotoCount: Int = -1,
        ) {
            // With no route, an empty id list is passed, so the fragment gets no route gigs.
            val gigs = presenter.localDataSource.getGigDetails(driverRoute?.gigIds ?: emptyList())
            val gigDetails = ArrayList(stopDetail!!.gigDetails)

            val photoFragment =
                GigPhotoFragment.newInstance(
                    gigDetails,
                    ArrayList(gigs),
                    position,
                    currentPhotoCount,
                    GigPhotoFragment.VerifyMode.SCAN_ONLY,
                )
            photoFragment.setTargetFragment(homeFragment, 1)
            photoFragment.g1(fragmentManager, "GigPhotoFragment")
        }

        private fun showEarlyArrivalWarning(isArrive: Boolean) {
            // Both values are required and throw if absent. The shown time is the earliest pickup
            // minus the limit in minutes, e.g. 10:00 with a limit of 15 gives 9:45.
            val time = stopDetail?.earliestPickupTime!!
            val earlyArrivalTimeLimit = stopDetail?.gig?.earlyArrivalTimeLimit!!
            val earlyArrivalTime = time.minusMinutes(earlyArrivalTimeLimit)

            val fragment =
                EarlyArrivalWarningFragment.newInstance(
                    DateUtils2.formatTime(earlyArrivalTime),
                    isArrive,
                )
            // Accepting the warning removes the route gigs before T0 runs.
            fragment.setStartListener { fragment.startListener() }
            fragment.g1(fragmentManager, "EarlyArrivalWarningFragment")
        }

        private fun EarlyArrivalWarningFragment.startListener() {
            removeRouteGigs()
            T0()
        }

        private suspend fun validatePhotos() =
            ValidationUtils.hasAllLabelsConfirmed(presenter.localDataSource, stopDetail!!, presenter.roomRepository)

        // The stored expectation timestamp takes priority. Otherwise the class-level time is
        // formatted, and the default_eta string is used when that formatting returns null.
        private fun formatEta(time: DateTime): String {
            var etaString: String? = presenter.localDataSource.etaExpectation?.expectationTimestamp
            if (etaString == null) {
                val eta = DateUtils2.formatTime12(this.time)
                etaString = eta ?: context.getString(R.string.default_eta)
            }
            return etaString
        }

        private suspend fun validateSignature() =
            ValidationUtils.hasAllNotes(presenter.localDataSource, stopDetail!!, presenter.roomRepository)

        private fun showExtraItems(isArrive: Boolean) {
            // Missing keys give an empty list, and a missing consolidation id is sent as 0.
            val items = presenter.localDataSource.miRouteDetailsKeys?.toCollection(ArrayList()) ?: ArrayList()
            val extraItemsBottomSheet =
                ExtraItemsBottomSheet.newInstance(
                    items,
                    stopDetail?.gig?.consolidationId ?: 0,
                    stopDetail!!,
                    isArrive,
                )
            extraItemsBottomSheet.g1(fragmentManager, "ExtraItemsBottomSheetFragment")
        }

        // Unlike the other validators, a missing stop yields false here instead of throwing.
        private suspend fun allPhotoCollected(): Boolean {
            val stop = stopDetail ?: return false
            return ValidationUtils.hasAllPhotos(stop, presenter.roomRepository)
        }

        // A null list leaves the button's visibility untouched, while a non-null list, even an
        // empty one, hides it first. The break only leaves the inner attribute loop, so each later
        // action with a matching attribute overwrites the button, and the last matching action
        // wins.
        private fun bindDriverActions(driverActions: List<DriverActions?>?) {
            if (driverActions == null) return
            val actionView = binding.driverActionButton
            actionView.isVisible = false
            for (action in driverActions) {
                if (action == null) continue
                val attributes = action.attributes
                if (attributes == null) continue
                for (item in attributes) {
                    val buttonType = item.buttonType ?: continue
                    val displayLocations = item.displayLocations
                    val container = stopDetail
                    if (container != null) {
                        // Pickup stops match PICKUP, return stops match RETURN_DELIVERY, and all
                        // other stops match DELIVERY.
                        if (container.isPickup &&
                            displayLocations.contains(ActionAttributes.DisplayLocation.PICKUP)
                        ) {
                            actionView.isVisible = true
                            actionView.setTitle(item.header ?: "")
                            actionView.setSubtitle(item.description ?: "")
                            actionView.setIconColors(buttonType)
                            ViewUtils.setOnClick(actionView) { runDriverActions(action) }
                            break
                        } else if (!container.isPickup &&
                            !container.isReturn &&
                            displayLocations.contains(ActionAttributes.DisplayLocation.DELIVERY)
                        ) {
                            actionView.isVisible = true
                            actionView.setTitle(item.header ?: "")
                            actionView.setSubtitle(item.description ?: "")
                            actionView.setIconColors(buttonType)
                            ViewUtils.setOnClick(actionView) { runDriverActions(action) }
                            break
                        } else if (container.isReturn &&
                            displayLocations.contains(
                                ActionAttributes.DisplayLocation.RETURN_DELIVERY,
                            )
                        ) {
                            actionView.isVisible = true
                            actionView.setTitle(item.header ?: "")
                            actionView.setSubtitle(item.description ?: "")
                            actionView.setIconColors(buttonType)
                            ViewUtils.setOnClick(actionView) { runDriverActions(action) }
                            break
                        }
                    }
                }
            }
        }

        private fun showGigTagSheet(deliveryCertification: DeliveryCertification?) {
            val taBottomSheet = GigTagActiveRouteBottomSheet.newInstance(deliveryCertification)
            taBottomSheet.g1(fragmentManager, taBottomSheet.tag)
        }

        private suspend fun validateDelivery(): Boolean {
            val stop = stopDetail!!
            return ValidationUtils.hasAllScans(stop, presenter.roomRepository)
        }

        private fun runDriverActions(driverActions: DriverActions) {
            showDriverActions(driverActions, true)
        }

        // Types are combined across all gigs on the stop. One gig needing PHOTO and another
        // needing SCAN gives PHOTOSCAN, and an empty list gives NONE.
        private suspend fun resolveShipmentType(gigDetails: List<GigDetail>): ShipmentItemView.Type {
            val types = gigDetails.map { getActionType(it, stopDetail!!) }
            val itType = when {
                types.contains(ShipmentItemView.Type.PHOTOSCAN) -> ShipmentItemView.Type.PHOTOSCAN
                types.contains(ShipmentItemView.Type.PHOTO) && types.contains(ShipmentItemView.Type.SCAN) -> ShipmentItemView.Type.PHOTOSCAN
                types.contains(ShipmentItemView.Type.PHOTO) -> ShipmentItemView.Type.PHOTO
                types.contains(ShipmentItemView.Type.SCAN) -> ShipmentItemView.Type.SCAN
                else -> ShipmentItemView.Type.NONE
            }
            return itType
        }

        // The arrived flag is stored for every gig on the stop before the pickup or delivery
        // controller is notified.
        internal suspend fun sendArrivedAtEvents(isPreviewSession: Boolean) {
            presenter.roomRepository.hasArrived(stopDetail!!.gigIds, true)
            stopDetail!!.let {
                if (it.isPickup) {
                    presenter.arrivedAtPickupController(
                        it.gigIds,
                        isPreviewSession,
                        time = time,
                    )
                } else {
                    presenter.arrivedAtDeliveryController(it.gigIds, isPreviewSession, time)
                }
            }
        }
    }
