package com.talrador.drive.android.app.home

/**
 * Loading the current profile here only loads the driver scorecard.
 */
internal suspend fun HomePresenter.loadCurrentProfile() {
  loadDriverScorecard()
}
