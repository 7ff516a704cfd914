/*
 * Models one analytics event for kotlinx.serialization, mapping properties to snake_case keys,
 * with optional location, device and app fields plus a free-form value map; it also implements
 * java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.data.remote.request.analytics.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only profileId and customerUserId are non-null, defaulting to 0; eventValues goes through
 * AnySerializer, since kotlinx has no built-in serializer for Any.
 */
@Serializable
data class TalradorAnalyticsBody(
	val latitude: Double? = null,
	val longitude: Double? = null,
	@SerialName("profile_id")
	val profileId: Int = 0,
	@SerialName("consolidation_id")
	val consolidationId: Int? = null,
	@SerialName("customer_user_id")
	val customerUserId: Int = 0,
	@SerialName("event_name")
	val eventName: String? = null,
	@SerialName("event_label")
	val eventLabel: String? = null,
	@SerialName("event_time")
	val eventTime: String? = null,
	@SerialName("platform")
	val platform: String? = null,
	@SerialName("os_version")
	val osVersion: String? = null,
	@SerialName("app_version")
	val appVersion: String? = null,
	@SerialName("bundle_id")
	val bundleId: String? = null,
	@Serializable(AnySerializer::class)
	@SerialName("event_value")
	val eventValues: HashMap<String, Any>? = null
) : java.io.Serializable
