package com.talrador.drive.android.app.debug

import api.TalradorApi
import io.reactivex.disposables.CompositeDisposable

class DebugPresenter: DebugFragmentDependencies {

    private var view: DebugNavigator? = null
    private val subscriptions = CompositeDisposable()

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

    override fun onCleared() {
        view = null
    }
}
