/*
 * Builds and posts the Android notifications for a driver app. It covers the ongoing route
 * summary, chat messages, arrival alerts, start-block and location warnings, and the persistent
 * notification the navigation SDK requests through getNotification. Most build methods return a
 * Notification that a caller hands to the matching update method. That method posts it under a
 * fixed id constant, so each new post replaces the previous one with that id. A second path keeps
 * one pending TalradorNotification in shared state. addNotification stores it, and dispatch or
 * createNotification post it with its event as tag and its routeId as id. Only createNotification
 * clears it afterwards, so a notification must be added before each such call. Construction
 * registers one channel per NotificationChannelEvent entry.
 */
package com.talrador.drive.android.app.data.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import api.TalradorApi
import com.google.android.libraries.navigation.NotificationContentProvider
import com.google.android.libraries.navigation.NotificationContentProviderBase
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.Contact
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.RouteDetail
import com.talrador.drive.android.app.data.remote.model.EtaExpectation
import com.talrador.drive.android.core.eta.EtaPickupStates
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.utils.MapUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The context's applicationContext is cast to Application for the base class, so it must be an
 * Application instance or construction throws. The injected lateinit fields are filled after the
 * constructor runs, so nothing in init may read them.
 */
class TalradorNotificationManager @Inject constructor(val context: Context) :
    NotificationContentProviderBase(context.applicationContext as Application),
    NotificationContentProvider {

    /**
     * Fixed ids passed to notify and cancel. Each kind of notification posted through an update
     * method replaces only the earlier one with the same id, so the values must stay distinct.
     * NAVIGATION_NOTIFICATION_ID serves here only as a PendingIntent request code.
     */
    companion object {
        const val CHAT_NOTIFICATION_ID = 996
        const val LOCAL_NOTIFICATION_ID = 998
        const val ONGOING_NOTIFICATION_ID = 997
        const val START_BLOCK_NOTIFICATION_ID = 995
        const val NAVIGATION_NOTIFICATION_ID = 1000
        const val FAKE_LOCATION_NOTIFICATION_ID = 999

        /**
         * Channel id shared by every builder except showNotification, which uses the channel of
         * the event passed in.
         */
        const val CHANNEL_ALL_NOTIFICATIONS = "channel_all_notifications"
    }

    /**
     * Supplies the driver route and ETA data read by buildActiveNotification and
     * buildNavigationNotification. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceStore: LocalStore

    @Inject
    lateinit var webService: TalradorApi

    /**
     * Holds the route detail whose waypoints and polyline feed the static map URL in loadMapImage.
     */
    @Inject
    lateinit var routeStore: RouteStore

    /**
     * Single pending slot. addNotification overwrites it without posting. createNotification and
     * showNotification dereference it with !!, so calling them while it is null throws a
     * NullPointerException.
     */
    private var currentNotification: TalradorNotification? = null
    private val disposable = CompositeDisposable()
    /**
     * Declared before the init block, so it is initialized by the time init runs.
     */
    private var notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Channels must exist before anything posts to them on Android 8 and later, so registration
     * happens once at construction.
     */
    init {
        createNotificationChannels()
    }

    /**
     * Returns this so a caller can chain, e.g. addNotification(n).dispatch(event).
     */
    fun addNotification(notification: TalradorNotification): TalradorNotificationManager {
        currentNotification = notification
        return this
    }

    /**
     * Returns null when there is no stored driver route, or when its consolidationIds is null or
     * empty; updateOngoingNotification then posts nothing. With 3 ids, gigs is 3, which serves
     * both as the plural quantity and as the format argument of the title. setOnlyAlertOnce keeps
     * repeated updates under the same id silent.
     */
    fun buildActiveNotification(context: Context): Notification? {
        val driverRoute = preferenceStore.getDriverRoute() ?: return null
        val gigs = driverRoute.consolidationIds?.size ?: 0
        if (gigs == 0) return null

        return NotificationCompat.Builder(context, CHANNEL_ALL_NOTIFICATIONS)
            .setOngoing(true)
            .setColorized(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_stat_notification) // Icon for status bar
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(context.resources.getQuantityString(R.plurals.ongoing_notification_title, gigs, gigs))
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentIntent(PendingIntent.getActivity(context, ONGOING_NOTIFICATION_ID, Intent(HomeActivity.newIntent(context)), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
            .build()
    }

    /**
     * Tapping opens HomeActivity with event "chat_message" through getMessagePendingIntent, whose
     * request code is 1.
     */
    fun buildChatReceivedNotification(context: Context, message: String): Notification {
        val title = context.getString(R.string.new_chat_message)
        return NotificationCompat.Builder(context, CHANNEL_ALL_NOTIFICATIONS)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(message))
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(getMessagePendingIntent(context))
            .build()
    }

    /**
     * No content intent is set, so tapping it does not open an activity.
     */
    fun buildFakeLocationNotification(context: Context): Notification? {
        val title = context.getString(R.string.require_driver_msg)
        val msg = context.getString(R.string.notification_unauthorized_body)
        return NotificationCompat.Builder(context, CHANNEL_ALL_NOTIFICATIONS)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(msg))
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(title)
            .setContentText(msg)
            .build()
    }

    /**
     * The stop depends on PICKUP_CONFIRMED: once pickup is confirmed, the delivery agent and the
     * delivery wording are used; otherwise the pickup ones. When the chosen agent is null, no
     * builder is created and null is returned.
     */
    fun buildLocalNotification(context: Context, gigDetail: GigDetail): Notification? {
        var notification: Notification? = null
        val time: Long = System.currentTimeMillis()
        val location = if (gigDetail.hasEvent(EventType.PICKUP_CONFIRMED)) gigDetail.deliveryLocation else gigDetail.pickupLocation

        val street = location.street
        val agent: Contact? = if (gigDetail.hasEvent(EventType.PICKUP_CONFIRMED)) gigDetail.deliveryAgent else gigDetail.pickupAgent

        agent?.let {
            val stop = context.getString(if (gigDetail.hasEvent(EventType.PICKUP_CONFIRMED)) R.string.delivery else R.string.pickup)

            val title = context.getString(R.string.arriving_at_msg, stop)

            val bigStyle = NotificationCompat.BigTextStyle()
                .bigText(context.getString(R.string.arriving_soon))
                .setBigContentTitle(title)

            val builder = NotificationCompat.Builder(context, CHANNEL_ALL_NOTIFICATIONS)
                .setStyle(bigStyle)
                .setSmallIcon(R.drawable.ic_stat_notification) // set icon for status bar
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setTicker(context.getString(R.string.arriving_soon))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true) // disables repeat if there is an update on it, only posted once
                .setWhen(time)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.arriving_soon))
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 1000, 2000)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(getLocalPendingIntent(context, gigDetail.id))

            // Call and text actions are attached only for the delivery leg. A missing agent number
            // is passed on as an empty string rather than null.
            if (gigDetail.hasEvent(EventType.PICKUP_CONFIRMED)) { // only add actions if arriving at the delivery
                builder.addAction(NotificationCompat.Action.Builder(
                    0,
                    context.getString(R.string.call),
                    getLocalActionPendingIntent(context, "call_agent", agent.number ?: "")).build())
                    .addAction(NotificationCompat.Action.Builder(
                        0,
                        context.getString(R.string.text),
                        getLocalActionPendingIntent(context, "text_agent", agent.number ?: "")).build())
            }

            notification = builder.build()
        }

        return notification
    }

    fun buildStartBlockNotification(context: Context): Notification? {
        val title = context.getString(R.string.notification_start_block_title)
        val msg = context.getString(R.string.notification_start_block_msg)
        return NotificationCompat.Builder(context, CHANNEL_ALL_NOTIFICATIONS)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(msg))
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(title)
            .setContentText(msg)
            .build()
    }

    /**
     * The notification shown by the navigation SDK during navigation
     */
    override fun getNotification(): Notification = buildNavigationNotification(context)

    /**
     * Returns null when context is null; message may be null. setOnlyAlertOnce(false) makes each
     * repost alert again, unlike the ongoing notifications.
     */
    fun buildZendeskChatNotification(context: Context?, message: String?): Notification? {
        var notification: Notification? = null
        context?.let {
            notification = NotificationCompat.Builder(it, CHANNEL_ALL_NOTIFICATIONS)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(context.getString(R.string.chat_with_dashboard))
                .setContentText(message)
                .setOnlyAlertOnce(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(getChatPendingIntent(context))
                .build()
        }

        return notification
    }

    /**
     * Creates the CHANNEL_ALL_NOTIFICATIONS channel with high importance, lights and vibration.
     * The builders that name this channel rely on it existing for their posts to appear on Android
     * 8 and later.
     */
    private fun buildNotificationChannel() {
        val channelAllNotificationsName = context.getString(R.string.channel_all_notifications)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            CHANNEL_ALL_NOTIFICATIONS,
            channelAllNotificationsName,
            importance
        )

        channel.enableLights(true)
        channel.lightColor = ContextCompat.getColor(context, R.color.colorPrimary)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Cancels the untagged notification with this id. Notifications posted with a tag by
     * createNotification or showNotification are not matched by an id-only cancel.
     */
    fun cancelNotification(id: Int) {
        notificationManager.cancel(id)
    }

    /**
     * Removes the route summary posted by updateOngoingNotification.
     */
    fun cancelOngoingNotification() {
        notificationManager.cancel(ONGOING_NOTIFICATION_ID)
    }

    /**
     * Only the exact stop string "pickup" gets state-specific wording; a null expectation yields
     * an empty string. The when has no else, so it covers every expectationType value plus null as
     * an expression, and a new EtaPickupStates entry will not compile until it has a branch. Any
     * other stop returns the "early" string whenever an expectation exists, e.g. stop "delivery"
     * with a non-null expectation gives R.string.early.
     */
    fun createNavigationContentTitle(stop: String, etaExpectation: EtaExpectation?): String {
        return if (stop.equals("pickup")) {
            when (etaExpectation?.expectationType) {
                null -> ""

                EtaPickupStates.ETA_BEFORE_PICKUP_START_TIME -> context.getString(R.string.arriving_early)
                EtaPickupStates.ETA_BEFORE_30_MINUTES -> context.getString(R.string.early)
                EtaPickupStates.ETA_WITHIN_30_MINUTES -> context.getString(R.string.on_time)
                EtaPickupStates.ETA_PAST_END_TIME -> context.getString(R.string.on_time)
                EtaPickupStates.ETA_NO_WINDOW -> context.getString(R.string.early)
                EtaPickupStates.HIDDEN -> context.getString(R.string.early)
            }
        } else {
            if (etaExpectation != null) {
                context.getString(R.string.early)
            } else {
                ""
            }
        }
    }

    /**
     * Picasso loads the static map asynchronously and reports back to CustomTarget, which posts
     * the pending notification either way.
     */
    private fun loadMapImage() {
        Picasso.get()
            .load(MapUtils.staticMapUrl(context, routeStore.routeDetail.waypoints, routeStore.routeDetail.polyline))
            .into(CustomTarget(this))
    }

    /**
     * The route detail must be stored before loadMapImage, because loadMapImage reads its
     * waypoints and polyline from routeStore.
     */
    private fun onRoutePreviewSuccess(routeDetail: RouteDetail) {
        routeStore.routeDetail = routeDetail
        loadMapImage()
    }

    /**
     * On failure the pending notification is still posted, just without going through the map
     * load.
     */
    private fun onRoutePreviewFailure(t: Throwable) {
        createNotification()
    }

    private fun loadRoutePreview(routeId: Int) {}

    /**
     * Request code 1 combined with the "chat_message" extra; FLAG_ONE_SHOT lets the intent be used
     * only once.
     */
    private fun getMessagePendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            1,
            HomeActivity.newIntent(
                context,
                "HomeFragment"
            ).putExtra("event", "chat_message"),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Same id-only cancel as cancelNotification, so tagged notifications are not removed.
     */
    fun dismiss(id: Int) {
        notificationManager.cancel(id)
    }

    /**
     * Shows the current notification if it is meant to be visible to the user
     */
    fun dispatch(notificationChannelEvent: NotificationChannelEvent) {
        // Posts only when the pending notification exists and isUserVisible is true; otherwise
        // nothing happens. The slot is not cleared here, so a later dispatch posts the same
        // notification again.
        if (currentNotification?.isUserVisible == true) {
            showNotification(notificationChannelEvent)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
     */
    fun startActivity(fragment: String) {
        context.startActivity(HomeActivity.newIntent(context, fragment).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Uses CHAT_NOTIFICATION_ID as request code, keeping it distinct from the request-code-1
     * intent in getMessagePendingIntent.
     */
    private fun getChatPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            CHAT_NOTIFICATION_ID,
            HomeActivity.newIntent(
                context,
                "HomeFragment"
            ).putExtra("event", "chat_message_received"),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Each update method posts under its own fixed id, replacing what was previously shown under
     * that id.
     */
    fun updateChatNotification(notification: Notification) {
        notificationManager.notify(CHAT_NOTIFICATION_ID, notification)
    }

    fun updateFakeLocationNotification(notification: Notification) {
        notificationManager.notify(FAKE_LOCATION_NOTIFICATION_ID, notification)
    }

    /**
     * When buildActiveNotification returns null this returns early, and whatever ongoing
     * notification is already shown stays in place.
     */
    fun updateOngoingNotification(context: Context) {
        val notification: Notification = buildActiveNotification(context) ?: return
        notificationManager.notify(ONGOING_NOTIFICATION_ID, notification)
    }

    fun updateLocalNotification(notification: Notification) {
        notificationManager.notify(LOCAL_NOTIFICATION_ID, notification)
    }

    fun updateStartBlockNotification(notification: Notification) {
        notificationManager.notify(START_BLOCK_NOTIFICATION_ID, notification)
    }

    /**
     * Both actions share request code 1 and the receiver component but differ in action string
     * ("call_agent" or "text_agent"). The system therefore keeps two separate PendingIntents.
     * Extras are not part of that match, so FLAG_UPDATE_CURRENT replaces phone_number in an
     * existing intent with the same action.
     */
    private fun getLocalActionPendingIntent(context: Context, action: String, phoneNumber: String): PendingIntent {
        val callIntent = Intent(context, TalradorNotificationActionReceiver::class.java)
        callIntent.action = action
        callIntent.putExtra("phone_number", phoneNumber)

        return PendingIntent.getBroadcast(
            context,
            1, callIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The gig id is the request code, so each gig gets its own PendingIntent; the extras alone
     * would not tell them apart.
     */
    private fun getLocalPendingIntent(context: Context, gigId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            gigId,
            HomeActivity.newIntent(context, "HomeFragment").putExtra("event", "arriving_at").putExtra("gigId", gigId),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Used as the content title. For etaType "pickup" with ETA_WITHIN_30_MINUTES it reads
     * "<on_time> <expectationTimestamp>, ETA: <etaTimestamp>". With no stored ETA data it becomes
     * "" + " " + "" + ", ETA: " + "", i.e. " , ETA: ".
     */
    private fun buildNavigationNotification(context: Context): Notification {
        val etaExpectation = preferenceStore.getEtaExpectation()
        val etaTracking = preferenceStore.getEtaTracking()
        val contentText: String = createNavigationContentTitle(etaTracking?.etaType ?: "", etaExpectation) + " " + (etaExpectation?.expectationTimestamp ?: "") + ", ETA: " + (etaExpectation?.etaTimestamp ?: "")

        return NotificationCompat.Builder(context, CHANNEL_ALL_NOTIFICATIONS)
            .setOngoing(true)
            .setColorized(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_stat_notification) // set icon for status bar
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(contentText)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentIntent(PendingIntent.getActivity(context, NAVIGATION_NOTIFICATION_ID, Intent(HomeActivity.newIntent(context)), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
            .build()
    }

    /**
     * Builds one default-importance channel per NotificationChannelEvent entry, each with lights,
     * vibration and a description made from its name.
     */
    private fun createNotificationChannels() {
        val channels = NotificationChannelEvent.entries.map {
            NotificationChannel(
                it.channelId,
                it.channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableLights(true)
                lightColor = ContextCompat.getColor(context, R.color.colorPrimary)
                enableVibration(true)
                description = "Notifications for ${it.channelName}"

                // Only this event's channel gets the custom sound. An app cannot change a
                // channel's sound after the channel has been created, so the sound has to be set
                // here, before registration.
                if (it == NotificationChannelEvent.PRICE_OPTIMIZED_ROUTE_REQUEST) {
                    val audioAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                    setSound(buildSound(), audioAttributes)
                }
            }
        }

        // getSystemService may return null, in which case the safe call means no channels are
        // registered.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannels(channels)
    }

    /**
     * Posts the pending notification with tag = event and id = routeId, then clears the slot. For
     * example, event "x" with routeId 42 becomes notify("x", 42, …); a later post with the same
     * pair replaces it, while a different routeId is shown alongside.
     */
    private fun createNotification(ongoing: Boolean = false, bitmap: Bitmap? = null) {
        Log.d("notification_test", "createNotification")
        val uniqueID: Int = currentNotification!!.routeId
        val type = currentNotification!!.event
        val notification: Notification = buildChannelNotification(context, currentNotification!!, ongoing, bitmap)

        notificationManager.notify(type, uniqueID, notification)
        currentNotification = null
    }

    /**
     * Same content as buildChannelNotification, but the builder is created without a channel id.
     */
    private fun buildNotification(context: Context, event: TalradorNotification, ongoing: Boolean, bitmap: Bitmap?): Notification {
        val time: Long = System.currentTimeMillis()
        val subTitle = event.title
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_stat_notification)

        return NotificationCompat.Builder(context)
            .setStyle(NotificationCompat.BigTextStyle().bigText(event.messageBody).setBigContentTitle(event.title ?: "Talrador"))
            .setSmallIcon(R.drawable.ic_stat_notification) // set icon for status bar
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // If you want to show the lock screen notification
            .setTicker(event.messageBody)
            .setAutoCancel(true)
            .setOngoing(ongoing)
            .setWhen(time)
            .setContentTitle(subTitle)
            .setContentText(event.messageBody)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 1000, 2000)
            .setLargeIcon(largeIcon) // Optional large icon
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(event.getPendingIntent(context))
            .build()
    }

    private fun buildSound(): Uri {
        val soundResId = context.resources.getIdentifier("add_on_gigs", "raw", context.packageName)
        return Uri.parse("android.resource://${context.packageName}/$soundResId")
    }

    /**
     * When the event has no title, the expanded title falls back to "Talrador", while the collapsed
     * title is left as the raw value.
     */
    private fun buildChannelNotification(context: Context, event: TalradorNotification, ongoing: Boolean, bitmap: Bitmap?): Notification {
        Log.d("notification_test", "buildChannel")
        val time: Long = System.currentTimeMillis()
        val subTitle = event.title
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_stat_notification)
        // On Android 8 and later the channel's importance and settings govern alerting; priority,
        // defaults and lights set here apply on earlier versions.
        return NotificationCompat.Builder(context, CHANNEL_ALL_NOTIFICATIONS)
            .setStyle(NotificationCompat.BigTextStyle().bigText(event.messageBody).setBigContentTitle(event.title ?: "Talrador"))
            .setSmallIcon(R.drawable.ic_stat_notification) // set icon for status bar
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // If you want to show the lock screen notification
            .setTicker(event.messageBody)
            .setAutoCancel(true)
            .setOngoing(ongoing)
            .setWhen(time)
            .setContentTitle(subTitle)
            .setContentText(event.messageBody)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 1000, 2000)
            .setLargeIcon(largeIcon) // Optional large icon
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(event.getPendingIntent(context))
            .build()
    }

    /**
     * Content comes from the pending notification, but the channel comes from the event argument,
     * so the sound and importance follow that event's channel.
     */
    private fun showNotification(event: NotificationChannelEvent, ongoing: Boolean = false) {
        val time: Long = System.currentTimeMillis()
        val subTitle = currentNotification!!.title
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_stat_notification)

        NotificationCompat.Builder(context, event.channelId).setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(currentNotification!!.messageBody).setBigContentTitle(currentNotification!!.title ?: "Talrador"))
            .setSmallIcon(R.drawable.ic_stat_notification) // set icon for status bar
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // If you want to show the lock screen notification
            .setTicker(currentNotification!!.messageBody)
            .setAutoCancel(true)
            .setOngoing(ongoing)
            .setWhen(time)
            .setContentTitle(subTitle)
            .setContentText(currentNotification!!.messageBody)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 1000, 2000)
            .setLargeIcon(largeIcon) // Optional large icon
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(currentNotification!!.getPendingIntent(context))
            .build()
            .let {
                // Same tag-and-id scheme as createNotification, so a post here and one from
                // createNotification for the same event and routeId replace each other.
                notificationManager.notify(currentNotification!!.event, currentNotification!!.routeId, it)
            }
    }

    /**
     * Bridges Picasso's callbacks back to createNotification, so the pending notification is
     * posted whether the bitmap loads or fails. onPrepareLoad does nothing.
     */
    private class CustomTarget(val talradorNotificationManager: TalradorNotificationManager) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            talradorNotificationManager.createNotification(ongoing = false, bitmap = bitmap)
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            talradorNotificationManager.createNotification()
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
}
