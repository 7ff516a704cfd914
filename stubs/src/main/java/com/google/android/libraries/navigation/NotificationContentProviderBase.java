/*
 * Stand-in for the navigation SDK's NotificationContentProviderBase: base class of the app's
 * notification provider; keeps the application it was made with.
 */
package com.google.android.libraries.navigation;

import android.app.Application;

public abstract class NotificationContentProviderBase {
    protected final Application application;

    public NotificationContentProviderBase(Application application) {
        this.application = application;
    }
}
