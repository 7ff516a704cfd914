/*
 * Runs the login flow: it sends the credentials, may request an MFA code, stores the session
 * tokens, registers the device, loads the profile and syncs notification preferences, then tells
 * the view to move on. Each step starts the next from its RxJava callback, so control runs from
 * login through onLoginSuccess, onSessionTokenReceived, fetchProfile and
 * checkNotificationPreferences to storeNotificationPreferences, and then optionally through
 * deleteOptOut and addNewOptOut. Every request runs on the io scheduler and reports on the main
 * thread. All subscriptions are held in one CompositeDisposable, and every call on the nullable
 * view is skipped while no view is attached.
 */
package com.talrador.drive.android.app.login

import app.analytics.events.PerformGigAnalytics
import android.content.Context
import api.TalradorApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Device
import com.talrador.drive.android.app.data.model.MfaMethod
import com.talrador.drive.android.app.data.model.NotificationPreference
import com.talrador.drive.android.app.data.model.NotificationPreferenceResponse
import com.talrador.drive.android.app.data.remote.model.LoginErrorResponse
import com.talrador.drive.android.app.data.remote.model.MfaErrorResponse
import com.talrador.drive.android.app.data.remote.model.SendCodeBody
import com.talrador.drive.android.app.data.remote.model.SessionTokenResponse
import com.talrador.drive.android.app.data.remote.model.StartUserSessionBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.util.Locale
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

class LoginPresenter : LoginViewCallbacks, LoginContract {

    /**
     * Set by attachView and cleared by onReset; it stays null until attachView is called.
     */
    private var view: LoginNavigation? = null

    /**
     * Every injected field is lateinit, so injection must happen before any method here runs, or
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webService: TalradorApi

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var profileStore: ProfileStore

    @Inject
    lateinit var roomRepository: TalradorRoomRepository

    @Inject
    lateinit var notificationPreferenceStore: NotificationPreferenceStore

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var json: Json

    /**
     * Once disposed by onLoginFailed, the composite disposes anything added later right away, so
     * later requests from this presenter are cancelled at once.
     */
    private val disposables = CompositeDisposable()

    override fun onLoginFailed() {
        disposables.dispose()
    }

    /**
     * MFA is chosen only when mfaRequired is true and both mfaGuid and mfaMethods are non-empty; a
     * null mfaRequired counts as false and stores the tokens directly.
     */
    fun onLoginSuccess(response: SessionTokenResponse) {
        if (response.mfaRequired == true &&
                !(response.mfaGuid.isNullOrEmpty()) &&
                !(response.mfaMethods.isNullOrEmpty())) {
            view?.onShown()

            // Only the first method is used; for methods [SMS, EMAIL] the code is requested by
            // SMS.
            val method = response.mfaMethods!!.first()
            requestMfaCode(method, response.mfaGuid!!)
            return
        }
        onSessionTokenReceived(response)
    }

    /**
     * Maps a failure to one user message. For example, an HTTP 403 whose body has no errors gives
     * login_locked_message when lockCode is null and login_soft_lock_message otherwise, and a 401
     * whose body lists errors shows the first server error text.
     */
    fun onLoginFailure(error: Throwable) {
        view?.onShown()
        view?.showProgress()
        error.printStackTrace()

        val errorResId = if (error is HttpException) {
            // Parse failures of type SerializationException or IllegalStateException become null,
            // which selects the status-code fallback; any other exception is rethrown.
            val serverError = try {
                val errorMessage = error.response()?.errorBody()?.string() ?: ""
                // Empty or literal "null" bodies carry no error details.
                if (errorMessage.isNotEmpty() && errorMessage != "null") {
                    json.decodeFromString<LoginErrorResponse>(errorMessage)
                } else {
                    null
                }
            } catch (e: Exception) {
                when (e) {
                    is SerializationException, is IllegalStateException -> {
                        null
                    }
                    else -> throw e
                }
            }

            // A null body, an unparseable body or an empty errors list all pick the message by
            // HTTP status code.
            if (serverError == null || serverError.errors.isNullOrEmpty()) {
                when(error.response()?.code()){
                    401 -> R.string.login_status_401_error_message
                    403 -> if (serverError?.lockCode == null) {
                        R.string.login_locked_message
                    } else { R.string.login_soft_lock_message}
                    409 -> R.string.login_status_409_error_message
                    else -> R.string.unknown_error_message
                }
            } else {
                // A 403 without lockCode shows the locked message even when the server sent its
                // own error text.
                if (error.response()?.code() == 403 && serverError.lockCode == null) {
                    R.string.login_locked_message
                }
                else {
                   // The message is already shown here, so null skips showErrorMessage below.
                   view?.showMessage(serverError.errors!!.first())
                    null
                }
            }
        } else if(error is SocketTimeoutException) {
            R.string.socket_timeout_error_message
        } else {
            R.string.unknown_error_message
        }

        if (errorResId != null) {
            view?.showErrorMessage(errorResId)
        }

        // Runs on every failure path, including a failed profile fetch, which also routes here.
        preferenceStore.clearSecureCredentials()
    }


    override fun login(email: String, password: String, deviceId: String) {
        val loginRequest = StartUserSessionBody(email, password, "", "", deviceId)
        // Email and device id are saved before the request, so they are kept even when login
        // fails.
        preferenceStore.setEmail(email)
        preferenceStore.uuid = deviceId

        // The wait dialog falls back to an empty text when the view returns no string resource.
        val disposable = webService.startUserSession(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.let { it.showPleaseWaitDialog(it.getStringResource(R.string.logging_in) ?: "") } }
                .subscribe (
                        { onLoginSuccess(it) },
                        { onLoginFailure(it) }
                )

        disposables.add(disposable)
    }

    /**
     * Registers only when an FCM token is stored and non-blank; the result and any error are
     * ignored.
     */
    fun registerDevice() {
        if (preferenceStore.fcmToken != null && preferenceStore.fcmToken!!.isNotBlank()) {
            val deviceRequest = Device(preferenceStore.fcmToken!!)
            val disposable = webService.registerDevice(deviceRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})

            disposables.add(disposable)
        }
    }

    /**
     * All token fields are written before device registration and the profile fetch start; the two
     * requests run without waiting on each other.
     */
    override fun onSessionTokenReceived(response: SessionTokenResponse) {

        preferenceStore.token = response.sessionToken
        preferenceStore.accessToken = response.accessToken
        preferenceStore.accessTokenExpiration = response.accessTokenValidUntil
        preferenceStore.refreshToken = response.refreshToken
        preferenceStore.refreshTokenExpiration = response.refreshTokenValidUntil
        preferenceStore.profileId = response.profileId
        registerDevice()
        this.fetchProfile()
    }

    /**
     * On success the profile goes to both stores. The preference check starts, and a device change
     * is logged when a non-empty saved uuid differs from the profile's. For example, a saved "A"
     * against a profile "B" logs the change and sets devicesChanged. Failure goes through
     * onLoginFailure.
     */
    fun fetchProfile() {

        val disposable = webService.getMyProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    profileStore.profile = response.profile
                    preferenceStore.profile = response.profile

                    checkNotificationPreferences()

                    if (preferenceStore.uuid.isNotEmpty() && preferenceStore.uuid != profileStore.profile?.uuid) {
                        PerformGigAnalytics(analyticsManager).logPossibleDeviceChange(
                                profileStore.profile?.uuid ?: "",
                                preferenceStore.uuid,
                                "not_applicable",
                                "not_applicable")
                        preferenceStore.devicesChanged = true
                    }
                }, { onLoginFailure(it) })

        disposables.add(disposable)

    }

    /**
     * The method name is lowercased with the default locale for both the request body and the
     * view. doFinally calls onShown after success, error or disposal.
     */
    override fun requestMfaCode(method: MfaMethod, mfaGuid: String) {
        val request = SendCodeBody(method.toString().lowercase(Locale.getDefault()))

        val disposable = webService.sendMfaCode(mfaGuid, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.let { it.showPleaseWaitDialog(it.getStringResource(R.string.sending_mfa_code) ?: "") } }
                .doFinally { view?.onShown() }
                .subscribe (
                        { response ->
                            view?.showLoginError(response.phoneNumber, mfaGuid, method.toString().lowercase(Locale.getDefault()))
                            view?.showProgress()
                        },
                        { e ->
                            view?.showProgress()
                            if (e is HttpException) {
                                // Only IllegalStateException and SerializationException are caught
                                // here; other exceptions from parsing propagate.
                                val serverError = try {
                                    val errorMessage = e.response()?.errorBody()?.string() ?: ""
                                    json.decodeFromString<MfaErrorResponse>(errorMessage)
                                } catch (e: IllegalStateException) { null
                                } catch (e: SerializationException) { null }

                                // With no parsed body or no errors, only showProgress has run and
                                // no error message appears.
                                if (serverError == null) { return@subscribe }

                                if (serverError.errors.isNullOrEmpty()) {
                                    return@subscribe
                                }

                                // Only the first listed error picks the message; an unmatched
                                // first error gets the generic sending-code message.
                                when (serverError.errors?.firstOrNull()) {
                                    MfaErrorResponse.MfaError.TOO_MANY_SENDS -> {
                                        view?.showErrorMessage(R.string.error_too_many_mfa_sends)
                                    }
                                    MfaErrorResponse.MfaError.WRONG_CODE -> {
                                        view?.showErrorMessage(R.string.incorrect_mfa_status_message)
                                    }
                                    MfaErrorResponse.MfaError.BAD_PHONE_NUMBER -> {
                                        view?.showErrorMessage(R.string.bad_phone_number_error)
                                    }
                                    else ->  {
                                        view?.showErrorMessage(R.string.error_sending_code_message)
                                    }
                                }

                            } else{
                                view?.showErrorMessage(R.string.unknown_error_message)
                            }
                        }
                )
        disposables.add(disposable)
    }

    override fun onReset() {
        view = null
    }

    override fun attachView(view: LoginNavigation) {
        this.view = view
    }

    /**
     * Whether this succeeds or fails, the flow ends in the view's nextActivity, directly or
     * through the opt-out chain.
     */
    fun checkNotificationPreferences() {
        val optOutDisposable = webService.getNotificationPreferences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { storeNotificationPreferences(it) },
                        { onCheckNotificationPreferencesFailure(it)}
                )
        disposables.add(optOutDisposable)
    }

    /**
     * Failures skip the preference sync, and navigation goes ahead.
     */
    fun onCheckNotificationPreferencesFailure(e: Throwable) {
        // Failures skip the preference checks and login continues.
        view?.nextActivity(null)
    }

    /**
     * The local store is replaced first. The first GIG_UPDATES PUSH preference found is passed to
     * deleteOptOut, and the early return leaves navigation to addNewOptOut's doFinally. With no
     * such preference, navigation happens here.
     */
    fun storeNotificationPreferences(response: NotificationPreferenceResponse) {
        notificationPreferenceStore.replacePreferences(response.notificationPreferences)

        response.notificationPreferences.forEach { it ->
            if (it.category == NotificationPreference.Category.GIG_UPDATES &&
                    it.type == NotificationPreference.Type.PUSH) {
                deleteOptOut(it)
                return
            }
        }

        view?.nextActivity(null)
    }

    /**
     * Add errors are ignored; doFinally navigates whether the add succeeds or fails.
     */
    fun addNewOptOut(preference: NotificationPreference){

        val disposable = webService.createNotificationPreference(preference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.nextActivity(null) }
                .subscribe({ added -> onAddNewOptOutSuccess(added) }, {})
        disposables.add(disposable)
    }

    /**
     * Only a preference the server confirmed is added to the local store.
     */
    fun onAddNewOptOutSuccess(preference: NotificationPreference) {
        notificationPreferenceStore.addPreference(preference)
    }

    fun deleteOptOut(optOut: NotificationPreference){
        // With no id no delete is sent, and the chain continues with the add.
        optOut.id ?: run {
            addNewOptOut(NotificationPreference.gigUpdatesSmsOptOut)
            return
        }

        // doFinally starts the add whether or not the delete succeeds, while the local removal
        // happens only on success.
        val disposable = webService.deleteNotificationOptOut(optOut.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { addNewOptOut(NotificationPreference.gigUpdatesSmsOptOut) }
                .subscribe(
                        { notificationPreferenceStore.removePreference(optOut) },
                        {}
                )
        disposables.add(disposable)
    }
}
