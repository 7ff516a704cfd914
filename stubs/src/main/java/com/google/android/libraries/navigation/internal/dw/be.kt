/*
 * Stand-in for the navigation SDK's route model that dw.b builds and dw.bi's builder (dw.bf) ends in: the
 * travel mode, avoid options, polyline, waypoints, steps, styles, labels, segments and options as given.
 */
package com.google.android.libraries.navigation.internal.dw

import com.google.android.libraries.geo.mapcore.api.model.ad
import com.google.android.libraries.navigation.internal.afv.ax.i.e
import com.google.android.libraries.navigation.internal.afv.ce
import com.google.android.libraries.navigation.internal.age.w
import com.google.android.libraries.navigation.internal.ed.i
import com.google.android.libraries.navigation.internal.route.a

class be(
    @JvmField val travelMode: w?,
    @JvmField val avoidTolls: Boolean,
    @JvmField val avoidFerries: Boolean,
    @JvmField val polyline: ad?,
    @JvmField val waypoints: List<a>,
    @JvmField val alternatives: Boolean,
    @JvmField val steps: List<ce.c.b>,
    @JvmField val styles: List<i>,
    @JvmField val labels: List<e>,
    @JvmField val segments: List<bm>,
    @JvmField val index: Int,
    @JvmField val floatValue: Float,
    @JvmField val options: l?,
    @JvmField val bitmask: Int,
) {
    /** The builder dw.bi hands out: each setter keeps its value, a() makes the model. */
    class Builder : bf {
        private var travelMode: w? = null
        private var avoidTolls = false
        private var avoidFerries = false
        private var polyline: ad? = null
        private var waypoints: List<a> = emptyList()
        private var alternatives = false
        private var steps: List<ce.c.b> = emptyList()
        private var styles: List<i> = emptyList()
        private var labels: List<e> = emptyList()
        private var segments: List<bm> = emptyList()
        private var index = 0
        private var floatValue = 0f
        private var options: l? = null

        override fun a(waypoints: List<a>): bf = apply { this.waypoints = waypoints }
        override fun a(travelMode: w): bf = apply { this.travelMode = travelMode }
        override fun a(polyline: ad): bf = apply { this.polyline = polyline }
        override fun c(styles: List<i>): bf = apply { this.styles = styles }
        override fun e(segments: List<bm>): bf = apply { this.segments = segments }
        override fun d(labels: List<e>): bf = apply { this.labels = labels }
        override fun a(index: Int): bf = apply { this.index = index }
        override fun b(steps: List<ce.c.b>): bf = apply { this.steps = steps }
        override fun a(flag: Boolean): bf = apply { alternatives = flag }
        override fun a(value: Float): bf = apply { floatValue = value }
        override fun b(avoidTolls: Boolean): bf = apply { this.avoidTolls = avoidTolls }
        override fun c(enabled: Boolean): bf = apply { avoidFerries = enabled }
        override fun a(options: l): bf = apply { this.options = options }

        override fun a(): be = be(
            travelMode, avoidTolls, avoidFerries, polyline, waypoints, alternatives, steps,
            styles, labels, segments, index, floatValue, options, 0
        )
    }
}
