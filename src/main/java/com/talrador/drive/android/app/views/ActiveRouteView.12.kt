package com.talrador.drive.android.app.views

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.app.views.ActiveRouteBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.adapters.ConsolidationAdapter
import filedata.FileDataUseCase
import imaging.VehicleImageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.Format
import java.util.ArrayList

class ActiveRouteView : ConstraintLayout {

    lateinit var binding: ActiveRouteBinding
    private lateinit var presenter: HomePresenter
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private val scope: CoroutineScope

    private val vehicleImageUseCase: VehicleImageUseCase
    private val fileDataUseCase: FileDataUseCase

    private var chipState: MutableState<List<Chip>> = mutableStateOf(emptyList())

    private var pickupActionView: ActiveActionView? = null
    private var deliveryActionView: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null
    private var continueAction: ActiveActionView? = null
    private var compositeDisposable: N9.a_2


    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null

    fun updateIqsDeliveryPhotoRow(iqsPhotoStatus: IqsPhotoStatus) {
        scope.launch {
            // The retry limit is checked first, so once three or more retries are counted the row
            // is marked complete even while a photo is still in progress.
            val retryLimitReached = presenter.localDataSource.iqsPhotoRetryCount >= 3
            // The copy happens before any branch so that refreshDeliveryState at the end sees the
            // new IQS fields. If deliveryData is null, it stays null.
            deliveryData = deliveryData?.copy(
                iqsMessage = iqsPhotoStatus.message,
                iqsTitle = iqsPhotoStatus.title,
                iqsInProgress = iqsPhotoStatus.inProgress,
                iqsPhotoPath = iqsPhotoStatus.photoPath
            )
            if (retryLimitReached) {
                photoActionView?.setStateWithDefaults(
                    state = ActiveActionView.ActionState.COMPLETE,
                    actionType = ActiveActionView.ActionType.NOTES
                )
                // An empty listener replaces any earlier one, so tapping a completed row no longer
                // opens the issue sheet.
                photoActionView?.setOnClickListener { }
            } else if (iqsPhotoStatus.inProgress) {
                photoActionView?.let { view ->
                    view.setOnClickListener { }
                    view.setStateWithDefaults(
                        state = ActiveActionView.ActionState.IN_PROGRESS,
                        subtitle = deliveryData?.resumeStepsRoomData?.deliveryPhotoLabel,
                        iqsPhotoStatus = iqsPhotoStatus
                    )
                }
            } else if (iqsPhotoStatus.message.isEmpty()) {
                photoActionView?.setStateWithDefaults(
                    state = ActiveActionView.ActionState.COMPLETE,
                    subtitle = deliveryData?.resumeStepsRoomData?.deliveryPhotoLabel,
                    actionType = ActiveActionView.ActionType.NOTES,
                    iqsPhotoStatus = iqsPhotoStatus
                )
                photoActionView?.setOnClickListener { }
            } else {
                ViewUtils.setSafeClickListener(photoActionView) {
                    showIqsPhotoIssue(iqsPhotoStatus, true)
                }
                if (photoActionView != null) {
                    photoActionView?.setStateWithDefaults(
                        state = ActiveActionView.ActionState.AVAILABLE,
                        subtitle = deliveryData?.resumeStepsRoomData?.deliveryPhotoLabel,
                        icon = 2131231530,
                        actionType = ActiveActionView.ActionType.NOTES,
                        iqsPhotoStatus = iqsPhotoStatus
                    )
                }
                // The issue sheet opens right away and can also be reopened by tapping. The two
                // calls pass different flags.
                showIqsPhotoIssue(iqsPhotoStatus, false)
            }
            // This runs after every branch, including the retry-limit one.
            refreshDeliveryState()
        }
    }

    fun resetDisposables() {
        if (!compositeDisposable.f()) {
            compositeDisposable.dispose()
            compositeDisposable = N9.a_2()
        }
    }

    fun showBasicBottomSheet() {
        BasicBottomSheetDialogFragment.newInstance(
            image = R.drawable.ic_bottom_sheet_money,
            body1 = R.string.bottom_sheet_text_1,
            body1Color = R.color.blue,
            buttonText1 = R.string.bottom_sheet_1_button_1,
            buttonText2 = R.string.bottom_sheet_1_button_2,
            onClick2 = { it.dismiss() }
        ).showSafely(fragmentManager, "BasicBottomsheetDialog")
    }


    fun removePickupView() {
        scope.launch {
            pickupActionView?.let {
                binding.bottomLayout.removeView(it)
            }
        }
    }

    fun showConsolidations(consolidations: List<Consolidation>?) {
        // Nothing happens unless the confirm layout is visible and the list has entries. Otherwise
        // the previous adapter and texts stay as they were.
        if (binding.confirmLayout.visibility != VISIBLE) return
        if (consolidations.isNullOrEmpty()) return
        val context: Context = context
        val layoutManager = LinearLayoutManager(context)
        val consolidationAdapter = ConsolidationAdapter(consolidations, presenter.localDataSource)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            adapter = consolidationAdapter
            j(
                ConsolidationScrollListener(this)
            )
        }
        var totalPay = 0f
        for (consolidation in consolidations) {
            // The payout is used when present. Otherwise the corrected base offer with tip is
            // used. For example, payouts 10.5 and null (base 4.0) give 14.5.
            totalPay += consolidation.payout ?: consolidation.getCorrectedBaseOfferPayWithTip()
        }
        // Integer digits are optional and decimals are fixed. 14.5 prints as "14.50", 0.5 as ".50"
        // and 1234.5 as "1234.50".
        val df: Format = DecimalFormat("##.00")
        var totalGigs = 0
        for (consolidation in consolidations) {
            // A consolidation without a gig list counts as one gig. A null list plus three gigs
            // gives 4.
            totalGigs += if (consolidation.gigs == null) 1 else consolidation.gigs!!.size
        }

        binding.apply {
            nameText.text = totalGigs.toString()
            hintText.text = getContext().getString(R.string.show_consolidation_payout_text, df.format(totalPay))
        }
    }

    fun showContinueBlockSheet() {
        // Without a current block or an end time, no sheet is shown.
        val block = presenter.localDataSource.currentBlock ?: return
        val time = block.endTime ?: return
        val payoutTime = formatArrivalTime(time)
        val fragment = ContinueBlockBottomSheet.newInstance(payoutTime)
        fragment.showSafely(fragmentManager, "ContinueBlockBottomSheet")
    }

    fun clearActionViews() {
        removeActionViews()
        // Only these two references are cleared here. The other action views keep their references
        // after removal.
        continueAction = null
        pickupActionView = null
    }

    suspend fun addDeliveryPhoto() {
        val ids = validateStop2()
        val details: ArrayList<GigDetail> = ArrayList()
        // stopDetail must be set, or this throws. Only details whose ids validateStop2 returned
        // are kept, in stopDetail order.
        for (detail in stopDetail!!.gigDetails) {
            if (ids.contains(detail.id)) details.add(detail)
        }

//      set consolidation info
        val consolidationIds: ArrayList<Int?> = ArrayList()
        for (detail in details) {
            consolidationIds.add(detail.consolidationId)
        }
        val consolidations: ArrayList<Consolidation?> = ArrayList()
        presenter.localDataSource.getAssignedConsolidations()?.let {
            for (consolidation in it) {
                // The loop runs over assigned consolidations, so each one is added at most once,
                // even when several gigs share a consolidation id.
                if (consolidationIds.contains(consolidation.id)) {
                    val nonNullConsolidation: Consolidation = consolidation
                    consolidations.add(nonNullConsolidation)
                }
            }
        }

        val verifyDeliveryFragment = VerifyDeliveryFragment.newInstance(
            ArrayList(details),
            consolidations.filterNotNull() as ArrayList<Consolidation>,
            stopDetail?.gigIds ?: ArrayList<Int>()
        )
        verifyDeliveryFragment.setTargetFragment(homeFragment, 1)
        verifyDeliveryFragment.showSafely(fragmentManager, "VerifyDeliveryFragment")
    }

    suspend fun gigPhotoAdded() {
        delay(250)
        val gigsValid = validateGigs()
        val deliveryValid = validateDelivery()
        val allPhotosCollected = allPhotoCollected()
        // The arguments are positional, so they fill DeliveryData's first three constructor
        // parameters in declaration order. Reordering that constructor would silently swap these
        // values.
        val newDeliveryData = deliveryData?.copy(allPhotosCollected, gigsValid, deliveryValid)
        deliveryData = newDeliveryData
        updateActionStates(gigsValid, deliveryValid, allPhotosCollected)
        Log.d("gigPhotoAdded", "StopTransitionPlayed: ${isSliderComplete()}")
    }

    fun setupPhotoActionClick() {
        photoActionView?.apply {
            setOnClickListener {
                showToast(it, it.context.getString(R.string.iqs_another_photo_needed))
            }
            setStateWithDefaults(state = ActiveActionView.ActionState.COMPLETE)
        }
    }

    fun showLongRouteConfirmation() {
        // driverRoute must be set before this call, or this throws.
        val fragment = LongRouteConfirmationFragment.newInstance(
            driverRoute!!.deliveries,
            driverRoute!!.lastArrival, showConfirmTitle = false
        )
        fragment.setStartListener {
            dismissLongRouteConfirmation(fragment, it)
        }
        // request code for the long route confirmation result
        fragment.setTargetFragment(homeFragment, 19)
        fragment.showSafely(fragmentManager, "LongRouteConfirmationFragment")
    }


}
