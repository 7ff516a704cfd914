/*
 * Turns actions in the gig-performing flow into named analytics events and hands each one to a
 * single AnalyticsManager. The flow covers offers, pickup and delivery, identity and selfie
 * checks, blocks, photo-upload retries, scan failures and navigation prompts. Most methods follow
 * one path: some first return on a zero id, then they build an Android Bundle started by getBundle
 * with an action name and the "performGig" category, put matching fields into a HashMap for
 * eventData, choose the destination managers and call sendEvent. The class keeps no state besides
 * the injected analyticsManager, so calls are independent and can come in any order. When that
 * manager is null, every method sends nothing.
 */
package com.talrador.drive.android.app.analytics.events

import android.os.Bundle
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.AnalyticsManager.Manager.APPSFLYER
import com.talrador.drive.android.app.analytics.AnalyticsManager.Manager.BRAZE
import com.talrador.drive.android.app.analytics.AnalyticsManager.Manager.FIREBASE
import com.talrador.drive.android.app.analytics.AnalyticsManager.Manager.TALRADOR
import com.talrador.drive.android.app.analytics.FirebaseAnalyticsManager.Companion.getBundle

/**
 * analyticsManager is nullable and each send goes through a safe call, so a null manager makes
 * every method a silent no-op instead of a crash. No method returns a value or reports whether the
 * event was delivered.
 */
class PerformGigEvents(private val analyticsManager: AnalyticsManager?) {

    /**
     * Reports a cancelled offer to all four managers. It is one of four methods whose list
     * includes BRAZE, along with sendDeliveryEvent, sendOfferEvent and sendSummaryEvent.
     */
    fun sendCancelOfferEvent(id: Int) {
        // A zero id means no event: the method returns before any Bundle or map is built, so a
        // caller can pass an unset id without checking first. Negative ids are not screened and
        // are sent as they are.
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("cancelOffer", "performGig", id))

        val managers = arrayOf(FIREBASE, BRAZE, APPSFLYER, TALRADOR)

        // HashMap<String, Any> takes no null values, so every value put here must be non-null;
        // nullable inputs elsewhere in the class are unwrapped or skipped before insertion.
        val eventData = HashMap<String,Any>()
        // This method files its id under consolidation_id, while sendContactAgent and
        // sendNavigateTappedEvent file their id under gig_id.
        eventData["consolidation_id"] = id

        // The spread copies the managers array into a new ArrayList for this one call.
        analyticsManager?.sendEvent("perform_gig_cancel_offer", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Records a tap on the contact action with the step, whether it came before arrival, and the
     * contact method. The same four values go into both the Bundle and eventData under the same
     * keys, so a field added to one should also be added to the other to keep both payloads alike.
     */
    fun sendContactAgent(id: Int, step: String, beforeArrival: Boolean, method: String) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("tappedContact", "performGig", id)
        // id goes to getBundle and is also put under gig_id, so the Bundle always carries gig_id
        // whatever getBundle does with its own id argument.
        bundle.putInt("gig_id", id)
        bundle.putString("delivery_step", step)
        bundle.putBoolean("before_arrival", beforeArrival)
        bundle.putString("method", method)
        bundles.add(bundle)

        // BRAZE is left out, so this event reaches three managers.
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["delivery_step"] = step
        eventData["before_arrival"] = beforeArrival
        eventData["gig_id"] = id
        eventData["method"] = method

        analyticsManager?.sendEvent("perform_gig_tapped_contact", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Reports a tap on the navigate action with the step name and the chosen option, plus an
     * optional flag for whether an address was sent.
     */
    fun sendNavigateTappedEvent(id: Int, step: String, option: String, addressSent: Boolean?) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("tappedNavigate", "performGig", id)
        bundle.putInt("gig_id", id)
        // The step goes under step here, while sendContactAgent stores its step under
        // delivery_step.
        bundle.putString("step", step)
        bundle.putString("option", option)
        // addressSent has three states. When it is null, address_sent is left out of both payloads
        // rather than written as false, so a receiver can tell an unknown value from a false one.
        // For example, addressSent = false gives address_sent=false in both payloads, and
        // addressSent = null gives no such key.
        addressSent?.let {
            bundle.putBoolean("address_sent", it)
        }
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["gig_id"] = id
        eventData["step"] = step
        eventData["option"] = option
        addressSent?.let {
            eventData["address_sent"] = it
        }
        analyticsManager?.sendEvent("perform_gig_tapped_navigate", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * geofenceTriggered is renamed arrival_triggered_automatically in both payloads. distance is a
     * Float passed on with no rounding or unit conversion, so its unit is whatever the caller
     * measured.
     */
    fun sendDeliveryEvent(id: Int, geofenceTriggered: Boolean, distance: Float) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("completeDelivery", "performGig", id)
        bundle.putBoolean("arrival_triggered_automatically", geofenceTriggered)
        bundle.putFloat("distance", distance)
        bundles.add(bundle)

        // Delivery completion also goes to BRAZE; the matching pickup event in sendPickupEvent
        // does not.
        val managers = arrayOf(FIREBASE, BRAZE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["arrival_triggered_automatically"] = geofenceTriggered
        eventData["distance"] = distance

        analyticsManager?.sendEvent("perform_gig_complete_delivery", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Same shape as sendCancelOfferEvent without BRAZE: the id is both the getBundle argument and
     * consolidation_id.
     */
    fun sendDetailEvent(id: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("viewAvailableGigDetail", "performGig", id))

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = id

        analyticsManager?.sendEvent("perform_gig_view_detail_screen", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Mirrors sendDeliveryEvent field for field, with its own action and event names. Only the
     * manager list is different, with BRAZE left out.
     */
    fun sendPickupEvent(id: Int, geofenceTriggered: Boolean, distance: Float) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("completePickup", "performGig", id)
        bundle.putBoolean("arrival_triggered_automatically", geofenceTriggered)
        bundle.putFloat("distance", distance)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["arrival_triggered_automatically"] = geofenceTriggered
        eventData["distance"] = distance

        analyticsManager?.sendEvent("perform_gig_complete_pickup", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Each call sends two events in a fixed order, first the full perform_gig_submit_offer and
     * then the one described below. Both are skipped together when id is 0 or analyticsManager is
     * null.
     */
    fun sendOfferEvent(id: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("submitOffer", "performGig", id))

        val managers = arrayOf(FIREBASE, BRAZE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = id

        analyticsManager?.sendEvent("perform_gig_submit_offer", bundles, arrayListOf(*managers), eventData)
        // This is a second event, sent after perform_gig_submit_offer on every submit. It has no
        // bundles and no eventData, and it goes only to APPSFLYER and TALRADOR, so it adds no
        // fields.
        analyticsManager?.sendEvent("af_submit_application", ArrayList(), arrayListOf(APPSFLYER, TALRADOR))
    }

    /**
     * This method and the four after it send only to FIREBASE, with one Bundle and no eventData
     * argument. Each returns early on a zero id.
     */
    fun sendRemoveFromGigEvent(id: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("removeMe", "performGig", id))

        val managers = arrayOf(FIREBASE)

        analyticsManager?.sendEvent("perform_gig_remove_me", bundles, arrayListOf(*managers))
    }

    /**
     * Pickup screen view. The id reaches the event only through the getBundle call.
     */
    fun sendShowPickupEvent(id: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("viewPickupScreen", "performGig", id))

        val managers = arrayOf(FIREBASE)

        analyticsManager?.sendEvent("perform_gig_view_pickup_screen", bundles, arrayListOf(*managers))
    }

    /**
     * Delivery screen view, built the same way as the pickup screen view above.
     */
    fun sendShowDeliverEvent(id: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("viewDeliverScreen", "performGig", id))

        val managers = arrayOf(FIREBASE)

        analyticsManager?.sendEvent("perform_gig_view_delivery_screen", bundles, arrayListOf(*managers))
    }

    /**
     * Start screen view. It has a separate event from the start action in sendStartGigEvent, so a
     * view without a start can be told apart.
     */
    fun sendShowStartGigEvent(id: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("viewStartGigScreen", "performGig", id))

        val managers = arrayOf(FIREBASE)

        analyticsManager?.sendEvent("perform_gig_view_start_screen", bundles, arrayListOf(*managers))
    }

    /**
     * The start action itself, sent with the same single-manager shape.
     */
    fun sendStartGigEvent(id: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("startGig", "performGig", id))

        val managers = arrayOf(FIREBASE)

        analyticsManager?.sendEvent("perform_gig_start_gig", bundles, arrayListOf(*managers))
    }

    /**
     * type is a free-form String sent unchanged; nothing checks it against a fixed set of values.
     * gigId is both the getBundle argument and gig_id, and fromGallery becomes added_from_gallery.
     */
    fun sendAddPhotoEvent(gigId: Int, type: String, fromGallery: Boolean) {
        if (gigId == 0) return
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("photoAdded", "performGig", gigId)
        bundle.putString("type", type)
        bundle.putBoolean("added_from_gallery", fromGallery)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["type"] = type
        eventData["added_from_gallery"] = fromGallery
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_gig_photo_added", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Reports a view of an available gig to all four managers. The id becomes consolidation_id in
     * eventData.
     */
    fun sendSummaryEvent(id: Int, lat: Double?, userLng: Double?) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("viewAvailableGig", "performGig", id))

        val managers = arrayOf(FIREBASE, BRAZE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = id

        // Coordinates are added only as a pair: if either lat or userLng is null, neither key is
        // written. For example, lat = 40.7 with userLng = null leaves eventData holding
        // consolidation_id only. The coordinates go into eventData only, never into the Bundle.
        if (lat != null && userLng != null) {
            eventData["latitude"] = lat
            eventData["longitude"] = userLng
        }

        analyticsManager?.sendEvent("perform_gig_view_available_screen", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * From here through sendTapVerifyPickupManual, the methods that take a consolidation and gig
     * id pair have no zero guard, so a 0 for either id is sent as is. getBundle is called without
     * an id, and both ids are put into the Bundle directly.
     */
    fun sendCollectSignatureComplete(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("collectSignatureComplete", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        // listOf gives a read-only List where the earlier methods pass an ArrayList, so
        // sendEvent's managers parameter takes a List.
        analyticsManager?.sendEvent("perform_gig_collect_signature_complete", bundles, listOf(*managers), eventData)
    }

    /**
     * The tap that opens signature collection, paired with sendCollectSignatureComplete for its
     * result. Both carry the same two ids.
     */
    fun sendTapCollectSignature(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("tapCollectSignature", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_collect_signature", bundles, listOf(*managers), eventData)
    }

    /**
     * Completion of indicating the dropoff location. It shares its field set with the tap event
     * below and differs only in action and event names.
     */
    fun sendIndicateDropoffLocationComplete(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("indicateDropoffLocationComplete", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_indicate_location_complete", bundles, listOf(*managers), eventData)
    }

    /**
     * The tap that starts indicating the dropoff location.
     */
    fun sendTapIndicateDropoffLocation(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("tapIndicateDropoffLocation", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_indicate_location", bundles, listOf(*managers), eventData)
    }

    /**
     * Completion of rating the sender, sent with the same two ids as the tap event that follows.
     */
    fun sendRateTheSenderComplete(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("rateTheSenderComplete", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_rate_the_sender_complete", bundles, listOf(*managers), eventData)
    }

    /**
     * The action name rateTheSender has no tap prefix, while the event name
     * perform_gig_tap_rate_the_sender does.
     */
    fun sendTapRateTheSender(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("rateTheSender", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_rate_the_sender", bundles, listOf(*managers), eventData)
    }

    /**
     * Completion of adding expenses. Its Bundle and eventData carry the same two ids.
     */
    fun sendAddExpensesComplete(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("addExpensesComplete", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_add_expenses_complete", bundles, listOf(*managers), eventData)
    }

    /**
     * The tap on add expenses. Its action name addExpenses pairs with the addExpensesComplete
     * action above.
     */
    fun sendTapAddExpenses(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("addExpenses", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_add_expenses", bundles, listOf(*managers), eventData)
    }

    /**
     * The ids arrive as one String and are stored under the singular consolidation_id key with no
     * parsing or splitting.
     */
    fun sendVerifyPickupComplete(consolidationIds: String) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyPickupComplete", "performGig")
        bundle.putString("consolidation_id", consolidationIds)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationIds

        analyticsManager?.sendEvent("perform_gig_verify_pickup_complete", emptyList(), listOf(*managers), eventData)
    }

    /**
     * The tap that starts pickup verification. It takes the same single String as the completion
     * method above.
     */
    fun sendVerifyPickup(consolidationIds: String) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyPickup", "performGig")
        bundle.putString("consolidation_id", consolidationIds)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationIds

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup", emptyList(), listOf(*managers), eventData)
    }

    /**
     * The photo option of pickup verification, keyed by a consolidation and gig id pair.
     */
    fun sendVerifyPickupOrderPhoto(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("pickupOrderPhoto", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup_photo", bundles, listOf(*managers), eventData)
    }

    /**
     * The scan option of pickup verification.
     */
    fun sendVerifyPickupOrderScan(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("pickupScan", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup_scan", bundles, listOf(*managers), eventData)
    }

    /**
     * The scan-photo option. Its event name shortens the pattern of the two above to
     * perform_gig_tap_verify_scan_photo.
     */
    fun sendVerifyPickupOrderScanPhoto(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("pickupScanPhoto", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_scan_photo", bundles, listOf(*managers), eventData)
    }

    /**
     * The tap that starts recipient ID verification.
     */
    fun sendVerifyRecipientId(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyRecipientId", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_recipient_id", bundles, listOf(*managers), eventData)
    }

    /**
     * Completion of recipient ID verification. Its event name spells out recipient_id while the
     * action name says only verifyIdComplete.
     */
    fun sendVerifyIdComplete(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyIdComplete", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_verify_recipient_id_complete", bundles, listOf(*managers), eventData)
    }

    /**
     * The tap that starts delivery verification.
     */
    fun sendVerifyDelivery(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyDelivery", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_delivery", bundles, listOf(*managers), eventData)
    }

    /**
     * Completion of delivery verification.
     */
    fun sendVerifyDeliveryComplete(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyDeliveryComplete", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_verify_delivery_complete", bundles, listOf(*managers), eventData)
    }

    /**
     * The manual option of pickup verification, with the same pair of ids.
     */
    fun sendTapVerifyPickupManual(consolidationId: Int, gigId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyPickupManual", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("gig_id", gigId)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationId
        eventData["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup_manual", bundles, listOf(*managers), eventData)
    }

    /**
     * This method is private, so callers reach it only through sendCompleteGigEvents. payout goes
     * to getBundle as a fourth argument and appears in no other field.
     */
    private fun sendCompleteGigScreenEvents(id: Int, payout: Int) {
        if (id == 0) return
        val bundles = ArrayList<Bundle>()
        bundles.add(getBundle("viewGigCompleteScreen", "performGig", id, payout))

        val managers = arrayOf(FIREBASE)

        analyticsManager?.sendEvent("perform_gig_view_complete_screen", bundles, arrayListOf(*managers))

        // This is a second, separate event with no bundles that goes only to APPSFLYER and TALRADOR.
        // It is sent after the screen event and under the same id guard.
        analyticsManager?.sendEvent("af_achievement_unlocked", ArrayList(), arrayListOf(APPSFLYER, TALRADOR))
    }

    /**
     * Public entry for the completion screen. It adds nothing of its own and forwards both
     * arguments unchanged.
     */
    fun sendCompleteGigEvents(id: Int, payout: Int) {
        sendCompleteGigScreenEvents(id, payout)
    }

    /**
     * Scan-all-items tap. Like the pickup verification methods, it takes one String stored under
     * consolidation_id as given.
     */
    fun sendVerifyScanAllItems(consolidationIds: String) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("verifyScanAllItems", "performGig")
        bundle.putString("consolidation_id", consolidationIds)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationIds

        analyticsManager?.sendEvent("perform_gig_tap_scan_all_items", emptyList(), listOf(*managers), eventData)
    }

    /**
     * This method and the driver id and selfie methods below take no arguments. Each sends an
     * event name alone to three managers, with an empty bundle list and no eventData, so the
     * outcome is told only by which method was called.
     */
    fun sendDriverIdPrompt() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_view_verify_identity_prompt_screen", emptyList(), listOf(*managers))
    }

    /**
     * View of the driver ID scan screen.
     */
    fun sendDriverIdScanView() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_view_driver_id_scan_screen", emptyList(), listOf(*managers))
    }

    /**
     * Successful driver ID scan.
     */
    fun sendDriverIdScanSuccess() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_view_driver_id_scan_success", emptyList(), listOf(*managers))
    }

    /**
     * Failed driver ID scan. No error detail is attached.
     */
    fun sendDriverIdScanFailure() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_view_driver_id_scan_failure", emptyList(), listOf(*managers))
    }

    /**
     * This event name uses verify_identity_cancellation instead of the view_driver_id_scan prefix
     * shared by the three scan events above.
     */
    fun sendDriverIdScanCancelled() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_verify_identity_cancellation", emptyList(), listOf(*managers))
    }

    /**
     * View of the selfie capture screen.
     */
    fun sendDriverSelfieCaptureScreenView() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_view_selfie_capture_screen", emptyList(), listOf(*managers))
    }

    /**
     * View of the screen shown when a selfie cannot be captured.
     */
    fun sendDriverSelfieCaptureScreenUnable() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_unable_to_capture_selfie_screen", emptyList(), listOf(*managers))
    }

    /**
     * A selfie was captured. A separate event from the confirmation in sendDriverSelfieConfirmed.
     */
    fun sendDriverSelfieCaptured() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_selfie_captured", emptyList(), listOf(*managers))
    }

    /**
     * Selfie capture timed out. No duration or count is attached.
     */
    fun sendDriverSelfieCaptureTimeout() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_selfie_timeout", emptyList(), listOf(*managers))
    }

    /**
     * Selfie confirmed.
     */
    fun sendDriverSelfieConfirmed() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_selfie_confirmed", emptyList(), listOf(*managers))
    }

    /**
     * Selfie denied, followed by a new attempt.
     */
    fun sendDriverSelfieReattempt() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_selfie_denied_reattempt", emptyList(), listOf(*managers))
    }

    /**
     * Builds only eventData and no Bundle, so the values reach sendEvent only through the map.
     * minutesTillArriveBy is computed by the caller and not checked against arriveBy here; a
     * negative value is sent unchanged.
     */
    fun sendGigPickupSwipeArrive(gigId: Int, arriveBy: String, minutesTillArriveBy: Int, hasNearEvent: Boolean) {
        val eventData = HashMap<String, Any>()
        eventData["gig_id"] = gigId
        eventData["arrive_by"] = arriveBy
        eventData["minutes_till_arrive_by"] = minutesTillArriveBy
        eventData["approaching_event_exists"] = hasNearEvent

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_pickup_arrive_swipe", emptyList(), listOf(*managers), eventData)
    }

    /**
     * Same four keys as the pickup swipe; only the event name differs.
     */
    fun sendGigDeliverySwipeArrive(gigId: Int, arriveBy: String, minutesTillArriveBy: Int, hasNearEvent: Boolean) {
        val eventData = HashMap<String, Any>()
        eventData["gig_id"] = gigId
        eventData["arrive_by"] = arriveBy
        eventData["minutes_till_arrive_by"] = minutesTillArriveBy
        eventData["approaching_event_exists"] = hasNearEvent

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_delivery_arrive_swipe", emptyList(), listOf(*managers), eventData)
    }

    /**
     * The event name comes from the caller, so one method serves several outcomes, and an empty or
     * unexpected name is passed on without a check. Both gig ids and both distances go into the
     * Bundle and into eventData under the same keys.
     */
    fun sendSuggestClosestStopEvent(currentId: Int, closestId: Int, currentDistance: Float,
                                    closestDistance: Float, event: String) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("viewDeliverScreen", "performGig")
        bundle.putInt("current_gig_id", currentId)
        bundle.putInt("closest_gig_id", closestId)
        bundle.putFloat("current_stop_distance", currentDistance)
        bundle.putFloat("closest_stop_distance", closestDistance)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["current_gig_id"] = currentId
        eventData["closest_gig_id"] = closestId
        eventData["current_stop_distance"] = currentDistance
        eventData["closest_stop_distance"] = closestDistance

        analyticsManager?.sendEvent(event, bundles, arrayListOf(*managers), eventData)
    }

    /**
     * The block methods list APPSFLYER, TALRADOR, FIREBASE. These are the same three managers most
     * other methods use, in a different order.
     */
    fun sendBlockConsolidationStarted(blockId: Int, consolidationId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("blockConsolidationStarted", "performGig")
        bundle.putInt("block_id", blockId)
        bundle.putInt("consolidation_id", consolidationId)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String,Any>()
        eventData["block_id"] = blockId
        eventData["consolidation_id"] = consolidationId

        analyticsManager?.sendEvent("perform_gig_block_consolidation_started", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * timeTillBlockEnd is an Int whose unit the caller sets. It is passed through unchanged, and a
     * negative value is sent as is.
     */
    fun sendBlockRouteCompleted(blockId: Int, consolidationId: Int, timeTillBlockEnd: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("blockRouteCompleted", "performGig")
        bundle.putInt("block_id", blockId)
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putInt("time_till_block_end", timeTillBlockEnd)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String,Any>()
        eventData["block_id"] = blockId
        eventData["time_till_block_end"] = timeTillBlockEnd
        eventData["consolidation_id"] = consolidationId

        analyticsManager?.sendEvent("perform_gig_block_route_completed", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * The block as a whole is completed. Only block_id is sent.
     */
    fun sendBlockCompleted(blockId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("blockCompleted", "performGig")
        bundle.putInt("block_id", blockId)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String,Any>()
        eventData["block_id"] = blockId

        analyticsManager?.sendEvent("perform_gig_block_completed", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * View of a block card, keyed only by block_id.
     */
    fun sendViewBlockCard(blockId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("viewBlockCard", "performGig")
        bundle.putInt("block_id", blockId)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String,Any>()
        eventData["block_id"] = blockId

        analyticsManager?.sendEvent("perform_gig_view_block_card", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * View of the block screen, keyed only by block_id.
     */
    fun sendViewBlockScreen(blockId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("viewBlockScreen", "performGig")
        bundle.putInt("block_id", blockId)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String,Any>()
        eventData["block_id"] = blockId

        analyticsManager?.sendEvent("perform_gig_view_block_screen", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * timeTillBlockStart is stored unchanged under time_till_block_start, in the caller's unit.
     */
    fun sendStartBlock(blockId: Int, timeTillBlockStart: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("startBlock", "performGig")
        bundle.putInt("block_id", blockId)
        bundle.putInt("time_till_block_start", timeTillBlockStart)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String,Any>()
        eventData["block_id"] = blockId
        eventData["time_till_block_start"] = timeTillBlockStart

        analyticsManager?.sendEvent("perform_gig_start_block", bundles, arrayListOf(*managers), eventData)
    }


    /**
     * step is free text stored under step, the same key sendNavigateTappedEvent uses.
     */
    fun sendContactBlockSupport(blockId: Int, consolidationId: Int, step: String) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("contactBlockSupport", "performGig")
        bundle.putInt("block_id", blockId)
        bundle.putInt("consolidation_id", consolidationId)
        bundle.putString("step", step)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String,Any>()
        eventData["block_id"] = blockId
        eventData["consolidation_id"] = consolidationId
        eventData["step"] = step

        analyticsManager?.sendEvent("perform_gig_contact_block_support", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Sent with no fields when location settings are reported off, to three managers with no
     * Bundle content.
     */
    fun sendBackgroundLocationTurnedOffEvent() {
        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent("perform_gig_location_settings_turned_off", emptyList(), listOf(*managers))
    }

    /**
     * The event name adds an _error suffix to perform_gig_view_available_screen from
     * sendSummaryEvent. Only consolidation_id is carried.
     */
    fun sendGigNoLongerAvailableEvent(consolidationId: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("gigUnavailable", "performGig")
        bundle.putInt("consolidation_id", consolidationId)
        bundles.add(bundle)

        val managers = arrayOf(APPSFLYER, TALRADOR, FIREBASE)

        val eventData = HashMap<String, Any>()
        eventData["consolidation_id"] = consolidationId

        analyticsManager?.sendEvent("perform_gig_view_available_screen_error", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * fileSize is stored unchanged under file_size_kb, so any conversion to kilobytes has to
     * happen before the call. sender and driver are stored under sender_profile and
     * driver_profile.
     */
    fun sendInitialUploadFailureEvent(signalType: String, signalStrength: String, fileSize: Int, gigId: Int,
                                      sender: Int, driver: Int, error: String) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("photoUpload", "performGig")
        bundle.putString("signal_type", signalType)
        bundle.putString("signal_strength", signalStrength)
        bundle.putInt("file_size_kb", fileSize)
        bundle.putInt("gig_id", gigId)
        bundle.putInt("sender_profile", sender)
        bundle.putInt("driver_profile", driver)
        bundle.putString("error_type", error)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String, Any>()
        eventData["signal_type"] = signalType
        eventData["signal_strength"] = signalStrength
        eventData["file_size_kb"] = fileSize
        eventData["gig_id"] = gigId
        eventData["sender_profile"] = sender
        eventData["driver_profile"] = driver
        eventData["error_type"] = error

        analyticsManager?.sendEvent("perform_gig_initial_upload_failed", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Adds reattempt_number to the initial-failure fields. All four upload methods share the
     * photoUpload action, so the event name and reattempt_number are what tell them apart.
     */
    fun sendReattemptFailureEvent(signalType: String, signalStrength: String, fileSize: Int, gigId: Int,
                                      sender: Int, driver: Int, error: String, reattempt: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("photoUpload", "performGig")
        bundle.putString("signal_type", signalType)
        bundle.putString("signal_strength", signalStrength)
        bundle.putInt("file_size_kb", fileSize)
        bundle.putInt("gig_id", gigId)
        bundle.putInt("sender_profile", sender)
        bundle.putInt("driver_profile", driver)
        bundle.putString("error_type", error)
        bundle.putInt("reattempt_number", reattempt)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String, Any>()
        eventData["signal_type"] = signalType
        eventData["signal_strength"] = signalStrength
        eventData["file_size_kb"] = fileSize
        eventData["gig_id"] = gigId
        eventData["sender_profile"] = sender
        eventData["driver_profile"] = driver
        eventData["error_type"] = error
        eventData["reattempt_number"] = reattempt

        analyticsManager?.sendEvent("perform_gig_upload_reattempt_failed", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * The sent and success events carry no error_type. Their field sets are the same, and only the
     * event name differs.
     */
    fun sendReattemptSentEvent(signalType: String, signalStrength: String, fileSize: Int, gigId: Int,
                                  sender: Int, driver: Int, reattempt: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("photoUpload", "performGig")
        bundle.putString("signal_type", signalType)
        bundle.putString("signal_strength", signalStrength)
        bundle.putInt("file_size_kb", fileSize)
        bundle.putInt("gig_id", gigId)
        bundle.putInt("sender_profile", sender)
        bundle.putInt("driver_profile", driver)
        bundle.putInt("reattempt_number", reattempt)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String, Any>()
        eventData["signal_type"] = signalType
        eventData["signal_strength"] = signalStrength
        eventData["file_size_kb"] = fileSize
        eventData["gig_id"] = gigId
        eventData["sender_profile"] = sender
        eventData["driver_profile"] = driver
        eventData["reattempt_number"] = reattempt

        analyticsManager?.sendEvent("perform_gig_upload_reattempt_sent", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * Upload success after a retry, with the same seven fields as the sent event above.
     */
    fun sendReattemptSuccessEvent(signalType: String, signalStrength: String, fileSize: Int, gigId: Int,
                                  sender: Int, driver: Int, reattempt: Int) {
        val bundles = ArrayList<Bundle>()
        val bundle = getBundle("photoUpload", "performGig")
        bundle.putString("signal_type", signalType)
        bundle.putString("signal_strength", signalStrength)
        bundle.putInt("file_size_kb", fileSize)
        bundle.putInt("gig_id", gigId)
        bundle.putInt("sender_profile", sender)
        bundle.putInt("driver_profile", driver)
        bundle.putInt("reattempt_number", reattempt)
        bundles.add(bundle)

        val managers = arrayOf(FIREBASE, APPSFLYER, TALRADOR)

        val eventData = HashMap<String, Any>()
        eventData["signal_type"] = signalType
        eventData["signal_strength"] = signalStrength
        eventData["file_size_kb"] = fileSize
        eventData["gig_id"] = gigId
        eventData["sender_profile"] = sender
        eventData["driver_profile"] = driver
        eventData["reattempt_number"] = reattempt

        analyticsManager?.sendEvent("perform_gig_upload_reattempt_success", bundles, arrayListOf(*managers), eventData)
    }

    /**
     * This event goes only to APPSFLYER and TALRADOR, with no bundles, so it carries only eventData.
     * gigIds and consolidationIds are Strings and are passed through unchanged under the singular
     * keys.
     */
    fun sendBarcodeScanFailEvent(gigIds: String, consolidationIds: String, lat: Double?,
                                 longitude: Double?, senderId: Int, failedScan: String, scanMethod: String, scanError: String) {
        val managers = arrayOf(APPSFLYER, TALRADOR)

        val eventData = HashMap<String,Any>()
        eventData["consolidation_id"] = consolidationIds
        eventData["gig_id"] = gigIds
        eventData["sender_id"] = senderId
        eventData["failed_scan"] = failedScan

        // Same pair rule as sendSummaryEvent: latitude and longitude are written only when both
        // are present.
        if (lat != null && longitude != null) {
            eventData["latitude"] = lat
            eventData["longitude"] = longitude
        }
        eventData["scan_method"] = scanMethod
        eventData["scan_error"] = scanError

        analyticsManager?.sendEvent("perform_gig_failed_item_scan", emptyList(), arrayListOf(*managers), eventData)
    }

    /**
     * shown takes priority over accepted. With shown=true the event is nav_sdk_prompt_shown
     * whatever accepted is; with shown=false and accepted=true it is nav_sdk_prompt_accept; with
     * both left at their false defaults it is nav_sdk_prompt_not_now.
     */
    fun sendNavigationPrompt(shown: Boolean = false, accepted: Boolean = false) {
        val event = if (shown) "nav_sdk_prompt_shown"
            else if (accepted) "nav_sdk_prompt_accept"
            else "nav_sdk_prompt_not_now"

        // Sent only to APPSFLYER and TALRADOR, with an empty bundle list and no eventData, so only
        // the event name reaches them.
        val managers = arrayOf(APPSFLYER, TALRADOR)
        analyticsManager?.sendEvent(event, ArrayList(), arrayListOf(*managers))
    }
}
