/*
 * Request body for posting one analytics event with location, profile and device fields. It is
 * serialized with kotlinx.serialization for the network and is also Java-serializable. eventValues
 * goes through AnySerializer because kotlinx.serialization has no built-in serializer for a map of
 * Any values.
 */
package com.talrador.drive.android.data.remote.request.analytics

import kotlinx.serialization.Serializable

@Serializable
data class TalradorAnalyticsBody(
    val latitude: Double? = null,
    val longitude: Double? = null,

    val profileId: Int = 0,
    val consolidationId: Int? = null,
    val customerUserId: Int = 0,

    //Analytics
    val eventName: String? = null,
    val eventLabel: String? = null,
    val eventTime: String? = null,

    //Device Info data
    val platform: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val bundleId: String? = null,

    @Serializable(with = AnySerializer::class)
    val eventValues: HashMap<String, Any>? = null,

):java.io.Serializable{
    /**
     * This constructor is for callers that pass no label or platform. It fixes eventLabel to null
     * and platform to "android", so a call with eventName "x" produces a body whose platform is
     * "android" without naming it.
     */
    constructor(
        latitude: Double?,
        longitude: Double?,
        profileId: Int,
        consolidationId: Int?,
        customerUserId: Int,
        eventName: String?,
        eventTime: String?,
        osVersion: String?,
        appVersion: String?,
        bundleId: String?,
        eventValues: HashMap<String, Any>?
    ) : this(
        latitude,
        longitude,
        profileId,
        consolidationId,
        customerUserId,
        eventName,
        null,
        eventTime,
        "android",
        osVersion,
        appVersion,
        bundleId,
        eventValues
    )
}
