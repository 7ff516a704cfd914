/*
 * Enumerates the processing states of an open order, including a timeout.
 */
package com.talrador.drive.android.app.openorders

enum class OpenOrderStatus {
    PROCESSING,
    FINISHED,
    TIME_OUT,
    UNSTARTED,
}
