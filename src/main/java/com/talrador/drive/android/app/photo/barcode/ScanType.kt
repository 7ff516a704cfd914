/*
 * Categories a scan entry can carry; loading a stop creates only REQUIRED and OPTIONAL entries.
 */
package com.talrador.drive.android.app.photo.barcode

enum class ScanType {
    OPTIONAL,
    REQUIRED,
    REQUIRED_CONFIRMED,
    OPTIONAL_CONFIRMED,
    SCANNED,
    MISSING,
    UNKNOWN
}
