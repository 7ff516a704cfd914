/*
 * Declares an empty class s that is visible only inside its module.
 */
package com.google.android.libraries.navigation.internal.dw

internal class s
