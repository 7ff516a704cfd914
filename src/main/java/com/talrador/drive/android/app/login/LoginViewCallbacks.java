package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.ResultCallback;
import com.talrador.drive.android.app.data.remote.model.SessionTokenResponse;

/**
 * Reports login results: a session token on success, or an error display or failure signal.
 */
public interface LoginViewCallbacks extends ResultCallback {

    void showLoginError(String title, String loginFailedError, String loginFailedMessage);

    void onLoginFailed();

    void onSessionTokenReceived(SessionTokenResponse sessionTokenResponse);
}
