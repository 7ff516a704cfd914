/*
 * Callbacks a login view offers to its presenter: progress, error and message display, moving on
 * to the next screen with an email, and string-resource lookup. It also inherits the wait-dialog
 * methods of WaitDialogHost.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.WaitDialogHost;

public interface LoginNavigation extends WaitDialogHost {

    void showErrorMessage(int errorMessageId);

    void showProgress();

    void showLoginError(String errorTitle, String debugMessage, String exceptionDetails);

    void showMessage(String message);

    void nextActivity(String email);

    String getStringResource(int resId);

    // Applies the default argument of nextActivity when bit 0 of the mask is set.
    abstract class DefaultImpls {
        /**
         * A non-null handler always throws. Otherwise mask 1 drops the email and calls
         * nextActivity(null), while mask 0 passes the given email through unchanged.
         */
        public static void nextActivity$default(LoginNavigation navigation, String email, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: nextActivity");
            }
            navigation.nextActivity((mask & 1) != 0 ? null : email);
        }
    }
}
