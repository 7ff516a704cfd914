/*
 * Wraps a PreferencesHolder as a function value that looks up the saved gig details of the gig ids
 * it is called with (getSavedGigDetails).
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.data.local.PreferencesHolder

internal class ActiveRouteViewModelDeliveryData(
    private val receiver: PreferencesHolder,
) : (List<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: List<Any?>): Any? = receiver.getSavedGigDetails(args[0] as List<Int>)
}
