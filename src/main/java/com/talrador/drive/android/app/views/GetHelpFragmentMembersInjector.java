/*
 * Static setters that write four dependencies into package-visible fields of a GetHelpFragment,
 * one field per method. None of them checks its argument, so a null is stored as given. The method
 * names do not match the fields they fill, so read each assignment to see where a value goes.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import api.SupportChatApi;

public abstract class GetHelpFragmentMembersInjector implements MembersInjector<GetHelpFragment> {
  public static void injectAppHelper(GetHelpFragment instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }

  /**
   * Stores the SupportChatApi in messagesWebService.
   */
  public static void injectSessionManager(GetHelpFragment instance,
      SupportChatApi messagesWebService) {
    instance.messagesWebService = messagesWebService;
  }

  public static void injectLocalDataStore(GetHelpFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectLocalSettings(GetHelpFragment instance,
      DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }
}
