/*
 * Fills two fields of TalradorApplication, the Android injector and the WorkManager WorkerFactory,
 * each taken from its own provider. injectMembers sets the injector through the DaggerApplication
 * helper and then sets the worker factory through injectWorkerFactory, which other code may also
 * call to set that field alone.
 */
package com.talrador.drive.android.app;

import androidx.work.WorkerFactory;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TalradorApplication_MembersInjector implements MembersInjector<TalradorApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WorkerFactory> workerFactoryProvider;

  public TalradorApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WorkerFactory> workerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<TalradorApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WorkerFactory> workerFactoryProvider) {
    return new TalradorApplication_MembersInjector(androidInjectorProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(TalradorApplication instance) {
    // The Android injector is set before the worker factory, and each provider is asked once per
    // injectMembers call.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // Writes the field directly, so workerFactory must be reachable from this package.
  public static void injectWorkerFactory(TalradorApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
