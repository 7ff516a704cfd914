/*
 * Gives Dagger a subcomponent for injecting AllDeliveriesFragment, built through its nested
 * factory for each fragment passed in.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.AllDeliveriesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent.class)
public abstract class HomeModule_AllDeliveriesFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface AllDeliveriesFragmentSubcomponent extends
      AndroidInjector<AllDeliveriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllDeliveriesFragment> {}
  }
}
