/*
 * The phone's last known location for the second data layer: the newest fix the location
 * providers hold (none without the location permission or a fix).
 */
package com.talrador.drive.android.data.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.talrador.drive.android.data.repositories.LocationRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class LocationProvider(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return runCatching {
            locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull()
    }

    /** Each new fix of the enabled providers, while collected. */
    val locationUpdates: Flow<Location>
        @SuppressLint("MissingPermission")
        get() = callbackFlow {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val listener = LocationListener { trySend(it) }
            locationManager.getProviders(true).forEach {
                locationManager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper())
            }
            awaitClose { locationManager.removeUpdates(listener) }
        }

    /** A fresh fix (waits up to 10 s for the next one); fails when none comes. */
    suspend fun requestLocation(): Result<Location> = runCatching {
        runCatching { withTimeout(10_000L) { locationUpdates.first() } }
            .getOrElse { throw LocationRepository.LocationUnavailableException() }
    }
}
