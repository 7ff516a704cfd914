/*
 * Declares class s, which takes a Context it neither stores nor uses.
 */
package com.google.android.libraries.navigation.internal.hl

import android.content.Context

internal class s(applicationContext: Context)
