/*
 * Copies the given TalradorApi into a DebugPresenter's dataSource field, overwriting any earlier
 * value without checks.
 */
package com.talrador.drive.android.app.debug;

import dagger.MembersInjector;

import api.TalradorApi;

public abstract class DebugViewModelMembersInjector implements MembersInjector {
  public static void injectDataSource(DebugPresenter instance, TalradorApi dataSource) {
    instance.dataSource = dataSource;
  }
}
