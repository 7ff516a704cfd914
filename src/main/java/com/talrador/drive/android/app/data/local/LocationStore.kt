/*
 * Holds one nullable LatLng in memory, and clear resets it to null.
 */
package com.talrador.drive.android.app.data.local

import com.google.android.gms.maps.model.LatLng

class LocationStore {
    var latLng: LatLng? = null

    fun clear() {
        latLng = null
    }
}
