package com.talrador.drive.android.app.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.utils.JsonConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * With the app signed in and on screen: the push service the manifest declares gets the
 * message as Firebase hands it (onMessageReceived) or a new token (onNewToken).
 */
@RunWith(PhoneTestRunner::class)
class PushTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    private val service by lazy { Robolectric.buildService(FcmListenerService::class.java).create().get() }

    private fun push(vararg data: Pair<String, String>) = service.receive(*data)

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** An accepted offer received in the foreground loads the driver's offers and that route's details. */
    @Test
    fun offerAcceptedPushLoadsTheOffer() {
        run.start()
        push("event" to "offer_accepted", "title" to "Offer accepted", "body" to "Route 31 is yours", "consolidation_id" to "31")
        // the offer's details and the pending offers are asked for side by side
        run.await("the accepted offer and the pending offers") {
            run.backend.requests().let { "GET /consolidations/31/detail" in it && "GET /my_profile/offers" in it }
        }
        // an event the app has no banner for still shows as a notification
        assertEquals(listOf("Offer accepted"), notifications().map { it.extras.getString("android.title") })
    }

    /** With the behaviour tracker switched on (remote config), a push received is reported to it. */
    @Test
    fun pushReceivedIsReportedToBehaviourTracker() {
        // Switched on in the config the start applies (a preference set after the start is overwritten by it).
        activatedConfig(mapOf("enable_pinot_events" to "true"))
        run.start()
        // the config is applied once its fetch ends (after the start): a push before that is not tracked
        run.await("the config applied") { DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).pinotEvents }
        push("event" to "offer_accepted", "title" to "Offer accepted", "body" to "Route 31 is yours", "consolidation_id" to "31")
        // the service reports it as received in the background too (appActive false); the screen's report comes apart
        run.await("the tracked event from the screen") {
            run.backend.analyticsEvents().any { it["event_name"].asString == "app_navigation_push_received" && it["event_value"].asJsonObject["appActive"].asBoolean }
        }
    }

    /** A push received is logged to Firebase with its parameters (the message id among them). */
    @Test
    @Config(shadows = [FirebaseEvents::class])
    fun pushReceivedIsLoggedToFirebaseWithItsParameters() {
        run.start()
        push("event" to "offer_accepted", "title" to "Offer accepted", "body" to "Route 31 is yours", "consolidation_id" to "31")
        run.await("the Firebase event") {
            FirebaseEvents.logged.any { it.first == "app_navigation_push_received" && it.second?.getString("message_id") != null }
        }
    }

    /** A new token is stored and the device registered with it; the same token again is not sent twice. */
    @Test
    fun newTokenIsStoredAndDeviceRegistered() {
        run.start()
        service.onNewToken("token-2")
        run.await("the device registration") { run.backend.devices().any { it["token"].asString == "token-2" } }
        assertEquals("token-2", DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).fcmToken)
        service.onNewToken("token-2")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertEquals(1, run.backend.devices().count { it["token"].asString == "token-2" })
    }
}

/** A push as Firebase hands it to the service the manifest declares; the main looper then runs. */
internal fun FcmListenerService.receive(vararg data: Pair<String, String>) {
    onMessageReceived(RemoteMessage.Builder("driver@fcm.googleapis.com").setData(mapOf(*data)).build())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Records the events the app logs to Firebase Analytics. */
@Implements(FirebaseAnalytics::class)
class FirebaseEvents {
    @Implementation
    fun logEvent(name: String, params: Bundle?) { logged.add(name to params) }

    companion object { val logged = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Bundle?>>() }
}
