package com.talrador.drive.android.app.support

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.data.model.SupportPath.Name
import com.talrador.drive.android.app.data.model.SupportPath.Name.*
import com.talrador.drive.android.app.data.model.SupportPathList
import com.talrador.drive.android.app.data.model.SupportView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {

    /**
     * Argument keys read in onViewCreated. KEY_START_PATH and KEY_STOP_DETAIL hold Serializable
     * values, KEY_CONSOLIDATION an ArrayList of Consolidation, KEY_GIG_ID an Int and
     * KEY_APP_MENU_PATH a String.
     */
    companion object {

        const val KEY_APP_MENU_PATH = "SupportFragment.AppMenuPath"
        const val KEY_CONSOLIDATION = "SupportFragment.CONSOLIDATIONS"
        const val KEY_GIG_ID = "SupportFragment.GigId"
        const val KEY_START_PATH = "SupportFragment.StartPath"
        const val KEY_STOP_DETAIL = "SupportFragment.StopDetail"
    }

    @Inject
    lateinit var json: Json

    /**
     * Null when the caller passed no stop detail, which sends the flow to the initial path.
     */
    private var stopDetail: StopDetail? = null
    private var consolidations: ArrayList<Consolidation>? = null
    private lateinit var consolidationList: List<SupportView>

    private lateinit var attemptCollectionPath: SupportPath
    private lateinit var cancelNoWaitPath: SupportPath
    private lateinit var confirmReturnPath: SupportPath
    private lateinit var age18RequiredPath: SupportPath
    private lateinit var cancelDeclinedPath: SupportPath
    private lateinit var blockHelpPath: SupportPath
    private lateinit var collectionIssuePath: SupportPath
    private lateinit var otherPath: SupportPath
    private lateinit var initialPath: SupportPath
    /**
     * Pickup wait time read from preferences.
     */
    private var lastIndex: Int = 0
    private var deliveryWaitTime: Int = 0
    private var issueKey: String? = null
    /**
     * Gig id from the arguments, possibly replaced by the stop's own gig id.
     */
    private var gigIndex: Int = 0
    /**
     * Starts at zero for each new fragment instance.
     */
    private var elapsedMillis = 0L


    /**
     * Chooses which path the flow opens at. It takes effect only when a stop detail is also
     * supplied.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics = PerformGigAnalytics(analyticsManager)

        // Work runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            if (arguments == null) {
                closeScreen()
            }
            stopDetail = requireArguments().getSerializable(KEY_STOP_DETAIL) as StopDetail?
            startPath = requireArguments().getSerializable(KEY_START_PATH) as StartPath
            consolidations = requireArguments().getSerializable(KEY_CONSOLIDATION) as ArrayList<Consolidation>?
            gigIndex = requireArguments().getInt(KEY_GIG_ID)
            // When no menu path was passed, issueKey falls back to the given default instead of
            // null.
            issueKey = requireArguments().getString(KEY_APP_MENU_PATH, "")
            // Wait times come from preferences each time the view is created, not from the
            // arguments.
            lastIndex = preferenceStore.getSupportWaitTimePickup()
            deliveryWaitTime = preferenceStore.supportWaitTimeDelivery

            // With no gig id passed (0) and exactly one gig on the stop, that gig's id is used.
            // With several gigs, the passed value is kept.
            stopDetail?.let {
                if (gigIndex == 0 && it.gigDetails.size == 1) {
                    gigIndex = it.gig.id
                }
            }

            // Only a single consolidation sets issueIndex to its id. An empty or longer list
            // leaves issueIndex as it was.
            consolidations?.let {
                if (it.size == 1) {
                    issueIndex = it.first().id
                }
            }

            // The support paths and views are read from a raw JSON resource
            val resources =  requireActivity().resources
            // The whole resource is read into memory as UTF-8, and use closes the stream even if
            // reading fails. decodeFromString throws if the text does not match SupportPathList.
            val inputStream = resources.openRawResource(getSupportPathsResId())
            val text = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            val output = json.decodeFromString<SupportPathList>(text)

            val paths = output.paths
            val views = output.views

            // This holds every view from the resource, not only those of one path.
            consolidationList = views

            // Each path is stored under its name. If the resource lists a name twice, the later
            // entry wins. A name it never lists leaves that lateinit field unset, and reading it
            // throws UninitializedPropertyAccessException.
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
                }
            }

            // Without a stop detail the start path is ignored and the flow always opens at the
            // initial path. The resource must therefore contain an INITIAL path with at least one
            // view, or views[0] throws.
            if (stopDetail != null) {
                when(startPath) {
                    // DEFAULT shows only the first initial view and seeds no inputs. The other
                    // start paths show all their views and, except the pickup cases below, call
                    // setInputs with them.
                    StartPath.DEFAULT -> {
                        continueShowView(initialPath.views[0])
                    }
                    StartPath.REMOVE_ME -> {
                        continueShowViews(removeEarlyPath.views)
                        setInputs(removeEarlyPath.views)
                    }
                    StartPath.RECIPIENT_UNAVAILABLE -> {
                        statusText = "No one is here."
                        // The title is the enum constant name of the path, e.g.
                        // "RECIPIENT_UNAVAILABLE", not a display string.
                        titleText = recipientUnavailablePath.name.name
                        continueShowViews(recipientUnavailablePath.views)
                        setInputs(recipientUnavailablePath.views)
                    }
                    StartPath.PERMISSION_GRANTED -> {
                        continueShowViews(permissionGrantedPath.views)
                        setInputs(permissionGrantedPath.views)
                    }
                    StartPath.IDENTITY_ISSUE -> {
                        continueShowViews(identityIssuePath.views)
                        setInputs(identityIssuePath.views)
                    }
                    StartPath.IDENTITY_ISSUE_18 -> {
                        continueShowViews(age18RequiredPath.views)
                        setInputs(age18RequiredPath.views)
                    }
                    StartPath.CANCEL_DECLINED -> {
                        continueShowViews(cancelDeclinedPath.views)
                        setInputs(cancelDeclinedPath.views)
                    }
                    StartPath.RETURN_DECLINED -> {
                        continueShowViews(returnDeclinedPath.views)
                        setInputs(returnDeclinedPath.views)
                    }
                    StartPath.VERIFY_OPTIONAL_SCAN_DELIVERY -> {
                        continueShowViews(verifyOptionalScanDelivery.views)
                        setInputs(verifyOptionalScanDelivery.views)
                    }
                    // The three pickup problems share the attempt-collection views and differ only
                    // in title and status text. None of them calls setInputs.
                    StartPath.PACKAGES_MISSING -> {
                        titleText = "packages_unidentifiable"
                        statusText = "Package(s) not available for pickup"
                        continueShowViews(attemptCollectionPath.views)
                    }
                    StartPath.PACKAGES_UNCLEAR -> {
                        titleText = "packages_unidentifiable"
                        statusText = "I can't determine what to pick up."
                        continueShowViews(attemptCollectionPath.views)
                    }
                    StartPath.PACKAGE_NOT_SEALED -> {
                        titleText = "package_not_sealed"
                        statusText = "Items aren't sealed or are damaged"
                        continueShowViews(attemptCollectionPath.views)
                    }
                    StartPath.COLLECTION_ISSUE -> {
                        continueShowViews(collectionIssuePath.views)
                        setInputs(collectionIssuePath.views)
                    }
                    // A null start path shows nothing.
                    null -> {}
                }
            } else {
                continueShowView(initialPath.views[0])
            }
        }
    }

}
