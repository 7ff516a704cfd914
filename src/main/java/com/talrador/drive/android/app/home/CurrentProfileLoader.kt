package com.talrador.drive.android.app.home

/**
 * Loading the current profile here only loads the driver scorecard.
 */
internal suspend fun HomePresenter.loadCurrentProfile() {
  loadDriverScorecard()
}

/** The scorecard of the signed-in driver goes into the profile cache; a failed call leaves it as it was. */
internal suspend fun HomePresenter.loadDriverScorecard() {
    val response = runCatching { gigStore?.getDriverScorecard(consolidationStore.profileId.toString()) }.getOrNull()
    if (response?.isSuccessful == true) profileStore?.scorecard = response.body()
}
