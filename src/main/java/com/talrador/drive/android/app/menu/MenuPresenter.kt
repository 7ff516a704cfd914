/*
 * Drives the menu screen: it loads the driver's profile, delivery certifications, assigned blocks
 * and payouts from the web services, caches the results in local stores and hands them to the
 * attached view. Every request runs on the IO scheduler, delivers on the Android main thread and
 * is added to one shared CompositeDisposable. Results reach a screen only once takeView has
 * attached one. dropView only clears that reference, so callbacks still run and store data while
 * their view calls do nothing. After disposeDisposable, the CompositeDisposable disposes anything
 * added to it at once, so later requests on the same presenter are dropped.
 */
package com.talrador.drive.android.app.menu

import android.util.Log
import com.braze.Braze
import com.talrador.drive.android.app.analytics.BrazeAnalyticsManager
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.DriverCert
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.data.remote.model.ProfileResponse
import com.talrador.drive.android.app.data.remote.service.SchedulingWebService
import com.talrador.drive.android.app.data.remote.service.WebService
import com.talrador.drive.android.app.utils.BlockUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MenuPresenter @Inject constructor() : MenuContract.Presenter {
    /**
     * Nullable so callbacks that finish after dropView skip every view call through the safe calls
     * instead of reaching a detached screen.
     */
    var menuView: MenuContract.View? = null
    var disposable = CompositeDisposable()
    @Inject
    lateinit var profileStore: ProfileStore
    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var schedulingWebService: SchedulingWebService

    @Inject
    lateinit var routeStore: RouteStore

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    override fun takeView(view: MenuContract.View) {
        menuView = view
    }

    /**
     * Starts two independent requests whose results can arrive in either order; only the profile
     * request shows and hides the progress dialog.
     */
    override fun getCurrentProfile(isDeepLink: Boolean) {
        disposable.add(webService.getCurrentProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { menuView?.showProgressDialog() }
                .doOnTerminate { menuView?.hideProgressDialog() }
                .subscribe(
                        { profileResponse -> onGetCurrentProfileSuccess(profileResponse, isDeepLink) },
                        { error -> onGetCurrentProfileFailure(error) }
                ))

        // Certification failures are swallowed here; without an error consumer RxJava would raise
        // OnErrorNotImplementedException for them.
        val noOpErrorHandler = Consumer<Throwable> { }
        disposable.add(webService.getDeliveryCertifications()
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The emitted value is ignored; whether blocks are fetched depends on
                // profileStore's state at this moment, not on the response itself.
                menuView?.displayMyBlocks()
                if (profileStore.hasCert(DriverCert.Type.COMMITTED_CAPACITY)) {
                    getAssignedBlocks()
                }
            }, noOpErrorHandler))
    }

    override fun getAssignedBlocks() {
        disposable.add(schedulingWebService.getAssignedBlocks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ block ->
                routeStore.setAssignedBlocks(block.toMutableList())
                preferenceStore.storeAssignedBlocks(block)
                // Both stores already hold the new list by the time the view is asked to refresh.
                menuView?.displayOngoingBlocks()
            }, {
                // localizedMessage can be null, so a fixed message is logged in that case.
                Log.e("getAssignedBlocks", it.localizedMessage ?: "Failed to load")
            }))
    }

    override fun getPayouts() {
        // doOnTerminate fires on success or error but not on disposal, so disposing mid-request
        // skips the hide call.
        disposable.add(webService.getPayouts(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { menuView?.showProgressDialog() }
                .doOnTerminate { menuView?.hideProgressDialog() }
                .subscribe(
                        { payoutResponse -> onGetPayoutSuccess(payoutResponse) },
                        { error -> onGetPayoutFailure(error) }
                ))
    }

    override fun dropView() {
        menuView = null
    }

    override fun disposeDisposable() {
        disposable.dispose()
    }

    /**
     * Caches the profile in memory and in preferences before identifying the user and updating the
     * view.
     */
    fun onGetCurrentProfileSuccess(profileResponse: ProfileResponse, isDeepLink: Boolean) {
        profileStore.profile = profileResponse.profile
        preferenceStore.storeProfile(profileResponse.profile)
        // If profile is null, the safe call yields null and toString turns it into the string
        // "null", while the other fields fall back to empty strings.
        identifyBrazeUser(profileResponse.profile?.id.toString(),
            profileResponse.profile?.firstName ?: "",
            profileResponse.profile?.lastName ?: "",
            profileResponse.profile?.email ?: "",
            profileResponse.profile?.phoneNumber ?: "")
        menuView?.displayCurrentProfile(profileResponse.profile, isDeepLink)
    }

    private fun identifyBrazeUser(id: String, firstName: String, lastName: String, email: String, phoneNumber: String) {
        // Skipped when no view is attached. changeUser must come before the attribute calls so the
        // attributes go to this id.
        val context = menuView?.getMyContext() ?: return
        Braze.getInstance(context).changeUser(id)

        // Fixed values sent for every identified user, regardless of the profile.
        val defaultAttributes = HashMap<String,String>()
        defaultAttributes["propensity"] = "driver"
        defaultAttributes["user_role"] = "driver"
        defaultAttributes["business_status"] = "false"
        BrazeAnalyticsManager.addCustomAttributes(menuView?.getMyContext(), defaultAttributes)

        val attributes = HashMap<String,String>()
        attributes["first_name"] = firstName
        attributes["last_name"] = lastName
        attributes["email"] = email
        attributes["phone"] = phoneNumber
        BrazeAnalyticsManager.addBasicUserAttributes(menuView?.getMyContext(), attributes)
    }

    fun onGetCurrentProfileFailure(error: Throwable) {
        menuView?.displayPayoutSummaryLoadingError()
    }

    /**
     * The response is cached in profileStore before the view shows it.
     */
    fun onGetPayoutSuccess(payoutResponse: PayoutResponse) {
        profileStore.payouts = payoutResponse
        menuView?.displayPayoutSummary(payoutResponse)
    }

    fun onGetPayoutFailure(error: Throwable) {
        menuView?.displayPayoutSummaryLoadingError()
    }
}
