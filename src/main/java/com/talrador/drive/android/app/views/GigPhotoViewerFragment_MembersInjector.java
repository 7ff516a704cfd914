package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Only the android injector is supplied; this fragment gets no fields of its own from here.
 */
public final class GigPhotoViewerFragment_MembersInjector
    implements MembersInjector<GigPhotoViewerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public GigPhotoViewerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<GigPhotoViewerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new GigPhotoViewerFragment_MembersInjector(androidInjectorProvider);
  }

  /**
   * The provider is read on every call, so injecting twice overwrites the earlier injector.
   */
  @Override
  public void injectMembers(GigPhotoViewerFragment instance) {
  }

  public static void injectUiHelper(GigPhotoViewerFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
