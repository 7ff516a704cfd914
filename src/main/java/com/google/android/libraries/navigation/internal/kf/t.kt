/*
 * Declares a Serializable type whose single method a returns a String.
 */
package com.google.android.libraries.navigation.internal.kf

import java.io.Serializable

interface t : Serializable {
    fun a(): String
}
