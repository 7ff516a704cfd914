package app.identity;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the identity settings: each binding is the store that its factory builds, seen
 * through the interface the callers ask for.
 */
@Module
public final class IdentityModule {

    @Provides
    public AppConfig provideAppConfig(ProfileStore config) {
        return config;
    }

    @Provides
    public DeviceIdStore provideDeviceIdStore(WebService deviceIdStore) {
        return deviceIdStore;
    }

    @Provides
    public ServiceSession provideServiceSession(TaskService session) {
        return session;
    }
}
