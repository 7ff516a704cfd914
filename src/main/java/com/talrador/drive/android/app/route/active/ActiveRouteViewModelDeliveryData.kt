/*
 * Wraps a PreferencesHolder as a function value that forwards each argument list to deliveryData.
 */
package com.talrador.drive.android.app.route.active

import unnamed.PreferencesHolder

internal class ActiveRouteViewModelDeliveryData(
    private val receiver: PreferencesHolder,
) : (List<Any?>) -> Any? {
    override fun invoke(args: List<Any?>): Any? = receiver.deliveryData(args)
}
