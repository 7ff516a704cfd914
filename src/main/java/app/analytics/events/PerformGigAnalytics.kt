/*
 * Turns driver actions in the gig flow into analytics events. Each public method picks an event
 * name, builds a list of Android Bundles with FirebaseTracker.createEvent (or passes an empty
 * list), chooses AnalyticsManager.Manager targets and often a parameter map, then hands them all
 * to AnalyticsManager.sendEvent. The class keeps no state beyond the injected, nullable manager,
 * so calls can come in any order. logGigComplete and logSubmitOffer each send two events, in a
 * fixed order. Many methods send nothing when a consolidation or gig id is 0, and most methods
 * that build both a bundle and a map write the same keys into each.
 */
package app.analytics.events

import android.os.Bundle
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.FirebaseTracker

/**
 * The only state is the nullable analyticsManager. Every send goes through
 * analyticsManager?.sendEvent, so when it is null each method still builds its bundle and map and
 * then sends nothing, without an error. Most event names are fixed strings. logDeliverDistances,
 * logRosieHandoff and logRosieEscalation take the name from the caller. logNavSdkPrompt,
 * logPotosToggle and logPotosPrompt choose one of a few fixed names from their Boolean flags.
 */
class PerformGigAnalytics(private val analyticsManager: AnalyticsManager?) {

    /**
     * Sends nothing when consolidationId is 0. Otherwise it makes two separate sends in order.
     * First comes perform_gig_view_complete_screen, with one bundle built from both ids and
     * FIREBASE as its only target. Then comes af_achievement_unlocked, with no bundles and no
     * parameter map, sent to APPSFLYER and one other manager. A null manager skips each send on
     * its own.
     */
    private fun logViewGigCompleteScreen(consolidationId: Int, gigId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("viewGigCompleteScreen", "performGig", consolidationId, gigId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE)
            analyticsManager?.sendEvent("perform_gig_view_complete_screen", bundles, managers)

            // The second event carries no ids, bundles or params. It sits inside the same zero
            // check, so it is sent only when the first one is.
            analyticsManager?.sendEvent("af_achievement_unlocked",
                arrayListOf(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))

        }
    }

    /**
     * Public entry point for gig completion. It only delegates, so the zero check and the
     * two-event order live in logViewGigCompleteScreen. For example, logGigComplete(0, 42) sends
     * nothing, while logGigComplete(7, 42) sends both events.
     */
    fun logGigComplete(consolidationId: Int, gigId: Int) {
        logViewGigCompleteScreen(consolidationId, gigId)
    }

    /**
     * Writes consolidation_id, gig_id and reason into both the single bundle and the map, then
     * targets FIREBASE, APPSFLYER and a third manager. No id is checked, so an id of 0 goes out as
     * 0.
     */
    fun logTapRetakeIcon(consolidationId: Int, gigId: Int, reason: String) {
        // The list holds exactly one bundle, so bundles[0] in the following lines is the bundle
        // just created.
        val bundles = arrayListOf(FirebaseTracker.createEvent("perform_gig_tap_retake_icon", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)
        bundles[0].putString("reason", reason)

        // eventParams mirrors the bundle's keys. If a key is renamed in one place and not the
        // other, the bundle and the map end up with different keys for the same event.
        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId
        eventParams["reason"] = reason

        analyticsManager?.sendEvent("perform_gig_tap_retake_icon", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Same shape as logTapRetakeIcon. Only the event name changes, and it is used both as the
     * bundle label and as the sent name.
     */
    fun logBottomsheetTapRetakePhoto(consolidationId: Int, gigId: Int, reason: String) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("perform_gig_bottomsheet_tap_retake_photo", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)
        bundles[0].putString("reason", reason)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId
        eventParams["reason"] = reason

        analyticsManager?.sendEvent("perform_gig_bottomsheet_tap_retake_photo", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Same three keys and managers as the two retake methods above. Only the continue-without
     * event name differs.
     */
    fun logBottomsheetContinueWithout(consolidationId: Int, gigId: Int, reason: String) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("perform_gig_bottomsheet_tap_continue_without", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)
        bundles[0].putString("reason", reason)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId
        eventParams["reason"] = reason

        analyticsManager?.sendEvent("perform_gig_bottomsheet_tap_continue_without", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Sends the screen event with an empty bundle list and no parameter map, so nothing in it
     * identifies a gig or consolidation.
     */
    fun logUnableToCaptureSelfieScreen() {
        analyticsManager?.sendEvent("perform_gig_unable_to_capture_selfie_screen", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    /**
     * Uses the same sent event name as logUnableToCaptureSelfieScreen but with a different payload
     * and different targets. It carries consolidation_id and selfie_verification_error, its bundle
     * label is unableToCaptureSelfieScreen, and FIREBASE is not in its manager list even though a
     * bundle is built.
     */
    fun logUnableToCaptureSelfie(consolidationId: Int, error: String) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("unableToCaptureSelfieScreen", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putString("selfie_verification_error", error)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["selfie_verification_error"] = error

        analyticsManager?.sendEvent("perform_gig_unable_to_capture_selfie_screen", bundles,
            listOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Copies all six arguments into both the bundle and the map. The reason argument is stored
     * under the key error_reason, not reason.
     */
    fun logIqsResponseReceived(consolidationId: Int, gigId: Int,
                               reason: String, responseDuration: String,
                               errorCode: String, approvedImage: Boolean) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("perform_gig_iqs_response_received", "performGig"))

        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)
        // responseDuration and errorCode arrive as Strings and are written with putString. Nothing
        // is parsed into numbers here, so their format is whatever the caller passes.
        bundles[0].putString("response_duration", responseDuration)
        bundles[0].putString("error_code", errorCode)
        bundles[0].putString("error_reason", reason)
        // approvedImage is written with putBoolean and boxed as a Boolean in the map, so it keeps
        // its type on both sides.
        bundles[0].putBoolean("approved_image", approvedImage)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId
        eventParams["response_duration"] = responseDuration
        eventParams["error_code"] = errorCode
        eventParams["error_reason"] = reason
        eventParams["approved_image"] = approvedImage

        analyticsManager?.sendEvent("perform_gig_iqs_response_received", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Sends nothing when consolidationId is 0. The bundle is created with consolidationId and then
     * gets four more keys, and the map holds the same four keys with the same values.
     */
    fun logTappedContact(consolidationId: Int, step: String, beforeArrival: Boolean, method: String) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(
                FirebaseTracker.createEvent("tappedContact", "performGig", consolidationId)
            )
            bundles[0].putInt("gig_id", consolidationId)
            bundles[0].putString("delivery_step", step)
            bundles[0].putBoolean("before_arrival", beforeArrival)
            bundles[0].putString("method", method)
            // A HashMap keeps no insertion order, so the order of the pairs below does not affect
            // what is sent.
            val eventParams = hashMapOf<String, Any>(
                "delivery_step" to step,
                "before_arrival" to beforeArrival,
                "gig_id" to consolidationId,
                "method" to method
            )
            analyticsManager?.sendEvent(
                "perform_gig_tapped_contact", bundles, arrayListOf(
                    AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams
            )
        }
    }

    /**
     * Returns without sending when gigId is 0. addressSent is optional. When it is null,
     * address_sent is left out of both the bundle and the map rather than sent as false. For
     * example, addressSent = null gives three keys and addressSent = true gives four.
     */
    fun logTappedNavigate(gigId: Int, step: String, option: String, addressSent: Boolean?) {
        if (gigId != 0) {
            val bundles = arrayListOf(
                FirebaseTracker.createEvent("tappedNavigate", "performGig", gigId)
            )
            bundles[0].putInt("gig_id", gigId)
            bundles[0].putString("step", step)
            bundles[0].putString("option", option)
            // let runs only for a non-null value. The map below is a HashMap<String, Any>, which
            // cannot take null, so the same guard is repeated there.
            addressSent?.let {
                bundles[0].putBoolean("address_sent", it)
            }
            val eventParams = hashMapOf<String, Any>(
                "gig_id" to gigId,
                "step" to step,
                "option" to option
            )
            addressSent?.let {
                eventParams["address_sent"] = it
            }
            analyticsManager?.sendEvent(
                "perform_gig_tapped_navigate", bundles, arrayListOf(
                    AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
                eventParams
            )
        }
    }

    /**
     * Only the event name reaches the three managers. There are no bundles and no parameters.
     */
    fun logViewOverviewScreen() {
        analyticsManager?.sendEvent(
            "preform_gig_view_overview_screen", emptyList(),
            arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
        )
    }

    /**
     * Guarded by the zero check. Unlike most methods it targets four managers, adding BRAZE. After
     * the main event it sends af_submit_application, with no bundles or params, to APPSFLYER and
     * one other manager. The two calls are independent, and both depend only on the zero check.
     */
    fun logSubmitOffer(consolidationId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("submitOffer", "performGig", consolidationId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.BRAZE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
            // Declared as HashMap<String, Any?>, unlike the Any maps in most methods. It currently
            // holds only the non-null Int id.
            val eventParams = hashMapOf<String, Any?>(
                "consolidation_id" to consolidationId
            )
            analyticsManager?.sendEvent("perform_gig_submit_offer", bundles, managers, eventParams)

            analyticsManager?.sendEvent(
                "af_submit_application", arrayListOf(),
                arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
            )
        }
    }

    /**
     * Uses the same four managers as logSubmitOffer, including BRAZE, but sends only
     * perform_gig_cancel_offer, with no follow-up event.
     */
    fun logCancelOffer(consolidationId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("cancelOffer", "performGig", consolidationId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.BRAZE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
            val eventParams = hashMapOf<String, Any?>(
                "consolidation_id" to consolidationId
            )
            analyticsManager?.sendEvent("perform_gig_cancel_offer", bundles, managers, eventParams)
        }
    }

    /**
     * After the zero check it sends a bundle-only event with no parameter map. FIREBASE is the
     * only target, so the other managers never receive this event.
     */
    fun logStartGig(consolidationId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("startGig", "performGig", consolidationId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE)

            analyticsManager?.sendEvent("perform_gig_start_gig", bundles, managers)
        }
    }

    /**
     * Bundle-only event with no parameter map, sent to the three managers only when
     * consolidationId is non-zero.
     */
    fun logViewPickupScreen(consolidationId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("viewPickupScreen", "performGig", consolidationId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)

            analyticsManager?.sendEvent("perform_gig_view_pickup_screen", bundles, managers)
        }
    }

    /**
     * No ids and no bundles, only the screen event name.
     */
    fun logViewOrderInfoScreen() {
        val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
        analyticsManager?.sendEvent("preform_gig_view_order_info_screen", emptyList(), managers)
    }

    /**
     * There is no zero check here, so ids of 0 are still sent. The bundle and the map both carry
     * consolidation_id and gig_id.
     */
    fun logIndicateDropoffLocationComplete(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("indicateDropoffLocationComplete", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_indicate_location_complete", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Skipped when consolidationId is 0. distance is a Float written with putFloat and boxed as a
     * Float in the map. No unit conversion or rounding happens here, so 12.5f arrives as 12.5.
     */
    fun logCompletePickup(consolidationId: Int, arrivalTriggeredAutomatically: Boolean, distance: Float) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("completePickup", "performGig", consolidationId))
            bundles[0].putBoolean("arrival_triggered_automatically", arrivalTriggeredAutomatically)
            bundles[0].putFloat("distance", distance)

            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
            val eventParams = hashMapOf<String, Any?>(
                "arrival_triggered_automatically" to arrivalTriggeredAutomatically,
                "distance" to distance
            )
            analyticsManager?.sendEvent("perform_gig_complete_pickup", bundles, managers, eventParams)
        }
    }

    /**
     * Like logCompletePickup, but with photo_upload_type added and BRAZE added to the targets,
     * giving four managers instead of three.
     */
    fun logCompleteDelivery(consolidationId: Int, arrivalTriggeredAutomatically: Boolean, distance: Float, uploadPhotoType: String) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("completeDelivery", "performGig", consolidationId))
            bundles[0].putBoolean("arrival_triggered_automatically", arrivalTriggeredAutomatically)
            bundles[0].putFloat("distance", distance)
            bundles[0].putString("photo_upload_type", uploadPhotoType)

            val managers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.BRAZE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR
            )
            val eventParams = hashMapOf<String, Any?>(
                "arrival_triggered_automatically" to arrivalTriggeredAutomatically,
                "distance" to distance,
                "photo_upload_type" to uploadPhotoType
            )
            analyticsManager?.sendEvent("perform_gig_complete_delivery", bundles, managers, eventParams)
        }
    }

    /**
     * The caller supplies the event name, so one method can serve several events. The bundle label
     * is always viewDeliverScreen, whatever name is passed. All four values go into both the
     * bundle and the map unchecked, so ids of 0 or negative distances are sent unchanged.
     */
    fun logDeliverDistances(
        currentGigId: Int,
        closestGigId: Int,
        currentStopDistance: Float,
        closestStopDistance: Float,
        event: String
    ) {
        val bundles = arrayListOf(
            FirebaseTracker.createEvent("viewDeliverScreen", "performGig")
        )
        // run makes the bundle the receiver, so each put call in the block writes into bundles[0].
        bundles[0].run {
            putInt("current_gig_id", currentGigId)
            putInt("closest_gig_id", closestGigId)
            putFloat("current_stop_distance", currentStopDistance)
            putFloat("closest_stop_distance", closestStopDistance)
        }
        val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
        val eventParams = hashMapOf<String, Any?>(
            "current_gig_id" to currentGigId,
            "closest_gig_id" to closestGigId,
            "current_stop_distance" to currentStopDistance,
            "closest_stop_distance" to closestStopDistance
        )
        analyticsManager?.sendEvent(event, bundles, managers, eventParams)
    }

    /**
     * Always sends five Boolean flags. Two optional keys are added: duration_remaining only when
     * timerActive is true, and already_contacted_sender_support only when senderSupportEnabled is
     * true. For example, timerActive = false with durationRemaining = 90 leaves duration_remaining
     * out, while timerActive = true sends 90.
     */
    fun logStartChatFromPickup(
        inPickupArea: Boolean, swipedToArrive: Boolean, senderSupportEnabled: Boolean,
        timerActive: Boolean, attemptedCancellationInApp: Boolean, durationRemaining: Long,
        alreadyContactedSenderSupport: Boolean
    ) {
        // The event goes out with its params only; the created bundle is not attached
        val bundles = arrayListOf<Bundle>()
        FirebaseTracker.createEvent(
            "start_chat_from_pickup_flow",
            "event_category"
        )

        val eventParams = hashMapOf<String, Any>(
            "in_pickup_area" to inPickupArea,
            "swiped_to_arrive" to swipedToArrive,
            "sender_support_enabled" to senderSupportEnabled,
            "timer_active" to timerActive,
            "attempted_cancellation_in_app" to attemptedCancellationInApp
        ).apply {
            if (timerActive) {
                // durationRemaining is a Long and is boxed as a Long in the map. When the timer is
                // off, the value the caller passed is dropped here without any notice.
                put("duration_remaining", durationRemaining)
            }
            if (senderSupportEnabled) {
                // When senderSupportEnabled is false, alreadyContactedSenderSupport is ignored
                // even if it is true.
                put("already_contacted_sender_support", alreadyContactedSenderSupport)
            }
        }

        val managers = arrayListOf(
            AnalyticsManager.Manager.FIREBASE,
            AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR
        )

        analyticsManager?.sendEvent(
            "start_chat_from_pickup_flow",
            bundles,
            managers,
            eventParams
        )
    }

    /**
     * Sends six values in a map only, with an empty bundle list. arriveBy and expectationTime are
     * strings formatted by the caller. The two minute counts are sent exactly as given, with no
     * range check.
     */
    fun logDeliveryArriveSwipe(
        gigId: Int,
        arriveBy: String,
        minutesTillArriveBy: Int,
        approachingEventExists: Boolean,
        minutesTillExpectation: Int,
        expectationTime: String
    ) {

        val eventParams = hashMapOf<String, Any>(
            "gig_id" to gigId,
            "arrive_by" to arriveBy,
            "minutes_till_arrive_by" to minutesTillArriveBy,
            "approaching_event_exists" to approachingEventExists,
            "minutes_till_expectation" to minutesTillExpectation,
            "expectation_time" to expectationTime
        )
        val managers = listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
        analyticsManager?.sendEvent(
            "perform_gig_delivery_arrive_swipe", emptyList(), managers, eventParams)
    }

    /**
     * Targets only APPSFLYER and FIREBASE, with no bundles. The map identifies the user by
     * profile_id instead of any gig or consolidation id.
     */
    fun logDismissAppBanner(profileId: Int, secondsToDismiss: Int, messageId: String, messageType: String) {
        val eventParams = hashMapOf<String, Any>(
            "profile_id" to profileId,
            "seconds_to_dismiss" to secondsToDismiss,
            "message_id" to messageId,
            "message_type" to messageType
        )
        analyticsManager?.sendEvent(
            "dismiss_app_banner",
            arrayListOf(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.FIREBASE),
            eventParams
        )
    }

    /**
     * Sends the same six keys as logDeliveryArriveSwipe, and only the event name marks a pickup. A
     * key change made in one of these two methods should be copied to the other.
     */
    fun logPickupArriveSwipe(
        gigId: Int,
        arriveBy: String,
        minutesTillArriveBy: Int,
        approachingEventExists: Boolean,
        minutesTillExpectation: Int,
        expectationTime: String
    ) {

        val eventParams = hashMapOf<String, Any>(
            "gig_id" to gigId,
            "arrive_by" to arriveBy,
            "minutes_till_arrive_by" to minutesTillArriveBy,
            "approaching_event_exists" to approachingEventExists,
            "minutes_till_expectation" to minutesTillExpectation,
            "expectation_time" to expectationTime
        )
        val managers = listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
        analyticsManager?.sendEvent(
            "perform_gig_pickup_arrive_swipe", emptyList(), managers, eventParams)
    }

    /**
     * Both ids go into the bundle and the map without a zero check.
     */
    fun logTapCollectSignature(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("tapCollectSignature", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>(
            "consolidation_id" to consolidationId,
            "gig_id" to gigId
        )

        analyticsManager?.sendEvent(
            "perform_gig_tap_collect_signature",
            bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            eventParams
        )
    }

    /**
     * Same payload and managers as logTapCollectSignature. Only the bundle label and the event
     * name differ.
     */
    fun logCollectSignatureComplete(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("collectSignatureComplete", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>(
            "consolidation_id" to consolidationId,
            "gig_id" to gigId
        )

        analyticsManager?.sendEvent(
            "perform_gig_collect_signature_complete",
            bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            eventParams
        )
    }

    /**
     * The driver is at a stop (views/HandleArrivedStop). Nothing is sent when consolidationId is 0.
     */
    fun logArrivedAtStop(consolidationId: Int, gigId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("arrivedAtStop", "performGig", consolidationId, gigId))
            // Only FIREBASE and one other manager receive this event, since APPSFLYER is not
            // listed. No parameter map is passed, so the ids given to createEvent travel only in
            // the bundle.
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.TALRADOR)

            analyticsManager?.sendEvent("perform_gig_arrived_at_stop", bundles, managers)
        }
    }

    /**
     * Shares the bundle label viewDeliverScreen with logDeliverDistances, but the sent event name
     * here is always perform_gig_view_delivery_screen. No parameter map is passed.
     */
    fun logViewDeliverScreen(consolidationId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("viewDeliverScreen", "performGig", consolidationId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)

            analyticsManager?.sendEvent("perform_gig_view_delivery_screen", bundles, managers)
        }
    }

    /**
     * The guard checks gigId, not a consolidation id, so gigId 0 sends nothing. The bundle is
     * created with gigId and also gets gig_id, type and added_from_gallery, and the map carries
     * the same three keys.
     */
    fun logPhotoAdded(gigId: Int, type: String, addedFromGallery: Boolean) {
        if (gigId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("photoAdded", "performGig", gigId))
            bundles[0].putString("type", type)
            bundles[0].putBoolean("added_from_gallery", addedFromGallery)
            bundles[0].putInt("gig_id", gigId)

            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
            val eventParams = hashMapOf<String, Any>(
                "type" to type,
                "added_from_gallery" to addedFromGallery,
                "gig_id" to gigId
            )
            analyticsManager?.sendEvent("perform_gig_gig_photo_added", bundles, managers, eventParams)
        }
    }

    /**
     * Copies both ids into the bundle and the map with no zero check, and sends to the three
     * managers.
     */
    fun logAddExpensesComplete(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("addExpensesComplete", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_add_expenses_complete", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * The bundle label addExpenses differs from the sent name perform_gig_tap_add_expenses, so a
     * search by one name will not find the other.
     */
    fun logTapAddExpenses(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("addExpenses", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_add_expenses", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * The bundle label is tapIndicateDropoffLocation while the sent name is
     * perform_gig_tap_indicate_location. The payload is the two ids, unchecked.
     */
    fun logTapIndicateDropoffLocation(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("tapIndicateDropoffLocation", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_indicate_location", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /** The driver tapped the delivery-confirm action. */
    fun trackConfirmActionClick() {
        val bundles = arrayListOf(FirebaseTracker.createEvent("confirmActionClick", "performGig"))
        // An empty HashMap is passed explicitly as the fourth argument, so the event goes out with
        // a bundle but no parameter keys. The two methods that follow do the same.
        analyticsManager?.sendEvent("perform_gig_confirm_action_click", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), hashMapOf<String, Any>())
    }

    /** The driver chose to report a delivery attempt on the confirm sheet. */
    fun trackAttemptDeliverySelect() {
        val bundles = arrayListOf(FirebaseTracker.createEvent("attemptDeliverySelect", "performGig"))
        analyticsManager?.sendEvent("perform_gig_attempt_delivery_select", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), hashMapOf<String, Any>())
    }

    /** The driver confirmed the delivery on the confirm sheet. */
    fun trackConfirmConfirmActionClick() {
        val bundles = arrayListOf(FirebaseTracker.createEvent("confirmConfirmActionClick", "performGig"))
        analyticsManager?.sendEvent("perform_gig_confirm_confirm_action_click", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), hashMapOf<String, Any>())
    }

    /** The driver opened a stop's non-empty notes. */
    fun logNotesViewClicked(consolidationId: Int, gigId: Int, notes: String) {
        // notes is sent verbatim in both the bundle and the map. No trimming, emptiness check or
        // length cap is applied here, so the whole string goes out.
        val bundles = arrayListOf(FirebaseTracker.createEvent("notesViewClicked", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)
        bundles[0].putString("notes", notes)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId
        eventParams["notes"] = notes

        analyticsManager?.sendEvent("perform_gig_notes_view_clicked", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * The bundle label pickupOrderPhoto pairs with the sent name
     * perform_gig_tap_verify_pickup_photo. The payload is the two ids.
     */
    fun logPickupOrderPhoto(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("pickupOrderPhoto", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup_photo", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Same two-id payload as logPickupOrderPhoto, labelled verifyPickupManual and sent as
     * perform_gig_tap_verify_pickup_manual.
     */
    fun logVerifyPickupManual(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("verifyPickupManual", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup_manual", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Takes consolidationIds as a String and writes it with putString under the singular key
     * consolidation_id, where most methods put an Int under that key. The string is passed through
     * unparsed.
     */
    fun logVerifyPickup(consolidationIds: String) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("verifyPickup", "performGig"))
        bundles[0].putString("consolidation_id", consolidationIds)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationIds

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Same String-under-consolidation_id shape as logVerifyPickup, sent as
     * perform_gig_verify_pickup_complete.
     */
    fun logVerifyPickupComplete(consolidationIds: String) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("verifyPickupComplete", "performGig"))
        bundles[0].putString("consolidation_id", consolidationIds)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationIds

        analyticsManager?.sendEvent("perform_gig_verify_pickup_complete", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Two ids in both the bundle and the map. The sent name perform_gig_tap_verify_pickup_scan
     * differs from the bundle label pickupScan.
     */
    fun logPickupScan(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("pickupScan", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_pickup_scan", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Same payload as logPickupScan. The bundle label is pickupScanPhoto and the sent name is
     * perform_gig_tap_verify_scan_photo.
     */
    fun logPickupScanPhoto(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("pickupScanPhoto", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_scan_photo", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Same String-under-consolidation_id shape as logVerifyPickup. The bundle label is
     * verifyScanAllItems.
     */
    fun logScanAllItems(consolidationIds: String) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("verifyScanAllItems", "performGig"))
        bundles[0].putString("consolidation_id", consolidationIds)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationIds

        analyticsManager?.sendEvent("perform_gig_tap_scan_all_items", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Sends a bundle-only event to FIREBASE alone, guarded by the zero check.
     */
    fun logViewStartGigScreen(consolidationId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("viewStartGigScreen", "performGig", consolidationId))

            analyticsManager?.sendEvent("perform_gig_view_start_screen", bundles, arrayListOf(AnalyticsManager.Manager.FIREBASE))
        }
    }

    /**
     * Like each identity, ID-scan and selfie method that follows it, this sends only an event
     * name, with an empty bundle list and no parameter map, to the three managers.
     */
    fun logViewVerifyIdentityPrompt() {
        analyticsManager?.sendEvent("perform_gig_view_verify_identity_prompt_screen", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    fun logVerifyIdentityCancellation() {
        analyticsManager?.sendEvent("perform_gig_verify_identity_cancellation", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    /**
     * Nothing about the failure itself is attached, only the event name.
     */
    fun logDriverIdScanFailure() {
        analyticsManager?.sendEvent("perform_gig_view_driver_id_scan_failure", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    fun logDriverIdScanSuccess() {
        analyticsManager?.sendEvent("perform_gig_view_driver_id_scan_success", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    fun logViewSelfieCaptureScreen() {
        analyticsManager?.sendEvent("perform_gig_view_selfie_capture_screen", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    fun logSelfieCaptured() {
        analyticsManager?.sendEvent("perform_gig_selfie_captured", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    /**
     * With no payload, a timeout event cannot be tied to a gig from this event alone.
     */
    fun logSelfieTimeout() {
        analyticsManager?.sendEvent("perform_gig_selfie_timeout", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    fun logSelfieDeniedReattempt() {
        analyticsManager?.sendEvent("perform_gig_selfie_denied_reattempt", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    fun logSelfieConfirmed() {
        analyticsManager?.sendEvent("perform_gig_selfie_confirmed", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    /**
     * Both ids go into the bundle and the map unchecked. The bundle label verifyRecipientId pairs
     * with perform_gig_tap_verify_recipient_id.
     */
    fun logVerifyRecipientId(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("verifyRecipientId", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_recipient_id", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * The bundle label verifyIdComplete is shorter than the sent name
     * perform_gig_verify_recipient_id_complete.
     */
    fun logVerifyRecipientIdComplete(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("verifyIdComplete", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_verify_recipient_id_complete", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Event name only, sent to the three managers.
     */
    fun logViewDriverIdScanScreen() {
        analyticsManager?.sendEvent("perform_gig_view_driver_id_scan_screen", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

    /**
     * Two-id payload in the bundle and the map, sent as perform_gig_tap_verify_delivery.
     */
    fun logVerifyDelivery(consolidationId: Int, gigId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("verifyDelivery", "performGig"))
        bundles[0].putInt("consolidation_id", consolidationId)
        bundles[0].putInt("gig_id", gigId)

        val eventParams = hashMapOf<String, Any>()
        eventParams["consolidation_id"] = consolidationId
        eventParams["gig_id"] = gigId

        analyticsManager?.sendEvent("perform_gig_tap_verify_delivery", bundles,
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR), eventParams)
    }

    /**
     * Sent to APPSFLYER and one other manager, with no bundles and an explicitly empty map.
     * FIREBASE is not targeted.
     */
    fun logLogOutReverifyIdentity() {
        analyticsManager?.sendEvent(
                "app_navigation_log_out_reverify_identity",
                emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
                hashMapOf<String, Any>()
        )
    }

    /**
     * Both device ids are sent as given. The method does not compare them, so any comparison is
     * the caller's job.
     */
    fun logReverifyIdentityPrompt(lastDeviceId: String, currentDeviceId: String) {
        analyticsManager?.sendEvent(
                "perform_gig_log_in_prompt_to_reverify_identity",
                emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
                hashMapOf(
                        "last_device_id" to lastDeviceId,
                        "current_device_id" to currentDeviceId
                )
        )
    }

    /**
     * Four Strings, all required and sent unchanged, with the same two targets as
     * logReverifyIdentityPrompt.
     */
    fun logPossibleDeviceChange(lastDeviceId: String, currentDeviceId: String, currentStopType: String, stopState: String) {
        analyticsManager?.sendEvent(
                "perform_gig_possible_device_change",
                emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
                hashMapOf(
                        "last_device_id" to lastDeviceId,
                        "current_device_id" to currentDeviceId,
                        "current_stop_type" to currentStopType,
                        "stop_state" to stopState
                )
        )
    }

    /**
     * The map is built with apply in three steps. The four base keys go in first. latitude and
     * longitude are added only if both are non-null. scan_method and scan_error are always added
     * last. For example, latitude = 51.5 with longitude = null sends neither coordinate, so one
     * coordinate never appears without the other.
     */
    fun logFailedItemScan(gigIds: String, consolidationIds: String, latitude: Double?, longitude: Double?, senderId: Int, failedScan: String, scanMethod: String, scanError: String) {
        analyticsManager?.sendEvent(
                "perform_gig_failed_item_scan",
                emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
                hashMapOf<String, Any>(
                        "consolidation_id" to consolidationIds,
                        "gig_id" to gigIds,
                        "sender_id" to senderId,
                        "failed_scan" to failedScan
                ).apply {
                    // Both coordinates must be present because a HashMap<String, Any> cannot hold
                    // null. Inside the check they are smart-cast to Double.
                    if (latitude != null && longitude != null) {
                        this["latitude"] = latitude
                        this["longitude"] = longitude
                    }
                    this["scan_method"] = scanMethod
                    this["scan_error"] = scanError
                }
        )
    }

    /**
     * Picks one of three event names, checking shown before accepted. (shown = true, accepted =
     * true) gives nav_sdk_prompt_shown, (false, true) gives nav_sdk_prompt_accept, and the
     * defaults (false, false) give nav_sdk_prompt_not_now. A call with no arguments therefore
     * records not_now.
     */
    fun logNavSdkPrompt(shown: Boolean = false, accepted: Boolean = false) {
        val event = if (shown) {
            "nav_sdk_prompt_shown"
        } else if (accepted) {
            "nav_sdk_prompt_accept"
        } else {
            "nav_sdk_prompt_not_now"
        }
        // The flags only choose the name. No bundles or params are sent.
        analyticsManager?.sendEvent(
                event, arrayListOf(),
                arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
        )
    }

    /**
     * eventName comes from the caller. rosie_id and request_duration are always sent, and each of
     * the three nullable strings is added only when non-null. For example, responseCode = "abc"
     * with the other two null sends exactly three keys.
     */
    fun logRosieHandoff(eventName: String, id: String, requestDuration: Long, responseCode: String?, responseHeaders: String?, rosieHandoffValues: String?) {
        analyticsManager?.sendEvent(eventName, emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any>(
                "rosie_id" to id,
                "request_duration" to requestDuration
            ).apply {
                responseCode?.let { this["response_code"] = it }
                responseHeaders?.let{ this["response_headers"] = it }
                rosieHandoffValues?.let{ this["rosie_handoff_values"] = it }
            }
        )
    }

    /**
     * Same scheme as logRosieHandoff, with should_escalate in place of rosie_handoff_values. A
     * null shouldEscalate leaves the key out rather than sending false.
     */
    fun logRosieEscalation(eventName: String, id: String, requestDuration: Long, responseCode: String?, responseHeaders: String?, shouldEscalate: Boolean?) {
        analyticsManager?.sendEvent(eventName, emptyList(), arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any>(
                "rosie_id" to id,
                "request_duration" to requestDuration
            ).apply {
                responseCode?.let { this["response_code"] = it }
                responseHeaders?.let{ this["response_headers"] = it }
                shouldEscalate?.let{ this["should_escalate"] = it }
            }
        )
    }

    /**
     * consolidationId is a String here, sent with tag_name and view_seconds and no bundles.
     * viewSeconds goes out as given.
     */
    fun logConsolidationDetailTagTapped(consolidationId: String, tagName: String, viewSeconds: Int) {
        analyticsManager?.sendEvent(
            "perform_gig_consolidation_detail_tag_tapped", emptyList(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf(
                "consolidation_id" to consolidationId,
                "tag_name" to tagName,
                "view_seconds" to viewSeconds
            )
        )
    }

    /**
     * Same as logConsolidationDetailTagTapped plus stop_type. The String consolidationIds is
     * stored under the singular key consolidation_id.
     */
    fun logStopTagTapped(consolidationIds: String, stopType: String, tagName: String, viewSeconds: Int) {
        analyticsManager?.sendEvent(
            "perform_gig_stop_tag_tapped", emptyList(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf(
                "consolidation_id" to consolidationIds,
                "stop_type" to stopType,
                "tag_name" to tagName,
                "view_seconds" to viewSeconds
            )
        )
    }

    /**
     * gigIds is a single String sent under gig_id. FIREBASE is not targeted.
     */
    fun logTrackingServiceStartError(gigIds: String, error: String) {
        analyticsManager?.sendEvent("tracking_service_start_error", emptyList(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            hashMapOf<String, Any>(
                "gig_id" to gigIds,
                "error" to error
            )
        )
    }

    /**
     * The event name carries the enabled state (potos_toggle_enabled or potos_toggle_disabled), so
     * enabled is not repeated in the map. Only trigger and by_user are.
     */
    fun logPotosToggle(trigger: String, byUser: Boolean, enabled: Boolean) {
        analyticsManager?.sendEvent(
            if (enabled) "potos_toggle_enabled"
            else "potos_toggle_disabled",
            arrayListOf(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            hashMapOf<String, Any>(
                "trigger" to trigger,
                "by_user" to byUser
            )
        )
    }

    /**
     * Same precedence as logNavSdkPrompt: shown wins over accepted, and both false give
     * potos_prompt_rejected. consolidationId and timeLeft are sent in every case, with no zero
     * check.
     */
    fun logPotosPrompt(consolidationId: Int, timeLeft: Int, shown: Boolean = false, accepted: Boolean = false) {
        val event = if (shown) {
            "potos_prompt_shown"
        } else if (accepted) {
            "potos_prompt_accepted"
        } else {
            "potos_prompt_rejected"
        }
        analyticsManager?.sendEvent(
            event, arrayListOf(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            hashMapOf<String, Any?>(
                "consolidation_id" to consolidationId,
                "time_left" to timeLeft
            )
        )
    }

    /**
     * Sends only consolidation_id, with no zero check, to APPSFLYER and one other manager.
     */
    fun logPotosPromptExpired(consolidationId: Int) {
        analyticsManager?.sendEvent("potos_prompt_expired", arrayListOf(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            hashMapOf<String, Any?>(
                "consolidation_id" to consolidationId
            )
        )
    }

    /**
     * errorResponse is an Int while errorDetail is a String. Both are sent as given, alongside the
     * attempted decision.
     */
    fun logPotosPromptDecisionError(consolidationId: Int, attemptedDecision: String, errorResponse: Int, errorDetail: String) {
        analyticsManager?.sendEvent("potos_prompt_decision_error", arrayListOf(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            hashMapOf<String, Any?>(
                "consolidation_id" to consolidationId,
                "attempted_decision" to attemptedDecision,
                "error_response" to errorResponse,
                "error_detail" to errorDetail
            )
        )
    }

    /**
     * endPoint is stored under the key endpoint and duration under request_duration. All three are
     * Strings and are not parsed.
     */
    fun logLowPowerRequestFailed(endPoint: String, responseCode: String, duration: String) {
        analyticsManager?.sendEvent("low_power_mode_request_failed", arrayListOf(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            hashMapOf<String, Any>(
                "endpoint" to endPoint,
                "response_code" to responseCode,
                "request_duration" to duration
            )
        )
    }

    /**
     * gigCount is sent as given, including 0.
     */
    fun logLowPowerStartRoute(gigCount: Int) {
        analyticsManager?.sendEvent("low_power_mode_start_route", arrayListOf(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR),
            hashMapOf<String, Any>(
                "gig_count" to gigCount
            )
        )
    }

    /**
     * Seven values in a map only, with no bundles. The ids are Strings under the plural keys
     * consolidation_ids and gig_ids, unlike the singular keys most methods use.
     * distanceToClosestPointFt is sent as the Float given.
     */
    fun logUnlockAccessPointSuccess(consolidationIds: String, gigIds: String, accessPoint: String, accessPointType: String, accessPointDescription: String, distanceToClosestPointFt: Float, driverArrived: Boolean) {
        analyticsManager?.sendEvent(
            "perform_gig_unlock_access_point_success", emptyList(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any?>(
                "access_point" to accessPoint,
                "access_point_type" to accessPointType,
                "access_point_description" to accessPointDescription,
                "consolidation_ids" to consolidationIds,
                "gig_ids" to gigIds,
                "distance_to_closest_point_ft" to distanceToClosestPointFt,
                "driver_arrived" to driverArrived
            )
        )
    }

    /**
     * Same keys as logUnlockAccessPointSuccess plus error_code and error_response.
     */
    fun logUnlockAccessPointError(consolidationIds: String, gigIds: String, accessPoint: String, accessPointType: String, accessPointDescription: String, errorCode: String, errorResponse: String, distanceToClosestPointFt: Float, driverArrived: Boolean) {
        analyticsManager?.sendEvent(
            "perform_gig_unlock_access_point_error", emptyList(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any?>(
                "access_point" to accessPoint,
                "access_point_type" to accessPointType,
                "access_point_description" to accessPointDescription,
                "error_code" to errorCode,
                "error_response" to errorResponse,
                "consolidation_ids" to consolidationIds,
                "gig_ids" to gigIds,
                "distance_to_closest_point_ft" to distanceToClosestPointFt,
                "driver_arrived" to driverArrived
            )
        )
    }

    /**
     * Sends the point count and the closest distance with the plural id keys. No bundles are sent.
     */
    fun logViewAccessPoints(consolidationIds: String, gigIds: String, numPoints: Int, distanceToClosestPointFt: Float, driverArrived: Boolean) {
        analyticsManager?.sendEvent(
            "perform_gig_view_access_points", emptyList(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any?>(
                "num_points" to numPoints,
                "consolidation_ids" to consolidationIds,
                "gig_ids" to gigIds,
                "distance_to_closest_point_ft" to distanceToClosestPointFt,
                "driver_arrived" to driverArrived
            )
        )
    }

    /**
     * The bundle label gigUnavailable pairs with the sent name
     * perform_gig_view_available_screen_error. There is no zero check, so an id of 0 is sent.
     */
    fun logGigUnavailable(consolidationId: Int) {
        val bundles = arrayListOf(
            FirebaseTracker.createEvent(
                "gigUnavailable",
                "performGig"
            )
        )
        bundles[0].run {
            putInt("consolidation_id", consolidationId)
        }

        val eventParams = hashMapOf<String, Any>(
            "consolidation_id" to consolidationId
        )

        analyticsManager?.sendEvent(
            "perform_gig_view_available_screen_error", bundles, arrayListOf(
                AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR,
                AnalyticsManager.Manager.FIREBASE
            ), eventParams
        )
    }

    /**
     * Zero check, then a bundle-only event to FIREBASE alone.
     */
    fun logRemoveMe(consolidationId: Int) {
        if(consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("removeMe", "performGig", consolidationId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE)
            analyticsManager?.sendEvent("perform_gig_remove_me", bundles, managers)
        }
    }

    /**
     * All four Strings go into both the bundle and the map under plural id keys. time is a string
     * formatted by the caller and is not parsed.
     */
    fun logPhotoUploadFail(gigIds: String, consolidationIds: String, time: String, error: String) {
        val bundles = arrayListOf(
            FirebaseTracker.createEvent(
                "photoUploadFail",
                "performGig"
            )
        )
        bundles[0].run {
            putString("consolidation_ids", consolidationIds)
            putString("gig_ids", gigIds)
            putString("time", time)
            putString("error", error)
        }

        val eventParams = hashMapOf<String, Any>(
            "consolidation_ids" to consolidationIds,
            "gig_ids" to gigIds,
            "time" to time,
            "error" to error
        )

        analyticsManager?.sendEvent(
            "perform_gig_photo_upload_fail", bundles, arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR
            ), eventParams
        )
    }

    /**
     * Success counterpart of logPhotoUploadFail. It has the same keys without error.
     */
    fun logPhotoUploadSuccess(gigIds: String, consolidationIds: String, time: String) {
        val bundles = arrayListOf(
            FirebaseTracker.createEvent(
                "photoUploadSuccess",
                "performGig"
            )
        )
        bundles[0].run {
            putString("consolidation_ids", consolidationIds)
            putString("gig_ids", gigIds)
            putString("time", time)
        }

        val eventParams = hashMapOf<String, Any>(
            "consolidation_ids" to consolidationIds,
            "gig_ids" to gigIds,
            "time" to time
        )

        analyticsManager?.sendEvent(
            "perform_gig_photo_upload_success", bundles, arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR
            ), eventParams
        )
    }

    /**
     * gigId is a String here, unlike the Int gigId in most methods. No bundles are sent.
     */
    fun logFetchAgentNumberFailure(gigId: String, stopType: String, errorCode: String, errorMessage: String) {
        analyticsManager?.sendEvent("support_flow_fetch_agent_number_failure", emptyList(),
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any>(
                "error_code" to errorCode,
                "error_message" to errorMessage,
                "gig_id" to gigId,
                "stop_type" to stopType
            )
        )
    }

    /**
     * The map is typed HashMap<String, Int>, which works only because every value is an Int.
     * Adding a String field would need the type widened to Any.
     */
    fun logBlockCompleted(blockId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("blockCompleted", "performGig"))
        bundles[0].putInt("block_id", blockId)

        analyticsManager?.sendEvent("perform_gig_block_completed", bundles,
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Int>(
                "block_id" to blockId
            )
        )
    }

    /**
     * Both Ints go unchanged into the bundle and the Int-typed map.
     */
    fun logStartBlock(blockId: Int, timeTillBlockStart: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("startBlock", "performGig"))
        bundles[0].run {
            putInt("block_id", blockId)
            putInt("time_till_block_start", timeTillBlockStart)
        }

        analyticsManager?.sendEvent("perform_gig_start_block", bundles,
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Int>(
                "block_id" to blockId,
                "time_till_block_start" to timeTillBlockStart
            )
        )
    }

    /**
     * The bundle gets no keys beyond what createEvent receives. The id reaches the map as
     * consolidation_id, and the map type is inferred from its single Int pair.
     */
    fun logViewAvailableGigDetail(consolidationId: Int) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(FirebaseTracker.createEvent("viewAvailableGigDetail", "performGig", consolidationId))
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)
            analyticsManager?.sendEvent("perform_gig_view_detail_screen", bundles, managers,
                hashMapOf("consolidation_id" to consolidationId)
            )
        }
    }

    /**
     * Guarded by the zero check and sent to four managers, including BRAZE. The coordinates are
     * added only when both are non-null, in the same way as logFailedItemScan.
     */
    fun logViewAvailableGig(consolidationId: Int, latitude: Double?, longitude: Double?) {
        if (consolidationId != 0) {
            val bundles = arrayListOf(
                    FirebaseTracker.createEvent(
                            "viewAvailableGig",
                            "performGig",
                            consolidationId)
            )
            val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.BRAZE,
                AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR)

            // The Any? value type lets the Double coordinates be added below without changing the
            // map type.
            val eventParams = hashMapOf<String, Any?>("consolidation_id" to consolidationId)
            if (latitude != null && longitude != null) {
                // if latitude and longitude are included, then add to event params
                eventParams["latitude"] = latitude
                eventParams["longitude"] = longitude
            }

            analyticsManager?.sendEvent("perform_gig_view_available_screen",
                    bundles,
                    managers,
                    eventParams
            )
        }
    }

    /**
     * The manager list is typed explicitly and lists APPSFLYER first. The map mirrors the bundle's
     * block_id.
     */
    fun logViewBlockCard(blockId: Int) {
        val bundles = arrayListOf(FirebaseTracker
            .createEvent("viewBlockCard", "performGig"))
        bundles[0].putInt("block_id", blockId)
        val managers = arrayListOf<AnalyticsManager.Manager>(AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE)

        analyticsManager?.sendEvent("perform_gig_view_block_card", bundles,
            managers, hashMapOf<String, Int>(
                "block_id" to blockId
            )
        )
    }

    /**
     * Same payload and managers as logViewBlockCard, sent as perform_gig_view_block_screen.
     */
    fun logViewBlockScreen(blockId: Int) {
        val bundles = arrayListOf(FirebaseTracker
            .createEvent("viewBlockScreen", "performGig"))
        bundles[0].putInt("block_id", blockId)
        val managers = arrayListOf<AnalyticsManager.Manager>(AnalyticsManager.Manager.APPSFLYER,
            AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE)

        analyticsManager?.sendEvent("perform_gig_view_block_screen", bundles, 
            managers, hashMapOf<String, Int>(
                "block_id" to blockId
            )
        )
    }

    /**
     * Three Ints in both the bundle and the map, with no zero check on either id.
     */
    fun logBlockRouteCompleted(blockId: Int, consolidationId: Int, timeTillBlockEnd: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("blockRouteCompleted", "performGig"))
        bundles[0].run {
            putInt("block_id", blockId)
            putInt("consolidation_id", consolidationId)
            putInt("time_till_block_end", timeTillBlockEnd)
        }

        analyticsManager?.sendEvent("perform_gig_block_route_completed", bundles,
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Int>(
                "block_id" to blockId,
                "time_till_block_end" to timeTillBlockEnd,
                "consolidation_id" to consolidationId
            )
        )
    }

    /**
     * step is a caller string sent unchanged next to the two Int ids.
     */
    fun logContactBlockSupport(blockId: Int, consolidationId: Int, step: String) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("contactBlockSupport", "performGig"))
        bundles[0].run {
            putInt("block_id", blockId)
            putInt("consolidation_id", consolidationId)
            putString("step", step)
        }

        analyticsManager?.sendEvent("perform_gig_contact_block_support", bundles,
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any>(
                "block_id" to blockId,
                "consolidation_id" to consolidationId,
                "step" to step
            )
        )
    }

    /**
     * Both Ints are sent in the bundle and the map, unchecked.
     */
    fun logBlockConsolidationStarted(blockId: Int, consolidationId: Int) {
        val bundles = arrayListOf(FirebaseTracker.createEvent("blockConsolidationStarted", "performGig"))
        bundles[0].run {
            putInt("block_id", blockId)
            putInt("consolidation_id", consolidationId)
        }

        analyticsManager?.sendEvent("perform_gig_block_consolidation_started", bundles,
            arrayListOf(AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR, AnalyticsManager.Manager.FIREBASE),
            hashMapOf<String, Any>(
                "block_id" to blockId,
                "consolidation_id" to consolidationId
            )
        )
    }

    /**
     * Event name only, with an empty bundle list and no parameter map, sent to the three managers.
     */
    fun logLocationSettingsTurnedOff() {
        analyticsManager?.sendEvent("perform_gig_location_settings_turned_off", emptyList(),
            listOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER, AnalyticsManager.Manager.TALRADOR))
    }

}
