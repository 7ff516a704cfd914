/*
 * The phone's last known location for the second data layer: the newest fix the location
 * providers hold (none without the location permission or a fix).
 */
package com.talrador.drive.android.data.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

class LocationProvider(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return runCatching {
            locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull()
    }
}
