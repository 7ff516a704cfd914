/*
 * Passes the stop's gig ids to the presenter. It confirms delivery when confirm is true and
 * otherwise adds delivery details.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.model.StopDetail

internal class ExtraItemReturnAction(
    private val stopDetail: StopDetail?,
    private val confirm: Boolean,
    private val presenter: HomePresenter
) {
    suspend fun execute() {
        // stopDetail!! throws when no stop is given, before either presenter call runs.
        val gigIds = stopDetail!!.gigIds
        if (confirm) {
            presenter.confirmDelivery(
                gigIds
            )
        } else {
            presenter.addDeliveryDetails(
                gigIds
            )
        }
    }
}
