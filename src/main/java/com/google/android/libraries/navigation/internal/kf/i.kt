/*
 * Declares three operations keyed by r; b may return null, and both a overloads accept null keys.
 */
package com.google.android.libraries.navigation.internal.kf

interface i {
    fun b(key: r): ByteArray?
    fun a(key: r?): Boolean
    fun a(key: r?, value: ByteArray?)
}
