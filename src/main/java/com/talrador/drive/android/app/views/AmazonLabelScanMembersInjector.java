/*
 * Static setters, each writing one dependency straight into a field of the label-scan dialog. The
 * assignments compile only because those fields are visible in this package. Nothing is checked,
 * so a null argument is stored as is.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.home.HomePresenter;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class AmazonLabelScanMembersInjector implements MembersInjector<AmazonLabelScanDialog> {
  public static void injectAnalyticsManager(AmazonLabelScanDialog instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Stores the LowPowerModeManager in the dialog's lowPowerModeManager field.
   */
  public static void injectDialogHelper(AmazonLabelScanDialog instance,
      LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }

  public static void injectLocalDataStore(AmazonLabelScanDialog instance,
      DriverPreferences driverPreferences) {
    // Puts the DriverPreferences into the preferenceStore field.
    instance.preferenceStore = driverPreferences;
  }

  public static void injectHomePresenter(AmazonLabelScanDialog instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void injectLocalCache(AmazonLabelScanDialog instance,
      DriverDataCache driverDataCache) {
    // The DriverDataCache is written into the field named localSettings.
    instance.localSettings = driverDataCache;
  }

  public static void injectRoomRepository(AmazonLabelScanDialog instance,
      TalradorRoomRepository talradorRoomRepository) {
    // Sets the dialog's talradorRoomRepository field to the given repository.
    instance.talradorRoomRepository = talradorRoomRepository;
  }
}
