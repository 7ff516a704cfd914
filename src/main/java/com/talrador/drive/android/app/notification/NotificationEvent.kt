/*
 * Lists notification event kinds by their raw event string, with an optional auto-comm code for
 * finer distinction.
 */
package com.talrador.drive.android.app.notification

/**
 * autoCommCode defaults to null, so entries given one argument are identified by their event
 * string alone.
 */
enum class NotificationEvent(val event: String, val autoCommCode: String? = null) {
    /**
     * The four autocomm entries share the same event string, so only their autoCommCode tells them
     * apart.
     */
    DRIVER_REMOVAL_EVENT_PROGRESS("autocomm", "driver_removal_event_progress"),
    DYNAMIC_ETA_WARNING_DELIVERY("autocomm", "dynamic_eta_warning_delivery"),
    DYNAMIC_ETA_REMOVAL("autocomm", "dynamic_eta_removal"),
    TRACKING_MISSING_REMOVAL("autocomm", "tracking_missing_removal"),
    CONSOLIDATION_CANCELED("consolidation_canceled"),
    ACTION_NEEDED_FIRST_START_WARNING("action_needed_first_start_warning"),
    ADMIN_ACTION_CANCEL_ASSIGNED_BLOCK("admin_action_cancel_assigned_block"),
    ADMIN_ACTION_SENDER_REQUEST_END_EARLY("admin_action_sender_request_end_early"),
    ADMIN_ACTION_END_EARLY_NO_SHOW("admin_action_end_early_no_show"),
    ADMIN_ACTION_END_EARLY_INACTIVE("admin_action_end_early_inactive"),
    BEHAVIOR_DRIVER_AUTO_REMOVED("behavior_driver_auto_removed");

    companion object
}
