/*
 * Declares an empty class b; its internal constructor keeps creation inside this module.
 */
package com.google.android.libraries.navigation.internal.hj

class b internal constructor()
