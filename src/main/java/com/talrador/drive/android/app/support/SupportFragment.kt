/*
 * Runs a scripted support flow for one driver stop inside a dismissable fragment. onViewCreated
 * reads the stop, start path, consolidations and gig id from its arguments. It then decodes named
 * paths and reusable views from a raw JSON resource and shows the start path's first screen.
 * showViews picks the first view that checkCondition accepts, and showView builds the matching
 * widget, filling {{...}} placeholders from stop, gig and consolidation data. Taps on list rows
 * and buttons update shared state such as lastButtonName, choiceName, gigIndex, consolidationId
 * and inputs, then either switch path or run a presenter action, after which most actions dismiss
 * the sheet.
 */
package com.talrador.drive.android.app.support

import app.analytics.events.PerformGigAnalytics
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.databinding.FragmentSupportBinding
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.home.HomeContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import java.util.ArrayList
import android.util.Log
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.SupportButton
import com.talrador.drive.android.app.data.model.SupportItem
import com.talrador.drive.android.app.data.model.SupportView
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.GetHelpFragment
import com.talrador.drive.android.app.views.support.GigListView
import com.talrador.drive.android.app.views.support.InputFormView
import com.talrador.drive.android.app.views.support.SupportAlertView
import com.talrador.drive.android.app.views.support.SupportContentView
import com.talrador.drive.android.app.views.support.SupportOptionsView
import com.talrador.drive.android.app.views.support.SupportTimerView
import app.binding.ScrollTextBinding
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.UUID
import android.os.Bundle
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.webview.WebViewFragment
import kotlinx.serialization.encodeToString
import android.view.Gravity
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.talrador.drive.android.app.data.model.SupportError
import com.talrador.drive.android.app.data.model.SupportInput
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.data.model.StringLatLng
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.remote.model.CancelGigBody
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.Address
import androidx.fragment.app.Fragment
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.views.SupportTransitionView
import kotlinx.coroutines.delay
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.talrador.drive.android.app.messaging.PreChatData
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.Sha256Hasher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs
import org.joda.time.Years
import com.talrador.drive.android.app.data.model.SupportPath.Name
import com.talrador.drive.android.app.data.model.SupportPath.Name.*
import com.talrador.drive.android.app.data.model.SupportPathList
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json


@AndroidEntryPoint
class SupportFragment : HiltSupportFragment(FragmentSupportBinding::inflate){

    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject lateinit var analyticsManager: AnalyticsManager
    /**
     * Decodes the SupportPathList resource in onViewCreated and encodes optional barcodes in
     * storeBarcodesSkipped.
     */
    @Inject lateinit var json: Json

    /**
     * Nullable path slots. Only some are assigned by the name switch in onViewCreated, and a few
     * more through the companion setters. getViewsFor and the start-path switch read the assigned
     * ones with !!, so a path name missing from the decoded JSON throws a NullPointerException
     * once the flow reaches it.
     */
    private var primaryPath: SupportPath? = null
    private var consolidationPath: SupportPath? = null
    private var kioskIssuePath: SupportPath? = null
    private var consolidationItemPath: SupportPath? = null
    private var gigItemPath: SupportPath? = null
    private var pickupPath: SupportPath? = null
    private var deliveryPath: SupportPath? = null
    private var itemAlreadyDeliveredPath: SupportPath? = null
    private var confirmReturnPath: SupportPath? = null
    private var pickupIssuePath: SupportPath? = null
    private var collectionPath: SupportPath? = null
    private var altPath: SupportPath? = null
    private var dayPath: SupportPath? = null
    private var cancelPath: SupportPath? = null
    private var confirmPath: SupportPath? = null
    private var returnPath: SupportPath? = null
    private var anotherIssuePath: SupportPath? = null
    private var identityPath: SupportPath? = null
    private var identityIssuePath: SupportPath? = null
    private var identityIssue18Path: SupportPath? = null
    private var age18RequiredPath: SupportPath? = null
    private var age18RequiredPath2: SupportPath? = null
    private var blockHelpPath: SupportPath? = null
    private var chatPath: SupportPath? = null
    private var itemDamagePath: SupportPath? = null
    private var stopWaitPath: SupportPath? = null
    private var stopNoWaitPath: SupportPath? = null
    private var collectionPath2: SupportPath? = null
    private var deliveryPath2: SupportPath? = null
    private var arrivalPath2: SupportPath? = null
    private var deliveryPath3: SupportPath? = null
    private var attemptCollectionPath2: SupportPath? = null
    private var arrivalPath: SupportPath? = null
    private var cancelDeclinedPath: SupportPath? = null
    private var returnDeclinedPath: SupportPath? = null
    private var recipientUnavailablePath: SupportPath? = null
    private var escalationPath: SupportPath? = null
    private var codePath: SupportPath? = null
    private var dimensionsPath: SupportPath? = null
    private var activePath: SupportPath? = null
    private var incorrectDimensionsPath: SupportPath? = null
    private var permissionGrantedPath: SupportPath? = null
    private var addressIssuePath: SupportPath? = null
    private var cancelPermissionPath: SupportPath? = null
    private var inputPermissionPath: SupportPath? = null
    private var identityIssuePath2: SupportPath? = null
    private var packageNotSealedPath: SupportPath? = null
    private var packageNotSealedPathAlt: SupportPath? = null

    /**
     * Views of the path most recently entered. A CURRENT_PATH target in itemClick or
     * runSupportButton replays these views. The LIST branch of showView checks them for a
     * CONSOLIDATION_CHOICE entry to decide how to build the {{support_text}} info.
     */
    private var inputs: List<SupportView> = emptyList()
    private var consolidationList: List<Consolidation>? = null
    private var stopDetail : StopDetail? = null
    /**
     * Read from the arguments. DEFAULT changes how the gig and consolidation row taps route.
     */
    private var startPath: StartPath? = null
    private var consolidations: ArrayList<Consolidation>? = null
    /**
     * Breadcrumb of the driver's choices. itemClick adds " > " only when the text is non-empty,
     * while buttons always add it. For example, "" plus the row "No one is here." gives "No one is
     * here.", and a later "Confirm" button gives "No one is here. > Confirm". cancelGig puts it
     * into cancellation messages.
     */
    private var appMenuPath: String? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * Coroutine driving the countdown of the current TIMER view. It is cancelled before a new
     * timer starts, when any other widget replaces the timer, and in onDestroyView.
     */
    private var timerJob: Job? = null
    /**
     * Sent as timer_active in the chat pre-chat data and in the pickup analytics event.
     */
    private var countdownRunning = false
    private var startTimeMillis: Long = 0L
    /**
     * Holds the milliseconds still left in countdownTimer and stays 0 until a timer starts.
     * checkForCancellationRequirement compares it to 5000.
     */
    private var elapsedMillis: Long = 0L
    /**
     * Last non-empty code from a tapped row or button, or a value preset by a start path. It
     * becomes the reason in cancel, return and leave-block requests.
     */
    private var lastButtonName: String? = null
    /**
     * Free-text status set by some start paths and by form buttons. It is used in
     * collection-cancel notes and passed, cut to 100 characters, to the support chat.
     */
    private var currentStatus: String? = null
    private var choiceName: String? = null
    /**
     * Holds a gig id rather than a position: it is passed to getGigDetail and
     * requiresSignature(gigId). 0 means no gig is selected. It is set from the arguments, auto-set
     * for single-gig stops, and replaced by the tag of a tapped gig row.
     */
    private var gigIndex: Int = 0
    /**
     * Id of the chosen consolidation, or 0 when none is chosen. hasActiveRequests and the
     * CONSOLIDATION_CHOSEN condition test exactly that.
     */
    private var consolidationId: Int = 0
    private var defaultDeliveryWaitTime: Int = 0
    /**
     * Default pickup wait in minutes, read from preferences. resolveWaitTime falls back to it when
     * the selected gig has no custom pickup wait.
     */
    private var pendingCount: Int = 0
    /**
     * Milliseconds left when the current timer started. The TIMER branch computes it, and it is
     * reset to 0 when the countdown finishes or in showViewAfterReset. sendPickupFirebaseEvent
     * compares it with countdownValue.
     */
    private var timestamp: Long = 0

    private suspend fun senderPermissionInputNeeded(): Boolean {
        // Gives true only when the main gig's settings have premierSupport exactly true and no
        // sender support name is stored yet. Null settings count as not premier.
        if (stopDetail!!.gig.settings?.premierSupport != true) {
            return false
        }
        return !hasSenderSupportName()
    }

    // Maps the consolidation size to the number shown for it
    private fun getGigSizeValue(size: Consolidation.GigSize?): String {
        // The first three GigSize constants give "4", the fourth gives "6", the fifth gives "8",
        // and any other constant or null gives "0". showView substitutes the result for
        // {{cancel_fee}}.
        return when (size) {
            Consolidation.GigSize.values()[0], Consolidation.GigSize.values()[1], Consolidation.GigSize.values()[2] -> 4
            Consolidation.GigSize.values()[3] -> 6
            Consolidation.GigSize.values()[4] -> 8
            else -> 0
        }.toString()
    }

    private suspend fun senderPermissionNeeded(): Boolean {
        // Same premierSupport gate as senderPermissionInputNeeded, but it asks whether sender
        // support has been contacted rather than named.
        if (stopDetail!!.gig.settings?.premierSupport != true) {
            return false
        }
        return !hasSenderSupportContacted()
    }

    private fun getConsolidationItemClickListener(): View.OnClickListener {
        // The row's tag must be an Int consolidation id; another tag type throws
        // ClassCastException. On the DEFAULT start path the tap shows deliveryPath3 if it is set,
        // otherwise kioskIssuePath if set, otherwise nothing. Every other start path goes to the
        // remove-early views.
        return View.OnClickListener { view ->
            consolidationId = view.tag as Int
            appMenuPath = appMenuPath + " > Selected Consolidation"
            if (startPath == StartPath.DEFAULT) {
                if (deliveryPath3 != null) {
                    lifecycleScope.launch {
                        showViews(deliveryPath3!!.views)
                    }
                    return@OnClickListener
                }
                if (kioskIssuePath != null) {
                    lifecycleScope.launch {
                        showViews(kioskIssuePath!!.views)
                    }
                }
                return@OnClickListener
            }
            lifecycleScope.launch {
                consolidationItemClickRemoveEarly()
            }
        }
    }

    private fun disableSalesForceChat() {
        // Opens the messaging sheet with its first flag false, the same call the ROSIE view makes
        // when chat deflection is on.
        messageSupport(false)
    }

    @JvmName("currentBlock")
    private fun getBlock(): Block? {
        return block
    }

    private fun showSimpleAlert() {
        // Shown by cancelGig and cancelBidWithReason when the gig's consolidation already has
        // scanned or entered barcodes. OK only closes the dialog and keeps the sheet open.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.unable_to_find_driver_details)
        builder.setPositiveButton(R.string.action_ok, ::ignoreDialogClick)
        builder.create().show()
    }

    private fun getGigItemClickListener(): View.OnClickListener {
        // Gig rows are built by GigListView.addGigRows; gigItemClick reads each row's tag as the
        // gig id.
        return View.OnClickListener { view ->
            lifecycleScope.launch {
                gigItemClick(view)
            }
        }
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
    }

    private fun showConfirmDialog() {
        // createReturnGig shows this when the driver is outside the delivery geofence. OK just
        // dismisses the sheet, while Cancel opens the messaging sheet and then dismisses.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.title_have_you_contact_sf)
        builder.setMessage(R.string.message_have_you_contact_sf)
        builder.setPositiveButton(R.string.action_ok, ::onDialogAcknowledged)
        builder.setNegativeButton(R.string.action_cancel, ::onSalesForceChatDialogConfirmed)
        builder.create().show()
    }

    private fun getItemClickListener(items: List<SupportItem>): View.OnClickListener {
        // Rows carry their index as an Int tag. itemClick uses that index into this same items
        // list, so it must be the filtered choices list passed to addOptionRows, not the view's
        // full choices.
        return View.OnClickListener { view ->
            lifecycleScope.launch {
                itemClick(items, view)
            }
        }
    }

    private fun onDialogAcknowledged(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    private fun onSalesForceChatDialogConfirmed(
        dialogInterface: DialogInterface,
        whichButton: Int
    ) {
        messageSupport(true)
        dismiss()
    }

    private fun showConsolidationDialog() {
        // cancelGig shows this when the driver is outside the pickup radius. Both buttons dismiss
        // the sheet, and Cancel also opens messaging first.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.recipient_not_contacted)
        builder.setMessage(R.string.contact_recipient_description)
        builder.setPositiveButton(R.string.action_ok, ::onDialogDismissed)
        builder.setNegativeButton(R.string.action_cancel, ::onSalesForceChatDialogRetry)
        builder.create().show()
    }

    // Picks the raw JSON resource for the support flow of the current stop
    private suspend fun getJsonResId(): Int {
        // Chooses which raw resource onViewCreated decodes, so stopDetail and consolidations must
        // already be set. A missing stop gives one resource. A delivery stop splits on the first
        // consolidation's isBulkDelivery. A pickup stop checks label pickup first, then non-bulk,
        // and only a bulk pickup further splits on whether the main gig's stop is completed.
        if (stopDetail == null) {
            return 2131886085
        }
        if (!stopDetail!!.isPickup) {
            return if (consolidations?.firstOrNull()?.isBulkDelivery == true) 2131886104 else 2131886103
        }
        if (stopDetail!!.isLabelPickup()) {
            return 2131886213
        }
        if (consolidations?.firstOrNull()?.isBulkDelivery != true) {
            return 2131886211
        }
        return if (presenter.isStopCompleted(stopDetail!!.gig.id)) 2131886212 else 2131886214
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    private fun getMailInnovationsItemClickListener(): View.OnClickListener {
        // Rows come from addBatchScanRows; mailInnovationsItemClick stores the tag in gigIndex.
        return View.OnClickListener { view ->
            lifecycleScope.launch {
                mailInnovationsItemClick(view)
            }
        }
    }

    private fun onSalesForceChatDialogRetry(
        dialogInterface: DialogInterface,
        whichButton: Int
    ) {
        messageSupport(true)
        dismiss()
    }

    /**
     * Picked by the caller through newInstance; it selects which path onViewCreated shows first.
     * PACKAGES_MISSING, PACKAGES_UNCLEAR and PACKAGE_NOT_SEALED also preset lastButtonName and
     * currentStatus before showing the attempt-collection path.
     */
    enum class StartPath {
        DEFAULT,
        REMOVE_ME,
        RECIPIENT_UNAVAILABLE,
        PERMISSION_GRANTED,
        IDENTITY_ISSUE,
        IDENTITY_ISSUE_18,
        CANCEL_DECLINED,
        RETURN_DECLINED,
        VERIFY_OPTIONAL_SCAN_DELIVERY,
        PACKAGES_MISSING,
        PACKAGES_UNCLEAR,
        PACKAGE_NOT_SEALED,
        COLLECTION_ISSUE,
    }
    private var currentStep = 0

    // Paths
    private var initialPath: SupportPath? = null
  private var cancelWaitPath: SupportPath? = null
    /**
     * Reading any of these lateinit paths before onViewCreated assigns it, or when the decoded
     * JSON has no path of that name, throws UninitializedPropertyAccessException.
     */
    private lateinit var cancelNoWaitPath: SupportPath
    private lateinit var recipientIntoxicatedPath: SupportPath
    private lateinit var recipientRefusedPath: SupportPath
    private lateinit var removeEarlyPath: SupportPath
    private lateinit var orderIncompletePath: SupportPath

    private lateinit var scanRequiredPath: SupportPath
    private lateinit var scanRequired18Path: SupportPath

    private lateinit var waitTimeExceededPath: SupportPath
    private lateinit var itemNotInStockPath: SupportPath
    private lateinit var orderCanceledPath: SupportPath
    private lateinit var locationAccessPath: SupportPath
    private lateinit var noSafePlacePath: SupportPath
    private lateinit var recipientRefusingPath: SupportPath

    private lateinit var removeMePath: SupportPath
    private lateinit var dontWantGigPath: SupportPath
    private lateinit var verifyOptionalScanDelivery: SupportPath
    private lateinit var collectionIssuePath: SupportPath

  private var cancelCollectionPath: SupportPath? = null
    private lateinit var leaveBlockPath: SupportPath
    private lateinit var storeClosedPath: SupportPath

    private lateinit var locationReturnPath: SupportPath

    private lateinit var otherPath: SupportPath

    private lateinit var locationIssuePath: SupportPath
    private lateinit var locationDetailsPath: SupportPath
    private lateinit var attemptCollectionPath: SupportPath
	private var cancelPickupPath: SupportPath? = null
    private lateinit var contactSupportPath: SupportPath
    private lateinit var removeMeBlockPath: SupportPath

    private lateinit var itemMissingPath: SupportPath
    private lateinit var extraItemPath: SupportPath
    private lateinit var otherDetailsPath: SupportPath

    /** Returns the views of the support path with the given name. */
    private fun getViewsFor(path: SupportPath.Name) = when (path) {
            SupportPath.Name.INITIAL -> initialPath!!.views
            SupportPath.Name.PICKUP_ISSUE -> pickupIssuePath!!.views
            SupportPath.Name.REMOVE_ME -> removeMePath.views
            SupportPath.Name.CANCEL_WAIT -> cancelWaitPath!!.views
            SupportPath.Name.CANCEL_NO_WAIT -> cancelNoWaitPath.views
            SupportPath.Name.CANCEL_DECLINED -> cancelDeclinedPath!!.views
            SupportPath.Name.CANCEL_PERMISSION -> cancelPermissionPath!!.views
            SupportPath.Name.INCORRECT_DIMENSIONS -> incorrectDimensionsPath!!.views
            SupportPath.Name.RECIPIENT_UNAVAILABLE -> recipientUnavailablePath!!.views
            SupportPath.Name.RECIPIENT_INTOXICATED -> recipientIntoxicatedPath.views
            SupportPath.Name.RECIPIENT_REFUSED -> recipientRefusedPath.views
            SupportPath.Name.PERMISSION_GRANTED -> permissionGrantedPath!!.views
            SupportPath.Name.ADDRESS_ISSUE -> addressIssuePath!!.views
            SupportPath.Name.ANOTHER_ISSUE -> anotherIssuePath!!.views
            SupportPath.Name.REMOVE_EARLY -> removeEarlyPath.views
            SupportPath.Name.ORDER_INCOMPLETE -> orderIncompletePath.views
            SupportPath.Name.IDENTITY_ISSUE -> identityIssuePath!!.views
            SupportPath.Name.AGE_18_REQUIRED -> age18RequiredPath!!.views
            SupportPath.Name.LOCATION_RETURN -> locationReturnPath.views
            SupportPath.Name.CONFIRM_RETURN -> confirmReturnPath!!.views
            SupportPath.Name.SCAN_REQUIRED -> scanRequiredPath.views
            SupportPath.Name.SCAN_REQUIRED_18 -> scanRequired18Path.views
            SupportPath.Name.WAIT_TIME_EXCEEDED -> waitTimeExceededPath.views
            SupportPath.Name.ITEM_ALREADY_DELIVERED -> itemAlreadyDeliveredPath!!.views
            SupportPath.Name.ITEM_NOT_IN_STOCK -> itemNotInStockPath.views
            SupportPath.Name.ORDER_CANCELED -> orderCanceledPath.views
            SupportPath.Name.LOCATION_ACCESS -> locationAccessPath.views
            SupportPath.Name.NO_SAFE_PLACE -> noSafePlacePath.views
            SupportPath.Name.RECIPIENT_REFUSING -> recipientRefusingPath.views
            SupportPath.Name.DONT_WANT_GIG -> dontWantGigPath.views
            SupportPath.Name.VERIFY_OPTIONAL_SCAN_DELIVERY -> verifyOptionalScanDelivery.views
            SupportPath.Name.KIOSK_ISSUE -> kioskIssuePath!!.views
            SupportPath.Name.COLLECTION_ISSUE -> collectionIssuePath.views
            SupportPath.Name.LOCATION_ISSUE -> locationIssuePath.views
            SupportPath.Name.LOCATION_DETAILS -> locationDetailsPath.views
            SupportPath.Name.ATTEMPT_COLLECTION -> attemptCollectionPath.views
            SupportPath.Name.CANCEL_COLLECTION -> cancelCollectionPath!!.views
            SupportPath.Name.CANCEL_PICKUP -> cancelPickupPath!!.views
            SupportPath.Name.STORE_CLOSED -> storeClosedPath.views
            SupportPath.Name.CONTACT_SUPPORT -> contactSupportPath.views
            SupportPath.Name.LEAVE_BLOCK -> leaveBlockPath.views
            SupportPath.Name.REMOVE_ME_BLOCK -> removeMeBlockPath.views
            SupportPath.Name.BLOCK_HELP -> blockHelpPath!!.views
            SupportPath.Name.OTHER -> otherPath.views
            SupportPath.Name.OTHER_DETAILS -> otherDetailsPath.views
            SupportPath.Name.ITEM_MISSING -> itemMissingPath.views
            SupportPath.Name.EXTRA_ITEM -> extraItemPath.views
            else -> listOf()
        }
  /**
   * All reusable views from the JSON. A VIEW-type entry finds one here by name and shows it with
   * its own conditions.
   */
  private lateinit var reusableSupportViews: List<SupportView>
  private var cancelDeclinedPath2: SupportPath? = null
  private var gigCancelPath: SupportPath? = null
  private var currentPath: SupportPath? = null

  /**
   * Builds at most one widget for viewData and swaps it into the container. Types that produce no
   * widget (CHAT, ROSIE, PATH, VIEW, FAQ, MESSAGE_BLOCK_SUPPORT, HELPCENTER) either act or recurse
   * into showViews, leaving view null so the container is untouched here.
   */
  private suspend fun showView(viewData: SupportView) {
    Log.d("support_flow_test", "showView $viewData")
    var view: View? = null
    when (viewData.type) {
      SupportView.Type.ACTION -> {
        view = SupportContentView(requireActivity())
        view.setTitle(viewData.title)
        // Only a view titled exactly "Confirm Return" gets the return location's display address
        // in its alert. All others get the sender name, falling back to preferredName.
        if (viewData.title.equals("Confirm Return")) {
          view.addMessageAlert(viewData.alert, null, stopDetail?.gig?.returnLocation?.displayAddress)
        } else {
          view.addMessageAlert(viewData.alert, stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName, null)
        }
        // An empty or null body sets no body at all. Placeholders are checked in the order payout,
        // cancel_fee, sender_name, and only the first one found is replaced.
        viewData.body?.takeIf { it.isNotEmpty() }?.let { body ->
          when {
            body.contains("{{payout}}") -> {
              view.setBody(body.replace("{{payout}}", getString(R.string.dollar) + stopDetail?.gig?.pricing?.amountPaidToTalrador))
            }
            body.contains("{{cancel_fee}}") -> {
              // The fee follows the selected gig's size, or the stop's main gig when gigIndex
              // matches no gig detail.
              val gig = stopDetail?.getGigDetail(gigIndex) ?: stopDetail?.gig
              val cancelFee = getGigSizeValue(gig?.size)
              view.setBody(body.replace("{{cancel_fee}}", cancelFee))
            }
            body.contains("{{sender_name}}") -> {
              view.setBody(body.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: ""))
            }
            else -> {
              view.setBody(viewData.body)
            }
          }
        }
        viewData.caption.let { caption ->
          if (!caption.isNullOrEmpty() && (caption.contains("{{choice_name}}") || caption.contains("{{order}}"))) {
            val con = consolidations?.filter { it.id == consolidationId }
            val noun = stopDetail?.getGigIds()?.size ?: 0
            var pckgngStr: String
            var onlySelected = true
            if (con != null && con.isNotEmpty()) {
              // Pickup stops show the chosen consolidation's title. Delivery stops with no gig
              // chosen list every gig, or only those needing a signature when lastButtonName is a
              // failure reason. A chosen gig shows just that gig.
              if (stopDetail?.isPickup == true) {
                pckgngStr = con.first().title + "\n"
              } else if (gigIndex <= 0) {
                var failureGig = if (ValidationUtils.isFailureReason(lastButtonName)) {
                  stopDetail?.gigDetails?.filter { detail -> requiresSignature(detail.id) } ?: emptyList()
                } else {
                  emptyList()
                }
                // For example, with 3 gigs, 1 needing a signature and a failure reason, failureGig
                // has 1 entry, so onlySelected is false and the partial-failure alert is added
                // below. With 0 or all 3 matching, onlySelected stays true.
                onlySelected = failureGig.isEmpty() || failureGig.size == stopDetail?.gigDetails?.size
                pckgngStr = ""
                if (failureGig.isNotEmpty()) {
                  failureGig.forEachIndexed { index, detail ->
                    pckgngStr += "${detail.referenceId} - ${detail.deliveryAgent?.name ?: ""}"
                    if (index+1 < failureGig.size) pckgngStr += "\n"
                  }
                } else {
                  stopDetail?.gigDetails?.forEachIndexed { index, detail ->
                    pckgngStr += "${detail.referenceId} - ${detail.deliveryAgent?.name ?: ""}"
                    if (index+1 < (stopDetail?.gigDetails?.size ?: 0)) pckgngStr += "\n"
                  }
                }
              } else {
                stopDetail?.getGigDetail(gigIndex).run {
                  pckgngStr = "${this?.referenceId} - ${this?.deliveryAgent?.name ?: ""}"
                }
              }
            } else {
              // Without a chosen consolidation, the generic pickup info string is used instead of
              // package lines.
              pckgngStr = getString(R.string.package_pickup_info)
            }

            var previous = ""
            var additional = ""

            // Alerts are considered only when no gig is chosen. A return stop where all or none of
            // the gigs failed gets the partial-return warning. A partial failure gets both info
            // texts.
            if (gigIndex <= 0) {
              if (onlySelected) {
                if (stopDetail?.isReturn() == true) {
                  previous = getString(R.string.partial_return_cancel_warning1)
                }
              } else if (onlySelected.not()) {
                previous = getString(R.string.partial_efail_info)
                additional = getString(R.string.info_uds_efail)
              }
            }

            if (additional.isEmpty()) {
              // The previous-only alert appears only on stops with more than one gig; a null
              // gigDetails list counts as one and shows nothing.
              if (previous.isNotEmpty() && (stopDetail?.gigDetails?.size ?: 1) > 1) {
                view.addAlert(previous, additional, SupportAlertView.Type.INFO)
              }
            } else {
              view.addAlert(previous, additional, SupportAlertView.Type.INFO)
            }
            // item is looked up among the consolidations already filtered to consolidationId,
            // matched on the main gig's consolidationId. For example, title "Route 5", cities
            // "Austin" and "Dallas" and payout "40" give "Route 5\nAustin to Dallas, $40".
            val item = con?.find { i -> i.id == stopDetail?.gig?.consolidationId }
            val first = item?.firstStop?.city ?: ""
            val last = item?.lastStop?.city ?: ""
            val pay = item?.payout ?: ""
            val name = item?.title ?: ""
            val information = "$name\n$first to $last, $$pay"
            // Every token is replaced in one chain, and tokens absent from the caption are no-ops.
            // {{multi_gig_support_text}}, {{support_text}} and {{gig_information}} all receive the
            // same pckgngStr.
            view.setCaption(caption
              .replace("{{multi_gig_support_text}}", pckgngStr)
              .replace("{{support_text}}", pckgngStr)
              .replace("{{choice_name}}", choiceName ?: "")
              .replace("{{order}}", stopDetail?.gig?.referenceId ?: "")
              .replace("{{reference_title}}", stopDetail?.gig?.referenceId ?: "")
              .replace("{{return_customer}}", stopDetail?.gig?.pickupAgent?.name ?: "")
              .replace("{{package_count}}", requireContext().resources.getQuantityString(R.plurals.pluralPackageCount, noun, noun))
              .replace("{{consolidation_information}}", information)
              .replace("{{block_title}}", getBlock()?.zone?.friendlyName ?: "")
              .replace("{{block_time}}", DateUtils2.formatBlockRange(getBlock()))
              .replace("{{gig_information}}", pckgngStr))
          } else if (!caption.isNullOrEmpty() && caption.contains("{{multi_gig_support_text}}")) {
            // Captions holding only {{multi_gig_support_text}} always list every gig as
            // "referenceId - agent name", one per line with no trailing newline.
            var pckgngStr = ""
            stopDetail?.gigDetails?.forEachIndexed { index, gigDetail ->
              pckgngStr += "${gigDetail.referenceId} - ${gigDetail.deliveryAgent?.name ?: ""}"
              if (index+1 < (stopDetail?.gigDetails?.size ?: 0)) pckgngStr += "\n"
            }

            view.setCaption(viewData.caption!!.replace("{{multi_gig_support_text}}", pckgngStr))

          } else {
            view.setCaption(viewData.caption)
          }
        }
        // {{sender_name}} in a button label is filled the same way as in the alert. The JSON type
        // sets the widget slot: PRIMARY fills the tertiary slot, SECONDARY the quaternary,
        // OPTIONAL the secondary and DESTRUCTIVE the primary.
        viewData.buttons?.forEach { button ->
          val name = when {
            button.name.contains("{{sender_name}}") ->
              button.name.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
            else -> button.name
          }
          when (button.type) {
            SupportButton.Type.PRIMARY -> view.setTertiaryButton(name, createClickListener(button))
            SupportButton.Type.SECONDARY -> view.setQuaternaryButton(name, createClickListener(button))
            SupportButton.Type.OPTIONAL -> view.setSecondaryButton(name, createClickListener(button))
            SupportButton.Type.DESTRUCTIVE -> view.setPrimaryButton(name, createClickListener(button))
          }
        }
      }

      SupportView.Type.LIST -> {
        // If the current inputs include a consolidation chooser, consolidations must contain one
        // with consolidationId, since first throws otherwise. A null list returns without showing
        // anything.
        var info = if (inputs.find { it.type == SupportView.Type.CONSOLIDATION_CHOICE } != null) {
          val con = consolidations?.first { it.id == consolidationId } ?: return
          context?.getString(
            R.string.consolidation_display,
            con.stops?.firstOrNull()?.location?.city,
            con.stops?.lastOrNull()?.location?.city,
            "$${con.formattedPrice}"
          ).toString()
        } else {
          // Otherwise the selected gig shows "ref - patient name" (or the agent name) once the
          // driver has arrived at pickup, and only its title before that. The "patient name" label
          // is matched ignoring case.
          val gig = stopDetail?.getGigDetail(gigIndex)
          val patientName =
            gig?.pickupInfo?.firstOrNull { it?.label?.equals("patient name", true) == true }
          (if (gig?.hasEvent(EventType.ARRIVED_AT_PICKUP) == true) {
            "${gig.refId ?: gig.title} - ${patientName?.value ?:gig.deliveryAgent?.name}"
          } else {
            gig?.title
          }).toString()
        }
        // a missing value turns into the text "null" above
        if (info == "null") info = ""

        view = SupportOptionsView(requireActivity()).apply {
          setTitle(viewData.title)
          setBody(viewData.body)
          // Pluralised package count taken from the stop's gig ids, used for {{package_count}} in
          // the caption and in each row name.
          val size = stopDetail?.getGigIds()?.size ?: 0
          val pckgngStr = requireContext().resources.getQuantityString(R.plurals.pluralPackageCount, size, size)
          setCaption(viewData.caption
            ?.replace("{{support_text}}", info)
            ?.replace("{{package_count}}", pckgngStr)
            ?.replace("{{consolidation_title}}", getConsolidationTitle())
            ?.replace("{{consolidation_titles}}", consolidations?.joinToString { it.title.orEmpty() } ?: "")
            ?.replace("{{return_customer}}", stopDetail?.gig?.pickupAgent?.name ?: "")
            ?.replace("{{block_title}}", getBlock()?.zone?.friendlyName ?: "")
            ?.replace("{{block_time}}", DateUtils2.formatBlockRange(getBlock()))
            ?.replace("{{single_information}}", info)
            ?.replace("{{gig_information}}", info)
            ?.replace("{{consolidation_information}}", info))
          showAlert(viewData.alert, viewData.alertCaption)
          val choices = mutableListOf<SupportItem>()
          // The filled-in name is written back onto the shared SupportItem, so later showings of
          // the same view already hold the replaced text.
          viewData.choices.forEach { support ->
            support.name = support.name
              .replace("{{waited_minutes}}", "${resolveWaitTime(true)} minutes")
              .replace("{{package_count}}", requireContext().resources.getQuantityString(R.plurals.pluralPackageCount, size, size))
            // A row is kept only if every typed condition equals its expected value; untyped
            // conditions are skipped. This differs from showViews, where any single matching
            // condition is enough. Rows without conditions are always kept.
            support.conditions?.takeIf { it.isNotEmpty() }?.let { conditions ->
              var allMatch = true
              conditions.forEach { condition ->
                val type = condition.type ?: return@forEach
                val value = checkCondition(type)
                if (value != condition.value) allMatch = false
              }
              if (allMatch) choices.add(support)
            } ?: choices.add(support)
          }

          addOptionRows(choices, getItemClickListener(choices))
        }
      }

      // The INPUT branch requires a body, since body!! throws otherwise. Buttons receive this
      // form, so runSupportButton can validate and read its fields. Only SECONDARY (secondary
      // slot) and OPTIONAL (primary slot) buttons are rendered; other types are dropped.
      SupportView.Type.INPUT -> {
        view = InputFormView(requireActivity()).apply {
          setTitle(viewData.title)
          setBody(viewData.body!!.let {
            when {
              it.contains("{{sender_name}}") ->
                it.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
              else -> viewData.body
            }
          })
          setCaption(viewData.caption)
          showAlert(viewData.alert, stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
          viewData.inputs.forEach { setInput(it) }
          viewData.buttons?.forEach { support ->
            val name = when {
              support.name.contains("{{sender_name}}") ->
                support.name.replace("{{sender_name}}", stopDetail?.gig?.sender?.name ?: stopDetail?.gig?.sender?.preferredName ?: "")
              else -> support.name
            }
            when (support.type) {
              SupportButton.Type.SECONDARY -> setSecondaryButton(name, createClickListener(support, this))
              SupportButton.Type.OPTIONAL -> setPrimaryButton(name, createClickListener(support, this))
              else -> {}
            }
          }
        }
      }

      // The TIMER branch counts down to the wait deadline. The deadline runs from the recorded
      // recipient contact time, or from arrival when there is none.
      SupportView.Type.TIMER -> {
        view = SupportTimerView(requireActivity()).apply {
          setTitle(viewData.title)
          setBody(viewData.body)
          setCaption(viewData.caption)
          val gig = stopDetail?.getGigDetail(gigIndex) ?: stopDetail?.gig
          val arrivedAt = gig?.getArrivedTime(stopDetail?.isPickup ?: true)
          if (gig != null && arrivedAt != null) {
            timerJob?.cancel()
            timerJob = lifecycleScope.launch {
              val contactedAt = getRecipientContactTime() ?: arrivedAt
              // computeArrivalDuration returns an absolute epoch time, so subtracting now leaves
              // the remaining milliseconds. For example, arrival at 10:00 with a 10-minute wait,
              // checked at 10:04, gives 360000 and the text starts at "6:00". A deadline already
              // past gives a non-positive value, so the path is shown at once.
              timestamp = computeArrivalDuration(gig, contactedAt) - DateTime.now().millis
              countdownTimer(timestamp, 1000L, { time ->
                setTimerText(DateTimeFormat.forPattern("m:ss").print(time))
              }, {
                countdownRunning = false
                timestamp = 0L
                lifecycleScope.launch {
                  // When the countdown ends it moves on to the view's configured path;
                  // viewData.path must be set.
                  showViews(getViewsFor(viewData.path!!))
                }
              })
            }
          } else {
            // With no gig or no arrival time there is nothing to count, so the flow jumps straight
            // to the path. The return skips adding the timer widget.
            showViews(getViewsFor(viewData.path!!))
            return
          }
        }
      }

      // Each row is tagged with its gig's id; gigItemClick handles the tap.
      SupportView.Type.GIG_CHOICE -> {
        view = GigListView(requireActivity()).apply {
          setTitle(viewData.title)
          addGigRows(stopDetail?.gigDetails, getGigItemClickListener())
        }
      }

      // Title and body come from string resources rather than the JSON. The last flag tells the
      // rows whether the missing-bag flow is enabled.
      SupportView.Type.ITEM_CHOICE -> {
        view = GigListView(requireActivity()).apply {
          setTitle(resources.getString(R.string.duplicate_gig_barcodes))
          setBody(resources.getString(R.string.duplicate_gig_message))
          addBatchScanRows(stopDetail?.gigDetails, getMailInnovationsItemClickListener(), preferenceStore.enableMissingBagItemFlowAtDelivery)
        }
      }

      SupportView.Type.CONSOLIDATION_CHOICE -> {
        view = GigListView(requireActivity()).apply {
          setTitle(viewData.title)
          addConsolidationRows(consolidations, getConsolidationItemClickListener())
        }
      }

      // When checkForCancellationRequirement holds, the path is followed instead of opening chat;
      // otherwise messaging opens with its flag true.
      SupportView.Type.CHAT -> {
        if (checkForCancellationRequirement()) {
          showViews(getViewsFor(viewData.path!!))
        } else  {
          messageSupport(true)
        }
      }

      // When chat deflection is off, this opens the support chat with a chat id stored in driver
      // preferences. The id is created once as a random UUID and reused afterwards. The
      // consolidation sent is the chosen one, or the first when consolidationId is 0.
      SupportView.Type.ROSIE -> {
        if (preferenceStore.menuChatDeflection.not()) {
          val token = presenter.driverPreferences.chatId.takeIf { !it.isNullOrEmpty() }
              ?: UUID.randomUUID().toString()
          presenter.driverPreferences.chatId = token
          val category = if (stopDetail!!.isPickup) "pickup" else "delivery"
          val pharmacy = stopDetail!!.gig?.hasCertification(DeliveryCertification.PHARMACY_GIG) == true
          val allow = stopDetail!!.gig?.settings?.allowPartialBarcodeMatch ?: false
          val consolidation = if (consolidationId == 0) consolidations?.firstOrNull()?.id else consolidationId
          ContactLauncher.openSupportChat(activity,
            profileStore.getProfile(), true, category, stopDetail!!.gig?.shipmentType, choiceName,
          stopDetail!!.getGigDetail(gigIndex)?.showableSupportId,"", token, allow, pharmacy, consolidation?.toString() ?: "",
          stopDetail!!.getGigDetail(gigIndex)?.sender?.id?.toString(), currentStatus?.take(100))
        } else {
          messageSupport(false)
        }
      }

      SupportView.Type.PATH -> {
        showViews(getViewsFor(viewData.path!!))
      }

      SupportView.Type.VIEW -> {
        // The reusable view's conditions are overwritten in place with this entry's conditions,
        // then it goes through showViews so they are applied. An unknown name shows nothing.
        reusableSupportViews.find { it.name == viewData.view }?.also {
          it.conditions = viewData.conditions
          showViews(listOf(it))
        }
      }

      SupportView.Type.FAQ -> {
        GetHelpFragment().show(requireActivity().supportFragmentManager, "GetHelpFragment")
      }

      SupportView.Type.MESSAGE_BLOCK_SUPPORT -> {
        messageSupport(true)
      }

      SupportView.Type.HELPCENTER -> {
        disableSalesForceChat()
      }
    }
    // Any non-timer widget stops a running countdown. The container is emptied, the slide
    // transition begins, and then the new widget is added so it animates in.
    view?.also {
      if (it !is SupportTimerView) {
        timerJob?.cancel()
        countdownRunning = false
      }
      binding?.parkingBayContainerLinearlayout?.removeAllViews()
      applyEndTransition()
      binding?.parkingBayContainerLinearlayout?.addView(it)
    }
  }
	private var previousStatus: String? = null

	// Shows the first view without conditions, or the first one with a condition that matches.
	private suspend fun showViews(views: List<SupportView>) {
		// Views are tried in list order. A view with conditions is shown as soon as one of them
		// passes, checked in order. If no view qualifies, nothing is shown and the previous screen
		// stays.
		for (view in views) {
			if (view.conditions.isNullOrEmpty()) {
				showView(view)
				return
			}
			for (condition in view.conditions!!) {
				// A condition with no type counts as passing.
				if (condition.type == null || checkCondition(condition.type!!) == condition.value) {
					Log.d("support_flow_test", "showView")
					showView(view)
					return
				}
			}
		}
	}

	private fun showWebPage(page: WebViewFragment.Page) {
		val bundle = Bundle()
		val fragment = WebViewFragment()
		val supportFragmentManager = requireActivity().supportFragmentManager
		bundle.putSerializable("page", page)
		fragment.arguments = bundle
		fragment.show(supportFragmentManager, "WebViewFragment")
	}

	private suspend fun getRecipientContactTime(): DateTime? {
		// Null when the repository has no recipient record for the main gig.
		return talradorRoomRepository
			.getRecipient(stopDetail!!.gig.id)?.let {
				DateTime.parse(it.recipientContacted)
			}
	}

	private fun launchContact() {
		ContactLauncher.dialPhone(activity, "")
	}

	private suspend fun storeBarcodesSkipped(gig: GigDetail) {
		// The optional barcodes are stored as a JSON string in the skipped field. An existing scan
		// record is reused so its other fields are kept, otherwise a new one is created for the
		// gig id.
		val barcodes = json.encodeToString(gig.optionalBarcodes)
		val barcodeScan = getBarcodeData(gig.id) ?: BarcodeScan(gig.id)
		talradorRoomRepository.storeBarcodes(barcodeScan.copy(skipped = barcodes))
	}

	private suspend fun getSenderSupportName(): String {
		// Empty when there is no stop or no stored support record.
		return if (stopDetail == null) {
			""
		} else talradorRoomRepository.getSupport(stopDetail!!.gig.id)?.senderSupportName.orEmpty()
	}

	private fun getConsolidationTitle(): String {
		// With a consolidation chosen, gives that one's title; otherwise the first consolidation's
		// title. Gives an empty string when nothing matches or the list is null.
		return if (hasActiveRequests()) {
			consolidations?.filter {
				it.id == consolidationId
			}?.firstOrNull()?.title.orEmpty()
		} else {
			consolidations?.firstOrNull()?.title.orEmpty()
		}
	}

	private fun requiresSignature(): Boolean {
		// Stop-level signature flag, as opposed to the per-gig overload requiresSignature(gigId).
		return stopDetail!!.isSignatureRequired()
	}

	private fun shouldShowSignature(): Boolean {
		// True when the stop needs a signature, the selected gig's stop is not completed, and the
		// main gig is not a pharmacy gig.
		return requiresSignature() && !anyGigIdMatches(arrayListOf(gigIndex)) &&
			!stopDetail!!.gig.hasCertification(DeliveryCertification.PHARMACY_GIG)
	}

	/**
	 * Returns the deadline as epoch milliseconds. For a pickup with a scheduled time that the
	 * driver arrived before, the wait starts at the scheduled time. For example, scheduled 10:00,
	 * arrival 9:50 and a 15-minute wait give 10:15, while arrival at 10:05 gives 10:20.
	 */
	private fun computeArrivalDuration(gigDetail: GigDetail, arrivedAt: DateTime) =
		if (stopDetail?.isPickup == true) {
			(if (!gigDetail.pickupTime.isNullOrEmpty() && arrivedAt.isBefore(gigDetail.pickupDateTime)) {
				gigDetail.pickupDateTime!!.plusMinutes(resolveWaitTime(true))
			} else {
				arrivedAt.plusMinutes(resolveWaitTime(true))
			}).millis
		} else {
			arrivedAt.plusMinutes(resolveWaitTime(false)).millis
		}

    // endregion

    // region - private

    private fun resolveWaitTime(isPickup: Boolean): Int {
        // A selected gig that exists overrides the default with its own custom wait; a null custom
        // value falls back to the preference default. All values are minutes.
        if (gigIndex != 0 && stopDetail?.getGigDetail(gigIndex) != null) {
            val gigDetail: GigDetail? = stopDetail?.getGigDetail(gigIndex)
            return if (isPickup) {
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
        // Each error code maps to one check: EMPTY needs non-blank text, OVER_400_CHAR at most 400
        // characters, VALID_NAME at least 3, and the three date codes go to validateDateInput.
        // Each failing check puts its own message on the field.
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
        // 0 is the "no gig" value. onViewCreated already replaces it for single-gig stops, so this
        // is true there even without a tap.
        return gigIndex != 0
    }

    private fun requiresSignature(gigId: Int): Boolean {
        // True if the gig itself requires a signature or its stop is already completed.
        return checkSignatureRequired(gigId) || anyGigIdMatches(arrayListOf(gigId))
    }

    private fun checkSignatureRequired(gigId: Int): Boolean {
        // gigId must belong to the stop, since both !! throw otherwise.
        return stopDetail!!.getGigDetail(gigId)!!.isSignatureRequired
    }


    // Every input is validated, not only up to the first invalid one.
    private fun validateInputList(inputs: List<SupportInput>, view: InputFormView): Boolean {
        // The keyboard is hidden before any error is shown.
        view.hideKeyboard()
        var isValid = true
        inputs.forEach { input ->
            if (!validateInput(input, view)) isValid = false
        }
        return isValid
    }

    private suspend fun hasAdditionalInfoInput(): Boolean {
        // True only when a support record exists and its additionalInfoReturn is non-empty.
        // submitAdditionalInfo fills it from the form.
        return talradorRoomRepository.getSupport(stopDetail!!.gig.id)?.let {
            it.additionalInfoReturn.isNotEmpty()
        } ?: false
    }

    private fun hasReturnLocation(): Boolean {
        return stopDetail!!.gig.returnLocation != null
    }

    private suspend fun verifyIdentity(view: InputFormView) {
        // Fields are read by their form keys; a missing name or ID type becomes "". The birth date
        // is converted by DateUtils2 before it is stored as a manual entry. The active route is
        // refreshed afterwards.
        val gigId = stopDetail!!.gig.id
        val validatedInputs = view.getValidatedInputs()
        val recipientIdName = validatedInputs["recipient_id_name"] ?: ""
        val birthDate = DateUtils2.convertDateFormat(validatedInputs["birth_date"])
        val idType = validatedInputs["id_type"] ?: ""
        talradorRoomRepository.verifyIdentity(
            gigId,
            recipientIdName,
            birthDate,
            idType,
            "manual_entry"
        )
        presenter.activeRouteFragment?.refresh()
    }

    // endregion

    // region - scans

    private fun isNearStop(): Boolean {
        // The profile's skip-geofence setting forces true. Otherwise the main gig must carry the
        // NEAR_PICKUP or NEAR_DELIVERY event matching the stop kind.
        val skipGeofenceTesting =
            profileStore.getProfile()?.profileSettings?.getSkipSupportGeofence(preferenceStore)
                ?: false
        return when {
            skipGeofenceTesting -> true
            stopDetail!!.isPickup -> stopDetail!!.gig.hasEvent(EventType.NEAR_PICKUP)
            else -> stopDetail!!.gig.hasEvent(EventType.NEAR_DELIVERY)
        }
    }

    private suspend fun verifyOptionalScanDelivery() {
        // Every gig's optional barcodes are recorded as skipped before the stop's scan and verify
        // steps are marked complete.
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
        presenter.driverPreferences.saveStopCompletion(
            "Preferences.Stop.Complete.Verify",
            presenter.driverPreferences.getStopActive() ?: "",
            true
        )

        (activity?.supportFragmentManager?.findFragmentByTag("GigPhotoFragment") as GigPhotoFragment?)?.dismiss()

        dismiss()
    }

    // endregion

    // region - navigation

    private fun isNearArrival(): Boolean {
        // Same skip rule as isNearStop, but it requires the ARRIVED_AT_PICKUP or
        // ARRIVED_AT_DELIVERY event.
        val skipGeofenceTesting =
            profileStore.getProfile()?.profileSettings?.getSkipSupportGeofence(preferenceStore)
                ?: false
        return when {
            skipGeofenceTesting -> true
            stopDetail!!.isPickup -> stopDetail!!.gig.hasEvent(EventType.ARRIVED_AT_PICKUP)
            else -> stopDetail!!.gig.hasEvent(EventType.ARRIVED_AT_DELIVERY)
        }
    }

    // endregion

    // region - animations

    private fun applyEndTransition() {
        // Does nothing once the view binding is gone. Otherwise it starts a delayed slide-from-end
        // transition on the container, so the view added right after it slides in.
        binding ?: return
        val contentLayout = binding!!.parkingBayContainerLinearlayout
        val slideTransition =
            Slide(Gravity.END)
        TransitionManager.beginDelayedTransition(contentLayout, slideTransition)
    }

    // endregion

    private suspend fun verifySenderSupportName(view: InputFormView) {
        // Stores the entered representative name for the main gig. hasSenderSupportName and the
        // sender-permission conditions then read it.
        val gigId = stopDetail!!.gig.id
        val validatedInputs = view.getValidatedInputs()
        talradorRoomRepository.verifySenderSupportName(
            gigId,
            validatedInputs["sender_representative_name"].orEmpty()
        )
    }

    private fun needsAgeCheck(): Boolean {
        // True when the stop needs an 18+ check and none of its gigs' stops are completed.
        return stopDetail!!.is18PlusRequired() && !anyGigIdMatches(
            stopDetail!!.getGigIds()
        )
    }

    /**
     * Static accessors for private state.
     */
    companion object {
        /**
         * Static accessors that let code outside the fragment read or set some private path fields
         * and gigIndex.
         */
        fun getPackageNotSealedPathAlt(fragment: SupportFragment): SupportPath? {
            return fragment.packageNotSealedPathAlt
        }

        fun setDeliveryPath2(fragment: SupportFragment, arg: SupportPath?) {
            fragment.deliveryPath2 = arg
        }

        fun getGigIndex(fragment: SupportFragment): Int {
            return fragment.gigIndex
        }

        fun setCollectionPath(fragment: SupportFragment, arg: SupportPath?) {
            fragment.collectionPath = arg
        }

        fun setArrivalPath2(fragment: SupportFragment, arg: SupportPath?) {
            fragment.arrivalPath2 = arg
        }

        fun getIdentityIssuePath(fragment: SupportFragment): SupportPath? {
            return fragment.identityIssuePath
        }

        fun setConfirmPath(fragment: SupportFragment, value: SupportPath?) {
            fragment.confirmPath = value
        }

        fun getConsolidationPath(fragment: SupportFragment): SupportPath? {
            return fragment.consolidationPath
        }

        /**
         * newInstance writes these same keys as string literals and onViewCreated reads them
         * through the constants, so changing a constant also requires changing newInstance.
         */
        const val KEY_APP_MENU_PATH = "SupportFragment.AppMenuPath"
        const val KEY_CONSOLIDATION = "SupportFragment.CONSOLIDATIONS"
        const val KEY_GIG_ID = "SupportFragment.GigId"
        const val KEY_START_PATH = "SupportFragment.StartPath"
        const val KEY_STOP_DETAIL = "SupportFragment.StopDetail"
        /**
         * gigId 0 means no gig is preselected. A null stopDetail makes onViewCreated show the
         * initial path regardless of startPath.
         */
        fun newInstance(
                        stopDetail: StopDetail?,
                        startPath : StartPath,
                        consolidations : ArrayList<Consolidation>,
                        gigId     : Int     = 0,
                        appMenuPath: String? = ""
                    ) = SupportFragment().apply {
                         arguments = Bundle().apply {
                             putSerializable("SupportFragment.StopDetail", stopDetail)
                             putSerializable("SupportFragment.StartPath" , startPath)
                             putSerializable("SupportFragment.CONSOLIDATIONS", consolidations)
                             putInt( "SupportFragment.GigId"  , gigId     )
                             putString("SupportFragment.AppMenuPath", appMenuPath)
                         }
                    }
    }

    private var cancelNoWaitPath2: SupportPath? = null
    private var supportPath: SupportPath? = null
    private var cancel = true
    private var countdown: Long = -1
    private var timeDiff: Long = -1
    private var driverName: String? = null
    private var position = 0

    /**
     * True when any non-empty recipient contact time is stored, whatever its relation to arrival.
     */
    private suspend fun hasContacted(): Boolean =
        talradorRoomRepository.getRecipient(stopDetail!!.gig.id)?.recipientContacted?.isNotEmpty() == true

    /**
     * Needs both a known arrival time and a stored contact time, and gives false otherwise. An
     * override flag forces true. Otherwise the contact must come after arrival: for example,
     * arrival at 10:00 and contact at 9:55 give false.
     */
    private suspend fun hasRecipientContacted() : Boolean {
        val recipient = talradorRoomRepository.getRecipient(stopDetail!!.gig.id)
        stopDetail!!.gig.getArrivedTime(stopDetail!!.isPickup)?.let { arrivalTime ->
            recipient?.recipientContacted?.let { recipientTime ->
                return if (recipient.recipientContactedOverride) {
                    true
                } else {
                    DateTime.parse(recipientTime).isAfter(arrivalTime)
                }
            }
        }
        return false
    }

    /**
     * Loads every route gig that shares the selected gig's consolidation and is true when there
     * are at least two. With no selected gig detail or no route data it is false, so CANCEL_PAY
     * holds.
     */
    private val hasSharedConsolidation: Boolean get () {
        stopDetail!!.getGigDetail(gigIndex)?.let {gigDetail ->
            preferenceStore.driverRoute?.gigIds?.let { gigIds ->
                preferenceStore.getGigDetails(gigIds)?.filter { it.consolidationId == gigDetail.consolidationId }?.let {
                    return it.size > 1
                }
            }
        }
        return false
    }

    private fun anyGigIdMatches(gigIds: ArrayList<Int>): Boolean {
        // Stops at the first id whose stop the presenter reports as completed; an empty list gives
        // false.
        for (gigId in gigIds) {
            if (presenter.isStopCompleted(gigId)) {
                return true
            }
        }
        return false
    }

    private val hasOptionalBarcodes get() = stopDetail!!.gig.optionalBarcodes.isNullOrEmpty().not()

    /**
     * Cancels the bid on the chosen consolidation's offer. For example, "other:running late" gives
     * notes "running late" with reason "other". It is refused with an alert when the consolidation
     * already has scanned or entered barcodes. consolidations must contain consolidationId, since
     * first throws otherwise.
     */
    private suspend fun cancelBidWithReason() {
        //get the other reason
        val other = if(lastButtonName?.contains("other")==true) lastButtonName?.replace("other:", "") else ""
        val reason =  if(lastButtonName?.contains("other")==true) "other" else lastButtonName
        val body = CancelOfferBody(other, reason ?: "")
        if (isGigPartOfScannedConsolidation()) {
            showSimpleAlert()
        } else {
            consolidations?.first { it.id == consolidationId }?.let { consolidation ->
                presenter.cancelBidWithReason(consolidationId, consolidation.offer?.id, body)
            }
        }
    }

    private fun cancelCollection() {
        // Returns without any message when the stop has no gig details or no current location is
        // known. The notes text prefers currentStatus, then choiceName, then driverName.
        lifecycleScope.launch {
            if (stopDetail?.gigDetails.isNullOrEmpty()) return@launch
            val location = presenter.currentLocation ?: return@launch
            val cancellationText = currentStatus ?: choiceName ?: driverName
            val notes =
                getString(R.string.ppt_stack_abort_instructions, cancellationText )
            val unloadCodes = lastButtonName ?: ""
            val cancelData = CancelCollectionBody(
                notes,
                unloadCodes,
                image = "",
                StringLatLng(location)
            )
            // Pickup notes are stored for every gig before the collection cancel request, which is
            // followed by resumed location tracking.
            stopDetail?.gigDetails?.forEach { gigDetail ->
                val stored =
                    presenter.roomRepository.storePickupNotes(gigDetail.id, notes, lastButtonName ?: "", true)
                Log.d("Pickup_attempt_test", "stored: $stored")
            }
            presenter.cancelCollection(stopDetail!!.gigDetails, cancelData)
            presenter.trackLocation(true)
        }
    }

    private suspend fun cancelGig(name: String = "") {
        // Targets the selected gig, or the main gig when gigIndex matches no detail. A gig whose
        // consolidation already has scans is refused with an alert.
        val stop = stopDetail ?: return
        val gigDetail = stop.getGigDetail(gigIndex) ?: stop.gig
        if (isGigPartOfScannedConsolidation(gigDetail)) {
            showSimpleAlert()
            return
        }

        // An order_incomplete reason appends the breadcrumb right after the formatted text. Other
        // reasons put the breadcrumb, or choiceName when it is null, into the cancel_orders
        // string.
        var message = if (lastButtonName == "order_incomplete") {
            getString(com.talrador.drive.android.app.R.string.cancel_incomplete,
                choiceName) + appMenuPath
        } else {
            getString(com.talrador.drive.android.app.R.string.cancel_orders,
                (appMenuPath ?: choiceName))
        }

        if (getSenderSupportName().isNotEmpty()) message += " " +
            getString(com.talrador.drive.android.app.R.string.cancel_orders_description, getSenderSupportName())

        // Without a current location the cancellation silently stops here.
        val currLocation = presenter.currentLocation ?: return
        val pickupLocation = gigDetail.pickupLocation
        val options = presenter.localDataSource.getPickupRadius(pickupLocation.geofenceRadius)
        val verifyPickupLocation = presenter.localDataSource.getPickupBlockGeofence()

        // A "Confirm" button marks the gig missing. This replaces both the reason and the message
        // and skips the geofence check below.
        val markedMissing = name == "Confirm"
        if (markedMissing) {
            lastButtonName = "order_not_found_post_pickup"
            message = "Marked as missing by driver."
        }

        val body = CancelGigBody(
            message,
            lastButtonName.orEmpty(),
            pickupLocation.latitude,
            pickupLocation.longitude,
            "android")

        // The pickup dialog blocks the cancel only when the driver is farther than the pickup
        // radius, block geofence verification is on, and the skip setting is explicitly false. A
        // null profile or settings does not block.
        if (BasicLocation(currLocation.latitude, currLocation.longitude)
                .distanceTo(BasicLocation(pickupLocation.latitude, pickupLocation.longitude)) > options &&
            verifyPickupLocation && !markedMissing &&
            profileStore.getProfile()?.profileSettings?.getSkipSupportGeofence(preferenceStore) == false) {
            showConsolidationDialog()
            return
        }

        // A bulk first consolidation cancels every gig of the stop with the same body; otherwise
        // only the target gig is cancelled.
        if (consolidations?.firstOrNull()?.isBulkDelivery == true) {
            stopDetail?.gigDetails?.let { presenter.cancelGigs(it, body) }
        } else {
            presenter.cancelGig(gigDetail, body)
        }
    }

    /**
     * Returns true if the stop has any scanned gigs as part of the consolidation.
     */
    private suspend fun isGigPartOfScannedConsolidation(): Boolean {
        // Uses the chosen consolidationId. It returns at the first gig with scanned barcodes, or
        // failing that with manually entered ones.
        val stop = stopDetail!!
        val gigs = stop.gigDetails.filter { it.consolidationId == consolidationId }
        for (gig in gigs) {
            val pickup = presenter.getBarcodesScanned(gig.id).orEmpty()
            if (pickup.isNotEmpty()) return true

            val details = presenter.getBarcodesEntered(gig.id).orEmpty()
            if (details.isNotEmpty()) return true
        }
        return false
    }

    /**
     * Returns true if the stop has any scanned gigs as part of the consolidation.
     */
    private suspend fun isGigPartOfScannedConsolidation(gigDetail: GigDetail): Boolean {
        // Same check, but keyed by the given gig's own consolidation rather than consolidationId.
        val stop = stopDetail!!
        val gigs = stop.gigDetails.filter { it.consolidationId == gigDetail.consolidationId }
        for (gig in gigs) {
            val pickup = presenter.getBarcodesScanned(gig.id).orEmpty()
            if (pickup.isNotEmpty()) return true

            val details = presenter.getBarcodesEntered(gig.id).orEmpty()
            if (details.isNotEmpty()) return true
        }
        return false
    }

    private val binding3 = lazy { TODO() }

    /**
     * Maps each condition type to a live check. The callers compare the result with
     * condition.value, so a JSON condition can ask for either outcome. ITEM_CHOICE and
     * HAS_BAG_WITH_ITEMS share the same check.
     */
    private suspend fun checkCondition(condition: SupportView.Condition.Type): Boolean = when (condition) {
        SupportView.Condition.Type.APPROACHED -> isNearStop()
        SupportView.Condition.Type.ARRIVED -> isNearArrival()
        SupportView.Condition.Type.WAITED -> hasWaitTimerElapsed()
        SupportView.Condition.Type.CONTACTED -> hasContacted()
        SupportView.Condition.Type.ARRIVED_CONTACTED -> hasRecipientContacted()
        SupportView.Condition.Type.SIGNATURE_REQUIRED -> requiresSignature()
        SupportView.Condition.Type.ARRIVED_WAITED -> isNearArrival() && hasWaitTimerElapsed()
        SupportView.Condition.Type.IDENTITY_REQUIRED -> {
            // Needs an ID scan on the stop while none of its gigs' stops are completed.
            val gigIds = ArrayList(stopDetail!!.getGigIds())
            stopDetail!!.idScanRequired() && !anyGigIdMatches(gigIds)
        }
        SupportView.Condition.Type.AGE_18__REQUIRED -> needsAgeCheck()
        SupportView.Condition.Type.SCAN_REQUIRED -> isIdScanRequired()
        SupportView.Condition.Type.RECIPIENT_REQUIRED -> isSupportRequired(gigIndex)
        SupportView.Condition.Type.SIGNATURE_NO_IDENTITY -> shouldShowSignature()
        SupportView.Condition.Type.SENDER_PERMISSION_NEEDED -> senderPermissionNeeded()
        SupportView.Condition.Type.SENDER_PERMISSION_INPUT_NEEDED -> senderPermissionInputNeeded()
        SupportView.Condition.Type.SENDER_CONTACT_REQUIRED -> !hasSenderSupportContacted()
        SupportView.Condition.Type.ADDITIONAL_INFO_NEEDED -> !hasAdditionalInfoInput()
        SupportView.Condition.Type.CANCEL_PAY -> !hasSharedConsolidation
        SupportView.Condition.Type.ON_BLOCK -> hasQualifyingBlock()
        SupportView.Condition.Type.GIG_CHOSEN -> hasSelectedGig()
        SupportView.Condition.Type.ITEM_CHOICE -> hasRequiredBatchScan()
        SupportView.Condition.Type.HAS_BAG_WITH_ITEMS -> hasRequiredBatchScan()
        SupportView.Condition.Type.HAS_BAG_WITH_EXTRA_ITEMS -> requiresScan()
        SupportView.Condition.Type.CONSOLIDATION_CHOSEN -> hasActiveRequests()
        SupportView.Condition.Type.OPTIONAL_DELIVERY_SCANS -> hasOptionalBarcodes
        SupportView.Condition.Type.ALT_RETURN_ADDRESS -> hasReturnLocation()
        SupportView.Condition.Type.RETURN_CUSTOMER_HAS_NUMBER -> hasPickupAgent()
    }

    private suspend fun hasSenderSupportContacted(): Boolean {
        val roomRepo = talradorRoomRepository
        val gigId = stopDetail!!.gig.id
        // True only when a support record exists with a non-empty senderSupportContacted value.
        val support = roomRepo.getSupport(gigId)
        val contacted = support?.senderSupportContacted
        return if (contacted != null) contacted.length > 0 else false
    }

    private suspend fun hasSenderSupportName(): Boolean {
        val roomRepo = talradorRoomRepository
        val gigId = stopDetail!!.gig.id
        // True only when a support record exists with a non-empty senderSupportName value.
        val support = roomRepo.getSupport(gigId)
        val name = support?.senderSupportName
        return if (name != null) name.length > 0 else false
    }

    private suspend fun checkForCancellationRequirement(): Boolean {
        // All four must hold: en route to pickup, arrived, a sender support name stored, and at
        // most 5000 ms left on the countdown. elapsedMillis is 0 before any timer runs, so that
        // part passes on a fresh sheet.
        val stopDetail = stopDetail ?: return false
        val wasEnroute = stopDetail.hasEvent(EventType.ENROUTE_TO_PICKUP)
        val arrived = stopDetail.hasArrived()
        val senderName = getSenderSupportName()
        return wasEnroute && arrived && elapsedMillis <= 5000L && senderName.length > 0
    }

    private fun hasWaitTimerElapsed(): Boolean {
        // The profile's skip-timer setting ends the wait at once.
        val lite = profileStore.profile
        if (lite != null) {
            val settings = lite.profileSettings
            if (settings != null && settings.getSkipSupportTimer(preferenceStore)) {
                return true
            }
        }
        val gig = stopDetail!!.gig
        if (gig.hasWaited(
                stopDetail!!.isPickup,
                resolveWaitTime(true),
                resolveWaitTime(false)
            )
        ) {
            return true
        }
        // A stop without an arrival time has nothing to wait for, so it counts as elapsed.
        return stopDetail!!.gig.getArrivedTime(stopDetail!!.isPickup) == null
    }

    /**
     * Side effect: when the driver is within the stop's radius, it reports near-pickup or
     * near-delivery for all the stop's gigs. Returns false with no location or when outside.
     */
    private fun tryAutoArrive(): Boolean {
        val detail = stopDetail ?: return false
        val presenter = presenter
        val userLocation = presenter.currentLocation ?: return false
        val geofence = if (detail.isPickup) {
            presenter.localDataSource.getPickupRadius(detail.gig.pickupLocation.geofenceRadius)
        } else {
            presenter.localDataSource.getDeliveryRadius(detail.gig.deliveryLocation.geofenceRadius)
        }
        val address = if (detail.isPickup) detail.gig.pickupLocation else detail.gig.deliveryLocation
        val userPos = BasicLocation(userLocation.latitude, userLocation.longitude)
        val stopPos = BasicLocation(address.latitude, address.longitude)
        if (userPos.distanceTo(stopPos) > geofence) return false
        if (detail.isPickup) {
            presenter.nearPickupController(detail.getGigIds())
        } else {
            presenter.nearDeliveryController(detail.getGigIds())
        }
        return true
    }

    private fun refreshGigDetail() {
        // Looks up the main gig's detail by its own id and shows it; nothing happens when it is
        // not found.
        val detail = stopDetail!!
        val gigId = detail.gig.id
        val gigDetail = detail.getGigDetail(gigId) ?: return
        presenter.showGigDetail(gigDetail)
    }

    /**
     * Strictly inside the radius. The radius comes from preferenceStore, unlike tryAutoArrive and
     * cancelGig, which use presenter.localDataSource.
     */
    private fun isWithinGeofence(position: LatLng, address: Address, isPickup: Boolean): Boolean {
        val current = BasicLocation(position.latitude, position.longitude)
        val stop = BasicLocation(address.latitude, address.longitude)
        val geofence = if (isPickup) {
            preferenceStore.getPickupRadius(address.geofenceRadius)
        } else {
            preferenceStore.getDeliveryRadius(address.geofenceRadius)
        }
        return current.distanceTo(stop) < geofence
    }

    private fun confirmPermission() {
        lifecycleScope.launch {
            // With no stored sender name the fixed text "Recipient Authorized" is saved; otherwise
            // a formatted string resource carrying the name is saved for the main gig.
            val statusMessage = if (!hasSenderSupportName()) {
                "Recipient Authorized"
            } else {
                val state = getSenderSupportName()
                getString(2131952234, state)
            }
            val gigId = stopDetail!!.gig.id
            presenter.savePermissionConfirmed(gigId, statusMessage)
        }
    }
    /**
     * Mirrors the milliseconds left after each tick. sendPickupFirebaseEvent compares it with the
     * starting timestamp.
     */
    private var countdownValue: Long = 0L
    /**
     * Read from preferences on first use and then kept for the fragment's lifetime, so later block
     * changes are not seen here.
     */
    private val block by lazy { preferenceStore.getCurrentBlock() }
    private fun hasRequiredBatchScan(): Boolean {
        // Needs a non-empty required batch scan on the main gig and the missing-bag preference
        // turned on.
        return !stopDetail?.gig?.requiredBatchScan.isNullOrEmpty() && preferenceStore.enableMissingBagItemFlowAtDelivery
    }

    private fun `hasActiveRequests`(): Boolean {
        return consolidationId != 0
    }

    /**
     * "other:running late" gives notes "running late" and reason "other", while "sick" gives empty
     * notes and reason "sick". The presenter ends the cached block with the stop's gig details.
     */
    private fun `submitCancelOffer`() {
        // Free-text "other:" reasons are sent as notes with the reason "other"
        val notes = if (lastButtonName?.contains("other") == true)
            lastButtonName?.replace("other:", "")
        else ""

        val reason = if (lastButtonName?.contains("other") == true)
            "other" else lastButtonName

        presenter.endBlock(
            block,
            choiceName,
            stopDetail?.gigDetails,
            CancelOfferBody(notes, reason ?: "")
        )
    }

    /**
     * Suspends for the whole countdown. For example, totalTime 2500 with interval 1000 ticks at
     * 2500, 1500 and 500, then finishes. A non-positive total finishes at once. Cancelling the
     * coroutine during delay stops it without calling onFinish.
     */
    private suspend fun `countdownTimer`(
        totalTime: Long,
        interval: Long,
        onTick: (millisLeft: Long) -> Unit,
        onFinish: () -> Unit
    ) {
        countdownRunning = true
        elapsedMillis = totalTime

        while (elapsedMillis > 0) {
            onTick(elapsedMillis)
            delay(interval)
            elapsedMillis -= interval
            countdownValue = elapsedMillis
        }

        onFinish()
    }

    private fun `messageSupport`(salesForceChat: Boolean) {
        // The pre-chat data is built before the messaging sheet opens; the Boolean is passed
        // straight through as the sheet's first argument.
        lifecycleScope.launch {
            val checkResult = sendPickupFirebaseEvent()
            MessagingFragment.newInstance(
                salesForceChat,
                stopDetail,
                consolidations,
                checkResult
            ).show(requireActivity().supportFragmentManager, "MessagingFragment")
        }
    }

    /**
     * A return without a choice shows the error transition. A missing location stops silently.
     * When the driver is outside the delivery geofence and the preference blocks returns away from
     * delivery, the confirm dialog is shown instead.
     */
    private suspend fun `createReturnGig`() {
        if (choiceName.isNullOrEmpty()) {
            showTransitionView(SupportTransitionView.Type.ERROR, null)
            return
        }
        val currentLocation = presenter.currentLocation
        if (currentLocation == null) return
        // Returns away from the delivery location need confirmation when the preference asks for it
        val isUserNearPostCode =
            isWithinGeofence(currentLocation, stopDetail!!.gig.deliveryLocation, false)
        if (!isUserNearPostCode && preferenceStore.blockReturnAwayFromDelivery) {
            showConfirmDialog()
            return
        }
        // Target gigs are chosen in this order: the selected gig; for a failure reason, the gigs
        // needing a signature or already completed; otherwise every gig.
        val gigItem: List<GigDetail> = if (gigIndex > 0) {
            val gigDetail = stopDetail?.getGigDetail(gigIndex)
            if (gigDetail == null) ArrayList<GigDetail>() else arrayListOf(gigDetail)
        } else if (ValidationUtils.isFailureReason(lastButtonName)) {
            stopDetail?.gigDetails?.filter { requiresSignature(it.id) } ?: ArrayList()
        } else {
            stopDetail?.gigDetails ?: ArrayList()
        }
        gigItem.forEach { gig ->
            var outcome = getString(R.string.reported_outcome, choiceName)
            if (getAdditionalInfoInput().orEmpty().isNotEmpty()) {
                outcome += " " + getAdditionalInfoInput()
            }
            if (getSenderSupportName().isNotEmpty()) {
                outcome += " " + getString(R.string.sender_update_support, getSenderSupportName())
            }
            presenter.createReturnGig(gig.id, lastButtonName.orEmpty(), outcome)
        }
    }

    private fun hasQualifyingBlock(): Boolean {
        // True when any assigned block is active now; no assigned blocks means false.
        return preferenceStore.getAssignedBlocks()
            .orEmpty()
            .any { block ->
                DateUtils2.isBlockActive(block)
            }
    }

    private suspend fun `submitPickupIssue`() {
        // pickupIssuePath must be set, since !! throws otherwise.
        showViews(pickupIssuePath!!.views)
    }

    private fun `requiresScan`(): Boolean {
        // Needs a required batch scan on the main gig or any stored route detail keys, and the
        // extra-item preference turned on.
        return (!stopDetail?.gig?.requiredBatchScan.isNullOrEmpty() || !preferenceStore.getMiRouteDetailsKeys().isNullOrEmpty()) && preferenceStore.enableExtraItemFlowAtDelivery
    }

    private fun `isSupportRequired`(gigId: Int): Boolean {
        // 0 means every gig of the stop. It is true when the stop needs a signature or any of
        // those gigs' stops are completed.
        val gigIds = if (gigId == 0) ArrayList(stopDetail!!.getGigIds()) else arrayListOf(gigId)
        return requiresSignature() || anyGigIdMatches(gigIds)
    }

    @Inject
    lateinit var profileStore: DriverDataCache

    @Inject
    lateinit var preferenceStore: DriverPreferences

    lateinit var performGigEvents: PerformGigAnalytics

    @Inject
    lateinit var presenter: HomeContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window resize for the keyboard so form fields and buttons stay
        // reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Asks the active route to update when the sheet goes away, then stops both timer
        // mechanisms so no tick touches the destroyed view.
        RxBus.publish(RxEvent.UpdateActiveRoute(true))
        countdownRunning = false
        countdownTimer?.cancel()
        timerJob?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        // The stop id from the arguments is set on the parent home screen before super.onResume
        // runs.
        updatePath()
        super.onResume()
    }

    /** A sheet the home screen shows marks its stop there, so the route reload its close asks for opens no other (HomeFragment.isMapReady). */
    private fun updatePath() { (parentFragment as? HomeFragment)?.supportStopId = (arguments?.getSerializable(KEY_STOP_DETAIL) as StopDetail?)?.stopId }

    private suspend fun getAdditionalInfoInput(): String? {
        // Gives "" when no support record exists.
        val supportInfo = talradorRoomRepository.getSupport(stopDetail!!.gig.id) ?: return ""
        return supportInfo.additionalInfoReturn
    }

    private suspend fun getBarcodeData(id: Int): BarcodeScan? = withContext(Dispatchers.IO) {
        // The barcode lookup runs on the IO dispatcher, and the caller suspends until it returns.
        return@withContext talradorRoomRepository.getBarcodes(id)
    }

    private suspend fun submitAdditionalInfo(view: InputFormView) {
        // Stored under the form key "additional information for return"; a missing value becomes
        // "".
        talradorRoomRepository.saveAdditionalInfo(stopDetail!!.gig.id, view.getValidatedInputs()["additional information for return"] ?: "")
    }

    private fun hasPickupAgent() = stopDetail?.gig?.pickupAgent != null


    private fun isIdScanRequired() = stopDetail!!.idScanRequired()

    fun showTransitionView(type: SupportTransitionView.Type, errorCode: String? = null) {
        // Does nothing unless the container is visible. Errors with no code or with 401, 403 or
        // 500 also ask the presenter for an access token before the transition view replaces the
        // content.
        binding?.parkingBayContainerLinearlayout?.let {
            if (it.isVisible) {
                if (type == SupportTransitionView.Type.ERROR && (errorCode == null || errorCode == "401" || errorCode == "403" || errorCode == "500")) {
                    presenter.getAccessToken()
                }

                binding?.parkingBayContainerLinearlayout?.removeAllViews()

                val transitionView = SupportTransitionView(requireContext(), supportFragment = this)
                transitionView.showTransition(type, errorCode)

                applyEndTransition()

                binding?.parkingBayContainerLinearlayout?.addView(transitionView)
            }
        }
    }

    private fun createClickListener(button: SupportButton, view: View? = null): View.OnClickListener {
        // The form view passed here reaches runSupportButton, which uses it for validation and
        // field reads.
        return View.OnClickListener {
            lifecycleScope.launch { runSupportButton(button, view) }
        }
    }

    fun handlePackageAttempt(shouldPackageAttempt: Boolean? = false) {
        }

    /**
     * Only pickup stops produce data. For others an empty list is returned and nothing is logged.
     * tryAutoArrive may report near-pickup as a side effect.
     */
    private suspend fun sendPickupFirebaseEvent(): ArrayList<PreChatData> {
            val preChatData = ArrayList<PreChatData>()

            val stop = stopDetail
            if (stop == null || !stop.isPickup) {
                return preChatData
            }

            val isArrivedAtPickup = stop.hasEvent(EventType.ARRIVED_AT_PICKUP)
            val inAutoArrivedArea = tryAutoArrive()
            val hasSenderSupport = hasSenderSupportName()
            val senderSupportEnabled = true
            val sensitiveCta = false
            // The difference is divided by 60,000 with integer division; for example, 150000 gives
            // 2.
            val timerContinued = abs(timestamp - countdownValue).div(6_0000L)

            preChatData.add(PreChatData("in_pickup_area", inAutoArrivedArea))
            preChatData.add(PreChatData("swiped_to_arrive", isArrivedAtPickup))
            preChatData.add(PreChatData("sender_support_enabled", senderSupportEnabled))
            preChatData.add(PreChatData("timer_active", countdownRunning))
            preChatData.add(PreChatData("attempted_cancellation_in_app", sensitiveCta))

            performGigEvents.logStartChatFromPickup(
                inAutoArrivedArea, isArrivedAtPickup, senderSupportEnabled, countdownRunning, sensitiveCta, timerContinued, hasSenderSupport
            )

            return preChatData
        }

    fun validateNotEmpty(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        // A field that is neither text widget counts as empty and shows the error.
        val validation = when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> v.text.toString().isNotBlank()
            is AutoCompleteTextView -> v.text.toString().isNotBlank()
            else -> false
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }

    fun validateMinLength(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        // Counts raw characters, spaces included: "ab" fails and "abc" passes.
        val validation = when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> v.text.toString().count() >= 3
            is AutoCompleteTextView -> v.text.toString().count() >= 3
            else -> false
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }

    fun validateMaxLength(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        // Exactly 400 characters passes and 401 fails; non-text fields fail.
        val validation = when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> v.text.toString().count() <= 400
            is AutoCompleteTextView -> v.text.toString().count() <= 400
            else -> false
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }

    /**
     * A blank field fails. Only NOT_21 and NOT_18 show a message for it, so a blank DRIVER_DOB
     * fails silently. Any other field type passes.
     */
    fun validateDateInput(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        var validation = false

        when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> {
                val s = v.text.toString()

                if (s.isBlank()) {
                    if (error.code == SupportError.Code.NOT_21 || error.code == SupportError.Code.NOT_18) {
                        view.showInputError(inputName, error.message)
                    }
                    return false
                }

                val formatter = DateTimeFormat.forPattern("MM-dd-yyyy")
                // Input must match MM-dd-yyyy; otherwise the input fails validation.
                val parsedDate = try {
                    formatter.parseDateTime(s)
                } catch (e: IllegalArgumentException) {
                    view.showInputError(inputName, error.message)
                    return false
                }
                val formattedString = DateTimeFormat.forPattern("yyyy-MM-dd").print(parsedDate)
                val currentDate = DateTime.now()

                var isLegalAge = false

                when (error.code) {
                    // yearsBetween counts whole years, so someone one day short of their 18th
                    // birthday gets 17 and fails NOT_18.
                    SupportError.Code.NOT_18 -> isLegalAge = Years.yearsBetween(parsedDate, currentDate).years >= 18
                    SupportError.Code.NOT_21 -> isLegalAge = Years.yearsBetween(parsedDate, currentDate).years >= 21
                    // The entered date must differ from the driver's own date of birth
                    SupportError.Code.DRIVER_DOB -> isLegalAge = presenter.currentProfile?.hashedDateOfBirth != Sha256Hasher.sha256(formattedString)
                    else -> isLegalAge = true
                }

                validation = isLegalAge
            }

            else -> validation = true
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }
    private var lastIndex: Int = 0
    private var deliveryWaitTime: Int = 0
    private var issueKey: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        performGigEvents = PerformGigAnalytics(analyticsManager)

        // The steps run in order: read the arguments, apply defaults, pick and decode the JSON
        // resource, assign the paths, then show the start screen. Each later step depends on the
        // earlier ones.
        lifecycleScope.launch {
            if (arguments == null) {
                dismiss()
            }
            stopDetail = requireArguments().getSerializable(KEY_STOP_DETAIL) as StopDetail?
            startPath = requireArguments().getSerializable(KEY_START_PATH) as StartPath
            consolidations = requireArguments().getSerializable(KEY_CONSOLIDATION) as ArrayList<Consolidation>?
            gigIndex = requireArguments().getInt(KEY_GIG_ID)
            appMenuPath = requireArguments().getString(KEY_APP_MENU_PATH, "")
            // Both wait defaults are in minutes, and resolveWaitTime falls back to them.
            pendingCount = preferenceStore.getSupportWaitTimePickup()
            defaultDeliveryWaitTime = preferenceStore.supportWaitTimeDelivery

            stopDetail?.let {
                // A single-gig stop with no preselected gig gets that gig's id, so GIG_CHOSEN
                // holds from the start.
                if (gigIndex == 0 && it.gigDetails.size == 1) {
                    gigIndex = it.gig.id
                }
            }

            consolidations?.let {
                // A single consolidation is chosen automatically, so CONSOLIDATION_CHOSEN holds
                // without a tap.
                if (it.size == 1) {
                    consolidationId = it.first().id
                }
            }

            // The support paths and views are read from a raw JSON resource
            val resources =  requireActivity().resources
            // getJsonResId reads stopDetail and consolidations, so it must run after they are set
            // above.
            val inputStream = resources.openRawResource(getJsonResId())
            val text = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            val output = json.decodeFromString<SupportPathList>(text)

            val paths = output.paths
            val views = output.views

            // Stored before any view is shown, since VIEW entries look it up and it is lateinit.
            reusableSupportViews = views

            // Paths whose names have no case here are decoded but dropped.
            paths.forEach {
                when (it.name) {
                    INITIAL -> {
                        initialPath = it
                    }
                    PICKUP_ISSUE -> {
                        pickupIssuePath = it
                    }
                    REMOVE_ME -> {
                        removeMePath = it
                    }
                    CANCEL_WAIT -> {
                        cancelWaitPath = it
                    }
                    CANCEL_NO_WAIT -> {
                        cancelNoWaitPath = it
                    }
                    CANCEL_DECLINED -> {
                        cancelDeclinedPath = it
                    }
                    INCORRECT_DIMENSIONS -> {
                        incorrectDimensionsPath = it
                    }
                    RECIPIENT_UNAVAILABLE -> {
                        recipientUnavailablePath = it
                    }
                    RECIPIENT_INTOXICATED -> {
                        recipientIntoxicatedPath = it
                    }
                    RECIPIENT_REFUSED -> {
                        recipientRefusedPath = it
                    }
                    PERMISSION_GRANTED -> {
                        permissionGrantedPath = it
                    }
                    ADDRESS_ISSUE -> {
                        addressIssuePath = it
                    }
                    ANOTHER_ISSUE -> {
                        anotherIssuePath = it
                    }
                    REMOVE_EARLY -> {
                        removeEarlyPath = it
                    }
                    ORDER_INCOMPLETE -> {
                        orderIncompletePath = it
                    }
                    AGE_18_REQUIRED -> {
                        age18RequiredPath = it
                    }
                    IDENTITY_ISSUE -> {
                        identityIssuePath = it
                    }
                    LOCATION_RETURN -> {
                        locationReturnPath = it
                    }
                    CONFIRM_RETURN -> {
                        confirmReturnPath = it
                    }
                    RETURN_DECLINED -> {
                        returnDeclinedPath = it
                    }
                    Name.SCAN_REQUIRED -> {
                        scanRequiredPath = it
                    }
                    Name.SCAN_REQUIRED_18 -> {
                        scanRequired18Path = it
                    }
                    Name.WAIT_TIME_EXCEEDED -> {
                        waitTimeExceededPath = it
                    }
                    Name.ITEM_ALREADY_DELIVERED -> {
                        itemAlreadyDeliveredPath = it
                    }
                    Name.ITEM_NOT_IN_STOCK -> {
                        itemNotInStockPath = it
                    }
                    Name.ORDER_CANCELED -> {
                        orderCanceledPath = it
                    }
                    Name.LOCATION_ACCESS -> {
                        locationAccessPath = it
                    }
                    Name.NO_SAFE_PLACE -> {
                        noSafePlacePath = it
                    }
                    Name.RECIPIENT_REFUSING -> {
                        recipientRefusingPath = it
                    }
                    Name.DONT_WANT_GIG -> {
                        dontWantGigPath = it
                    }
                    Name.VERIFY_OPTIONAL_SCAN_DELIVERY -> {
                        verifyOptionalScanDelivery = it
                    }
                    Name.KIOSK_ISSUE -> {
                        kioskIssuePath = it
                    }
                    Name.COLLECTION_ISSUE -> {
                        collectionIssuePath = it
                    }
                    Name.LOCATION_ISSUE -> {
                        locationIssuePath = it
                    }
                    Name.LOCATION_DETAILS -> {
                        locationDetailsPath = it
                    }
                    Name.ATTEMPT_COLLECTION -> {
                        attemptCollectionPath = it
                    }
                    Name.CANCEL_COLLECTION -> {
                        cancelCollectionPath = it
                    }
                    Name.CANCEL_PICKUP -> {
                        cancelPickupPath = it
                    }
                    Name.STORE_CLOSED -> {
                        storeClosedPath = it
                    }
                    Name.CONTACT_SUPPORT -> {
                        contactSupportPath = it
                    }
                    LEAVE_BLOCK -> {
                        leaveBlockPath = it
                    }
                    Name.REMOVE_ME_BLOCK -> {
                        removeMeBlockPath = it
                    }
                    Name.BLOCK_HELP -> {
                        blockHelpPath = it
                    }
                    Name.OTHER -> {
                        otherPath = it
                    }
                    Name.OTHER_DETAILS -> {
                        otherDetailsPath = it
                    }
                    Name.ITEM_MISSING -> {
                        itemMissingPath = it
                    }
                    Name.EXTRA_ITEM -> {
                        extraItemPath = it
                    }
                    Name.CANCEL_PERMISSION -> {
                        cancelPermissionPath = it
                    }
                    else -> {}
                }
            }

            // Without a stop the initial path's first view is shown, whatever startPath says.
            if (stopDetail != null) {
                when(startPath) {
                    StartPath.DEFAULT -> {
                        // DEFAULT shows the first initial view directly, so its conditions are
                        // never checked.
                        showView(initialPath!!.views[0])
                    }
                    StartPath.REMOVE_ME -> {
                        showViews(removeEarlyPath.views)
                        // inputs is set after showing, so a later CURRENT_PATH target replays this
                        // start path.
                        inputs = removeEarlyPath.views
                    }
                    StartPath.RECIPIENT_UNAVAILABLE -> {
                        currentStatus = "No one is here."
                        // The reason sent for this start path is the path's own enum name.
                        lastButtonName = recipientUnavailablePath!!.name.name
                        showViews(recipientUnavailablePath!!.views)
                        inputs = recipientUnavailablePath!!.views
                    }
                    StartPath.PERMISSION_GRANTED -> {
                        showViews(permissionGrantedPath!!.views)
                        inputs = permissionGrantedPath!!.views
                    }
                    StartPath.IDENTITY_ISSUE -> {
                        showViews(identityIssuePath!!.views)
                        inputs = identityIssuePath!!.views
                    }
                    StartPath.IDENTITY_ISSUE_18 -> {
                        showViews(age18RequiredPath!!.views)
                        inputs = age18RequiredPath!!.views
                    }
                    StartPath.CANCEL_DECLINED -> {
                        showViews(cancelDeclinedPath!!.views)
                        inputs = cancelDeclinedPath!!.views
                    }
                    StartPath.RETURN_DECLINED -> {
                        showViews(returnDeclinedPath!!.views)
                        inputs = returnDeclinedPath!!.views
                    }
                    StartPath.VERIFY_OPTIONAL_SCAN_DELIVERY -> {
                        showViews(verifyOptionalScanDelivery.views)
                        inputs = verifyOptionalScanDelivery.views
                    }
                    StartPath.PACKAGES_MISSING -> {
                        lastButtonName = "packages_unidentifiable"
                        currentStatus = "Package(s) not available for pickup"
                        // These three start paths do not set inputs, so a CURRENT_PATH target here
                        // replays an empty list.
                        showViews(attemptCollectionPath.views)
                    }
                    StartPath.PACKAGES_UNCLEAR -> {
                        lastButtonName = "packages_unidentifiable"
                        currentStatus = "I can't determine what to pick up."
                        showViews(attemptCollectionPath.views)
                    }
                    StartPath.PACKAGE_NOT_SEALED -> {
                        lastButtonName = "package_not_sealed"
                        currentStatus = "Items aren't sealed or are damaged"
                        showViews(attemptCollectionPath.views)
                    }
                    StartPath.COLLECTION_ISSUE -> {
                        showViews(collectionIssuePath.views)
                        inputs = collectionIssuePath.views
                    }
                    null -> {}
                }
            } else {
                showView(initialPath!!.views[0])
            }
        }
    }

    private suspend fun itemClick(items: List<SupportItem>, v: View) {
        // The row tag is the index into the filtered items list that was rendered.
        val item = items[v.tag as Int]
        if (!appMenuPath.isNullOrEmpty()) {
            appMenuPath = appMenuPath + " > "
        }
        appMenuPath = appMenuPath + item.name
        // An empty row name keeps the earlier choiceName, so cancellation and return texts still
        // have a value.
        if (item.name.isNotEmpty()) {
            choiceName = item.name
        }

        // A null or empty code keeps the previous lastButtonName.
        if (item.code?.isNotEmpty() == true) {
            lastButtonName = item.code
        }

        when {
            // VIEW-type rows and rows without a path show their own first view directly, with no
            // condition check. A row with neither throws.
            item.type == SupportItem.Type.VIEW -> {
                showView(item.views.get(0))
            }
            item.path == null -> {
                showView(item.views.get(0))
            }
            else -> {
                val path = (item.path)!!
                // "current_path" keeps the path that is already being shown
                if (path.name == "CURRENT_PATH") {
                    showViews(inputs)
                } else {
                    inputs = getViewsFor(item.path!!)
                    showViews(inputs)
                }
            }
        }
    }

    private suspend fun gigItemClick(v: View) {
        // The tag is the gig id. On the DEFAULT start path, pickups go to the pickup issue path
        // and deliveries to recipient refusing; every other start path goes to remove early.
        gigIndex = v.tag as Int
        appMenuPath = appMenuPath + " > Selected Gig"
        if (startPath == StartPath.DEFAULT) {
            if (stopDetail?.isPickup!!) {
                showViews(pickupIssuePath!!.views)
            } else {
                showViews(recipientRefusingPath.views)
            }
        } else {
            showViews(removeEarlyPath.views)
        }
    }

    private suspend fun mailInnovationsItemClick(v: View) {
        // The view's Int tag is kept in gigIndex before the item-missing path.
        gigIndex = v.tag as Int
        showViews(itemMissingPath.views)
    }

    private suspend fun showRemoveMeViews() {
        showViews(removeMePath.views)
    }

    private suspend fun showViewAfterReset() {
        // Clears the timeout, then replays the stored inputs.
        timestamp = 0
        showViews(inputs)
    }

    private suspend fun consolidationItemClickRemoveEarly() {
        showViews(removeEarlyPath.views)
    }

    private suspend fun showConsolidationItemViews() {
        showViews(dontWantGigPath.views)
    }

    private suspend fun runSupportButton(button: SupportButton, view: View?) {
        // The code is recorded before validation, so it stays even when the form is rejected.
        if (!button.code.isNullOrEmpty()) lastButtonName = button.code

        // OPTIONAL buttons skip validation, and any other button on a form stops here when a field
        // fails.
        if (
            view is InputFormView &&
            button.type != SupportButton.Type.OPTIONAL &&
            !validateInputList(view.inputs, view)
        ) return

        // "Continue Cancellation" prefers the Associate field and falls back to Reason. "Continue"
        // uses Reason only.
        if (button.name == "Continue Cancellation") {
            if (view is InputFormView) currentStatus = (
                if (view.getValidatedInputs()["Associate"].isNullOrEmpty()) view.getValidatedInputs()["Reason"]
                else view.getValidatedInputs()["Associate"]
            )
        }

        if (button.name == "Continue") {
            if (view is InputFormView) currentStatus = view.getValidatedInputs()["Reason"]
        }

        button.path?.let { path ->
            if (path.name == "CURRENT_PATH") {
                // Saving before the replay lets conditions such as SENDER_PERMISSION_INPUT_NEEDED
                // and ADDITIONAL_INFO_NEEDED see the new value when the current path is shown
                // again.
                if (view is InputFormView) {
                    when (button.name) {
                        "Submit Name" -> verifySenderSupportName(view)
                        "Submit" -> submitAdditionalInfo(view)
                    }
                }
                showViews(inputs)
            } else {
                // inputs is updated so a later CURRENT_PATH target replays this path. Following
                // any path returns early, so no action runs and the sheet stays open.
                inputs = getViewsFor(path)
                showViews(getViewsFor(path))
            }
            return
        }

        // A nonzero gigIndex is used as the id; otherwise the stop's gig id, or 0 when there is
        // none.
        val gigId = if (gigIndex == 0) stopDetail?.gig?.id ?: 0 else gigIndex
        // The button name is always added after " > ", even when the breadcrumb is empty.
        appMenuPath = "${appMenuPath} > ${button.name}"

        when (button.action) {
            SupportButton.Action.CALL_PICKUP_CONTACT -> {
                presenter.getAgentPhoneNumberWithAction(gigId, true, "call")
            }
            SupportButton.Action.TEXT_PICKUP_CONTACT -> {
                presenter.getAgentPhoneNumberWithAction(gigId, true, "sms")
            }
            SupportButton.Action.CALL_RECIPIENT -> {
                presenter.getAgentPhoneNumberWithAction(gigId, false, "call")
            }
            SupportButton.Action.TEXT_RECIPIENT -> {
                presenter.getAgentPhoneNumberWithAction(gigId, false, "sms")
            }
            SupportButton.Action.CALL_SUPPORT -> ContactLauncher.dialSupportNumber(activity)
            SupportButton.Action.TEXT_SUPPORT -> {
                val message = getString(
                    R.string.template_support_chat_deep_link,
                    stopDetail?.getGigDetail(gigIndex)?.showableSupportId.orEmpty()
                )
                ContactLauncher.sendSmsToSupport(activity, message)
            }
            SupportButton.Action.CONFIRM_PERMISSION -> confirmPermission()
            SupportButton.Action.MESSAGE_SUPPORT -> messageSupport(true)
            SupportButton.Action.MESSAGE_BLOCK_SUPPORT -> messageSupport(true)
            SupportButton.Action.CALL_SENDER_SUPPORT -> {
                // Only a non-empty sender support number is dialled, and the stop detail is
                // fetched again first.
                stopDetail?.gig?.senderSupportPhoneNumber.orEmpty().let { number ->
                    if (number.isNotEmpty()) {
                        presenter.fetchStopDetail(gigId)
                        ContactLauncher.dialPhone(activity, number)
                    }
                }
            }
            SupportButton.Action.REMOVE_ME -> showRemoveMeViews()
            SupportButton.Action.CANCEL -> cancelGig(button.name)
            SupportButton.Action.PICKUP_ISSUE -> submitPickupIssue()
            SupportButton.Action.CREATE_RETURN -> createReturnGig()
            SupportButton.Action.DELIVERY_ATTEMPTED -> handlePackageAttempt(true)
            SupportButton.Action.VERIFY_IDENTITY -> {
                if (view is InputFormView) verifyIdentity(view)
            }
            SupportButton.Action.MANUALLY_VERIFY -> verifyOptionalScanDelivery()
            SupportButton.Action.CANCEL_PICKUP -> cancelGig()
            SupportButton.Action.CANCEL_COLLECTION -> cancelCollection()
            SupportButton.Action.LEAVE_BLOCK -> submitCancelOffer()
            SupportButton.Action.FIND_UPS_STORE -> showWebPage(WebViewFragment.Page.FIND_UPS_STORE)
            SupportButton.Action.CALL_RETURN_CUSTOMER -> {
                presenter.getAgentPhoneNumberWithAction(gigId, true, "call")
            }
            SupportButton.Action.CLEAR_PICKUP_ATTEMPT -> {
                // Clears the stored pickup attempt for the gig and sets location tracking to
                // false.
                presenter.roomRepository.storePickupAttempted(gigId, false)
                presenter.trackLocation(false)
            }
            else -> {}
        }

        // Actions in this set leave the sheet open. Every other action, including those with no
        // case above, dismisses it right after running.
        if (button.action !in setOf(
                SupportButton.Action.REMOVE_ME,
                SupportButton.Action.CANCEL,
                SupportButton.Action.CREATE_RETURN,
                SupportButton.Action.CALL_PICKUP_CONTACT,
                SupportButton.Action.TEXT_PICKUP_CONTACT,
                SupportButton.Action.CALL_RECIPIENT,
                SupportButton.Action.TEXT_RECIPIENT,
                SupportButton.Action.MESSAGE_SUPPORT,
                SupportButton.Action.CANCEL_COLLECTION,
                SupportButton.Action.CANCEL_PICKUP,
                SupportButton.Action.LEAVE_BLOCK,
                SupportButton.Action.CALL_RETURN_CUSTOMER,
                SupportButton.Action.PICKUP_ISSUE,
                SupportButton.Action.DELIVERY_ATTEMPTED
            )
        ) {
            dismiss()
        }
    }
}
