package com.salesforce.android.smi.ui.internal.common.domain;

import android.os.Build;

import ba.c_2;

import kotlin.jvm.functions.Function1;

/**
 * Helper object that picks one of two calls based on the current SDK version.
 */
public final class SdkVersionGate {

    public static final int $stable = 8;

    public static final SdkVersionGate INSTANCE = new SdkVersionGate();

    private static final  int sdkInt = Build.VERSION.SDK_INT;

    private static int currentSdk = sdkInt;

    private SdkVersionGate() {
    }

    /**
     * Runs exactly one of the two functions, passes it the continuation, and returns its result
     * unchanged. A minSdk equal to the current SDK counts as supported.
     */
    public final Object selectBySdk(int minSdk, Function1 onSupported, Function1 onUnsupported, c_2 continuation) {
        return currentSdk >= minSdk? onSupported.invoke(continuation): onUnsupported.invoke(continuation);
    }
}
