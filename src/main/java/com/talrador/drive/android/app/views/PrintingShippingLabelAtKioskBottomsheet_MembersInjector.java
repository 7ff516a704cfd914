/*
 * Gives a PrintingShippingLabelAtKioskBottomsheet its DriverPreferences. injectMembers reads the
 * provider and assigns the result to preferenceStore through a static setter.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintingShippingLabelAtKioskBottomsheet_MembersInjector
    implements MembersInjector<PrintingShippingLabelAtKioskBottomsheet> {
  private final Provider<DriverPreferences> preferenceStoreProvider;

  public PrintingShippingLabelAtKioskBottomsheet_MembersInjector(
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<PrintingShippingLabelAtKioskBottomsheet> create(
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new PrintingShippingLabelAtKioskBottomsheet_MembersInjector(preferenceStoreProvider);
  }

  @Override
  public void injectMembers(PrintingShippingLabelAtKioskBottomsheet instance) {
    // The provider is read anew on each call. If get() throws, the sheet's preferenceStore keeps
    // its previous value.
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  /**
   * A direct call with an existing DriverPreferences sets the field without going through any
   * provider.
   */
  public static void injectPreferenceStore(
      PrintingShippingLabelAtKioskBottomsheet instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
