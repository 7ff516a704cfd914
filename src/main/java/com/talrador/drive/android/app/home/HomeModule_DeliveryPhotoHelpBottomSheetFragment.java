/*
 * Registers a subcomponent for injecting DeliveryPhotoHelpBottomSheetFragment, with a factory that
 * builds one subcomponent per fragment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_DeliveryPhotoHelpBottomSheetFragment.DeliveryPhotoHelpBottomSheetFragmentSubcomponent.class)
public abstract class HomeModule_DeliveryPhotoHelpBottomSheetFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface DeliveryPhotoHelpBottomSheetFragmentSubcomponent extends
      AndroidInjector<DeliveryPhotoHelpBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryPhotoHelpBottomSheetFragment> {}
  }
}
