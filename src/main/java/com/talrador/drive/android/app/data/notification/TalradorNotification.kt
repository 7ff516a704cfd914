/*
 * Builds a serializable notification model from a push data map and turns it into PendingIntents
 * that open the home screen or fire the action receiver. newInstanceFromPayload parses the string
 * map and drops payloads without a visible title and body. getPendingIntent then copies the parsed
 * fields back into HomeActivity extras, and several companion keys serve both as payload keys and
 * as extra names.
 */
package com.talrador.drive.android.app.data.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.home.HomeActivity
import java.io.Serializable

class TalradorNotification(
    val event: String?,
    val title: String?,
    val messageBody: String?,
    val routeId: Int,
    val location: BasicLocation?,
    val messageId: String,
    val additionalPayout: String?,
    val additionalDistance: String?,
    val additionalTimeMin: String?,
    val expiration: String?,
    val potoRouteId: String?,
    val sound: String?,
) : Serializable {
    @Suppress("unused")
    fun getActionPendingIntent(context: Context, action: String, id: Int): PendingIntent {
        val intent = Intent(context, TalradorNotificationActionReceiver::class.java)
        intent.action = action
        intent.putExtra(ROUTE_ID_POTO, id)
        // The request code is fixed at 1 with FLAG_UPDATE_CURRENT, so calls with the same action
        // resolve to one PendingIntent and the latest id overwrites the earlier extra.
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun getPendingIntent(context: Context): PendingIntent {
        val intent = HomeActivity.newIntent(context, "HomeFragment")

        intent.putExtra(EVENT_NAME, event)
        // The extra name here is the literal "consolidation", not the payload key
        // "consolidation_id".
        intent.putExtra("consolidation", routeId)
        intent.putExtra(MESSAGE_ID, messageId)
        intent.putExtra(ROUTE_ID_POTO, potoRouteId)
        intent.putExtra(ADDITIONAL_PAYOUT, additionalPayout)
        intent.putExtra(ADDITIONAL_DISTANCE, additionalDistance)
        intent.putExtra(ADDITIONAL_TIME_MIN, additionalTimeMin)
        intent.putExtra(EXPIRATION, expiration)
        if (location != null) {
            intent.putExtra("location", location)
        }
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        // routeId doubles as the request code, so routes 5 and 7 get separate PendingIntents while
        // two for route 5 resolve to the same one; FLAG_ONE_SHOT lets it fire only once.
        return PendingIntent.getActivity(context, routeId, intent, flags)
    }

    /**
     * Checks the raw strings, unlike the parser, which trims first; a title of only spaces passes
     * here.
     */
    val isUserVisible: Boolean
        get() = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(messageBody)

    companion object {
        private const val EVENT_NAME = "event"
        private const val MESSAGE_TITLE = "title"
        private const val MESSAGE_BODY = "body"
        private const val ROUTE_ID = "consolidation_id"
        private const val ROUTE_ID_POTO = "route_id"
        private const val EXPIRATION = "expiration"
        private const val LATITUDE = "pickup_location_latitude"
        private const val LONGITUDE = "pickup_location_longitude"
        private const val MESSAGE_ID = "message_id"
        private const val ADDITIONAL_PAYOUT = "additional_payout"
        private const val ADDITIONAL_DISTANCE = "additional_distance_km"
        private const val ADDITIONAL_TIME_MIN = "additional_time_min"

        @JvmStatic
        fun newInstanceFromPayload(data: Map<String, String>): TalradorNotification? {
            val eventName = data[EVENT_NAME]
            val title = data[MESSAGE_TITLE]
            val body = data[MESSAGE_BODY]
            // Falls back to an empty string, so sound is never null for parsed instances.
            val sound = data["notification"] ?: ""
            // An empty or missing id becomes 0, while non-numeric text such as "12a" makes toInt
            // throw NumberFormatException.
            val id = if (data[ROUTE_ID] == "") 0 else data[ROUTE_ID]?.toInt() ?: 0
            val longitude = data[LONGITUDE]
            val latitude = data[LATITUDE]
            val location = if (longitude.isNullOrEmpty() || latitude.isNullOrEmpty()) null else BasicLocation(latitude.toDouble(), longitude.toDouble())
            // A missing message id defaults to "0".
            val messageId = data[MESSAGE_ID] ?: "0"
            val additionalPayout = data[ADDITIONAL_PAYOUT]
            val additionalDistance = data[ADDITIONAL_DISTANCE]
            val additionalTimeMin = data[ADDITIONAL_TIME_MIN]
            val expiration = data[EXPIRATION]
            val potoRouteId = data[ROUTE_ID_POTO]
            Log.d("TalradorNotification", eventName ?: "Received Notification")
            // Trimming makes a whitespace-only title or body count as empty, so such a payload
            // returns null.
            val userVisible = !TextUtils.isEmpty(title?.trim() ?: "")
                && !TextUtils.isEmpty(body?.trim() ?: "")
            return if (userVisible) {
                TalradorNotification(
                    eventName,
                    title,
                    body,
                    id,
                    location,
                    messageId,
                    additionalPayout,
                    additionalDistance,
                    additionalTimeMin,
                    expiration,
                    potoRouteId,
                    sound
                )
            } else {
                null
            }
        }
    }
}
