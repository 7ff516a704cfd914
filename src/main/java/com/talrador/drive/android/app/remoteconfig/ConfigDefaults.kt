/*
 * The Remote Config keys the app reads, with the values used until a fetch is activated (those of
 * res/xml/remote_config_defaults.xml).
 */
package com.talrador.drive.android.app.remoteconfig

object ConfigDefaults {
    val defaults: Map<String, Any> = mapOf(
        "amazon_key_relock_difference_ft" to 0L,
        "amazon_key_unlock_threshold_ft" to 0L,
        "block_cancellation_away_from_pickup" to false,
        "enable_amazon_key_for_deliveries" to false,
        "expectation_constant_minutes" to 0L,
        "expectation_multiple" to 1.0,
        "force_nav_sdk_prompt_acceptance" to false,
        "iqs_response_max_wait_seconds" to 30L,
        "instant_pay_updated_block_duration" to 72L,
        "max_expense_img_dimension" to 1600L,
        "secure_returns_polling_frequency_seconds" to 10L,
    )
}
