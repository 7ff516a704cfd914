/*
 * Passes the gig id unchanged to saveRecipientContacted and suspends until it returns.
 */
package com.talrador.drive.android.app.home

internal suspend fun HomePresenter.saveAgentRecipient(gigId: Int) {
  saveRecipientContacted(gigId)
}
