package com.talrador.drive.android.app.debug

import D9.a_2
import api.TalradorApi

class DebugPresenter: DebugFragmentDependencies {

    private var view: DebugNavigator? = null
    private val subscriptions = a_2()

    lateinit var dataSource: TalradorApi

    fun attach(view: DebugNavigator) {
        this.view = view
    }

    /**
     * Unchecked cast: a null or non-DebugNavigator result throws instead of attaching.
     */
    override fun onResult(result: Any?) {
        attach(result as DebugNavigator)
    }

    override fun onReset() {
        view = null
    }
}
