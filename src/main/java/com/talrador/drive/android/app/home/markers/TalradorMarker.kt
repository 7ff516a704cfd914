/*
 * Wraps one MarkerType enum whose constants pair AVAILABLE or PENDING with START, END or
 * SECONDARY, plus ACTIVE.
 */
package com.talrador.drive.android.app.home.markers

object TalradorMarker {
    enum class MarkerType {
        AVAILABLE_START,
        PENDING_START,
        AVAILABLE_END,
        PENDING_END,
        AVAILABLE_SECONDARY,
        PENDING_SECONDARY,
        ACTIVE,
        ;
    }
}
