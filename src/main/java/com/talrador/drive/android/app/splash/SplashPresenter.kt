/*
 * Keeps one nullable view reference, which takeView and setSplashView set, dropView and
 * setSplashView(null) clear, and getSplashView reads. A second reference records the SplashView
 * between onResume and onPause.
 */
package com.talrador.drive.android.app.splash

import javax.inject.Inject

class SplashPresenter @Inject constructor() : SplashContract.Presenter {

    private var view: SplashContract.View? = null

    override fun takeView(view: SplashContract.View) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    /**
     * The resumed splash screen, held between onResume and onPause.
     */
    private var resumedView: SplashView? = null

    fun onResume(view: SplashView) {
        resumedView = view
    }

    fun onPause() {
        resumedView = null
    }

    /**
     * Returns null before takeView and after dropView.
     */
    fun getSplashView(): SplashContract.View? {
        return view
    }

    fun setSplashView(splashView: SplashContract.View?) {
        view = splashView
    }
}
