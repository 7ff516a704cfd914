/*
 * Declares an empty class a, constructible only from within this module.
 */
package com.google.android.libraries.navigation.internal.ng

class a internal constructor()
