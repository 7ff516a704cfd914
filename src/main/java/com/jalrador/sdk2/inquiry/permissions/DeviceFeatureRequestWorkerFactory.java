package com.jalrador.sdk2.inquiry.permissions;

import android.content.Context;

import dagger.internal.Provider;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The worker takes no per-call arguments, and both dependencies come from providers.
 */
public final class DeviceFeatureRequestWorkerFactory {

    private final Provider workerDependencyProvider;
    private final Provider contextProvider;

    public DeviceFeatureRequestWorkerFactory(
        Provider workerDependencyProvider,
        Provider contextProvider
    ) {
        this.workerDependencyProvider = workerDependencyProvider;
        this.contextProvider = contextProvider;
    }

    public static DeviceFeatureRequestWorkerFactory create(Provider workerDependencyProvider, Provider contextProvider) {
        return new DeviceFeatureRequestWorkerFactory(workerDependencyProvider, contextProvider);
    }

    public static DeviceFeatureRequestWorker newInstance(ActivityResultLauncher launcher, Context context) {
        return new DeviceFeatureRequestWorker(launcher, context);
    }

    public DeviceFeatureRequestWorker createWorker() {
        // Both providers are queried on each call, and a provider bound to another type fails at
        // the cast with ClassCastException.
        return newInstance(
            ((ActivityResultLauncher) (workerDependencyProvider.get())),
            ((Context) (contextProvider.get()))
        );
    }
}
