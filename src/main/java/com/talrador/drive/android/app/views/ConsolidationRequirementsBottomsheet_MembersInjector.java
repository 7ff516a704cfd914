package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.ProfileStore;

/**
 * Sets the injected fields of ConsolidationRequirementsBottomsheet, one at a time; each setter writes the field directly.
 */
public final class ConsolidationRequirementsBottomsheet_MembersInjector {
  private ConsolidationRequirementsBottomsheet_MembersInjector() {
  }

  public static void injectPreferenceStore(ConsolidationRequirementsBottomsheet instance, LocalStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(ConsolidationRequirementsBottomsheet instance, ProfileStore profileStore) {
    instance.profileStore = profileStore;
  }
}
