/*
 * Stand-in for the navigation SDK's foreground-service manager: holds the notification id and the
 * app's notification provider that the SDK would show while guiding.
 */
package com.google.android.libraries.navigation;

import android.app.Application;
import android.app.Notification;

public final class ForegroundServiceManager {
    private final Application application;
    private final Integer notificationId;
    private final NotificationContentProvider provider;

    ForegroundServiceManager(Application application, Integer notificationId, NotificationContentProvider provider) {
        this.application = application;
        this.notificationId = notificationId;
        this.provider = provider;
    }

    public Notification getNotification() {
        return provider == null ? null : provider.getNotification();
    }
}
