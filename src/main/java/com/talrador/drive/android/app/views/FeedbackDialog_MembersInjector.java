package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets only the Android injector from the DaggerDialogFragment base class. FeedbackDialog gets no
 * fields of its own here, and there are no static helpers.
 */
public final class FeedbackDialog_MembersInjector implements MembersInjector<FeedbackDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public FeedbackDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<FeedbackDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new FeedbackDialog_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(FeedbackDialog instance) {
  }

  public static void injectUiHelper(FeedbackDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
