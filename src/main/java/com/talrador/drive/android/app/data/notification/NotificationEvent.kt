/*
 * Identifies a notification type from its event key and, for entries that share a key, an autocomm
 * code that tells them apart. The first four entries all use the key "autocomm"; the rest carry no
 * code.
 */
package com.talrador.drive.android.app.data.notification

enum class NotificationEvent(val event:String, val autoCommCode:String? = null) {
    DRIVER_REMOVAL_EVENT_PROGRESS("autocomm", "driver_removal_event_progress"),
    DRIVER_CAN_CANCEL_PICKUP("autocomm", "driver_can_cancel_pickup"),
    DYNAMIC_ETA_WARNING_DELIVERY("autocomm", "dynamic_eta_warning_delivery"),
    DYNAMIC_ETA_WARNING_PICKUP("autocomm", "dynamic_eta_warning_pickup"),

    CONSOLIDATION_CANCELED("consolidation_canceled"),
    ACTION_NEEDED_FIRST_START_WARNING("action_needed_first_start_warning"),
    ADMIN_ACTION_CANCEL_ASSIGNED_BLOCK("admin_action_cancel_assigned_block"),
    ADMIN_ACTION_SENDER_REQUEST_END_EARLY("admin_action_sender_request_end_early"),
    ADMIN_ACTION_END_EARLY_NO_SHOW("admin_action_end_early_no_show"),
    ADMIN_ACTION_END_EARLY_INACTIVE("admin_action_end_early_inactive"),
    BEHAVIOR_DRIVER_AUTO_REMOVED("behavior_driver_auto_removed"),
    ;

    companion object {
        /**
         * With a null or empty code only the key is compared, so key "autocomm" yields the first
         * autocomm entry, DRIVER_REMOVAL_EVENT_PROGRESS. With a code, both key and code must
         * match, and a miss returns null.
         */
        fun getEvent(key: String, autoCommCode:String?): NotificationEvent? {
            if(autoCommCode == null || autoCommCode.isEmpty())
                return values().firstOrNull { it.event == key }

            return values().firstOrNull { it.event == key && it.autoCommCode == autoCommCode }
        }
    }
}
