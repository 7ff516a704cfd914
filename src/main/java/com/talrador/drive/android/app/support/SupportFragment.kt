package com.talrador.drive.android.app.support

import app.analytics.events.PerformGigAnalytics
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import codec.JsonCodec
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
import com.talrador.drive.android.app.home.HomeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.ArrayList

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment(FragmentSupportBinding::inflate){

    @Inject lateinit var gigRepository: HomeView
    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject lateinit var localDataStore: DriverPreferences
    @Inject lateinit var localUserStore: DriverDataCache
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var json: JsonCodec
    @Inject lateinit var coroutineScopeProvider: PerformGigAnalytics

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

    private var inputs: List<Any> = emptyList()
    private var consolidationList: List<Consolidation>? = null
    private var stopDetail : StopDetail? = null
    private var startPath: StartPath? = null
    private var consolidations: ArrayList<Consolidation>? = null
    private var appMenuPath: String? = null
    private var countdownTimer: CountDownTimer? = null
    private var countdownRunning = false
    private var startTimeMillis: Long = 0L
    private var elapsedMillis: Long = 0L
    private var lastButtonName: String? = null
    private var currentStatus: String? = null
    private var choiceName: String? = null
    private var gigIndex: Int = 0
    private var consolidationId: Int = 0
    private var defaultDeliveryWaitTime: Int = 0
    private var pendingCount: Int = 0
    /**
     * requireView() throws if first read before the view exists. The lazy value keeps the Block
     * built from that first view.
     */
    private val binding by lazy { Block(requireView()) }
    private var timestamp: Long = 0

    /**
     * Needs stopDetail to be set, since the !! throws otherwise. hasSenderPermissionInput is
     * consulted only when the gig requires contacting the sender.
     */
    private suspend fun senderPermissionInputNeeded(): Boolean {
        if (!stopDetail!!.gig.isContactSenderSupportRequired) {
            return false
        }
        return !hasSenderPermissionInput()
    }

    // Maps the consolidation size to the number shown for it
    private fun getGigSizeValue(size: Consolidation.GigSize?): String {
        return when (size) {
            Consolidation.GigSize.values()[0], Consolidation.GigSize.values()[1], Consolidation.GigSize.values()[2] -> 4
            Consolidation.GigSize.values()[3] -> 6
            Consolidation.GigSize.values()[4] -> 8
            else -> 0
        }.toString()
    }

    /**
     * Same precondition as senderPermissionInputNeeded: stopDetail must be set, and the permission
     * check runs only for gigs that require contacting the sender.
     */
    private suspend fun senderPermissionNeeded(): Boolean {
        if (!stopDetail!!.gig.isContactSenderSupportRequired) {
            return false
        }
        return !hasSenderPermission()
    }

    private fun getConsolidationItemClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            consolidationId = view.tag as Int
            // Appends on every click, so repeated selections keep lengthening the menu path.
            appMenuPath = appMenuPath + " > Selected Consolidation"
            if (startPath == StartPath.DEFAULT) {
                // In the DEFAULT start path, deliveryPath3 takes precedence over kioskIssuePath.
                // Any other start path skips both checks.
                if (deliveryPath3 != null) {
                    lifecycleScope.launch {
                    }
                    return@OnClickListener
                }
                if (kioskIssuePath != null) {
                    lifecycleScope.launch {
                    }
                }
                return@OnClickListener
            }
            lifecycleScope.launch {
            }
        }
    }

    /**
     * Passes false to messageSupport, the same call the dialog handlers make with true.
     */
    private fun disableSalesForceChat() {
        messageSupport(false)
    }

    private fun getBlock(): Block {
        return this.binding
    }

    private fun showSimpleAlert() {
        // requireActivity() throws if the fragment is not attached when the alert is shown.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.unable_to_find_driver_details)
        // The OK handler does nothing, so pressing it only dismisses the dialog.
        builder.setPositiveButton(R.string.action_ok, ::ignoreDialogClick)
        builder.create().show()
    }

    private fun getGigItemClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            lifecycleScope.launch {
            }
        }
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.title_have_you_contact_sf)
        builder.setMessage(R.string.message_have_you_contact_sf)
        // OK only navigates back; Cancel also opens messaging support before leaving.
        builder.setPositiveButton(R.string.action_ok, ::onDialogAcknowledged)
        builder.setNegativeButton(R.string.action_cancel, ::onSalesForceChatDialogConfirmed)
        builder.create().show()
    }

    private fun getItemClickListener(items: List<Any>): View.OnClickListener {
        return View.OnClickListener { view ->
            lifecycleScope.launch {
            }
        }
    }

    private fun onDialogAcknowledged(dialog: DialogInterface, which: Int) {
        navigateBack()
    }

    private fun onSalesForceChatDialogConfirmed(
        dialogInterface: DialogInterface,
        whichButton: Int
    ) {
        // Messaging is started before navigating back, while the fragment is still attached.
        messageSupport(true)
        navigateBack()
    }

    private fun showConsolidationDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.recipient_not_contacted)
        builder.setMessage(R.string.contact_recipient_description)
        // Same button pattern as showConfirmDialog: OK leaves, Cancel opens messaging support and
        // then leaves.
        builder.setPositiveButton(R.string.action_ok, ::onDialogDismissed)
        builder.setNegativeButton(R.string.action_cancel, ::onSalesForceChatDialogRetry)
        builder.create().show()
    }

    // Picks the raw JSON resource for the support flow of the current stop
    private suspend fun getJsonResId(): Int {
        if (stopDetail == null) {
            return 2131886085
        }
        if (!stopDetail!!.isPickup) {
            return if (consolidations?.firstOrNull()?.isBulkDelivery == true) 2131886104 else 2131886103
        }
        if (stopDetail!!.isLabelPickup) {
            return 2131886213
        }
        if (consolidations?.firstOrNull()?.isBulkDelivery != true) {
            return 2131886211
        }
        // Only a bulk, non-label pickup reaches this lookup; whether the stored gig is complete
        // picks between the last two resources.
        val repository = gigRepository.talradorRoomRepository
        val gigEntity = repository.getGigEntity(stopDetail!!.gig.id)
        return if (gigEntity?.isComplete == true) 2131886212 else 2131886214
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        navigateBack()
    }

    private fun getMailInnovationsItemClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            lifecycleScope.launch {
            }
        }
    }

    private fun onSalesForceChatDialogRetry(
        dialogInterface: DialogInterface,
        whichButton: Int
    ) {
        messageSupport(true)
        navigateBack()
    }

    /**
     * The click listeners compare against DEFAULT; every other constant takes the non-default
     * branch.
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
}
