package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.repositories.InquirySessionResult;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

/**
 * Static setters that overwrite the dialog's fields and store each value as given. Two names
 * differ from their targets: injectHomeNavigator sets homeContract and injectLocalCache sets
 * profileStore. injectRepository takes an InquirySessionResult.
 */
public abstract class AmazonLabelSetVerifyDialogMembersInjector implements MembersInjector<AmazonLabelSetVerifyDialog> {
  public static void injectRepository(AmazonLabelSetVerifyDialog instance,
      InquirySessionResult repository) {
    instance.repository = repository;
  }

  public static void injectHomeNavigator(AmazonLabelSetVerifyDialog instance,
      HomeContract homeNavigator) {
    instance.homeContract = homeNavigator;
  }

  public static void injectLowPowerModeManager(AmazonLabelSetVerifyDialog instance,
      LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }

  public static void injectLocalStore(AmazonLabelSetVerifyDialog instance, LocalStore localStore) {
    instance.localStore = localStore;
  }

  public static void injectLocalCache(AmazonLabelSetVerifyDialog instance,
      ProfileStore profileStore) {
    instance.profileStore = profileStore;
  }
}
