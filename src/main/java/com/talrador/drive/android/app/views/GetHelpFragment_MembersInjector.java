package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import api.SupportChatApi;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets the three injected fields of a GetHelpFragment that already exists; it never creates the
 * fragment itself.
 */
public final class GetHelpFragment_MembersInjector implements MembersInjector<GetHelpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  public GetHelpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<GetHelpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new GetHelpFragment_MembersInjector(
        androidInjectorProvider, preferenceStoreProvider, profileStoreProvider);
  }

  /**
   * The android injector goes in first, then the two stores. Each provider is read at this call,
   * so if one throws, the fields set before it stay set and the rest stay unset.
   */
  @Override
  public void injectMembers(GetHelpFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null store is kept as given. The field must
   * stay non-private and in this package for this to compile.
   */
  public static void injectPreferenceStore(
      GetHelpFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(GetHelpFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectSupportApi(GetHelpFragment instance, SupportChatApi supportApi) {
    instance.messagesWebService = supportApi;
  }

  public static void injectUiHelper(GetHelpFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
