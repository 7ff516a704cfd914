/*
 * Stand-in for the navigation SDK's entry point (com.google.android.libraries.navigation.NavigationApi),
 * which is a device-side SDK not served here. It keeps the terms answer in the app's preferences, hands
 * out one Navigator per process and a foreground-service manager. Only the members the app calls.
 */
package com.google.android.libraries.navigation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Only getNavigator reports errors, and only TERMS_NOT_ACCEPTED or LOCATION_PERMISSION_MISSING;
 * NOT_AUTHORIZED and NETWORK_ERROR are never passed. The navigation SDK, by contrast, checks the
 * app's API key with its servers and can report those two codes.
 */
public final class NavigationApi {
    private static final String PREFS = "navigation_sdk_stand_in";
    private static final String KEY_TERMS = "terms_accepted";

    private static Navigator navigator;
    private static ForegroundServiceManager foregroundServiceManager;
    private static NotificationContentProvider notificationContentProvider;
    private static Integer notificationId;

    private NavigationApi() {
    }

    /** Error codes passed to {@link NavigatorListener#onError(int)}. */
    public @interface ErrorCode {
        int NOT_AUTHORIZED = 1;
        int TERMS_NOT_ACCEPTED = 2;
        int NETWORK_ERROR = 3;
        int LOCATION_PERMISSION_MISSING = 4;
    }

    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(@ErrorCode int errorCode);
    }

    public interface OnTermsResponseListener {
        void onTermsResponse(boolean accepted);
    }

    public static boolean areTermsAccepted(Application application) {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_TERMS, false);
    }

    private static void setTermsAccepted(Context context, boolean accepted) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_TERMS, accepted).apply();
    }

    /**
     * Shows the terms dialog; the answer is stored and reported. With {@link TermsAndConditionsCheckOption#SKIPPED}
     * terms accepted before are reported at once without a dialog.
     */
    public static void showTermsAndConditionsDialog(Activity activity, String title, String companyName,
            TermsAndConditionsUIParams params, OnTermsResponseListener listener,
            TermsAndConditionsCheckOption checkOption) {
        if (checkOption == TermsAndConditionsCheckOption.SKIPPED && areTermsAccepted(activity.getApplication())) {
            if (listener != null) listener.onTermsResponse(true);
            return;
        }
        // The params argument is ignored: this is a plain AlertDialog with companyName as its
        // message. The SDK instead shows its own terms text, styled with the colors, typeface and
        // sizes given in params.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(companyName)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    setTermsAccepted(activity, true);
                    if (listener != null) listener.onTermsResponse(true);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    setTermsAccepted(activity, false);
                    if (listener != null) listener.onTermsResponse(false);
                })
                .show();
    }

    /** Answers on the main thread: an error when terms or location permission are missing, else the navigator. */
    public static void getNavigator(Activity activity, NavigatorListener listener) {
        Application application = activity.getApplication();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!areTermsAccepted(application)) {
                listener.onError(ErrorCode.TERMS_NOT_ACCEPTED);
            } else if (application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                listener.onError(ErrorCode.LOCATION_PERMISSION_MISSING);
            } else {
                synchronized (NavigationApi.class) {
                    if (navigator == null) navigator = new Navigator(application);
                }
                listener.onNavigatorReady(navigator);
            }
        });
    }

    public static synchronized ForegroundServiceManager getForegroundServiceManager(Application application) {
        if (foregroundServiceManager == null) {
            foregroundServiceManager = new ForegroundServiceManager(application, notificationId, notificationContentProvider);
        }
        return foregroundServiceManager;
    }

    public static synchronized void clearForegroundServiceManager() {
        foregroundServiceManager = null;
    }

    public static synchronized void initForegroundServiceManagerProvider(Application application, Integer notificationId,
            NotificationContentProvider provider) {
        if (foregroundServiceManager != null) {
            throw new IllegalStateException("ForegroundServiceManager already created; clear it first");
        }
        NavigationApi.notificationId = notificationId;
        NavigationApi.notificationContentProvider = provider;
    }
}
