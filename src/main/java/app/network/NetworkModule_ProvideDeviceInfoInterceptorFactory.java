/*
 * Supplies a RequestSigningInterceptor to Dagger: provideDeviceInfoInterceptor passes the driver
 * preferences, the connectivity repository and the Application, in that order, to
 * NetworkModule.provideSigningInterceptor and returns what it builds. The module instance is
 * passed in, so the same module object serves every call.
 */
package app.network;

import android.app.Application;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideDeviceInfoInterceptorFactory implements Factory<RequestSigningInterceptor> {
    public static RequestSigningInterceptor provideDeviceInfoInterceptor(NetworkModule instance, DriverPreferences preferenceStore, NetworkConnectivityRepository networkInfoRepository, Application application) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSigningInterceptor(preferenceStore, networkInfoRepository, application));
    }
}
