/*
 * Implements DeviceFeatureRequestWorker's assisted factory, which takes no per-call arguments:
 * newWorker asks the held DeviceFeatureRequestWorkerFactory for a new worker. create wraps a
 * single instance in Dagger's InstanceFactory, so the returned Provider hands out that one object
 * every time.
 */
package com.jalrador.sdk2.inquiry.permissions;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DeviceFeatureRequestWorkerAssistedFactoryImpl implements DeviceFeatureRequestWorker.DeviceFeatureRequestWorkerAssistedFactory {

    private final DeviceFeatureRequestWorkerFactory factory;


    DeviceFeatureRequestWorkerAssistedFactoryImpl(
        DeviceFeatureRequestWorkerFactory factory) {
        this.factory = factory;
    }

    public static Provider create(
        DeviceFeatureRequestWorkerFactory factory) {
        return InstanceFactory.create(
            new DeviceFeatureRequestWorkerAssistedFactoryImpl(factory)
        );
    }

    @Override
    public DeviceFeatureRequestWorker newWorker() {
        return factory.createWorker();
    }

}
