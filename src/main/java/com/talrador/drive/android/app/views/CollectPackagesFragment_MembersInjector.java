/*
 * Fills the presenter and preference store fields of a CollectPackagesFragment from providers held
 * since construction. injectMembers assigns both fields itself, while the two static helpers each
 * set one field from a value the caller already has. Because the two routes write the same fields
 * without sharing code, a change to either field must be made in injectMembers and in its helper.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.home.HomePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class CollectPackagesFragment_MembersInjector
    implements MembersInjector<CollectPackagesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public CollectPackagesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  /**
   * Only forwards the three providers to the constructor with no checks, so a null provider is
   * kept and fails only when injectMembers calls get on it.
   */
  public static MembersInjector<CollectPackagesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new CollectPackagesFragment_MembersInjector(
        androidInjectorProvider, presenterProvider, preferenceStoreProvider);
  }

  @Override
  public void injectMembers(CollectPackagesFragment instance) {
    // The presenter is set before the preference store; if presenterProvider.get throws, the
    // preference store field keeps its previous value.
    instance.presenter = presenterProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
  }

  public static void injectPresenter(
      com.talrador.drive.android.app.views.CollectPackagesFragment instance,
      HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStore(
      com.talrador.drive.android.app.views.CollectPackagesFragment instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
