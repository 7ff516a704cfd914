/*
 * Implements MembersInjector for MessageDialogFragment with an injectMembers that assigns nothing,
 * so passing a dialog through it leaves every field unchanged. The provider given to create or the
 * constructor is kept in a field.
 */
package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PleaseWaitDialog_MembersInjector implements MembersInjector<MessageDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PleaseWaitDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<MessageDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PleaseWaitDialog_MembersInjector(androidInjectorProvider);
  }

  /**
   * Any argument, including null, passes through without effect, since the body never touches it.
   */
  @Override
  public void injectMembers(MessageDialogFragment instance) {
  }
}
