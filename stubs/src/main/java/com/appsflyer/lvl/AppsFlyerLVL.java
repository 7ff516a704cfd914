/*
 * Stand-in for the attribution SDK's licence-verification add-on (a separate library the SDK calls
 * when it logs an event: it asks the phone's Play licensing service whether this install is
 * licensed). That library is not served here and the host has no Play licensing service, so every
 * check ends as the add-on ends one that cannot reach the service: the listener gets a failure.
 * The check is never answered as licensed. Written from the SDK's calls: checkLicense and the
 * listener's two results.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** The SDK's callback: the signed licence response, or why none could be had. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no Play licensing service on this device"));
    }
}
