/*
 * Drives a pager of access-key cards. setupKeyPages turns incoming key data into KeyPage entries
 * held in one MutableStateFlow. It then re-measures the distance from the device to every key
 * whenever the location changes, and sets each card's distance text, title and unlock flag.
 * unlockKey marks a card as loading, calls the repository and passes the result to the success or
 * failure handler. Those handlers update the same flow, save the unlocked key to storage and log
 * analytics events. Pages are found by access key id and replaced with copies, never changed in
 * place, and setupKeyPages must run before unlockKey can find any page.
 */
package com.talrador.drive.android.app.route.active.key

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.analytics.AnalyticsLogger
import com.talrador.drive.android.data.analytics.Manager
import com.talrador.drive.android.data.model.AccessKey
import com.talrador.drive.android.data.model.Address
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.repositories.AccessKeyRepository
import com.talrador.drive.android.data.location.LocationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.talrador.drive.android.data.analytics.AnalyticsHolder
import unnamed.KeyPage
import unnamed.KeyPageData
import com.talrador.drive.android.data.local.PreferencesHolder
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds the card state for all keys in one list. Every write goes through keyPages, so collectors
 * of keyPagesFlow see each step of the loading, distance, countdown and error changes.
 */
class AccessKeyCardViewModel(
    private val keyStorage: PreferencesHolder,
    private val unlockRepository: AccessKeyRepository,
    private val locationProvider: LocationProvider,
    analyticsLogger: AnalyticsLogger
) :
    ViewModel() {
    /**
     * The single source of truth for the cards, starting empty until setupKeyPages fills it.
     */
    private val keyPages = MutableStateFlow(listOf<KeyPage>())
    /**
     * Read-only view of keyPages handed to the UI, so only this class can change the list.
     */
    val keyPagesFlow: StateFlow<List<KeyPage>> = keyPages
    /**
     * Its logger may be null, in which case the ?. calls below skip analytics events.
     */
    private val analyticsTracker = AnalyticsHolder(analyticsLogger)

    fun setupKeyPages(keyPages: List<KeyPageData>) {
        viewModelScope.launch {
            // Each card starts with the key's coordinates, or 0.0 for a missing location, and with
            // the "get closer" title. The distance text stays empty until the first distance check
            // replaces it.
            val pages = keyPages.map { keyPage ->
                val driverArrived = keyPage.driverArrived
                val accessKey = keyPage.accessKey
                val consolidationIds = keyPage.consolidationIds
                val gigIds = keyPage.gigIds
                val name = accessKey.name ?: ""
                val description = accessKey.description ?: ""
                val location = accessKey.location
                val address = Address(
                    location?.latitude ?: 0.0,
                    location?.longitude ?: 0.0,
                    metadata = Address.Metadata(Address.CoordinatesSource.SENDER)
                )
                KeyPage(
                    accessKey, true, keyPage.position, name, description, "", address,
                    R.string.get_closer_to_unlock, false, false, 0, driverArrived, consolidationIds, gigIds,
                    keyPage.farRadius, keyPage.closeRadius
                )
            }
            // The list must be published before the distance checks run, because
            // checkDistanceToLocation only updates pages it can find by id.
            this@AccessKeyCardViewModel.keyPages.value = pages

            // Re-check the distance to every key whenever the location changes
            viewModelScope.launch {
                // This collector runs for the life of viewModelScope. On every emission it reads
                // the latest list, so pages added or replaced later are also checked.
                locationProvider.locationUpdates.collect {
                    for (keyPage in this@AccessKeyCardViewModel.keyPages.value) {
                        checkDistanceToLocation(keyPage.accessKey, keyPage.closeRadius, keyPage.farRadius)
                    }
                }
            }

            // Gives every card an initial distance right away instead of waiting for the first
            // location update.
            for (keyPage in this@AccessKeyCardViewModel.keyPages.value) {
                checkDistanceToLocation(keyPage.accessKey, keyPage.closeRadius, keyPage.farRadius)
            }
        }
    }

    /**
     * Returns early, leaving the card unchanged and still loading, if the key has no location or
     * no device location can be obtained. It tries the cached location first and falls back to a
     * fresh request.
     */
    private suspend fun checkDistanceToLocation(key: AccessKey, closeRadius: Int, farRadius: Int) {
        val keyLocation = key.location
        var text = R.string.get_closer_to_unlock
        var unlocked = false
        val userLocation =
            locationProvider.getLocation()
                ?: locationProvider.requestLocation().getOrNull()
        val basicUserLocation =
            userLocation?.let { BasicLocation(it.latitude, it.longitude) }
        if (keyLocation == null || basicUserLocation == null) return

        // Distance in feet, since 3.28084 converts metres to feet. The radius thresholds below are
        // compared against this value.
        val distanceTo = (basicUserLocation.distanceTo(keyLocation) * 3.28084f)
        val distanceToMeters = keyLocation.distanceTo(basicUserLocation)
        // Above 161 m the text is shown in miles, otherwise in feet, each rounded up to one
        // decimal. For example, 500 m gives 0.3107 miles shown as "0.4 miles", and 100 m gives
        // 328.084 feet shown as "328.1 feet".
        val distanceToMileOrFeet = if (distanceToMeters > 161f) {
            val miles = BigDecimal((distanceToMeters / 1609.34).toString())
                .setScale(1, RoundingMode.UP).toString()
            "$miles miles"
        } else {
            val feet = BigDecimal((distanceToMeters * 3.28084).toString())
                .setScale(1, RoundingMode.UP).toString()
            "$feet feet"
        }
        // Only a distance below closeRadius unlocks the card. Every other distance keeps the "get
        // closer" title and unlocked = false. With closeRadius 50 and farRadius 100, 40 ft
        // unlocks, while 120 ft and 200 ft do not.
        if (distanceTo > (closeRadius + farRadius)) {
            text = R.string.get_closer_to_unlock
            unlocked = false
        } else if (distanceTo < closeRadius) {
            text = R.string.unlock
            unlocked = true
        }

        // Every check also sets isLoading to false on the matching card, including on a card that
        // unlockKey has just marked as loading.
        keyPages.update { pages ->
            val modifiedDeliveryPages = pages.toMutableList()
            val keyIndex = modifiedDeliveryPages.indexOfFirst { keyPage -> keyPage.accessKey.id == key.id }
            if (keyIndex != -1) {
                modifiedDeliveryPages[keyIndex] = modifiedDeliveryPages[keyIndex].copy(
                    isLoading = false,
                    distanceText = distanceToMileOrFeet,
                    titleRes = text,
                    unlocked = unlocked
                )
                modifiedDeliveryPages.toList()
            } else {
                modifiedDeliveryPages
            }
        }
    }

    /**
     * Analytics are sent only for an HttpException. Any failure still marks the card with isError
     * and unlocked set to true.
     */
    private suspend fun onUnlockFailure(throwable: Throwable?, key: AccessKey) {
        if (throwable != null && throwable is HttpException) {
            val unlockLocation =
                locationProvider.getLocation()
                    ?: locationProvider.requestLocation().getOrNull()

            // A missing device location is logged as coordinates 0.0, 0.0, so the reported
            // distance is then measured from that point.
            var userLocation = unlockLocation?.let { BasicLocation(it.latitude, it.longitude) }
                ?: BasicLocation(0.0, 0.0)

            val id: String = key.id ?: ""
            val accessPointType: String = key.type.toString()
            val accessPointDescription: String = key.description ?: ""
            val accessPointLocation: BasicLocation = key.location ?: BasicLocation(0.0, 0.0)
            val errorCode: String = throwable.code().toString()
            val errorResponse: String = throwable.localizedMessage ?: ""
            val distanceToClosestPointInFeet: Float =
                userLocation.distanceTo(accessPointLocation) * 3.28084F

            // first requires that a page with this id still exists in the list; otherwise it
            // throws before the event is logged.
            val deliveryPage = keyPages.value.first {
                it.accessKey.id == id
            }
            val consolidationIds = deliveryPage.consolidationIds.toString()
            val gigIds = deliveryPage.gigIds.toString()
            val driverArrived: Boolean = deliveryPage.driverArrived

            analyticsTracker.analyticsLogger?.logEvent(
                "perform_gig_unlock_access_point_error",
                emptyList(),
                managers = arrayListOf(
                    Manager.APPSFLYER,
                    Manager.TALRADOR,
                    Manager.FIREBASE
                ),
                properties = hashMapOf(
                    "access_point" to id,
                    "access_point_type" to accessPointType,
                    "access_point_description" to accessPointDescription,
                    "error_code" to errorCode,
                    "error_response" to errorResponse,
                    "consolidation_ids" to consolidationIds,
                    "gig_ids" to gigIds,
                    "distance_to_closest_point_ft" to distanceToClosestPointInFeet,
                    "driver_arrived" to driverArrived
                )
            )
        }

        keyPages.update { pages ->
            val modifiedDeliveryPages = pages.toMutableList()
            // Every page with a matching id is marked, unlike the other updates, which change only
            // the first match.
            modifiedDeliveryPages.forEachIndexed { index, item ->
                if (item.accessKey.id == key.id) {
                    modifiedDeliveryPages[index] = modifiedDeliveryPages[index].copy(
                        isError = true, unlocked = true
                    )
                }
            }
            modifiedDeliveryPages.toList()
        }
    }

    /**
     * The countdown runs in its own coroutine for about ten seconds, while the key is unlocked,
     * saved to storage and logged right away. A key without an id
     * skips the countdown.
     */
    private suspend fun onUnlockSuccess(index: Int, key: AccessKey) {
        val keyId = key.id
        if (keyId != null) {
            viewModelScope.launch { startCountdownForKey(keyId) }
        }

        key.unlock()
        val currentKeysMap = keyStorage.keysMap
        // Stored keys are grouped by page position, which is the index passed from unlockKey.
        val keysList = currentKeysMap?.get(index)
        if (currentKeysMap != null && !keysList.isNullOrEmpty()) {
            // Replace the stored copy of this key with the unlocked one
            val currentItem = keysList.lastOrNull { keysIt -> keysIt?.id == key.id }
            keysList.remove(currentItem)
            keysList.add(key)

            currentKeysMap[index] = keysList
            keyStorage.saveKeysMap(currentKeysMap)
        }
        val unlockLocation =
            locationProvider.getLocation()
                ?: locationProvider.requestLocation().getOrNull()

        var userLocation = unlockLocation?.let { BasicLocation(it.latitude, it.longitude) }
            ?: BasicLocation(0.0, 0.0)

        val accessPointLocation: BasicLocation = key.location ?: BasicLocation(0.0, 0.0)
        val accessPointType: String = key.type.toString()
        val accessPointDescription: String = key.description ?: ""
        val distanceToClosestPointInFeet: Float =
            userLocation.distanceTo(accessPointLocation) * 3.28084F

        var id = ""
        key.id?.let {
            id = it
        }
        // As in the failure path, this throws if no page carries this id, for example when key.id
        // is null and no page has an empty id.
        val deliveryPage = keyPages.value.first {
            it.accessKey.id == id
        }
        val consolidationIds = deliveryPage.consolidationIds.toString()
        val gigIds = deliveryPage.gigIds.toString()
        val driverArrived: Boolean = deliveryPage.driverArrived

        analyticsTracker.analyticsLogger?.logEvent(
            "perform_gig_unlock_access_point_success",
            emptyList(),
            managers = arrayListOf(
                Manager.APPSFLYER,
                Manager.TALRADOR,
                Manager.FIREBASE
            ),
            properties = hashMapOf(
                "access_point" to id,
                "access_point_type" to accessPointType,
                "access_point_description" to accessPointDescription,
                "consolidation_ids" to consolidationIds,
                "gig_ids" to gigIds,
                "distance_to_closest_point_ft" to distanceToClosestPointInFeet,
                "driver_arrived" to driverArrived
            )
        )
    }

    /**
     * Publishes countdown values from 10 down to 0, which makes 11 updates with a one-second pause
     * between them and none after 0. The countdown therefore lasts about ten seconds and ends with
     * a value of 0. If no page has the id, the list is left as it is.
     */
    private suspend fun startCountdownForKey(id: String) {
        for (i in 10 downTo 0) {
            keyPages.update { pages ->
                val keyIndex = pages.indexOfFirst { it.accessKey.id == id }
                if (keyIndex != -1) {
                    val modifiedDeliveryPages = pages.toMutableList()
                    modifiedDeliveryPages[keyIndex] =
                        modifiedDeliveryPages[keyIndex].copy(countdown = i)
                    modifiedDeliveryPages.toList()
                } else {
                    pages
                }
            }
            if (i > 0) delay(1000)
        }
    }

    /**
     * Runs in viewModelScope, so a pending unlock and its countdown are cancelled with the
     * ViewModel.
     */
    fun unlockKey(keyId: String) {
        viewModelScope.launch {
            // Update view status to loading
            keyPages.update { pages ->
                val keyIndex = pages.indexOfFirst { it.accessKey.id == keyId }
                // An unknown id leaves the list unchanged, and the lookup below then finds
                // nothing, so no request is made.
                if (keyIndex != -1) {
                    val modifiedDeliveryPages = pages.toMutableList()
                    modifiedDeliveryPages[keyIndex] = modifiedDeliveryPages[keyIndex].copy(
                        isLoading = true,
                        isError = false
                    )
                    modifiedDeliveryPages.toList()
                } else {
                    pages
                }
            }

            val keyPage = keyPages.value.firstOrNull { it.accessKey.id == keyId }
            if (keyPage != null) {
                val accessKey = keyPage.accessKey
                // The device location is the location provider's cached one.
                val result = unlockRepository.unlockKey(
                    accessKey.id ?: "",
                    location = BasicLocation(locationProvider.getLocation()),
                    stopGigIds = keyPage.gigIds,
                )
                // The success handler receives the page position so it can find the stored key
                // group for that card.
                result.onSuccess {
                    onUnlockSuccess(keyPage.position, accessKey)
                }.onFailure {
                    onUnlockFailure(it, accessKey)
                }
            }
        }
    }
}
