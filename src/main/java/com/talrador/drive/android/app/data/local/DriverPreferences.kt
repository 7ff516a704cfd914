/*
 * Maps the encrypted preference store onto Kotlin properties and extra method names, so callers
 * written in different naming styles reach the same stored values. Every property accessor here
 * carries a @JvmName ending in Value, which keeps its JVM getter and setter apart from the
 * inherited getX and setX methods it calls. Many members are aliases, with several properties and
 * functions reading or writing one setting, such as the current stop, the license enforcement
 * level or the poto flag. A few values are read-only here: etaTracking, labelSet and location are
 * written through PreferenceStore's store helpers. The remaining functions wrap the store's
 * gig-event, access-key and route-clearing calls.
 */
package com.talrador.drive.android.app.data.local

import android.content.Context
import arrival.ArrivalTime
import com.talrador.drive.android.app.data.model.AccessKey
import com.talrador.drive.android.app.data.model.Block
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.model.PackageImage
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.remote.model.EtaExpectation
import com.talrador.drive.android.app.data.remote.model.EtaTracking
import com.talrador.drive.android.app.data.remote.model.VehicleInfoResponse
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator
import com.talrador.drive.android.app.views.AppSettingsFragment
import kotlinx.serialization.json.Json
import org.joda.time.DateTime

/**
 * The driver's preferences file, as the screens and repositories name it: the same encrypted store as
 * [LocalStore] (built by [PreferenceStoreFactory]), with its values also readable as properties.
 * Each property reads and writes through the matching LocalStore getter and setter, so both spellings
 * share one key. It is a [PreferenceStore], so it also answers to the older member names.
 */
class DriverPreferences(context: Context, json: Json) : PreferenceStore(context, json) {

    var accessKeysEnabled: Boolean
        @JvmName("accessKeysEnabledValue") get() = getAccessKeysEnabled()
        @JvmName("accessKeysEnabledValue") set(value) { setAccessKeysEnabled(value) }

    var accessTokenExpiration: String?
        @JvmName("accessTokenExpirationValue") get() = getAccessTokenExpiration()
        /**
         * A null assignment is written as an empty string. Every nullable String property here
         * whose setter calls orEmpty (tokens, expirations, chat ids, fcmToken, navTerms) behaves
         * the same way. chatSalesForceAgent and stopActive instead pass null on unchanged.
         */
        @JvmName("accessTokenExpirationValue") set(value) { setAccessTokenExpiration(value.orEmpty()) }

    var allowSelfIdScan: Boolean
        @JvmName("allowSelfIdScanValue") get() = getAllowSelfIdScan()
        @JvmName("allowSelfIdScanValue") set(value) { setAllowSelfIdScan(value) }

    /**
     * This property and the next one are other names for the store's access-key relock and unlock
     * thresholds. They read and write AccessKeysDifferenceRelock and AccessKeysThresholdUnlock.
     */
    var amazonKeyDifferenceRelock: Int
        @JvmName("amazonKeyDifferenceRelockValue") get() = getAccessKeysDifferenceRelock()
        @JvmName("amazonKeyDifferenceRelockValue") set(value) { setAccessKeysDifferenceRelock(value) }

    var amazonKeyUnlockInFt: Int
        @JvmName("amazonKeyUnlockInFtValue") get() = getAccessKeysThresholdUnlock()
        @JvmName("amazonKeyUnlockInFtValue") set(value) { setAccessKeysThresholdUnlock(value) }

    var assignedBlocks: List<Block>?
        @JvmName("assignedBlocksValue") get() = getAssignedBlocks()
        /**
         * Unlike assignedConsolidations, a null list goes to the store as is. saveAssignedBlocks
         * and PreferenceStore.storeAssignedBlocks write this same value through setAssignedBlocks.
         */
        @JvmName("assignedBlocksValue") set(value) { setAssignedBlocks(value) }

    var assignedConsolidations: List<Consolidation>?
        @JvmName("assignedConsolidationsValue") get() = getAssignedConsolidations()
        /**
         * Null becomes an empty list before storing, so clearing the consolidations stores an
         * empty list. The consolidations property and getConsolidations() read this same value.
         */
        @JvmName("assignedConsolidationsValue") set(value) { setAssignedConsolidations(value.orEmpty()) }

    var blockReturnAwayFromDelivery: Boolean
        @JvmName("blockReturnAwayFromDeliveryValue") get() = getBlockReturnAwayFromDelivery()
        @JvmName("blockReturnAwayFromDeliveryValue") set(value) { setBlockReturnAwayFromDelivery(value) }

    var bulkPickupThreshold: Int
        @JvmName("bulkPickupThresholdValue") get() = getBulkPickupThreshold()
        @JvmName("bulkPickupThresholdValue") set(value) { setBulkPickupThreshold(value) }

    var chatId: String?
        @JvmName("chatIdValue") get() = getChatId()
        @JvmName("chatIdValue") set(value) { setChatId(value.orEmpty()) }

    var chatRosieSessionId: String?
        @JvmName("chatRosieSessionIdValue") get() = getChatRosieSessionId()
        @JvmName("chatRosieSessionIdValue") set(value) { setChatRosieSessionId(value.orEmpty()) }

    var chatRosieTimeStamp: Long
        @JvmName("chatRosieTimeStampValue") get() = getChatRosieTimeStamp()
        @JvmName("chatRosieTimeStampValue") set(value) { setChatRosieTimeStamp(value) }

    var chatSalesForceAgent: String?
        @JvmName("chatSalesForceAgentValue") get() = getChatSalesForceAgent()
        @JvmName("chatSalesForceAgentValue") set(value) { setChatSalesForceAgent(value) }

    var chatSessionId: String?
        @JvmName("chatSessionIdValue") get() = getChatSessionId()
        @JvmName("chatSessionIdValue") set(value) { setChatSessionId(value.orEmpty()) }

    var chatSessionType: String?
        @JvmName("chatSessionTypeValue") get() = getChatSessionType()
        @JvmName("chatSessionTypeValue") set(value) { setChatSessionType(value.orEmpty()) }

    var consolidationDetailCompletePaddingMinutes: Int
        @JvmName("consolidationDetailCompletePaddingMinutesValue") get() = getConsolidationDetailCompletePaddingMinutes()
        @JvmName("consolidationDetailCompletePaddingMinutesValue") set(value) { setConsolidationDetailCompletePaddingMinutes(value) }

    /**
     * Typed with AppSettingsFragment's DarkModeConfig, so the settings screen and this store share
     * one type for the mode.
     */
    var darkMode: AppSettingsFragment.DarkModeConfig
        @JvmName("darkModeValue") get() = getDarkMode()
        @JvmName("darkModeValue") set(value) { setDarkMode(value) }

    var deliveryBlockGeofence: Boolean
        @JvmName("deliveryBlockGeofenceValue") get() = getDeliveryBlockGeofence()
        @JvmName("deliveryBlockGeofenceValue") set(value) { setDeliveryBlockGeofence(value) }

    var devicesChanged: Boolean
        @JvmName("devicesChangedValue") get() = getDevicesChanged()
        @JvmName("devicesChangedValue") set(value) { setDevicesChanged(value) }

    var driverRoute: DriverRoute?
        @JvmName("driverRouteValue") get() = getDriverRoute()
        /**
         * A null route passes straight to setDriverRoute. clearRouteAndPromptData and
         * setActiveRoute write through the same setter, and getActiveRoute reads the same value.
         */
        @JvmName("driverRouteValue") set(value) { setDriverRoute(value) }

    var enableExtraItemFlowAtDelivery: Boolean
        @JvmName("enableExtraItemFlowAtDeliveryValue") get() = getEnableExtraItemFlowAtDelivery()
        @JvmName("enableExtraItemFlowAtDeliveryValue") set(value) { setEnableExtraItemFlowAtDelivery(value) }

    var enableMissingBagItemFlowAtDelivery: Boolean
        @JvmName("enableMissingBagItemFlowAtDeliveryValue") get() = getEnableMissingBagItemFlowAtDelivery()
        @JvmName("enableMissingBagItemFlowAtDeliveryValue") set(value) { setEnableMissingBagItemFlowAtDelivery(value) }

    var enableOrderTruncationAtDelivery: Boolean
        @JvmName("enableOrderTruncationAtDeliveryValue") get() = getEnableOrderTruncationAtDelivery()
        @JvmName("enableOrderTruncationAtDeliveryValue") set(value) { setEnableOrderTruncationAtDelivery(value) }

    /**
     * This is the same stored level as profileEnforceUnexpiredLicenseRequirement and the read-only
     * driversLicenseEnforcement, so writing either writable spelling changes what all three
     * return.
     */
    var enforceUnexpiredLicenseRequirement: Int
        @JvmName("enforceUnexpiredLicenseRequirementValue") get() = getProfileEnforceUnexpiredLicenseRequirement()
        @JvmName("enforceUnexpiredLicenseRequirementValue") set(value) { setProfileEnforceUnexpiredLicenseRequirement(value) }

    /**
     * PreferenceStore.env reads this same value without a setter.
     */
    var environment: String
        @JvmName("environmentValue") get() = getEnvironment()
        @JvmName("environmentValue") set(value) { setEnvironment(value) }

    var escalationToSupportMessage: String
        @JvmName("escalationToSupportMessageValue") get() = getEscalationToSupportMessage()
        @JvmName("escalationToSupportMessageValue") set(value) { setEscalationToSupportMessage(value) }

    val etaExpectation: EtaExpectation?
        @JvmName("etaExpectationValue") get() = getEtaExpectation()

    /**
     * Written through PreferenceStore.storeStopEta(gigId, etaJson). stopEta and getCurrentGigId
     * read the same value.
     */
    val etaTracking: EtaTracking?
        @JvmName("etaTrackingValue") get() = getEtaTracking()

    /**
     * ewrConstantMinutes and ewrMultiplier are the store's expectation minutes and multiple under
     * other names. The multiplier is stored and returned as a String, not a number.
     */
    var ewrConstantMinutes: Int
        @JvmName("ewrConstantMinutesValue") get() = getExpectationMinutes()
        @JvmName("ewrConstantMinutesValue") set(value) { setExpectationMinutes(value) }

    var ewrMultiplier: String
        @JvmName("ewrMultiplierValue") get() = getExpectationMultiple()
        @JvmName("ewrMultiplierValue") set(value) { setExpectationMultiple(value) }

    var fcmToken: String?
        @JvmName("fcmTokenValue") get() = getFcmToken()
        @JvmName("fcmTokenValue") set(value) { setFcmToken(value.orEmpty()) }

    var forceAcceptance: Boolean
        /**
         * etaSharingEnabled reads this same flag, so turning it on or off also switches ETA
         * sharing.
         */
        @JvmName("forceAcceptanceValue") get() = getForceAcceptance()
        @JvmName("forceAcceptanceValue") set(value) { setForceAcceptance(value) }

    var gigPhotoColor: Int
        @JvmName("gigPhotoColorValue") get() = getGigPhotoColor()
        @JvmName("gigPhotoColorValue") set(value) { setGigPhotoColor(value) }

    var graphQlSockets: Boolean
        /**
         * isApolloEnabled() returns this same flag.
         */
        @JvmName("graphQlSocketsValue") get() = getGraphQLSockets()
        @JvmName("graphQlSocketsValue") set(value) { setGraphQLSockets(value) }

    var hideSizeGigCard: Int
        @JvmName("hideSizeGigCardValue") get() = getHideSizeGigCard()
        @JvmName("hideSizeGigCardValue") set(value) { setHideSizeGigCard(value) }

    var hideSizeGigDetail: Int
        @JvmName("hideSizeGigDetailValue") get() = getHideSizeGigDetail()
        @JvmName("hideSizeGigDetailValue") set(value) { setHideSizeGigDetail(value) }

    var idvAutoCapture: Boolean
        @JvmName("idvAutoCaptureValue") get() = getIdvAutocapture()
        @JvmName("idvAutoCaptureValue") set(value) { setIdvAutocapture(value) }

    var idvSelfieSensitivity: String
        @JvmName("idvSelfieSensitivityValue") get() = getIdvSelfieSensitivity()
        @JvmName("idvSelfieSensitivityValue") set(value) { setIdvSelfieSensitivity(value) }

    var instantPayUpdatedBlockDuration: Int
        @JvmName("instantPayUpdatedBlockDurationValue") get() = getInstantPayUpdatedBlockDuration()
        @JvmName("instantPayUpdatedBlockDurationValue") set(value) { setInstantPayUpdatedBlockDuration(value) }

    /**
     * Written as a JSON string through PreferenceStore.storeLabelSetDetails and only read back
     * here, as a map from String to LabelSetStatus.
     */
    val labelSet: HashMap<String, LabelSetGenerator.LabelSetStatus>?
        @JvmName("labelSetValue") get() = getLabelSet()

    val labelSetPrompt: Boolean
        @JvmName("labelSetPromptValue") get() = getLabelSetPrompt()

    var licenseRequirementEnforce: Int
        /**
         * vehicleInfoEnforcement is a read-only alias of this level.
         */
        @JvmName("licenseRequirementEnforceValue") get() = getLicenseRequirementEnforce()
        @JvmName("licenseRequirementEnforceValue") set(value) { setLicenseRequirementEnforce(value) }

    var longRouteThreshold: Int
        @JvmName("longRouteThresholdValue") get() = getLongRouteThreshold()
        @JvmName("longRouteThresholdValue") set(value) { setLongRouteThreshold(value) }

    var maxExpenseImgDimension: Int
        @JvmName("maxExpenseImgDimensionValue") get() = getMaxExpenseImgDimension()
        @JvmName("maxExpenseImgDimensionValue") set(value) { setMaxExpenseImgDimension(value) }

    var menuChatDeflection: Boolean
        @JvmName("menuChatDeflectionValue") get() = getMenuChatDeflection()
        @JvmName("menuChatDeflectionValue") set(value) { setMenuChatDeflection(value) }

    var outageBannerEnabled: Boolean
        @JvmName("outageBannerEnabledValue") get() = getOutageBannerEnabled()
        @JvmName("outageBannerEnabledValue") set(value) { setOutageBannerEnabled(value) }

    var pickupBlockGeofence: Boolean
        @JvmName("pickupBlockGeofenceValue") get() = getPickupBlockGeofence()
        @JvmName("pickupBlockGeofenceValue") set(value) { setPickupBlockGeofence(value) }

    var pickupDelay: Int
        @JvmName("pickupDelayValue") get() = getPickupDelay()
        @JvmName("pickupDelayValue") set(value) { setPickupDelay(value) }

    var pinotEvents: Boolean
        @JvmName("pinotEventsValue") get() = getPinotEventsEnabled()
        @JvmName("pinotEventsValue") set(value) { setPinotEventsEnabled(value) }

    var profile: ProfileLite?
        @JvmName("profileValue") get() = getProfile()
        @JvmName("profileValue") set(value) { setProfile(value) }

    var profileId: Int
        /**
         * PreferenceStore.currentProfileId reads this same id.
         */
        @JvmName("profileIdValue") get() = getProfileId()
        @JvmName("profileIdValue") set(value) { setProfileId(value) }

    var profilePhotoManualUploads: Boolean
        @JvmName("profilePhotoManualUploadsValue") get() = getProfilePhotoManualUploads()
        @JvmName("profilePhotoManualUploadsValue") set(value) { setProfilePhotoManualUploads(value) }

    var profilePhotoVerifiedEnforce: Int
        /**
         * profilePhotoEnforcement is a read-only alias of this level.
         */
        @JvmName("profilePhotoVerifiedEnforceValue") get() = getProfilePhotoVerifiedEnforce()
        @JvmName("profilePhotoVerifiedEnforceValue") set(value) { setProfilePhotoVerifiedEnforce(value) }

    val ratingDialogShowNext: DateTime?
        @JvmName("ratingDialogShowNextValue") get() = getRatingDialogShowNext()

    var refreshToken: String?
        @JvmName("refreshTokenValue") get() = getRefreshToken()
        @JvmName("refreshTokenValue") set(value) { setRefreshToken(value.orEmpty()) }

    var refreshTokenExpiration: String?
        @JvmName("refreshTokenExpirationValue") get() = getRefreshTokenExpiration()
        @JvmName("refreshTokenExpirationValue") set(value) { setRefreshTokenExpiration(value.orEmpty()) }

    var repromptForSelfieEnabled: Boolean
        @JvmName("repromptForSelfieEnabledValue") get() = getRepromptForSelfieEnabled()
        @JvmName("repromptForSelfieEnabledValue") set(value) { setRepromptForSelfieEnabled(value) }

    var scorecardCalloutsEnabled: Boolean
        @JvmName("scorecardCalloutsEnabledValue") get() = getScorecardCalloutsEnabled()
        @JvmName("scorecardCalloutsEnabledValue") set(value) { setScorecardCalloutsEnabled(value) }

    var stopActive: String?
        @JvmName("stopActiveValue") get() = getStopActive()
        /**
         * The currentStopId property, currentStopId(), getCurrentStop() and setCurrentStopId() all
         * go through getStopActive or setStopActive, so they share this one stored id. Null is
         * passed on to setStopActive unchanged.
         */
        @JvmName("stopActiveValue") set(value) { setStopActive(value) }

    var supportWaitTimeDelivery: Int
        @JvmName("supportWaitTimeDeliveryValue") get() = getSupportWaitTimeDelivery()
        @JvmName("supportWaitTimeDeliveryValue") set(value) { setSupportWaitTimeDelivery(value) }

    var supportWaitTimePickup: Int
        @JvmName("supportWaitTimePickupValue") get() = getSupportWaitTimePickup()
        @JvmName("supportWaitTimePickupValue") set(value) { setSupportWaitTimePickup(value) }

    var targetedAdvertisingOptOut: Boolean
        @JvmName("targetedAdvertisingOptOutValue") get() = getTargetedAdvertisingOptOut()
        @JvmName("targetedAdvertisingOptOutValue") set(value) { setTargetedAdvertisingOptOut(value) }

    var token: String?
        @JvmName("tokenValue") get() = getToken()
        @JvmName("tokenValue") set(value) { setToken(value.orEmpty()) }

    var uuid: String
        @JvmName("uuidValue") get() = getUuid()
        @JvmName("uuidValue") set(value) { setUuid(value) }

    var vehicle: VehicleInfoResponse?
        @JvmName("vehicleValue") get() = getVehicle()
        /**
         * Assigning null is ignored. The stored vehicle stays as it was, so reading it back after
         * a null assignment still returns the vehicle stored before.
         */
        @JvmName("vehicleValue") set(value) { if (value != null) setVehicle(value) }

    var vehicleId: Int
        @JvmName("vehicleIdValue") get() = getVehicleId()
        @JvmName("vehicleIdValue") set(value) { setVehicleId(value) }

    var webFeatureBucket: String
        @JvmName("webFeatureBucketValue") get() = getWebFeatureBucket()
        @JvmName("webFeatureBucketValue") set(value) { setWebFeatureBucket(value) }


    var deliveryRadius: Int
        /**
         * Reads through getDeliveryRadius with a null argument. pickupRadius reads its radius the
         * same way through getPickupRadius(null).
         */
        @JvmName("deliveryRadiusValue") get() = getDeliveryRadius(null)
        @JvmName("deliveryRadiusValue") set(value) { setDeliveryRadius(value) }

    var rpSecondsPolling: Int
        /**
         * The getter reads getSecureSeconds while the setter writes setSecureSecondsPolling.
         * getSecureSecondsPolling() returns the same value as this getter.
         */
        @JvmName("rpSecondsPollingValue") get() = getSecureSeconds()
        @JvmName("rpSecondsPollingValue") set(value) { setSecureSecondsPolling(value) }

    /**
     * A read-only view of the value behind assignedConsolidations, so a null written there reads
     * back here as whatever the store keeps for an empty list.
     */
    val consolidations: List<Consolidation>?
        @JvmName("consolidationsValue") get() = getAssignedConsolidations()

    var currentBlock: Block?
        @JvmName("currentBlockValue") get() = getCurrentBlock()
        /**
         * getActiveBlock() and setActiveBlock() are aliases of this property. A null block passes
         * through to setCurrentBlock.
         */
        @JvmName("currentBlockValue") set(value) { setCurrentBlock(value) }

    /** The id of the stop being worked, stored under the same key as [stopActive]. */
    var currentStopId: String?
        @JvmName("currentStopIdValue") get() = getStopActive()
        /**
         * Without the renamed setter, its JVM name would be setCurrentStopId(String), which would
         * clash with the setCurrentStopId function declared below.
         */
        @JvmName("currentStopIdValue") set(value) { setStopActive(value) }

    /**
     * Kotlin allows this function beside the property of the same name. It returns exactly what
     * stopActive and currentStopId return.
     */
    fun currentStopId(): String? = getStopActive()

    /** The last known position of the driver. */
    val location: LatLng
        /**
         * Declared non-null. PreferenceStore.storeLastLocation writes the value read here.
         */
        @JvmName("locationValue") get() = getLocation()

    val miRouteDetailsKeys: List<String>?
        @JvmName("miRouteDetailsKeysValue") get() = getMiRouteDetailsKeys()

    var deliveryPhotoHelper: Boolean
        @JvmName("deliveryPhotoHelperValue") get() = getDeliveryPhotoHelper()
        @JvmName("deliveryPhotoHelperValue") set(value) { setDeliveryPhotoHelper(value) }

    /** Whether the driver said the items are in the gig photos. */
    var areGigPhotosItemsVisible: Boolean
        @JvmName("areGigPhotosItemsVisibleValue") get() = getGigPhotosItemsVisible()
        @JvmName("areGigPhotosItemsVisibleValue") set(value) { setGigPhotosItemsVisible(value) }

    /** The "enforce_unexpired_license_requirement" level; 2 blocks offers with an expired licence. */
    val driversLicenseEnforcement: Int
        @JvmName("driversLicenseEnforcementValue") get() = getProfileEnforceUnexpiredLicenseRequirement()

    /** The "enforce_verified_avatar_requirement" level. */
    val profilePhotoEnforcement: Int
        /**
         * The writable spelling of this level is profilePhotoVerifiedEnforce.
         */
        @JvmName("profilePhotoEnforcementValue") get() = getProfilePhotoVerifiedEnforce()

    /** The "enforce_license_plate_and_vin_requirement" level; 2 blocks offers without plate and VIN. */
    val vehicleInfoEnforcement: Int
        /**
         * The writable spelling of this level is licenseRequirementEnforce, which has a different
         * name from the other license level above.
         */
        @JvmName("vehicleInfoEnforcementValue") get() = getLicenseRequirementEnforce()

    /** Set once a bid was made while the consumer report was still pending. */
    val isConsumerReportNeededForMoreBids: Boolean
        @JvmName("isConsumerReportNeededForMoreBidsValue") get() = getConsumerReport()

    /** Replaces the stored events (and, when given, images) of one gig with the server's. */
    fun updateGigEvents(gigId: Int, events: List<GigEvent>, images: List<PackageImage> = emptyList()) =
        setGigEvents(gigId, events, images.toMutableList())

    /**
     * Calls setGigEvents with only the gig id and events. updateGigEvents, by contrast, always
     * passes an image list, empty when none is given, copied into a new mutable list by
     * toMutableList.
     */
    fun saveGigEvents(gigId: Int, events: List<GigEvent>) = setGigEvents(gigId, events)

    /** Replaces the stored events of every gig the bulk response names. */
    fun updateActiveGigs(gigs: List<BulkGigEventsResponse.BulkActiveGig>) = updateBulkGigEvents(gigs)

    /** Drops the finished route and the label-set data and prompt flags that belonged to it. */
    fun clearRouteAndPromptData() {
        // The same setter that driverRoute and setActiveRoute use, here given null.
        setDriverRoute(null)
        // Runs whether or not a route was stored, so the label-set data is cleared in either case.
        clearLabelSet()
    }

    /** Stores a key of the gig again (e.g. once unlocked), in place of the stored key with its id. */
    fun saveAccessKey(gigId: Int, accessKey: AccessKey) = replaceAccessKey(gigId, accessKey)

    var potoEnabled: Boolean
        @JvmName("potoEnabledValue") get() = getPotoEnabled()
        @JvmName("potoEnabledValue") set(value) { setPotoEnabled(value) }

    var potoFtui: Boolean
        /**
         * potoFtui and potoFtuiEnabled go through different store methods (getPotoFtui versus
         * getPotoFtuiEnabled), so they are two settings, not aliases.
         */
        @JvmName("potoFtuiValue") get() = getPotoFtui()
        @JvmName("potoFtuiValue") set(value) { setPotoFtui(value) }

    var potoFtuiEnabled: Boolean
        @JvmName("potoFtuiEnabledValue") get() = getPotoFtuiEnabled()
        @JvmName("potoFtuiEnabledValue") set(value) { setPotoFtuiEnabled(value) }

    var profileEnforceUnexpiredLicenseRequirement: Int
        @JvmName("profileEnforceUnexpiredLicenseRequirementValue") get() = getProfileEnforceUnexpiredLicenseRequirement()
        @JvmName("profileEnforceUnexpiredLicenseRequirementValue") set(value) { setProfileEnforceUnexpiredLicenseRequirement(value) }

    var fakeLocation: Boolean
        /**
         * PreferenceStore's allowFakeLocation and getUserMockLocationEnabled() read this same
         * flag.
         */
        @JvmName("fakeLocationValue") get() = getFakeLocation()
        @JvmName("fakeLocationValue") set(value) { setFakeLocation(value) }

    var accessKeyFtue: Boolean
        @JvmName("accessKeyFtueValue") get() = getAccessKeyFtue()
        @JvmName("accessKeyFtueValue") set(value) { setAccessKeyFtue(value) }

    var idvLock: Boolean
        @JvmName("idvLockValue") get() = getIdvLock()
        @JvmName("idvLockValue") set(value) { setIdvLock(value) }

    var navTerms: String?
        @JvmName("navTermsValue") get() = getNavTerms()
        @JvmName("navTermsValue") set(value) { setNavTerms(value.orEmpty()) }

    var blockBeforeArrival: Boolean
        @JvmName("blockBeforeArrivalValue") get() = getBlockBeforeArrival()
        @JvmName("blockBeforeArrivalValue") set(value) { setBlockBeforeArrival(value) }

    /**
     * Three spellings of the potoEnabled flag: isPotoEnabled and isPotosEnabled read it, and
     * setPotosEnabled writes it.
     */
    fun isPotoEnabled(): Boolean = getPotoEnabled()

    fun isPotosEnabled(): Boolean = getPotoEnabled()

    fun setPotosEnabled(enabled: Boolean) = setPotoEnabled(enabled)

    fun isRepromptForSelfieEnabled(): Boolean = getRepromptForSelfieEnabled()

    /** The access token's expiry as the server sent it; empty when none is stored. */
    fun getAccessTokenValidUntil(): String? = getAccessTokenExpiration()

    fun getConsolidations(): List<Consolidation>? = getAssignedConsolidations()

    fun setCurrentStopId(stopId: String?) = setStopActive(stopId)

    fun getCurrentStop(): String? = getStopActive()

    fun getSecureSecondsPolling(): Int = getSecureSeconds()

    /** GraphQL subscriptions run only while the remote config switch for sockets is on. */
    fun isApolloEnabled(): Boolean = getGraphQLSockets()

    fun saveAssignedBlocks(blocks: List<Block>?) = setAssignedBlocks(blocks)

    /**
     * Answers for one consolidation id at a time through isConsolidationFeedbackSubmitted.
     */
    fun hasConsolidationFeedback(consolidationId: Int): Boolean = isConsolidationFeedbackSubmitted(consolidationId)

    var analyticsOptIn: Boolean
        @JvmName("analyticsOptInValue") get() = getAnalyticsOptIn()
        @JvmName("analyticsOptInValue") set(value) { setAnalyticsOptIn(value) }

    var deliveryBlock: Boolean
        @JvmName("deliveryBlockValue") get() = getDeliveryBlock()
        @JvmName("deliveryBlockValue") set(value) { setDeliveryBlock(value) }

    var cancelAwayFromPickup: Boolean
        @JvmName("cancelAwayFromPickupValue") get() = getCancelAwayFromPickup()
        @JvmName("cancelAwayFromPickupValue") set(value) { setCancelAwayFromPickup(value) }

    var pickupRadius: Int
        /**
         * Uses the same null-argument read as deliveryRadius.
         */
        @JvmName("pickupRadiusValue") get() = getPickupRadius(null)
        @JvmName("pickupRadiusValue") set(value) { setPickupRadius(value) }

    var arrivalTime: ArrivalTime?
        @JvmName("arrivalTimeValue") get() = getArrivalTime()
        @JvmName("arrivalTimeValue") set(value) { setArrivalTime(value) }

    /** The ETA-sharing terms prompt follows the same remote switch as the forced navigation terms. */
    val etaSharingEnabled: Boolean
        @JvmName("etaSharingEnabledValue") get() = getForceAcceptance()

    /** The route the driver works; null drops it (same key as [driverRoute]). */
    fun setActiveRoute(route: DriverRoute?) = setDriverRoute(route)

    /** The route and block the block use case (domain/blocks) reads as the active ones. */
    fun getActiveRoute(): DriverRoute? = getDriverRoute()
    fun getActiveBlock(): Block? = getCurrentBlock()
    fun setActiveBlock(block: Block?) = setCurrentBlock(block)

    /** Whether a route is active, stored under the driver-server active-route flag. */
    fun setRouteActive(active: Boolean) = setDriverServerActiveRoute(active)

    /** Remembers a sender whose arrival policy the driver asked not to be shown again. */
    fun saveAcknowledgedSender(senderId: String) = setPolicySkipSender(senderId)
}
