/*
 * Actions a login screen sends to its presenter: attaching its LoginNavigation, logging in with
 * email, password and device id, requesting an MFA code, resetting, and reporting failure or a
 * session token.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.data.model.MfaMethod;
import com.talrador.drive.android.app.data.remote.model.SessionTokenResponse;

public interface LoginViewCallbacks {

    void login(String email, String password, String deviceId);

    void requestMfaCode(MfaMethod method, String mfaGuid);

    void attachView(LoginNavigation view);

    void onReset();

    void onLoginFailed();

    void onSessionTokenReceived(SessionTokenResponse sessionTokenResponse);
}
