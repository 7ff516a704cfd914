/*
 * Shows the token's accessTokenValidUntil value as a status message, and does nothing when no view
 * is attached.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.remote.model.AccessTokenResponse

internal class GetAccessTokenUpdate(
    private val accessToken: AccessTokenResponse,
    private val presenter: HomePresenter
) {
    suspend fun execute() {
        presenter
            .view?.showStatusMessage(accessToken.accessTokenValidUntil)
    }
}
