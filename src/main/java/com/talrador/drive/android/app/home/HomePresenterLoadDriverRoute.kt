/*
 * Fetches the driver's route from the web service and applies it to the presenter's consolidation
 * store, view and route fragment, switching to Dispatchers.Main for each view call. After storing
 * the route, it either looks up the next stop on an RxJava io thread or loads route details; a
 * route with no stops restarts the gig return timer instead. Failures are logged, may call
 * getDriverRoute again, and show a load error. The finally block undoes the loading state set at
 * the start, and each branch, including the error path, stops the passed trace.
 */
package com.talrador.drive.android.app.home

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadDriverRoute(presenter: HomePresenter, showLoading: Boolean, homeMainTrace: Trace, restoringCanceledGigs: Boolean) {
    // Records whether this call turned the fragment's spinner on, so the finally block only turns
    // off a spinner it set.
    var fragmentLoadingSet = false
    try {
        if (showLoading) withContext(Dispatchers.Main) {
            presenter.view?.showLoading()

            val FRFragment = presenter.view?.routeFragment
            // The fragment's spinner is used only while it is visible and has no route bound yet.
            if (FRFragment?.isVisible == true && !FRFragment.isRouteShown()) {
                FRFragment.setLoading(true)
                fragmentLoadingSet = true
                FRFragment.refresh()
            }
        }

        // runCatching followed by getOrThrow rethrows any failure, so a fetch error goes straight
        // to the catch block.
        val gigRoute = runCatching { presenter.gigWebService.fetchDriverRoute() }.getOrThrow()

        val previousRoute = presenter.consolidationStore.driverRoute
        // True only when the stored route was missing or invalid and the fetched one is valid:
        // null then valid gives true, valid then valid gives false.
        val driverRouteValidityChanged = previousRoute?.isValid() != true && gigRoute.isValid()
        if (driverRouteValidityChanged) {
            val block = presenter.consolidationStore.currentBlock
            // startBlockOnRoute is called only when the current block has already started.
            if (block?.hasStarted() == true) {
                withContext(Dispatchers.Main) {
                    presenter.startBlockOnRoute()
                }
            }
        }

        // Assigned after the validity check so previousRoute still held the old route there.
        presenter.consolidationStore.driverRoute = gigRoute

        // Keep the current stop, or fall back to the first stop of the route (none for an empty route).
        presenter.consolidationStore.currentStopId =
            presenter.consolidationStore.currentStopId ?: gigRoute.stops.firstOrNull()?.stopId

        FirebaseCrashlytics.getInstance().setCustomKey("gig_ids", gigRoute.idsString)

        if (gigRoute.isValid()) {
            withContext(Dispatchers.Main) {
                presenter.view?.centerOnRoute()
            }
        }

        var validRoute = presenter.isRouteValid(gigRoute)

        // Reads back the route just stored, so this branches on whether the fetched route has any
        // stops.
        if (presenter.consolidationStore.driverRoute?.stops?.isNotEmpty() == true) {
            // Any pending disposable is disposed before a new next-stop lookup or details load
            // begins.
            presenter.pendingDisposable?.dispose()

            if (!validRoute && !restoringCanceledGigs) {
                // Look up the next stop off the main thread, then show it.
                presenter.disposables.add(
                    Single.fromCallable { presenter.findNextStop() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ pair ->
                            presenter.showStopDetail(pair.second, pair.first, false)
                        }, { })
                )
            } else {
                // An empty string is passed when the stored route is null.
                presenter.loadDriverRouteDetails(presenter.consolidationStore.driverRoute?.idsString ?: "")
            }

            homeMainTrace.stop()
        } else {
            val FRFragment = presenter.view?.routeFragment
            // A shown route restarts the timer with no argument; otherwise it restarts with 0L.
            if (FRFragment != null && FRFragment.isRouteShown()) {
                presenter.restartGigReturnTimer()
            } else {
                presenter.restartGigReturnTimer(0L)
            }

            homeMainTrace.stop()
        }
    } catch (ex: Exception) {
        Log.e("loadDriverRoute", ex.localizedMessage ?: "")

        // Timeouts and unknown hosts fall back to the stored route with getDriverRoute(true); other
        // errors retry without it.
        if (ex is SocketTimeoutException || ex is UnknownHostException) {
            if (presenter.checkRouteReady()) {
                presenter.getDriverRoute(true)
            }
        } else {
            if (presenter.checkRouteReady()) {
                presenter.getDriverRoute()
            }
        }

        // The error is shown whichever retry branch ran, including when checkRouteReady returned
        // false.
        withContext(Dispatchers.Main) {
            presenter.showRouteLoadError()
        }

        homeMainTrace.putAttribute("error", ex.localizedMessage ?: "")
        homeMainTrace.stop()
    } finally {
        // Runs on success and failure alike, undoing what the showLoading step at the start set.
        if (showLoading) {
            withContext(Dispatchers.Main) {
                presenter.view?.hideLoading()

                val FRFragment = presenter.view?.routeFragment
                if (fragmentLoadingSet && FRFragment != null) {
                    FRFragment.cancelRefresh()
                    FRFragment.setLoading(false)
                }
            }
        }
    }
}

// The route sheet's loading state as loadDriverRoute reads and sets it: a route is shown once one
// is bound, and loading is its swipe-to-refresh spinner.
private fun ActiveRouteFragment.isRouteShown(): Boolean = currentRoute() != null

/**
 * Has no effect while contentBinding is null.
 */
private fun ActiveRouteFragment.setLoading(loading: Boolean) {
    contentBinding?.swipeToRefreshLayout?.isRefreshing = loading
}

private fun ActiveRouteFragment.cancelRefresh() = setLoading(false)
