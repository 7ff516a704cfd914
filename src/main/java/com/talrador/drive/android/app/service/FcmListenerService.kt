/*
 * Receives Firebase push messages, lets Braze consume its own, and turns data payloads into an
 * RxBus event, a banner list for FlowBus and, when needed, a system notification. Each data
 * message is published on RxBus first. A message whose event maps to a NotificationEvent is added
 * to a shared banner list, which a coroutine collector empties on CLEAR_NOTIFICATIONS commands;
 * both sides lock the list. A system notification is posted when the event is not recognised or
 * the app is not in the foreground. Token refreshes re-register the device with the API only when
 * the stored token differs and an access token exists.
 */
package com.talrador.drive.android.app.service

import app.analytics.events.PushNotificationTracker
import android.util.Log
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talrador.drive.android.app.AppForegroundTracker
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Device
import com.talrador.drive.android.app.data.notification.NotificationChannelEvent
import com.talrador.drive.android.app.data.notification.NotificationEvent
import com.talrador.drive.android.app.data.notification.TalradorNotification
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import api.TalradorApi as WebService
import com.talrador.drive.android.app.rxbus.FlowBus
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FcmListenerService : HiltFcmListenerService() {
    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject
    lateinit var webService: WebService
    @Inject
    lateinit var talradorNotificationManager: TalradorNotificationManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds only the latest registerDevice subscription; each new registration replaces the
     * reference.
     */
    private var disposable: Disposable? = null

    /**
     * Assigned in onCreate after super.onCreate, so it must not be used before then.
     */
    private lateinit var notificationEvents: PushNotificationTracker

    @Inject
    lateinit var preferenceStore: PreferenceStore

    companion object {
        const val TAG = "FcmListenerService"
        const val TAG_FCM = "FCM"
        const val NOTIFICATION_NONE = "none"
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "Started")
        notificationEvents = PushNotificationTracker(analyticsManager)

        // Starts the collector that empties bannerNotifications; it runs on coroutineScope until
        // onDestroy cancels it.
        collectCommandFlow()
    }

    override fun onDestroy() {
        // Cancelling the scope stops the FlowBus collector, so it does not outlive the service.
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Collects every recognized event until a CLEAR_NOTIFICATIONS command empties it. A copy of
     * the list is sent each time.
     */
    private var bannerNotifications = ArrayList<RxEvent.EventNotificationReceived>()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Default runs
     * the collector off the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payloadData = remoteMessage.data

        // Braze pushes are handled by Braze and skip everything below, including the RxBus
        // publish.
        if(BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) return

        /** Check if message contains a data payload.*/
        if (payloadData.isNotEmpty()) {
            // A missing event key becomes "none" here, while NotificationEvent.getEvent below
            // receives an empty string in that case.
            val event = payloadData["event"] ?: NOTIFICATION_NONE
            Log.e(TAG, payloadData["event"] ?: NOTIFICATION_NONE)
            Log.d(TAG_FCM, "Message data payload: " + remoteMessage.data)
            // A missing or non-numeric consolidation_id becomes 0; for example, "12" gives 12 and
            // "abc" gives 0.
            val consolidationId = try {
                payloadData["consolidation_id"]?.toInt()?:0
            }
            catch (ex:Exception) {
                0
            }
            // On success this is a String, either the extracted text or "not found"; if an
            // exception is thrown it is the Int 0, hence the Any type and the toString calls.
            val messageId: Any = try {
                extractBetweenColonAndPercent(remoteMessage)
            }
            catch (ex: Exception) {
                0
            }
            // It is written back into the payload so TalradorNotification.newInstanceFromPayload and
            // logReceived use the same id.
            payloadData["message_id"] = messageId.toString()

            // The extra fields are copied raw from the payload as nullable strings,
            // secondsRemaining keeps its default of 0, and the timestamp is the time of receipt.
            val eventNotificationReceived = RxEvent.EventNotificationReceived(messageId.toString(), consolidationId, event, TackOnNotification(payloadData["additional_payout"], payloadData["additional_time_min"], payloadData["additional_distance_km"], payloadData["expiration"], payloadData["route_id"], consolidationId), payloadData["title"], payloadData["body"], System.currentTimeMillis())
            RxBus.publish(eventNotificationReceived)

            // Any state other than foreground counts here and forces the system-notification path
            // below.
            val backgroundOrKill = !AppForegroundTracker.isInForeground
            var name = ""

            // autoCommCode, when present, is passed to NotificationEvent.getEvent as the name;
            // otherwise the name stays empty.
            payloadData["autoCommCode"]?.let { name = it}

            val notitificationEvent = NotificationEvent.getEvent(payloadData["event"] ?: "", name)

            notitificationEvent?.let {
                // Adding the event and sending a copy under the same lock as the clear in
                // collectCommandFlow means a clear cannot land between the add and the send.
                synchronized(bannerNotifications) {
                    bannerNotifications.add(eventNotificationReceived)
                    FlowBus.sendBannerNotificationEvent(ArrayList(bannerNotifications))
                }
            }

            // A recognised event in the foreground is shown only as a banner. An unrecognised
            // event, or any event while not in the foreground, also gets a system notification,
            // provided newInstanceFromPayload returns a model.
            if(notitificationEvent == null || backgroundOrKill) {
                val dataModel = TalradorNotification.newInstanceFromPayload(payloadData)
                dataModel?.let { dataModel ->

                    val notificationEvent = NotificationChannelEvent.fromEvent(event)
                    // The channel is chosen from the event string, which may be "none" when the
                    // payload had no event.
                    talradorNotificationManager.addNotification(dataModel).dispatch(notificationEvent)
                    notificationEvents.logReceived(messageId.toString(), false)

                }
            }
        }
        else {
            // A message with no data payload falls back to the base class handling.
            super.onMessageReceived(remoteMessage)
        }
    }

    private fun collectCommandFlow() {
        coroutineScope.launch {
            FlowBus.commandsToServiceFlow.apply {
                collect { event ->
                    when(event) {
                        // This is the only command handled; clearing under the lock keeps it from
                        // interleaving with an add in onMessageReceived.
                        FlowBus.ServiceFlowCommand.CLEAR_NOTIFICATIONS -> {
                            synchronized(bannerNotifications) {
                                bannerNotifications.clear()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun extractBetweenColonAndPercent(remoteMessage: RemoteMessage): String {
        // A null notification stringifies to "null" and yields no match. The lazy group stops at
        // the first percent sign after the colon, so ":a%b%" yields "a".
        val result = ":(.*?)%".toRegex().find(remoteMessage.notification.toString())
        return result?.groupValues?.get(1) ?: "not found"
    }

    /**
     * Called when the FCM token is refreshed.
     *
     * @param token the new FCM Token
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        updateToken(token)
    }

    /**
     * Registers the device when the stored FCM token is missing or differs, then stores the new one.
     */
    private fun updateToken(newToken: String) {
        val currentToken = preferenceStore.getFcmToken()
        // A null or blank stored token always triggers registration, and an equal token skips it.
        if (currentToken.isNullOrBlank() || currentToken != newToken) {
            registerDevice(newToken)
        }

        // The new token is stored whether or not registerDevice returned early or its request
        // succeeds.
        preferenceStore.setFcmToken(newToken)
    }

    private fun registerDevice(fcmToken: String) {
        // No request is made unless there is both a non-blank FCM token and a stored access token.
        if (fcmToken.isBlank() || preferenceStore.getAccessToken().isNullOrBlank())
            return

        val device = Device(token = fcmToken)
        // The request runs on the io scheduler and completes on the main thread; both success and
        // errors go to the file-level empty handlers.
        disposable = webService.registerDevice(device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ noOp() }, ::ignoreError)
    }

    /**
     * Extra details carried by RxEvent.EventNotificationReceived, filled from payload strings in
     * onMessageReceived.
     */
    data class TackOnNotification(
        val additionalPayout: String?,
        val additionalTimeMin: String?,
        val additionalDistance: String?,
        val expiration: String?,
        val routeId: String?,
        val consolidationId: Int,
        val secondsRemaining: Int = 0
    )
}

/**
 * These empty callbacks serve as the registerDevice subscription's success and error handlers.
 */
private fun noOp() {}
private fun ignoreError(e: Throwable){}
