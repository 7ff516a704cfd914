/*
 * Supplies WebService objects for injection. get() reads the Context provider each time and
 * constructs a new WebService around it. createDeviceIdStoreImpl does the same for a Context the
 * caller already has.
 */
package app.identity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceIdStoreImplFactory implements Factory<WebService> {
    private final Provider<Context> contextProvider;

    public DeviceIdStoreImplFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceIdStoreImplFactory create(Provider<Context> contextProvider) {
        return new DeviceIdStoreImplFactory(contextProvider);
    }

    public static WebService createDeviceIdStoreImpl(Context context) {
        return new WebService(context);
    }

    @Override
    public WebService get() {
        return createDeviceIdStoreImpl(contextProvider.get());
    }
}
