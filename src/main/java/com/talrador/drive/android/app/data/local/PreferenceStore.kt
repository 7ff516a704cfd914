package com.talrador.drive.android.app.data.local

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.remote.model.EtaTracking
import com.talrador.drive.android.app.utils.JsonConfig
import kotlinx.serialization.json.Json

/**
 * The preferences file under the name the services, interceptors and presenters use
 * ([PreferenceModule]): the same encrypted store as [LocalStore], read through the older member
 * names. [DriverPreferences] extends it, so the one preferences object the graphs provide serves
 * every injection point, whichever of the names it asks for.
 */
open class PreferenceStore(context: Context, json: Json = JsonConfig.json) : LocalStore(context, json) {

    var accessToken: String?
        @JvmName("accessTokenValue") get() = getAccessToken()
        @JvmName("accessTokenValue") set(value) { setAccessToken(value.orEmpty()) }

    val env: String
        get() = getEnvironment()

    var backendTestEnv: String
        @JvmName("backendTestEnvValue") get() = getBackendTestEnv()
        @JvmName("backendTestEnvValue") set(value) { setBackendTestEnv(value) }

    /** 0 while no driver is signed in. */
    val currentProfileId: Int
        get() = getProfileId()

    val allowFakeLocation: Boolean
        get() = getFakeLocation()

    fun getUserMockLocationEnabled(): Boolean = getFakeLocation()

    /** The ETA of the stop being driven to, or null when navigation is not running. */
    val stopEta: EtaTracking?
        get() = getEtaTracking()

    /** The gig whose stop ETA is tracked; 0 when there is none. */
    fun getCurrentGigId(): Int = stopEta?.gigId?.toIntOrNull() ?: 0

    fun storeStopEta(gigId: Int, etaJson: String) = setEtaTracking(gigId, etaJson)

    fun storeLastLocation(location: LatLng) = setLocation(location)

    fun storeProfile(profile: ProfileLite?) = setProfile(profile)

    fun storeAssignedBlocks(blocks: List<Block>?) = setAssignedBlocks(blocks)

    fun storeLabelSetDetails(json: String) = setLabelSet(json)
}
