/*
 * Supplies a WorkManager WorkerFactory to the Dagger graph by taking a web service, a preference
 * store, a Room repository, a profile store and an analytics manager from their providers and
 * passing them to the module's workerFactory method. Nothing is resolved when this factory is
 * built. Each get call asks all five providers again and calls the module method again, so whether
 * objects are reused depends on those providers and the module. The static workerFactory helper
 * can also be called directly with ready-made arguments, and it rejects a null result from the
 * module.
 */
package com.talrador.drive.android.app.di;

import androidx.work.WorkerFactory;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerFactoryModule_WorkerFactoryFactory implements Factory<WorkerFactory> {
  /**
   * Module instance whose workerFactory method does the actual construction; it is kept so that
   * every get call can reach it.
   */
  private final WorkerFactoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory builds none of the
   * five dependencies.
   */
  public WorkerFactoryModule_WorkerFactoryFactory(WorkerFactoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WorkerFactory get() {
    // Providers are called in argument order, web service first and analytics manager last; if one
    // throws, the later ones are not called and the module is never reached.
    return workerFactory(module, webServiceProvider.get(), preferenceStoreProvider.get(), talradorRoomRepositoryProvider.get(), profileStoreProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static alternative to the constructor; it takes the same arguments and does the same work.
   */
  public static WorkerFactoryModule_WorkerFactoryFactory create(WorkerFactoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WorkerFactoryModule_WorkerFactoryFactory(module, webServiceProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, profileStoreProvider, analyticsManagerProvider);
  }

  public static WorkerFactory workerFactory(WorkerFactoryModule instance, WebService webService,
      PreferenceStore preferenceStore, TalradorRoomRepository talradorRoomRepository,
      ProfileStore profileStore, AnalyticsManager analyticsManager) {
    // A null from the module stops here with a NullPointerException carrying this message, so null
    // is never handed on as the WorkerFactory.
    return Preconditions.checkNotNull(instance.workerFactory(webService, preferenceStore, talradorRoomRepository, profileStore, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
