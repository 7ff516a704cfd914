/*
 * Fans analytics events out to Firebase, Braze, AppsFlyer and a backend analytics endpoint
 * according to a list of Manager targets. Named events reach sendEvent with their own targets,
 * while event actions go straight to sendToFirebase. The backend branch renames parameter keys to
 * camel case and adds stored location, profile id, a timestamp and device details. It then posts
 * the event on the IO scheduler, and each request's subscription is held in a shared
 * CompositeDisposable until the request ends.
 */
package com.talrador.drive.android.app.analytics

import android.app.Application
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.util.Log
import api.AnalyticsApi
import com.talrador.drive.android.app.analytics.events.EventActions
import com.talrador.drive.android.app.analytics.events.NamedEvents
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.remote.model.TalradorAnalyticsBody
import com.talrador.drive.android.app.utils.DateUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class AnalyticsManager(
    private val application: Application,
    private val talradorAnalyticsWebService: AnalyticsApi,
    private val preferenceStore: LocalStore,
    private val locationStore: MapPosition,
    private val profileStore: ProfileStore
    ) {
    enum class Manager(platform: String) {FIREBASE("firebase"), BRAZE("braze"), APPSFLYER("appsflyer"), TALRADOR("acme") }

    private val firebaseTracker = FirebaseTracker(application)
    private val brazeTracker = BrazeAnalyticsManager(application)
    private val appsFlyerTracker = AppsFlyerAnalyticsManager(application)
    private val disposables = CompositeDisposable()

    private val platform = "android"
    private val osVersion = Build.VERSION.RELEASE
    private val appVersion = "2.123.2"
    private val packageName = application.packageName


    fun setUserId(id: String){
        firebaseTracker.setUserId(id)
    }

    /**
     * Each named event goes out with no parameter bundles, to the targets listed in its own
     * platforms.
     */
    fun logNamedEvents(list: List<NamedEvents>?) {
        list?.run {
            list.forEach {
                sendEvent(it.name, listOf(), it.platforms)
            }
        }
    }

    fun logEventActions(list: List<EventActions>?) {
        list?.run {
            list.forEach {
                // An action is sent only if it has parameters or both an action and a category;
                // since no name is passed, sendToFirebase files it under the custom event type.
                if(it.parameters.isNullOrEmpty().not() || (it.action != null && it.category != null)){
                    sendToFirebase(null, FirebaseTracker
                        .buildEventBundleWithParams(it.action, it.category, it.parameters))
                }
            }
        }
    }

    fun sendEvent(event: String? = null, eventParams: List<Bundle>, managers: List<Manager>, appsFlyerMap: Map<String,Any?> = HashMap()){
        Log.d("AnalyticsEvent", "Send Event $event to $managers")
        // Only the last bundle is kept: given three bundles, only the third reaches Firebase, and
        // an empty list leaves bundle null.
        var bundle: Bundle? = null
        for(item in eventParams) {
            bundle = item
        }
        managers.forEach { when(it){
            Manager.FIREBASE -> sendToFirebase(event, bundle)
            // Braze and AppsFlyer are skipped when event is null, while Firebase can still log a
            // bundle without a name.
            Manager.BRAZE -> event?.run { sendToBraze(this) }
            Manager.APPSFLYER -> event?.run { sendToAppsFlyer(this, appsFlyerMap) }
            Manager.TALRADOR -> {
                val params = HashMap<String,Any?>()
                // The same map given to AppsFlyer is re-keyed in camel case, so a key such as
                // transaction_id is sent to the backend as transactionId.
                appsFlyerMap.entries.forEach {
                    params[it.key.toCamelCase()] = it.value
                }
                // The stored preference flag is read on every event, so turning it off stops
                // backend calls without affecting the other targets.
                event?.run { if (preferenceStore.getPinotEventsEnabled()) sendToTalrador(this, params) }
            }
        } }
    }

    /** The form the event classes call with Firebase bundles built as BaseBundle. */
    @JvmName("sendBaseBundleEvent")
    fun sendEvent(event: String? = null, firebaseBundles: List<BaseBundle>, list: List<Manager>, appsFlyerMap: Map<String,Any?> = HashMap()) =
        sendEvent(event, firebaseBundles.filterIsInstance<Bundle>(), list, appsFlyerMap)

    private fun sendToFirebase(event: String?, bundle: Bundle?) {
        (event ?: bundle?.let { FirebaseAnalyticsManager.EventType.CUSTOM_EVENT })?.run {
            firebaseTracker.logEvent(this, bundle)
        }
    }

    private fun sendToBraze(event: String) {
        brazeTracker.sendEvent(event)
    }

    private fun sendToAppsFlyer(event: String, params: Map<String,Any?>) {
        Log.d("AnalyticsEvent", "Send Event $event to APPSFLYER")
        appsFlyerTracker.sendEvent(event, params)
    }

    private fun sendToTalrador(event: String?, params: HashMap<String,Any?>) {
        Log.d("AnalyticsEvent", "Send Event $event to ACME")
        // A missing location falls back to 0.0 for both coordinates and a missing profile to id 0,
        // so the body is still built.
        val location = locationStore.position
        val locationLat = location?.latitude ?: 0.0
        val locationLon = location?.longitude ?: 0.0
        val id = profileStore.profile?.id ?: 0
        // A value of "42" becomes 42; a non-numeric string such as "abc" throws
        // NumberFormatException and yields null, as does a missing key.
        val consolidationId = try { params["consolidationId"]?.run { toString().toInt()} } catch (e: NumberFormatException) { null }
        // The timestamp is taken at send time and formatted as an ISO string with offset.
        val analyticsBody = TalradorAnalyticsBody(
            locationLat,
            locationLon,
            id,
            consolidationId,
            id,
            event,
            null,
            DateUtils2.toIsoOffsetString(DateTime.now()),
            platform,
            osVersion,
            appVersion,
            packageName,
            eventValues = params as HashMap<String, Any>)

        val completable = talradorAnalyticsWebService.sendAnalytics(analyticsBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The subscription is stored after subscribe returns so that doFinally can remove it from
        // disposables once the request ends; a subscription already disposed by then is not added,
        // which keeps finished requests out of the container.
        var disposable: Disposable? = null
        val subscription = completable
                .doFinally { disposable?.let { disposables.delete(it) } }
                .subscribe({ Log.d("AnalyticsManager", "Completed") }, { e -> Log.e("AnalyticsManager", e.message ?: "Error") })
        disposable = subscription
        if (!subscription.isDisposed) disposables.add(subscription)
    }

    /**
     * Each underscore followed by a lowercase letter becomes that letter in uppercase, so
     * event_value_id becomes eventValueId; an underscore before a digit or a capital letter stays.
     */
    fun String.toCamelCase(): String{
        val regex = "_[a-z]".toRegex()
        return this.replace(regex) { matchResult -> matchResult.value.substring(1).uppercase() }
    }
}
