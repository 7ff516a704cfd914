package com.talrador.drive.android.app.login.viewmodels

import androidx.annotation.StringRes
import com.talrador.drive.android.data.remote.response.authentication.MfaErrorResponse

/**
 * What [LoginActivityViewModel] tells the login screen, one value at a time on its event flow:
 * a loader to show or hide, an error (as a string resource or as server text), an MFA outcome,
 * or where to go next.
 */
sealed class LoginEvent {
    /** Show the loader with this message. */
    data class Loading(val message: String) : LoginEvent()

    /** Hide the loader. */
    object Hide : LoginEvent()

    /** Back to the idle form, ready for another attempt. */
    object Idle : LoginEvent()

    data class Error(@StringRes val messageResId: Int) : LoginEvent()

    data class ErrorMessage(val message: String) : LoginEvent()

    object NavigateToMfa : LoginEvent()

    object NavigateToHome : LoginEvent()

    /** A resend of the MFA code went through. */
    object MfaCodeSent : LoginEvent()

    /** The server refused an MFA send or check for this reason. */
    data class MfaError(val error: MfaErrorResponse.MfaError) : LoginEvent()

    /** An MFA request failed without a server answer (no connection, timeout). */
    class MfaRequestFailed : LoginEvent()
}
