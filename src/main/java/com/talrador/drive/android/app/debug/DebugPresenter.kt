package com.talrador.drive.android.app.debug

import android.util.Log
import api.TalradorApi
import com.talrador.drive.android.app.data.remote.model.OfferBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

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

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Debug drawer: loads one page of payouts while the wait dialog shows; the answer is logged. */
    fun getPayouts(limit: Int, page: Int) {
        view?.showPleaseWaitDialog("")
        scope.launch {
            runCatching { dataSource.getPayoutsCoroutine(limit, page) }
                .onSuccess { Log.d("DebugPresenter", "payouts: $it") }
                .onFailure { Log.e("DebugPresenter", "payouts", it) }
            view?.dismissPleaseWaitDialog()
        }
    }

    /** Debug drawer: makes an offer on the consolidation with the given id. */
    fun submitBid(consolidationId: Int) {
        view?.showPleaseWaitDialog("")
        subscriptions.add(
            dataSource.createConsolidationOffer(consolidationId, OfferBody("", null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.dismissPleaseWaitDialog() }
                .subscribe(
                    { Log.d("DebugPresenter", "offer: $it") },
                    { Log.e("DebugPresenter", "offer", it) }
                )
        )
    }

    fun disposeDisposable() {
        subscriptions.clear()
        scope.coroutineContext.cancelChildren()
    }
}
