/*
 * Provides a nested exception with a fixed message, signalling that no location could be obtained.
 */
package com.talrador.drive.android.data.repositories

class LocationRepository {

    class LocationUnavailableException : Exception("Location unavailable")
}
