/*
 * Three status constants, with ordinals 0 to 2 in declaration order.
 */
package com.talrador.drive.android.app.data.repositories

enum class SystemStatus {
    OPERATIONAL,
    OUTAGE,
    RESOLVED,
}
