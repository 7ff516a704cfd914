/*
 * Declares the empty class m; its internal constructor limits creation to this module.
 */
package com.google.android.libraries.navigation.internal.dw

class m internal constructor()
