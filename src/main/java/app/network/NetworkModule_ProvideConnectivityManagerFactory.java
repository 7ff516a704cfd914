/*
 * Hands Dagger the ConnectivityManager that NetworkModule.provideConnectivityManager builds from
 * the Application, through a static method taking the module instance and the application.
 */
package app.network;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    public static ConnectivityManager provideConnectivityManager(NetworkModule instance, Application application) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(application));
    }
}
