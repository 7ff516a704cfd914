/*
 * Keeps the driver app's session credentials, remote-config flags, user settings and cached route
 * data in one encrypted SharedPreferences file. Each value sits under a fixed string key, and each
 * getter picks its own default. Plain values go straight through the typed getters and setters.
 * Model objects and maps are turned into JSON with the injected Json and decoded on read, where a
 * missing or empty string reads as absent, and for several keys so does the literal "null". Map
 * entries such as gig details, access keys, stop step completions and batch-scan details are
 * changed by reading, decoding, editing and rewriting the whole entry. Logout goes through
 * clearAllSessions, which drops credential and session keys but keeps configuration and settings
 * keys.
 */
package com.talrador.drive.android.app.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import arrival.ArrivalTime

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.AccessKey
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.model.PackageImage
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import com.talrador.drive.android.app.data.remote.model.EtaExpectation
import com.talrador.drive.android.app.data.remote.model.EtaMinutesAndSeconds
import com.talrador.drive.android.app.data.remote.model.EtaTracking
import com.talrador.drive.android.app.data.remote.model.VehicleInfoResponse
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator
import com.talrador.drive.android.app.views.AppSettingsFragment
import com.talrador.drive.android.app.views.StopTransitionView

import java.util.TreeMap

import kotlin.math.min

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.joda.time.DateTime

/**
 * Every instance reads and writes the same named encrypted file, so stores built from one app
 * context share stored values. The class is open, so its methods can be overridden.
 */
open class LocalStore(context: Context, private val json: Json) {

    companion object

    /**
     * Key names are encrypted with deterministic AES256-SIV, so one name always maps to the same
     * stored entry and lookups still work; values use AES256-GCM. The master key is fetched from,
     * or created in, the Android Keystore when the store is constructed, so construction does
     * keystore and disk work.
     */
    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        "TalradorDriver",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /** The preferences file itself, for callers that write a key directly (the block use case). */
    fun getSharedPreferences(): SharedPreferences = prefs

    /**
     * The polling interval in seconds is 10 until setSecureSecondsPolling stores another value.
     * The key is in neither clear method, so it outlives logout.
     */
    fun getSecureSeconds(): Int = prefs.getInt("Preferences.Secure.Seconds.Polling", 10)

    /**
     * Runs two separate edits: first the credential keys, then the session keys. Keys outside both
     * lists are kept, among them vehicle, dark mode, location, access keys and stop completions.
     */
    fun clearAllSessions() {
        clearSecureCredentials()
        clearProfileSession()
    }

    /**
     * The core-ktx edit block calls apply() by default, so the in-memory values change at once and
     * the disk write happens in the background. Every write made by this class's methods goes
     * through that default and returns Unit.
     */
    fun clearSecureCredentials() = prefs.edit {
        remove("SecurePreferences.Token")
        remove("SecurePreferences.Email")
    }

    /**
     * Removes the keys tied to the signed-in driver: profile, tokens with their expirations, route
     * and stop state, cached gig details, assigned blocks and consolidations, the label set, and
     * the IDV attempts and selfie. Removing an absent key does nothing, so calling this twice, or
     * before any login, changes nothing further.
     */
    fun clearProfileSession() = prefs.edit {
        remove("Preferences.ProfileId")
        remove("Preferences.ActiveRouteId")
        remove("Preferences.Token")
        remove("Preferences.AccessToken")
        remove("Preferences.AccessToken.Expiration")
        remove("Preferences.RefreshToken")
        remove("Preferences.RefreshToken.Expiration")
        remove("Preferences.SsoToken")
        remove("Preferences.ActiveStops")
        remove("Preferences.AssignedConsolidations")
        remove("Preferences.RoutesCompleted")
        remove("Preferences.Profile")
        remove("Preferences.StopData")
        remove("Preferences.Stop.Active")
        remove("Preferences.Stop.HasArrived")
        remove("Preferences.GigDetails")
        remove("Preferences.DriverRoute")
        remove("Preferences.Profile")
        remove("Preferences.Web.FeatureBucket")
        remove("Preferences.Backend.TestEnv")
        remove("Preferences.LabelSet")
        remove("Preferences.AssignedBlocks")
        // This key string matches the one used by setDriverRouteIdvAttempts and
        // getDriverRouteIdvAttempts exactly, so the attempt count reads 0 again after logout.
        remove("Preferences.DriverRote.Idv.Attempts")
        remove("Preferences.IDV.Selfie")
        remove("Preferences.Devices.Changed")
    }

    fun setSecureSecondsPolling(seconds: Int) = prefs.edit {
        putInt("Preferences.Secure.Seconds.Polling", seconds)
    }

    /**
     * 0 stands for no vehicle stored yet, and neither clear method removes this key.
     */
    fun getVehicleId(): Int = prefs.getInt("Preferences.Vehicle.ID", 0)

    fun setVehicleId(id: Int) = prefs.edit {
        putInt("Preferences.Vehicle.ID", id)
    }

    /**
     * The response is encoded to JSON before the editor opens, so an encoding failure throws
     * before anything is written.
     */
    fun setVehicle(vehicle: VehicleInfoResponse) {
        val vehicleJson = json.encodeToString(vehicle)
        prefs.edit {
            putString("Preferences.Vehicle", vehicleJson)
        }
    }

    /**
     * A missing key yields the default "", which reads as no vehicle. Stored text that is not
     * valid JSON for VehicleInfoResponse makes decodeFromString throw instead of returning null.
     */
    fun getVehicle(): VehicleInfoResponse? {
        val vehicle = prefs.getString("Preferences.Vehicle", "")
        return if (vehicle.isNullOrEmpty()) {
            null
        } else {
            json.decodeFromString<VehicleInfoResponse?>(vehicle)
        }
    }

    fun getDebugNightMode(): Boolean = prefs.getBoolean("Preferences.Debug.NightMode", false)

    fun setDebugNightMode(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Debug.NightMode", enabled)
    }

    fun getAllowSelfIdScan(): Boolean = prefs.getBoolean("Preferences.AllowSelfIdScan", false)

    fun setAllowSelfIdScan(allow: Boolean) = prefs.edit {
        putBoolean("Preferences.AllowSelfIdScan", allow)
    }

    /**
     * Returns null, not an empty string, until terms are stored, so callers can test for absence
     * directly.
     */
    fun getNavTerms(): String? = prefs.getString("Preferences.Nav.Terms", null)

    fun setNavTerms(accepted: String) = prefs.edit {
        putString("Preferences.Nav.Terms", accepted)
    }

    /**
     * 0 means no active route. clearProfileSession drops the key, so it reads 0 again after
     * logout.
     */
    fun getActiveRouteId(): Int = prefs.getInt("Preferences.ActiveRouteId", 0)

    fun setActiveRouteId(id: Int) = prefs.edit {
        putInt("Preferences.ActiveRouteId", id)
    }

    /**
     * The read and the write are two separate steps: a stored 4 is read and 5 is written. The
     * count starts from 0 and clearProfileSession resets it.
     */
    fun incrementRoutesCompleted() {
        val routesCompleted = getRoutesCompleted() + 1
        prefs.edit {
            putInt("Preferences.RoutesCompleted", routesCompleted)
        }
    }

    fun getRoutesCompleted(): Int = prefs.getInt("Preferences.RoutesCompleted", 0)

    fun setDriverServerActiveRoute(active: Boolean) = prefs.edit {
        putBoolean("Preferences.DriverServer.ActiveRoute", active)
    }

    fun setDriverServerActiveSearch(active: Boolean) = prefs.edit {
        putBoolean("Preferences.DriverServer.ActiveSearch", active)
    }

    /** Set once the home map has drawn its first frame; reset whenever the home view is created. */
    fun setMapLoaded(loaded: Boolean) = prefs.edit {
        putBoolean("Preferences.Map.Loaded", loaded)
    }

    /** The map's tack-on (auto-assign) switch shown on or off: the flag [getPotoEnabled] reads. */
    fun setOnline(online: Boolean) = setPotoEnabled(online)

    /** The stored arrival time, in epoch milliseconds; null when none is stored. */
    fun getArrivalTime(): ArrivalTime? =
        if (prefs.contains("Preferences.ArrivalTime")) ArrivalTime(prefs.getLong("Preferences.ArrivalTime", 0L)) else null

    /**
     * A null time removes the key instead of storing 0. That lets getArrivalTime's contains check
     * tell "no time" apart from a stored time.
     */
    fun setArrivalTime(arrivalTime: ArrivalTime?) = prefs.edit {
        if (arrivalTime == null) remove("Preferences.ArrivalTime") else putLong("Preferences.ArrivalTime", arrivalTime.time)
    }

    fun setAccessKeysEnabled(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Access.Keys.Enable", enabled)
    }

    fun setAccessKeysThresholdUnlock(threshold: Int) = prefs.edit {
        putInt("Preferences.Access.Keys.Threshold.Unlock", threshold)
    }

    fun setAccessKeysDifferenceRelock(difference: Int) = prefs.edit {
        putInt("Preferences.Access.Keys.Difference.Relock", difference)
    }

    fun setAccessKeyFtue(shown: Boolean) = prefs.edit {
        putBoolean("Preferences.Access.Key.Ftue", shown)
    }

    fun getAccessKeyFtue(): Boolean = prefs.getBoolean("Preferences.Access.Key.Ftue", false)

    /**
     * Returns the same instance as getSharedPreferences. Writes made through either one bypass the
     * typed setters, so their key names and value types must match what the getters here expect.
     */
    fun getPreferences(): SharedPreferences = prefs

    // The stops whose access-key intro was shown (the route card of the second version keeps them under the intro key).
    fun getSeenAccessKeyStopIds(): Set<String> = prefs.getStringSet("Preferences.Access.Key.Ftue", emptySet()) ?: emptySet()

    /**
     * Stores the enum through the Json encoder, so the value is a quoted JSON string of the
     * constant's serial name, not a bare name. getDarkMode decodes it the same way.
     */
    fun setDarkMode(config: AppSettingsFragment.DarkModeConfig) = prefs.edit {
        putString("Preferences.DarkMode", json.encodeToString(config))
    }

    /**
     * Falls back to NO in two cases: no stored string at all, or a stored JSON null. Malformed
     * text throws from the decoder instead.
     */
    fun getDarkMode(): AppSettingsFragment.DarkModeConfig {
        val mode = prefs.getString("Preferences.DarkMode", "")
        return (if (mode.isNullOrEmpty()) {
            AppSettingsFragment.DarkModeConfig.NO
        } else {
            json.decodeFromString<AppSettingsFragment.DarkModeConfig?>(mode)
        }) ?: AppSettingsFragment.DarkModeConfig.NO
    }

    fun setPinotEventsEnabled(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.Events.Pinot", enabled)
    }

    fun getPinotEventsEnabled(): Boolean = prefs.getBoolean("Preferences.Config.Events.Pinot", false)

    fun setGraphQLSockets(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.GraphQL.Sockets", enabled)
    }

    fun getGraphQLSockets(): Boolean = prefs.getBoolean("Preferences.Config.GraphQL.Sockets", false)

    fun setOutageBannerEnabled(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Enable.Outage.Banner", enabled)
    }

    /**
     * Defaults to true, so the banner stays on until a config value turns it off.
     */
    fun getOutageBannerEnabled(): Boolean = prefs.getBoolean("Preferences.Enable.Outage.Banner", true)

    fun setEnvironment(env: String) = prefs.edit {
        putString("Preferences.Environment", env)
    }

    fun setSsoToken(ssoToken: String) = prefs.edit {
        putString("Preferences.SsoToken", ssoToken)
    }

    fun setAccessToken(token: String) = prefs.edit {
        putString("Preferences.AccessToken", token)
    }

    fun setToken(token: String) = prefs.edit {
        putString("Preferences.Token", token)
    }

    /**
     * Returns "" rather than null when no token is stored, unlike getSsoToken below, which returns
     * null. Callers must check for emptiness, not only for null.
     */
    fun getToken(): String? = prefs.getString("Preferences.Token", "")

    fun getSsoToken(): String? = prefs.getString("Preferences.SsoToken", null)

    /**
     * Defaults to "rls". The elvis only covers the nullable return type of getString.
     */
    fun getEnvironment(): String = prefs.getString("Preferences.Environment", "rls") ?: "rls"

    fun setAccessTokenExpiration(expiration: String) = prefs.edit {
        putString("Preferences.AccessToken.Expiration", expiration)
    }

    fun setRefreshToken(token: String) = prefs.edit {
        putString("Preferences.RefreshToken", token)
    }

    fun getRefreshToken(): String? = prefs.getString("Preferences.RefreshToken", "")

    fun setRefreshTokenExpiration(expiration: String) = prefs.edit {
        putString("Preferences.RefreshToken.Expiration", expiration)
    }

    fun getRefreshTokenExpiration(): String? = prefs.getString("Preferences.RefreshToken.Expiration", "")

    fun setEmail(email: String) = prefs.edit {
        putString("SecurePreferences.Email", email)
    }

    /**
     * A null profile is encoded as the text "null". getProfile checks for that text and returns
     * null without decoding.
     */
    fun setProfile(profile: ProfileLite?) = prefs.edit {
        putString("Preferences.Profile", json.encodeToString(profile))
    }

    fun getProfile(): ProfileLite? {
        val type: String? = prefs.getString("Preferences.Profile", "")
        return if (type.isNullOrEmpty() || type == "null") {
            null
        } else {
            json.decodeFromString<ProfileLite?>(type)
        }
    }

    fun setProfileId(id: Int) = prefs.edit {
        putInt("Preferences.ProfileId", id)
    }

    fun getProfileId(): Int = prefs.getInt("Preferences.ProfileId", 0)

    fun setPickupRadius(radius: Int) = prefs.edit {
        putInt("Preferences.Config.PickupRadius", radius)
    }

    /**
     * Takes the smaller of the stored radius (300 when never set) and the caller's radius, and
     * ignores the caller's value when it is null or 0. With 300 stored, radius 150 gives 150,
     * radius 500 gives 300, and radius 0 or null gives 300.
     */
    fun getPickupRadius(radius: Int?): Int {
        val stored = prefs.getInt("Preferences.Config.PickupRadius", 300)
        return if (radius != null && radius != 0) min(stored, radius) else stored
    }

    fun setPickupDelay(delay: Int) = prefs.edit {
        putInt("Preferences.Config.PickupDelay", delay)
    }

    fun getPickupDelay(): Int = prefs.getInt("Preferences.Config.PickupDelay", 0)

    fun setDeliveryRadius(radius: Int) = prefs.edit {
        putInt("Preferences.Config.DeliveryRadius", radius)
    }

    /**
     * Same rule as getPickupRadius, on its own key: with 250 stored, radius 400 gives 250 and
     * radius 100 gives 100.
     */
    fun getDeliveryRadius(radius: Int?): Int {
        val stored = prefs.getInt("Preferences.Config.DeliveryRadius", 300)
        return if (radius != null && radius != 0) min(stored, radius) else stored
    }

    fun getBlockCompleted(): Boolean = prefs.getBoolean("Preferences.Block.Completed", false)

    fun setBlockCompleted(completed: Boolean) = prefs.edit {
        putBoolean("Preferences.Block.Completed", completed)
    }

    fun getBlockNotificationId(): Int = prefs.getInt("Preferences.Block.NotificationId", 0)

    fun setBlockNotificationId(id: Int) = prefs.edit {
        putInt("Preferences.Block.NotificationId", id)
    }

    fun getLowPower(): Boolean = prefs.getBoolean("Preferences.Low.Power", false)

    fun setLowPower(lowPower: Boolean) = prefs.edit {
        putBoolean("Preferences.Low.Power", lowPower)
    }

    var lowPower: Boolean
        @JvmName("lowPowerValue") get() = getLowPower()
        @JvmName("lowPowerValue") set(value) { setLowPower(value) }

    fun getBadPhoto(): Boolean = prefs.getBoolean("Preferences.BadPhoto", false)

    fun setBadPhoto(bad: Boolean) = prefs.edit {
        putBoolean("Preferences.BadPhoto", bad)
    }

    /**
     * Coordinates are kept as decimal text under two keys. getLocation must read exactly these two
     * key strings to get them back.
     */
    fun setLocation(location: LatLng) = prefs.edit {
        putString("Preferences.Location.Latitude", location.latitude.toString())
        putString("Preference.Location.Longitude", location.longitude.toString())
    }

    fun getLocation(): LatLng {
        val lat = prefs.getString("Preferences.Location.Latitude", "0.0")?.toDouble()
        val lon = prefs.getString("Preference.Location.Longitude", "0.0")?.toDouble()
        return LatLng(lat ?: 0.0, lon ?: 0.0)
    }

    fun setUuid(uuid: String) = prefs.edit {
        putString("Preferences.UUID", uuid)
    }

    /**
     * Returns an empty string, never null, when no UUID is stored.
     */
    fun getUuid(): String = prefs.getString("Preferences.UUID", "") ?: ""

    fun setChatId(id: String) = prefs.edit {
        putString("Preferences.Chat.Id", id)
    }

    fun getChatId(): String? = prefs.getString("Preferences.Chat.Id", "")

    fun setChatSessionType(sessionType: String) = prefs.edit {
        putString("Preferences.Chat.Session.Type", sessionType)
    }

    fun getChatSessionType(): String? = prefs.getString("Preferences.Chat.Session.Type", "")

    fun setChatSessionId(id: String) = prefs.edit {
        putString("Preferences.Chat.Session.id", id)
    }

    fun getChatSessionId(): String? = prefs.getString("Preferences.Chat.Session.id", "")

    /**
     * Passing null to putString removes the key, so clearing the agent makes the getter below
     * return "" again.
     */
    fun setChatSalesForceAgent(agent: String?) = prefs.edit {
        putString("Preferences.Chat.Sales.Force.Agent", agent)
    }

    fun getChatSalesForceAgent(): String? = prefs.getString("Preferences.Chat.Sales.Force.Agent", "")

    fun setChatRosieSessionId(id: String) = prefs.edit {
        putString("Preferences.Chat.Rosie.Session.Id", id)
    }

    fun getChatRosieSessionId(): String? = prefs.getString("Preferences.Chat.Rosie.Session.Id", "")

    fun setChatRosieTimeStamp(timeStamp: Long) = prefs.edit {
        putLong("Preferences.Chat.Rosie.Time.Stamp", timeStamp)
    }

    /**
     * Returns 0 when no timestamp was saved.
     */
    fun getChatRosieTimeStamp(): Long = prefs.getLong("Preferences.Chat.Rosie.Time.Stamp", 0L)

    /** Whether the chatbot's feedback sheet follows an ended chat (on unless turned off). */
    fun isFeedbackEnabled(): Boolean = prefs.getBoolean("Preferences.Chat.Feedback.Enabled", true)

    /**
     * setOnline writes this same flag, so the map switch and this setter change one value. It
     * defaults to false.
     */
    fun setPotoEnabled(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.POTO.Enabled", enabled)
    }

    fun getPotoEnabled(): Boolean = prefs.getBoolean("Preferences.POTO.Enabled", false)

    fun setPotoFtui(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.POTO.FTUI", enabled)
    }

    fun getPotoFtui(): Boolean = prefs.getBoolean("Preferences.POTO.FTUI", false)

    fun setPotoFtuiEnabled(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.POTO.FTUI.Enabled", enabled)
    }

    fun getPotoFtuiEnabled(): Boolean = prefs.getBoolean("Preferences.POTO.FTUI.Enabled", false)

    fun setSupportWaitTimePickup(minutes: Int) = prefs.edit {
        putInt("Preferences.Support.WaitTime.Pickup", minutes)
    }

    /**
     * Defaults differ per wait time: 15 for pickup here, 10 for delivery below.
     */
    fun getSupportWaitTimePickup(): Int = prefs.getInt("Preferences.Support.WaitTime.Pickup", 15)

    fun setSupportWaitTimeDelivery(minutes: Int) = prefs.edit {
        putInt("Preferences.Support.WaitTime.Delivery", minutes)
    }

    fun getSupportWaitTimeDelivery(): Int = prefs.getInt("Preferences.Support.WaitTime.Delivery", 10)

    fun setScorecardCalloutsEnabled(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Scorecard.Callouts.Enabled", enabled)
    }

    fun getScorecardCalloutsEnabled(): Boolean = prefs.getBoolean("Preferences.Scorecard.Callouts.Enabled", true)

    /**
     * A null block is stored as the text "null", which getCurrentBlock reads as no block.
     */
    fun setCurrentBlock(block: Block?) = prefs.edit {
        putString("Preferences.CurrentBlock", json.encodeToString(block))
    }

    fun getCurrentBlock(): Block? {
        val type: String? = prefs.getString("Preferences.CurrentBlock", "")
        return if (type.isNullOrEmpty() || type == "null") {
            null
        } else {
            json.decodeFromString<Block?>(type)
        }
    }

    /**
     * Missing, empty or "null" text leaves the result null without decoding.
     */
    fun getDriverRoute(): DriverRoute? {
        val type: String? = prefs.getString("Preferences.DriverRoute", "")
        var driverRoute: DriverRoute? = null
        if (!type.isNullOrEmpty() && type != "null") {
            driverRoute = json.decodeFromString<DriverRoute?>(type)
        }
        // A stored route without stops counts as no route
        driverRoute?.stops?.let {
            if (it.isEmpty()) {
                return null
            }
        }
        // A route whose stops list is itself null passes through, because the empty check above
        // only runs on a non-null list. Only an empty list is turned into null.
        return driverRoute
    }

    /**
     * Passing null keeps the key and stores the text "null", which getDriverRoute reads as no
     * route. clearProfileSession removes the key instead.
     */
    fun setDriverRoute(route: DriverRoute?) = prefs.edit {
        putString("Preferences.DriverRoute", json.encodeToString(route))
    }

    /**
     * null is stored as "null" and an empty list as "[]". getAssignedBlocks returns null for the
     * first and an empty list for the second.
     */
    fun setAssignedBlocks(blocks: List<Block>?) = prefs.edit {
        putString("Preferences.AssignedBlocks", json.encodeToString(blocks))
    }

    fun getAssignedBlocks(): List<Block>? {
        val type: String? = prefs.getString("Preferences.AssignedBlocks", "")
        return if (type.isNullOrEmpty() || type == "null") {
            null
        } else {
            json.decodeFromString<List<Block>?>(type)
        }
    }

    fun setAssignedConsolidations(consolidations: List<Consolidation>) = prefs.edit {
        putString("Preferences.AssignedConsolidations", json.encodeToString(consolidations))
    }

    /**
     * Only an empty string short-circuits here. Stored "[]" decodes to an empty list, and a JSON
     * null still decodes to null through the nullable type.
     */
    fun getAssignedConsolidations(): List<Consolidation>? {
        val type: String? = prefs.getString("Preferences.AssignedConsolidations", "")
        return if (type.isNullOrEmpty()) {
            null
        } else {
            json.decodeFromString<List<Consolidation>?>(type)
        }
    }

    /**
     * Gig details are kept as one JSON object keyed by gig id. Returns the details for the
     * requested ids in their order and skips ids that are not cached: with 1 and 2 stored, ids [2,
     * 3, 1] give [detail 2, detail 1]. Returns null when nothing is cached.
     */
    fun getGigDetails(ids: List<Int>): List<GigDetail>? {
        val type: String? = prefs.getString("Preferences.GigDetails", "")
        if (type != null) {
            if (type.length <= 0) {
                return null
            }

            // Each call decodes the whole map, so the cost grows with the number of cached gigs,
            // not with the number of ids asked for.
            val gigDetails = json.decodeFromString<HashMap<Int, GigDetail>?>(type)
            return ids.mapNotNull { gigDetails?.get(it) }
        }
        return null
    }

    /**
     * Merges rather than replaces. A stored map {1: A, 2: B}, saved with [B2 with id 2, C with id
     * 3], becomes {1: A, 2: B2, 3: C}. Entries for ids not in the list stay as they were.
     */
    fun saveGigDetails(gigDetails: List<GigDetail>) {
        val type: String? = prefs.getString("Preferences.GigDetails", "")
        val map: HashMap<Int, GigDetail>
        // With nothing cached yet, the map is built from the list alone. When two entries share an
        // id, the later one is kept.
        if (type.isNullOrEmpty()) {
            map = HashMap()
            gigDetails.forEach { map[it.id] = it }
            prefs.edit {
                putString("Preferences.GigDetails", json.encodeToString(map))
            }
        } else {
            val gigDetailsMap = json.decodeFromString<HashMap<Int, GigDetail>?>(type)
            gigDetails.forEach { gigDetail ->
                gigDetailsMap?.let {
                    it[gigDetail.id] = gigDetail
                }
            }
            prefs.edit {
                putString("Preferences.GigDetails", json.encodeToString(gigDetailsMap))
            }
        }
    }

    /**
     * Decodes the full cached map to look up one id. Returns null when nothing is cached or the id
     * is absent.
     */
    fun getGigDetail(gigId: Int): GigDetail? {
        val type: String? = prefs.getString("Preferences.GigDetails", "")
        if (type.isNullOrEmpty()) {
            return null
        }
        return json.decodeFromString<HashMap<Int, GigDetail>?>(type)?.get(gigId)
    }

    /**
     * Drops the whole gig cache. clearProfileSession removes the same key.
     */
    fun clearGigDetails() = prefs.edit {
        remove("Preferences.GigDetails")
    }

    fun setMaxExpenseImgDimension(dimension: Int) = prefs.edit {
        putInt("Preferences.Max.Expense.Img.Dimension", dimension)
    }

    fun getMaxExpenseImgDimension(): Int = prefs.getInt("Preferences.Max.Expense.Img.Dimension", 1600)

    /**
     * A null id removes the key, so getStopActive then returns null.
     */
    fun setStopActive(stopId: String?) = prefs.edit {
        putString("Preferences.Stop.Active", stopId)
    }

    fun getStopActive(): String? = prefs.getString("Preferences.Stop.Active", null)

    fun setDriverLastScannedLicense(license: String?) = prefs.edit {
        putString("Preferences.Driver.LastScannedLicense", license)
    }

    /**
     * Stores the enum constant's name; a null view removes the key.
     */
    fun setStopTransitionLast(view: StopTransitionView.Type?) = prefs.edit {
        putString("Preferences.Stop.Transition.Last", view?.name)
    }

    fun resetIqsRetryCount() = prefs.edit {
        putInt("Preferences.Iqs.Retry.Count", 0)
    }

    fun getIqsRetryCount(): Int = prefs.getInt("Preferences.Iqs.Retry.Count", 0)

    /**
     * Uses the same read-then-write steps as incrementRoutesCompleted. resetIqsRetryCount sets the
     * count back to 0.
     */
    fun incrementIqsRetryCount() {
        val count = getIqsRetryCount() + 1
        prefs.edit {
            putInt("Preferences.Iqs.Retry.Count", count)
        }
    }

    /**
     * True only when the set exists and holds the id. A missing set falls back to empty and yields
     * false.
     */
    fun hasSeenIqsErrorPhoto(photoId: String): Boolean =
        prefs.getStringSet("Preferences.Iqs.Seen.Error.PhotoId", emptySet())?.contains(photoId) == true

    fun addSeenIqsErrorPhoto(photoId: String) {
        // Copies into a new set because the set returned by getStringSet must not be modified. The
        // copy, with the new id added, is what gets stored. Adding an id that is already present
        // leaves the set unchanged.
        val seenPhotoIds = LinkedHashSet<String>()
        seenPhotoIds.addAll(prefs.getStringSet("Preferences.Iqs.Seen.Error.PhotoId", linkedSetOf()) ?: linkedSetOf())
        seenPhotoIds.add(photoId)
        prefs.edit {
            putStringSet("Preferences.Iqs.Seen.Error.PhotoId", seenPhotoIds)
        }
    }

    /**
     * Appends one event to each listed gig that is in the cache, skips ids with no entry, then
     * writes the map back once. With nothing cached it returns before decoding. A gig id listed
     * twice gets the event twice.
     */
    fun addGigEvent(gigIds: List<Int>, gigEvent: GigEvent) {
        val type: String? = prefs.getString("Preferences.GigDetails", "")
        if (type.isNullOrEmpty()) return

        val gigDetails = json.decodeFromString<HashMap<Int, GigDetail>?>(type)
        gigIds.forEach { gigId ->
            gigDetails?.get(gigId)?.let { gigDetail ->
                // The stored event list is appended to in place
                val events = gigDetail.events as MutableList<GigEvent>
                events.add(gigEvent)
                gigDetail.events = events
                gigDetails?.set(gigId, gigDetail)
            }
        }
        // The write happens even when no listed id matched, and then re-encodes the decoded map
        // unchanged.
        prefs.edit {
            putString("Preferences.GigDetails", json.encodeToString(gigDetails))
        }
    }

    /**
     * Replaces, rather than appends to, the events of the one entry keyed by stopId, which is
     * looked up in the same gig-id map. Images are replaced only when a non-empty list is given,
     * so the default empty list keeps the stored images. Nothing is written when the id is not
     * cached.
     */
    fun setGigEvents(stopId: Int, events: List<GigEvent>, images: MutableList<PackageImage> = arrayListOf()) {
        val type: String? = prefs.getString("Preferences.GigDetails", "")
        if (type.isNullOrEmpty()) return
        val gigDetail = json.decodeFromString<HashMap<Int, GigDetail>?>(type) ?: return
        gigDetail[stopId]?.let { detail ->
            detail.events = events
            if (images.isNotEmpty()) detail.images = images
            gigDetail[stopId] = detail
            prefs.edit {
                putString("Preferences.GigDetails", json.encodeToString(gigDetail))
            }
        }
    }

    /**
     * Replaces the events of each cached gig named in the response. Gigs not in the cache are
     * ignored, and cached gigs not in the response keep their events. One write covers all gigs.
     */
    fun updateBulkGigEvents(gigs: List<BulkGigEventsResponse.BulkActiveGig>) {
        val type: String? = prefs.getString("Preferences.GigDetails", "")
        if (type.isNullOrEmpty()) return

        val gigDetail = json.decodeFromString<HashMap<Int, GigDetail>?>(type)
        gigs.forEach { gig ->
            gigDetail?.get(gig.gigId)?.let { detail ->
                detail.events = gig.events
                gigDetail?.set(gig.gigId, detail)
            }
        }
        prefs.edit {
            putString("Preferences.GigDetails", json.encodeToString(gigDetail))
        }
    }

    fun setFakeLocation(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.FakeLocation", enabled)
    }

    fun getFakeLocation(): Boolean = prefs.getBoolean("Preferences.FakeLocation", false)

    fun setBackendTestEnv(url: String) = prefs.edit {
        putString("Preferences.Backend.TestEnv", url)
    }

    fun getBackendTestEnv(): String = prefs.getString("Preferences.Backend.TestEnv", "") ?: ""

    /**
     * Kept under a SecurePreferences key that neither clear method removes, so the push token
     * survives logout.
     */
    fun getFcmToken(): String? = prefs.getString("SecurePreferences.FcmToken", "")

    fun setFcmToken(token: String) = prefs.edit {
        putString("SecurePreferences.FcmToken", token)
    }

    fun setForceAcceptance(enabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.Force.Acceptance", enabled)
    }

    fun getForceAcceptance(): Boolean = prefs.getBoolean("Preferences.Config.Force.Acceptance", false)

    /**
     * Stores only true. No method here sets this flag back to false.
     */
    fun setCollectAttemptPrompt() = prefs.edit {
        putBoolean("Preferences.CollectAttemptPrompt", true)
    }

    fun getCollectAttemptPrompt(): Boolean = prefs.getBoolean("Preferences.CollectAttemptPrompt", false)

    /**
     * Takes a value that defaults to true, so callers can also turn this prompt off again.
     */
    fun setCollectPackagesPrompt(prompt: Boolean = true) = prefs.edit {
        putBoolean("Preferences.CollectPackagesPrompt", prompt)
    }

    fun getCollectPackagesPrompt(): Boolean = prefs.getBoolean("Preferences.CollectPackagesPrompt", false)

    fun setLabelSetPrompt() = prefs.edit {
        putBoolean("Preferences.LabelSetPrompt", true)
    }

    fun getLabelSetPrompt(): Boolean = prefs.getBoolean("Preferences.LabelSetPrompt", false)

    /**
     * Decodes the raw text written by setLabelSet, so that text must be JSON of a map from string
     * to LabelSetStatus, or decoding throws.
     */
    fun getLabelSet(): HashMap<String, LabelSetGenerator.LabelSetStatus>? {
        val type: String? = prefs.getString("Preferences.LabelSet", "")
        return if (type.isNullOrEmpty()) {
            null
        } else {
            json.decodeFromString<HashMap<String, LabelSetGenerator.LabelSetStatus>?>(type)
        }
    }

    /**
     * Stores the caller's string as is, with no encoding here.
     */
    fun setLabelSet(labelSetData: String) = prefs.edit {
        putString("Preferences.LabelSet", labelSetData)
    }

    /**
     * Removes the label set together with its skip and label-set prompt flags. clearProfileSession
     * removes only the label set itself.
     */
    fun clearLabelSet() = prefs.edit {
        remove("Preferences.SkipPrompt")
        remove("Preferences.LabelSetPrompt")
        remove("Preferences.LabelSet")
    }

    fun setSkipPrompt() = prefs.edit {
        putBoolean("Preferences.SkipPrompt", true)
    }

    fun getSkipPrompt(): Boolean = prefs.getBoolean("Preferences.SkipPrompt", false)

    fun setDropOffPrompt() = prefs.edit {
        putBoolean("Preferences.DropOffPrompt", true)
    }

    fun getDropOffPrompt(): Boolean = prefs.getBoolean("Preferences.DropOffPrompt", false)

    fun getAccessToken(): String? = prefs.getString("Preferences.AccessToken", "")

    fun getAccessTokenExpiration(): String? = prefs.getString("Preferences.AccessToken.Expiration", "")

    fun setCancelAwayFromPickup(canCancel: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.CancelAwayFromPickup", canCancel)
    }

    fun getCancelAwayFromPickup(): Boolean = prefs.getBoolean("Preferences.Config.CancelAwayFromPickup", false)

    fun setInstantPayUpdatedBlockDuration(duration: Int) = prefs.edit {
        putInt("Preferences.Config.InstantPayUpdatedBlockDuration", duration)
    }

    /**
     * Returns 72 when no config value was stored.
     */
    fun getInstantPayUpdatedBlockDuration(): Int = prefs.getInt("Preferences.Config.InstantPayUpdatedBlockDuration", 72)

    fun getDeliveryBlock(): Boolean = prefs.getBoolean("Preferences.Config.DeliveryBlock", false)

    fun setDeliveryBlock(deliveryBlock: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.DeliveryBlock", deliveryBlock)
    }

    fun getPickupBlockGeofence(): Boolean = prefs.getBoolean("Preferences.Config.PickupBlock.Geofence", false)

    fun setPickupBlockGeofence(geofence: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.PickupBlock.Geofence", geofence)
    }

    fun getDeliveryBlockGeofence(): Boolean = prefs.getBoolean("Preferences.Config.DeliveryBlock.Geofence", false)

    fun setDeliveryBlockGeofence(geofence: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.DeliveryBlock.Geofence", geofence)
    }

    /**
     * Defaults to true, as getBlockReturnAwayFromDelivery below also does.
     */
    fun getBlockBeforeArrival(): Boolean = prefs.getBoolean("Preferences.BlockBeforeArrival", true)

    fun setBlockBeforeArrival(blockBeforeArrival: Boolean) = prefs.edit {
        putBoolean("Preferences.BlockBeforeArrival", blockBeforeArrival)
    }

    fun setBlockReturnAwayFromDelivery(allow: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.BlockReturnAwayFromDelivery", allow)
    }

    fun getBlockReturnAwayFromDelivery(): Boolean = prefs.getBoolean("Preferences.Config.BlockReturnAwayFromDelivery", true)

    /**
     * Expects epoch milliseconds as decimal text. getRatingDialogShowNext parses that text back
     * with toLong.
     */
    fun setRatingDialogShowNext(timeMillis: String) = prefs.edit {
        putString("Preferences.RatingDialogShowNext", timeMillis)
    }

    /**
     * A missing key and an empty string both give null. Any other text must parse as a Long, or
     * toLong throws NumberFormatException.
     */
    fun getRatingDialogShowNext(): DateTime? = if (prefs.getString("Preferences.RatingDialogShowNext", "") == "") {
        null
    } else {
        DateTime(prefs.getString("Preferences.RatingDialogShowNext", "")?.toLong())
    }

    fun getLongRouteThreshold(): Int = prefs.getInt("Preferences.DriverRoute.LongRouteThreshold", 50)

    fun setLongRouteThreshold(longRouteThreshold: Int) = prefs.edit {
        putInt("Preferences.DriverRoute.LongRouteThreshold", longRouteThreshold)
    }

    fun getBulkPickupThreshold(): Int = prefs.getInt("Preferences.DriverRoute.BulkPickupThreshold", 10)

    fun setBulkPickupThreshold(bulkPickupThreshold: Int) = prefs.edit {
        putInt("Preferences.DriverRoute.BulkPickupThreshold", bulkPickupThreshold)
    }

    fun getGigPhotoColor(): Int = prefs.getInt("Preferences.DriverRoute.GigPhotoColor", 3000)

    fun setGigPhotoColor(gigPhotoColor: Int) = prefs.edit {
        putInt("Preferences.DriverRoute.GigPhotoColor", gigPhotoColor)
    }

    /**
     * Access keys are cached as a JSON object that maps an int id to a list of keys, where list
     * entries may be null. The elvis return covers a stored null, and empty or "null" text also
     * reads as nothing stored.
     */
    fun getAccessKeys(): HashMap<Int, ArrayList<AccessKey?>?>? {
        val accessKeys: String = prefs.getString("Preferences.Access.Keys", "") ?: return null
        if (accessKeys.isEmpty() || accessKeys == "null") {
            return null
        }
        return json.decodeFromString<HashMap<Int, ArrayList<AccessKey?>?>?>(accessKeys)
    }

    /**
     * A null map is stored as "null", which getAccessKeys reads back as null.
     */
    fun saveAccessKeys(accessKeys: HashMap<Int, ArrayList<AccessKey?>?>?) = prefs.edit {
        putString("Preferences.Access.Keys", json.encodeToString(accessKeys))
    }

    /**
     * Saves the map again without the given id. With nothing stored, getAccessKeys returns null,
     * so "null" is written and later reads still return null.
     */
    fun removeAccessKey(id: Int) {
        saveAccessKeys(getAccessKeys()?.apply {
            remove(id)
        })
    }

    // Swaps the last stored key with a matching id for the given one
    fun replaceAccessKey(id: Int, accessKey: AccessKey) {
        // Nothing is saved when no map is cached, or when the id has no list or an empty list.
        val accessKeys = getAccessKeys()
        if (accessKeys != null) {
            val stores: ArrayList<AccessKey?>? = accessKeys[id]
            if (stores != null && !stores.isEmpty()) {
                val accessKeyIterator = stores.iterator()
                var removeItem: AccessKey? = null
                // Scans the whole list and keeps the last entry whose id matches, because each
                // later match overwrites removeItem.
                while (true) {
                    if (!accessKeyIterator.hasNext()) {
                        break
                    }
                    val accKey = accessKeyIterator.next()
                    if (accKey?.id == accessKey.id) {
                        removeItem = accKey
                    }
                }
                // The match is removed and the new key appended, so the key moves to the end. For
                // example, [a with id 1, b with id 2] with a replacement for id 1 becomes [b, new
                // a].
                stores.remove(removeItem)
                stores.add(accessKey)
                accessKeys[id] = stores
                saveAccessKeys(accessKeys)
            }
        }
    }

    fun getAccessKeysEnabled(): Boolean = prefs.getBoolean("Preferences.Access.Keys.Enable", false)

    fun getAccessKeysThresholdUnlock(): Int = prefs.getInt("Preferences.Access.Keys.Threshold.Unlock", 600)

    fun getAccessKeysDifferenceRelock(): Int = prefs.getInt("Preferences.Access.Keys.Difference.Relock", 200)

    fun setEscalationToSupportMessage(msg: String) = prefs.edit {
        putString("Preferences.Escalation.To.Support.Message", msg)
    }

    fun getEscalationToSupportMessage(): String = prefs.getString("Preferences.Escalation.To.Support.Message", "") ?: ""

    fun getAnalyticsOptIn(): Boolean = prefs.getBoolean("Preferences.Analytics.Opt.In", false)

    fun setAnalyticsOptIn(optIn: Boolean) = prefs.edit {
        putBoolean("Preferences.Analytics.Opt.In", optIn)
    }

    fun getTargetedAdvertisingOptOut(): Boolean = prefs.getBoolean("Preferences.Targeted.Advertising.Opt.Out", false)

    fun setTargetedAdvertisingOptOut(optOut: Boolean) = prefs.edit {
        putBoolean("Preferences.Targeted.Advertising.Opt.Out", optOut)
    }

    /**
     * Completions are kept as a JSON object that maps each stop id to an object of step names and
     * booleans. The first save builds {stopId: {step: complete}} directly and returns.
     */
    fun saveStopCompletion(step: String, stopId: String, complete: Boolean) {
        val completions = prefs.getString("Preferences.Stop.Complete", "")
        if (completions.isNullOrEmpty()) {
            prefs.edit {
                putString("Preferences.Stop.Complete", json.encodeToString(
                        hashMapOf(Pair(stopId, hashMapOf(Pair(step, complete))))))
            }
            return
        }
        // Existing data is decoded and one step is updated. With {"s1": {"scan": true}} stored,
        // saving ("photo", "s2", false) gives {"s1": {"scan": true}, "s2": {"photo": false}}.
        // Other stops and steps stay as they were.
        val stopCompletions = json.decodeFromString<HashMap<String, HashMap<String, Boolean>>?>(completions)
        val stepMap: HashMap<String, Boolean> = stopCompletions?.get(stopId)
            ?: hashMapOf(Pair(step, complete))
        stepMap[step] = complete
        stopCompletions?.put(stopId, stepMap)
        prefs.edit {
            putString("Preferences.Stop.Complete", json.encodeToString(stopCompletions))
        }
    }

    /**
     * False when nothing is stored, the stop is unknown or the step was never saved. True only for
     * a saved true.
     */
    fun isStopStepComplete(step: String, stopId: String): Boolean {
        val completions = prefs.getString("Preferences.Stop.Complete", "")
        if (completions.isNullOrEmpty()) {
            return false
        }
        return json.decodeFromString<HashMap<String, HashMap<String, Boolean>>?>(completions)?.get(stopId)?.get(step) ?: false
    }

    /**
     * Returns the batch-scan codes, which are the map's keys. Their order follows the decoded
     * HashMap and is not sorted.
     */
    fun getMiRouteDetailsKeys(): List<String>? {
        val type: String? = prefs.getString("Preferences.Mi.Route.Details", "")

        return if (type.isNullOrEmpty()) {
            null
        } else {
            json.decodeFromString<HashMap<String, Int>?>(type)?.keys?.toList()
        }
    }

    // Maps each required batch scan to its consolidation id
    fun saveMiRouteDetails(miRouteDetails: List<GigDetail>?) {
        if (miRouteDetails == null) return
        val type: String? = prefs.getString("Preferences.Mi.Route.Details", "")
        // Details with a null or empty requiredBatchScan are dropped first, which the !! further
        // down relies on.
        val batchScanDetails = miRouteDetails.filter { !it.requiredBatchScan.isNullOrEmpty() }
        if (type.isNullOrEmpty()) {
            val details = HashMap<String, Int>()
            batchScanDetails.forEach {
                // Each code maps to its detail's consolidation id. When two details share a code,
                // the later one in the list wins.
                details[it.requiredBatchScan!!] = it.consolidationId
            }
            prefs.edit {
                putString("Preferences.Mi.Route.Details", json.encodeToString(details))
            }
        } else {
            // Existing codes are kept; only codes in this batch are added or overwritten.
            val details = json.decodeFromString<HashMap<String, Int>?>(type)
            batchScanDetails.forEach {
                details?.set(it.requiredBatchScan!!, it.consolidationId)
            }
            prefs.edit {
                putString("Preferences.Mi.Route.Details", json.encodeToString(details))
            }
        }
    }

    /**
     * Also removes the extra-items bottom sheet flag, which setAskForExtraItemsBottomsheet only
     * ever sets to true. Neither key is in clearProfileSession.
     */
    fun clearMiRouteDetails() = prefs.edit {
        remove("Preferences.Ask.For.Extra.Items.Bottomsheet")
        remove("Preferences.Mi.Route.Details")
    }

    /**
     * Account-settings feature switches, each false until the matching setter below stores a
     * value.
     */
    fun getAccountSettingsBalance() = prefs.getBoolean("Preferences.Account.Settings.Balance", false)

    fun getAccountSettingsSupportGeofence() = prefs.getBoolean("Preferences.Account.Settings.Support.Geofence", false)

    fun getAccountSettingsSupportTimer() = prefs.getBoolean("Preferences.Account.Settings.Support.Timer", false)

    fun getAccountSettingsMapSearch() = prefs.getBoolean("Preferences.Account.Settings.Map.Search", false)

    fun getAccountSettingsProfileEdit() = prefs.getBoolean("Preferences.Account.Settings.Profile.Edit", false)

    fun getAccountSettingsDriverContent() = prefs.getBoolean("Preferences.Account.Settings.Driver.Content", false)

    fun getAccountSettingsDebugOverride() = prefs.getBoolean("Preferences.Account.Settings.Debug.Override", false)

    fun getAccountSettingsStartVerification() = prefs.getBoolean("Preferences.Account.Settings.Start.Verification", false)

    fun getAccountSettingsBlocks() = prefs.getBoolean("Preferences.Account.Settings.Blocks", false)

    fun setAccountSettingsBalance(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Balance", value)
    }

    fun setAccountSettingsSupportGeofence(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Support.Geofence", value)
    }

    fun setAccountSettingsSupportTimer(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Support.Timer", value)
    }

    fun setAccountSettingsMapSearch(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Map.Search", value)
    }

    fun setAccountSettingsProfileEdit(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Profile.Edit", value)
    }

    fun setAccountSettingsDriverContent(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Driver.Content", value)
    }

    fun setAccountSettingsDebugOverride(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Debug.Override", value)
    }

    fun setAccountSettingsStartVerification(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Start.Verification", value)
    }

    fun setAccountSettingsBlocks(value: Boolean) = prefs.edit {
        putBoolean("Preferences.Account.Settings.Blocks", value)
    }

    /**
     * The value defaults to true, so a call with no argument stores true.
     */
    fun setConsumerReport(value: Boolean = true) = prefs.edit {
        putBoolean("Preferences.Consumer.Report", value)
    }

    fun getConsumerReport(): Boolean = prefs.getBoolean("Preferences.Consumer.Report", false)

    fun getAskForExtraItemsBottomsheet() = prefs.getBoolean("Preferences.Ask.For.Extra.Items.Bottomsheet", false)

    fun setAskForExtraItemsBottomsheet() = prefs.edit {
        putBoolean("Preferences.Ask.For.Extra.Items.Bottomsheet", true)
    }

    fun setEtaTracking(eta: Int, etaTracking: String) = prefs.edit {
        putString("Preferences.Eta.Tracking", etaTracking)
    }

    /**
     * Expects the stored text to be JSON of EtaTracking; empty or missing text gives null. The key
     * is read twice, and the !! relies on the first read having found text.
     */
    fun getEtaTracking(): EtaTracking? = if (prefs.getString("Preferences.Eta.Tracking", "")
            .isNullOrEmpty()
    ) {
        null
    } else {
        json.decodeFromString<EtaTracking?>(prefs.getString("Preferences.Eta.Tracking", "")!!)
    }

    fun setEtaExpectation(expectation: String) = prefs.edit {
        putString("Preferences.Eta.Expectation", expectation)
    }

    /**
     * Follows the same steps as getEtaTracking, on the expectation key; the minutes-and-seconds
     * getter below does the same.
     */
    fun getEtaExpectation(): EtaExpectation? = if (prefs.getString("Preferences.Eta.Expectation", "")
            .isNullOrEmpty()
    ) {
        null
    } else {
        json.decodeFromString<EtaExpectation?>(prefs.getString("Preferences.Eta.Expectation", "")!!)
    }

    fun setEtaMinutesSeconds(etaMinutesAndSeconds: String) = prefs.edit {
        putString("Preferences.Eta.Minutes.Seconds", etaMinutesAndSeconds)
    }

    fun getEtaMinutesSeconds(): EtaMinutesAndSeconds? = if (prefs.getString("Preferences.Eta.Minutes.Seconds", "")
            .isNullOrEmpty()
    ) {
        null
    } else {
        json.decodeFromString<EtaMinutesAndSeconds?>(prefs.getString("Preferences.Eta.Minutes.Seconds", "")!!)
    }

    fun setExpectationMinutes(expectation: Int) = prefs.edit {
        putInt("Preferences.Config.Expectation.Minutes", expectation)
    }

    /**
     * Returns 5 when unset. The multiple below is kept as text, "1.5" by default, and is not
     * parsed here.
     */
    fun getExpectationMinutes(): Int = prefs.getInt("Preferences.Config.Expectation.Minutes", 5)

    fun setExpectationMultiple(multiple: String) = prefs.edit {
        putString("Preferences.Config.Expectation.Multiple", multiple)
    }

    fun getExpectationMultiple(): String = prefs.getString("Preferences.Config.Expectation.Multiple", "1.5") ?: "1.5"

    fun setDriverRouteIdvAttempts(attempts: Int) = prefs.edit {
        putInt("Preferences.DriverRote.Idv.Attempts", attempts)
    }

    fun getDriverRouteIdvAttempts(): Int = prefs.getInt("Preferences.DriverRote.Idv.Attempts", 0)

    fun setIdvVerified(verified: Boolean) = prefs.edit {
        putBoolean("Preferences.IDV.Verified", verified)
    }

    fun getIdvVerified(): Boolean = prefs.getBoolean("Preferences.IDV.Verified", false)

    fun setIdvLock(lock: Boolean) = prefs.edit {
        putBoolean("Preferences.IDV.Lock", lock)
    }

    fun getIdvLock(): Boolean = prefs.getBoolean("Preferences.IDV.Lock", false)

    fun setIdvBuild(build: Int) = prefs.edit {
        putInt("Preferences.IDV.Build", build)
    }

    fun getIdvBuild(): Int = prefs.getInt("Preferences.IDV.Build", 0)

    /**
     * Encodes the bytes with Base64.DEFAULT, which wraps long output into lines, and a null selfie
     * removes the key. getIdvSelfie returns the encoded text, not the bytes. clearProfileSession
     * removes this key at logout.
     */
    fun setIdvSelfie(selfie: ByteArray?) = prefs.edit {
        putString("Preferences.IDV.Selfie", selfie?.let { Base64.encodeToString(it, Base64.DEFAULT) })
    }

    fun getIdvSelfie(): String? = prefs.getString("Preferences.IDV.Selfie", null)

    fun setIdvSelfieSensitivity(sensitivity: String) = prefs.edit {
        putString("Preferences.IDV.Selfie.Sensitivity", sensitivity)
    }

    fun getIdvSelfieSensitivity(): String  = prefs.getString("Preferences.IDV.Selfie.Sensitivity", "low") ?: "low"

    fun setIdvAutocapture(autocapture: Boolean) = prefs.edit {
        putBoolean("Preferences.IDV.Autocapture", autocapture)
    }

    fun getIdvAutocapture(): Boolean = prefs.getBoolean("Preferences.IDV.Autocapture", false)

    fun setIdvPersonaInquiryId(inquiryId: String) = prefs.edit {
        putString("Preferences.IDV.Persona.Inquiry.Id", inquiryId)
    }

    fun getPersonaInquiryId(): String = prefs.getString("Preferences.IDV.Persona.Inquiry.Id", "") ?: ""

    fun setPersonaSessionToken(sessionToken: String) = prefs.edit {
        putString("Preferences.IDV.Persona.Session.Token", sessionToken)
    }

    fun getPersonaSessionToken(): String = prefs.getString("Preferences.IDV.Persona.Session.Token", "") ?: ""

    /**
     * DateTime.toString writes ISO-8601 text, which is the format DateTime.parse in the getter
     * below reads back.
     */
    fun setPersonaSessionTokenCreated(date: DateTime) = prefs.edit {
        putString("Preferences.IDV.Persona.Session.Token.Created", date.toString())
    }

    /**
     * Returns null when nothing was stored. Text that is not ISO-8601 makes parse throw.
     */
    fun getPersonaSessionTokenCreated(): DateTime? {
        val dateString = prefs.getString("Preferences.IDV.Persona.Session.Token.Created", "") ?: ""
        return if (dateString.length > 0) DateTime.parse(dateString) else null
    }

    fun setWebFeatureBucket(bucket: String) = prefs.edit {
        putString("Preferences.Web.FeatureBucket", bucket)
    }

    fun getWebFeatureBucket(): String = prefs.getString("Preferences.Web.FeatureBucket", "") ?: ""

    fun setMenuChatDeflection(chatDeflection: Boolean) = prefs.edit {
        putBoolean("Preferences.Config.Menu.Chat.Deflection", chatDeflection)
    }

    fun getMenuChatDeflection(): Boolean = prefs.getBoolean("Preferences.Config.Menu.Chat.Deflection", false)

    fun setLicenseRequirementEnforce(licenseRequirementEnforce: Int) = prefs.edit {
        putInt("Preferences.Requirement.License.Enforce", licenseRequirementEnforce)
    }

    /**
     * These int enforcement values default to 0 when no config value is stored.
     */
    fun getLicenseRequirementEnforce(): Int = prefs.getInt("Preferences.Requirement.License.Enforce", 0)

    fun setProfileEnforceUnexpiredLicenseRequirement(profileEnforceUnexpiredLicenseRequirement: Int) = prefs.edit {
        putInt("Preferences.Profile.EnforceUnexpiredLicenseRequirement", profileEnforceUnexpiredLicenseRequirement)
    }

    fun getProfileEnforceUnexpiredLicenseRequirement(): Int = prefs.getInt("Preferences.Profile.EnforceUnexpiredLicenseRequirement", 0)

    fun setProfilePhotoVerifiedEnforce(profilePhotoVerifiedEnforce: Int) = prefs.edit {
        putInt("Preferences.Profile.Photo.Verified.Enforce", profilePhotoVerifiedEnforce)
    }

    fun getProfilePhotoVerifiedEnforce(): Int = prefs.getInt("Preferences.Profile.Photo.Verified.Enforce", 0)

    fun setProfilePhotoManualUploads(profilePhotoManualUploads: Boolean) = prefs.edit {
        putBoolean("Preferences.Profile.Photo.Manual.Uploads", profilePhotoManualUploads)
    }

    fun getProfilePhotoManualUploads(): Boolean = prefs.getBoolean("Preferences.Profile.Photo.Manual.Uploads", false)

    fun setHideSizeGigCard(hideSizeGigCard: Int) = prefs.edit {
        putInt("Preferences.Hide.Size.Gig.Card", hideSizeGigCard)
    }

    fun getHideSizeGigCard(): Int = prefs.getInt("Preferences.Hide.Size.Gig.Card", 0)

    fun setHideSizeGigDetail(hideSizeGigDetail: Int) = prefs.edit {
        putInt("Preferences.Hide.Size.Gig.Detail", hideSizeGigDetail)
    }

    fun getHideSizeGigDetail(): Int = prefs.getInt("Preferences.Hide.Size.Gig.Detail", 0)

    fun setRepromptForSelfieEnabled(repromptForSelfieEnabled: Boolean) = prefs.edit {
        putBoolean("Preferences.Reprompt.For.Selfie.Enabled", repromptForSelfieEnabled)
    }

    fun getRepromptForSelfieEnabled(): Boolean = prefs.getBoolean("Preferences.Reprompt.For.Selfie.Enabled", false)

    fun setGigPhotosItemsVisible(gigPhotosItemsVisible: Boolean) = prefs.edit {
        putBoolean("Preferences.GigPhotos.ItemsVisible", gigPhotosItemsVisible)
    }

    /**
     * Defaults to true, as getDeliveryPhotoHelper below also does.
     */
    fun getGigPhotosItemsVisible(): Boolean = prefs.getBoolean("Preferences.GigPhotos.ItemsVisible", true)

    fun setDeliveryPhotoHelper(deliveryPhotoHelper: Boolean) = prefs.edit {
        putBoolean("Preferences.DeliveryPhotoHelper", deliveryPhotoHelper)
    }

    fun getDeliveryPhotoHelper(): Boolean = prefs.getBoolean("Preferences.DeliveryPhotoHelper", true)

    fun setDevicesChanged(devicesChanged: Boolean) = prefs.edit {
        putBoolean("Preferences.Devices.Changed", devicesChanged)
    }

    fun getDevicesChanged(): Boolean = prefs.getBoolean("Preferences.Devices.Changed", false)

    /**
     * Copies the stored set to a list, adds the sender, then builds a new HashSet from it. Adding
     * an id that is already present leaves the set the same, and the set returned by getStringSet
     * is never changed.
     */
    fun setPolicySkipSender(senderId: String) {
        val senders = prefs.getStringSet("Preferences.PolicySkip", setOf())?.toMutableList() ?: mutableListOf()
        senders.add(senderId)
        prefs.edit {
            putStringSet("Preferences.PolicySkip", HashSet(senders))
        }
    }

    /**
     * Copies the stored set into a new list. The order follows the set and is not defined.
     */
    fun getPolicySkipSenders(): ArrayList<String> {
        return prefs.getStringSet("Preferences.PolicySkip", setOf())?.toCollection(ArrayList()) ?: ArrayList()
    }

    fun setEnableOrderTruncationAtDelivery(enableOrderTruncationAtDelivery: Boolean) = prefs.edit {
        putBoolean("Preferences.Enable.Order.Truncation.At.Delivery", enableOrderTruncationAtDelivery)
    }

    fun getEnableOrderTruncationAtDelivery(): Boolean = prefs.getBoolean("Preferences.Enable.Order.Truncation.At.Delivery", false)

    /**
     * Read-only property form of the same flag.
     */
    val shouldEnableOrderTruncationAtDelivery: Boolean
        get() = getEnableOrderTruncationAtDelivery()

    fun setEnableExtraItemFlowAtDelivery(enableExtraItemFlowAtDelivery: Boolean) = prefs.edit {
        putBoolean("Preferences.Enable.Extra.Item.Flow.At.Delivery", enableExtraItemFlowAtDelivery)
    }

    fun getEnableExtraItemFlowAtDelivery(): Boolean = prefs.getBoolean("Preferences.Enable.Extra.Item.Flow.At.Delivery", true)

    fun setEnableMissingBagItemFlowAtDelivery(enableMissingBagItemFlowAtDelivery: Boolean) = prefs.edit {
        putBoolean("Preferences.Enable.Missing.Bag.Item.Flow.At.Delivery", enableMissingBagItemFlowAtDelivery)
    }

    fun getEnableMissingBagItemFlowAtDelivery(): Boolean = prefs.getBoolean("Preferences.Enable.Missing.Bag.Item.Flow.At.Delivery", true)

    /**
     * Collects the stored values of the preference keys named in remoteConfigKeys and puts each
     * under its mapped name; keys with no stored value are left out. The TreeMap sorts by mapped
     * name: with {"Preferences.Low.Power": "lowPower"} and true stored, the result is
     * {lowPower=true}. prefs.all decrypts every entry, so the cost grows with the whole file.
     */
    fun getRemoteConfigValues(remoteConfigKeys: HashMap<String, String>): TreeMap<String, Any?>  = TreeMap<String, Any?>().apply {
        prefs.all.forEach { remoteConfigKey -> if (remoteConfigKeys.keys.contains(remoteConfigKey.key)) this.put(remoteConfigKeys[remoteConfigKey.key].orEmpty(), remoteConfigKey.value) }
    }

    fun setDnssOptOut(dnssOptOut: Boolean) =prefs.edit {
            putBoolean("Preferences.Dnss.Opt.Out", dnssOptOut)
        }

    fun getDnssOptOut(): Boolean = prefs.getBoolean("Preferences.Dnss.Opt.Out", false)

    fun setBiometricConsent(biometricConsent: Boolean)  = prefs.edit {
        putBoolean("Preferences.BiometricConsent", biometricConsent)
    }

    fun getBiometricConsent(): Boolean = prefs.getBoolean("Preferences.BiometricConsent", false)

    /**
     * Records a status per consolidation id with putIfAbsent, so the first status saved for an id
     * stays: saving (7, true) and then (7, false) still reads true. The first save on an empty key
     * writes the one-entry map directly.
     */
    fun saveConsolidationFeedback(consolidationId: Int, feedbackStatus: Boolean) {
        val value = prefs.getString("Preferences.Consolidation.Feedback.Submitted", "")
        if (value.isNullOrEmpty()) {
            prefs.edit {
                putString("Preferences.Consolidation.Feedback.Submitted", json.encodeToString(
                        hashMapOf(Pair(consolidationId, feedbackStatus))))
            }
            return
        }
        val map = json.decodeFromString<HashMap<Int, Boolean>?>(value)
        map?.putIfAbsent(consolidationId, feedbackStatus)

        prefs.edit {
            putString("Preferences.Consolidation.Feedback.Submitted", json.encodeToString(map))
        }
    }

    /**
     * False when nothing is stored or the id has no entry; otherwise the saved status.
     */
    fun isConsolidationFeedbackSubmitted(consolidationId: Int): Boolean {
        val value = prefs.getString("Preferences.Consolidation.Feedback.Submitted", "")
        if (value.isNullOrEmpty()) {
            return false
        }
        val map = json.decodeFromString<HashMap<Int, Boolean>?>(value)
        return map?.get(consolidationId) ?: false
    }

    fun setConsolidationDetailCompletePaddingMinutes(consolidationDetailCompletePaddingMinutes: Int) = prefs.edit {
        putInt("Preferences.Config.Consolidation.Detail.Complete.By.Padding.Minutes", consolidationDetailCompletePaddingMinutes)
    }

    /**
     * Returns 0 minutes when unset.
     */
    fun getConsolidationDetailCompletePaddingMinutes(): Int = prefs.getInt("Preferences.Config.Consolidation.Detail.Complete.By.Padding.Minutes", 0)

    /** The configured stop start window, in minutes (the active-route card's start check). */
    fun getStartWindowMinutes(): Int = prefs.getInt("Preferences.Config.Start.Window.Minutes", 15)

    /** Whether the current route is a transfer stop (the single-stop route check reads it). */
    fun isTransferStop(): Boolean = prefs.getBoolean("Preferences.Transfer.Stop", false)

    /** Whether a block may not be started away from its pickup zone before its start time. */
    fun isEarlyStartRestricted(): Boolean = prefs.getBoolean("Preferences.Config.Early.Start.Restricted", false)

    /** The complete-visit action state; 3 or higher lets the arrival action finish with notes only. */
    fun getCompleteVisitActionState(): Int = prefs.getInt("Preferences.Config.Complete.Visit.Action.State", 0)

    /** The name of the driver's default label printer; null when none is stored. */
    fun getDefaultPrinter(): String? = prefs.getString("Preferences.Default.Printer", null)

    /** The plain stored value the route card clears before the driver heads to the pickup. */
    fun saveValue(value: String) = prefs.edit {
        putString("Preferences.Value", value)
    }
}
