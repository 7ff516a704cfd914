/*
 * Presents a web view that first obtains a temporary SSO token and then either adds it to a link
 * or hands it straight to the attached view. Before asking for the token it checks the stored
 * access token and its expiry. If the token or expiry is missing, or DateUtils2.isWithinWindow
 * reports true, it refreshes the access token on an IO coroutine and then repeats the same
 * request. The view is set by attachView or onResult and cleared by onReset or onCleared, and
 * every callback reaches it through a null-safe call, so results that arrive after clearing are
 * dropped.
 */
package com.talrador.drive.android.app.webview

import api.TalradorApi
import android.net.Uri
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.DeliveryCertificationResponse
import com.talrador.drive.android.app.data.remote.model.SsoResponse
import com.talrador.drive.android.app.token.AccessTokenRepository
import com.talrador.drive.android.app.utils.DateUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

class WebViewPresenter : WebViewView {
    @Inject
    lateinit var webService : TalradorApi

    @Inject
    lateinit var profileStore: DriverDataCache

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var accessTokenRepository: AccessTokenRepository

    /**
     * Holds the latest access-token refresh coroutine; each getAccessToken call replaces it.
     */
    private var job: Job? = null

    private var view: WebViewCallbacks? = null
    /**
     * Collects the Rx subscriptions made by both getTempToken variants and reload.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun attachView(view: WebViewCallbacks) {
        this.view = view
    }

    /**
     * The argument is cast to a non-null WebViewCallbacks, so a null or other-typed result makes
     * the cast throw.
     */
    override fun onResult(result: Any?) = attachView(result as WebViewCallbacks)

    /**
     * Clearing only drops the view reference through onReset.
     */
    override fun onCleared() = onReset()

    private fun saveCertifications(deliveryCertificationResponse: DeliveryCertificationResponse) {
        profileStore.setCerts(deliveryCertificationResponse.certs)
    }

    /**
     * Serves as reload's error handler, so a failed certification fetch leaves the cached certs as
     * they were.
     */
    private fun ignoreError(error: Throwable) {

    }

    private fun showLoading(disposable: Disposable) {

        view?.dismissPleaseWaitDialog()

    }

    /**
     * Reached from doFinally, so it runs after success, error or disposal of the SSO request.
     */
    private fun hideLoading() {

        view?.onHidden()

    }

    private fun showLoadingOnSubscribe(disposable: Disposable) {

        view?.dismissPleaseWaitDialog()

    }

    private fun hideLoadingOnFinally() {

        view?.onHidden()

    }

    fun onReset() {

        view = null
    }

    fun onGetTempTokenSuccess(ssoResponse: SsoResponse) {

        view?.navigateTo(ssoResponse.token)
    }


    /**
     * Only an HTTP 429 response reaches the view, as onPageFinished; other status codes and
     * non-HTTP errors get no view call.
     */
    fun onGetTempTokenFailure(error: Throwable ) {
        if (error is HttpException) {
            val response = error.response()

            if (response != null && response.code() == 429) {
                view?.onPageFinished()
            }
        }
    }

    /**
     * Adds a temporary login token to the given link and passes it to the view.
     */
    override fun loadUrl(url: String) = getTempToken(url)

    fun getTempToken(url: String) {
        // getAccessToken calls back into this method with the same url once the refresh succeeds.
        if (hasMissingCredentials()) {
            getAccessToken(url)
            return
        }

        // The io subscribeOn moves the network call off the main thread, while the later
        // main-thread subscribeOn makes doOnSubscribe run on the main thread; results arrive on
        // the main thread.
        disposables.add(webService.getSso()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingOnSubscribe(it) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoadingOnFinally() }
            .subscribe({ openUrlWithToken(url, it) },
                        { onGetTempTokenFailure(it) })
        )
    }

    override fun reload() {
        disposables.add(webService.getDeliveryCertifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saveCertifications(it) },
                       { ignoreError(it) }))
    }

    /**
     * For example, a stored token "abc" with a null expiry still returns true and forces a
     * refresh.
     */
    private fun hasMissingCredentials(): Boolean {
        val token = preferenceStore.accessToken
        val expiry = preferenceStore.accessTokenExpiration
        return (token.isNullOrEmpty() || expiry.isNullOrEmpty() || DateUtils2.isWithinWindow(expiry))
    }

    override fun clearCache() = getTempToken()

    /**
     * Same flow as getTempToken(url), but the raw token goes to navigateTo instead of being added
     * to a link.
     */
    fun getTempToken() {
        if (hasMissingCredentials()) {
            getAccessToken(null)
            return
        }
        disposables.add(webService.getSso()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(it) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe({ onGetTempTokenSuccess(it) },
                       { onGetTempTokenFailure(it) })
        )

    }


    /**
     * Each call builds a new IO scope; when the refresh fails, nothing further runs and the view
     * is not told.
     */
    override fun getAccessToken(url: String?) {
        val accessTokenCoroutine =  CoroutineScope(Dispatchers.IO)
        job = accessTokenCoroutine.launch {
            val result = accessTokenRepository.getAndStoreAccessToken()
            if( result.isSuccess ){
                // A null or empty url takes the no-url path, so the token reaches navigateTo
                // rather than a built link.
                if (!url.isNullOrEmpty()) {
                    getTempToken(url)
                } else {
                    getTempToken()
                }
            }
        }
    }

    private fun openUrlWithToken(url: String, tempToken: SsoResponse) {

        // For a link "page" and token "abc" this gives "page?token=abc"; the token is added as an
        // encoded query parameter after any existing ones.
        val loginUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter("token", tempToken.token)
            .build().toString()

        // The finished link is handed to the view through showError.
        view?.showError(loginUrl)
    }
}
