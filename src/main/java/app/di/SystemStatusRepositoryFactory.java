/*
 * Dagger provider helper that builds a SystemStatusRepository from the status API and IO
 * dispatcher.
 */
package app.di;

import com.talrador.drive.android.app.data.repositories.SystemStatusRepository;

import api.SystemStatusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SystemStatusRepositoryFactory implements Factory {
    public static SystemStatusRepository provideSystemStatusRepository(AppModule instance,
            SystemStatusApi systemStatusApi, CoroutineDispatcher ioDispatcher) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideSystemStatusRepository(systemStatusApi, ioDispatcher));
    }
}
