/*
 * Declares an empty class p that only this module can construct.
 */
package com.google.android.libraries.navigation.internal.kf

class p internal constructor()
