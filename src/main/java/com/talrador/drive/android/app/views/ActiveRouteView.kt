/*
 * Renders and drives the card for a driver's current route stop: the block summary before a route
 * starts, the pickup rows, and the delivery action rows with their arrival slider and completion
 * checks. setupRoute must run first, since it stores the stop, route, block, presenter and
 * delivery data that nearly every method reads, and presenter is lateinit. updateActiveStepUI and
 * pickupViewSetup then rebuild the rows. Row clicks open dialog fragments on the host activity's
 * fragment manager, mostly targeted at the HomeFragment so their results go back there. Completion
 * state comes from ValidationUtils checks over the presenter's local data source and Room
 * repository, run in suspend functions on viewScope.
 */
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
import io.reactivex.disposables.CompositeDisposable
import coil.ImageLoader
import com.talrador.drive.android.app.views.handoffconfirmation.ConfirmHandoffRecipientType
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.braze.ui.support.removeViewFromParent
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.DriverActions
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.photo.ScannerPhotoFragment
import com.talrador.drive.android.app.utils.ValidationUtils
import org.joda.time.DateTime
import androidx.core.view.isVisible
import com.talrador.drive.android.app.data.model.ActionAttributes
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.DateUtil
import com.talrador.drive.android.app.utils.SettingsManager
import com.talrador.drive.android.app.data.model.DeliveryType
import com.talrador.drive.android.app.views.support.GigTagActiveRouteBottomSheet
import android.util.Log
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.data.model.CreationContext
import kotlinx.coroutines.delay
import android.view.LayoutInflater
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator.LabelSetData
import com.talrador.drive.android.app.gigtags.GigTagList
import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import android.widget.Toast
import io.noties.markwon.Markwon
import androidx.core.view.isGone
import com.talrador.drive.android.app.utils.NetworkUtils
import java.util.ArrayList
import java.util.Locale
import android.app.Application
import com.google.android.libraries.navigation.NavigationApi
import com.talrador.drive.android.app.data.model.Consolidation
import org.joda.time.DateTimeZone
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.transition.TransitionManager
import com.talrador.drive.android.core.eta.EtaPickupStates
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.route.active.signature.SignatureFragment
import layout.GigRequirementsBottomsheet
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.photo.IdScanFragment
import android.widget.TextView
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment
import com.talrador.drive.android.app.utils.MapUtils
import kotlin.jvm.internal.Ref
import org.joda.time.format.DateTimeFormat
import android.provider.Settings
import com.talrador.drive.android.app.securehandoff.SecureHandoffFragment
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.app.views.adapters.ConsolidationAdapter
import java.text.DecimalFormat
import java.text.Format
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import com.talrador.drive.android.app.gigtags.StopTagType
import java.util.concurrent.TimeUnit
import layout.GigRequirementsBottomsheet.Companion.Requirement
import layout.GigRequirementsBottomsheet.Companion.RequirementType
import android.widget.LinearLayout
import org.koin.java.KoinJavaComponent
import android.graphics.Canvas
import com.talrador.drive.android.app.data.repositories.GigState
import com.talrador.drive.android.app.views.ActiveActionView.ActionType
import com.google.firebase.Firebase
import com.google.firebase.perf.performance


/**
 * Can be built from code or from XML. The init block inflates the binding and adds its root to
 * this layout, so binding is ready before any public method runs.
 */
class ActiveRouteView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once, in init through setupComposeContent, and never replaced, so every method
     * after construction can use it without a check.
     */
    lateinit var binding: BlockDetailBinding
    /**
     * Set only by setupRoute. bindBlock, the start-button logic and the pickup address handlers
     * read it, and most of them treat null as "no block" through safe calls.
     */
    private var block: Block? = null

    /**
     * Set by setupRoute and again by pickupViewSetup. Most methods dereference it with !!, so they
     * throw if called before a stop is bound.
     */
    internal var stopDetail: StopDetail? = null
    /**
     * Set only in setupRoute. Reading it earlier throws UninitializedPropertyAccessException,
     * which is one more reason setupRoute must come before any other call.
     */
    internal lateinit var presenter: HomeContract
    /**
     * The cached support dialog. showSupportDialog replaces it on each call; cancelSupport,
     * dismissSupportFragment and showSupport fall back to a tag lookup when it is null or has no
     * view.
     */
    internal var supportFragment: SupportFragment? = null
    /**
     * The pickup stop's main row. pickupViewSetup creates it anew on each call, because
     * clearActionViews nulls it first.
     */
    private var pickupActionView: ActiveActionView? = null
    /**
     * On pickups, the collect-packages row, typed COLLECT_PACKAGES or COLLECT_PACKAGES_ATTEMPT.
     */
    private var collectPackagesActionView: ActiveActionView? = null
    /**
     * On pickups, the LABELS row for label scans. showRequiredItemsLeft also checks it on
     * deliveries.
     */
    private var returnActionView: ActiveActionView? = null
    /**
     * The first delivery row, typed DELIVERY, built by deliveryViewSetup. Its click opens the
     * confirm sheet in setupActiveStep.
     */
    private var deliveryActionView: ActiveActionView? = null
    /**
     * The ID_21 or ID_18 row of a delivery. Its click opens RecipientIdFragment.
     */
    private var continueAction: ActiveActionView? = null
    /**
     * Despite its name, this is the SIGNATURE row of a delivery. The IQS photo status also drives
     * its state through updateIqsDeliveryPhotoRow.
     */
    private var photoActionView: ActiveActionView? = null
    /**
     * The NOTES or HANDOFF row of a delivery, which deliveryNotesAdded completes.
     */
    private var arrivalActionView: ActiveActionView? = null
    /**
     * The EXPENSE row, built only when the first gig's sender has expenses enabled.
     * setupIdentifierAction completes it.
     */
    private var confirmActionView: ActiveActionView? = null
    /**
     * The FEEDBACK row, used on both pickups and deliveries.
     */
    private var completeAction: ActiveActionView? = null
    /**
     * The latest delivery data, set by setupRoute or updateActiveStepUI. gigPhotoAdded and
     * updateIqsDeliveryPhotoRow replace it with copies, so other readers see their changes.
     */
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    /**
     * Read by showIqsIssueBottomSheet's wait loop. The setter is private to this class.
     */
    internal var isFinishing: Boolean = false
        private set

    /**
     * The route the stop belongs to. time, getInGeofenceGigs, showPickupWindowWarning and others
     * dereference it with !!, and index into stops with stopDetail.index.
     */
    private var driverRoute: DriverRoute? = null
    /**
     * The one IQS photo-issue sheet this card tracks. It is dismissed on detach, before the route
     * overview, and when returning to the default start.
     */
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    /**
     * The last DriverActionsFragment shown by showDriverActions.
     */
    private var driverActionsFragment: DriverActionsFragment? = null

    // fragment manager resolved lazily for dialog actions
    private val fragmentManagerProvider: Lazy<FragmentManager> =
        lazy { resolveFragmentManager(this, context) }
    /**
     * Built during construction. Building it reads fragmentManager, so the lazy lookup above runs
     * at once. The context must lead to an AppCompatActivity or construction throws, and the
     * analytics get a null manager if no HomeFragment is registered yet.
     */
    private val analytics: PerformGigAnalytics = PerformGigAnalytics(getHomeFragment()?.analyticsManager)
    /**
     * Holds the start-button text timer from updateStartButtonState. resetDisposables disposes it
     * and puts a new composite in its place.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()
    // Main-thread scope on a plain job, background scope on a supervisor job
    private val mainJob: CompletableJob = Job()
    /**
     * Because mainJob is a plain Job, an uncaught failure in one viewScope coroutine cancels
     * mainJob. Any coroutine launched in this scope after that is cancelled at once.
     */
    private val viewScope: CoroutineScope = CoroutineScope(Dispatchers.Main + mainJob)
    /**
     * Background confirm jobs still running. onJobFinished removes each one when it ends, and
     * hasActiveJobs reads the list to avoid starting a second confirm.
     */
    private val jobs: MutableList<Job> = mutableListOf()
    private val dispatchJob: CompletableJob = SupervisorJob()
    /**
     * Under the SupervisorJob, a failing confirm job ends alone and does not cancel the others in
     * this scope.
     */
    private val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.Default + dispatchJob)
    // image loader and callback for delivery certification
    private val imageLoader: ImageLoader =
        ImageLoader.Builder(context).build()
    /**
     * Passed to the GigTagList composable. Tapping a tag chip opens the gig tag sheet for that
     * certification.
     */
    private val callback: (DeliveryCertification) -> Unit =
        { cert -> onDeliveryCertified(this, cert) }
    /**
     * Created on first use. It renders delivery and pickup notes as markdown.
     */
    private val markwon: Markwon by lazy { Markwon.create(context) }
    /**
     * Compose state. Assigning a new list recomposes the GigTagList set up in setupComposeContent,
     * so chips change without rebinding views.
     */
    private var chipState = mutableStateOf<List<StopTagType>>(emptyList())
    /** The results of the card's order-label checks. */
    private val adapter = LabelVerificationAdapter()

    init {
        // Runs after the properties declared above it are initialized, and it needs them: the
        // Compose content reads chipState and callback.
        setupComposeContent()
    }

    /**
     * hasBlockers shows this when the stop's start window has passed. It cannot be cancelled, and
     * its only button resets the active route through the home fragment.
     */
    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this.getContext())
        builder.setTitle(R.string.reset_route_title)
        builder.setMessage(R.string.reset_route_message)
        builder.setPositiveButton(R.string.positive_button_text) { dialog, which -> onConfirmDialogClicked(this, dialog, which) }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * The positive button opens the system app-details screen for this package. The negative
     * button only closes the dialog.
     */
    suspend fun showPermissionSettingsDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(R.string.common_alert_title)
        builder.setMessage(R.string.request_permission_required)
        builder.setPositiveButton(R.string.request_permission_settings) { _, _ ->
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                )
            )
        }
        builder.setNegativeButton(R.string.common_dismiss, null)
        builder.create().show()
    }

    private fun showBottomSheet() {
        // Reached from the start button through onStartBlockFinished. The animation loops until
        // the primary button dismisses the sheet.
        BasicBottomSheetDialogFragment.newInstance(
            iconRes = R.raw.manual_navigation_warning,
            titleRes = R.string.notification_dialog_title,
            bodyRes = R.string.notification_dialog_description,
            primaryButtonRes = R.string.positive_button_text,
            primaryFunction = { sheet -> dismissSheet(sheet) },
            loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.INFINITE
        ).show(fragmentManager, BASIC_SHEET_TAG)
    }

    /**
     * Examples: null or "" gives false, "Recipient Authorized" gives true, and "/files/a.png"
     * gives true. The java.io.File constructor throws NullPointerException only for a null path,
     * which the first check has already ruled out.
     */
    private fun isSignatureFile(signature: String?): Boolean {
        if (signature == null || signature.length == 0) return false
        if (signature == "Recipient Authorized") return true
        return try {
            java.io.File(signature)
            true
        } catch (e: NullPointerException) {
            false
        }
    }

    // Gigs of the current stop whose barcodes or photo are still incomplete
    private suspend fun filteredGigDetails(): List<GigDetail> {
        // A gig goes into the result when any of these holds: it has no stored barcode record; its
        // stored barcodes do not cover the expected list; or it has a photo record whose url is
        // empty or fails isSignatureFile.
        val filtered = ArrayList<GigDetail>()
        val gigList = stopDetail!!.getGigDetails()
        val iterator = gigList.iterator()
        while (iterator.hasNext()) {
            val gig = iterator.next()
            val barcodes: BarcodeScan? = presenter.roomRepository.getBarcodes(gig.id)
            if (barcodes == null) {
                filtered.add(gig)
                continue
            }
            val scanned = barcodes.scanned
            // scanned and missing are both stored as JSON string arrays. They are merged so that a
            // barcode reported missing counts the same as one scanned. Example: scanned ["A"],
            // missing ["B"], expected ["a","b"] passes, because the check ignores case.
            val allBarcodes = JsonConfig.json.decodeFromString<ArrayList<String>>(scanned)
            val missing = barcodes.missing
            allBarcodes.addAll(JsonConfig.json.decodeFromString<ArrayList<String>>(missing))
            val expected = if (stopDetail!!.isPickup) gig.filteredPickupBarcodes else gig.filteredDeliveryBarcodes
            // The expected list must be a non-null ArrayList here, or the cast throws. Pickup
            // stops compare against the gig's filtered pickup barcodes, and deliveries against its
            // filtered delivery barcodes.
            if (!containsAllValues(allBarcodes, expected as ArrayList<String>)) {
                filtered.add(gig)
                continue
            }
            // The photo check runs only when a photo record exists. A gig with covered barcodes
            // and no photo record stays out of the result.
            val photoDetails = presenter.roomRepository.getPhotoDetails(gig.id)
            if (photoDetails != null) {
                stopDetail!!.isPickup
                val photoUrl = photoDetails.url
                if (photoUrl.length == 0 || !isSignatureFile(photoUrl)) {
                    filtered.add(gig)
                }
            }
        }
        return if (filtered.size == 1) filtered else filtered.toList()
    }

    /**
     * setupLongClickListeners calls this when the block's pickup address is known to be invalid.
     * It hides the close button and gives the primary button, footer and action layouts an 8 dp
     * end margin. Each layoutParams is reassigned after editing so the view lays out again.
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
     * The parameter names do not match what callers pass. gigPhotoAdded passes (items valid, scans
     * valid, photos collected), and resumeSteps passes (photos collected, scans collected, items
     * confirmed). On a pickup, all three must be true, plus confirmed labels when the
     * return-sender setting is on; the pickup row then completes and its click reopens the verify
     * dialog. On a delivery only the second and third values count; the delivery row completes and
     * its click does nothing.
     */
    private fun updateActionStates(isPickup: Boolean, hasLabel: Boolean, isCertified: Boolean) {
        if (stopDetail!!.isPickup) {
            val returnRequired = stopDetail?.gig?.settings?.returnSenderUps == true
            val returnEligible = if (returnRequired) isDetailValid() else true
            if (isPickup && hasLabel && isCertified && returnEligible) {
                pickupActionView?.let { actionView ->
                    actionView.setOnClickListener { v ->
                        showVerifyDialog(v)
                    }
                    actionView.applyState(ActiveActionView.ActionState.COMPLETE)
                    return
                }
            }
        } else {
            if (isCertified && hasLabel) {
                deliveryActionView?.let { actionView ->
                    actionView.setOnClickListener { v ->
                        onEmptyClick(v)
                    }
                    actionView.applyState(ActiveActionView.ActionState.COMPLETE)
                }
            }
        }
    }

    /**
     * Walks down the ContextWrapper chain one baseContext at a time and returns the first
     * AppCompatActivity it finds. It returns null if the chain ends without one.
     */
    private fun findHostActivity(context: Context?): AppCompatActivity? {
        if (context == null) return null
        if (context is AppCompatActivity) return context
        return (context as? ContextWrapper)?.baseContext?.let { findHostActivity(it) }
    }

    /** Whether the card is on screen with a stop bound to it. */
    fun isActive(): Boolean = isAttachedToWindow && stopDetail != null

    /**
     * These handlers take the view as an explicit parameter and reach its private members through
     * it.
     */
    companion object {
        private const val BASIC_SHEET_TAG = "BasicBottomsheetDialog"

        /** Whether the stop's delivery takes the recipient's signature. */
        fun requiresSignature(stopDetail: StopDetail): Boolean = stopDetail.isSignatureRequired()

        /**
         * Returns true so the click counts as handled even when the stop has no address and
         * nothing opens. The dialog gets the gig id, the pickup flag, two false flags and the
         * address.
         */
        private fun onAddressClick(view: ActiveRouteView, v: View): Boolean {
            val stopDetail = view.stopDetail!!
            if (stopDetail.getAddress() == null) return true
            AddressFragment.newInstance(stopDetail.getGig().id, stopDetail.isPickup, false, false, stopDetail.getAddress()!!).show(view.fragmentManager, "AddressFragment")
            return true
        }

        /**
         * Does the same as onAddressClick, for a long press.
         */
        private fun onAddressLongClick(view: ActiveRouteView, v: View): Boolean {
            val stopDetail = view.stopDetail!!
            if (stopDetail.getAddress() == null) return true
            AddressFragment.newInstance(stopDetail.getGig().id, stopDetail.isPickup, false, false, stopDetail.getAddress()!!).show(view.fragmentManager, "AddressFragment")
            return true
        }

        // Label pickups verify their orders; other pickups go to the pickup photos of the stop's gigs.
        private suspend fun onPickupActionClicked(hasLabel: Boolean, view: ActiveRouteView, stopDetail: StopDetail) {
            // Both codes are 0 here, so addPickupPhoto never takes its scanner branch from this
            // path. That branch needs both codes equal to RESULT_OK, which is -1.
            if (hasLabel) view.showVerifyDialog(view)
            else view.addPickupPhoto(stopDetail.gigDetails, stopDetail.gig.pickupPhotoRequired, 0, 0)
        }

        /**
         * Taps are ignored until the stop has arrived. The work is launched on viewScope because
         * onPickupActionClicked suspends on Room reads.
         */
        private fun onPickupClicked(stopDetail: StopDetail, view: ActiveRouteView, hasLabel: Boolean, v: android.view.View) {
            if (!stopDetail.hasArrived()) return
            view.viewScope.launch {
                onPickupActionClicked(hasLabel, view, stopDetail)
            }
        }

        /**
         * Acts only when the delivery data flags the pickup-window alert. Otherwise the tap does
         * nothing.
         */
        private fun onDeliveryButtonClick(data: DeliveryViewHelper.DeliveryData, view: ActiveRouteView, v: View) {
            if (data.shouldShowPickupWindowAlert) {
                view.showPickupWindowWarning()
            }
        }

        /**
         * Opens this package's system app-details page through the host activity. The result comes
         * back to that activity with request code 100, and nothing happens if no AppCompatActivity
         * is found.
         */
        private fun openAppSettings(view: ActiveRouteView, dialog: DialogInterface, which: Int) {
            val intent = Intent()
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setData(Uri.fromParts("package", view.context.packageName, null))
            val activity = view.findHostActivity(view.context)
            activity?.startActivityForResult(intent, 100)
        }

        /**
         * Only after arrival. A pickup stop sends an empty gig-id list and its consolidation ids;
         * a delivery stop sends its gig ids and an empty consolidation list. The profile id falls
         * back to 0, and the result goes to the home fragment with request code 20.
         */
        private fun showPickupFeedback(view: ActiveRouteView, v: View) {
            if (!view.stopDetail!!.hasArrived()) return
            val gigIds: ArrayList<Int>
            if (view.stopDetail!!.isPickup) {
                gigIds = ArrayList()
            } else {
                gigIds = view.stopDetail!!.getGigIds()
            }
            val consolidationIds = if (view.stopDetail!!.isPickup) ArrayList(view.stopDetail!!.getConsolidationIds()) else ArrayList()
            val id = view.presenter.profile?.id ?: 0
            val feedbackFragment = FeedbackFragment.newInstance(gigIds, consolidationIds, "pickup", id)
            feedbackFragment.setTargetFragment(view.getHomeFragment(), 20)
            feedbackFragment.show(view.fragmentManager, "FeedbackFragment")
        }

        /**
         * The reset runs only when a home fragment is found.
         */
        private fun onConfirmDialogClicked(view: ActiveRouteView, dialog: DialogInterface, which: Int) {
            view.homeFragment?.resetActiveRoute()
        }

        private fun dismissOnDone(fragment: DialogFragment) {
            fragment.dismiss()
        }

        private fun dismissSheet(fragment: DialogFragment) {
            fragment.dismiss()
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

        /**
         * Throws NullPointerException through the !! when the context chain holds no
         * AppCompatActivity.
         */
        private fun resolveFragmentManager(view: ActiveRouteView, context: Context): FragmentManager {
            val activity = view.findHostActivity(context)
            return activity?.supportFragmentManager!!
        }
        /**
         * The address button is unclickable only while this method runs. When the block has no
         * pickup address for the location, nothing opens.
         */
        private fun openAddressFragment(view: ActiveRouteView, location: BasicLocation, clickedView: View?) {
            view.binding.addressButton.isClickable = false

            val hasPickupLocations = view.block?.doesZoneHavePickupLocations() ?: false
            val pickupAddress = view.block?.getPickupAddress(location)
            if (pickupAddress != null) AddressFragment
                .newInstance(0, true, hasPickupLocations, true, pickupAddress)
                .show(view.fragmentManager, "AddressFragment")
            view.binding.addressButton.isClickable = true
        }

        /**
         * showGigPhotos does not suspend, but launching it on viewScope makes it run after the
         * dialog's button callback has returned.
         */
        private fun onNotAtLocationDialogConfirmed(view: ActiveRouteView, dialog: DialogInterface, which: Int) {
            view.viewScope.launch {
                view.showGigPhotos()
            }
        }

        /**
         * Removes the current slider and adds a new one with isOffline false, so the driver can
         * slide to arrive again after cancelling.
         */
        private fun onCancelConfirmDialog(view: ActiveRouteView, dialog: DialogInterface, which: Int) {
            view.removeSlideToActViews()
            view.addSlideToActView(false)

        }

        /**
         * Passes the block, which may be null, to the presenter to start it.
         */
        private fun onRefreshRequested(view: ActiveRouteView) {
            view.presenter.startBlock(view.block)
        }

        private fun onStartBlockFinished(view: ActiveRouteView) {
            view.showBottomSheet()
        }

        /**
         * In order: closes any open AddressFragment, closes the warning, then asks the presenter
         * for the agent phone number of the stop. The parameter named presenter is the warning
         * fragment.
         */
        private fun onPickupWarningConfirmed(nav: ActiveRouteView, presenter : PickupWindowWarningFragment, it: View) {
            val addressFragment = nav.fragmentManager.findFragmentByTag("AddressFragment") as AddressFragment?
            addressFragment?.dismiss()
            presenter.dismiss()
            nav.presenter.getAgentPhoneNumber(nav.stopDetail)
        }

        private fun onCompleteButtonTouched(view: ActiveRouteView, it: View) {
            // The check suspends on repository reads, so it runs in viewScope instead of the click
            // handler.
            view.viewScope.launch {
                // The overlay that calls this exists only while the complete button is disabled.
                // It shows the required-items label and pulses the first unfinished row.
                view.showRequiredItemsLeft(view.stopDetail, view.completeConditionsMetLogging())
            }
        }

        // Opens the recipient ID scan; the verify type depends on whether the gig needs 21+.
        private fun onIdScanClicked(
            routeView: ActiveRouteView,
            stopDetail: StopDetail,
            idFragment: RecipientIdFragment,
            view: View?,
        ) {
            val isCompleted = routeView.presenter.isStackCompleted(stopDetail.gig.id)
            // A 21+ gig verifies with RECIPIENT (21 or older); otherwise the RECIPIENT_18 check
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
            // The scan result goes to the home fragment with request code 1. The recipient ID
            // sheet is dismissed only after the scan dialog has been shown.
            fragment.setTargetFragment(routeView.getHomeFragment(), 1)
            fragment.show(routeView.fragmentManager, "IdScanFragment")
            idFragment.dismiss()
        }


        private fun onUnavailableClicked(
            routeView: ActiveRouteView,
            idFragment: RecipientIdFragment,
            view: View?,
        ) {
            // Opens support at the recipient-unavailable start path, then closes the recipient ID
            // sheet.
            routeView.showSupportDialog(SupportFragment.StartPath.RECIPIENT_UNAVAILABLE)
            idFragment.dismiss()
        }

        /**
         * The StartPath follows presenter.isStackCompleted for the gig, the same test
         * onIdScanClicked and the ID row use.
         */
        private fun onIdentityIssueClicked(
            routeView: ActiveRouteView,
            stopDetail: StopDetail,
            idFragment: RecipientIdFragment,
            view: View?,
        ) {
            // This uses the same 21+ split as the ID scan, so the support path matches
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
            // The click handler returns at once, and the step action runs in viewScope.
            routeView.viewScope.launch {
                routeView.setupActiveStep()
            }
        }
        /**
         * The bag sheet opens only while the delivery row is AVAILABLE, so bag taps on a locked or
         * completed row are ignored.
         */
        private fun onMailInnovationsSheet(
            activeRouteView: ActiveRouteView,
            bag: String
        ) {
            if (activeRouteView.deliveryActionView?.actionState == ActiveActionView.ActionState.AVAILABLE) {
                MailInnovationsBottomSheet.newInstance(bag).show(
                    activeRouteView.fragmentManager,
                    "MailInnovationsBottomSheetFragment"
                )
            }
        }

        /**
         * Does nothing before arrival. After arrival it opens the label scan dialog, whose result
         * goes to the home fragment with request code 0.
         */
        private fun onPickupLabelScanClick(
            stop: StopDetail,
            activeRouteView: ActiveRouteView,
            view: View
        ) {
            if (!stop.hasArrived()) {
                return
            } else {
                val dialog = AmazonLabelScanDialog.newInstance(stop)
                dialog.setTargetFragment(activeRouteView.homeFragment, 0)
                dialog.show(activeRouteView.fragmentManager, "AmazonLabelScanDialog")
            }
        }

        /**
         * Does nothing before arrival. With the return-sender setting off, it opens
         * OrderVerifyDialog for the view's current stop; with the setting on, it opens the
         * label-set verify dialog for the stop passed in.
         */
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

        /**
         * Works like onOrderVerifyClick, but reads the setting from the stop passed in and uses
         * that stop for both dialogs.
         */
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

        /**
         * Triggered by a tap on a certification chip. It opens the gig tag sheet for that
         * certification.
         */
        private fun onDeliveryCertified(
            view: ActiveRouteView,
            deliveryCertification: DeliveryCertification
        ) {
            view.showGigTagSheet(deliveryCertification)
        }

        /**
         * Publishes a PermissionRequest with no argument. requestPermission below publishes one
         * with true.
         */
        private fun publishPermissionRequest() {
            RxBus.publish(RxEvent.PermissionRequest())
        }
    }

    //region Content Handlers
    private fun showVerifyDialog(view: View) {
        // Chooses the dialog by the gig's return-sender setting. Both branches throw if no stop is
        // bound.
        val isAmazonPickupOrder = stopDetail?.gig?.settings?.returnSenderUps == true
        if (!isAmazonPickupOrder) {
            OrderVerifyDialog.newInstance(
                stopDetail!!,
                true
            ).show(fragmentManager, "OrderVerifyDialog")
        } else {
            AmazonLabelSetVerifyDialog.newInstance(
                stopDetail!!, true).show(
                fragmentManager, "AmazonOrderVerifyDialog"
            )
        }
    }

    // Decodes the scanned barcodes stored for the given id
    private suspend fun getBarcodesScanned(callback: Int): List<String>? {
        // The parameter is the gig id whose barcode record is read. The result is null when there
        // is no record; otherwise it is the decoded scanned list, without the missing barcodes.
        val result = presenter.roomRepository.getBarcodes(callback) ?: return null
        val barcodes = result.scanned
        val json = JsonConfig.json
        json.serializersModule
        return json.decodeFromString(ListSerializer(String.serializer()), barcodes)
    }

    private fun dismissFragment(fragment: DialogFragment) {
        fragment.dismiss()
    }
    //endregion

    //region Private Functions
    private fun onEmptyClick(view: View?) {}

    /**
     * Sorts the list in place by distance from the current location to each gig's pickup location
     * on pickup stops, or delivery location otherwise, and returns the nearest. Example: gigs at
     * 2.0 and 0.5 give the 0.5 gig. It returns null without a current location, and first() throws
     * on an empty list; hasBlockers calls it only for a non-empty list.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun findNearestGig(gigs: ArrayList<GigDetail>): GigDetail? {
        val currentLocation = presenter.currentLocation ?: return null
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

        return gigs.first()
    }

    /**
     * The counterpart of addSlideToActView. It removes SlideToActView children from arrivedLayout
     * by index.
     */
    private fun removeSlideToActViews() {
        var i = 0
        while (i < binding.arrivedLayout.childCount) {
            if (binding.arrivedLayout.children.elementAt(i) is SlideToActView) {
                binding.arrivedLayout.children.elementAt(i).removeViewFromParent()
            }
            i++
        }
    }

    /**
     * Used by updateStartButtonState's fade-out. When the fade ends, it sets the new text, or
     * keeps the old text if the new one is empty and the old one is not. It then scales the text
     * in horizontally from 0 to 1 over 100 ms, pivoting at the horizontal center and the top edge.
     */
    internal fun createTextAnimationListener(
        newText: CharSequence,
        oldText: CharSequence,
        textView: AppCompatTextView
    ): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                if (newText.isEmpty() && oldText.isNotEmpty()) {
                    textView.text = oldText
                } else {
                    textView.text = newText
                }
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
     * Detaches each row from whatever parent holds it. The fields keep their instances;
     * clearActionViews nulls only two of them.
     */
    private fun removeActionViews() {
        if (pickupActionView != null) {
            (pickupActionView!!.parent as? ViewGroup)?.removeView(pickupActionView)
        }

        if (deliveryActionView != null) {
            (deliveryActionView!!.parent as? ViewGroup)?.removeView(deliveryActionView)
        }

        if (continueAction != null) {
            (continueAction!!.parent as? ViewGroup)?.removeView(continueAction)
        }

        if (photoActionView != null) {
            (photoActionView!!.parent as? ViewGroup)?.removeView(photoActionView)
        }

        if (arrivalActionView != null) {
            (arrivalActionView!!.parent as? ViewGroup)?.removeView(arrivalActionView)
        }

        if (confirmActionView != null) {
            (confirmActionView!!.parent as? ViewGroup)?.removeView(confirmActionView)
        }

        if (completeAction != null) {
            (completeAction!!.parent as? ViewGroup)?.removeView(completeAction)
        }

        if (collectPackagesActionView != null) {
            (collectPackagesActionView!!.parent as? ViewGroup)?.removeView(collectPackagesActionView)
        }

        if (returnActionView != null) {
            (returnActionView!!.parent as? ViewGroup)?.removeView(returnActionView)
        }
    }

    private suspend fun addPickupPhoto(
        gigDetails: MutableList<GigDetail>,
        isPickupPhotoRequired: Boolean,
        requestCode: Int,
        resultCode: Int
    ) {

        // A gig counts as uncaptured when it has no photo record or an empty url. If the stop does
        // not require pickup photos, every gig counts, since the last condition is then true for
        // all.
        val unCapturedDetails = mutableListOf<GigDetail>()
        for (gigDetail in gigDetails) {
            val photoDetail = presenter.roomRepository.getPhotoDetails(gigDetail.id)

            if ((photoDetail == null || photoDetail.url.isEmpty()) || !isPickupPhotoRequired) {
                unCapturedDetails.add(gigDetail)
            }
        }

        // Reads only the first gig's barcodes, and first() throws on an empty list.
        val isScanOnly = gigDetails.first().pickupBarcodes.isNullOrEmpty() && gigDetails.first().optionalBarcodes.isNullOrEmpty()
        // Each gig that does not need a pickup photo triggers gigPhotoAdded, which waits 250 ms
        // before it validates again. Example: three such gigs delay the dialog by about 750 ms.
        if (stopDetail!!.gig.pickupPhotoRequired || !isScanOnly) {
            for (gigDetail in stopDetail!!.gigDetails) {
                if (!gigDetail.pickupPhotoRequired) {
                    gigPhotoAdded()
                }
            }

            // The scanner dialog opens only when both codes equal RESULT_OK (-1) and the stop's
            // own gig is a SCAN type. Every other case shows GigPhotoFragment.
            if (requestCode == RESULT_OK && resultCode == RESULT_OK &&
                getActionType(stopDetail = stopDetail!!) == ShipmentItemView.Type.SCAN) {
                val dialogFragment = ScannerPhotoFragment.newInstance(
                    stopDetail!!
                )
                dialogFragment.setTargetFragment(homeFragment, 1)
                dialogFragment.show(fragmentManager, "ScannerPhotoFragment")
                return
            }
            // Receives the uncaptured gigs first and all of the stop's gigs second, along with the
            // two codes. The result goes to the home fragment with request code 1.
            val dialogFragment = GigPhotoFragment.newInstance(
                ArrayList(unCapturedDetails), ArrayList(stopDetail!!.gigDetails), requestCode, resultCode
            )
            dialogFragment.setTargetFragment(homeFragment, 1)
            dialogFragment.show(fragmentManager, "GigPhotoFragment")
        } else {
            // With no photo required and scan-only gigs, no dialog opens; gigs that need no pickup
            // photo are only validated again.
            for (gigDetail in stopDetail!!.gigDetails) {
                if (!gigDetail.pickupPhotoRequired) {
                    gigPhotoAdded()
                }
            }
        }
    }

    // This is used to determine the kind of item view
    private fun getActionType(gigRemaining: GigDetail? = null, stopDetail: StopDetail): ShipmentItemView.Type {
        // Uses the given gig, or the stop's own gig when none is given.
        val gig = gigRemaining ?: stopDetail.gig

        // Optional barcodes count for both directions, so a gig with only optional barcodes is a
        // scan gig at pickup and at delivery. Example: pickup photo required plus optional
        // barcodes gives PHOTOSCAN.
        val isPickupScan = !gig.pickupBarcodes.isNullOrEmpty() || !gig.optionalBarcodes.isNullOrEmpty()
        val isDeliveryScan = !gig.deliveryBarcodes.isNullOrEmpty() || !gig.optionalBarcodes.isNullOrEmpty()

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

    /**
     * The time property gives the arrive-by time and falls back to now when it is null. The time
     * property itself throws when there is no route.
     */
    internal fun showDriverActions(driverActions: DriverActions, isMixPSigItem: Boolean) {
        driverActionsFragment = DriverActionsFragment.newInstance(driverActions, stopDetail!!, isMixPSigItem, time ?: DateTime.now())
        driverActionsFragment?.show(fragmentManager, "DriverActionsFragment")
    }

    /**
     * The ID-check step: hasAllId over the local data source and the repository.
     */
    private suspend fun validateStop(): Boolean {
        return ValidationUtils.hasAllId(presenter.localDataSource, stopDetail!!, presenter.roomRepository)
    }

        /**
         * Restores completed delivery steps from stored Room data after the rows are rebuilt.
         * Pickups skip it. updateActiveStepUI passes photos collected, scans collected and items
         * confirmed as the first three arguments.
         */
        private suspend fun resumeSteps(
            isArrived: Boolean,
            isComplete: Boolean,
            isCollect: Boolean,
            resumeSteps: DeliveryViewHelper.ResumeStepsRoomData,
            status: IqsPhotoStatus?,
        ) {
            if (stopDetail!!.isPickup) {
                binding.actionsContainer.invalidate()
                return
            }
            val photoUrl: String? = resumeSteps.photoUrl
            val isItemsConfirmed: Boolean = resumeSteps.itemsConfirmed
            val recipientIDName = resumeSteps.recipientIdName
            val signature = resumeSteps.signature
            val signatureName = resumeSteps.signatureName
            val notes = resumeSteps.notes
            val deliveryCode = resumeSteps.deliveryCode
            val deliveryCodeDisplay = resumeSteps.deliveryCodeDisplay
            val receiptAmount = resumeSteps.receiptAmount
            val receiptUrl = resumeSteps.receiptUrl
            // Stored feedback marks the FEEDBACK row done.
            if (resumeSteps.feedbackAdded) {
                setupFeedbackAction()
            }
            // The delivery row state is checked again when a stored photo url passes
            // isSignatureFile, or when items are not yet confirmed.
            if (isSignatureFile(photoUrl) || !isItemsConfirmed) {
                updateActionStates(isArrived, isComplete, isCollect)
            }
            // A stored signature, or the "Recipient Authorized" signer name, completes the
            // signature row. The signer name becomes the row text.
            if (!signature.isNullOrEmpty() || signatureName == "Recipient Authorized") {
                updateDeliveryNotes(signatureName)
            }
            // A stored recipient ID name completes the ID row.
            if (!recipientIDName.isNullOrEmpty()) {
                setupPrimaryAction()
            }
            // Stored notes or a delivery code update the notes row. The displayed code is the
            // message, and the first argument stands in for hasPhoto.
            if (!notes.isNullOrEmpty() || !deliveryCode.isNullOrEmpty()) {
                deliveryNotesAdded(deliveryCodeDisplay, isArrived, status)
            }
            // A stored receipt completes the expense row only when there is both a receipt url and
            // an amount. The amount goes into the row text.
            if (isSignatureFile(receiptUrl) && !receiptAmount.isNullOrEmpty()) {
                setupIdentifierAction(receiptAmount)
            }
            binding.actionsContainer.invalidate()
        }

        /**
         * The defaults of -1 pass "no position" and "no count" on to the photo screen, in
         * SCAN_ONLY mode. The first list is the stop's gigs, and the second is every gig on the
         * route, or empty when there is no route. The result goes to the home fragment with
         * request code 1.
         */
        private fun showGigPhotos(
            position: Int = -1,
            currentPhotoCount: Int = -1,
        ) {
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
            photoFragment.show(fragmentManager, "GigPhotoFragment")
        }

        private fun showEarlyArrivalWarning(isArrive: Boolean) {
            val time = stopDetail?.earliestPickupTime!!
            val earlyArrivalTimeLimit = stopDetail?.gig?.earlyArrivalTimeLimit!!
            // The time shown is the earliest pickup minus the early-arrival limit. Example: 10:00
            // with a 15-minute limit shows 9:45. It throws if either value is null.
            val earlyArrivalTime = time.minusMinutes(earlyArrivalTimeLimit)

            val fragment =
                EarlyArrivalWarningFragment.newInstance(
                    DateUtils2.formatTime(earlyArrivalTime),
                    isArrive,
                )
            // Accepting the warning removes the route gigs before dismiss runs.
            fragment.setStartListener { fragment.startListener() }
            fragment.show(fragmentManager, "EarlyArrivalWarningFragment")
        }

        /**
         * Starts the route's gigs first, then closes the warning.
         */
        private fun EarlyArrivalWarningFragment.startListener() {
            removeRouteGigs()
            dismiss()
        }

        /**
         * Despite the name, this checks labels: hasAllLabelsConfirmed.
         */
        private suspend fun validatePhotos() =
            ValidationUtils.hasAllLabelsConfirmed(presenter.localDataSource, stopDetail!!, presenter.roomRepository)

        /**
         * The parameter is not read. The value comes from the stored ETA expectation timestamp
         * first, then from the view's time property in 12-hour form, then from the default ETA
         * text.
         */
        private fun formatEta(time: DateTime): String {
            var etaString: String? = presenter.localDataSource.etaExpectation?.expectationTimestamp
            if (etaString == null) {
                val eta = DateUtils2.formatTime12(this.time)
                etaString = eta ?: context.getString(R.string.default_eta)
            }
            return etaString
        }

        /**
         * Despite the name, this checks notes: hasAllNotes.
         */
        private suspend fun validateSignature() =
            ValidationUtils.hasAllNotes(presenter.localDataSource, stopDetail!!, presenter.roomRepository)

        /**
         * The items are the keys of the stored route details, or an empty list. The consolidation
         * id falls back to 0, and the stop itself must be set.
         */
        private fun showExtraItems(isArrive: Boolean) {
            val items = presenter.localDataSource.miRouteDetailsKeys?.toCollection(ArrayList()) ?: ArrayList()
            val extraItemsBottomSheet =
                ExtraItemsBottomSheet.newInstance(
                    items,
                    stopDetail?.gig?.consolidationId ?: 0,
                    stopDetail!!,
                    isArrive,
                )
            extraItemsBottomSheet.show(fragmentManager, "ExtraItemsBottomSheetFragment")
        }

        /**
         * With no stop bound, this is false, so completion stays blocked.
         */
        private suspend fun allPhotoCollected(): Boolean {
            val stop = stopDetail ?: return false
            return ValidationUtils.hasAllPhotos(stop, presenter.roomRepository)
        }

        /**
         * Hides the driver-action button, then shows it for an attribute whose display location
         * matches the stop: PICKUP for pickups, DELIVERY for plain deliveries, RETURN_DELIVERY for
         * returns. break leaves only the inner loop, so a later action with a matching attribute
         * overwrites the earlier one. Example: actions A and B both match, and the button shows B.
         */
        private fun bindDriverActions(driverActions: List<DriverActions?>?) {
            if (driverActions == null) return
            val actionView = binding.driverActionButton
            actionView.isVisible = false
            for (action in driverActions) {
                if (action == null) continue
                val attributes = action.attributes
                if (attributes == null) continue
                for (item in attributes) {
                    // Attributes without a button type are skipped.
                    val buttonType = item.buttonType ?: continue
                    val displayLocations = item.displayLocations
                    val container = stopDetail
                    if (container != null) {
                        if (container.isPickup &&
                            displayLocations.contains(ActionAttributes.DisplayLocation.PICKUP)
                        ) {
                            actionView.isVisible = true
                            actionView.setTitle(item.header ?: "")
                            actionView.setSubtitle(item.description ?: "")
                            actionView.setIconColors(buttonType)
                            ViewUtils.setDebouncedClick(actionView) { runDriverActions(action) }
                            break
                        } else if (!container.isPickup &&
                            !container.isReturn() &&
                            displayLocations.contains(ActionAttributes.DisplayLocation.DELIVERY)
                        ) {
                            actionView.isVisible = true
                            actionView.setTitle(item.header ?: "")
                            actionView.setSubtitle(item.description ?: "")
                            actionView.setIconColors(buttonType)
                            ViewUtils.setDebouncedClick(actionView) { runDriverActions(action) }
                            break
                        } else if (container.isReturn() &&
                            displayLocations.contains(
                                ActionAttributes.DisplayLocation.RETURN_DELIVERY,
                            )
                        ) {
                            actionView.isVisible = true
                            actionView.setTitle(item.header ?: "")
                            actionView.setSubtitle(item.description ?: "")
                            actionView.setIconColors(buttonType)
                            ViewUtils.setDebouncedClick(actionView) { runDriverActions(action) }
                            break
                        }
                    }
                }
            }
        }

        /**
         * Shows the sheet under its own tag value.
         */
        private fun showGigTagSheet(deliveryCertification: DeliveryCertification) {
            val taBottomSheet = GigTagActiveRouteBottomSheet.newInstance(deliveryCertification)
            taBottomSheet.show(fragmentManager, taBottomSheet.tag)
        }

        /**
         * The scan step: hasAllScans for the bound stop.
         */
        private suspend fun validateDelivery(): Boolean {
            val stop = stopDetail!!
            return ValidationUtils.hasAllScans(stop, presenter.roomRepository)
        }

        /**
         * Always passes true as the flag that reaches DriverActionsFragment.
         */
        private fun runDriverActions(driverActions: DriverActions) {
            showDriverActions(driverActions, true)
        }

        /**
         * Combines each gig's type into one for the stop. Any PHOTOSCAN, or PHOTO together with
         * SCAN, gives PHOTOSCAN. Example: [PHOTO, NONE, SCAN] gives PHOTOSCAN, and [NONE, NONE]
         * gives NONE.
         */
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

        /**
         * Records the arrival in Room before telling the presenter, so stored state already shows
         * arrival when the controller runs. Pickups pass the arrive time as arriveBy. The time
         * property throws without a route.
         */
        internal suspend fun sendArrivedAtEvents(isPreviewSession: Boolean) {
            presenter.roomRepository.hasArrived(stopDetail!!.gigIds, true)
            stopDetail!!.let {
                if (it.isPickup) {
                    presenter.arrivedAtPickupController(
                        it.gigIds,
                        isPreviewSession,
                        arriveBy = time,
                    )
                } else {
                    presenter.arrivedAtDeliveryController(it.gigIds, isPreviewSession, time)
                }
            }
        }
    private var firstActionView: ActiveActionView? = null
    private var secondActionView: ActiveActionView? = null
    private var thirdActionView: ActiveActionView? = null
    private var fourthActionView: ActiveActionView? = null
    private var fifthActionView: ActiveActionView? = null

    /**
     * Shows each photo id's issue sheet once, unless isForce is set. The id is recorded as seen
     * before the sheet is built, so it counts as seen even if showing fails.
     */
    private fun showIqsIssueBottomSheet(
        iqsPhotoStatus: IqsPhotoStatus,
        isForce: Boolean,
    ) {
        if (presenter
                .localDataSource
                .hasSeenIqsErrorPhoto(iqsPhotoStatus.photoId) && !isForce
        ) {
            return
        }
        presenter
            .localDataSource
            .addSeenIqsErrorPhoto(iqsPhotoStatus.photoId)
        // Runs on viewScope so that the wait below can suspend instead of blocking the main
        // thread.
        viewScope.launch {
            try {
                var frag =
                    photoIssueSheet
                        ?: homeFragment?.childFragmentManager?.findFragmentByTag("DelivPhotoIssueFrag")
                        ?: homeFragment?.parentFragmentManager?.findFragmentByTag("DelivPhotoIssueFrag")
                        ?: homeFragment?.fragmentManager?.findFragmentByTag("DelivPhotoIssueFrag")
                if (frag is DeliveryPhotoIssueBottomSheetFragment && (frag.isVisible || frag.isAdded)) {
                    photoIssueSheet?.dismiss()
                }
            } catch (ex: Exception) {
                Log.d("error", "no fragment exists: ${ex.message}")
            }
            var count = 0
            // Waits for isFinishing at most 5 times 150 ms, about 750 ms, then shows the sheet
            // whether or not the flag is set.
            while (!isFinishing && count < 5) {
                count++
                delay(150)
            }
            // The new sheet cannot be cancelled, and it reports to the home fragment with request
            // code 10000.
            photoIssueSheet =
                DeliveryPhotoIssueBottomSheetFragment.newInstance(
                    DeliveryConfirmationPromptsView.Step.ITEMS,
                    false,
                    iqsPhotoStatus.errorTitle,
                    iqsPhotoStatus.errorString,
                )
            photoIssueSheet?.apply {
                isCancelable = false
                setTargetFragment(homeFragment, 10000)
            }
            photoIssueSheet?.show(fragmentManager, "DelivPhotoIssueFrag")
        }
    }

    /**
     * The signature step: hasAllSignature.
     */
    suspend private fun validateStopDetail(): Boolean {
        return ValidationUtils.hasAllSignature(presenter.localDataSource, stopDetail!!, presenter.roomRepository)
    }

    /**
     * Four creation contexts show the banner, each with its own tint and captions; any other
     * context hides it. Only the DPS branch sets a click on the banner.
     */
    private fun updateCreationContextBanner() {
        when (stopDetail!!.gig.creationContext) {
            CreationContext.SUBSTITUTION -> {
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.yellow,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.yellow,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkYellow,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_substitution,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_change_detail_substitution,
                    )
            }

            // The caption is formatted with the sender's preferred name. Tapping the banner opens
            // the post-pickup cancellation dialog.
            CreationContext.DPS -> {
                val senderName = stopDetail!!.gig.sender.preferredName
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.orange,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.orange,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkOrange,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_dps,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_change_detail_dps,
                        senderName,
                    )
                this.binding.returnInfoView.setOnClickListener { view ->
                    showPostPickupCancellation(this, view)
                }
            }

            // Uses the same yellow tints as SUBSTITUTION, with the unmanaged captions.
            CreationContext.UNMANAGED -> {
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.yellow,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.yellow,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkYellow,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_unmanaged,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_change_detail_unmanaged,
                    )
            }

            // Uses the orange-yellow tints and the shopper-replacement captions.
            CreationContext.SHOPPER_REPLACEMENT -> {
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.orangeYellow,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.orangeYellow,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkOrangeYellow,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_shopper_replacement,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_caption_shopper_replacement_detail,
                    )
            }

            else -> {
                this.binding.returnInfoView.visibility = View.GONE
            }
        }
    }

    /**
     * With order truncation on, the label is the order text plus the last four characters of the
     * trimmed reference id, or of the title when there is no reference id. Example: " A-10042 "
     * gives "<order> 0042". With truncation off, it uses the stop's own gig, not the parameter.
     */
    private fun getReferenceLabel(gigDetail: GigDetail): String {
        if (presenter.localDataSource.enableOrderTruncationAtDelivery) {
            var text =
                gigDetail.referenceId?.trim()
                    ?: gigDetail.title
            // takeLast returns the whole string when it has fewer than four characters.
            text = text.takeLast(4)
            text = resources.getString(R.string.order) + " $text"
            return text
        } else {
            return stopDetail!!.gig.refId ?: stopDetail!!.gig.title
        }
    }

    /**
     * Every gig must have pickup barcodes, and its scanned barcodes must cover them regardless of
     * case. containsAllValues is false for an empty scanned list, so a gig with nothing scanned
     * makes the result false even when its pickup barcode list is empty.
     */
    suspend private fun allStopLabelsCollected(): Boolean {
        val detail = stopDetail ?: return false

        var collected = true
        detail.gigDetails.forEach { gig ->
            val photos = getBarcodesScanned(gig.id) ?: arrayListOf()
            val pickupBarcodes = gig.pickupBarcodes
            if (pickupBarcodes == null || !containsAllValues(ArrayList(photos), pickupBarcodes)) {
                collected = false
            }
        }
        return collected
    }

    /**
     * Opens PostPickupCancellationFragment for the stop's gig, with the flag false.
     */
    private fun showPostPickupCancellation(
        route: ActiveRouteView,
        c: View,
    ) {
        PostPickupCancellationFragment
            .newInstance(route.stopDetail!!.gig, false)
            .show(route.fragmentManager, "LongRouteConfirmationFragment")
    }

    /**
     * The type is "pickup" or "delivery" when a stop is bound and "block" otherwise. Missing block
     * and consolidation ids are sent as 0.
     */
    private fun sendStopEvent() {
        val type =
            stopDetail?.let {
                if (stopDetail?.isPickup == true) "pickup" else "delivery"
            } ?: run {
                "block"
            }
        val blockId = block?.blockId ?: 0
        val consId = stopDetail?.gig?.consolidationId ?: 0
        analytics.logContactBlockSupport(blockId, consId, type)
    }

    /**
     * The label-set pre-pickup check. It reads the local data source only, so it does not suspend.
     */
    private fun isDetailValid(): Boolean {
        var detailValidation = true
        if (!ValidationUtils.areAllLabelsConfirmed(
                stopDetail!!,
                presenter.localDataSource,
            )
        ) {
            detailValidation = false
        }
        return detailValidation
    }

    /**
     * True while any recorded confirm job is still active.
     */
    private fun hasActiveJobs(): Boolean {
        val jobCheck = jobs.firstOrNull { it.isActive == true }
        if (jobCheck != null) return true

        return false
    }

    suspend private fun sendPickupGigsEvent() {
        // This logs the list's toString form. Example: ids 12 and 34 become "[12, 34]".
        val pickupIds = stopDetail!!.consolidationIds.toString()
        val consId = stopDetail!!.gig.consolidationId
        val subjectId = stopDetail!!.gig.id
        analytics.logVerifyPickup(pickupIds)

        // The stop-wide shipment type picks the analytics event: scan plus photo, photo, scan, or
        // manual verification.
        val shipmentType = resolveShipmentType(stopDetail!!.gigDetails)
        when (shipmentType) {
            ShipmentItemView.Type.PHOTOSCAN -> {
                analytics.logPickupScanPhoto(consId, subjectId)
            }

            ShipmentItemView.Type.PHOTO -> {
                analytics.logPickupOrderPhoto(consId, subjectId)
            }

            ShipmentItemView.Type.SCAN -> {
                analytics.logPickupScan(consId, subjectId)
            }

            ShipmentItemView.Type.NONE -> {
                analytics.logVerifyPickupManual(consId, subjectId)
            }

            else -> {}
        }
    }

    /**
     * Starts the route's gigs, then closes the long-route dialog.
     */
    private fun dismissLongRouteConfirmation(
        route: ActiveRouteView,
        frag: LongRouteConfirmationFragment,
        c: View,
    ) {
        route.removeRouteGigs()
        frag.dismiss()
    }


    private fun requestPermission() {
        RxBus.publish(RxEvent.PermissionRequest(true))
    }

    /**
     * Hides both the banner container and the banner itself.
     */
    private fun hideBanner() {
        binding.bannerContainer.visibility = View.GONE
        binding.bannerView.visibility = View.GONE
    }

    /**
     * attachToParent is false and the root is added by hand, so the binding's root becomes a child
     * of this layout.
     */
    private fun setupComposeContent() {
        binding = BlockDetailBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // The content reads chipState.value, so assigning chipState recomposes the chips.
        binding.gigTagsComposeView.setContent {
            GigTagList(chipState.value, callback)
        }
    }

    private fun onPickupAddressClick(closetPickupLocation: BasicLocation, view: View) : Boolean {
        // An address known to be invalid, or no block to take it from, stops here.
        if(block?.getPickupAddress(closetPickupLocation)?.isValid() != true) {
            return true
        }
        val showDirections = true
        // getPickupAddress is called again here. The !! relies on it returning the same non-null
        // address the check above saw.
        AddressFragment.newInstance(
            0,
            showDirections,
            block?.doesZoneHavePickupLocations() ?: false,
            true,
            block?.getPickupAddress(closetPickupLocation)!!
        )
            .show(this.fragmentManager, "AddressFragment")
        return true
    }

    /**
     * Opens the same pickup address as onPickupAddressClick, under the same validity check.
     */
    private fun onDeliveryAddressClick(closetPickupLocation: BasicLocation, view: View) : Boolean {
        if (block?.getPickupAddress(closetPickupLocation)?.isValid() != true) {
            return true
        }
        val showDirections = true
        AddressFragment.newInstance(
            0,
            showDirections,
            block?.doesZoneHavePickupLocations() ?: false,
            true,
            block?.getPickupAddress(closetPickupLocation)!!
        )
            .show(this.fragmentManager, "AddressFragment")
        return true
    }

    /**
     * Runs only when an ActiveRouteFragment is found, and asks it to refresh its views.
     */
    private fun onAddressDialogRetry(di: DialogInterface, i: Int) {
        getActiveFragment()?.refreshViews()
    }

    /**
     * Confirming the geo-blocker shows the photo dialog for the stop's gigs that are still
     * incomplete. filteredGigDetails suspends, so it runs on viewScope.
     */
    private fun onGeoBlockerConfirm(di: DialogInterface, i: Int) {
         viewScope.launch { showDeliveryPhotoDialog(filteredGigDetails()) }
    }

    private fun sendShowStartGigEvent() {
        // Passing Dispatchers.Default overrides viewScope's Main dispatcher, so the analytics
        // calls run off the main thread.
        viewScope.launch(Dispatchers.Default) {
            stopDetail!!.gigDetails.forEach { gigDetail ->
                analytics.logViewStartGigScreen(
                    gigDetail.id
                )
            }
        }
    }

    /**
     * Returns true when it has shown something that stops the arrival. It returns false only when
     * blockers are turned off, or when check-in at the stop succeeds with no driver action left to
     * show. Delivery stops check, in order: pickup-zone mismatch, check-in, geofence blocker,
     * wrong stop, then the photo dialog. Pickup stops check: offline, early arrival, check-in,
     * geofence blocker, start window, then the photo dialog.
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
            // In this block, isPickup means the driver is inside the pickup zone, and isDelivery
            // means inside the delivery zone. Each radius comes from the local settings, given the
            // location's own geofence radius.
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
                  // Inside the pickup zone but outside the delivery zone, the location-permission
                  // error dialog is shown.
                  showErrorDialog()
                  return true
               }
            }
         }
         // run check-in
          val gig = presenter.localDataSource.getGigDetail(stopDetail!!.gig.id)

         // Check-in is tried only when the gig is not stored locally or already has NEAR_DELIVERY.
         // The && stops tryCheckInAtStop from running, and sending its event, in other cases.
         if ((gig == null || gig.hasEvent(EventType.NEAR_DELIVERY)) && tryCheckInAtStop()) {
            if (driverActions != null && !isPromptAcknowledged(driverActions)) {
               showDriverActions(driverActions, false)
               return true
            }
            return false
         }

          // if delivery block geofence is enabled
         if(presenter.localDataSource.getDeliveryBlockGeofence()){
             // The argument false asks about the delivery side of the stop's geo-blocker.
             if(stopDetail!!.isLocationGeoBlockerEnabled(false)){
                 showGeoBlockerDialog()
                 return true
             }
         }

         // Show the mismatch dialog if the driver is inside the geofence of other gigs
         // but not of this stop's gig.
         if(getInGeofenceGigs().isNotEmpty()){
            // getInGeofenceGigs is evaluated again on each use here. contains relies on GigDetail
            // equality with the stop's gig.
            if(!getInGeofenceGigs().contains(stopDetail!!.gig)) {
                showWrongStopDialog(findNearestGig(getInGeofenceGigs()))
                return true
            }
         }

         // Reaching here means no earlier check applied, so the photo dialog for incomplete gigs
         // is shown.
         val gigDetails = filteredGigDetails()

         // show delivery photo popup
         showDeliveryPhotoDialog(gigDetails)
         return true
      }

      // connectivity check - block on a poor connection
      if (NetworkUtils.isOffline(context)) {
          // On pickups, being offline shows the poor-connection transition and blocks the arrival.
          getHomeFragment()?.showStopTransition(
              StopTransitionView.Type.POOR_CONNECTION)
          return true
      }

      // early arrival expiry check
      if (isEarlyArrivalExpired()) {
          // isEarlyArrivalExpired is true while the current time is still before the early-arrival
          // time.
          showEarlyArrivalWarning(false)
          return true
      }

      // A missing gig id is looked up as 0.
      val gig = presenter.localDataSource.getGigDetail(stopDetail?.gig?.id ?: 0)

      // run check-in
      if ((gig == null || gig.hasEvent(EventType.NEAR_PICKUP)) && tryCheckInAtStop()) {
         // Unlike the delivery path, any driver action blocks here, whether or not its prompt is
         // acknowledged.
         if (driverActions != null) {
            showDriverActions(driverActions, false)
            return true
         }
         return false
      }

       // if pickup block geofence is enabled
      if(presenter.localDataSource.getPickupBlockGeofence()){
          // The argument true asks about the pickup side of the geo-blocker.
          if(stopDetail!!.isLocationGeoBlockerEnabled(true)){
              showGeoBlockerDialog()
              return true
          }
      }

      // early arrival check
      if (!isWithinStartWindow()) {
          // A start window that has passed shows the reset-route dialog.
          showConfirmDialog()
          return true
      }

       val gigDetails = filteredGigDetails()

       // show pickup photo popup
       showDeliveryPhotoDialog(gigDetails)
       return true
    }

    /***
     * Returns the label sets of the stop
     * and whether all of them are completed
     */
    private fun buildPhotoSummary(): Pair<Boolean, List<LabelSetData>?>? {
        // With no label sets stored, the result is null, which pickupViewSetup treats as not
        // collected.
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
            // A null completed counts as not done. Example: sets with completed true and null give
            // false. An empty map gives (true, empty list).
            completed = completed && (entry.value.completed == true)
        }
        return Pair(completed, labels)
    }

    /**
     * Cannot be cancelled. Continue opens the scan-only gig photos through
     * onNotAtLocationDialogConfirmed; cancel puts the arrival slider back through
     * onCancelConfirmDialog.
     */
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
            // Pickups always get the photo-required message.
            context
                .getString(R.string.photo_required_msg, label)
        } else {
            // For deliveries, only the first gig's deliveryPhotoRequired decides the message.
            try {
                if (gigs[0].deliveryPhotoRequired) {
                    context
                        .getString(R.string.photo_required_msg, label)
                } else {
                    context
                        .getString(R.string.delivery_photo_not_required_msg, label)
                }
            } catch (exception: IndexOutOfBoundsException) {
                // An empty gig list throws IndexOutOfBoundsException above and falls back to the
                // not-required message.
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
                onNotAtLocationDialogConfirmed(this, d, w)
            }
            .setNegativeButton(R.string.cancel) { d, w ->
                onCancelConfirmDialog(this, d, w)
            }

        // ensure it is not cancelable
        alertDialogBuilder.setCancelable(false)

        // show the alert dialog
        alertDialogBuilder.create().show()
    }

    /**
     * Passes the arrival flag as the sheet's isPickup argument, along with the stop's gig and
     * consolidation ids.
     */
    private fun showAccessKeyBottomsheet(
        isPickup: Boolean,
        gigIds: ArrayList<Int>,
        consolidationIds: ArrayList<Int>
    ) {
        AccessKeyBottomsheet.Factory
            .newInstance(isPickup, gigIds, consolidationIds)
            .show(this.fragmentManager, "AccessKeyBottomsheet")
    }

    /**
     * True only for an ACKNOWLEDGE_PROMPT action whose gig sender id, as a string, is in the
     * stored skip list.
     */
    private fun isPromptAcknowledged(driverActions: DriverActions) =
        driverActions.type == DriverActions.ActionType.ACKNOWLEDGE_PROMPT &&
                presenter.localDataSource.getPolicySkipSenders().contains(stopDetail!!.gig.sender.id.toString())

    /**
     * Present the user with an option to continue or retry.
     */
    private fun showGeoBlockerDialog(){

        // The title and message are formatted with the localized "pickup" or "delivery" word,
        // lowercased in the message.
        val isPickup = stopDetail!!.isPickup
        val stopId = if (isPickup) R.string.pickup else R.string.delivery

        val stopText = context.getString(stopId)
        val title = context.getString(R.string.alert_dialog_address, stopText)
        val message = context.getString(R.string.geofence_alert_dialog_message, stopText.lowercase())

        val alertDialogBuilder = AlertDialog.Builder(context)

        // short support ids of the stop's gigs
        val supportIds = ArrayList<String>()
        for (gigDetail in stopDetail!!.gigDetails) {
            supportIds.add(gigDetail.supportId?.takeLast(6) ?: "")
        }

        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        // Confirm goes on to the photo dialog, and retry asks the active route fragment to
        // refresh. The dialog cannot be cancelled.
        alertDialogBuilder.setPositiveButton(R.string.confirm) { d, w -> onGeoBlockerConfirm(d, w) }
        alertDialogBuilder.setNegativeButton(R.string.retry) { d, w -> onAddressDialogRetry(d, w) }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.create().show()
    }

    /**
     * Returns false without a current location or when the driver is farther than the radius.
     * Being exactly at the radius counts as inside. Example: radius 150 and distance 150 checks
     * in. A successful check-in sends the near-pickup or near-delivery event for the stop's gigs.
     */
    private fun tryCheckInAtStop(): Boolean {
        val currentLocation =
            presenter.currentLocation ?: return false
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
        if (distance > radius) return false
        if(stopDetail!!.isPickup){
            presenter.nearPickupController(stopDetail!!.gigIds)
        }else{
            presenter.nearDeliveryController(stopDetail!!.gigIds)
        }
        return true
    }

    /**
     * With no stop bound this is true, unlike the other completion checks.
     */
    private suspend fun checkIqsStatusComplete(): Boolean {
        val stop = stopDetail ?: return true
        val repo = presenter.roomRepository
        return ValidationUtils.isIqsStatusCheckComplete(stop, repo)
    }

    /**
     * True only when forced acceptance is on and the navigation terms have not been accepted.
     */
    private fun needsNavigationTerms(): Boolean {
        val termsEnabled = presenter.localDataSource.getForceAcceptance()
        val activity = context.applicationContext as Application
        return !NavigationApi.areTermsAccepted(activity) && termsEnabled
    }

    /**
     * A consolidation with null gigs needs no driver verification.
     */
    private fun hasDriverVerificationRequired(consolidation: Consolidation): Boolean {
        val gigList = consolidation.gigs ?: return false
        for (gig in gigList) {
            if (gig.isDriverVerificationRequired()) return true
        }
        return false
    }

    /**
     * Unlike tryCheckInAtStop, this test is strict: distance 150 against radius 150 counts as
     * outside. The kind of the bound stop, not the gig's, picks the pickup or delivery location
     * and radius.
     */
    private fun isWithinPickupRadius(gig: GigDetail): Boolean {
        val currentLocation =
            presenter.currentLocation ?: return false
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

    /**
     * Returns silently when the stop has no earliest gig. The window end is converted to the
     * device's default zone, or replaced by now when it is absent. The warning cannot be
     * cancelled, and its contact button runs onPickupWarningConfirmed.
     */
    private fun showPickupWindowWarning() {
        val stop = driverRoute!!.stops[stopDetail!!.index]
        val gig =
            stop.getEarliestGigDetail(presenter.getGigDetails(stopDetail!!.gigIds)) ?: return
        var pickupWindowEnd = gig.pickupWindowEnd
        var endLocalDateTime =
            pickupWindowEnd?.withZone(DateTimeZone.getDefault())
                ?: DateTime.now()
        val fragment = PickupWindowWarningFragment.factory.newInstance(
            DateUtils2.formatTime(endLocalDateTime)
        )
        fragment.isCancelable = false
        fragment.setOnContactClickListener {
            onPickupWarningConfirmed(this, fragment, it)
        }
        fragment.show(fragmentManager, "PickupWindowWarningFragment")
    }



    /**
     * The overlay catches taps only while the complete button is disabled, and uses them to show
     * what is still required.
     */
    private fun showDisabledTouchOverlay() {
        if (!binding.completeButton.isEnabled) {
            binding.completeButtonOverlay.visibility = View.VISIBLE
            binding.completeButtonOverlay.setOnClickListener {
                onCompleteButtonTouched(this, it)
            }
        }
    }

    /**
     * Makes the start-block animation visible and plays it.
     */
    private fun playStartBlockAnimation() {
        val animationView = binding.startBlockAnimator
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
    }

    /**
     * Returns at once without a stop. The required-items label is shown when any completion check
     * fails, but this method never hides it.
     */
    private suspend fun showRequiredItemsLeft(stop: StopDetail?, filtered: CompleteConditionsData) {
        stop ?: return
        if (!filtered.isComplete()) {
            binding.requiredItemsLeft.visibility = View.VISIBLE
        }

        // A missing row counts as complete. Each incomplete row gets its subtitle color reset, and
        // only the first incomplete one pulses, in the order delivery, expense, return.
        if (!stop.isPickup) {
            // A missing action view counts as complete
            val isFirstStepComplete = deliveryActionView?.let { view ->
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
                    deliveryActionView?.startPulseAnimation()
                }
                !isConfirmComplete -> {
                    confirmActionView?.startPulseAnimation()
                }
                !isReturnComplete -> {
                    returnActionView?.startPulseAnimation()
                }
            }
        } else {
            // On pickups, only the arrival row's subtitle color is reset, when there is no stop
            // data or items are not confirmed.
            val stopData = presenter.roomRepository.getStopData(stop.gig.id)
            if (stopData == null || !stopData.itemsConfirmed) {
                arrivalActionView?.resetSubtitleColor()
            }
        }
    }


    /**
     * Every dialog in this class is shown on this manager, the host activity's support fragment
     * manager.
     */
    private val fragmentManager: FragmentManager
        get() = fragmentManagerProvider.value

    /**
     * Delivery stops only. It wires each delivery row's click to its step and sets up the slide
     * text from the stored attempt flag.
     */
    private suspend fun setupActiveStep() {
        val stopDetail = stopDetail ?: return
        if (stopDetail.isPickup) return
        binding.N.visibility = View.VISIBLE
        binding.v.visibility = View.VISIBLE
        binding.w.visibility = View.VISIBLE

        removeSlideToActViews()
        // The stored pickup-attempted flag picks the attempt text. No stored record counts as not
        // attempted.
        val gig = presenter.roomRepository.getAmazonData(stopDetail.gig.id)
        val isAttempt = gig?.pickupAttempted ?: false
        binding.v.text = when (isAttempt) {
            false -> when {
                stopDetail.isReturn() || stopDetail.isSecureHandoff() -> context.getText(R.string.slide_to_confirm_return)
                else -> context.getText(R.string.slide_to_confirm_delivery)
            }

            true -> context.getString(R.string.slide_to_attempt_delivery)
        }

        binding.v.isEnabled = false

        for (detail in stopDetail.gigDetails) {
            Log.d("secure_test", "gigId: ${detail.id}, Settings: ${detail.settings}")
        }

        TransitionManager.beginDelayedTransition(binding.g)
        // After arrival, the delivery row opens the gig confirm sheet. Choosing attempt broadcasts
        // the stop as completed and moves to the attempt flow. Submitting opens the drop-off
        // sheet, whose chosen tags replace the chips before verification starts.
        deliveryActionView?.setOnActionClickListener {
            if (stopDetail.hasArrived()) {
                viewScope.launch {
                    analytics.trackConfirmActionClick()
                    stopDetail.presentGigConfirmBottomsheet(
                        presenter.localDataSource,
                        context,
                        presenter
                    ).apply {
                        setupAttemptDelivery = {
                            analytics.trackAttemptDeliverySelect()
                            presenter.broadcastStopCompleted(stopDetail)
                            presenter.goToNDRAttempt(context)
                            context.closeKeyboard()
                        }
                        setupDeliverySubmit = {
                            analytics.trackConfirmConfirmActionClick()
                            stopDetail.showCompleteDropoffBottomsheet(context) {
                                chipState.value = it
                                // The confirmed drop-off goes on to its verification: the secure handoff's QR
                                // code, the delivery scans, or the stop refreshed.
                                viewScope.launch { determineVerifyDelivery(stopDetail.gigDetails, deliveryData?.allScanCollected == true, -1, -1) }
                            }
                            context.closeKeyboard()
                        }
                    }.let(context::showBottomSheet)
                }
            }
        }
        // The row opens the recipient ID sheet only after arrival, and logs the tap first.
        continueAction?.setOnActionClickListener {
            if (stopDetail.hasArrived()) {
                stopDetail.gig.let {
                    analytics.logVerifyRecipientId(
                        it.consolidationId,
                        it.id
                    )
                }
                when {
                    // isStackCompleted picks the plain sheet; otherwise the sheet is built with
                    // 18. All three buttons go to the same handlers in both cases.
                    presenter.isStackCompleted(stopDetail.gig.id) -> {
                        RecipientIdFragment.newInstance(stopDetail.gig.id)
                            .apply {
                                setPrimaryClickListener { onIdScanClicked(this@ActiveRouteView, stopDetail, this@apply, it) }
                                setSecondaryClickListener { onUnavailableClicked(this@ActiveRouteView, this@apply, it) }
                                setTertiaryClickListener { onIdentityIssueClicked(this@ActiveRouteView, stopDetail, this@apply, it) }
                            }
                    }
                    else -> {
                        RecipientIdFragment.newInstance(stopDetail.gig.id, 18)
                            .apply {
                                setPrimaryClickListener { onIdScanClicked(this@ActiveRouteView, stopDetail, this@apply, it) }
                                setSecondaryClickListener { onUnavailableClicked(this@ActiveRouteView, this@apply, it) }
                                setTertiaryClickListener { onIdentityIssueClicked(this@ActiveRouteView, stopDetail, this@apply, it) }
                            }
                    }
                }.let { it.show(fragmentManager, "RecipientIdFragment") }
            }
        }
        // The rows map to steps as follows: signature row to signature, notes row to notes,
        // expense row to expenses, feedback row to feedback, and return row to label scan.
        photoActionView?.setOnActionClickListener { onPhotoClick(stopDetail, it) }
        Log.d("ActiveRouteView", "Notes Setup")
        arrivalActionView?.setOnActionClickListener { onArrivedStepClicked(stopDetail, this, it) }
        confirmActionView?.setOnActionClickListener { onExpenseClick(stopDetail, this, it) }
        completeAction?.setOnActionClickListener { onFeedbackClick(this, it) }
        returnActionView?.setOnActionClickListener { onLabelScanClick(stopDetail, this, it) }
    }

    /**
     * Runs on completion or failure, so a failed confirm no longer blocks hasActiveJobs.
     */
    private fun onJobFinished(job: Job, throwable: Throwable?) {
        jobs.remove(job)
    }

    /**
     * Without a route, the tap does nothing. The fulfilled order ids of the route are scanned with
     * the default printer. Scan results update the adapter and then mark the row.
     */
    private fun onLabelsVerifiedClick(actionView: ActiveActionView, view: View) {
        viewScope.launch {
            val driverRoute = driverRoute ?: return@launch
            val print = presenter.getDefaultPrinter()
            // Error results are ignored. An OK result that is also Uncertain clears the row, and
            // any other OK result marks it done.
            val verify = { result: ScanResult ->
                when (result) {
                    is ScanResult.Error -> Unit
                    is ScanResult.OK -> {
                        adapter.updateVerification(result)
                        when (result is ScanResult.Uncertain) {
                            true -> actionView.clear()
                            false -> actionView.done()
                        }
                    }
                }
            }
            // Results from the background path always mark the row done.
            val background = { scanResult: ScanResult ->
                adapter.updateVerification(scanResult)
                actionView.done()
            }
            presenter.scanOrderLabels(
                driverRoute.getFulfilledOrderIds(),
                print,
                context,
                verify,
                background
            )
        }
    }

    private fun onNoOpClick(clicked: View?) {
        /* intentionally blank */
    }

    /**
     * Collects the ids of gigs that need a signature. The consolidation id comes from the last
     * such gig, or stays 0 when there is none. The recipient name travels in the fragment's
     * arguments, and the result goes to the home fragment with request code 3.
     */
    private fun showSignatureFragment(particpantNote: String) {
        val ids = arrayListOf<Int>()
        var consolidationId = 0
        stopDetail!!.gigDetails.forEach {
            when {
                it.isSignatureRequired -> {
                    ids.add(it.id)
                    consolidationId = it.consolidationId
                }
            }
        }
        SignatureFragment(ids, consolidationId).apply {
            val bundle = Bundle()
            setTargetFragment(getHomeFragment(), 3)
            bundle.putString("SignatureFragment.RecipientIdName", particpantNote)
            this.arguments = bundle
        }.show(fragmentManager, "SignatureFragment")
    }

    /**
     * Null when there is no home fragment or it has no active route fragment.
     */
    private fun getActiveFragment(): ActiveRouteFragment? = getHomeFragment()?.activeRouteFragment

    /**
     * Merges the stop gigs' certifications with the core list, removes duplicates, and keeps only
     * the six kinds that have a requirement. Gig certifications keep their order, ahead of the
     * core ones. Example: [HITCH_REQUIRED, ECO_FRIENDLY, HITCH_REQUIRED] gives HITCH then ECO,
     * plus any core kinds after them.
     */
    private fun getConsolidationRequirements(): ArrayList<GigRequirementsBottomsheet.Companion.Requirement> {
        val certifications = mutableListOf<DeliveryCertification>()
        val requirements = arrayListOf<GigRequirementsBottomsheet.Companion.Requirement>()
        val stopDetail = stopDetail
        val reqs = stopDetail?.gigDetails ?: arrayListOf()
        reqs.forEach { certifications.addAll(it.deliveryCertifications.filterNotNull()) }
        val list = certifications.plus(ValidationUtils.getCoreCertificationsList().toSet()).distinct()

        for (certification in list) {
            when (certification) {
                DeliveryCertification.EXTRA_EQUIPPED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.EXTRA_EQUIPPED)
                DeliveryCertification.TRAILER_REQUIRED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.TRAILER_REQUIRED)
                DeliveryCertification.HITCH_REQUIRED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.HITCH_REQUIRED)
                DeliveryCertification.JOB_SITE_CERT_REQUIRED ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.JOB_SITE_CERT_REQUIRED)
                DeliveryCertification.ECO_FRIENDLY ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.ECO_FRIENDLY)
                DeliveryCertification.THRESHOLD_DELIVERY ->
                    requirements.add(GigRequirementsBottomsheet.Companion.Requirement.THRESHOLD_DELIVERY)
                else -> {}
            }
        }
        return requirements
    }

    /**
     * The delivery arrive-by title appears only when an ETA expectation is stored; otherwise it is
     * empty.
     */
    private fun getDeliveryArriveBy(): String {
        return when (presenter.localDataSource.etaExpectation != null) {
            true -> context.getString(R.string.arrive_by_deliver)
            else -> ""
        }
    }

    /**
     * Looked up again on every read.
     */
    private val homeFragment: HomeFragment? get() = getHomeFragment()

    // The slices in views/activeroute read these under the names they call.
    internal var iqsSheetFragment: DeliveryPhotoIssueBottomSheetFragment?
        get() = photoIssueSheet
        set(value) { photoIssueSheet = value }
    internal var isShowingIqsIssue = false
    internal fun hostFragment(): HomeFragment? = homeFragment
    internal fun hostFragmentManager(): FragmentManager = fragmentManager

    /**
     * Shows or hides the signature row, which is the one the IQS photo status drives.
     */
    internal fun setIqsPhotoVisible(visible: Boolean) {
        photoActionView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // The arrival and IQS slices in views/ read these under the names they call.
    internal val currentStopDetail: StopDetail? get() = stopDetail
    internal val performGigAnalytics: PerformGigAnalytics get() = analytics
    internal fun eventLogger(): PerformGigAnalytics = analytics
    internal val coroutineScope: CoroutineScope get() = viewScope
    internal fun isActionHandled(driverActions: DriverActions) = isPromptAcknowledged(driverActions)
    internal fun showDriverActions(driverActions: DriverActions) = runDriverActions(driverActions)
    /**
     * Sends the arrival as a non-preview session.
     */
    internal suspend fun verifyArrival() = sendArrivedAtEvents(false)
    /**
     * Exposes the signature row under this name.
     */
    internal val activeActionView: ActiveActionView? get() = photoActionView
    internal fun refreshActions(notes: String?, didComeFromIqsIcon: Boolean?) = onNotesViewClicked(notes, didComeFromIqsIcon)
    // An arrived stop's stored recipient name marks its ID step done, as the resumed steps do.
    internal fun showRecipientName(name: String) {
        if (name.isNotEmpty()) setupPrimaryAction()
    }
    // The job of the signature step; views/activeroute/SignatureAddedNameConfirmation clears it when the step ends.
    internal var signatureJob: Job? = null
    // A typed signer's name marks the signature row done, with who took the packages.
    internal fun showSignatureName(typedName: String, recipientType: ConfirmHandoffRecipientType) =
        updateDeliveryNotes("$typedName (${context.getString(recipientType.labelRes)})")

    /**
     * Returns the first HomeFragment among the activity manager's top-level fragments, or null.
     * Child fragment managers are not searched.
     */
    @JvmName("findHomeFragment")
    private fun getHomeFragment(): HomeFragment? {
        return fragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
    }

    /**
     * Returns route gigs that are picked up but not delivered and lie within the radius test of
     * isWithinPickupRadius. On a delivery stop that test uses delivery locations. It throws when
     * there is no route or the lookup returns null.
     */
    private fun getInGeofenceGigs(): ArrayList<GigDetail> {
        return presenter.localDataSource.getGigDetails(driverRoute!!.gigIds)!!
            .filter { it.hasEvent(EventType.PICKUP_CONFIRMED) && !it.hasEvent(EventType.DELIVERY_CONFIRMED) }
            .filterTo(ArrayList()) { isWithinPickupRadius(it) }
    }

    /**
     * Inside the pickup window, the title is always the pickup arrive-by text. Otherwise the
     * stored ETA state picks it, and it is empty when no expectation is stored.
     */
    private fun getPickupArriveBy(): String {
        val etaExpectation = presenter.localDataSource.etaExpectation
        val isArrivedAtPickupWindow = isArrivedAtPickupWindow()
        when {
            isArrivedAtPickupWindow -> return context.getString(R.string.arrive_by_pickup)!!
        }
        return when (etaExpectation?.expectationType) {
            null -> ""
            EtaPickupStates.HIDDEN -> context.getString(R.string.nothing_available_now)
            EtaPickupStates.ETA_WITHIN_30_MINUTES -> context.getString(R.string.arrive_by_deliver)
            EtaPickupStates.ETA_BEFORE_PICKUP_START_TIME -> context.getString(R.string.arrive_by_pickup)
            EtaPickupStates.ETA_BEFORE_30_MINUTES -> context.getString(R.string.arrive_by_pickup)
            EtaPickupStates.ETA_PAST_END_TIME -> context.getString(R.string.arrive_by_deliver)
            EtaPickupStates.ETA_NO_WINDOW -> context.getString(R.string.arrive_by_deliver)
        }
    }

    /**
     * Only the start of the completion animation does anything.
     */
    private fun getSlideAnimationListener(): SlideToActView.SlideAnimationListener {
        return object : SlideToActView.SlideAnimationListener {

            override fun onSlideCompleteAnimationEnded(view: SlideToActView) {
            }

            override fun onSlideCompleteAnimationStarted(view: SlideToActView, threshold: Float) {
                // The listener callback is not suspending, so the work is launched on viewScope. The
                // threshold is ignored.
                viewScope.launch { this@ActiveRouteView.onSlideCompleteAnimationStarted(view) }
            }
        }
    }

    /**
     * The count is the route's number of consolidations, or 1 when there is no route; the names
     * are the stop gigs' distinct sender names. Example: count 1 gives "1 Gig (A)", count 3 with
     * one name gives "3 Gigs (A)", and count 3 with names A and B gives "3 Gigs (A & B)".
     */
    private fun getStartTitle(): String {
        val gigNames = linkedSetOf<String>()
        stopDetail!!.gigDetails.forEach { gigNames.add(it.sender.preferredName) }
        val consolidationIds = driverRoute?.consolidationIds?.size ?: 1
        val distinctNames = gigNames.distinct().size
        return when {
            // With a count of 1, only the last sender name appears, even when there are several.
            // last() throws if the stop has no gigs.
            consolidationIds == 1 -> "$consolidationIds Gig (${gigNames.last()})"
            distinctNames == 1 -> "$consolidationIds Gigs (${gigNames.last()})"
            else -> {
                var gigNamesCompiled = ""
                gigNames.forEach {
                    when {
                        gigNames.indexOf(it) < gigNames.size - 1 -> gigNamesCompiled += "$it & "
                        else -> gigNamesCompiled += "$it"
                    }
                }
                "$consolidationIds Gigs ($gigNamesCompiled)"
            }
        }
    }

    /**
     * Null when the route has no stops. A pickup inside its window gives the earliest gig's window
     * end; another pickup gives the stop's arrive time; a delivery gives the stop's estimated
     * arrival. The stop is read at stopDetail.index, and both route and stop must be set.
     */
    private val time: DateTime? get() {
        return when {
            driverRoute!!.stops.isEmpty() -> null
            else -> when {
                stopDetail!!.isPickup -> when {
                    isArrivedAtPickupWindow() -> driverRoute!!.stops[stopDetail!!.index]
                        .getEarliestGigDetail(presenter.getGigDetails(stopDetail!!.gigIds))?.pickupWindowEnd
                    else -> driverRoute!!.stops[stopDetail!!.index]
                        .getArriveTime(presenter.getGigDetails(stopDetail!!.gigIds))
                }
                else -> driverRoute!!.stops[stopDetail!!.index].estimatedArrivalTime
            }
        }
    }

    private var isCollapsed = false

    private var barcodeScanned: MutableState<List<Any>> = mutableStateOf(emptyList())

    //------------------------------------------For logging purpose only-----------------------------------------//


    /**
     * Check is all the conditions are met to complete the delivery
     */
    internal suspend fun completeConditionsMetLogging(): CompleteConditionsData {
        // Perform all logic before the return statement
        val allPhotos = allPhotoCollected()
        // The checks run one after another, and several names do not match what they test:
        // validateStopDetail checks signatures, validateStop IDs, validateSignature notes,
        // validatePhotos labels, and isDetailValid the label-set pre-pickup. The argument order
        // below must match the data class fields.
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
        return CompleteConditionsData(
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
        // Pickup stops keep their cards as they are.
        if (stopDetail!!.isPickup) {
            return
        }

        // Starting the UI only detaches the rows.
        if (startUi) {
            removeActionViews()
            return
        }

        val currentStop = presenter.roomRepository.getStopData(stopDetail!!.gig.id)

        // A stored arrival sends the arrival events again instead of locking the cards.
        if (currentStop?.hasArrived == true) {
            sendArrivedAtEvents(false)
            return
        }

        // Hides the drop-off, pickup and return buttons before locking.
        binding.dropOffButton.visibility = GONE
        binding.pickupButton.visibility = GONE
        binding.returnButton.visibility = GONE

        // Only ActiveActionView children are locked. Other children of the container are left as
        // they are.
        for (card in binding.actionsContainer.children) {
            if (card is ActiveActionView) {
                card.applyState(ActiveActionView.ActionState.LOCK)
            }
        }
        if (!stopDetail!!.isPickup) {
            binding.dropOffTitle.visibility = View.VISIBLE
            binding.dropOffStreetName.visibility = View.VISIBLE
            binding.dropOffStreetName.text = stopDetail!!.gig.deliveryLocation.streetAddress
        }

        // startUi is false by this point, so a slider is added when none exists yet.
        addSlideToActView(startUi)
    }


    /**
     * Checks if an ArrayList contains all values from a list, ignoring case.
     */
    private fun containsAllValues(list: ArrayList<out Any?>, list2: List<Any?>): Boolean {
        // Example: ["A1","b2"] against ["a1"] is true. ["A1"] against ["a1","b2"] is false on size
        // alone. ["x","x"] against ["x","y"] passes the size check but fails on "y". A non-empty
        // list against an empty list2 is true.
        if (list.size == 0) return false // If list is empty, it cannot contain any values
        if (list.size < list2.size) return false // If list has fewer elements than list2, it cannot contain all values

        for (value in list2) {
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
        // Compares toString forms, so a null element matches the text "null" in any case.
        for (element in list) {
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
        // The consolidations read from the local data source are passed as an ArrayList, or an
        // empty one when none are stored.
        viewScope.launch {
            val barcodes = presenter.localDataSource.consolidations
            val barcodeList: ArrayList<Consolidation> =
                if (barcodes != null) ArrayList(barcodes) else ArrayList()

            // Cached so that cancelSupport, dismissSupportFragment and showSupport can reach this
            // dialog later.
            supportFragment = SupportFragment.newInstance(stopDetail, startPath, barcodeList)
            supportFragment?.show(fragmentManager, "SupportFragment")
        }
    }

    /**
     * Opens messaging with the flag true, the stop, and the stored consolidations, which may be
     * null.
     */
    private fun messageSupport() {
        viewScope.launch {
            val barcodes = presenter.localDataSource.consolidations
            MessagingFragment.newInstance(true, stopDetail, barcodes?.toCollection(ArrayList()))
                .show(fragmentManager, "MessagingFragment")
        }
    }



    /**
     * Without a gig or a current location, no dialog opens.
     */
    private fun showWrongStopDialog(detail: GigDetail?) {
        detail ?: return

        // Both distances run from the driver's current position: one to the selected stop's
        // delivery location, one to the nearest in-zone gig's.
        val currentLatLng = presenter.currentLocation ?: return
        val userLocation = BasicLocation(currentLatLng.latitude, currentLatLng.longitude)
        val selectedStopLocation = BasicLocation(
            stopDetail!!.gig.deliveryLocation.latitude,
            stopDetail!!.gig.deliveryLocation.longitude
        )
        val closestStopLocation = BasicLocation(
            detail.deliveryLocation.latitude,
            detail.deliveryLocation.longitude
        )

        val dialogBuilder = AlertDialog.Builder(context)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_wrong_stop_of_current_route, null)
        val txtMessage: TextView = view.findViewById<AppCompatTextView>(R.id.text_view_message)
        val txtConfirm: AppCompatTextView = view.findViewById(R.id.text_view_confirm)
        val txtSwitchView: AppCompatTextView = view.findViewById(R.id.text_view_view_on_stop)
        val txtSwitch: AppCompatTextView = view.findViewById(R.id.text_view_switch)

        // The message holds the selected stop's street and distance in miles, then the nearest
        // gig's street and distance.
        txtMessage.text = context.getString(
            R.string.stop_mismatch_message,
            stopDetail!!.gig.deliveryLocation.street,
            MapUtils.distanceInMiles(userLocation, selectedStopLocation),
            detail.deliveryLocation.street,
            MapUtils.distanceInMiles(userLocation, closestStopLocation)
        )
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(view)
        val alertDialog = dialogBuilder.create()

        // Confirm only closes the dialog.
        ViewUtils.setDebouncedClick(txtConfirm) {
            viewScope.launch {
                alertDialog.dismiss()
            }
        }

        ViewUtils.setDebouncedClick(txtSwitchView) {

            // An index of -1 means the gig is not on the route, and no switch happens. The
            // distances are logged either way.
            val index = this.driverRoute!!.getIndexByGigId(detail.id, false)
            if (index != -1) {
                this.homeFragment?.switchStop(index)
            }
            analytics.logDeliverDistances(
                stopDetail!!.gig.id,
                detail.id,
                userLocation.distanceTo(selectedStopLocation),
                userLocation.distanceTo(closestStopLocation),
                "perform_gig_closest_stop_view"
            )

            alertDialog.dismiss()


        }

        // Close puts the arrival slider back, logs the distances with a close label, and closes
        // the dialog.
        ViewUtils.setDebouncedClick(txtSwitch) {
            // close btn
            addSlideToActView(false)
            analytics.logDeliverDistances(
                stopDetail!!.gig.id,
                detail.id,
                userLocation.distanceTo(selectedStopLocation),
                userLocation.distanceTo(closestStopLocation),
                "perform_gig_closest_stop_close"
            )
            alertDialog.dismiss()

        }

        alertDialog.show()
    }

    /**
     * Prints 12-hour time with an AM/PM marker. Example: 14:05 prints as 02:05 PM.
     */
    private fun formatArrivalTime(time: DateTime): String {
        val formatter = DateTimeFormat.forPattern("hh:mm a")
        val expectationTime = time.toLocalTime()
        val expectationDate = time.toLocalDate()
        // Builds a DateTime in the default zone from the input's local date and time fields, so
        // the printed clock time is the input's own local time.
        val formattedTime = formatter.print(
            DateTime()
                .withTime(expectationTime)
                .withDate(expectationDate)
        )

        return formattedTime
    }

    /**
     * The ids of the stop's gigs that still lack items. addDeliveryPhoto compares them with gig
     * ids.
     */
    private suspend fun findMissingItems(): List<Any> {
        return ValidationUtils.getMissingItems(this.stopDetail!!, this.presenter.roomRepository)
    }

    /**
     * Opens the notes dialog after arrival, with the stop's delivery notes and the flag for not
     * coming from the IQS icon.
     */
    private fun onArrivedStepClicked(
        detail: StopDetail,
        routeView: ActiveRouteView,
        view: View,
    ) {
        if (!detail.hasArrived()) {
            return
        }


        val ref = Ref.BooleanRef()
        routeView.viewScope.launch {
            ref.element = routeView.findMissingItems().isNotEmpty()
            routeView.onNotesViewClicked(detail.deliveryNotes, false)
        }
    }

    /**
     * Only after arrival. It logs the tap, then opens expenses for the stop's own gig, reporting
     * to the home fragment with request code 2.
     */
    private fun onExpenseClick(
        detail: StopDetail,
        routeView: ActiveRouteView,
        view: View,
    ) {
        if (!detail.hasArrived()) {
            return
        }

        val gig: GigDetail = detail.gig

        routeView.analytics.logTapAddExpenses(
            (gig.consolidationId),
            (gig.id)
        )
        val addExpensesDialog =
            ExpenseFragment.newInstance(
                (gig.id),
                (gig.consolidationId)
            )
        // The receipt screen the dialog opens hands its result to the dialog's target.
        addExpensesDialog.setTargetFragment(routeView.homeFragment, 2)
        addExpensesDialog.show(routeView.fragmentManager, "ExpenseFragment")
    }

    /**
     * Only after arrival. It opens delivery feedback for the stop's gig ids with an empty
     * consolidation list. The profile id falls back to 0, and the result goes to request code 20.
     */
    private fun onFeedbackClick(routeView: ActiveRouteView, view: View) {
        //feedback btn click

        if (!(routeView.stopDetail!!).hasArrived()) {
            return
        }

        val orderIds = routeView.stopDetail!!.gigIds


        val feedbackFragment =
            FeedbackFragment.newInstance(
                orderIds,
                arrayListOf(),
                "delivery",
                routeView.presenter.profile?.id ?: 0
            )
        feedbackFragment.setTargetFragment(routeView.homeFragment, 20)
        feedbackFragment.show(routeView.fragmentManager, "FeedbackFragment")
    }

    /**
     * Unlike onPickupLabelScanClick, this opens the label scan without an arrival check. The
     * result goes to the home fragment with request code 0.
     */
    private fun onLabelScanClick(
        detail: StopDetail,
        routeView: ActiveRouteView,
        view: View,
    ) {
        val labelDialogFragment =
            AmazonLabelScanDialog.newInstance(detail)
        labelDialogFragment.setTargetFragment(routeView.homeFragment, 0)
        labelDialogFragment.show(routeView.fragmentManager, "AmazonLabelScanDialog")
    }

    /**
     * The first argument is deliveryNotesAdded's notesOnly flag. A row that is not notes-only and
     * has an IQS error title reopens the issue sheet even if it was seen before.
     */
    private fun onPhotoNoteReady(
        isValid: Boolean,
        photoStatus: IqsPhotoStatus?,
        routeView: ActiveRouteView,
    ) {
        if (!isValid) {
            if (photoStatus != null && !photoStatus.errorTitle.isNullOrEmpty()) {
                routeView.showIqsIssueBottomSheet(photoStatus, true)
            }
        }
    }


    /** Sets up event listeners on each of the action buttons */
    private fun setupActions() {
        // Nothing opens when the stop has no address. Inside a pickup window, the pickup-window
        // warning opens right after the address dialog.
        ViewUtils.setDebouncedClick(binding.addressButton) {
            if (stopDetail!!.address == null) return@setDebouncedClick
            val addressFragment = AddressFragment.newInstance(
                stopDetail!!.gig.id,
                stopDetail!!.isPickup,
                false,
                false, stopDetail!!.address!!
            )
            addressFragment.show(fragmentManager, "AddressFragment")
            if(isArrivedAtPickupWindow()){
                showPickupWindowWarning()
            }
        }

        ViewUtils.setDebouncedClick(binding.supportButton) {
            showSupportDialog(SupportFragment.StartPath.DEFAULT)
        }

        ViewUtils.setDebouncedClick(binding.routeOverviewButton) {
            RouteOverviewFragment().show(fragmentManager, "RouteOverviewFragment")
        }
        // The call button is enabled only when the stop's contact has a non-empty number.
        binding.callButton.setEnabled(
            stopDetail!!.getContact()?.number.isNullOrEmpty().not()
        )


        // Inside a pickup window, the warning replaces the direct call. Its contact button asks
        // for the agent number later.
        ViewUtils.setDebouncedClick(binding.callButton) {
            getActiveFragment()?.setActionColor(
                ContextCompat.getColor(
                    context,
                    R.color.active_call_action_item_color
                )
            )
            if(isArrivedAtPickupWindow()){
                showPickupWindowWarning()
            }else{
                presenter.getAgentPhoneNumber(stopDetail)
            }

        }

        // Tapping the order part of the delivery row opens the gig detail dialog.
        if (deliveryActionView != null) {
            deliveryActionView?.setonOrderClickListener { view ->
                showGigDetailDialog(view)
            }
        }

        // Only delivery stops get the permissions button handler.
        if (!stopDetail!!.isPickup) {
            ViewUtils.setDebouncedClick(binding.permissionsButton) {
                requestPermissions()
            }
        }

    }

    private fun ignoreClick(view: View) {
    }

    /** Sets up the start and Route overview listeners on bottom buttons */
    private fun setupSecondaryButtons() {
        // Looks at the stored consolidations that belong to this stop. The first one that needs
        // start verification opens the verify-ID sheet with request code 18, and the gig does not
        // start. Otherwise the gig starts.
        ViewUtils.setDebouncedClick(binding.startButton) {
            val itemsList = this.presenter.localDataSource.getConsolidations()
            val currentConsolidated: List<Consolidation>? = itemsList?.filter { consolidation ->
                this.stopDetail!!.consolidationIds.contains(consolidation.id)
            }
            if (currentConsolidated.isNullOrEmpty().not()) {
                for (consolidation in currentConsolidated!!) {
                    if (this.needsStartVerification(consolidation)) {
                        analytics.logViewVerifyIdentityPrompt()
                        val verifyIdFragment = VerifyIdBottomSheetFragment()
                        verifyIdFragment.setTargetFragment(this.homeFragment, 18)
                        verifyIdFragment.show(this.fragmentManager, "VerifyIdBottomSheetFragment")
                        return@setDebouncedClick
                    }
                }
            }

            this.onStartGigClicked()
        }



        ViewUtils.setDebouncedClick(binding.overviewButton) {
            this.showRouteOverview()
        }

        ViewUtils.setDebouncedClick(binding.returnButton) {
            this.returnToDefaultStart()
        }
    }

    /**
     * Logs the stop event, then opens support at the default path.
     */
    private fun onRefreshClick(routeView: ActiveRouteView) {
        routeView.sendStopEvent()
        routeView.showSupportDialog(SupportFragment.StartPath.DEFAULT)
    }


    /**
     * Opens the collect-packages sheet, reporting to the home fragment with request code 0.
     */
    private fun onCollectPackagesClick(routeView: ActiveRouteView,view: View) {
        val collectPackagesSheet = CollectPackagesFragment.newInstance(routeView.stopDetail!!)

        collectPackagesSheet.setTargetFragment(routeView.homeFragment, 0)
        collectPackagesSheet.show(
            routeView.fragmentManager,
            "CollectPackagesFragment"
        )
    }


    /**
     * Returns at once without a stop.
     */
    private fun updateArrivalLabels() {
        val currentDetail = stopDetail ?: return


        val isArrived = currentDetail.hasEvent(
            if (currentDetail.isPickup)
                EventType.ARRIVED_AT_PICKUP
            else
                EventType.ARRIVED_AT_DELIVERY
        )

        val isEnroute = currentDetail.hasEvent(
            if (currentDetail.isPickup)
                EventType.ENROUTE_TO_PICKUP
            else
                EventType.ENROUTE_TO_DELIVERY
        )

        // Once the stop has both its en-route and its arrived event, the arrive-by and ETA views
        // are hidden and nothing else changes.
        if (isEnroute && isArrived) {
            binding.arriveByTitle.visibility = GONE
            binding.arriveByTime.visibility = GONE
            binding.etaText.visibility = GONE
            return
        }

        val expectation =
            presenter.localDataSource.getEtaExpectation()
        // The labels change only when the stored expectation belongs to this stop's gig. The
        // expectation's gigId is converted to Int for the comparison.
        if (expectation == null || currentDetail.gig.id != expectation.gigId.toInt()) {
            return
        }

        binding.arriveByTitle.text = if (currentDetail.isPickup) getPickupArriveBy() else getDeliveryArriveBy()
        binding.arriveByTime.text = expectation.expectationTimestamp

        binding.expectedTimeHint.visibility = GONE
        binding.etaText.visibility = VISIBLE
        binding.etaText.text = context.resources.getString(R.string.eta) + " " +
                expectation.etaTimestamp
    }



    /**
     * An empty list returns early and leaves both the chip views and chipState as they were.
     */
    private fun setupDeliveryChips(certifications: List<DeliveryCertification>) {

        if (certifications.isEmpty()) {
            return
        }

        binding.certificationsTitle.visibility = VISIBLE
        binding.certificationsChips.visibility = VISIBLE


        chipState.value = certifications.map { it.showActiveRouteStopTags() }
    }

    /**
     * Does the same as setupDeliveryChips, for pickups.
     */
    private fun setupPickupChips(certifications: List<DeliveryCertification>) {

        if (certifications.isEmpty()) {
            return
        }

        binding.certificationsTitle.visibility = VISIBLE
        binding.certificationsChips.visibility = VISIBLE

        this.chipState.value = certifications.map { it.showActiveRouteStopTags() }
    }



    private fun isWithinStartWindow(): Boolean {
        // The configured window is in minutes
        val windowLimitMillis = presenter.localDataSource.getStartWindowMinutes().toLong() * 60 * 1000

        // Example: a 15-minute setting gives 900,000 ms. A stop started at 10:00 is then within
        // its window until 10:15 and outside it after that. A stop with no start time is always
        // within.
        val stopStartedTimeIso = stopDetail!!.startedTime
        return stopStartedTimeIso?.plus(windowLimitMillis)?.isBeforeNow != true
    }

    /**
     * All four conditions must hold: not a transfer stop, exactly one stop on the route, not an
     * extra-item return, and at least one stored route-details key.
     */
    private fun isSingleStopRouteEligible(): Boolean {
        val isExtraItemReturn = stopDetail?.gig?.isExtraItemReturn ?: false
        val stopsCount = driverRoute?.stops?.size ?: 0
        val isTransferStop = presenter.localDataSource.isTransferStop()
        val miPickupCount = presenter.localDataSource.miRouteDetailsKeys?.size ?: 0
        Log.d("mi_test", "mionRoute $miPickupCount")

        return !isTransferStop && stopsCount == 1 && !isExtraItemReturn && miPickupCount > 0
    }

    /**
     * Closes the IQS sheet first, so it does not cover the overview.
     */
    private fun showRouteOverview() {
        photoIssueSheet?.dismiss()
        RouteOverviewFragment().show(fragmentManager, "RouteOverviewFragment")
    }

    /**
     * The dialog is titled with the gig's reference id, or its title when there is no reference
     * id.
     */
    private fun showGigDetailDialog(view: View) {
        val transactionRefId =
            stopDetail!!.gig.refId ?: stopDetail!!.gig.title

        GigDetailDialog.newInstance(
            transactionRefId,
            stopDetail!!.gig,
            "GigDetailDialog.Right"
        ).show(fragmentManager, "GigDetailDialog")
    }

    /**
     * The stop event is logged only when a block is set. The IQS sheet is closed, and then support
     * opens at the default path.
     */
    private fun returnToDefaultStart() {
        if (block != null)
            sendStopEvent()
        photoIssueSheet?.dismiss()
        showSupportDialog(SupportFragment.StartPath.DEFAULT)
    }

    /**
     * Does the same as publishPermissionRequest in the companion.
     */
    private fun requestPermissions() {
        RxBus.publish(RxEvent.PermissionRequest())
    }

    /**
     * pickupViewSetup passes its attempt flag as the second parameter. Nothing happens before
     * arrival. Without an attempt, the collect-packages sheet opens. With one, the photo-only gig
     * photos open, followed by the pickup-attempt sheet unless the stored collect-attempt prompt
     * setting is on.
     */
    private fun onStopActionClick(stopDetail: StopDetail, uberSetUp: Boolean, view: View) {
        if (stopDetail.hasArrived()) {
            if (!uberSetUp) {
                val collectPackagesFragment = CollectPackagesFragment.newInstance(this.stopDetail!!)
                collectPackagesFragment.setTargetFragment(getHomeFragment(), 0)
                collectPackagesFragment.show(fragmentManager, "CollectPackagesFragment")
                return
            }

            val gigPhotoFragment = GigPhotoFragment.newInstance(
                ArrayList(this.stopDetail!!.gigDetails), ArrayList(this.stopDetail!!.gigDetails),
                -1, -1, GigPhotoFragment.VerifyMode.PHOTO_ONLY,
                "", "", "",
                pickupAmazon = true
            )
            gigPhotoFragment.setTargetFragment(getHomeFragment(), 0)
            gigPhotoFragment.show(fragmentManager, "GigPhotoFragment")
            if (!presenter.localDataSource.getCollectAttemptPrompt()) {
                val pickupAttemptBottomSheet = PickupAttemptBottomsheet.newInstance(true)
                pickupAttemptBottomSheet.setTargetFragment(getHomeFragment(), 0)
                pickupAttemptBottomSheet.show(fragmentManager, "PickupAttemptBottomSheet")
            }
        }
    }

    /**
     * Only pickup stops on a route with stops can be inside the pickup window.
     */
    private fun isArrivedAtPickupWindow(): Boolean {
        if (driverRoute?.stops?.size ?: 0 > 0 && stopDetail!!.isPickup)
            return driverRoute!!.stops[stopDetail!!.index].isArriveByOrNowCloseToPickupWindow(presenter.getGigDetails(stopDetail!!.gigIds))
        return false
    }

    /**
     * Delivery rows are built into actionsContainer in a fixed order: delivery; the 21+ or 18+ ID
     * row; signature; notes or handoff; expense; feedback. A bulk delivery gets only the delivery
     * row. The second parameter sets the delivery row to COMPLETE instead of AVAILABLE.
     */
    private suspend fun deliveryViewSetup(stopDetail: StopDetail, uberSetUp: Boolean, bagCount: Int) {
        for (gigDetail in this.stopDetail!!.gigDetails) {
            analytics.logViewDeliverScreen(gigDetail.id)
        }
        // The literal icon id is used only when no gig needs a photo or scan and the second flag
        // is set; otherwise the icon stays 0.
        val shipmentItemsVisibility =
                if (resolveShipmentType(stopDetail.gigDetails) == ShipmentItemView.Type.NONE && uberSetUp) 2131231156 else 0
        binding.deliveryLayout.visibility = View.VISIBLE

        deliveryActionView = ActiveActionView(context)
        // The bulk flag comes from the first stored consolidation only.
        val isBulkDelivery = presenter.localDataSource.consolidations?.firstOrNull()?.isBulkDelivery ?: false
        // Bulk and grouped deliveries show a package count instead of the gig's own title
        val deliveryTitle =
            if (!isBulkDelivery && this.stopDetail?.isGroupedDelivery() != true)
                getReferenceLabel(stopDetail.gig)
            else
                getContext().resources.getQuantityString(2131820600, stopDetail.gigDetails.size, stopDetail.gigDetails.size)
        val transfers = presenter.localDataSource.consolidations
        val firstTransfer = transfers?.firstOrNull { it.id == stopDetail.gig.consolidationId }

        // Grouped deliveries show no per-gig label code.
        val consolidationLabelCode = if (!stopDetail.isGroupedDelivery())
            firstTransfer?.gigLabelCode(stopDetail.gig.id) else null

        deliveryActionView?.setType(
            ActiveActionView.ActionType.DELIVERY, deliveryTitle, bagCount,
            labelCode = consolidationLabelCode, bags = deliveryData?.bagDelivery,
            isExtraItemReturn = stopDetail.gig.isExtraItemReturn, isSecureHandoff = stopDetail.isSecureHandoff()
        ) { bagIdentifier ->
            onMailInnovationsSheet(this, bagIdentifier)
        }
        deliveryActionView?.setState(
            (if (uberSetUp) ActiveActionView.ActionState.COMPLETE else ActiveActionView.ActionState.AVAILABLE),
            false, iconRes = shipmentItemsVisibility
        )

        binding.actionsContainer.addView(deliveryActionView)

        // The alcohol certification takes priority, so a gig that has it and also needs 18+ gets
        // the 21+ row.
        if (!isBulkDelivery) {
            if (presenter.hasDeliveryCertAlcohol(this.stopDetail!!.gig.id)) {
                continueAction = ActiveActionView(context)
                continueAction?.setType(ActiveActionView.ActionType.ID_21)
                continueAction?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(continueAction)
            } else if (this.stopDetail!!.gig.is18PlusRequired()) {
                continueAction = ActiveActionView(context)
                continueAction?.setType(ActiveActionView.ActionType.ID_18)
                continueAction?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(continueAction)
            }
            // A stop that needs a signature but requires the bypass gets no signature row.
            if (this.stopDetail!!.isSignatureRequired() && !this.stopDetail!!.isBypassRequired()) {
                photoActionView = ActiveActionView(context)
                photoActionView?.setType(ActiveActionView.ActionType.SIGNATURE)
                photoActionView?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(photoActionView)
            }
            // Secure-handoff stops get no notes or handoff row. Among the others, a gig that needs
            // a signature and the bypass gets a handoff row; the rest get notes.
            if (this.stopDetail?.isSecureHandoff() != true) {
                arrivalActionView = ActiveActionView(context)
                when {
                    this.stopDetail!!.gig.isSignatureRequired && this.stopDetail!!.gig.isBypassRequired() ->
                        arrivalActionView?.setType(ActiveActionView.ActionType.HANDOFF)
                    else -> arrivalActionView?.setType(ActiveActionView.ActionType.NOTES)
                }
                arrivalActionView?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(arrivalActionView)
            }
            // Reads the first gig's sender and throws on an empty gig list.
            if (this.stopDetail!!.gigDetails[0].sender.expensesEnabled) {
                confirmActionView = ActiveActionView(context)
                confirmActionView?.setType(ActiveActionView.ActionType.EXPENSE)
                confirmActionView?.setState(ActiveActionView.ActionState.AVAILABLE, true)
                binding.actionsContainer.addView(confirmActionView)
            }
            // The feedback row is always added for non-bulk stops, with no arrow.
            completeAction = ActiveActionView(context)
            completeAction?.setType(ActiveActionView.ActionType.FEEDBACK, showArrow = false)
            completeAction?.setState(ActiveActionView.ActionState.AVAILABLE, enabled = true)
            binding.actionsContainer.addView(completeAction)
        }

        binding.actionButtonLabel.setText(if (stopDetail.isSecureHandoff()) 2131952218 else 2131952213)
        binding.dropOffLabel.text =
            when {
                this.stopDetail!!.isReturn() -> getContext().getString(2131953314)
                stopDetail.gig.settings?.returnSenderUps == true -> getContext().getString(2131953061)
                else -> getContext().getString(2131952280)
            }

        val timeStoppedString =
            if (driverRoute!!.stops[this.stopDetail!!.index].estimatedArrivalTime != null)
                getContext().getString(2131952046)
            else
                getContext().getString(2131952042)
        // The notes view is hidden when there are no notes. Escaped newlines are turned into real
        // ones before the markdown is rendered.
        binding.deliveryNotesText.visibility = if (this.stopDetail!!.deliveryNotes.isNullOrEmpty()) View.GONE else View.VISIBLE
        markwon.setMarkdown(binding.deliveryNotesText, ViewUtils.replaceEscapedNewlines(this.stopDetail!!.deliveryNotes.orEmpty()))
    }

    private fun isEarlyArrivalExpired(): Boolean {
        val earliestPickupTime = stopDetail?.earliestPickupTime ?: return false
        val timeLimit = stopDetail?.gig?.earlyArrivalTimeLimit ?: return false
        // A limit of -1 turns the check off.
        if (timeLimit == -1) return false
        // The result is true while the current time is at or before the earliest pickup minus the
        // limit. Example: earliest 10:00 with a 30-minute limit gives 9:30, so it is true at 9:10
        // and false at 9:45.
        val timeWithLimit = earliestPickupTime.minusMinutes(timeLimit) ?: return true
        return !timeWithLimit.isBeforeNow
    }
    private val certificationListener: (DeliveryCertification) -> Unit = { onDeliveryCertified(this, it) }

    /**
     * Needs driver verification on the consolidation, the skip-start-verification setting off, and
     * either an IDV requirement or a stored uuid that differs from the stored profile's.
     */
    private fun needsStartVerification(cons: Consolidation): Boolean {
        val driverId = presenter.localDataSource.getUuid()
        val profile = presenter.localDataSource.getProfile()
        val matchesLiteProfile = driverId == profile?.uuid
        val requiresIDV = presenter.profile?.shouldCheckIdv(cons)
        val requiresDV = hasDriverVerificationRequired(cons)
        val skipStartVerification =
            presenter.profile
                ?.profileSettings
                ?.getSkipStartVerification(presenter.localDataSource)
                ?: false

        if ((requiresIDV == true || !matchesLiteProfile) && requiresDV &&
            !skipStartVerification
        ) {
            return true
        }
        return false
    }

    private fun showActiveLayout() {
        binding.startLayout.visibility = View.GONE
        binding.activeLayout.visibility = View.VISIBLE
        // Nested scrolling follows visibility: the start list gets false and the active scroll
        // view gets true.
        binding.recyclerView.isNestedScrollingEnabled = binding.startLayout.visibility == View.VISIBLE
        binding.nestedScrollView.isNestedScrollingEnabled = binding.activeLayout.visibility == View.VISIBLE
    }

    private suspend fun determineVerifyDelivery(
        gigs: List<GigDetail>,
        allScanCollected: Boolean,
        currentIndex: Int,
        total: Int
    ) {
        withContext(Dispatchers.Main) {
            // Pickups go to the photo screen, in PHOTO_ONLY mode once all scans are in.
            if (stopDetail!!.isPickup) {
                processGigs(gigs, allScanCollected, currentIndex, total)
                return@withContext
            }

            // Secure-handoff stops always go to SecureHandoffFragment, whatever their scans.
            if (stopDetail!!.isSecureHandoff()) {
                SecureHandoffFragment.newInstance(stopDetail!!)
                    .show(fragmentManager, "SecureHandoffFragment")
                return@withContext
            }

            // Any gig with delivery or optional barcodes means the stop needs a scan.
            var barcodeScanExists = false
            for (gig in gigs) {
                if (!gig.deliveryBarcodes.isNullOrEmpty() || !gig.optionalBarcodes.isNullOrEmpty()) {
                    barcodeScanExists = true
                    break
                }
            }

            // Grouped deliveries use the scanner screen; other deliveries use the scan-only gig
            // photos.
            val requiresCertifiedUI = stopDetail?.isGroupedDelivery() ?: false

            // Scan required if a barcode is present and not all scans were collected
            if (barcodeScanExists && !allScanCollected) {
                if (requiresCertifiedUI) {
                    val dialog = ScannerPhotoFragment.newInstance(stopDetail!!)
                    dialog.setTargetFragment(homeFragment, 1)
                    dialog.show(fragmentManager, "ScannerPhotoFragment")
                } else {
                    showGigPhotos()
                }
            } else {
                // With no scan required, or every scan collected, the stop is only refreshed, by
                // its index.
                presenter.refreshStop(stopDetail!!.index)
            }
        }
    }


    /**
     * Pickup gigs go to the photo screen at the given position; once every scan is in, only the
     * photo step is left.
     */
    private fun processGigs(gigs: List<GigDetail>, allScanCollected: Boolean, currentIndex: Int, total: Int) {
        val fragment = GigPhotoFragment.newInstance(
            ArrayList(gigs), ArrayList(stopDetail!!.gigDetails), currentIndex, total,
            if (allScanCollected) GigPhotoFragment.VerifyMode.PHOTO_ONLY else GigPhotoFragment.VerifyMode.ALL
        )
        fragment.setTargetFragment(homeFragment, 1)
        fragment.show(fragmentManager, "GigPhotoFragment")
    }

    /**
     * Shown when the driver is inside the pickup zone but not the delivery zone. It has one
     * button, which only closes it.
     */
    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.common_error_title)
        builder.setMessage(R.string.location_permission_required)
        builder.setPositiveButton(R.string.common_dismiss, null)
        builder.create().show()
    }

    /**
     * Closes the current support dialog, found by tag when none is cached, and opens support again
     * at the cancel-declined path.
     */
    fun cancelSupport() {
        if (supportFragment == null) {
            supportFragment =
                fragmentManager.findFragmentByTag("SupportFragment") as? SupportFragment
        }
        supportFragment?.dismiss()
        showSupportDialog(SupportFragment.StartPath.CANCEL_DECLINED)
    }

    /**
     * The empty listener replaces the row's click, so a completed feedback row does nothing when
     * tapped.
     */
    fun setupFeedbackAction() {
        with(completeAction) {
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
        // A null or blank identifier leaves the expense action unchanged.
        identifier.let {
            if (it.isNullOrBlank()) return
            val completeText = context.getString(R.string.active_route_complete_order, it)

            with(confirmActionView) {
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

    /**
     * Marks the ID row complete with the continue-delivering text, and gives it a click that does
     * nothing.
     */
    fun setupPrimaryAction() {
        val continueText = context.getString(R.string.active_route_continue_delivering)
        with(continueAction) {
            this?.let {
                it.setOnClickListener { }
                it.setStateWithDefaults(
                    ActiveActionView.ActionState.COMPLETE,
                    text = continueText
                )
            }
        }
    }

    /**
     * While the ETA view is hidden, the argument is ignored and the arrival labels are refreshed
     * from stored data instead.
     */
    fun updateEta(eta: String) {
        if (binding.etaView.visibility == View.GONE) {
            updateArrivalLabels()
        } else {
            val etaTxt = "${context.resources.getString(R.string.active_route_eta_text)} $eta"
            binding.etaView.text = etaTxt
        }
    }

    /**
     * The primary button closes the sheet. The animation loops until then.
     */
    fun showLookingForNextSheet() {
        val sheetStartParams = BasicBottomSheetDialogFragment.newInstance(
            iconRes = R.raw.looking_for_next_animation,
            titleRes = R.string.active_route_looking_for_next_title,
            secondaryButtonRes = R.string.active_route_need_help,
            primaryButtonRes = R.string.common_ok,
            primaryFunction = { it.dismiss() },
            loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.INFINITE
        )

        sheetStartParams.show(fragmentManager, "BasicBottomsheetDialog.LOOKING_FOR_NEXT")
    }


    fun updateIqsDeliveryPhotoRow(iqsPhotoStatus: IqsPhotoStatus) {
        viewScope.launch {
            // Example: a stored retry count of 3 or more turns the signature row into a completed
            // notes row that cannot be tapped.
            val retryLimitReached = presenter.localDataSource.getIqsRetryCount() >= 3
            // The copy happens before any branch so that updateActiveStepUI at the end sees the
            // new IQS fields. If deliveryData is null, it stays null.
            val previousDeliveryData = deliveryData
            deliveryData = deliveryData?.copy(
                iqsErrorMessage = iqsPhotoStatus.errorString,
                iqsErrorTitle = iqsPhotoStatus.errorTitle,
                isIqsProcessing = iqsPhotoStatus.inProgress,
                iqsPhotoId = iqsPhotoStatus.photoId
            )
            if (retryLimitReached) {
                photoActionView?.setStateWithDefaults(
                    state = ActiveActionView.ActionState.COMPLETE,
                    actionType = ActiveActionView.ActionType.NOTES
                )
                photoActionView?.setOnClickListener { }
            } else if (iqsPhotoStatus.inProgress) {
                photoActionView?.let { view ->
                    view.setOnClickListener { }
                    view.setStateWithDefaults(
                        state = ActiveActionView.ActionState.IN_PROGRESS,
                        subtitle = deliveryData?.roomData?.notes,
                        iqsPhotoStatus = iqsPhotoStatus
                    )
                }
            } else if (iqsPhotoStatus.errorString.isEmpty()) {
                photoActionView?.setStateWithDefaults(
                    state = ActiveActionView.ActionState.COMPLETE,
                    subtitle = deliveryData?.roomData?.notes,
                    actionType = ActiveActionView.ActionType.NOTES,
                    iqsPhotoStatus = iqsPhotoStatus
                )
                photoActionView?.setOnClickListener { }
            } else {
                // The error branch gives two routes to the issue sheet: a tap reopens it with
                // force, and the automatic call shows it only once per photo id.
                ViewUtils.setDebouncedClick(photoActionView) {
                    showIqsIssueBottomSheet(iqsPhotoStatus, true)
                }
                if (photoActionView != null) {
                    photoActionView?.setStateWithDefaults(
                        state = ActiveActionView.ActionState.AVAILABLE,
                        subtitle = deliveryData?.roomData?.notes,
                        icon = 2131231530,
                        actionType = ActiveActionView.ActionType.NOTES,
                        iqsPhotoStatus = iqsPhotoStatus
                    )
                }
                showIqsIssueBottomSheet(iqsPhotoStatus, false)
            }
            // This runs after every branch, including the retry-limit one, when the status changed
            // the delivery data: the status updateActiveStepUI itself passes on changes nothing.
            if (deliveryData != previousDeliveryData) updateActiveStepUI(deliveryData)
        }
    }

    /**
     * Only a composite that is not yet disposed is disposed and replaced.
     */
    fun resetDisposables() {
        if (!disposable.isDisposed) {
            disposable.dispose()
            disposable = CompositeDisposable()
        }
    }

    /**
     * The secondary button closes the sheet. The primary button has no function here.
     */
    fun showBasicBottomSheet() {
        BasicBottomSheetDialogFragment.newInstance(
            iconRes = R.drawable.ic_bottom_sheet_money,
            bodyRes = R.string.bottom_sheet_text_1,
            bodyColorRes = R.color.blue,
            primaryButtonRes = R.string.bottom_sheet_1_button_1,
            secondaryButtonRes = R.string.bottom_sheet_1_button_2,
            secondaryFunction = { it.dismiss() }
        ).show(fragmentManager, "BasicBottomsheetDialog")
    }


    /**
     * Launched on viewScope, so the removal happens after the caller returns.
     */
    fun removePickupView() {
        viewScope.launch {
            pickupActionView?.let {
                binding.pickupRouteView.removeView(it)
            }
        }
    }

    /**
     * Does nothing unless the confirm layout is visible and the list is non-empty. It sets up the
     * consolidation list and shows the total gig count and pay.
     */
    fun showConsolidations(consolidations: List<Consolidation>?) {
        if (binding.confirmLayout.visibility != VISIBLE) return
        if (consolidations.isNullOrEmpty()) return
        val context: Context = context
        val layoutManager = LinearLayoutManager(context)
        val consolidationAdapter = ConsolidationAdapter(consolidations, presenter.localDataSource)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            adapter = consolidationAdapter
            addOnScrollListener(
                ConsolidationScrollListener(this)
            )
        }
        // Each consolidation adds its payout, or its corrected base offer with tip when the payout
        // is null.
        var totalPay = 0f
        for (consolidation in consolidations) {
            totalPay += consolidation.payout ?: consolidation.getCorrectedBaseOfferPayWithTip()
        }
        // Two decimals, no grouping, and no leading zero. Example: 42.5 prints as "42.50", and 0.5
        // as ".50".
        val df: Format = DecimalFormat("##.00")
        // A consolidation with null gigs counts as one gig. Example: gigs of size 3 and null give
        // 4.
        var totalGigs = 0
        for (consolidation in consolidations) {
            totalGigs += if (consolidation.gigs == null) 1 else consolidation.gigs!!.size
        }

        binding.apply {
            nameText.text = totalGigs.toString()
            hintText.text = getContext().getString(R.string.show_consolidation_payout_text, df.format(totalPay))
        }
    }

    /**
     * Does nothing without a stored current block or an end time. Otherwise it shows the block's
     * end time in hh:mm a form.
     */
    fun showContinueBlockSheet() {
        val block = presenter.localDataSource.currentBlock ?: return
        val time = block.getEndTime() ?: return
        val payoutTime = formatArrivalTime(time)
        val fragment = ContinueBlockBottomSheet.newInstance(payoutTime)
        fragment.show(fragmentManager, "ContinueBlockBottomSheet")
    }

    /**
     * Detaches all rows, but nulls only continueAction and pickupActionView. The other fields keep
     * their detached instances until setup assigns new ones.
     */
    fun clearActionViews() {
        removeActionViews()
        continueAction = null
        pickupActionView = null
    }

    suspend fun addDeliveryPhoto() {
        val ids = findMissingItems()
        val details: ArrayList<GigDetail> = ArrayList()
        // stopDetail must be set, or this throws. Only details whose ids findMissingItems returned
        // are kept, in stopDetail order.
        for (detail in stopDetail!!.gigDetails) {
            if (ids.contains(detail.id)) details.add(detail)
        }

//      set consolidation info
        val consolidationIds: ArrayList<Int?> = ArrayList()
        // The consolidation ids come only from the gigs that still lack items.
        for (detail in details) {
            consolidationIds.add(detail.consolidationId)
        }
        // Only assigned consolidations whose ids appear above are kept.
        val consolidations: ArrayList<Consolidation?> = ArrayList()
        presenter.localDataSource.getAssignedConsolidations()?.let {
            for (consolidation in it) {
                if (consolidationIds.contains(consolidation.id)) {
                    val nonNullConsolidation: Consolidation = consolidation
                    consolidations.add(nonNullConsolidation)
                }
            }
        }

        // Opens verification with the incomplete gigs, their consolidations and every gig id of
        // the stop. The result goes to the home fragment with request code 1.
        val verifyDeliveryFragment = VerifyDeliveryFragment.newInstance(
            ArrayList(details),
            consolidations.filterNotNull() as ArrayList<Consolidation>,
            stopDetail?.gigIds ?: ArrayList<Int>()
        )
        verifyDeliveryFragment.setTargetFragment(homeFragment, 1)
        verifyDeliveryFragment.show(fragmentManager, "VerifyDeliveryFragment")
    }

    suspend fun gigPhotoAdded() {
        // Waits 250 ms before reading stored state again, so the checks see the photo that was
        // just saved.
        delay(250)
        val gigsValid = validateGigs()
        val deliveryValid = validateDelivery()
        val allPhotosCollected = allPhotoCollected()
        // The copy is positional, so it replaces the first three fields of the delivery data in
        // this order. A null deliveryData stays null.
        val newDeliveryData = deliveryData?.copy(allPhotosCollected, gigsValid, deliveryValid)
        deliveryData = newDeliveryData
        updateActionStates(gigsValid, deliveryValid, allPhotosCollected)
        Log.d("gigPhotoAdded", "StopTransitionPlayed: ${isSliderComplete()}")
    }

    /**
     * Completes the signature row. A tap then shows a toast asking for another photo instead of
     * opening a step.
     */
    fun setupPhotoActionClick() {
        photoActionView?.apply {
            setOnClickListener {
                Toast.makeText(it.context, R.string.iqs_another_photo_needed, Toast.LENGTH_SHORT).show()
            }
            setStateWithDefaults(state = ActiveActionView.ActionState.COMPLETE)
        }
    }

    /**
     * Starting from the dialog starts the route's gigs and closes the dialog. The result goes to
     * the home fragment with request code 19, and the route must be set.
     */
    fun showLongRouteConfirmation() {
        val fragment = LongRouteConfirmationFragment.newInstance(
            driverRoute!!.deliveries,
            driverRoute!!.lastArrival, multiRequirement = false
        )
        fragment.setStartListener {
            dismissLongRouteConfirmation(this, fragment, it)
        }
        // request code for the long route confirmation result
        fragment.setTargetFragment(homeFragment, 19)
        fragment.show(fragmentManager, "LongRouteConfirmationFragment")
    }

    /**
     * Shows the access-codes button only on delivery stops where a stop gig id has a non-empty
     * code list. Only the first gig id that has stored keys is checked. Example: keys {5, 9} and
     * stop ids [9, 12] check the codes of 9.
     */
    fun updateConsolidationVisibility() {
        val gigIds     = stopDetail?.gigIds ?: arrayListOf()
        val conIds     = stopDetail?.consolidationIds ?: arrayListOf()
        val hasArrived = stopDetail?.hasArrived() ?: false
        val isDelivery = stopDetail?.isPickup?.not() ?: false
        val accessKeys = presenter.localDataSource.getAccessKeys()
        val keys = accessKeys?.keys ?: emptySet()

        val intersection = keys.intersect(gigIds)

        if (intersection.isNotEmpty() && accessKeys != null) {
            val codes = accessKeys[intersection.first()]

            if (!codes.isNullOrEmpty() && isDelivery) {
                binding.accessCodesButton.visibility = View.VISIBLE
                ViewUtils.setDebouncedClick(binding.accessCodesButton) {
                    showAccessKeyBottomsheet(
                        hasArrived, gigIds, conIds
                    )
                }
                return
            }
        }
        binding.accessCodesButton.visibility = View.GONE
    }

    /** The stop's own card items: its creation-context banner and its access-codes button. */
    private fun updateStopItems() {
        updateCreationContextBanner()
        updateConsolidationVisibility()
    }

    /**
     * Both address lines open the block's pickup address on a long press, the second line through
     * onDeliveryAddressClick.
     */
    fun setupLongClickListeners() {
        val location = presenter.getBlockLocation(block)

        binding.pickupAddressName.setOnLongClickListener {
            onPickupAddressClick(location, it)
        }

        binding.pickupAddressLine.setOnLongClickListener {
            onDeliveryAddressClick(location, it)
        }

        // A null address is not "== false", so it still gets the tap handler, which then shows
        // nothing. Only an address known to be invalid gets the margin layout instead.
        if (block?.getPickupAddress(location)?.isValid() == false) {
            applyMarginEnd()
        }else {
            binding.pickupAddressLayout.setOnClickListener {
                openAddressFragment(this, location, it)
            }
        }
    }

    /**
     * Before the block starts, one of three things shows: the restricted early-start text, the
     * start button once the start time is reached, or the upcoming start time. After the block
     * starts, a block without auto-dispatch shows a not-started text, and any other block shows
     * only the refresh button.
     */
    fun updateStartButtonState() {
        binding.startBlockNotice.visibility = View.GONE

        if (block?.hasStarted() == false) {
            binding.refreshButton.visibility = View.GONE
            ViewUtils.setDebouncedClick(binding.startButton) {
                onStartBlockFinished(this)
            }
            // The restricted text applies only when the driver is not near pickup and early starts
            // are restricted.
            if (block?.isNearPickup(presenter.currentLocation) != true
                && presenter.localDataSource.isEarlyStartRestricted()) {

                // Blocks without a zone use the offsite text.
                val titleId = when(block?.zone) {
                    null -> R.string.spoke_offsite_text
                    else -> R.string.early_zone_driver
                }
                val title = context.getString(titleId)

                // Only outside the start time, after three seconds, the text fades over 500 ms and
                // then changes to the detail with the arrive time.
                if (block?.isWithinStartBlockTime() == false) {
                    val time = DateUtils2.formatTime(block!!.arriveDateTime())
                    val detail = context.getString(R.string.early_driver_no_wait_reports, time)

                    binding.startButtonDisabledContent.clearAnimation()
                    // After three seconds, fade the disabled-start text towards the detail text
                    disposable.add(
                        io.reactivex.Completable.timer(3L, TimeUnit.SECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe({
                                val anim = AlphaAnimation(1.0F, 0.0F)
                                anim.setAnimationListener(createTextAnimationListener(title, detail, binding.ccStartButtonDisabledText))
                                anim.duration = 500
                                binding.startButtonDisabledContent.startAnimation(anim)
                            }, { error -> error.printStackTrace() })
                    )
                }

                binding.ccStartButtonDisabledText.text = title
                binding.ccStartButtonDisabledText.isSelected = true
                binding.startButtonDisabled.visibility = View.VISIBLE
                binding.startButton.visibility = View.GONE
            } else if (block?.isWithinStartBlockTime() == true) {
                // The listener removes itself on its first callback, so the route refreshes once
                // after the start button is laid out.
                binding.startButtonDisabled.visibility = View.GONE
                binding.startButton.visibility = View.VISIBLE
                binding.startButton.requestLayout()
                binding.startButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        presenter.refreshRoute()
                    }
                })
            } else {
                // Shows the block's arrive time in the upcoming-block text. block must be non-null
                // here.
                val time = DateUtils2.formatTime(block!!.arriveDateTime())
                binding.ccStartButtonDisabledText.text = context.getString(R.string.start_upcoming_block, time)
                binding.ccStartButtonDisabledText.isSelected = true
                binding.startButtonDisabled.visibility = View.VISIBLE
                binding.startButton.visibility = View.GONE
            }
        } else if (block?.useAutoDispatch == false) {
            // Appends a period to the not-started text.
            binding.ccStartButtonDisabledText.text = context.getString(R.string.block_not_start_yet) + "."
            binding.ccStartButtonDisabledText.isSelected = true
            binding.startButtonDisabled.visibility = View.VISIBLE
            binding.startButton.visibility = View.GONE
        } else {
            // Refresh asks the presenter to start the block again.
            ViewUtils.setDebouncedClick(binding.refreshButton) {
                onRefreshRequested(this)
            }
            binding.refreshButton.visibility = View.VISIBLE
            binding.startButtonDisabled.visibility = View.GONE
            binding.startButton.visibility = View.GONE
        }
    }

    /**
     * Requirements come from the stop's certifications, plus a long route and an expired early
     * arrival. None starts the gigs through handleRequirement(null), and exactly one opens its own
     * screen. Two or more open the requirements sheet for the active route fragment with request
     * code 1002. Example: HITCH plus a long route opens the sheet.
     */
    fun onStartGigClicked() {
        val requirements = arrayListOf<Requirement>().apply {
            addAll(getConsolidationRequirements())
            if (driverRoute!!.isLongRoute()) add(Requirement.LONG_ROUTE)
            if (isEarlyArrivalExpired()) add(Requirement.EARLY_PICKUP)
        }

        if (requirements.isEmpty()) handleRequirement(null)
        else if (requirements.size < 2) handleRequirement(requirements.first())
        else {
            GigRequirementsBottomsheet
                .newInstance(stopDetail, driverRoute, RequirementType.START_GIG)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(fragmentManager, "ActiveRouteRequirements")
        }
    }

    /**
     * Reads the completion flag of the binding's slider.
     */
    fun isSliderComplete(): Boolean {
        return binding.slider.isCompleted
    }

    /**
     * Stores items as confirmed for each gig of the stop, or for none when no stop is bound. The
     * pickup row then completes.
     */
    fun completeGigs() {
        val gigIds = stopDetail?.gigIds ?: emptyList()
        gigIds.forEach { gigId ->
            presenter.roomRepository.itemsConfirmed(gigId, true)
        }

        pickupActionView?.setStateWithDefaults(state = ActiveActionView.ActionState.COMPLETE)
    }

    /**
     * Pickups confirm an attempt when the stored attempt flag is set, and confirm the pickup
     * otherwise. The return flag is set only when the return-sender setting is on and the stop is
     * not a label pickup.
     */
    suspend fun completeButtonPermissionCheck() {
        if (stopDetail!!.isPickup) {
            val returnSenderUps   = stopDetail?.gig?.settings?.returnSenderUps == true
            val isUpsReturn       = returnSenderUps && stopDetail?.isLabelPickup() == false
            val fulfillmentRecord = presenter.roomRepository.getAmazonData(stopDetail!!.gig.id)

            if (fulfillmentRecord?.pickupAttempted == true) {
                presenter.confirmPickupAttempt(stopDetail!!.gigDetails)
            } else {
                presenter.confirmPickup(stopDetail!!.gigIds, isUpsReturn = isUpsReturn)
            }
        } else if (stopDetail!!.hasEvent(EventType.DELIVERY_DETAILS_ADDED)) {
            // A single-stop route that qualifies shows the extra items instead of confirming. The
            // flag tells that sheet that delivery details were added.
            if (isSingleStopRouteEligible()) {
                showExtraItems(true)
            } else {
                // While a confirm job is still running, a repeat tap starts nothing.
                if (hasActiveJobs().not()) {
                    val job = backgroundScope.launch {
                        presenter.confirmDeliveryWithDetails(stopDetail!!.gigIds, gigDetails = stopDetail!!.gigDetails)
                    }
                    jobs.add(job)
                    job.invokeOnCompletion { throwable ->
                        onJobFinished(job, throwable)
                    }
                }
            }
        } else {
            if (isSingleStopRouteEligible()) {
                showExtraItems(false)
            } else {
                if (hasActiveJobs().not()) {
                    val job = backgroundScope.launch {
                        presenter.confirmDelivery(
                            stopDetail!!.gigIds,
                            isAmazon = stopDetail?.gig?.settings?.returnSenderUps ?: false
                        )
                    }
                    jobs.add(job)
                    job.invokeOnCompletion { throwable ->
                        onJobFinished(job, throwable)
                    }
                }
            }
        }
    }

    /**
     * Completes the return row with a click that does nothing. The collect row becomes available
     * with the lightning icon, and its tap starts label scanning.
     */
    fun setupActionButtons() {
        returnActionView?.let { actionView: ActiveActionView ->
            actionView.setOnClickListener { onNoOpClick(it) }
            actionView.setStateWithDefaults(ActiveActionView.ActionState.COMPLETE)
        }

        collectPackagesActionView?.let { actionView: ActiveActionView ->
            actionView.setOnClickListener { onLabelsVerifiedClick(actionView, it) }
            actionView.setStateWithDefaults(state = ActiveActionView.ActionState.AVAILABLE, drawableRes = R.drawable.ic_lightning)
        }
    }

    /**
     * Shows the return-created sheet on the activity's fragment manager.
     */
    fun showReturnCreatedBottomsheet() {
        ReturnCreatedBottomsheet.newInstance().show(
            fragmentManager,
            "ReturnCreatedBottomsheetFragment"
        )
    }

    fun dismissSupportFragment() {
        // The tag lookup runs only while no fragment is cached. The safe cast yields null if the
        // tag is missing or of another type, and then dismiss is skipped.
        if (supportFragment == null)
            supportFragment = fragmentManager.findFragmentByTag("SupportFragment") as? SupportFragment
        supportFragment?.dismiss()
        showSupportDialog(SupportFragment.StartPath.RETURN_DECLINED)
    }

    /**
     * Each of the six certifications opens its detail screen, marked as a requirement that the
     * driver has, for the active route fragment with request code 1002. A null or unlisted
     * requirement starts the route's gigs.
     */
    fun handleRequirement(requirement: GigRequirementsBottomsheet.Companion.Requirement?) {
        when (requirement) {
            Requirement.THRESHOLD_DELIVERY -> CertificationDetailFragment
                .newInstance(DeliveryCertification.THRESHOLD_DELIVERY, isRequirement = true, hasCert = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(fragmentManager, "CertDetailFragment")
            Requirement.ECO_FRIENDLY -> CertificationDetailFragment
                .newInstance(DeliveryCertification.ECO_FRIENDLY, isRequirement = true, hasCert = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(fragmentManager, "CertDetailFragment")
            Requirement.EXTRA_EQUIPPED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.EXTRA_EQUIPPED, isRequirement = true, hasCert = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(fragmentManager, "CertDetailFragment")
            Requirement.TRAILER_REQUIRED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.TRAILER_REQUIRED, isRequirement = true, hasCert = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(fragmentManager, "CertDetailFragment")
            Requirement.HITCH_REQUIRED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.HITCH_REQUIRED, isRequirement = true, hasCert = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(fragmentManager, "CertDetailFragment")
            Requirement.JOB_SITE_CERT_REQUIRED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.JOB_SITE_CERT_REQUIRED, isRequirement = true, hasCert = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(fragmentManager, "CertDetailFragment")
            Requirement.LONG_ROUTE -> showLongRouteConfirmation()
            Requirement.EARLY_PICKUP -> showEarlyArrivalWarning(false)
            else -> removeRouteGigs()
        }
    }

    fun showSupport(type: SupportTransitionView.Type, message: String?) {
        // The tag lookup runs again when the cached dialog has no view. The cast is not a safe
        // cast, so a fragment of another type under that tag throws.
        if (supportFragment?.view == null) {
            supportFragment = fragmentManager.findFragmentByTag("SupportFragment") as SupportFragment?
        }
        supportFragment?.showTransitionView(type, message)
    }

    /**
     * Unlike containsAllValues, an empty list on either side gives false. Example: ["A","b"]
     * against ["a"] is true, and ["A"] against [] is false.
     */
    fun List<*>.containsAll(list: List<*>): Boolean {
        if (isEmpty() || list.isEmpty()) return false
        if (size < list.size) return false
        for (item in list) {
            if (!containsValueIgnoreCase(this, "$item")) return false
        }
        return true
    }

    /**
     * The first call hides the card's sections and shows the transition view. The hide-loading and
     * enable types bring the sections back and rebuild the rows from the current delivery data.
     * The type, when given, is then passed on to the transition view.
     */
    suspend fun showTransition(show: Boolean, type: StopTransitionView.Type?, message: String?) {
        binding.stopTransitionView.invalidate()
        if (binding.stopTransitionView.visibility != View.VISIBLE) {
            binding.headerContainer.visibility = View.GONE
            binding.detailsContainer.visibility = View.GONE
            binding.actionsContainer.visibility = View.GONE
            binding.footerContainer.visibility = View.GONE
            binding.stopTransitionView.visibility = View.VISIBLE
        }
        if (type == StopTransitionView.Type.HIDE_LOADING || type == StopTransitionView.Type.ENABLE_ACTIVE_VIEW) {
            binding.headerContainer.visibility = View.VISIBLE
            binding.detailsContainer.visibility = View.VISIBLE
            binding.actionsContainer.visibility = View.VISIBLE
            binding.footerContainer.visibility = View.VISIBLE
            binding.stopTransitionView.visibility = View.GONE
            updateActiveStepUI(deliveryData)
        }
        type?.let { binding.stopTransitionView.showTransition(it, show, message) }
    }

    suspend fun deliveryNotesAdded(message: String?, hasPhoto: Boolean?, photoStatus: IqsPhotoStatus?) {
        // When hasPhoto is null, the photo check runs on the Default dispatcher.
        val hasPhotoBoolean = hasPhoto ?: withContext(Dispatchers.Default) {
            allPhotoCollected()
        }

        // A non-blank message with no photo leaves the notes row as it is.
        if (!message.isNullOrBlank() && !hasPhotoBoolean) return

        val completeVisitActionState = presenter.localDataSource.getCompleteVisitActionState()
        // Ready means the stored complete-visit state is below 3, and either a photo id exists or
        // there is no photo. Example: state 1, hasPhoto true and photo id "" are not ready, so the
        // row completes as notes only.
        val readyToComplete = completeVisitActionState < 3 && (photoStatus?.photoId?.isNotEmpty() == true || !hasPhotoBoolean)
        val notesOnly = !readyToComplete

        // A tap on the notes row can reopen the IQS sheet through onPhotoNoteReady.
        ViewUtils.setDebouncedClick(arrivalActionView) { onPhotoNoteReady(notesOnly, photoStatus, this) }

        arrivalActionView?.let { photo ->
            photo.setStateWithDefaults(
                if (notesOnly) ActiveActionView.ActionState.COMPLETE else ActiveActionView.ActionState.AVAILABLE,
                message = message,
                actionType = ActiveActionView.ActionType.NOTES,
                photoStatus = photoStatus,
            )
            // A photo status also updates the signature row through updateIqsDeliveryPhotoRow.
            photoStatus?.let { updateIqsDeliveryPhotoRow(it) }
        }
    }

    fun addSlideToActView(isOffline: Boolean) {
        // While offline, no slider is added.
        if (!isOffline) {
            val sta = SlideToActView(context)
            val slope = ViewGroup.MarginLayoutParams.MATCH_PARENT
            val hat = ViewGroup.MarginLayoutParams.WRAP_CONTENT
            val params = LinearLayout.LayoutParams(slope, hat)
            params.marginStart = ViewUtils.dpToPx(context, 32.0f)
            params.marginEnd = ViewUtils.dpToPx(context, 32.0f)
            params.topMargin = ViewUtils.dpToPx(context, 8.0f)
            params.bottomMargin = ViewUtils.dpToPx(context, 16.0f)
            sta.layoutParams = params
            val pad = ViewUtils.dpToPx(context, 4.0f)
            val margin = ViewUtils.dpToPx(context, 0.0f)
            sta.setPadding(0, pad, 0, pad)
            sta.setBumpVibration(50)
            sta.setInnerColor(ContextCompat.getColor(context, R.color.talradorBlue))
            sta.setOuterColor(ContextCompat.getColor(context, R.color.talradorBrand1))
            sta.setRotateIcon(false)
            sta.setSliderIcon(R.drawable.ic_slide_arrow)
            sta.setIconColor(ContextCompat.getColor(context, R.color.tertiaryColor))
            sta.setText(context.getText(R.string.swipe_next_root))
            sta.setTextAppearance(R.style.genericSCTA)
            sta.setTextColor(ContextCompat.getColor(context, R.color.brandPacific))
            sta.setOnSlideToActAnimationEventListener(getSlideAnimationListener())
            sta.setMActualAreaMargin(margin)
            sta.setMOriginAreaMargin(margin)
            sta.setMIconMargin(ViewUtils.dpToPx(context, 20.0f))
            sta.setMArrowMargin(ViewUtils.dpToPx(context, 20.0f))
            sta.setMTickMargin(ViewUtils.dpToPx(context, 20.0f))
            sta.id = R.id.slide_to_act

            // At most one slider is added: an existing SlideToActView in arrivedLayout stops a
            // second one.
            var shouldAdd = true
            for (child in binding.arrivedLayout.children) {
                if (child is SlideToActView) shouldAdd = false
            }
            if (shouldAdd) {
                binding.arrivedLayout.addView(sta)
            }
        }
    }

    /**
     * The notes text is logged only when it is non-empty. The rest runs on viewScope because the
     * stored delivery note is read from Room.
     */
    fun onNotesViewClicked(notes: String?, didComeFromIqsIcon: Boolean?) {
        if (!notes.isNullOrEmpty()) {
            val detail = stopDetail
            if (detail != null) {
                analytics.logNotesViewClicked(detail.gig?.consolidationId ?: 0, stopDetail?.gig?.id ?: 0, notes)
            }
        }
        viewScope.launch {
            val detail = stopDetail ?: return@launch
            val gig = detail.gig
            analytics.logTapIndicateDropoffLocation(gig.consolidationId, gig.id)
            val deliveryNote = presenter.roomRepository.getDeliveryNote(detail.gig.id)
            val noteText = deliveryNote?.notes ?: ""
            val recipientName: CharSequence? = deliveryNote?.recipientName
            val recipientIdentification: CharSequence? = deliveryNote?.recipientIdentification
            // The order of the checks sets the option: a threshold certification, then "Recipient
            // Authorized" in the notes, then a stored recipient name or ID, then all options.
            val optionType = if (gig.hasCertification(DeliveryCertification.THRESHOLD_DELIVERY)) {
                NotesFragment.OptionType.THRESHOLD
            } else if (noteText.contains("Recipient Authorized")) {
                NotesFragment.OptionType.PLACE
            } else if (!recipientIdentification.isNullOrEmpty() || !recipientName.isNullOrEmpty()) {
                NotesFragment.OptionType.PEOPLE
            } else {
                NotesFragment.OptionType.ALL
            }
            // Stops that require the bypass open the handoff-location sheet with the stored
            // consolidations instead of the notes dialog.
            if (detail.isBypassRequired()) {
                val activeGigs = presenter.localDataSource.consolidations
                val handoffGigs = if (activeGigs != null) ArrayList(activeGigs) else ArrayList()
                IndicateHandoffLocationBottomSheet.newInstance(detail, handoffGigs)
                    .show(fragmentManager, "IndicateHandoffLocationBottomSheet")
                return@launch
            }
            // The notes dialog reports to the home fragment with request code 9.
            val fragment = NotesFragment(
                NotesFragment.Type.DELIVERY,
                gigIds = detail.gigIds,
                optionType = optionType,
                gigDetails = ArrayList(detail.gigDetails),
                didComeFromIqsIcon = didComeFromIqsIcon == true,
            )
            fragment.setTargetFragment(homeFragment, 9)
            fragment.show(fragmentManager, "NotesFragment")
        }
    }

    /**
     * A blank message leaves the row as it is. Any message containing "Recipient Authorized" shows
     * the fixed authorized text; any other message is formatted into the notes text. The signature
     * row completes, and its tap does nothing.
     */
    @SuppressLint("StringFormatInvalid")
    fun updateDeliveryNotes(message: String?) {
        if (message.isNullOrBlank()) return
        val notes: String = if (message.contains("Recipient Authorized")) {
            context.getString(R.string.recipient_authorized)
        } else {
            context.getString(R.string.notes_item_text, message)
        }
        photoActionView?.let {
            it.setOnClickListener { view -> ignoreClick(view) }
            it.setStateWithDefaults(
                ActiveActionView.ActionState.COMPLETE,
                message = notes,
            )
        }
    }
    /**
     * True once a foreground has been drawn, and false again after detach.
     */
    private var isAttachCompleted: Boolean = false

    /**
     * Dismisses the IQS sheet only when it is visible or added.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttachCompleted = false
        val sheet = photoIssueSheet
        if (sheet != null && (sheet.isVisible || sheet.isAdded)) {
            sheet.dismiss()
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        isAttachCompleted = true
    }

    /**
     * Switches the card to block mode: hides the confirm and root layouts and shows the depot
     * name, the pickup addresses and the start time. setupView throws when block is null. Decline
     * logs the stop event and opens support.
     */
    fun bindBlock() {
        analytics.logViewBlockScreen(block?.blockId ?: 0)
        binding.confirmLayout.visibility = View.GONE
        binding.constraintRoot.visibility = View.GONE
        binding.cardLayout.visibility = View.VISIBLE
        binding.priceLabel.text = context.getString(R.string.collect_text)
        val depotName = block?.depotName ?: context.getString(R.string.depot)
        binding.valueText.text = depotName
        val blockLocation = presenter.getBlockLocation(block)
        binding.statusText.text = block?.getPickupAddressOne(context, blockLocation)
        binding.detailText.text = block?.getPickupAddressTwo(context, blockLocation)
        if (block?.hasStarted() == true) {
            binding.subtitleText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }
        binding.subtitleText.text = DateUtils2.formatTime12(block?.getStartTime())
        // Uses !!, so a null block throws here even though the lines above allowed null.
        binding.blockSummaryView.setupView(block!!)
        ViewUtils.setDebouncedClickListener(binding.declineButton) { onRefreshClick(this) }

        // Initialize the start button with the current route state.
        updateStartButtonState()
        setupLongClickListeners()

    }

    /**
     * Returns at once without a stop gig. The attempt flag is read on the IO dispatcher.
     */
    suspend fun packagesCollected() {
        stopDetail?.gig?.id ?: return
        val hasPickupAttempt = withContext(Dispatchers.IO) {
            val attemptData =
                presenter.roomRepository.getAmazonData(stopDetail!!.gig.id)
            attemptData?.pickupAttempted == true
        }
        if (hasPickupAttempt) {
            binding.materialButton.text = context?.getText(R.string.complete)
        }
        collectPackagesActionView?.applyState(ActiveActionView.ActionState.COMPLETE)
        // The row is first marked complete, then set again from stored state: it stays AVAILABLE,
        // with a collect click, until items are confirmed.
        val state =
            if (presenter.roomRepository.getStopData(stopDetail!!.gig.id)?.itemsConfirmed != true) ActiveActionView.ActionState.AVAILABLE else ActiveActionView.ActionState.COMPLETE
        if (state == ActiveActionView.ActionState.AVAILABLE) {
            collectPackagesActionView?.setOnClickListener { onCollectPackagesClick(this, it) }
        }
        collectPackagesActionView?.applyState(state)
    }

    /**
     * When navigation terms still need accepting, only the map markers are cleared and the gigs do
     * not start. Otherwise each stop gig's start is logged, an empty value is stored, and the
     * route's gigs move to en route to pickup.
     */
    fun removeRouteGigs() {

        if (needsNavigationTerms()) {
            presenter.clearMarkers()
        } else {
            for (gigDetail in stopDetail!!.gigDetails) {
                analytics.logStartGig(gigDetail.id)
            }
            presenter.localDataSource.saveValue("")
            presenter.enrouteToPickupController(driverRoute!!.gigIds, true)
        }
    }

    /**
     * The button text follows this order: attempt; pickup; return or secure handoff; otherwise
     * collect. The price label follows its own order: return; return-sender setting (label pickup,
     * no attempt, attempt); otherwise collect parcel.
     */
    fun updateCollectState(isPackageAttempt: Boolean) {
        binding.materialButton.text = if (isPackageAttempt) {
            context.getString(R.string.complete)
        } else if (stopDetail!!.isPickup) {
            context!!.getString(R.string.deliver_complete)
        } else if (stopDetail!!.isReturn() || stopDetail!!.isSecureHandoff()) {
            context.getText(R.string.attempt_to_deliver)
        } else {
            context.getText(R.string.collect_packages)
        }
        collectPackagesActionView?.setType(if (!isPackageAttempt) ActiveActionView.ActionType.COLLECT_PACKAGES else ActiveActionView.ActionType.COLLECT_PACKAGES_ATTEMPT)

        binding.priceLabel.text = if (stopDetail!!.isReturn()) context.getString(R.string.return_package_to_sender) else if (stopDetail!!.gig.settings?.returnSenderUps == true) {
            if (stopDetail != null && stopDetail!!.isLabelPickup()) context.getString(R.string.take_photos_return_package) else if (!isPackageAttempt) context.getString(
                R.string.collect_label) else context.getString(R.string.collect_parcel_and_label)
        } else {
         context.getString(R.string.collect_parcel)
        }
    }

    /**
     * Uses the same button-text order as updateCollectState, with the attempt flag read from Room.
     * Then it shows what is still required.
     */
    suspend fun shouldCompleteButton() {
        val attemptData =
            presenter.roomRepository.getAmazonData(stopDetail!!.gig.id)
        val hasPickupAttempt = attemptData?.pickupAttempted ?: false
        binding.materialButton.text = if (hasPickupAttempt) {
            context.getString(R.string.complete)
        } else if (stopDetail!!.isPickup) {
            context!!.getString(R.string.deliver_complete)
        } else if (stopDetail!!.isReturn() || stopDetail!!.isSecureHandoff()) {
            context.getText(R.string.attempt_to_deliver)
        } else {
            context.getText(R.string.collect_packages)
        }
        viewScope.launch {
            showRequiredItemsLeft(stopDetail, completeConditionsMetLogging())
        }
    }
    private var photoIssueBottomSheet: DeliveryPhotoIssueBottomSheetFragment? = null

    /*********************************************************
     * this method references all buttons listeners across
     * all possible gigs
     */
    suspend fun pickupViewSetup(
        stopDetail: StopDetail,
        deliveries: Int,
        excluded: Int,
        showNext: Boolean,
        showActions: Boolean,
        showSlider: Boolean,
        showSecondaryButtons: Boolean,
        actionViewState: ActiveActionView.ActionState,
        secondaryButtonState: ActiveActionView.ActionState,
        isAttempt: Boolean,
        certifications: List<DeliveryCertification>?,
        showWalkThrough: Boolean
    ) {
        // The new stop replaces the bound one before any row is built.
        this.stopDetail = stopDetail
        // clearActionViews nulls pickupActionView, so the check below always creates a new pickup
        // row.
        clearActionViews()
        // analytics
        this.stopDetail!!.gigDetails.forEach { detail ->
            analytics.logViewPickupScreen(detail.id)
        }

        if (pickupActionView == null) {
            showActiveLayout()
            pickupActionView = ActiveActionView(context)
            binding.pickupRouteView.addView(pickupActionView)
        }

        showDisabledTouchOverlay()

        binding.bottomHeadContainerPerformGig.visibility = View.VISIBLE

        // The names read in reverse: showActions false builds the PICKUP row with a feedback row.
        // The same flag reaches onPickupClicked as hasLabel, so a tap with it false opens pickup
        // photos.
        if (!showActions) {

            // The feedback action is made again only when no row shows it, so repeated calls do not stack duplicates.
            if (completeAction?.parent == null) {
                completeAction = ActiveActionView(context).apply {
                    setType(ActionType.FEEDBACK)
                }
                binding.pickupRouteView.addView(completeAction)
            }

            pickupActionView?.apply {
                val labelsText = context.resources.getQuantityString(R.plurals.d_packages,stopDetail.gigDetails.size, stopDetail.gigDetails.size)
                setType(ActionType.PICKUP, labelsText, deliveries)
            }

            // With showNext, the pickup row's click opens order verification.
            if (showNext) pickupActionView?.apply {
                setOnClickListener {
                    onOrderVerifyClick(stopDetail, this@ActiveRouteView, it)
                }
                setState(ActiveActionView.ActionState.COMPLETE)
            }

        } else if (
            this.stopDetail?.isLabelPickup() == true
        ) {
            // Label pickups use the PREPICKUP row, which completes when every stored label set is
            // complete.
            pickupActionView?.apply {
                val labelsText = context.resources.getQuantityString(R.plurals.d_labels,excluded, excluded,)
                setType(ActionType.PREPICKUP, labelsText)
            }

            val photoSummary = buildPhotoSummary()
            val photoCollected = photoSummary?.first == true
            val actionState = when {
                photoCollected -> ActiveActionView.ActionState.COMPLETE
                else -> ActiveActionView.ActionState.AVAILABLE
            }

            pickupActionView?.setState(actionState)

        } else {
            // Other pickups drop the pickup row from the container and use a labels row and a
            // collect row instead.
            pickupActionView?.let { binding.pickupRouteView.removeView(it) }

            if (returnActionView == null) returnActionView = ActiveActionView(context)
            if (collectPackagesActionView == null) collectPackagesActionView = ActiveActionView(context)

            collectPackagesActionView?.setOnClickListener(null)

            val packageString = context.resources.getQuantityString(R.plurals.d_labels,stopDetail.gigDetails.size, stopDetail.gigDetails.size)

            returnActionView?.setType(ActionType.LABELS, packageString)
            collectPackagesActionView?.setType(
                if (isAttempt.not()) ActionType.COLLECT_PACKAGES
                else ActionType.COLLECT_PACKAGES_ATTEMPT
            )

            // The collect row starts locked and unlocks only when every label is collected and
            // items are not yet confirmed.
            collectPackagesActionView?.setState(ActiveActionView.ActionState.LOCK)
            // Before arrival, the labels row stays locked. After arrival it becomes available with
            // an arrow.
            val allCollected = allStopLabelsCollected()
            if (!allCollected) {
                val actionState = when {
                    stopDetail.hasArrived() -> ActiveActionView.ActionState.AVAILABLE
                    else -> ActiveActionView.ActionState.LOCK
                }
                if (actionState == ActiveActionView.ActionState.AVAILABLE) {
                    returnActionView?.setState(
                        actionState,
                        iconId = R.drawable.ic_action_arrow_right
                    )
                } else {
                    returnActionView?.setState(actionState)
                }
                collectPackagesActionView?.setState(ActiveActionView.ActionState.LOCK)
            } else {
                returnActionView?.setState(ActiveActionView.ActionState.COMPLETE)
                // With labels done, the collect row is AVAILABLE, with a click, until items are
                // confirmed in Room, and COMPLETE after that.
                val state =
                    if (presenter.roomRepository.getStopData(this.stopDetail!!.gig.id)?.itemsConfirmed == true) {
                        ActiveActionView.ActionState.COMPLETE
                    } else {
                        ActiveActionView.ActionState.AVAILABLE
                    }
                if (state == ActiveActionView.ActionState.AVAILABLE) {
                    collectPackagesActionView?.setOnClickListener {
                        onStopActionClick(stopDetail, isAttempt, it)
                    }
                    collectPackagesActionView?.setState(state, iconId = R.drawable.ic_action_arrow_right)
                } else {
                    collectPackagesActionView?.setState(state)
                }
            }

            // A tap on the labels row opens the label scan, but only after arrival.
            returnActionView?.setOnActionClickListener { view ->
                onPickupLabelScanClick(stopDetail, this@ActiveRouteView, view)
            }

            binding.pickupRouteView.addView(returnActionView)
            binding.pickupRouteView.addView(collectPackagesActionView)
        }

        // The title follows this order: return; return-sender setting (label pickup, no attempt,
        // attempt); otherwise return to sender.
        binding.tvPsTitle.text = when {
            this.stopDetail?.isReturn() == true -> context.getString(R.string.return_to_warehouse)
            stopDetail.gig.settings?.returnSenderUps == true -> {
                when {
                    this.stopDetail?.isLabelPickup() == true -> context.getString(R.string.labels_drop_off)
                    isAttempt.not() -> context.getString(R.string.pickup_packages)
                    else -> context.getString(R.string.return_packages)
                }
            }

            else -> context.getString(R.string.return_to_sender)
        }

        binding.btnArrive.text = if (isAttempt.not()) {
            context.getText(R.string.arriving)
        } else {
            context.getString(R.string.pickup)
        }

        binding.tvPickupNotes.visibility = View.VISIBLE
        // Pickup notes show only when the stop's flag allows them. Otherwise they show the
        // not-available text, rendered as markdown.
        val notes = when {
            stopDetail.shouldShowSameNotes() -> stopDetail.pickupNotes
            else -> context.getString(R.string.value_not_available)
        }.orEmpty()
        binding.tvPickupNotes.run {
            markwon.setMarkdown(this, ViewUtils.replaceEscapedNewlines(notes))
        }

        // The arrival line follows this order: inside the window; arriving earlier; an arrive time
        // known; otherwise arriving.
        binding.tvPickupArrival.text = when {
            isArrivedAtPickupWindow() -> context.getString(R.string.driver_home_screen_pickup_label_trip_arrived)
            driverRoute!!.stops.isNotEmpty() && driverRoute!!.stops[stopDetail.index].isArriveByEarlier(
                presenter.getGigDetails(
                    driverRoute!!.gigIds
                )
            ) -> context.getString(R.string.driver_home_screen_pickup_label_arrive_earlier)

            time != null -> context.getString(R.string.text_pickup)
            else -> context.getString(R.string.driver_home_screen_pickup_label_arriving)
        }

        updateArrivalLabels()

        setupPickupChips(certifications.orEmpty())

        // Applies to every branch above and overrides the state each branch gave the pickup row.
        pickupActionView?.setState(actionViewState, iconId = R.drawable.ic_action_arrow_right)
        completeAction?.setState(
            secondaryButtonState,
            enabled = true,
            type = ActiveActionView.ActionType.FEEDBACK
        )

        // The sender order verification replaces the row click only when all three flags are set.
        if (showSecondaryButtons && showSlider && showNext) {
            pickupActionView?.setOnClickListener {
                onSenderOrderVerifyClick(stopDetail, this@ActiveRouteView, it)
            }
        }

        // Before arrival, the arrive task is hidden and its button disabled. After arrival, the
        // button is enabled only when all three flags are set.
        if (!stopDetail.hasArrived()) {
            binding.pickupArriveTaskContainer.visibility = View.GONE
            binding.btnArrive.visibility = View.INVISIBLE
            binding.btnArrive.isEnabled = false
        } else {
            removeSlideToActViews()
            binding.btnArrive.isEnabled = showSecondaryButtons && showSlider && showNext
            binding.pickupArriveTaskContainer.visibility = View.VISIBLE
            binding.btnArrive.visibility = View.VISIBLE
        }

        ViewUtils.setDebouncedClick(binding.btnArrive) {
            publishPermissionRequest()
        }

        // pickupActionView was created at the top of this method, so the !! holds even where the
        // row was removed from its container.
        pickupActionView!!.setOnActionClickListener {
            onPickupClicked(stopDetail, this@ActiveRouteView, showActions, it)
        }

        // Only an AVAILABLE feedback row gets a click.
        completeAction?.apply {
            if (secondaryButtonState == ActiveActionView.ActionState.AVAILABLE) {
                setOnActionClickListener {
                    showPickupFeedback(this@ActiveRouteView, it)
                }
            }
        }

        // Stops that have not arrived get a slider, and arrived ones lose theirs.
        if (!stopDetail.hasArrived()) {
            addSlideToActView(stopDetail.hasArrived())
        } else {
            removeSlideToActViews()
        }
    }
    /*********************************************************
     * this method references all buttons in status cards
     */
    suspend fun bindRouteSummary(state: GigState.StartGigState) {
        // Does nothing without a route and a stop, and otherwise acts only once the gig has
        // started.
        if (driverRoute == null || stopDetail == null) return
        binding.blockHeaderView.visibility = View.GONE

        if (state.startedGig) {
            sendShowStartGigEvent()
            binding.pickupMapStatusView.visibility = View.VISIBLE
            binding.tvEndRoute.visibility = View.GONE
            if (!binding.blockStatusView.isGone) {
                binding.blockStatusView.visibility = View.GONE
            }

            // Without a start time, the arrival title and timer become invisible but keep their
            // space.
            if (state.getStartTime == null) {
                binding.tvCompletedBlockTituloResumen.visibility = View.INVISIBLE
                binding.tvCompletedBlockTimer.visibility = View.INVISIBLE
            } else {
                binding.tvCompletedBlockTituloResumen.text =
                    context.getString(R.string.driverapp_session_overview_arrival)
                binding.tvCompletedBlockTimer.text = state.formattedGetStartTime
            }
            binding.tvEndRouteRestaurantName.text = state.startTitle
            binding.tvEndRouteRestaurantName.isSelected = true
            binding.tvCompletedBlockNumero.text = context.getString(
                R.string.numberOf,
                state.numbers
            )
            binding.tvPsTitle.text = context.resources.getQuantityString(
                R.plurals.value_packages,
                state.gigDetailsSize
            )

            binding.tvCompletedBlockDesc.text = context.resources.getQuantityString(
                R.plurals.value_of_value,
                state.consolidationsIdsSize,
                state.consolidationsIdsSize
            )

            binding.tvBlockTotalLabels.text = context.resources.getQuantityString(
                R.plurals.value_packages,
                state.consolidationsIdsSize
            )

            setupSecondaryButtons()
        }
    }
    /*********************************************************
     * sets the initial data received from home screen
     */
    fun setupRoute(
        stopDetail: StopDetail?,
        block: DriverRoute?,
        stop: Block?,
        presenter: HomeContract,
        totals: DeliveryViewHelper.DeliveryData?
    ) {
        // Only stores the values. Nothing is redrawn until updateActiveStepUI or another setup
        // call runs.
        this.stopDetail = stopDetail
        this.driverRoute = block
        this.block = stop
        this.presenter = presenter
        this.deliveryData = totals
    }

    private var sixthActionView: ActiveActionView? = null

    private var seventhActionView: ActiveActionView? = null

    private var eighthActionView: ActiveActionView? = null

    private var ninthActionView: ActiveActionView? = null

    /**
     * Used by the time-window tap. After a tap that shows no warning, it takes the value of the
     * skip-arrival-warning setting, so later taps check again only while that setting is true.
     */
    private var shouldCheckEarlyArrivalLimit = true

    fun dismissLoading() {
        // The layout change runs inside a coroutine on viewScope, so it can happen after
        // dismissLoading has returned.
        viewScope.launch {
            // Hide loading layout and show content
            binding.startLayout.visibility = View.GONE
            binding.activeLayout.visibility = View.VISIBLE

            // Enable scrolling on content, disable on loading
            binding.startRecyclerView.isNestedScrollingEnabled = binding.startLayout.visibility == View.VISIBLE
            binding.activeScrollView.isNestedScrollingEnabled = binding.activeLayout.visibility == View.VISIBLE

        }
    }

    /**
     * Rebuilds the card from the given delivery data. It clears the rows and falls back to block
     * mode when there is a block but no valid route and no stop. It returns early without a route,
     * a stop, data, or a started route. Delivery stops get their rows rebuilt and their steps
     * resumed; then the time, ETA, addresses, listeners, active step, required items and arrival
     * state follow.
     */
    suspend fun updateActiveStepUI(deliveryData: DeliveryViewHelper.DeliveryData?) {
        // Store the latest delivery data
        this.deliveryData = deliveryData
        Log.d("ActiveRouteView", deliveryData?.toString() ?: "null")
        // 1. Get a reference to the Performance Tracing service.
        val performance = Firebase.performance

        // 2. Create Trace("activeRoute_updateActiveStepUI") at the beginning of the updateActiveStepUI function start().
        val myTrace = performance.newTrace("activeRoute_updateActiveStepUI")

        // 3. The trace will start.
        myTrace.start()
        // Rows are detached before any early return, so a call that returns early leaves no stale
        // rows attached.
        clearActionViews()
        // With a block but neither a valid driver route nor a stop, show the block instead
        if (block != null) {
            // A route that is present but not valid counts the same as no route here.
            val route = driverRoute
            if ((route == null || !route.isValid()) &&
                stopDetail == null
            ) {
                bindBlock()
                return
            }
        }

        // When the view is initialized with an invalid driver route or no job, we do not need any
        // work done here
        if (driverRoute == null || stopDetail == null) {
            return
        }

        // Return early if there is no delivery data
        if (deliveryData == null) {
            return
        }

        // Early return: If the route is not started
        if (deliveryData.isStarted == false) {
            return
        }

        // The data's allItemsConfirmed is the flag deliveryViewSetup uses to complete the delivery
        // row.
        var dateTime = deliveryData.dateTime
        var allScanForParcelCollection = deliveryData.allItemsConfirmed
        var resourceIcon = deliveryData.resourceIcon
        // Show the active layout while the stop is not complete
        if (!completeConditionsMetLogging().isComplete()) {
            // Shown only while some completion check fails. A complete stop keeps whichever layout
            // it already had.
            binding.startLayout.visibility = View.GONE
            binding.activeLayout.visibility = View.VISIBLE
            // Only the visible layout may take part in nested scrolling
            binding.startRecyclerView.isNestedScrollingEnabled = binding.startLayout.visibility == View.VISIBLE
            binding.activeScrollView.isNestedScrollingEnabled = binding.activeLayout.visibility == View.VISIBLE
        }
        // For anything but a pickup: set up the delivery steps.
        if (!stopDetail!!.isPickup) {
            // Missing photo fields become false or empty strings, so IqsPhotoStatus never
            // receives null.
            val photoUploadStatus = IqsPhotoStatus(
                deliveryData.isIqsProcessing == true,
                deliveryData.iqsErrorMessage ?: "",
                deliveryData.iqsErrorTitle ?: "",
                deliveryData.iqsPhotoId ?: "",
            )
            // All rows are removed before deliveryViewSetup adds them again, so rebuilding does
            // not stack duplicates.
            binding.actionsContainer.removeAllViews()
            // The bag count is the size of the data's bag list.
            deliveryViewSetup(stopDetail!!, allScanForParcelCollection, deliveryData.bagDelivery.size)

            // A stop with no certifications leaves the previous chips in place.
            setupDeliveryChips(ValidationUtils.getStopCertifications(stopDetail!!))
            resumeSteps(
                deliveryData.allPhotoCollected,
                deliveryData.allScanCollected,
                deliveryData.allItemsConfirmed,
                deliveryData.roomData,
                photoUploadStatus,
            )
        }

        // Only returns change the stop type text.
        if (stopDetail!!.isReturn()) {
            binding.stopTypeText.text = context.getString(R.string.return_haul)
        }
        // Show when the driver may arrive early
        if (deliveryData.shouldShowEarlyArrivalAlerts) {
            // This throws when the alert flag is set without an earliest pickup time. The text
            // shows the earliest time minus the limit.
            val earliestPickupTime = deliveryData.earliestPickupTime!!
            binding.earlyArrivalText.visibility = View.VISIBLE
            binding.earlyArrivalText.text = context.getString(
                R.string.can_arrive_early,
                DateUtils2.formatTime(
                    earliestPickupTime.minusMinutes(deliveryData.earlyArrivalTimeLimit),
                ),
            )
        }
        binding.timeContainer.visibility = View.VISIBLE
        // Display the time window
        binding.timeWindowText.visibility = View.VISIBLE
        binding.timeWindowText.text = DateUtils2.formatTime12(dateTime)
        // Display an alert icon next to the time window when needed
        binding.timeWindowText.setCompoundDrawablesWithIntrinsicBounds(
            if (deliveryData.shouldShowPickupWindowAlert) {
                R.drawable.ic_pickup_alert
            } else 0,
            0,
            0,
            0,
        )
        // On click, may show the early arrival dialog
        binding.timeWindowText.setOnClickListener {
            // Only FLEX routes check for an early arrival on tap.
            if (driverRoute!!.deliveryType == DeliveryType.FLEX) {
                if (shouldCheckEarlyArrivalLimit) {
                    DateUtil.talradorTimeToJodaDateTime(deliveryData.earliestPickupTime).let { earliestPickupTime ->
                        val currentTime = DateUtil.nowInTalradorTime()
                        // The warning appears only when the arrival is early and the early-arrival
                        // alert text is not already on the card. Its buttons only close it.
                        val isEarlyArrival = DateUtil.isEarlyArrival(currentTime, earliestPickupTime, deliveryData.earlyArrivalTimeLimit)
                        // Warn about an early arrival unless the early arrival alert is already shown
                        if (isEarlyArrival && !deliveryData.shouldShowEarlyArrivalAlerts) {
                            val title = context.getString(R.string.early_arrival)
                            val message = context.getString(
                                R.string.stop_arrival_warning,
                                DateUtils2.formatTime(
                                    earliestPickupTime.minusMinutes(deliveryData.earlyArrivalTimeLimit),
                                ),
                            )
                            BroadcastDialog.showArrivalDialog(
                                context,
                                title = title,
                                message = message,
                                positiveButtonLabel = R.string.continue_action,
                                negativeButtonLabel = R.string.cancel,
                                onPositive = {
                                },
                                onNegative = {
                                    // do nothing, cancel clicked.
                                },
                            )
                        } else {
                            shouldCheckEarlyArrivalLimit = SettingsManager.isSkipArrivalWarning(context)
                        }
                    }
                }
            }
        }
        // Show the ETA text unless the time is now or earlier
        if (dateTime?.isAfterNow == true) {
            // The ETA shows only for a time still in the future.
            binding.etaText.visibility = View.VISIBLE
            binding.etaText.text = formatEta(dateTime)
        } else {
            binding.etaText.visibility = View.GONE
        }
        updateArrivalLabels()
        // Set title and address
        binding.titleText.text = deliveryData.title
        binding.titleText.isSelected = true
        binding.addressLine1Text.text = deliveryData.addressLine1
        // Long press copies the address from the delivery data held when tapped, not from the
        // argument.
        binding.addressLine1Text.setOnLongClickListener {
            DeviceUtil.copyToClipboard(context, this.deliveryData?.addressLine1)
            true
        }
        binding.addressLine2Text.text = deliveryData.addressLine2
        binding.addressLine2Text.setOnLongClickListener {
            DeviceUtil.copyToClipboard(context, this.deliveryData?.addressLine2)
            true
        }
        // Configure for both pickup and delivery
        setupLongClickListeners()
        setupActions()
        updateStopItems()
        // Set driver actions.
        bindDriverActions(stopDetail!!.gig.driverActions)
        // Rewires the delivery rows' clicks after they have been rebuilt above.
        setupActiveStep()
        showRequiredItemsLeft(stopDetail, completeConditionsMetLogging())
        setupActionButtons()
        // check on arrival state
        updateArrivalState(deliveryData.hasArrived)
        binding.actionsContainer.invalidate()

        // 4. Stops the trace. From this point, Firebase Performance Monitoring collects and sends the data to the Firebase console.
        myTrace.stop()
    }

    // Sliding to arrive runs the blocker checks first; the arrival is sent only when none holds the
    // driver, and the sheet then shows the arrived stop.
    private suspend fun onSlideCompleteAnimationStarted(view: SlideToActView) {
        // A preview-session arrival is sent only when hasBlockers returns false.
        if (!hasBlockers()) sendArrivedAtEvents(true)
    }

    /**
     * The items check: hasAllItems.
     */
    private suspend fun validateGigs() =
        ValidationUtils.hasAllItems(presenter.localDataSource, stopDetail!!, presenter.roomRepository)

    // The slide-to-arrive control stands only until the driver has arrived, and only while online.
    private fun updateArrivalState(hasArrived: Boolean) {
        // Offline, no slider is added even before arrival.
        if (hasArrived) removeSlideToActViews() else addSlideToActView(NetworkUtils.isOffline(context))
    }

    // The signature step opens only after arrival, with the recipient name the ID step stored.
    private fun onPhotoClick(stopDetail: StopDetail, view: View) {
        // Only after arrival. The recipient name comes from stored room data, or is empty.
        if (stopDetail.hasArrived()) showSignatureFragment(deliveryData?.roomData?.recipientIdName.orEmpty())
    }

    //The data class to satisfy complete condition of a job.
    data class CompleteConditionsData(
        private var allPhotos: Boolean,
        private var allScan: Boolean,
        private var allSignature: Boolean,
        private var allId: Boolean,
        private var allNotes: Boolean,
        private var allItems: Boolean,
        private var amazonLabel: Boolean,
        private var allLabels: Boolean,
        private var iqsStatusCheckComplete: Boolean,
    ) {
        /**
         * Every flag must be true. Example: all true except iqsStatusCheckComplete gives false.
         */
        fun isComplete(): Boolean {
            return allPhotos && allScan && allSignature &&
                allId && allNotes && allItems &&
                amazonLabel && allLabels && iqsStatusCheckComplete
        }
    }
}
