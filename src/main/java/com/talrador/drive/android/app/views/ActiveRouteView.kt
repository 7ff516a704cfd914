package com.talrador.drive.android.app.views

import app.analytics.events.PerformGigAnalytics
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment
import app.binding.BlockDetailBinding
import disposables.DisposableSet
import imageloading.ImageLoader
import imageloading.ImageLoaderSettings
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

/**
 * Row for the active stop. It holds the current block, stop and action views, and runs work on a
 * main-thread scope and a background scope.
 */
class ActiveRouteView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: BlockDetailBinding
    private var block: Block? = null

    private var stopDetail: StopDetail? = null
    private lateinit var presenter: HomeView
    private var supportFragment: SupportFragment? = null
    private var pickupActionView: ActiveActionView? = null
    private var deliveryActionView: ActiveActionView? = null
    private var returnActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var continueAction: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var arrivalActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private var flag: Boolean = false

    private var driverRoute: DriverRoute? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private var driverActionsFragment: DriverActionsFragment? = null

    // fragment manager resolved lazily for dialog actions
    private val coroutineContext: Lazy<FragmentManager> =
        lazy { resolveFragmentManager(this, context) }
    /**
     * Built while the view is constructed. When getHomeFragment() yields null, analytics gets a
     * null manager.
     */
    private val analytics: PerformGigAnalytics = PerformGigAnalytics(getHomeFragment()?.analyticsManager)
    private var disposable: DisposableSet = DisposableSet()
    // Main-thread scope on a plain job, background scope on a supervisor job
    private val scope: CompletableJob = Job()
    /**
     * With a plain Job, one failing child cancels the whole main scope. With the supervisor job
     * below, background children fail independently.
     */
    private val scope2: CoroutineScope = CoroutineScope(Dispatchers.Main + scope)
    private val jobs: MutableList<Job> = mutableListOf()
    private val dispatchJob: CompletableJob = SupervisorJob()
    private val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.Default + dispatchJob)
    // image loader and callback for delivery certification
    private val compositeDisposable: ImageLoader =
        ImageLoader.builder(context).addSettings(ImageLoaderSettings.create()).build()
    private val callback: (DeliveryCertification) -> Unit =
        { cert -> onDeliveryCertified(this, cert) }
    /**
     * Holds a read-only list, so updates must assign a new list to trigger recomposition.
     */
    private var chipState = mutableStateOf<List<String>>(emptyList())

    /**
     * Runs after every property initializer above, so setupComposeContent can use chipState and
     * the scopes.
     */
    init {
        setupComposeContent()
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this.getContext())
        builder.p(R.string.reset_route_title)
        builder.g(R.string.reset_route_message)
        builder.m(R.string.positive_button_text) { di, i1 -> onConfirmDialogClicked(this, di, i1) }
        builder.d(false)
        builder.a().show()
    }

    private fun showBottomSheet() {
        BasicBottomSheetDialogFragment.newInstance(
            animationRes = R.raw.manual_navigation_warning,
            titleRes = R.string.notification_dialog_title,
            descriptionRes = R.string.notification_dialog_description,
            positiveButtonTextRes = R.string.positive_button_text,
            onPositiveButtonClick = { sheet -> dismissSheet(sheet) },
            loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.INFINITE
        ).g1(getFragmentManager(), BASIC_SHEET_TAG)
    }

    /**
     * Null or empty gives false. The literal "Recipient Authorized" counts without any path; any
     * other non-empty string is treated as a file path.
     */
    private fun isSignatureFile(s: String?): Boolean {
        if (s == null || s.length == 0) return false
        if (s == "Recipient Authorized") return true
        return try {
            java.io.File(s)
            true
        } catch (e: NullPointerException) {
            false
        }
    }

    // Gigs of the current stop whose barcodes or photo are still incomplete
    private suspend fun filteredGigDetails(): List<GigDetail> {
        val filtered = ArrayList<GigDetail>()
        // Requires stopDetail to be set; otherwise this throws.
        val gigList = stopDetail!!.getGigDetails()
        val iterator = gigList.iterator()
        while (iterator.hasNext()) {
            val gig = iterator.next()
            // A gig with no stored scan record counts as incomplete.
            val barcodes: BarcodeScan? = presenter.getRoomRepository().getBarcodes(gig.getId())
            if (barcodes == null) {
                filtered.add(gig)
                continue
            }
            val scanned = barcodes.getScanned()
            // Scanned and missing are JSON string arrays. Both are merged, so a barcode reported
            // missing still counts toward the expected set.
            val allBarcodes = JsonConfig.getJson().decodeFromString<ArrayList<String>>(scanned)
            val missing = barcodes.getMissing()
            allBarcodes.addAll(JsonConfig.getJson().decodeFromString<ArrayList<String>>(missing))
            // Pickup stops check the pickup barcodes; every other stop checks the delivery
            // barcodes.
            val expected = if (stopDetail!!.isPickup()) gig.filteredPickupBarcodes else gig.filteredDeliveryBarcodes
            if (!barcodesMatch(allBarcodes, expected as ArrayList<String>)) {
                filtered.add(gig)
                continue
            }
            // A gig with no photo record is not added at this step.
            val photoDetails = presenter.getRoomRepository().getPhotoDetails(gig.getId())
            if (photoDetails != null) {
                stopDetail!!.isPickup()
                val photoUrl = photoDetails.getUrl()
                if (photoUrl.length == 0 || !isSignatureFile(photoUrl)) {
                    filtered.add(gig)
                }
            }
        }
        return if (filtered.size == 1) filtered else filtered.toList()
    }

    /**
     * Hides the close button and gives three views an 8 dp end margin. Reassigning layoutParams
     * makes the new margins take effect.
     */
    private fun applyMarginEnd() {
        binding.closeButton.visibility = android.view.View.GONE
        val buttonParams = binding.primaryButton.layoutParams as ViewGroup.MarginLayoutParams
        val footerParams = binding.footerLayout.layoutParams as ViewGroup.MarginLayoutParams
        val actionParams = binding.actionLayout.layoutParams as ViewGroup.MarginLayoutParams
        val margin = ViewUtils.dpToPx(context, 8.0f)
        buttonParams.marginEnd = margin
        footerParams.marginEnd = margin
        actionParams.marginEnd = margin
        binding.primaryButton.layoutParams = buttonParams
        binding.footerLayout.layoutParams = footerParams
        binding.actionLayout.layoutParams = actionParams
    }

    /**
     * The branch follows stopDetail.isPickup(), not the isPickup argument, which only gates the
     * pickup case. Nothing changes when the matching action view is null.
     */
    private fun updateActionStates(isPickup: Boolean, hasLabel: Boolean, isCertified: Boolean) {
        if (stopDetail!!.isPickup()) {
            val returnRequired = stopDetail?.gig?.settings?.returnSenderUps == true
            // When the sender-return setting is on, completion also needs isDetailValid().
            val returnEligible = if (returnRequired) isDetailValid() else true
            if (isPickup && hasLabel && isCertified && returnEligible) {
                pickupActionView?.let { actionView ->
                    actionView.setOnClickListener { v ->
                        showVerifyDialog( this, v)
                    }
                    actionView.applyState(ActiveActionView.ActionState.COMPLETE)
                    return
                }
            }
        } else {
            if (isCertified && hasLabel) {
                deliveryActionView2?.let { actionView ->
                    actionView.setOnClickListener { v ->
                        onEmptyClick(v)
                    }
                    actionView.applyState(ActiveActionView.ActionState.COMPLETE)
                }
            }
        }
    }

    /**
     * Walks the ContextWrapper chain until it finds an AppCompatActivity. Returns null when the
     * chain ends without one.
     */
    private fun findHostActivity(context: Context?): AppCompatActivity? {
        if (context == null) return null
        if (context is AppCompatActivity) return context
        return (context as? ContextWrapper)?.baseContext?.let { findHostActivity(it) }
    }

    companion object {
        private const val BASIC_SHEET_TAG = "BasicBottomsheetDialog"

        private fun onAddressClick(view: ActiveRouteView, v: View): Boolean {
            val stopDetail = view.stopDetail!!
            // Returns true even without an address, so the event counts as consumed.
            if (stopDetail.getAddress() == null) return true
            AddressFragment.newInstance(stopDetail.getGig().getId(), stopDetail.isPickup(), false, false, stopDetail.getAddress()!!).g1(view.getFragmentManager(), "AddressFragment")
            return true
        }

        private fun onAddressLongClick(view: ActiveRouteView, v: View): Boolean {
            val stopDetail = view.stopDetail!!
            if (stopDetail.getAddress() == null) return true
            AddressFragment.newInstance(stopDetail.getGig().getId(), stopDetail.isPickup(), false, false, stopDetail.getAddress()!!).g1(view.getFragmentManager(), "AddressFragment")
            return true
        }

        private fun onPickupClicked(stopDetail: StopDetail, view: ActiveRouteView, hasLabel: Boolean, v: android.view.View) {
            // Taps are ignored until the driver has arrived.
            if (!stopDetail.hasArrived()) return
            view.scope2.launch {
                onPickupActionClicked(hasLabel, view, stopDetail)
            }
        }

        private fun onDeliveryButtonClick(data: DeliveryViewHelper.DeliveryData, view: ActiveRouteView, v: View) {
            if (data.shouldShowPickupWindowAlert()) {
                view.showPickupWindowWarning()
            }
        }

        private fun openAppSettings(view: ActiveRouteView, di: DialogInterface, i1: Int) {
            val intent = Intent()
            // Opens this app's details page in system settings. Nothing happens when no host
            // activity is found.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setData(Uri.fromParts("package", view.context.packageName, null))
            val activity = view.findHostActivity(view.context)
            activity?.startActivityForResult(intent, 100)
        }

        private fun showPickupFeedback(view: ActiveRouteView, v: View) {
            if (!view.stopDetail!!.hasArrived()) return
            val gigIds: ArrayList<Int>
            // Pickup stops send consolidation ids and no gig ids. Delivery stops send gig ids and
            // an empty consolidation list.
            if (view.stopDetail!!.isPickup()) {
                gigIds = ArrayList()
            } else {
                gigIds = view.stopDetail!!.getGigIds()
            }
            val consolidationIds = if (view.stopDetail!!.isPickup()) ArrayList(view.stopDetail!!.getConsolidationIds()) else ArrayList()
            // Falls back to 0 when there is no profile.
            val id = view.presenter.getProfile()?.id ?: 0
            val feedbackFragment = FeedbackFragment.newInstance(gigIds, consolidationIds, "pickup", id)
            // Results go back to the home fragment under request code 20.
            feedbackFragment.setTargetFragment(view.getHomeFragment(), 20)
            feedbackFragment.g1(view.getFragmentManager(), "FeedbackFragment")
        }

        private fun onConfirmDialogClicked(view: ActiveRouteView, di: DialogInterface, i1: Int) {
            view.resetActiveRoute()
        }

        private fun dismissOnDone(fragment: DialogFragment) {
            fragment.T0()
        }

        private fun dismissSheet(fragment: DialogFragment) {
            fragment.T0()
        }

        private fun ignoreClick(v: View) {
            // click handler that does nothing
        }

        private fun ignoreTouch(v: View) {
            // click handler that does nothing
        }

        private fun ignoreFocus(v: View) {
            // click handler that does nothing
        }

        private fun resolveFragmentManager(view: ActiveRouteView, context: Context): FragmentManager {
            val activity = view.findHostActivity(context)
            // Throws when the context is not backed by an AppCompatActivity. Because of the lazy
            // property, this surfaces on first use, not during construction.
            return activity?.supportFragmentManager!!
        }

    }

}
