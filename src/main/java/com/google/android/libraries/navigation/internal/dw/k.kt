/*
 * Declares one method that yields a bc depending on an ephemeral flag.
 */
package com.google.android.libraries.navigation.internal.dw

import com.google.android.libraries.navigation.internal.pj.bc

interface k {
    fun a(isEphemeral: Boolean): bc
}
