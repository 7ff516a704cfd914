/*
 * Builds a new ProfileStore from the provider's current Context on every get(). The static helpers
 * let callers build the factory, or a store directly from a known Context.
 */
package app.identity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigFactory implements Factory<ProfileStore> {
    private final Provider<Context> contextProvider;

    public ConfigFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ConfigFactory create(Provider<Context> contextProvider) {
        return new ConfigFactory(contextProvider);
    }

    public static ProfileStore createConfig(Context context) {
        return new ProfileStore(context);
    }

    @Override
    public ProfileStore get() {
        return createConfig(contextProvider.get());
    }
}
