package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects DriverActionsFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_DriverActionsFragment.DriverActionsFragmentSubcomponent.class)
public abstract class HomeModule_DriverActionsFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface DriverActionsFragmentSubcomponent extends AndroidInjector<DriverActionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DriverActionsFragment> {}
  }
}
