/*
 * Member injection for AccessKeyBottomsheet. Each static setter assigns one dependency, including
 * the Json instance and the web service, to the sheet's matching field. The setters keep no state
 * and accept null as given.
 */
package com.talrador.drive.android.app.route.active.key;

import api.TalradorApi;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.MapPosition;
import kotlinx.serialization.json.Json;

/**
 * Sets the injected fields of AccessKeyBottomsheet, one at a time; each setter writes the field directly.
 */
public final class AccessKeyBottomsheet_MembersInjector {
  /**
   * The private constructor means the class is used only through its static setters.
   */
  private AccessKeyBottomsheet_MembersInjector() {
  }

  public static void injectAnalyticsManager(AccessKeyBottomsheet instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLocationStore(AccessKeyBottomsheet instance, MapPosition locationStore) {
    instance.locationStore = locationStore;
  }

  public static void injectPreferenceStore(AccessKeyBottomsheet instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  /**
   * The sheet receives the shared Json configuration here instead of building its own.
   */
  public static void injectJson(AccessKeyBottomsheet instance, Json json) {
    instance.json = json;
  }

  public static void injectWebService(AccessKeyBottomsheet instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
