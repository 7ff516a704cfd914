/*
 * Provides static entry points that create be builders, either empty or already holding a polyline
 * and travel mode.
 */
package com.google.android.libraries.navigation.internal.dw

import com.google.android.libraries.geo.mapcore.api.model.ad
import com.google.android.libraries.geo.mapcore.api.model.y
import com.google.android.libraries.navigation.internal.age.w
import kotlin.jvm.JvmStatic

/**
 * Utility methods for [be].
 */
object bi {
    /** A new builder of [be], all fields unset. */
    @JvmStatic
    fun a(): bf = be.Builder()

    /**
     * Starts a fresh builder and sets only polyline and travel mode; every other field stays unset
     * until the caller fills it before a().
     */
    @JvmStatic
    fun a(
        polyline: ad,
        travelMode: w
    ): bf {
        return a().a(polyline).a(travelMode)
    }

    @JvmStatic
    fun a(
        points: List<y>,
        travelMode: w
    ): bf {
        // Turns the point list into an ad and then reuses the polyline overload.
        val polyline: ad =
            ad.a(points)
        return a(polyline, travelMode)
    }
}
