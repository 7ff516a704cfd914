package com.talrador.drive.android.app.support

import com.talrador.drive.android.app.data.model.SupportPath
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment: HiltSupportFragment() {
    /**
     * Stays null until a status is assigned, so readers must handle the null case.
     */
    private var currentStatus: String? = null
    /**
     * Starts at 0, the first step, when the fragment is created.
     */
    private var currentStep = 0

    /**
     * None of these lateinit paths has a value at construction. Each must be assigned before
     * getViewsFor reaches its branch, or Kotlin throws UninitializedPropertyAccessException. The
     * exception names the unassigned property, not the SupportPath.Name being looked up.
     */
    private lateinit var initialPath: SupportPath
    private lateinit var pickupIssuePath: SupportPath
    private lateinit var incorrectDimensionsPath: SupportPath

    private lateinit var cancelWaitPath: SupportPath
    private lateinit var cancelNoWaitPath: SupportPath
    private lateinit var cancelDeclinedPath: SupportPath

    private lateinit var recipientUnavailablePath: SupportPath
    private lateinit var recipientIntoxicatedPath: SupportPath
    private lateinit var recipientRefusedPath: SupportPath

    private lateinit var addressIssuePath: SupportPath
    private lateinit var anotherIssuePath: SupportPath
    private lateinit var removeEarlyPath: SupportPath
    private lateinit var orderIncompletePath: SupportPath
    private lateinit var identityIssuePath: SupportPath

    private lateinit var scanRequiredPath: SupportPath
    private lateinit var scanRequired18Path: SupportPath

    private lateinit var waitTimeExceededPath: SupportPath
    private lateinit var itemAlreadyDeliveredPath: SupportPath
    private lateinit var itemNotInStockPath: SupportPath
    private lateinit var orderCanceledPath: SupportPath
    private lateinit var locationAccessPath: SupportPath
    private lateinit var noSafePlacePath: SupportPath
    private lateinit var recipientRefusingPath: SupportPath

    private lateinit var removeMePath: SupportPath
    private lateinit var dontWantGigPath: SupportPath
    private lateinit var verifyOptionalScanDelivery: SupportPath
    private lateinit var kioskIssuePath: SupportPath
    private lateinit var collectionIssuePath: SupportPath

    private lateinit var cancelCollectionPath: SupportPath
    private lateinit var leaveBlockPath: SupportPath
    private lateinit var storeClosedPath: SupportPath

    private lateinit var locationReturnPath: SupportPath

    private lateinit var otherPath: SupportPath
    private lateinit var confirmReturnPath: SupportPath

    private lateinit var locationIssuePath: SupportPath
    private lateinit var locationDetailsPath: SupportPath
    private lateinit var attemptCollectionPath: SupportPath
    private lateinit var cancelPickupPath: SupportPath
    private lateinit var contactSupportPath: SupportPath
    private lateinit var permissionGrantedPath: SupportPath
    private lateinit var cancelPermissionPath: SupportPath
    private lateinit var age18RequiredPath: SupportPath

    private lateinit var blockHelpPath: SupportPath
    private lateinit var removeMeBlockPath: SupportPath

    private lateinit var itemMissingPath: SupportPath
    private lateinit var extraItemPath: SupportPath
    private lateinit var otherDetailsPath: SupportPath

    /** Returns the views of the support path with the given name. */
    private fun getViewsFor(path: SupportPath.Name) = when (path) {
            // Each branch reads exactly one lateinit property, so a lookup only requires that one
            // path to be set. A name with no branch here falls through to the trailing else and
            // returns an empty list instead of throwing. Adding a new SupportPath.Name therefore
            // needs both a property and a branch. Without them the name silently shows no views.
            SupportPath.Name.INITIAL -> initialPath.views
            SupportPath.Name.PICKUP_ISSUE -> pickupIssuePath.views
            SupportPath.Name.REMOVE_ME -> removeMePath.views
            SupportPath.Name.CANCEL_WAIT -> cancelWaitPath.views
            SupportPath.Name.CANCEL_NO_WAIT -> cancelNoWaitPath.views
            SupportPath.Name.CANCEL_DECLINED -> cancelDeclinedPath.views
            SupportPath.Name.CANCEL_PERMISSION -> cancelPermissionPath.views
            SupportPath.Name.INCORRECT_DIMENSIONS -> incorrectDimensionsPath.views
            SupportPath.Name.RECIPIENT_UNAVAILABLE -> recipientUnavailablePath.views
            SupportPath.Name.RECIPIENT_INTOXICATED -> recipientIntoxicatedPath.views
            SupportPath.Name.RECIPIENT_REFUSED -> recipientRefusedPath.views
            SupportPath.Name.PERMISSION_GRANTED -> permissionGrantedPath.views
            SupportPath.Name.ADDRESS_ISSUE -> addressIssuePath.views
            SupportPath.Name.ANOTHER_ISSUE -> anotherIssuePath.views
            SupportPath.Name.REMOVE_EARLY -> removeEarlyPath.views
            SupportPath.Name.ORDER_INCOMPLETE -> orderIncompletePath.views
            SupportPath.Name.IDENTITY_ISSUE -> identityIssuePath.views
            SupportPath.Name.AGE_18_REQUIRED -> age18RequiredPath.views
            SupportPath.Name.LOCATION_RETURN -> locationReturnPath.views
            SupportPath.Name.CONFIRM_RETURN -> confirmReturnPath.views
            SupportPath.Name.SCAN_REQUIRED -> scanRequiredPath.views
            SupportPath.Name.SCAN_REQUIRED_18 -> scanRequired18Path.views
            SupportPath.Name.WAIT_TIME_EXCEEDED -> waitTimeExceededPath.views
            SupportPath.Name.ITEM_ALREADY_DELIVERED -> itemAlreadyDeliveredPath.views
            SupportPath.Name.ITEM_NOT_IN_STOCK -> itemNotInStockPath.views
            SupportPath.Name.ORDER_CANCELED -> orderCanceledPath.views
            SupportPath.Name.LOCATION_ACCESS -> locationAccessPath.views
            SupportPath.Name.NO_SAFE_PLACE -> noSafePlacePath.views
            SupportPath.Name.RECIPIENT_REFUSING -> recipientRefusingPath.views
            SupportPath.Name.DONT_WANT_GIG -> dontWantGigPath.views
            // This branch reads verifyOptionalScanDelivery, which is declared without the Path
            // suffix the other fields use. Any rename must be made here too.
            SupportPath.Name.VERIFY_OPTIONAL_SCAN_DELIVERY -> verifyOptionalScanDelivery.views
            SupportPath.Name.KIOSK_ISSUE -> kioskIssuePath.views
            SupportPath.Name.COLLECTION_ISSUE -> collectionIssuePath.views
            SupportPath.Name.LOCATION_ISSUE -> locationIssuePath.views
            SupportPath.Name.LOCATION_DETAILS -> locationDetailsPath.views
            SupportPath.Name.ATTEMPT_COLLECTION -> attemptCollectionPath.views
            SupportPath.Name.CANCEL_COLLECTION -> cancelCollectionPath.views
            SupportPath.Name.CANCEL_PICKUP -> cancelPickupPath.views
            SupportPath.Name.STORE_CLOSED -> storeClosedPath.views
            SupportPath.Name.CONTACT_SUPPORT -> contactSupportPath.views
            SupportPath.Name.LEAVE_BLOCK -> leaveBlockPath.views
            SupportPath.Name.REMOVE_ME_BLOCK -> removeMeBlockPath.views
            SupportPath.Name.BLOCK_HELP -> blockHelpPath.views
            SupportPath.Name.OTHER -> otherPath.views
            // OTHER and OTHER_DETAILS read two separate properties, so each must be assigned on
            // its own.
            SupportPath.Name.OTHER_DETAILS -> otherDetailsPath.views
            SupportPath.Name.ITEM_MISSING -> itemMissingPath.views
            SupportPath.Name.EXTRA_ITEM -> extraItemPath.views
            else -> listOf()
        }
}
