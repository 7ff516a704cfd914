/*
 * Runs two debug API calls, one page of payouts and one consolidation offer, on the IO scheduler
 * and reports each outcome as a toast on the main thread. It holds two nullable views: a
 * DebugNavigator set through attach or onResult, which shows the wait dialog, and a
 * DebugContract.View set through takeView, which shows the toasts. With no view attached, a call
 * still runs but shows nothing. dataSource must be assigned before either request method runs.
 * Every subscription goes into one container that disposeDisposable clears.
 */
package com.talrador.drive.android.app.debug

import api.TalradorApi
import com.talrador.drive.android.app.data.remote.model.OfferBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class DebugPresenter: DebugFragmentDependencies, DebugContract.Presenter {

    /**
     * Navigator that shows the wait dialog; kept separate from debugView, which only receives
     * toasts.
     */
    private var view: DebugNavigator? = null
    private val subscriptions = CompositeDisposable()

    lateinit var dataSource: TalradorApi

    private var debugView: DebugContract.View? = null

    override fun takeView(view: DebugContract.View) {
        debugView = view
    }

    override fun dropView() {
        debugView = null
    }

    override fun disposeDisposable() {
        // clear disposes the running requests but keeps the container usable, so later requests
        // can still be added.
        subscriptions.clear()
    }

    /** Fetches one page of payouts and reports how many came back. */
    override fun getPayouts(limit: Int, page: Int) {
        // The wait dialog opens on subscribe and onShown runs in doFinally after success, error or
        // disposal, so the dialog is closed on every path.
        subscriptions.add(rxSingle { dataSource.getPayoutsCoroutine(limit, page) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showPleaseWaitDialog("") }
            .doFinally { view?.onShown() }
            .subscribe(
                { debugView?.displayToast("Payouts: ${it.payouts.size}") },
                { debugView?.displayToast(it.localizedMessage ?: "Payouts failed") }
            ))
    }

    /** Sends an offer on the consolidation with an empty message. */
    override fun submitBid(consolidationId: Int) {
        // This request shows no wait dialog; it only reports success or the error message as a
        // toast.
        subscriptions.add(dataSource.createConsolidationOffer(consolidationId, OfferBody("", null, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { debugView?.displayToast("Offer sent on $consolidationId") },
                { debugView?.displayToast(it.localizedMessage ?: "Offer failed") }
            ))
    }

    fun attach(view: DebugNavigator) {
        this.view = view
    }

    override fun onResult(result: Any?) {
        // The result must be a DebugNavigator; null or any other type makes this cast throw.
        attach(result as DebugNavigator)
    }

    override fun onCleared() {
        view = null
    }
}
