/*
 * A plain enum of pickup ETA states; HIDDEN sits beside the timing states.
 */
package com.talrador.drive.android.core.eta

/**
 * The available ETA pickup states
 */
enum class EtaPickupStates {
    ETA_BEFORE_PICKUP_START_TIME,
    ETA_BEFORE_30_MINUTES,
    ETA_WITHIN_30_MINUTES,
    ETA_PAST_END_TIME,
    ETA_NO_WINDOW,
    HIDDEN,
}
