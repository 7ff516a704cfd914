/*
 * Supplies the TelephonyManager that NetworkModule.provideTelephonyManager builds from the
 * Application. ProvideNetworkInfoRepositoryFactory takes a TelephonyManager as one of its inputs.
 */
package app.network;

import android.app.Application;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
    public static TelephonyManager provideTelephonyManager(NetworkModule instance, Application application) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideTelephonyManager(application));
    }
}
