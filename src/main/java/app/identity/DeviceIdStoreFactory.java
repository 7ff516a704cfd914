/*
 * Each get() resolves the WebService provider anew and passes that object to IdentityModule, whose
 * return value becomes the DeviceIdStore. No instance is kept between calls.
 */
package app.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that asks IdentityModule to turn a WebService into the DeviceIdStore.
 */
public final class DeviceIdStoreFactory implements Factory<DeviceIdStore> {
    private final IdentityModule module;
    private final Provider<WebService> deviceIdStoreProvider;

    public DeviceIdStoreFactory(IdentityModule module, Provider<WebService> deviceIdStoreProvider) {
        this.module = module;
        this.deviceIdStoreProvider = deviceIdStoreProvider;
    }


    @Override
    public DeviceIdStore get() {
        return provideDeviceIdStore(module, deviceIdStoreProvider.get());
    }

    public static DeviceIdStoreFactory create(IdentityModule module, Provider<WebService> deviceIdStoreProvider) {
        return new DeviceIdStoreFactory(module, deviceIdStoreProvider);
    }

    public static DeviceIdStore provideDeviceIdStore(IdentityModule module, WebService deviceIdStore)  {
        // A null from the module is rejected with an exception instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceIdStore(deviceIdStore));
    }
}
