/*
 * Kinds of actions at an active-route stop, each carrying its own testTag string; LABELS and
 * PREPICKUP carry the same tag, so testTag alone cannot tell those two apart.
 */
package com.talrador.drive.android.app.views.activeroute

internal enum class ActionType(val testTag: String) {

    PICKUP("verify_pickup"),
    DELIVERY("verify_delivery"),
    ID_21("verify_id_21"),
    ID_18("verify_id_18"),
    SIGNATURE("signature"),
    NOTES("indicate_dropoff_location"),
    EXPENSE("add_expenses"),
    HANDOFF("indicate_handoff_location"),
    LOCATION_PHOTO("take_location_photo"),
    COLLECT_PACKAGES("collect_packages"),
    LABELS("verify_label"),
    PREPICKUP("verify_label"),
    FEEDBACK("give_feedback"),
    COLLECT_PACKAGES_ATTEMPT("collect_packages_attempt"),
    ADDITIONAL_PHOTO("additional_photo");

}
