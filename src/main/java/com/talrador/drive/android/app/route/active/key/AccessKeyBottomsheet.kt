/*
 * Shows a bottom sheet whose pager lists the access keys for one of the stop's gigs, nearest first
 * from the driver's current map position, and lets the driver unlock a key through the web
 * service. onViewCreated reads the gig ids, consolidation ids, arrival flag and debug flag that
 * newInstance packed into the arguments, then builds the pager and logs a view event. Those fields
 * must be set before key sorting or any analytics call runs. Keys come from driver preferences, or
 * from a bundled raw JSON resource in debug mode. An unlock result is logged, a success is written
 * back to preferences, and the adapter's callbacks are invoked.
 */
package com.talrador.drive.android.app.route.active.key

import app.analytics.events.PerformGigAnalytics
import android.os.Bundle
import android.view.View
import api.TalradorApi
import app.binding.PagerIndicatorBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.model.AccessKey
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.remote.model.AccessKeyUnlockBody
import com.talrador.drive.android.app.utils.MapUtils
import com.talrador.drive.android.app.views.adapters.CardPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@AndroidEntryPoint
class AccessKeyBottomsheet : AccessKeyFragmentBase<PagerIndicatorBinding>(
    PagerIndicatorBinding::inflate
) {

    @Inject
    lateinit var locationStore: MapPosition
    @Inject
    lateinit var json: Json
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var preferenceStore: DriverPreferences
    @Inject
    lateinit var webService: TalradorApi

    /**
     * Set only in onViewCreated; reading this or the other lateinit fields before then throws.
     */
    lateinit var stopGigIds: ArrayList<Int>
    lateinit var stopConsolidationIds: ArrayList<Int>
    private var hasArrived = false
    private var isDebug = false
    lateinit var performGigEvents: PerformGigAnalytics

    /**
     * Holds the unlock requests so onDestroyView can clear them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns a map with a single entry: the first gig in stopGigIds that has stored keys, with
     * its keys sorted. It returns null without dismissing when nothing is stored. It dismisses the
     * sheet and returns null when no gig matches or the matched list is empty. Debug mode returns
     * the raw resource keys and skips gig matching.
     */
    fun sortedKeysByDistance(): HashMap<Int, ArrayList<AccessKey?>>? {
        val accessKeys = if (isDebug) {
            return loadKeysFromRaw()
        } else preferenceStore.getAccessKeys() ?: return null
        val selectedGigId = try {
            // intersect keeps the order of stopGigIds, so for stopGigIds [7, 3] and stored gigs
            // {3, 9} the result is 3. An empty intersection makes first() throw, which the catch
            // turns into a dismissal.
            stopGigIds.intersect(accessKeys.keys).first()
        } catch (e: Exception) {
            dismissSheet()
            return null
        }
        val keys = accessKeys[selectedGigId]?.takeIf { it.isNotEmpty() } ?: run {
            dismissSheet()
            return null
        }
        // Keys with no location give a null distance and are placed after located keys.
        val sortedKeys = keys.sortedWith(compareBy<AccessKey?> { it?.location == null }.thenBy {
            it?.location?.distanceTo(BasicLocation(locationStore.position))
        })
        return hashMapOf(selectedGigId to ArrayList(sortedKeys))
    }

    /**
     * Recomputes the sorted keys instead of reusing the pager's result. gigsShown is 1 whether the
     * map comes back or is null, since the map never has more than one entry.
     */
    fun trackGigsShown() {
        val accessKeys = sortedKeysByDistance()
        val gigsShown = accessKeys?.keys?.size ?: 1
        // Distance is measured from (0, 0) when there are no keys or the nearest key has no
        // location.
        val closestKeyLocation = accessKeys?.let { it[it.keys.firstOrNull()]?.firstOrNull() }
            ?.location ?: BasicLocation(0.0, 0.0)
        val distance = MapUtils.feetBetween(
            closestKeyLocation,
            BasicLocation(locationStore.position)
        )
        // The id lists are logged as their toString form, for example "[7, 3]".
        performGigEvents.logViewAccessPoints(
            stopConsolidationIds.toString(),
            stopGigIds.toString(),
            gigsShown,
            distance,
            hasArrived
        )
    }

    /**
     * Logs a failed unlock with the HTTP code and message, plus the driver's distance in feet from
     * the key.
     */
    fun reportUnlockError(
        keyId: String,
        keyType: String,
        keyDescription: String,
        keyLocation: BasicLocation,
        errorCode: String,
        errorDescription: String
    ) {
        val distance = MapUtils.feetBetween(
            BasicLocation(locationStore.position),
            keyLocation
        )
        performGigEvents.logUnlockAccessPointError(
            stopConsolidationIds.toString(),
            stopGigIds.toString(),
            keyId,
            keyType,
            keyDescription,
            errorCode,
            errorDescription,
            distance,
            hasArrived
        )
    }

    /**
     * Success counterpart of reportUnlockError, with the same distance calculation and no error
     * fields.
     */
    fun reportUnlockSuccess(
        keyId: String,
        keyType: String,
        keyDescription: String,
        keyLocation: BasicLocation) {
            val distance = MapUtils.feetBetween(
                BasicLocation(locationStore.position),
                keyLocation
            )
            performGigEvents.logUnlockAccessPointSuccess(
                stopConsolidationIds.toString(),
                stopGigIds.toString(),
                keyId,
                keyType,
                keyDescription,
                distance,
                hasArrived
            )
    }

    /**
     * Dismisses when there are no keys. Null entries are dropped before the list reaches the
     * adapter, and the adapter's unlock requests are routed to unlockKey. The two preference
     * values are passed through unchanged.
     */
    fun setupPager() {
        val sortedKeys = sortedKeysByDistance()?.takeIf { it.isNotEmpty() } ?: run {
            dismissSheet()
            return
        }
        val selectedGigId = sortedKeys.keys.first()
        val keys = sortedKeys[selectedGigId]?.takeIf { it.isNotEmpty() } ?: run {
            dismissSheet()
            return
        }

        val adapter = CardPagerAdapter(
            ArrayList(keys.filterNotNull()),
            BasicLocation(locationStore.position),
            selectedGigId,
            preferenceStore.amazonKeyUnlockInFt,
            preferenceStore.amazonKeyDifferenceRelock
        ) { gigId, accessKey, successCallback, failureCallback ->
            unlockKey(gigId, accessKey, successCallback, failureCallback)
        }

        binding?.pager?.adapter = adapter
        // The indicator is bound after the adapter is set so it reads the page count.
        binding?.indicator?.setViewPager(binding?.pager)
    }

    /**
     * Loads dummy key data for debugging
     */
    fun loadKeysFromRaw(): HashMap<Int, ArrayList<AccessKey?>> {
        // requireActivity throws if the fragment is not attached.
        val text: String = requireActivity().resources
            .openRawResource(R.raw.mock_keydata)
            .bufferedReader()
            .use { it.readText() }

        // sortedBy places null distances first, so unlocated keys lead here, unlike the ordering
        // in sortedKeysByDistance.
        val keys = ArrayList(
            json.decodeFromString<List<AccessKey?>>(text)
                .sortedBy { it?.location?.distanceTo(BasicLocation(locationStore.position)) }
        )

        val map = HashMap<Int, ArrayList<AccessKey?>>()
        // A single fixed gig id, which the pager and unlock calls then use as the gig.
        map[1000] = keys
        return map
    }

    /**
     * Sends the key id with the driver's current position. The request runs on the IO scheduler,
     * and its result is delivered on the main thread so the callbacks can touch views.
     */
    fun unlockKey(
        gigId: Int,
        accessKey: AccessKey,
        successCallback: () -> Unit,
        failureCallback: () -> Unit
    ) {
        val basicLocation = BasicLocation(locationStore.position)
        val body = AccessKeyUnlockBody(accessKey.id, basicLocation)

        disposables.add(
            webService
                .unlockAccessKey(gigId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // log success
                        reportUnlockSuccess(
                            accessKey.id ?: "",
                            accessKey.type.toString(),
                            accessKey.description ?: "",
                            accessKey.location ?: BasicLocation(0.0, 0.0)
                        )
                        // The key is flagged before it is persisted, so the stored copy records
                        // the unlock.
                        accessKey.hasUnlocked = true
                        preferenceStore.replaceAccessKey(gigId, accessKey)
                        successCallback()
                    },
                    {
                        // log error
                        if (it is HttpException) {
                            // Only HTTP error responses are logged. Other failures, such as a lost
                            // connection, go straight to failureCallback.
                            reportUnlockError(
                                accessKey.id ?: "",
                                accessKey.type.toString(),
                                accessKey.description ?: "",
                                accessKey.location ?: BasicLocation(0.0, 0.0),
                                it.code().toString(),
                                it.localizedMessage ?: ""
                            )
                        }
                        failureCallback()
                    }
                )
        )
    }

    /** LIFECYCLE **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty list, which later yields no matching gig and a
        // dismissal.
        stopGigIds = (arguments?.getSerializable(GIG_IDS) ?: arrayListOf<Int>()) as ArrayList<Int>
        stopConsolidationIds = (arguments?.getSerializable(CONSOLIDATION_IDS) ?: arrayListOf<Int>()) as ArrayList<Int>
        performGigEvents = PerformGigAnalytics(analyticsManager)
        // A missing bundle compares null to true and yields false.
        hasArrived = arguments?.getBoolean(HAS_ARRIVED) == true
        isDebug = arguments?.getBoolean(DEBUG_MODE) == true

        // Must run after the fields above are read, because sorting uses stopGigIds and isDebug.
        setupPager()

        binding?.closeButton?.setOnClickListener { dismissSheet() }

        trackGigsShown()
    }

    override fun onDestroyView() {
        // clear disposes pending unlocks so their callbacks cannot reach a destroyed view, and it
        // leaves the composite usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object Factory {

        /**
         * Bundle keys shared by newInstance and onViewCreated.
         */
        private const val GIG_IDS = "AccessKeyBottomsheet.GigIds"
        private const val CONSOLIDATION_IDS = "AccessKeyBottomsheet.ConsolidationIds"
        private const val HAS_ARRIVED = "AccessKeyBottomsheet.hasArrived"
        private const val DEBUG_MODE = "AccessKeyBottomsheet.isDebug"

        /**
         * The id lists are stored as Serializable, and onViewCreated casts them back to
         * ArrayList<Int>.
         */
        fun newInstance(
            hasArrived: Boolean,
            gigIds: ArrayList<Int>,
            consolidationIds: ArrayList<Int>,
            isDebug: Boolean = false
        ): AccessKeyBottomsheet {
            val args = Bundle()
            val fragment = AccessKeyBottomsheet()
            args.putSerializable(GIG_IDS, gigIds)
            args.putSerializable(CONSOLIDATION_IDS, consolidationIds)
            args.putBoolean(HAS_ARRIVED, hasArrived)
            args.putBoolean(DEBUG_MODE, isDebug)
            fragment.arguments = args
            return fragment
        }

    }
}
