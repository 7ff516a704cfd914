package app.di;

import android.content.Context;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BarcodeScannerRepositoryFactory implements Factory {
    /**
     * defaultDispatcher and ioDispatcher share the type CoroutineDispatcher, so swapping them still compiles. They
     * must stay in this order to match the module method. A null result throws
     * NullPointerException.
     */
    public static BarcodeScannerRepository provideBarcodeScannerRepository(AppModule instance,
            AnalyticsManager analyticsManager, TalradorRoomRepository roomRepository,
            DriverPreferences preferences, MapPosition mapPosition,
            CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
            Context context, Json codec) {
        return Preconditions.checkNotNullFromProvides(instance.provideBarcodeScannerRepository(analyticsManager, roomRepository, preferences, mapPosition, defaultDispatcher, ioDispatcher, context, codec));
    }
}
