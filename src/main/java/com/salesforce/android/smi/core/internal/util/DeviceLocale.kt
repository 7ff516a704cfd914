package com.salesforce.android.smi.core.internal.util

import java.util.Locale

object DeviceLocale {

    /**
     * Returns the current locale ([java.util.Locale.getDefault]) the current application
     * is running on.
     */
    fun getCurrentLocale(): Locale = Locale.getDefault()

}
