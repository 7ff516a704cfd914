/*
 * Creates DeviceFeatureRequestWorker objects from an injected launcher and context. On every call,
 * createWorker pulls both from their providers and casts them before passing them to newInstance.
 * A provider that yields another type throws ClassCastException at that point.
 */
package com.jalrador.sdk2.inquiry.permissions;

import android.content.Context;

import dagger.internal.Provider;

import androidx.activity.result.ActivityResultLauncher;

public final class DeviceFeatureRequestWorkerFactory {

    private final Provider launcherProvider;
    private final Provider contextProvider;

    public DeviceFeatureRequestWorkerFactory(
        Provider launcherProvider,
        Provider contextProvider
    ) {
        this.launcherProvider = launcherProvider;
        this.contextProvider = contextProvider;
    }

    public static DeviceFeatureRequestWorkerFactory create(Provider launcherProvider, Provider contextProvider) {
        return new DeviceFeatureRequestWorkerFactory(launcherProvider, contextProvider);
    }

    /**
     * Can also be called directly when the launcher and context are already at hand, skipping the
     * providers.
     */
    public static DeviceFeatureRequestWorker newInstance(ActivityResultLauncher launcher, Context context) {
        return new DeviceFeatureRequestWorker(launcher, context);
    }

    public DeviceFeatureRequestWorker createWorker() {
        return newInstance(
            ((ActivityResultLauncher) (launcherProvider.get())),
            ((Context) (contextProvider.get()))
        );
    }
}
