/*
 * Logs out on an invalid refresh token or an HTTP 401; any other error shows an offline status.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.token.InvalidRefreshTokenException
import retrofit2.HttpException

internal fun HomePresenter.handleAccessTokenError(e: Throwable) {
  if (e is InvalidRefreshTokenException ||
      (e is HttpException && e.code() == 401)) {
    view?.logout()
  } else {
    view?.showStatusMessage("offline")
  }
}
