package app.di;

import com.talrador.drive.android.app.data.local.TalradorDatabase;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class RoomRepositoryFactory implements Factory {
    /**
     * The database and dispatcher are forwarded unchanged. A null TalradorRoomRepository from the
     * module throws NullPointerException here.
     */
    public static TalradorRoomRepository provideRoomRepository(AppModule instance,
            TalradorDatabase driverDatabase, CoroutineDispatcher ioDispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideRoomRepository(driverDatabase, ioDispatcher));
    }
}
