/*
 * Builds a be by passing fourteen arguments straight through to its constructor in the same order;
 * the trailing DefaultConstructorMarker parameter is accepted but never read.
 */
package com.google.android.libraries.navigation.internal.dw

import com.google.android.libraries.geo.mapcore.api.model.ad
import com.google.android.libraries.navigation.internal.afv.ax.i.e
import com.google.android.libraries.navigation.internal.afv.ce
import com.google.android.libraries.navigation.internal.age.w
import com.google.android.libraries.navigation.internal.route.a
import com.google.android.libraries.navigation.internal.ed.i
import kotlin.jvm.internal.DefaultConstructorMarker

internal object b {
    /**
     * JvmStatic exposes a as a static method on b, so Java callers reach it without going through
     * the object instance.
     */
    @JvmStatic
    fun a(
        travelMode: w,
        avoidTolls: Boolean,
        avoidFerries: Boolean,
        polyline: ad,
        waypoints: List<a>,
        alternatives: Boolean,
        steps: List<ce.c.b>,
        styles: List<i>,
        labels: List<e>,
        segments: List<bm>,
        index: Int,
        floatValue: Float,
        options: l,
        bitmask: Int,
        marker: DefaultConstructorMarker?
    ): be {
        // Argument order must match be's constructor exactly, because avoidTolls, avoidFerries and
        // alternatives are all Booleans and swapping any two would still compile.
        return be(
            travelMode, avoidTolls, avoidFerries, polyline, waypoints, alternatives, steps,
            styles, labels, segments, index, floatValue, options, bitmask
        )
    }
}
