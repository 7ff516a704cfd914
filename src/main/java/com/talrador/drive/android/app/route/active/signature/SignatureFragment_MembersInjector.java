package com.talrador.drive.android.app.route.active.signature;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Fills the fragment's injected fields on an instance built elsewhere. SignatureFragment_Factory
 * calls the static setters below too, so a change to a setter affects both paths.
 */
public final class SignatureFragment_MembersInjector implements MembersInjector<SignatureFragment> {
  private final Provider<SignatureContract.Presenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<MapPosition> locationStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignatureFragment_MembersInjector(Provider<SignatureContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SignatureFragment> create(
      Provider<SignatureContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<MapPosition> locationStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignatureFragment_MembersInjector(presenterProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, locationStoreProvider, analyticsManagerProvider);
  }

  /**
   * Calling this again overwrites every field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SignatureFragment instance) {
    // Each provider's get runs while its argument is evaluated, before the assignment. If a later
    // get throws, the earlier fields stay set and the rest remain null.
    injectPresenter(instance, presenterProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * These direct field writes need presenter and the other targets to be visible in this package.
   * No null check is made, so a null value is stored unchanged.
   */
  public static void injectPresenter(SignatureFragment instance,
      SignatureContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStore(SignatureFragment instance,
      DriverPreferences preferenceStore) {
    instance.localStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(SignatureFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectLocationStore(SignatureFragment instance,
      MapPosition locationStore) {
    instance.locationStore = locationStore;
  }

  public static void injectAnalyticsManager(SignatureFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSignaturePresenter(SignatureFragment instance, SignaturePresenter signaturePresenter) {
    instance.presenter = signaturePresenter;
  }
}
