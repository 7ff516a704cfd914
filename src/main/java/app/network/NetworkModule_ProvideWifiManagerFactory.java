package app.network;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
    public static WifiManager provideWifiManager(NetworkModule instance, Application application) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideWifiManager(application));
    }
}
