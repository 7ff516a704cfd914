/*
 * Wraps a list of notification preferences in one response.
 */
package com.talrador.drive.android.data.remote.response.notificationpreference

import com.talrador.drive.android.data.remote.request.notificationpreference.NotificationPreference

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * The list has no default, so decoding fails if the key is absent.
 */
@KSerializable
data class NotificationPreferenceResponse(
    val notificationPreferences: List<NotificationPreference>,
) : Serializable
