/*
 * Runs the login screen. login gets a device fingerprint, stores the email and calls the
 * repository, then sends the result to one of three places: error events, an MFA code send, or the
 * post-login use case. All UI feedback leaves as LoginEvent values on one shared flow, emitted
 * from IO coroutines in viewModelScope. The MFA steps share state across calls:
 * sendMfaCodeFromLogin fills mfaContact and mfaMethodName, which sendMfaCode and verifyMfaCode
 * need before they act. Error details come from decoding HTTP error bodies with the shared json
 * instance.
 */
package com.talrador.drive.android.app.login.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.login.usecases.GetFingerPrinterUseCase
import com.talrador.drive.android.app.login.usecases.HandleLoginSuccessUseCase
import com.talrador.drive.android.data.remote.response.authentication.LoginErrorResponse
import com.talrador.drive.android.data.remote.response.authentication.MfaErrorResponse
import com.talrador.drive.android.data.remote.response.authentication.MfaMethod
import com.talrador.drive.android.data.remote.response.authentication.SessionTokenResponse
import com.talrador.drive.android.data.repositories.AuthenticationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import retrofit2.HttpException
import com.talrador.drive.android.app.login.viewmodels.LoginEvent
import com.talrador.drive.android.data.repositories.OffersCache
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.app.utils.JsonConfig.json
import java.net.SocketTimeoutException
import java.util.Locale

class LoginActivityViewModel(
    private val context: Context,

    private val preferenceStore: PreferencesHolder,
    private val authStore: OffersCache,

    private val repository: AuthenticationRepository,

    private val mfaUseCase: HandleLoginSuccessUseCase,
    private val fingerprintUseCase: GetFingerPrinterUseCase,
): ViewModel() {

    /**
     * Has no replay, so events emitted while nothing collects are lost rather than kept for a
     * later collector.
     */
    private val eventFlow = MutableSharedFlow<LoginEvent>()
    val eventState: SharedFlow<LoginEvent> = eventFlow.asSharedFlow()

    /**
     * An empty string means no MFA send has succeeded yet; only sendMfaCodeFromLogin assigns these
     * three fields.
     */
    private var mfaSessionId: String = ""
    /**
     * Holds the session guid passed to sendMfaCodeFromLogin, not a contact address, and is the key
     * sent with resend and verify requests.
     */
    private var mfaContact: String = ""
    private var mfaMethodName: String = ""

    fun login(email: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            eventFlow.emit(LoginEvent.Loading(context.getString(R.string.signing_in)))

            // An empty hash stops the attempt before the email is written or any request is made,
            // leaving the screen idle with a message.
            val deviceHash = fingerprintUseCase()
            if (deviceHash.isEmpty()) {
                eventFlow.emit(LoginEvent.ErrorMessage("Error getting fingerprint"))
                eventFlow.emit(LoginEvent.Hide)
                eventFlow.emit(LoginEvent.Idle)
                return@launch
            }

            // The email is written before the request, and apply commits it asynchronously; a
            // failed login ends with preferenceStore.clear().
            preferenceStore.preferences.edit().putString("SecurePreferences.Email", email).apply()
            repository.getSessionToken(email, password, deviceHash).onSuccess { onLoginSuccess(it) }
                .onFailure { onLoginFailure(it) }
        }
    }

    /**
     * Hide and Idle go out first so the loading state ends before any error event arrives.
     */
    private suspend fun onLoginFailure(e: Throwable) {
        eventFlow.emit(LoginEvent.Hide)
        eventFlow.emit(LoginEvent.Idle)
        e.printStackTrace()

        if (e is HttpException) {
            val code = e.response()?.code()

            val result: LoginErrorResponse? = try {
                val errorBody = e.response()?.errorBody()?.string()
                // A body of the literal text "null" counts as missing, the same as an empty body.
                if (!errorBody.isNullOrEmpty() && errorBody != "null") {
                    json.decodeFromString<LoginErrorResponse>(errorBody)
                } else {
                    null
                }
            } catch (e: SerializationException) {
                null
            } catch (e: IllegalStateException) {
                null
            }

            // With no server errors the status code decides: 407 without lockCode gives the VPN
            // message, 407 with lockCode gives locked account, 401 gives invalid credentials, 409
            // gives the Facebook account message, and anything else gives the generic error.
            if (result?.errors.isNullOrEmpty()) {
                val err = when (code) {
                    407 -> if (result?.lockCode == null) {
                        R.string.login_vpn_error
                    } else R.string.locked_account
                    401 -> R.string.invalid_credentials
                    409 -> R.string.error_facebook_account
                    else -> R.string.something_went_wrong
                }

                eventFlow.emit(LoginEvent.Error(err))
            } else if (code == 407 && result?.lockCode == null) {
                eventFlow.emit(LoginEvent.Error(R.string.login_vpn_error))
            } else eventFlow.emit(LoginEvent.ErrorMessage(result?.errors?.firstOrNull().toString()))

        } else if (e is SocketTimeoutException) {
            // Timeouts get the no-connection message; every other non-HTTP failure gets the
            // generic one.
            eventFlow.emit(LoginEvent.Error(R.string.login_no_connection))
        } else {
            eventFlow.emit(LoginEvent.Error(R.string.something_went_wrong))
        }

        eventFlow.emit(LoginEvent.Hide)
        preferenceStore.clear()
    }

    private suspend fun onLoginSuccess(response: SessionTokenResponse) {
        // A null mfaRequired counts as false.
        val mfa = response.mfaRequired == true
        val mfaGuid = response.mfaGuid
        val mfaMethods = response.mfaMethods

        // All three values must be present. If MFA is required but the guid or the method list is
        // missing, the flow goes on as if no MFA were needed. Only the first offered method is
        // used.
        if (mfa && !mfaGuid.isNullOrEmpty() && !mfaMethods.isNullOrEmpty()) {
            eventFlow.emit(LoginEvent.Hide)
            sendMfaCodeFromLogin(
                method = mfaMethods.first(),
                sessionGuid = mfaGuid
            )
        } else {
            // The use case outcome alone decides between going home and a generic error.
            val result = mfaUseCase()

            when (result) {
                is HandleLoginSuccessUseCase.Failure -> {
                    eventFlow.emit(LoginEvent.Hide)
                    eventFlow.emit(LoginEvent.ErrorMessage("Error"))
                    eventFlow.emit(LoginEvent.Idle)
                }

                is HandleLoginSuccessUseCase.Success -> {
                    eventFlow.emit(LoginEvent.NavigateToHome)
                }
            }
        }
    }

    fun sendMfaCode() {
        viewModelScope.launch(Dispatchers.IO) {
            // Returns without emitting anything until a login has reached the MFA step.
            if (mfaContact.isEmpty() || mfaMethodName.isEmpty()) return@launch
            eventFlow.emit(LoginEvent.Loading(context.getString(R.string.please_wait)))
            val result = repository.sendMfaCode(mfaContact, mfaMethodName)

            result.onSuccess {
                eventFlow.emit(LoginEvent.MfaCodeSent)
            }.onFailure { e ->
                if (e is HttpException) {
                    // Only the first decoded error type is reported; an HTTP error with no
                    // readable errors just hides the loader.
                    val parsedError = parseMfaError(e)
                    val errorTypes = parsedError?.errors
                    if (!errorTypes.isNullOrEmpty()) {
                        eventFlow.emit(LoginEvent.MfaError(errorTypes.first()))
                    } else {
                        eventFlow.emit(LoginEvent.Hide)
                    }
                } else {
                    eventFlow.emit(LoginEvent.MfaRequestFailed())
                }
            }

            // Runs after every outcome, including success and the MfaError paths.
            eventFlow.emit(LoginEvent.Hide)
        }
    }

    private suspend fun sendMfaCodeFromLogin(method: MfaMethod, sessionGuid: String) {
        eventFlow.emit(LoginEvent.Loading(context.getString(R.string.please_wait)))
        val result = repository.sendMfaCode(sessionGuid, method.toString().lowercase(Locale.getDefault()))
        // A success with null data matches neither branch below, so only the final Hide is
        // emitted.
        val data = result.getOrNull()

        if (data != null) {
            mfaSessionId = data.phoneNumber
            mfaContact = sessionGuid
            // The method's toString is lowercased with the device's default locale, so the stored
            // name depends on that locale.
            mfaMethodName = method.toString().lowercase(Locale.getDefault())
            eventFlow.emit(LoginEvent.NavigateToMfa)
            eventFlow.emit(LoginEvent.Idle)
        } else if (result.isFailure) {
            eventFlow.emit(LoginEvent.Idle)
            val error = result.exceptionOrNull() as? HttpException
            val errorTypes = error?.let {
                try {
                    val errorBody = it.response()?.errorBody()?.string()
                    if (errorBody.isNullOrBlank()) {
                        null
                    } else {
                        json.decodeFromString<MfaErrorResponse>(errorBody)
                    }
                } catch (jsonException: IllegalArgumentException) {
                    null
                }?.errors
            }
            if (!errorTypes.isNullOrEmpty()) {
                // Only the first error type picks the message; unlisted types fall back to the
                // generic MFA error string.
                val message = when (errorTypes.first()) {
                    MfaErrorResponse.MfaError.TOO_MANY_SENDS -> R.string.too_many_sends_error
                    MfaErrorResponse.MfaError.WRONG_CODE -> R.string.incorrect_code_error
                    MfaErrorResponse.MfaError.BAD_PHONE_NUMBER -> R.string.bad_phone_number_error
                    else -> R.string.something_went_wrong_error
                }
                eventFlow.emit(LoginEvent.Error(message))
            } else {
                eventFlow.emit(LoginEvent.Error(R.string.something_went_wrong))
            }
        }

        eventFlow.emit(LoginEvent.Hide)
    }

    fun verifyMfaCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both a stored session guid and a non-empty code are required, otherwise nothing is
            // sent or emitted.
            if (mfaContact.isEmpty() || code.isEmpty()) return@launch
            eventFlow.emit(LoginEvent.Loading(context.getString(R.string.please_wait)))
            val result = repository.verifyMfaCode(mfaContact, code)
            if (result.isFailure) {
                val error = result.exceptionOrNull() as? HttpException
                if (error != null) {
                    val parsedError = parseMfaError(error)
                    val errorTypes = parsedError?.errors
                    if (!errorTypes.isNullOrEmpty()) {
                        eventFlow.emit(LoginEvent.MfaError(errorTypes.first()))
                    } else {
                        eventFlow.emit(LoginEvent.Hide)
                        // Returning here skips the trailing Hide, which was already emitted just
                        // above.
                        return@launch
                    }
                } else if (result.exceptionOrNull() != null) {
                    // Covers failures that are not HTTP errors, such as network exceptions.
                    eventFlow.emit(LoginEvent.MfaRequestFailed())
                }
            } else {
                val mfaResponse = result.getOrNull()
                // A success with a null body skips the use case and only emits the final Hide.
                if (mfaResponse != null) {
                    when (mfaUseCase()) {
                        is HandleLoginSuccessUseCase.Failure -> {
                            eventFlow.emit(LoginEvent.Hide)
                            eventFlow.emit(LoginEvent.ErrorMessage("Error"))
                            eventFlow.emit(LoginEvent.Idle)
                        }

                        is HandleLoginSuccessUseCase.Success -> {
                            eventFlow.emit(LoginEvent.NavigateToHome)
                        }
                    }
                }
            }
            eventFlow.emit(LoginEvent.Hide)
        }
    }

    private fun parseMfaError(e: HttpException): MfaErrorResponse? {
        return try {
            // A missing body becomes an empty string, which fails to decode and returns null like
            // any other parse error.
            json.decodeFromString<MfaErrorResponse>(e.response()?.errorBody()?.string() ?: "")
        } catch (jsonException: Exception) {
            null
        }
    }
}
