/*
 * Nests three independent enums in a plain class that has no fields or methods.
 */
package com.talrador.drive.android.app.home.markers

class StopTalradorMarker {
    enum class ConsolidationType {
        AVAILABLE,
        PENDING,
        ;
    }

    enum class MarkerType {
        START,
        END,
        SECONDARY,
        ;
    }

    enum class StopType {
        PICKUP,
        DELIVERY,
        ;
    }
}
