/*
 * Wraps one FirebaseAnalytics instance obtained at construction and forwards event names, optional
 * parameter bundles and the user ID to it. Callers build those bundles with the companion helpers,
 * which write the action under EventAction.ACTION and the category under EventCategory.CATEGORY,
 * then add either integer label fields or arbitrary string pairs. The nested objects hold the
 * string names used as event names, bundle keys and values. The manager keeps no state beyond the
 * analytics handle.
 */
package com.talrador.drive.android.app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsManager(private val context: Context) {

    /**
     * This is assigned in init, so it is set before any public method can be called on a
     * constructed manager.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        initFirebaseAnalytics()
    }

    private fun initFirebaseAnalytics() {
        // getInstance returns the process-wide Firebase Analytics singleton, so several managers
        // all log through the same underlying instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun sendCatchAllEvent(eventName: String){
        // The event is logged with no parameters, so only its name is recorded.
        firebaseAnalytics.logEvent(eventName, null)
    }

    fun sendEvent(eventName: String, bundle: Bundle?) {
        // Passing a null bundle makes this the same call as sendCatchAllEvent.
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun setUserID(id: String) {
        firebaseAnalytics.setUserId(id) // Can be a PII
    }

    /**
     * CUSTOM_EVENT is an event name rather than a bundle key or a value.
     */
    object EventType {
        const val CUSTOM_EVENT = "custom_event"
    }

    /**
     * CATEGORY is the bundle key. The remaining constants are values stored under that key.
     */
    object EventCategory {
        const val CATEGORY = "event_category"
        const val DRIVER_REG = "driverReg"
        const val PERFORM_GIG = "performGig"
        const val NOTIFICATION = "notification"
    }

    /**
     * ACTION is the bundle key that both companion helpers write. Every other constant here is an
     * action value stored under that key, grouped by the screen or flow named in the inline
     * comments.
     */
    object EventAction {
        const val ACTION = "event_action"
        const val COMPLETE_DRIVER_REG = "initialInfoSubmit"
        const val START_DRIVER_REG = "startDriverReg"
        const val SUBSCRIBE_DRIVER_SMS = "driverSmsSubscribe"
        const val GIG_SUMMARY = "viewAvailableGig"
        const val GiG_UNAVAILABLE = "gigUnavailable"
        const val SUBMIT_OFFER = "submitOffer"
        const val CANCEL_OFFER = "cancelOffer"
        const val START_GIG = "startGig"
        const val START_GIG_SCREEN = "viewStartGigScreen"
        const val GIG_DETAIL = "viewAvailableGigDetail"
        const val ADD_EXPENSES = "addExpenses"
        const val ADD_EXPENSES_COMPLETE = "addExpensesComplete"
        const val VIEW_MY_SCHEDULE = "viewMySchedule"
        const val VIEW_BLOCK_CARD = "viewBlockCard"
        const val VIEW_BLOCK_SCREEN = "viewBlockScreen"
        const val VIEW_FIND_BLOCKS = "viewFindBlocks"
        const val START_BLOCK = "startBlock"
        const val BLOCK_ROUTE_COMPLETED = "blockRouteCompleted"
        const val BLOCK_COMPLETED = "blockCompleted"
        const val CONTACT_BLOCK_SUPPORT = "contactBlockSupport"
        const val BLOCK_CONSOLIDATION_STARTED = "blockConsolidationStarted"

        // complete gig
        const val COMPLETE_SCREEN = "viewGigCompleteScreen"
        const val COMPLETE_GIG = "driverGigCompleted"
        const val VERIFY_ID_COMPLETE = "verifyIdComplete"

        // rate the sender
        const val RATE_THE_SENDER = "rateTheSender"
        const val RATE_THE_SENDER_COMPLETE = "rateTheSenderComplete"

        // pick up screen
        const val PICKUP_SCREEN = "viewPickupScreen"
        const val COMPLETE_PICKUP = "completePickup"
        const val PICKUP_SCAN = "pickupScan"
        const val PICKUP_SCAN_PHOTO = "pickupScanPhoto"
        const val PICKUP_ORDER_PHOTO = "pickupOrderPhoto"
        const val VERIFY_PICKUP = "verifyPickup"
        const val VERIFY_PICKUP_MANUAL = "verifyPickupManual"
        const val VERIFY_PICKUP_COMPLETE = "verifyPickupComplete"

        // deliver screen
        const val DELIVER_SCREEN = "viewDeliverScreen"
        const val PHOTO_UPLOAD = "photoUpload"
        const val COMPLETE_DELIVERY = "completeDelivery"
        const val TAP_COLLECT_SIGNATURE = "tapCollectSignature"
        const val TAP_INDICATE_DROPOFF_LOCATION = "tapIndicateDropoffLocation"
        const val VERIFY_DELIVERY = "verifyDelivery"
        const val COLLECT_SIGNATURE_COMPLETE = "collectSignatureComplete"
        const val INDICATE_DROPOFF_LOCATION_COMPLETE = "indicateDropoffLocationComplete"
        const val VERIFY_DELIVERY_COMPLETE = "verifyDeliveryComplete"

        // remove me
        const val REMOVE_FROM_GIG = "removeMe"

        // on site activities
        const val PHOTO_ADDED = "photoAdded"
        const val PHOTO_SCANNED = "photoScanned"
        const val TAPPED_CONTACT = "tappedContact"
        const val TAPPED_NAVIGATE = "tappedNavigate"

        // app life anlaytics
        const val APP_OPEN = "appOpen"

        // id check
        const val ID_SUCCESS = "idSuccess"
        const val ID_FRONT_SUBMIT = "idFrontSubmit"
        const val ID_BACK_SUBMIT = "idBackSubmit"
        const val ID_SELFIE_SUBMIT = "idSelfieSubmit"

        const val ID_RETRY = "idRetry"
        const val ID_TRY_MANUAL_CAPTURE = "idTryManualCapture"
        const val ID_RETRY_AUTO_CAPTURE = "idRetryAutoCapture"
        const val ID_SUPPORT = "idSupport"
        const val ID_WAIT = "idWait"

        // ID flow: selfie
        const val ID_SELFIE_RETRY_AUTO_CAPTURE = "idSelfieRetryAutoCapture"
        const val ID_SELFIE_TRY_MANUAL_CAPTURE = "idSelfieTryManualCapture"

        // notifications push
        const val PUSH_NOTIFICATION = "pushNotification"
    }
    /**
     * LABEL is the key that getBundle writes its first int under. Neither helper below writes the
     * remaining keys, so any use of them happens where callers build their own bundles.
     */
    object EventLabel {
        const val LABEL = "event_label"

        const val DRIVER_ID = "driver_profile"
        const val SENDER_ID = "sender_profile"
        const val OPTION = "option"
        const val STEP = "step"
        const val GIG_ID = "gig_id"

        const val METHOD = "method"
        const val TRANSACTION_ID = "transaction_id"
        const val TRANSACTION_AMOUNT = "transaction_amount"
        const val ERROR_TYPE = "error_type"
        const val FLOW_VERSION = "flow_version"

        const val PHOTO_TYPE = "type"
        const val FILE_SIZE = "file_size_kb"
        const val DISTANCE = "distance"
        const val FROM_GALLERY = "added_from_gallery"

        const val RETRY_NUMBER = "reattempt_number"
        const val DELIVERY_STEP = "delivery_step"

        // push
        const val BEFORE_ARRIVAL = "before_arrival"
        const val MIN_TILL_ARRIVE_BY = "minutes_till_arrive_by"
        const val CURRENT_GIG_ID = "current_gig_id"
        const val CURRENT_STOP_DISTANCE = "current_stop_distance"
        const val CLOSEST_GIG_ID  = "closest_gig_id"
        const val CLOSEST_STOP_DISTANCE = "closest_stop_distance"
        const val HAS_APPROACHING_EVENT = "approaching_event_exists"
        const val GEOFENCE_TRIGGERED = "arrival_triggered_automatically"
        const val ARRIVE_BY = "arrive_by"
        const val APP_ACTIVE = "app_active"
        const val BLOCK_ID = "block_id"
        const val TIME_TILL_BLOCK_START = "time_till_block_start"
        const val TIME_TILL_BLOCK_END = "time_till_block_end"
        const val CONSOLIDATION_ID = "consolidation_id"

        const val MESSAGE_ID = "message_id"

        const val PUSH_RECEIVED = "app_navigation_push_received"
        const val PUSH_TAPPED = "app_navigation_push_tapped"
        const val DARK_MODE_SETTING = "dark_mode_setting"

        // network signal strength
        const val SIGNAL_TYPE = "signal_type"
        const val SIGNAL_STRENGTH = "signal_strength"

        // Location Address
        const val ADDRESS_SENT = "address_sent"
    }

    companion object {
        const val GIG_IDS = "gig_ids"

        @JvmStatic
        fun getBundle(eventAction: String, eventCategory: String, vararg values: Int): Bundle {
            return Bundle().apply {
                putString(EventAction.ACTION, eventAction)
                putString(EventCategory.CATEGORY, eventCategory)
                when (values.size) {
                    2 -> {
                        putInt(EventLabel.LABEL, values[0])
                        putInt(EventLabel.TRANSACTION_ID, values[0])
                        putInt(EventLabel.TRANSACTION_AMOUNT, values[1])
                    }
                    1 -> {
                        putInt(EventLabel.LABEL, values[0])
                    }
                }
            }
        }

        /**
         * The params entries are copied in after the action and category, so a params key equal to
         * event_action or event_category replaces that value. For example, {"event_action" to "x"}
         * leaves event_action as "x". A null map adds nothing, and null keys or values are passed
         * straight to Bundle.putString.
         */
        @JvmStatic
        fun getWebviewBundle(eventAction: String?, eventCategory: String?, params: HashMap<String?,String?>?): Bundle {
            return Bundle().apply {
                putString(EventAction.ACTION, eventAction)
                putString(EventCategory.CATEGORY, eventCategory)
                params?.let { entries ->
                    for ((key, value) in entries.entries) {
                        putString(key, value)
                    }
                }
            }
        }
    }
}
