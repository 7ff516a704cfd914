/*
 * Defines three plain constants, WAITING, PICKUP and DELIVERY, with no fields or behavior.
 */
package com.talrador.drive.android.app.data.repositories

enum class DriveState {
    WAITING,
    PICKUP,
    DELIVERY
}
