/*
 * Maps a cp subtype V to X, reports a Boolean through a(), and exposes dd.a as the static field
 * b_4.
 */
package com.google.android.libraries.navigation.internal.ol

/**
 * [cp] mapper.
 */
interface db<V : cp, out X> {
    fun a(viewModel: V): X

    fun a(): Boolean

    companion object {
        @JvmField
        val b_4: dd = dd.a
    }
}
