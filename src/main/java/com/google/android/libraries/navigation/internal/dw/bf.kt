/*
 * Declares a fluent builder for be: each setter returns a bf so calls can be chained, and the
 * argument-free a() produces the finished be.
 */
package com.google.android.libraries.navigation.internal.dw

import com.google.android.libraries.geo.mapcore.api.model.ad
import com.google.android.libraries.navigation.internal.afv.ax.i.e
import com.google.android.libraries.navigation.internal.afv.ce
import com.google.android.libraries.navigation.internal.age.w
import com.google.android.libraries.navigation.internal.route.a
import com.google.android.libraries.navigation.internal.ed.i

interface bf {
    fun a(waypoints: List<a>): bf
    fun a(travelMode: w): bf
    fun a(polyline: ad): bf
    fun c(styles: List<i>): bf
    fun e(segments: List<bm>): bf
    fun d(labels: List<e>): bf
    fun a(index: Int): bf
    fun b(steps: List<ce.c.b>): bf
    /**
     * The Boolean setters a, b and c share a parameter type and differ only by name, so callers
     * must pick the intended one; other a overloads are told apart by parameter type.
     */
    fun a(flag: Boolean): bf
    fun a(value: Float): bf
    fun b(avoidTolls: Boolean): bf
    fun c(enabled: Boolean): bf
    fun a(options: l): bf

    fun a(): be
}
