/*
 * Namespaces two enums inside a stateless singleton object: MarkerType with seven constants and
 * StopType with four.
 */
package com.talrador.drive.android.app.home.markers

object ActiveTalradorMarker {
    enum class MarkerType {
        AVAILABLE,
        ACTIVE,
        COMPLETED,
        UNAVAILABLE,
        UNSTARTED,
        RETURN,
        POTO,
        ;
    }

    enum class StopType {
        PICKUP,
        DELIVERY,
        POTO_PICKUP,
        POTO_DELIVERY,
        ;
    }
}
