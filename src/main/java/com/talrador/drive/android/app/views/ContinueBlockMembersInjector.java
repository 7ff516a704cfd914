/*
 * Static setters that assign a preferences store and a home contract directly to a
 * ContinueBlockBottomSheet's fields.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

public abstract class ContinueBlockMembersInjector implements MembersInjector<ContinueBlockBottomSheet> {
  public static void injectDataDependency(ContinueBlockBottomSheet instance,
      DriverPreferences dataDependency) {
    instance.preferenceStore = dataDependency;
  }

  /**
   * The HomeContract argument is stored in the sheet's presenter field, not a field named after
   * the contract.
   */
  public static void injectHomeDependency(ContinueBlockBottomSheet instance,
      HomeContract homeDependency) {
    instance.presenter = homeDependency;
  }
}
