/*
 * Builds a complete SignatureFragment in one get call. It reads two integers for the constructor,
 * creates the fragment, and then sets five fields through the static setters of
 * SignatureFragment_MembersInjector. All seven values come from providers stored when the factory
 * is made. The fields are set only after the constructor returns, so the constructor cannot use
 * any of the injected dependencies.
 */
package com.talrador.drive.android.app.route.active.signature;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureFragment_Factory implements Factory<SignatureFragment> {
  /**
   * Its value becomes the first constructor argument, routeId.
   */
  private final Provider<Integer> firstIntegerProvider;

  /**
   * Its value becomes unlockRental. The two Integer providers are told apart only by their
   * position, so swapping them at the create call swaps their meanings without any compile error.
   */
  private final Provider<Integer> secondIntegerProvider;

  private final Provider<SignatureContract.Presenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<MapPosition> locationStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignatureFragment_Factory(Provider<Integer> firstIntegerProvider,
      Provider<Integer> secondIntegerProvider,
      Provider<SignatureContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.firstIntegerProvider = firstIntegerProvider;
    this.secondIntegerProvider = secondIntegerProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The steps run in a fixed order: the two integers, then the presenter, preferences, room
   * repository, location store and analytics. If either Integer provider returns null, unboxing it
   * to int for newInstance throws NullPointerException. That happens before the fragment exists
   * and before any of the five field providers is asked.
   */
  @Override
  public SignatureFragment get() {
    SignatureFragment instance = newInstance(firstIntegerProvider.get(), secondIntegerProvider.get());
    SignatureFragment_MembersInjector.injectSignaturePresenter(instance, presenterProvider.get());
    SignatureFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    SignatureFragment_MembersInjector.injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    SignatureFragment_MembersInjector.injectLocationStore(instance, locationStoreProvider.get());
    SignatureFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor exactly. Both Integer parameters share one type,
   * so the compiler cannot catch a swap between them.
   */
  public static SignatureFragment_Factory create(Provider<Integer> firstIntegerProvider,
      Provider<Integer> secondIntegerProvider,
      Provider<SignatureContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignatureFragment_Factory(firstIntegerProvider, secondIntegerProvider, presenterProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, locationStoreProvider, analyticsManagerProvider);
  }

  /**
   * Takes plain ints, so a caller that already holds the values can build the fragment without
   * providers. The five fields stay unset until the injector's setters are called.
   */
  public static SignatureFragment newInstance(int routeId, int unlockRental) {
    return new SignatureFragment(routeId, unlockRental);
  }

}
