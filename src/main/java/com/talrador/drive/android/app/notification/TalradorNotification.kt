/*
 * Holds the fields of one received notification and turns them into a one-shot PendingIntent. The
 * intent comes from HomeActivity.newIntent keyed by "HomeFragment", and every field except sound is
 * attached as an extra. The class is Serializable, so the whole object can travel in an Intent or
 * Bundle. hasTitleAndBody checks that both display texts are present.
 */
package com.talrador.drive.android.app.notification

import android.app.PendingIntent
import android.content.Context
import android.text.TextUtils
import com.talrador.drive.android.data.model.BasicLocation
import java.io.Serializable
import com.talrador.drive.android.app.home.HomeActivity

class TalradorNotification(
    private val event: String,
    private val title: String,
    private val messageBody: String,
    private val routeId: Int,
    private val location: BasicLocation?,
    private val messageId: String,
    private val additionalPayout: String,
    private val additionalDistance: String,
    private val additionalTimeMin: String,
    private val expiration: String,
    private val potoRouteId: String,
    @Suppress("UNUSED_PARAMETER") private val sound: String,
) : Serializable {

    fun getEvent(): String {
        return event
    }

    fun getMessageBody(): String {
        return messageBody
    }

    /**
     * The extra keys differ from the field names: routeId goes under "consolidation", while
     * potoRouteId goes under "route_id".
     */
    fun createPendingIntent(context: Context): PendingIntent {
        val intent = HomeActivity.newIntent(context, "HomeFragment").apply {
            putExtra("event", event)
            putExtra("consolidation", routeId)
            putExtra("message_id", messageId)
            putExtra("route_id", potoRouteId)
            putExtra("additional_payout", additionalPayout)
            putExtra("additional_distance_km", additionalDistance)
            putExtra("additional_time_min", additionalTimeMin)
            putExtra("expiration", expiration)

            // location is the only nullable field, so its extra is added only when present, and
            // readers must handle its absence.
            if (location != null) {
                putExtra("location", location)
            }
        }
        // routeId is also the request code, and Android matches PendingIntents by request code and
        // intent, ignoring extras; FLAG_ONE_SHOT allows one send, and FLAG_IMMUTABLE stops senders
        // from changing the intent.
        return PendingIntent.getActivity(
            context,
            routeId,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun getRouteId(): Int {
        return routeId
    }

    fun getTitle(): String {
        return title
    }

    /**
     * Both title and body must be non-empty; if either one is empty, the result is false.
     */
    fun hasTitleAndBody(): Boolean {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(messageBody)
    }
}
