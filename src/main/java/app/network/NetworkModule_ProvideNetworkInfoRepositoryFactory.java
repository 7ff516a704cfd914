/*
 * Supplies the NetworkConnectivityRepository to Dagger by passing the Application and three system
 * services, ConnectivityManager, TelephonyManager and WifiManager, to
 * NetworkModule.provideNetworkConnectivityRepository. Sibling factories in this package return
 * those same three types from the Application. Whatever binding supplies each service must
 * therefore produce it before this repository can be built.
 */
package app.network;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_ProvideNetworkInfoRepositoryFactory implements Factory<NetworkConnectivityRepository> {
    public static NetworkConnectivityRepository provideNetworkInfoRepository(NetworkModule instance, Application application, ConnectivityManager connectivityManager, TelephonyManager telephonyManager, WifiManager wifiManager) {
        // A null from NetworkModule throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectivityRepository(application, connectivityManager, telephonyManager, wifiManager));
    }
}
