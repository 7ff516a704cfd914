/*
 * Forwards the Throwable from a failed route-details load to the dialog's onRouteDetailsFailed,
 * whether invoked directly or by name.
 */
package com.talrador.drive.android.app.views

internal class LoadRouteDetailsFailure(private val receiver: ConsolidationDetailDialog) : (Throwable) -> Unit {

    fun onRouteDetailsFailed(throwable: Throwable) {
        receiver.onRouteDetailsFailed(throwable)
    }

    override fun invoke(throwable: Throwable) {
        onRouteDetailsFailed(throwable)
    }
}
