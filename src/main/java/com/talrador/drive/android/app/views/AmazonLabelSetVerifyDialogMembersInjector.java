/*
 * Static setters that each write one dependency into a field of AmazonLabelSetVerifyDialog. The
 * dialog's fields can then be filled one at a time. The methods share no state, depend on no call
 * order, and store whatever reference they are given.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class AmazonLabelSetVerifyDialogMembersInjector implements MembersInjector<AmazonLabelSetVerifyDialog> {
  public static void injectRepository(AmazonLabelSetVerifyDialog instance,
      LabelSetGenerator repository) {
    // The LabelSetGenerator argument is stored in the field named amazonPickupRepository.
    instance.amazonPickupRepository = repository;
  }

  public static void injectHomeNavigator(AmazonLabelSetVerifyDialog instance,
      HomeContract homeNavigator) {
    // The HomeContract argument lands in the field named presenter, not in a field named after
    // this method, so search the dialog for presenter when tracing its use.
    instance.presenter = homeNavigator;
  }

  public static void injectLowPowerModeManager(AmazonLabelSetVerifyDialog instance,
      LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }

  public static void injectLocalStore(AmazonLabelSetVerifyDialog instance, DriverPreferences localStore) {
    instance.preferenceStore = localStore;
  }

  public static void injectLocalCache(AmazonLabelSetVerifyDialog instance,
      DriverDataCache profileStore) {
    // The DriverDataCache parameter is named profileStore here but is written to the dialog's
    // driverDataCache field.
    instance.driverDataCache = profileStore;
  }
}
