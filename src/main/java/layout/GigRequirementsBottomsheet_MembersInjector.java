package layout;

import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Sets the injected fields of GigRequirementsBottomsheet, one at a time; each setter writes the field directly.
 */
public final class GigRequirementsBottomsheet_MembersInjector {
  private GigRequirementsBottomsheet_MembersInjector() {
  }

  public static void injectPreferenceStore(GigRequirementsBottomsheet instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
