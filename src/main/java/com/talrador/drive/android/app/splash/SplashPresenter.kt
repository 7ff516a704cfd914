package com.talrador.drive.android.app.splash

import javax.inject.Inject

class SplashPresenter @Inject constructor() : SplashContract.Presenter {

    /**
     * Null before takeView and after dropView, so callers must handle absence.
     */
    private var view: SplashContract.View? = null

    override fun takeView(view: SplashContract.View) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    fun getSplashView(): SplashContract.View? {
        return view
    }

    /**
     * Passing null has the same effect as dropView.
     */
    fun setSplashView(splashView: SplashContract.View?) {
        view = splashView
    }
}
