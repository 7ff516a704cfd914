/*
 * Declares lookups that implementations answer from a latitude and longitude pair, a be value or a
 * fraction, returning ad, ar, y or f results, several of them nullable.
 */
package com.google.android.libraries.navigation.internal.cv

import com.google.android.libraries.geo.mapcore.api.model.ad
import com.google.android.libraries.geo.mapcore.api.model.ar
import com.google.android.libraries.geo.mapcore.api.model.y
import com.google.android.libraries.navigation.internal.ci.f

interface ax {
    fun a(
        latitude: Double,
        longitude: Double,
    ): ad?

    fun a(
        latLng: be,
    ): Int

    fun a(): ad?

    fun c(): ar?

    fun b(index: be): f
    fun c(snap: be): y?

    fun a(fraction: Double): f?

    fun e(): Boolean
}
