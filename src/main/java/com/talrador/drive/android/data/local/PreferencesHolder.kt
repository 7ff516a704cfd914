package com.talrador.drive.android.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import kotlinx.serialization.json.Json

/**
 * The data layer's handle on the app's preferences file and the JSON codec the cached values are
 * written with.
 */
class PreferencesHolder(val preferences: SharedPreferences, val json: Json) {

    fun sharedPreferences(): SharedPreferences = preferences

    val sharedPreferences: SharedPreferences get() = preferences

    // The GraphQL switch HomeActivity stores from Remote Config ("enable_graphql_sockets").
    val isGraphQlEnabled: Boolean get() = preferences.getBoolean("Preferences.Config.GraphQL.Sockets", false)

    // The session and token keys are the app's own (LocalStore's), so either layer reads what the other stored.
    fun setSessionToken(token: String) = preferences.edit { putString("Preferences.Token", token) }

    fun setAccessToken(token: String) = preferences.edit { putString("Preferences.AccessToken", token) }

    fun setAccessTokenValidUntil(expiration: String) =
        preferences.edit { putString("Preferences.AccessToken.Expiration", expiration) }

    fun setRefreshToken(token: String) = preferences.edit { putString("Preferences.RefreshToken", token) }

    fun setRefreshTokenValidUntil(expiration: String) =
        preferences.edit { putString("Preferences.RefreshToken.Expiration", expiration) }

    // Removes the login's credentials and session, as LocalStore.clearAllSessions does for these keys.
    fun clear() = preferences.edit {
        listOf(
            "SecurePreferences.Email", "Preferences.ProfileId", "Preferences.Token", "Preferences.AccessToken",
            "Preferences.AccessToken.Expiration", "Preferences.RefreshToken", "Preferences.RefreshToken.Expiration",
            "Preferences.SsoToken",
        ).forEach { remove(it) }
    }

    // The stored route and gig details are LocalStore's ("Preferences.DriverRoute", "Preferences.GigDetails").
    fun getDriverRoute(): DriverRoute? = preferences.getString("Preferences.DriverRoute", "")
        ?.takeIf { it.isNotEmpty() && it != "null" }?.let { json.decodeFromString<DriverRoute?>(it) }

    // The order (reference) numbers of the given gigs whose details are stored.
    fun getOrders(gigIds: List<Int>): List<String> {
        val stored = preferences.getString("Preferences.GigDetails", "")?.takeIf { it.isNotEmpty() } ?: return emptyList()
        val gigDetails = json.decodeFromString<HashMap<Int, GigDetail>?>(stored) ?: return emptyList()
        return gigIds.mapNotNull { gigDetails[it]?.referenceId }
    }

    // The signed-in driver's profile id (LocalStore's "Preferences.ProfileId"), sent as a feedback's driver id.
    fun getRideId(): Int = preferences.getInt("Preferences.ProfileId", 0)

    // A Remote Config value as RemoteConfigManager stored it ("Preferences.RemoteConfig.<key>"), null before any.
    fun read(key: String): String? = preferences.getString("Preferences.RemoteConfig.$key", null)

    fun preferences(): SharedPreferences = preferences

    val jsonCodec: Json get() = json

    // The stored details (LocalStore's "Preferences.GigDetails") of the given gigs, in their order; null when none are stored.
    fun getSavedGigDetails(gigIds: List<Int>): List<com.talrador.drive.android.data.model.GigDetail>? {
        val stored = preferences.getString("Preferences.GigDetails", "")?.takeIf { it.isNotEmpty() } ?: return null
        val gigDetails = json.decodeFromString<HashMap<Int, com.talrador.drive.android.data.model.GigDetail>?>(stored)
        return gigIds.mapNotNull { gigDetails?.get(it) }
    }

    fun putBoolean(key: String, value: Boolean) = preferences.edit { putBoolean(key, value) }

    /** The stored access keys (LocalStore's "Preferences.Access.Keys"), null when none are stored. */
    val keysMap: HashMap<Int, ArrayList<com.talrador.drive.android.data.model.AccessKey?>?>?
        get() = preferences.getString("Preferences.Access.Keys", "")?.takeIf { it.isNotEmpty() && it != "null" }
            ?.let { json.decodeFromString<HashMap<Int, ArrayList<com.talrador.drive.android.data.model.AccessKey?>?>?>(it) }

    fun saveKeysMap(keysMap: HashMap<Int, ArrayList<com.talrador.drive.android.data.model.AccessKey?>?>) =
        preferences.edit { putString("Preferences.Access.Keys", json.encodeToString(keysMap)) }

    /** All gig details saved on the phone (none when nothing is saved). */
    fun getSavedGigs(): List<com.talrador.drive.android.data.model.GigDetail> = storedGigDetails()?.values?.toList().orEmpty()

    /** The ids of the gigs whose details are cached ("Preferences.GigIds"), none before any are saved. */
    fun getGigIds(): List<Int> = preferences.getString("Preferences.GigIds", "")?.takeIf { it.isNotEmpty() }
        ?.let { json.decodeFromString<List<Int>>(it) }.orEmpty()

    fun saveGigIds(gigIds: List<Int>) = preferences.edit { putString("Preferences.GigIds", json.encodeToString(gigIds)) }

    /** Drops the gig from the cached ids and its cached details. */
    fun removeGig(gigId: Int) {
        saveGigIds(getGigIds() - gigId)
        editGigDetails { it.remove(gigId) }
    }

    /** Writes the pending changes to disk now. */
    fun flush() {
        preferences.edit().commit()
    }

    val jsonConverter: JsonConverter get() = JsonConverter(json)

    /** Gives the saved detail of the gig (when one is saved) the category and events the server answered. */
    fun saveGigDetail(gigId: Int, category: String?, events: List<com.talrador.drive.android.data.remote.response.gigevents.GigEvent>) =
        editGigDetails { gigDetails ->
            gigDetails[gigId]?.let {
                it.category = category
                it.events = events
            }
        }

    /** Drops the pickup info (patient name, birth date, code…) of the gig's saved detail. */
    fun clearPickupInfo(gigId: Int) = editGigDetails { it[gigId]?.pickupInfo = null }

    /** The gig details saved on the phone ("Preferences.GigDetails") by gig id, null when none are saved. */
    private fun storedGigDetails(): HashMap<Int, com.talrador.drive.android.data.model.GigDetail>? =
        preferences.getString("Preferences.GigDetails", "")?.takeIf { it.isNotEmpty() }
            ?.let { json.decodeFromString<HashMap<Int, com.talrador.drive.android.data.model.GigDetail>?>(it) }

    /** Changes the saved gig details and stores them again (nothing when none are saved). */
    private fun editGigDetails(change: (HashMap<Int, com.talrador.drive.android.data.model.GigDetail>) -> Unit) {
        val gigDetails = storedGigDetails() ?: return
        change(gigDetails)
        preferences.edit { putString("Preferences.GigDetails", json.encodeToString(gigDetails)) }
    }

    fun setLastUpdated(lastUpdated: String) = preferences.edit { putString("Preferences.LastUpdated", lastUpdated) }

    /** The ETA expectation the app stored (LocalStore's "Preferences.Eta.Expectation"), null before any. */
    fun getEtaExpectation(): com.talrador.drive.android.app.data.remote.model.EtaExpectation? =
        preferences.getString("Preferences.Eta.Expectation", "")?.takeIf { it.isNotEmpty() }
            ?.let { json.decodeFromString<com.talrador.drive.android.app.data.remote.model.EtaExpectation?>(it) }

    /** Whether the delivery labels show each gig's reference id (kept under "Preferences.UseReferenceId"; no file sets it). */
    fun isUseReferenceId(): Boolean = preferences.getBoolean("Preferences.UseReferenceId", false)

    // The data layer's blocks (BlocksRepository), under keys of their own: the app's Block is written
    // with other field names under Preferences.AssignedBlocks/CurrentBlock.
    fun saveBlocks(blocks: List<com.talrador.drive.android.data.remote.response.block.Block>) =
        preferences.edit { putString("Preferences.Blocks", json.encodeToString(blocks)) }

    fun saveBlock(block: com.talrador.drive.android.data.remote.response.block.Block?) =
        preferences.edit { putString("Preferences.Block", json.encodeToString(block)) }

    // The vehicle and the profile as the app stores them (LocalStore's keys).
    fun getVehicleInfo(): com.talrador.drive.android.app.data.remote.model.VehicleInfoResponse? =
        preferences.getString("Preferences.Vehicle", "")?.takeIf { it.isNotEmpty() }?.let { json.decodeFromString(it) }

    fun getProfile(): com.talrador.drive.android.app.data.model.ProfileLite? =
        preferences.getString("Preferences.Profile", "")?.takeIf { it.isNotEmpty() && it != "null" }?.let { json.decodeFromString(it) }
}
