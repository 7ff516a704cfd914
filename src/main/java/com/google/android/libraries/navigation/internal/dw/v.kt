/*
 * Holds three bc values built once at construction through t.a(f): one for each given named style
 * and one for a fixed legend style.
 */
package com.google.android.libraries.navigation.internal.dw

import com.google.android.libraries.navigation.internal.afj.cg
import com.google.android.libraries.navigation.internal.pj.bc

class v(
    private val f: t,
    private val overallNamedStyle: cg,
    private val textNamedStyle: cg
)
{
    @JvmField val a: bc = t.a(f).a(overallNamedStyle)
    @JvmField val b: bc = t.a(f).a(textNamedStyle)
    @JvmField val c: bc = t.a(f).a(cg.LEGEND_STYLE_EPHEMERAL_EV_STOP_EXTENDED_LABEL_ICON)
}
