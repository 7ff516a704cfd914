/*
 * Runs a location geofence check so that overlapping callers share one result. The first caller to
 * take the mutex starts the check and stores its Deferred in pendingCheck. Later callers await
 * that same Deferred, and the starting caller clears the slot once it finishes. The send methods
 * each take a location and report the outcome as a Result.
 */
package com.talrador.drive.android.app.geofence

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * UseCase responsible for checking if the user's location is within any geofence
 * and sending the related geofence events
 */
class CheckGeoFenceUseCase {

    /**
     * Singleflight: only one in-flight check runs at a time; concurrent calls await
     * the same deferred instead of starting another check.
     */
    private val mutex = Mutex()
    /**
     * Non-null only while a check started by an owning caller is running; it is read and written
     * only under mutex.
     */
    private var pendingCheck: Deferred<Boolean>? = null

    /**
     * Invokes the geofence check with single-flight behavior: concurrent callers share
     * the same in-flight [checkIfWithinGeofence] invocation.
     *
     * @param latLng Current location to check
     * @return true if within any geofence, false otherwise
     */
    suspend operator fun invoke(
        latLng: LatLng,
    ): Boolean =
        coroutineScope {
            // owns is true only for the caller that created the Deferred, and only that caller
            // clears the slot afterwards.
            val (deferred, owns) =
                mutex.withLock {
                    val existing = pendingCheck
                    if (existing != null) {
                        existing to false
                    } else {
                        // The async is a child of this caller's coroutineScope, so the owner's
                        // invoke does not return until the check completes.
                        val d = async { checkIfWithinGeofence(latLng) }
                        pendingCheck = d
                        d to true
                    }
                }
            try {
                deferred.await()
            } finally {
                // NonCancellable lets this cleanup still take the lock when the owning caller was
                // cancelled, so pendingCheck is not left holding a finished Deferred.
                if (owns) {
                    // Clear the singleflight slot only if no newer job replaced ours.
                    withContext(NonCancellable) {
                        mutex.withLock {
                            // Comparing by identity removes only the exact Deferred this caller
                            // stored.
                            if (pendingCheck === deferred) {
                                pendingCheck = null
                            }
                        }
                    }
                }
            }
        }

    /**
     * Checks if the current location is within any geofence.
     *
     * @param latLng Current location to check
     * @return true if within any geofence, false otherwise
     */
    private suspend fun checkIfWithinGeofence(latLng: LatLng): Boolean {
        TODO()
    }

    /**
     * Sends approaching delivery events
     */
    suspend fun sendApproachingDeliveryEvents(location: LatLng): Result<Unit> {
        TODO()
    }


    /**
     * Sends approaching pickup events
     */
    suspend fun sendApproachingPickupEvents(location: LatLng): Result<Unit> {
        TODO()
    }

    /**
     * Sends talrador at pickup events
     */
    suspend fun sendTalradorAtPickupEvents(location: LatLng): Result<Unit> {
        TODO()
    }

}
