/*
 * Seven scan states, whose declaration order fixes their ordinals.
 */
package com.talrador.drive.android.app.data.repositories

enum class ScanType {
    OPTIONAL,
    REQUIRED,
    REQUIRED_CONFIRMED,
    OPTIONAL_CONFIRMED,
    SCANNED,
    MISSING,
    UNKNOWN,
}
