/*
 * Marks whether a scan entry came from a required or an optional barcode list.
 */
package com.talrador.drive.android.app.photo.barcode

enum class GigScanType {
    NORMAL,           // normal required barcode
    NORMAL_OPTIONAL   // optional version of normal barcode
}
