/*
 * Enumerates the kinds a shipment item can take.
 */
package com.talrador.drive.android.data.model

enum class ShipmentItemType {
    PHOTO,
    SCAN,
    PHOTOSCAN,
    NONE,
    QRSCAN,
    LABEL,
    SCAN_ALL
}
