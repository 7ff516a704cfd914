/*
 * Each get() call pulls a fresh ProfileStore from its provider and hands it to the module, so
 * nothing is cached here. The static helper makes the same call without needing a factory
 * instance.
 */
package app.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that asks IdentityModule to build the AppConfig from a ProfileStore.
 */
public final class AppConfigFactory implements Factory<AppConfig> {
    private final IdentityModule module;
    private final Provider<ProfileStore> configProvider;

    public AppConfigFactory(IdentityModule module, Provider<ProfileStore> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public AppConfig get() {
        return provideAppConfig(module, configProvider.get());
    }

    public static AppConfigFactory create(IdentityModule module, Provider<ProfileStore> configProvider) {
        return new AppConfigFactory(module, configProvider);
    }

    public static AppConfig provideAppConfig(IdentityModule module, ProfileStore config)  {
        // A null result from the module is turned into an exception here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideAppConfig(config));
    }
}
