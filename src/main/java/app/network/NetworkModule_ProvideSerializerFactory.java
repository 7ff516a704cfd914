package app.network;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideSerializerFactory implements Factory<Json> {
    public static Json provideSerializer(NetworkModule instance) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideJsonFormat());
    }
}
