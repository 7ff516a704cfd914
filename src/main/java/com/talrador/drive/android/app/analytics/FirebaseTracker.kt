/*
 * Wraps the FirebaseAnalytics instance obtained for the given context at construction and forwards
 * events and the user id to it. Its companion builds Bundles carrying event_action and
 * event_category keys for callers to pass into logEvent.
 */
package com.talrador.drive.android.app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val context: Context) {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        this.initialize()
    }

    private fun initialize() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(eventName: String, bundle: Bundle?){
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun setUserId(id: String){
        firebaseAnalytics.setUserId(id)
    }

    companion object {
        /**
         * Extra values depend on their count: one becomes event_label; two put the first into both
         * event_label and transaction_id and the second into transaction_amount; any other count
         * adds nothing beyond action and category.
         */
        fun createEvent(eventAction: String, eventCategory: String, vararg values: Int): Bundle {
            val bundle = Bundle()
            bundle.putString("event_action", eventAction)
            bundle.putString("event_category", eventCategory)
            when(values.size){
                1 -> {
                    bundle.putInt("event_label", values[0])
                }
                2 -> {
                    bundle.putInt("event_label", values[0])
                    bundle.putInt("transaction_id", values[0])
                    bundle.putInt("transaction_amount", values[1])
                }
            }
            return bundle
        }

        fun buildEventBundleWithParams(eventAction: String?, eventCategory: String?, params: HashMap<String, String>?): Bundle {
            val bundle = Bundle()
            bundle.putString("event_action", eventAction)
            bundle.putString("event_category", eventCategory)
            // Each parameter is stored as a string under its own key, so a key named event_action
            // or event_category replaces the value set above; null params adds nothing.
            params?.map { bundle.putString(it.key, it.value) }
            return bundle
        }
    }
}
