package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.LargeVehicleWarningFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects LargeVehicleWarningFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_LargeVehicleWarningFragment.LargeVehicleWarningFragmentSubcomponent.class)
public abstract class HomeModule_LargeVehicleWarningFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface LargeVehicleWarningFragmentSubcomponent extends AndroidInjector<LargeVehicleWarningFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LargeVehicleWarningFragment> {}
  }
}
