package com.talrador.drive.android.app.splash

/**
 * The splash screen as SplashPresenter sees it while the screen is resumed.
 */
interface SplashView {
    fun navigateNext()

    fun startSplash()
}
