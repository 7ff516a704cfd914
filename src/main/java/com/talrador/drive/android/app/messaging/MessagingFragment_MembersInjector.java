/*
 * Gives MessagingFragment its presenter, a HomeView, plus its preference store and its profile
 * store, which is typed as DriverDataCache. Each setter stands alone, so they can run in any
 * order, and no value is checked: a null passed in is stored as is.
 */
package com.talrador.drive.android.app.messaging;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.home.HomeView;

/**
 * Sets the injected fields of MessagingFragment, one at a time; each setter writes the field directly.
 */
public final class MessagingFragment_MembersInjector {
  /**
   * The private constructor means the class is only used through its static setters.
   */
  private MessagingFragment_MembersInjector() {
  }

  public static void injectPresenter(MessagingFragment instance, HomeView presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStore(MessagingFragment instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(MessagingFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }
}
