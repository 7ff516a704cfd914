/*
 * Shows a list comparing locally stored config values with live Firebase Remote Config values.
 * When the view is created, it builds a fixed map of preference names to remote keys. It asks
 * LocalStore for stored values through that map, then reads each returned key from Remote Config.
 * The three results go to RemoteConfigAdapter as parallel lists, one row per key. preferenceStore
 * must be assigned before the view is created, and remoteConfig is only set in onViewCreated.
 */
package com.talrador.drive.android.app.debug

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.databinding.FragmentRemoteConfigBinding
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.adapters.RemoteConfigAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemoteConfigFragment:
    HiltRemoteConfigFragment(RemoteConfigFragmentInflater) {

    /**
     * Must be assigned before onViewCreated; setupRecyclerView reads it, and an unset lateinit
     * throws there.
     */
    lateinit var preferenceStore: LocalStore
    /**
     * Stays null until onViewCreated; while null, every remote value in the list is null.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Maps preference-style names to snake_case remote config names; filled by populateKeyMap and
     * passed whole to getRemoteConfigValues.
     */
    private val preferenceKeyMap = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styling must be set in onCreate, before the dialog is built; the second
        // argument is a theme resource id.
        setStyle(STYLE_NORMAL, 2132017702)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched before setupRecyclerView because the remote value column reads this instance.
        remoteConfig = Firebase.remoteConfig
        this.setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Must run before the lookup below, which reads this map.
        this.populateKeyMap()
        // If the binding is null, the run block is skipped and the list stays unset.
        val binding = contentBinding as FragmentRemoteConfigBinding?
        binding?.run {
            this.recyclerView.visibility = View.VISIBLE
            this.recyclerView.layoutManager = LinearLayoutManager(this@RemoteConfigFragment.context, LinearLayoutManager.VERTICAL, false)
            val pairs = preferenceStore.getRemoteConfigValues(preferenceKeyMap)
            pairs.keys
            // Keys and values are copied from the same map, so the same index in each list refers
            // to the same entry.
            val keys = ArrayList<String>().apply { addAll(pairs.keys) }
            val values = ArrayList<Any?>().apply { addAll(pairs.values) }
            // One remote value per key for the remote value column
            val remoteValues = keys.mapTo(ArrayList<Any?>()) { key -> remoteConfig?.getValue(key)?.asString() }
            // The adapter takes three parallel lists. Keys, values and remoteValues all follow the
            // lookup result.
            this.recyclerView.adapter = RemoteConfigAdapter(keys, values as ArrayList<Any>, remoteValues as ArrayList<Any>)
            // Converts SPACING_DP to pixels for this device; toInt then drops the fraction, so
            // 16.75 becomes 16.
            val spacingSize = ViewUtils.dpToPx(requireContext(), SPACING_DP.toFloat())
            this.recyclerView.addItemDecoration(RemoteConfigAdapter.SpacingItemDecoration(spacingSize.toInt()))
        }
    }

    /**
     * Assigning into the HashMap replaces existing entries, so calling this again on each view
     * creation leaves the same 38 entries.
     */
    private fun populateKeyMap() {
        preferenceKeyMap["Preferences.Config.DeliveryBlock"] = "block_delivery_at_pickup_enabled"
        preferenceKeyMap["Preferences.Config.CancelAwayFromPickup"] = "block_cancellation_away_from_pickup"
        preferenceKeyMap["Preferences.Config.PickupRadius"] = "geofence_pickup_range"
        preferenceKeyMap["Preferences.Config.DeliveryRadius"] = "geofence_delivery_range"
        preferenceKeyMap["Preferences.Config.PickupBlock.Geofence"] = "geofence_blocker_at_pickup"
        preferenceKeyMap["Preferences.Config.DeliveryBlock.Geofence"] = "geofence_blocker_at_delivery"
        preferenceKeyMap["Preferences.Config.Force.Acceptance"] = "force_nav_sdk_prompt_acceptance"
        preferenceKeyMap["Preferences.Config.InstantPayUpdatedBlockDuration"] = "instant_pay_updated_block_duration"
        preferenceKeyMap["Preferences.Config.PickupDelay"] = "block_pickup_recently_started_minutes"
        preferenceKeyMap["Preferences.DriverRoute.LongRouteThreshold"] = "long_route_stops_threshold"
        preferenceKeyMap["Preferences.DriverRoute.BulkPickupThreshold"] = "bulk_pickup_confirm_threshold"
        preferenceKeyMap["Preferences.DriverRoute.GigPhotoColor"] = "android_gig_photo_color_threshold"
        preferenceKeyMap["Preferences.Profile.EnforceUnexpiredLicenseRequirement"] = "enforce_unexpired_license_requirement"
        preferenceKeyMap["Preferences.Config.Menu.Chat.Deflection"] = "enable_menu_chatbot_deflection"
        preferenceKeyMap["Preferences.Support.WaitTime.Pickup"] = "support_flow_pickup_wait_time"
        preferenceKeyMap["Preferences.Support.WaitTime.Delivery"] = "support_flow_delivery_wait_time"
        preferenceKeyMap["Preferences.Config.BlockReturnAwayFromDelivery"] = "block_return_away_from_delivery"
        preferenceKeyMap["Preferences.Config.GraphQL.Sockets"] = "enable_graphql_sockets"
        preferenceKeyMap["Preferences.Config.Events.Pinot"] = "enable_pinot_events"
        preferenceKeyMap["Preferences.Config.Expectation.Multiple"] = "expectation_multiple"
        preferenceKeyMap["Preferences.Config.Expectation.Minutes"] = "expectation_constant_minutes"
        preferenceKeyMap["Preferences.IDV.Autocapture"] = "enable_selfie_autocapture"
        preferenceKeyMap["Preferences.IDV.Selfie.Sensitivity"] = "selfie_face_detection_sensitivity"
        preferenceKeyMap["Preferences.Profile.Photo.Manual.Uploads"] = "profile_photo_allow_manual_uploads"
        preferenceKeyMap["Preferences.Profile.Photo.Verified.Enforce"] = "enforce_verified_avatar_requirement"
        preferenceKeyMap["Preferences.Enable.Order.Truncation.At.Delivery"] = "enable_order_truncation_at_delivery"
        preferenceKeyMap["Preferences.Max.Expense.Img.Dimension"] = "max_expense_img_dimension"
        preferenceKeyMap["Preferences.Reprompt.For.Selfie.Enabled"] = "reprompt_for_selfie_enabled"
        preferenceKeyMap["Preferences.Enable.Missing.Bag.Item.Flow.At.Delivery"] = "enable_missing_bag_item_flow_at_delivery"
        preferenceKeyMap["Preferences.Enable.Outage.Banner"] = "enable_outage_banner"
        preferenceKeyMap["Preferences.Config.Consolidation.Detail.Complete.By.Padding.Minutes"] = "consolidation_detail_complete_by_padding_minutes"
        preferenceKeyMap["Preferences.Escalation.To.Support.Message"] = "escalation_to_support_message"
        preferenceKeyMap["Preferences.Access.Keys.Enable"] = "enable_amazon_key_for_deliveries"
        preferenceKeyMap["Preferences.Access.Keys.Threshold.Unlock"] = "amazon_key_unlock_threshold_ft"
        preferenceKeyMap["Preferences.Access.Keys.Difference.Relock"] = "amazon_key_relock_difference_ft"
        preferenceKeyMap["Preferences.Enable.Extra.Item.Flow.At.Delivery"] = "enable_extra_item_flow_at_delivery"
        preferenceKeyMap["Preferences.Scorecard.Callouts.Enabled"] = "enable_scorecard_callouts"
        preferenceKeyMap["Preferences.Requirement.License.Enforce"] = "enforce_license_plate_and_vin_requirement"
    }

    companion object {

        /**
         * Gap between list rows in dp, converted to pixels before use.
         */
        const val SPACING_DP: Int = 8
    }
}
