/*
 * The Remote Config keys the app reads, with the values used until a fetch is activated (those of
 * res/xml/remote_config_defaults.xml).
 */
package com.talrador.drive.android.app.remoteconfig

/**
 * The map is built once, the first time the object is used. Its keys are the parameter names the
 * app reads, and its values are their defaults.
 */
object ConfigDefaults {
    /**
     * Whole numbers are written as Long (5L, 300L) and the one fraction, expectation_multiple, as
     * the Double 1.5, so any reader casting a value must use those types. Flags are Boolean, and
     * selfie_face_detection_sensitivity is the String "low". mapOf keeps this order, and a
     * repeated key would keep only its last value.
     */
    val defaults: Map<String, Any> = mapOf(
        "amazon_key_relock_difference_ft" to 0L,
        "amazon_key_unlock_threshold_ft" to 0L,
        "block_cancellation_away_from_pickup" to false,
        "enable_amazon_key_for_deliveries" to false,
        "expectation_constant_minutes" to 5L,
        "expectation_multiple" to 1.5,
        "force_nav_sdk_prompt_acceptance" to false,
        "iqs_response_max_wait_seconds" to 30L,
        "instant_pay_updated_block_duration" to 72L,
        "max_expense_img_dimension" to 1600L,
        "secure_returns_polling_frequency_seconds" to 10L,
        "geofence_pickup_range" to 300L,
        "geofence_delivery_range" to 300L,
        "long_route_stops_threshold" to 50L,
        "bulk_pickup_confirm_threshold" to 10L,
        "android_gig_photo_color_threshold" to 3000L,
        "support_flow_pickup_wait_time" to 15L,
        "support_flow_delivery_wait_time" to 10L,
        "block_return_away_from_delivery" to true,
        "enable_missing_bag_item_flow_at_delivery" to true,
        "enable_extra_item_flow_at_delivery" to true,
        "enable_outage_banner" to true,
        "enable_scorecard_callouts" to true,
        "selfie_face_detection_sensitivity" to "low",
    )
}
