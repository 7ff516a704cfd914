/*
 * Supplies the JVM default locale for the date format patterns.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import java.util.Locale

internal object LocaleProvider {
    fun getDefaultLocale(): Locale = Locale.getDefault()
}
