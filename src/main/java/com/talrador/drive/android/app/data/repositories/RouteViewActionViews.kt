/*
 * Eleven route view action constants, whose declaration order fixes their ordinals.
 */
package com.talrador.drive.android.app.data.repositories

enum class RouteViewActionViews {
    PICKUP,
    Committed_Capacity,
    START_GIG,
    COLLECT_PACKAGES,
    LABELS,
    DELIVERY,
    ID,
    SIGNATURE,
    NOTES,
    EXPENSE,
    RATING,
}
