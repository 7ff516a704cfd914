/*
 * Stand-in for the navigation SDK's NotificationContentProvider: the app supplies the ongoing
 * notification shown during guidance.
 */
package com.google.android.libraries.navigation;

import android.app.Notification;

public interface NotificationContentProvider {
    Notification getNotification();
}
